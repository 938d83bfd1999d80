/*
 * Channel detail screen. loadChannel stores the channel and binds its name along with the current
 * date and time. It then fetches the EPG date range and expands it into a day-by-day list for the
 * listener. loadEpgForDate later requests the programs from midnight of the chosen day and passes
 * them on. The channel stored by loadChannel is reused by loadEpgForDate and onPlayClick, so
 * loadChannel must run first. The listener is called without a null check, so setListener must
 * come before any load.
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.calroria.ferrari.App;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.FullEpg;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.CalroriaException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MobileSingleChannelViewModel extends BaseViewModel {

    public interface viewModelListener {
        void onDatesLoaded(List<Date> dates);

        void onEpgLoaded(List<FullEpg> epg);
    }

    private viewModelListener listener;
    public ObservableField<String> channelName = new ObservableField<>("");
    public ObservableField<String> dateText = new ObservableField<>("");
    public ObservableField<String> timeText = new ObservableField<>("");
    /**
     * The empty-EPG state is shown until a non-empty date range arrives.
     */
    public ObservableInt emptyEpgVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt epgVisibility = new ObservableInt(View.GONE);

    private LiveStream channel;

    public MobileSingleChannelViewModel(@NonNull Context context) {
        super(context);
    }

    public void setListener(viewModelListener listener) {
        this.listener = listener;
    }

    public void loadChannel(LiveStream stream) {
        channel = stream;

        bindChannelInfo(stream);

        setProgressVisible(true);

        // Progress is turned off in onComplete rather than in the data callback, so it also ends
        // when the data branch returns early.
        App.getInstance().getApiFactory().getEpgDataRange(stream.getEpgChannelId(), new ApiListener() {

            @Override
            public void onGetEpgDataRange(HashMap<String, Date> data) {
                // A null or empty range shows the empty state, and the listener receives no date
                // list.
                if (data == null || data.size() == 0) {
                    emptyEpgVisibility.set(View.VISIBLE);
                    epgVisibility.set(View.GONE);
                } else {
                    emptyEpgVisibility.set(View.GONE);
                    epgVisibility.set(View.VISIBLE);
                    List<Date> dates = new ArrayList<>();
                    // The range is read from the "start" and "end" keys. Days are added
                    // inclusively, each one day after the last and keeping the start's time of
                    // day. Example: start at 10:00 on day 1 and end at 08:00 on day 3 gives day 1
                    // and day 2, because day 3 at 10:00 is after end.
                    Date start = data.get("start");
                    Date end = data.get("end");
                    Date date = start;
                    while (date.before(end) || date.equals(end)) {
                        dates.add(date);
                        date = nextDay(date);
                    }
                    listener.onDatesLoaded(dates);

                }
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    public void loadEpgForDate(Date date) {
        setProgressVisible(true);

        // The day is cut to local midnight and then formatted in UTC. In a UTC+2 zone, for
        // example, local midnight is sent as 22:00 of the previous day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        date = calendar.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String strDate = dateFormat.format(date);

        App.getInstance().getApiFactory().getEpgDataFrom(channel.getEpgChannelId(), strDate, new ApiListener() {
            @Override
            public void onGetEpgDataFrom(List<FullEpg> programs) {
                listener.onEpgLoaded(programs);
            }

            @Override
            public void onError(CalroriaException error) {
                // Delegates to ApiListener's default error handling. Progress is still turned off
                // by onComplete.
                super.onError(error);
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Calendar.add rolls over months and years and keeps the local time of day across
     * daylight-saving changes.
     */
    private Date nextDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    private void bindChannelInfo(LiveStream channel) {
        // The date and time are formatted once, when the channel is bound; they are not updated
        // afterwards.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM", Locale.ENGLISH);
        Date date = new Date();
        dateText.set(sdf.format(date));
        sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        timeText.set(sdf.format(date));
        channelName.set(channel.getName());
    }

    //BINDINGS ###############
    public void onBackClick(View v) {
        finishActivity();
    }
    public void onPlayClick(View v){
        // Uses the channel stored by loadChannel; if none was stored, playStream ignores the null.
        playStream(channel, 1);
    }
    public void onEpgClick(View v){

    }

}
