/*
 * Holds two IntroPojo lists, intro and contestants, through plain getters and setters. Both lists
 * stay null until they are set.
 */
package com.braritec.adapters;

import java.util.List;

public class UserDataEntity {

    private List<IntroPojo> intro = null;
    private List<IntroPojo> contestants = null;

    public List<IntroPojo> getIntro() {
        return intro;
    }

    public void setIntro(List<IntroPojo> intro) {
        this.intro = intro;
    }

    public List<IntroPojo> getContestants() {
        return contestants;
    }

    public void setContestants(List<IntroPojo> contestants) {
        this.contestants = contestants;
    }
}
