/*
 * Backs an expandable list with bouquets and their sub-bouquets. The list is kept by reference,
 * not copied, so changes to it show only after the adapter is told the data changed. Counts and
 * items are read straight from the list on each call. Group and child views are inflated once and
 * then recycled through convertView, with only their title text reset.
 */
package com.calroria.ferrari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calroria.ferrari.R;
import com.player.framework.api.model.BaseBouquet;
import com.player.framework.api.model.SubBouquet;

import java.util.ArrayList;

/**
 * The drawer's list: each bouquet is a group and its sub-bouquets are the group's children.
 */
public class BouquetAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<BaseBouquet> bouquets;

    public BouquetAdapter(Context context, ArrayList<BaseBouquet> bouquets) {
        this.context = context;
        this.bouquets = bouquets;
    }

    @Override
    public int getGroupCount() {
        return bouquets.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return bouquets.get(groupPosition).getSubBouquets().size();
    }

    @Override
    public BaseBouquet getGroup(int groupPosition) {
        return bouquets.get(groupPosition);
    }

    @Override
    public SubBouquet getChild(int groupPosition, int childPosition) {
        return bouquets.get(groupPosition).getSubBouquets().get(childPosition);
    }

    /**
     * Ids are plain positions, so they shift whenever the list changes; that is why hasStableIds
     * answers false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The child id is the child's index within its group only, so the second child of every group
     * has id 1.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Both templates must contain a TextView with id titleTextView. A recycled view keeps its
        // inflated layout and only gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.template_bouquet_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.titleTextView)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.template_bouquet_child_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.titleTextView)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    /**
     * Children must be selectable, or the list would not deliver child clicks to an
     * OnChildClickListener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
