/*
 * Lays out adapter views as a scrolling grid of fixed-width columns with randomly varied item
 * heights, loading items in batches. setAdapter restarts at index zero, which makes appendItems
 * call reset. reset rebuilds the FrameLayout container and sizes the columns from the display.
 * Each appended item is positioned by margins in the next column, round-robin, below that column's
 * current bottom. Scrolling to the very bottom appends the next batch. D-pad presses are recorded
 * as a direction so that an up press on a first-row item can move focus to the view named by
 * nextFocusUpId.
 */
package com.player.framework.view.staggeredView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.Random;

public class StaggeredView extends ScrollView {
    /**
     * Returns a value from min to max inclusive. For example, randomInt(2, 4) gives 2, 3 or 4,
     * because nextInt(3) yields 0 to 2 before min is added.
     */
    private static int randomInt(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        Random r = new Random();

        return r.nextInt((max - min) + 1) + min;
    }


    /**
     * Pixel inset on each side of an item. Items in neighbouring columns end up 2 * spacing apart,
     * and items in the same column spacing apart.
     */
    private int spacing = 5;
    private int columnWidth;
    private int columnCount = 5;

    private ArrayAdapter<Object> adapter;

    /**
     * Adapter position of the next item to add. Zero means the next appendItems call rebuilds the
     * layout first.
     */
    private int nextIndex = 0;
    /**
     * Number of items added per appendItems call, set by reset from the screen size.
     */
    private int batchSize = 0;
    private int currentColumn = 0;

    /**
     * Bottom edge, in container pixels, of the last item in each column. The next item in that
     * column is placed below it.
     */
    private int[] columnHeights;
    private FrameLayout container;

    private AdapterView.OnItemClickListener itemClickListener;

    private Context context;

    /**
     * Adapter position of the item that last gained focus, read by moveFocusUp.
     */
    private int focusedIndex;
    /**
     * Holds the last D-pad direction pressed: 1 up, 2 down, 3 left, 4 right.
     */
    private int direction;

    public StaggeredView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        columnWidth = 0;
        // Stays empty until reset sizes it to columnCount.
        columnHeights = new int[0];

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setVerticalScrollBarEnabled(true);

        setFocusable(false);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

        Log.d("StaggeredLayout", "StaggeredLayout(Context context)");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Key releases pass straight through. Keys other than the D-pad clear the direction.
        if (event.getAction() == KeyEvent.ACTION_UP)
            return super.dispatchKeyEvent(event);

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                direction = 1;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                direction = 2;
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = 3;
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = 4;
                break;

            default:
                direction = 0;
        }

        // Only an up press from the first row is consumed here. Every other key down goes through
        // the normal ScrollView handling.
        if (moveFocusUp(focusedIndex))
            return true;
        else
            return super.dispatchKeyEvent(event);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Appends the next batch only when the scroll reaches exactly the container's bottom edge.
        // Any other scroll position is handled by ScrollView.
        if (container.getBottom() - (getHeight() + getScrollY()) == 0) {
            appendItems();
        } else
            super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setAdapter(ArrayAdapter<Object> adapter) {
        this.adapter = adapter;
        // Resetting nextIndex makes appendItems clear the old items and rebuild the layout before
        // adding the first batch.
        nextIndex = 0;
        appendItems();
    }

    public ArrayAdapter<Object> getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemListener) {
        itemClickListener = itemListener;
    }

    public void reset() {
        currentColumn = 0;
        // Column heights restart at zero, so new items start again at the top.
        columnHeights = new int[columnCount];
        removeAllViews();

        //Create child layout, containing items
        container = new FrameLayout(getContext());
        container.setFocusable(false);
        addView(container);

        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(params);

        //Determine and set the column width
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        columnWidth = metrics.widthPixels / columnCount;

        //Determine batch size
        batchSize = columnCount * (metrics.heightPixels / columnWidth);
        // The 10 pixels are taken off after batchSize is computed, so they change item size and
        // column pitch but not the batch size. For example, 384 becomes 374.
        columnWidth = columnWidth - 10;
    }

    private void appendItems() {
        if (nextIndex == 0) {
            reset();
        }

        if (adapter == null) {
            return;
        }

        // The loop breaks once nextIndex reaches last, so a call adds up to batchSize items.
        int last = nextIndex + batchSize;
        while (nextIndex < adapter.getCount()) {
            createItemView(nextIndex);
            // Columns are filled round-robin, wrapping from columnCount - 1 back to 0.
            currentColumn = (currentColumn == (columnCount - 1)) ? 0 : currentColumn + 1;
            nextIndex++;
            if (nextIndex >= last) break;
        }
    }

    private View createItemView(final int position) {
        // A fresh view is requested for each position, with no view offered for recycling.
        final View view = adapter.getView(position, null, container);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setClickable(true);

        view.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Records the focused position for moveFocusUp. bringToFront keeps the
                    // enlarged item above any neighbours it now overlaps.
                    StaggeredView.this.focusedIndex = position;
                    v.setScaleX(1.1f);
                    v.setScaleY(1.1f);
                    v.bringToFront();
                } else {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                }
            }
        });

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is no AdapterView here, so the listener receives null as the parent and
                // the position as both position and id.
                if (StaggeredView.this.itemClickListener != null)
                    StaggeredView.this.itemClickListener.onItemClick(null, v, position, position);
            }
        });

        container.addView(view);

        // The cast needs the view to carry FrameLayout params once it has been added to the
        // container.
        FrameLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();

        params.width = columnWidth - spacing * 2;
        // Height is the width plus a random half, third or quarter of it. For example, a width of
        // 364 gives 546, 485 or 455.
        params.height = params.width + params.width / randomInt(2, 4);

        // Using += keeps any margin set by the adapter's layout. For example, with columnWidth
        // 374, an item in column 2 starts at 5 + 748 = 753 pixels plus that margin.
        params.leftMargin += spacing + currentColumn * columnWidth;
        params.topMargin += spacing + columnHeights[currentColumn];
        view.setLayoutParams(params);

        // The column's new bottom is where this item ends, so the next item in this column starts
        // spacing pixels below it.
        columnHeights[currentColumn] = params.topMargin + params.height;
        return view;
    }

    private void setViewListeners(View view) {

    }

    private boolean moveFocusUp(int position) {
        // Indices below columnCount form the first row, because the first batch after a reset
        // fills columns 0 to columnCount - 1 in order from the top.
        if (position <= columnCount - 1) {
            if (this.direction == 1) {
                View rootView = getRootView();
                // The target is found by this view's nextFocusUp id, searched from the window's
                // root view. If no view matches, the key goes on to normal handling.
                View view = rootView.findViewById(getNextFocusUpId());
                if (view != null) {
                    view.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }
}
