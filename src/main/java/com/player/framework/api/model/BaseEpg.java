/*
 * Holds one programme-guide entry for a channel: a Base64-encoded title, start and end times, and
 * the timing and display values derived from them. The timing methods read the clock on each call,
 * so their results change over time. Equality and hashing rest on the id alone.
 */
package com.player.framework.api.model;

import android.util.Base64;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseEpg implements Serializable {

    private String id;
    private String title;
    private Date start;
    private Date end;
    private String channelId;
    private DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private DateFormat outputFormat = new SimpleDateFormat("KK:mm a", Locale.ENGLISH);

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return decode(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Seconds since the epoch, truncated by integer division; a null start throws
     * NullPointerException, as a null end does below.
     */
    public long getStartTimeStamp() {
        return this.start.getTime() / 1000;
    }

    public long getEndTimeStamp() {
        return this.end.getTime() / 1000;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Both bounds are exclusive, so at the exact start or end instant this is false.
     */
    public boolean isNowPlaying() {
        Date now = new Date();
        return now.after(start) && now.before(end);
    }

    /**
     * True from ten seconds before the end onward, and also after it; e.g. an end of 20:00:00
     * turns it true at 19:59:50.
     */
    public boolean isEndingSoon() {
        return end.getTime() - 10000 <= new Date().getTime();
    }


    public String getFormattedStartEnd() {
        return android.text.format.DateFormat.format("hh:mm a", start).toString() + " - "
                + android.text.format.DateFormat.format("hh:mm a", end).toString();
    }

    /**
     * The float cast gives a fractional result, e.g. 15 minutes into a 60-minute programme gives
     * 15/60*100 = 25; it falls below 0 before the start and rises above 100 after the end.
     */
    public float getProgressPercentage() {
        long start = this.getStart().getTime();
        long end = this.getEnd().getTime();
        long now = new Date().getTime();

        long totalMillis = end - start;
        long elapsedMillis = now - start;
        return (float) elapsedMillis / totalMillis * 100;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseEpg baseEpg = (BaseEpg) o;
        // Two entries that lack an id are never equal unless they are the same instance.
        if (baseEpg.getId() == null || this.getId() == null) return false;

        return Objects.equals(this.getId(), baseEpg.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * Decodes with the DEFAULT flags and reads the resulting bytes as UTF-8.
     */
    protected String decode(String anythingBase64Encoded) {
        byte[] data = Base64.decode(anythingBase64Encoded, Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }

}
