/*
 * Lets the user choose a sort field and direction in a dialog-style activity. onCreate seeds a
 * SortAdapter from the ORDER_BY and ORDER_TYPE extras. Grid clicks update the adapter's choice and
 * redraw it. The OK button writes the choice back into the same extras as the result before
 * finishing.
 */
package com.calroria.ferrari.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroria.ferrari.R;

import java.util.ArrayList;

public class TvOrderDialog extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private GridView optionsGrid;
    private TextView okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_order);

        optionsGrid = findViewById(R.id.optionsGridView);
        okButton = findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);
        optionsGrid.setOnItemClickListener(this);

        SortAdapter adapter = new SortAdapter(this);
        optionsGrid.setAdapter(adapter);
        // Defaults to the first option, ascending, when the caller sends no extras.
        adapter.setSort(getIntent().getIntExtra("ORDER_BY", 0), getIntent().getIntExtra("ORDER_TYPE", 4));

        optionsGrid.requestFocus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortAdapter adapter = (SortAdapter) parent.getAdapter();

        // The clicked option becomes the sort field and the direction flips from its current
        // value, even when a different option is picked. For example, field 0 ascending (4)
        // followed by a click on position 2 gives field 2 descending (5).
        adapter.setSort(position, adapter.getOrderType() == 4 ? 5 : 4);
        // Needed because getView reads orderBy and orderType only when the rows are drawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        SortAdapter adapter = (SortAdapter) optionsGrid.getAdapter();
        if (adapter != null) {
            Intent intent = getIntent();
            intent.putExtra("ORDER_BY", adapter.getOrderBy());
            intent.putExtra("ORDER_TYPE", adapter.getOrderType());
            // Closing any other way leaves the result canceled.
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Keeps the three option labels and the current choice; orderBy is a position in options, in
     * the order the labels are added.
     */
    class SortAdapter extends ArrayAdapter {
        ArrayList<String> options = new ArrayList<>();
        private int orderBy = 0;
        // 4: ascending, 5: descending
        private int orderType = 4;

        public SortAdapter(Context ctx) {
            // The superclass gets no items, so getCount and getView work from options instead.
            super(ctx, R.layout.template_tv_item_order);
            options.add(ctx.getString(R.string.order_year));
            options.add(ctx.getString(R.string.order_rating));
            options.add(ctx.getString(R.string.order_alpha));
        }

        public void setSort(int orderBy, int orderType) {
            this.orderBy = orderBy;
            this.orderType = orderType;
        }

        public int getOrderType() {
            return this.orderType;
        }

        public int getOrderBy() {
            return this.orderBy;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.template_tv_item_order, parent, false);
            String option = options.get(position);
            TextView txtOrderBy = view.findViewById(R.id.txtOrderBy);
            txtOrderBy.setText(option);

            // Only the selected row shows the direction icon; a type other than 4 or 5 leaves that
            // icon without a new image.
            if (position == orderBy) {
                ImageView imgOrder = view.findViewById(R.id.imgSort);
                imgOrder.setVisibility(View.VISIBLE);
                if (orderType == 4)
                    imgOrder.setImageResource(R.drawable.ic_sort_asc);
                else if (orderType == 5)
                    imgOrder.setImageResource(R.drawable.ic_sort_desc);
            }
            // Every row is tagged with the current direction, whether it is selected or not.
            view.setTag(orderType);
            return view;
        }
    }
}
