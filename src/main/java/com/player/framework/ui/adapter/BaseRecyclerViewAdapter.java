/*
 * Keeps one item list for a RecyclerView and routes the framework's calls to hook methods.
 * onCreateViewHolder goes to inflateViewHolder. The framework's untyped onBindViewHolder casts the
 * holder to VH and passes it through the typed overload to bindViewHolder. The list is shared by
 * reference with whoever supplied it, and the adapter never calls a notify method itself.
 */
package com.player.framework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over a list of items of type T. A subclass creates and binds its rows
 * either through inflateViewHolder and bindViewHolder, or by overriding onCreateViewHolder and
 * onBindViewHolder with its own holder type.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for subclasses; the base class never reads it.
     */
    protected Context context;
    /**
     * Never null, because setItems swaps null for an empty list, so getItemCount needs no check.
     */
    private ArrayList<T> items;

    /**
     * A null list starts the adapter empty.
     */
    public BaseRecyclerViewAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        setItems(items);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * The items as shown, row for row. Nothing filters them, so this is the same list as getItems.
     */
    public ArrayList<T> getDisplayItems() {
        return items;
    }

    /**
     * Replaces the list without redrawing; callers call notifyDataSetChanged. Null empties it.
     */
    @SuppressWarnings("unchecked")
    public void setItems(ArrayList<?> items) {
        // Keeps the list as given, without copying it, so outside edits appear after the next
        // notify. The unchecked cast is not checked against T; a wrong element type fails only
        // where an item is later used as T.
        this.items = items == null ? new ArrayList<T>() : (ArrayList<T>) items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default inflateViewHolder returns null, and RecyclerView rejects a null holder, so a
        // subclass has to override one of the two methods.
        return inflateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast goes unchecked at run time because of erasure. It holds as long as every
        // holder comes from this adapter's own create path.
        onBindViewHolder((VH) holder, position);
    }

    public void onBindViewHolder(VH holder, int position) {
        // A subclass that overrides this overload gets holders already typed as VH.
        bindViewHolder(holder, position);
    }

    /**
     * Used unless the subclass overrides onCreateViewHolder.
     */
    public VH inflateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Used unless the subclass overrides onBindViewHolder.
     */
    public void bindViewHolder(VH holder, int position) {
    }

    /**
     * Common holder base that VH must extend; it only wraps the row view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
