package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for the sectioned RecyclerView adapter library's Section (not served by the registry):
 * one header followed by getContentItemsTotal() rows, each inflated from the layouts given in its
 * SectionParameters.
 */
public abstract class Section {
    final int itemResourceId;
    final int headerResourceId;

    /**
     * The library also takes footer and state layouts from the parameters, while this stub keeps
     * only these two.
     */
    public Section(SectionParameters parameters) {
        this.itemResourceId = parameters.itemResourceId;
        this.headerResourceId = parameters.headerResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
