/*
 * Feeds a grid from a list of streams kept by reference, not copied. The item id is just the
 * position, and cells are inflated once and then recycled with only the name reset.
 */
package com.calroria.ferrari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calroria.ferrari.R;
import com.player.framework.api.model.BaseStream;

import java.util.ArrayList;

/**
 * The TV search grid: one cell per stream, showing its name.
 */
public class SearchAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<BaseStream> streams;

    public SearchAdapter(Context context, ArrayList<BaseStream> streams) {
        this.context = context;
        this.streams = streams;
    }

    @Override
    public int getCount() {
        return streams.size();
    }

    @Override
    public BaseStream getItem(int position) {
        return streams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell template must hold a TextView with id titleTextView. getItem reads the list
        // directly, so a position past its end throws IndexOutOfBoundsException.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.template_search_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.titleTextView)).setText(getItem(position).getName());
        return convertView;
    }
}
