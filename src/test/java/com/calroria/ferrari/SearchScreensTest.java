/*
 * Exercises MobileSearchActivity and TvSearchActivity on the media loaded from the local server
 * before every test. Each test types into the search field, reads the names the result list or
 * grid shows, and checks what a pick does: the mobile screen sets a static selection on a detail
 * screen and starts it, while the TV screen returns the stream as its result and finishes. Both
 * screens list the same three streams for "AR" and "ar", live channel first, then film, then
 * series.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calroria.ferrari.view.activity.MobileSearchActivity;
import com.calroria.ferrari.view.activity.MobileSingleChannelActivity;
import com.calroria.ferrari.view.activity.MobileSingleSeriesActivity;
import com.calroria.ferrari.view.activity.MobileSingleVodActivity;
import com.calroria.ferrari.view.activity.TvSearchActivity;
import com.player.framework.api.model.BaseStream;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The mobile and TV search screens over the media fetched from the local server through
 * App's factory and set as the current media, as FirstViewModel.loadMedia does.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    /**
     * Shared by every test in the class; only the media is reloaded per test.
     */
    @ClassRule
    public static LocalServer server = new LocalServer();

    @Before
    public void loadMedia() {
        // Reloaded before each test so both screens read the current media.
        LocalServer.loadMedia();
    }

    /**
     * A query lists the matching live channels, films and series (any case), each tap opens its
     * own detail screen, the empty field lists nothing and the close button leaves.
     */
    @Test
    public void mobileSearchListsMatchesAndOpensTheirScreens() {
        MobileSearchActivity activity = Robolectric.buildActivity(MobileSearchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.txtSearch);
        RecyclerView results = activity.findViewById(R.id.recyclerView);

        field.setText("AR");
        // The mobile list is filled by main-thread work, so the looper is idled before rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Cartoon Fun", "Night Harbour", "Harbour Lights"), texts(results, R.id.titleTextView));
        assertEquals(Arrays.asList("Live", "VOD", "Series"), texts(results, R.id.type_label));

        // Rows keep the result order: 0 is the live channel 1006, 1 the film 2002, 2 the series
        // 3001.
        results.getChildAt(0).performClick();
        // Each tap sets the detail screen's static field as well as starting it, so the field can
        // be read right after the click.
        assertEquals(MobileSingleChannelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1006", MobileSingleChannelActivity.selectedChannel.getId());
        results.getChildAt(1).performClick();
        assertEquals(MobileSingleVodActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2002", MobileSingleVodActivity.vodStream.getId());
        results.getChildAt(2).performClick();
        assertEquals(MobileSingleSeriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3001", MobileSingleSeriesActivity.selectedSeries.getId());

        field.setText("");
        // Clearing the field empties the adapter at once.
        assertEquals(0, results.getAdapter().getItemCount());
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Typing filters every stream (the empty field shows none), back inside the grid returns to
     * the field, and a pick returns RESULT_OK with the stream as "STREAM".
     */
    @Test
    public void tvSearchFiltersAndReturnsPickedStream() {
        TvSearchActivity activity = Robolectric.buildActivity(TvSearchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.search_edit_text);
        GridView grid = activity.findViewById(R.id.channelsGridView);

        field.setText("ar");
        // The TV grid is read with no looper idle, so its filtering happens as the text is set.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((BaseStream) grid.getAdapter().getItem(i)).getName());
        }
        assertEquals(Arrays.asList("Cartoon Fun", "Night Harbour", "Harbour Lights"), names);
        field.setText("");
        assertEquals(0, grid.getAdapter().getCount());

        // Narrows to two matches, Night Harbour then Harbour Lights, so position 1 below is the
        // series 3001.
        field.setText("harbour");
        shadowOf(Looper.getMainLooper()).idle();
        // Focus is put in the grid so the back key is handled from inside it.
        grid.requestFocus();
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(field.hasFocus());

        grid.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("3001", ((BaseStream) shadowOf(activity).getResultIntent().getSerializableExtra("STREAM")).getId());
        assertTrue(activity.isFinishing());
    }

    private static List<String> texts(RecyclerView list, int textViewId) {
        // Reads only the rows the RecyclerView has laid out, in child order.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }
}
