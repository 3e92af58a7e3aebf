/*
 * Stand-in for the adapter of the sectioned RecyclerView adapter library, which is not served
 * here; written from this app's callers. Each added section shows its header row, then its item
 * rows, in the order the sections were added.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        return sectionStart(sections.size());
    }

    // A section's header has the view type 2 * its index; its items have 2 * its index + 1.
    @Override
    public int getItemViewType(int position) {
        int index = sectionIndex(position);
        return 2 * index + (position == sectionStart(index) ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = sectionIndex(position);
        int offset = position - sectionStart(index);
        if (offset == 0) {
            sections.get(index).onBindHeaderViewHolder(holder);
        } else {
            sections.get(index).onBindItemViewHolder(holder, offset - 1);
        }
    }

    // The position of the header of the section at index: the rows of all the sections before it.
    private int sectionStart(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += 1 + sections.get(i).getContentItemsTotal();
        }
        return start;
    }

    private int sectionIndex(int position) {
        int end = 0;
        for (int i = 0; i < sections.size(); i++) {
            end += 1 + sections.get(i).getContentItemsTotal();
            if (position < end) {
                return i;
            }
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}
