/*
 * Reads and writes small persisted values through SharedPreferences: two strings in a settings
 * file, and id lists stored as JSON array text. Each list change reads the whole list, edits it in
 * memory and writes it back. apply() updates the in-memory preferences at once and writes to disk
 * in the background, so a read right after a change already sees it.
 */
package com.player.framework.helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Settings and saved lists, kept in SharedPreferences. Favourites and history are lists of stream
 * ids, one preferences file per stream type ("LIVE_STREAM_PREFS", "VOD_STREAM_PREFS",
 * "SERIES_STREAM_PREFS") under the keys "FAVORITE" and "HISTORY".
 */
public class DataHelper {

    /**
     * Name of the preferences file for the language and the parental password, kept apart from the
     * per-type list files.
     */
    private static final String SETTINGS_PREFS = "SETTINGS_PREFS";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String PARENT_LOCK_PASSWORD = "PARENT_LOCK_PASSWORD";
    private static final String FAVORITE = "FAVORITE";
    private static final String HISTORY = "HISTORY";

    /**
     * The saved language code, or "" when none was saved.
     */
    public static String getLanguage(Context context) {
        return settings(context).getString(LANGUAGE, "");
    }

    public static void setLanguage(Context context, String language) {
        settings(context).edit().putString(LANGUAGE, language).apply();
    }

    public static String getParentLockPassword(Context context) {
        // An unset password reads as "", just like one saved as empty.
        return settings(context).getString(PARENT_LOCK_PASSWORD, "");
    }

    public static void setParentLockPassword(Context context, String password) {
        settings(context).edit().putString(PARENT_LOCK_PASSWORD, password).apply();
    }

    /**
     * The ids stored under uid, in stored order. Favourites are in the order they were added and
     * history is newest first. Nothing stored gives an empty list.
     */
    public static ArrayList<String> getStoredList(Context context, String prefsName, String uid) {
        ArrayList<String> ids = new ArrayList<>();
        // A missing key falls back to "[]", which parses to an empty array.
        String stored = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(uid, "[]");
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Unparsable text is only logged. The ids read before the failure are returned, or
            // none if the array itself failed to parse.
            e.printStackTrace();
        }
        return ids;
    }

    public static boolean isFavorite(Context context, String id, String prefsName) {
        // Reads and parses the whole stored list on every call, so checking many ids repeats that
        // work each time.
        return getStoredList(context, prefsName, FAVORITE).contains(id);
    }

    /**
     * Adds the id to the end of the favourites, or removes it if it is there.
     */
    public static void toggleFavorite(Context context, String id, String prefsName) {
        ArrayList<String> ids = getStoredList(context, prefsName, FAVORITE);
        // remove(Object) drops the first match and reports whether it found one. So a present id
        // is removed and an absent one appended: [a, b] toggled with a gives [b], and again gives
        // [b, a].
        if (!ids.remove(id)) {
            ids.add(id);
        }
        storeList(context, prefsName, FAVORITE, ids);
    }

    public static void removeFavorite(Context context, String id, String prefsName) {
        ArrayList<String> ids = getStoredList(context, prefsName, FAVORITE);
        // Removing an absent id leaves the list as it was, but the list is still written back.
        ids.remove(id);
        storeList(context, prefsName, FAVORITE, ids);
    }

    /**
     * Puts the id first in the history. An id already there moves to the front, so each id is
     * listed once.
     */
    public static void addHistory(Context context, String id, String prefsName) {
        ArrayList<String> ids = getStoredList(context, prefsName, HISTORY);
        // Dropping the old entry first keeps each id unique: [c, a, b] with a added gives [a, c,
        // b].
        ids.remove(id);
        // No cap is applied, so the history grows with every distinct id.
        ids.add(0, id);
        storeList(context, prefsName, HISTORY, ids);
    }

    private static void storeList(Context context, String prefsName, String uid, ArrayList<String> ids) {
        // The whole list replaces the stored text, for example ["12","7"], which getStoredList
        // parses back in the same order.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putString(uid, new JSONArray(ids).toString()).apply();
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(SETTINGS_PREFS, Context.MODE_PRIVATE);
    }
}
