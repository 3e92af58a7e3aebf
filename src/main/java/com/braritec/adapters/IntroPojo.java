package com.braritec.adapters;

/**
 * One contestant, filled by Gson from the contestants file in assets.
 */
public class IntroPojo {

    private String name;
    private String desc;
    private String number;
    private String image;
    private String status;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getNumber() {
        return number;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
