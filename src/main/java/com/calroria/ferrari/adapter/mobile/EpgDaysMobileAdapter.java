/*
 * Lists EPG days as rows, each showing the weekday name and either the day number or a today
 * label, and highlights the selected day. The constructor finds the item that falls on today's
 * calendar date and stores its index in todayPosition. selectedDay starts at 0 and changes on row
 * taps or through setSelectedDay. Each change triggers notifyDataSetChanged so the highlight is
 * redrawn. Row taps also hand the date and its index to the ItemClickListener.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calroria.ferrari.ItemClickListener;
import com.calroria.ferrari.R;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EpgDaysMobileAdapter extends BaseRecyclerViewAdapter<Date,EpgDaysMobileAdapter.ViewHolder> {
    private ItemClickListener clickListener;
    private int selectedDay=0;
    /**
     * Index of the item dated today, or -1 when no item falls on today.
     */
    private int todayPosition;
    /**
     * Compares dates at day level: two dates match when their year-month-day strings are equal,
     * whatever their time of day.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    public EpgDaysMobileAdapter(Context context, ArrayList<Date> items, ItemClickListener itemClickListener) {
        super(context, items);
        this.todayPosition = -1;
        clickListener = itemClickListener;
        String today = dayFormat.format(new Date());
        // Stops at the first item whose day string equals today's, so later duplicates of the same
        // day are never marked as today.
        for (int i = 0; i < items.size(); i++) {
            if (dayFormat.format(items.get(i)).equals(today)) {
                todayPosition = i;
                break;
            }
        }
    }

    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_mobile_epg_day_item,parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position){
        try {
            Date date = getDisplayItems().get(position);
            // "EEEE" yields the full weekday name and "dd" the two-digit day of the month, so the
            // 5th shows as "05".
            String weekDay = (String) DateFormat.format("EEEE", date);
            String day = (String) DateFormat.format("dd", date);

            holder.dayNameView.setText(weekDay);

            // Today's row swaps the day number for the today label. Both views are set in each
            // branch because rows are recycled.
            if (position == todayPosition) {
                holder.dayNumView.setVisibility(View.GONE);
                holder.todayView.setVisibility(View.VISIBLE);
            } else {
                holder.dayNumView.setVisibility(View.VISIBLE);
                holder.todayView.setVisibility(View.GONE);
                holder.dayNumView.setText(day);
            }

            if(position==selectedDay){
                holder.dayLayout.setBackgroundColor(context.getResources().getColor(R.color.blueColor));
            }else {
                holder.dayLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The selection is stored before notifying so the rebind moves the highlight,
                    // and the listener then gets the date captured at bind time.
                    selectedDay = position;
                    notifyDataSetChanged();
                    clickListener.onDateSelected(date,position);

                }
            });
        } catch (Exception e) {
            // If binding throws, only the stack trace is printed and the row keeps whatever it
            // last showed.
            e.printStackTrace();
        }


    }

    /**
     * Returns null instead of throwing when the index is out of range or the list is missing.
     */
    public Date getDateAt(int day) {
        try {
            return getDisplayItems().get(day);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prefers today's index and falls back to the selected day only when no item is today.
     */
    public int getCurrentPosition() {
        return todayPosition < 0 ? selectedDay : todayPosition;
    }
    /**
     * Moves the highlight without calling the click listener.
     */
    public void setSelectedDay(int day){
        selectedDay=day;
        notifyDataSetChanged();
    }


    public static class ViewHolder extends BaseViewHolder {

        LinearLayout dayLayout;
        TextView dayNameView;
        TextView dayNumView;
        TextView todayView;


        public ViewHolder(View itemView) {
            super(itemView);
            dayLayout= itemView.findViewById(R.id.epgDayLayout);
            dayNameView = itemView.findViewById(R.id.epgDayNameTextView);
            dayNumView = itemView.findViewById(R.id.epgDayNumTextView);
            todayView = itemView.findViewById(R.id.epgTodayTextView);

        }
    }
}
