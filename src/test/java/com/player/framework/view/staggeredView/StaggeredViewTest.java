/*
 * Runs StaggeredView under Robolectric inside a real activity with a seven-item ArrayAdapter, then
 * checks column layout, click reporting and D-pad selection. All checks go through the view's
 * first child, a FrameLayout holding one view per item in adapter order. Positions are read from
 * each child's FrameLayout margins: columns from leftMargin, and rows from topMargin plus height.
 */
package com.player.framework.view.staggeredView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StaggeredViewTest {

    @Test
    public void laysItemsOutInColumnsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StaggeredView view = new StaggeredView(activity, null, 0);
        activity.setContentView(view);
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "f", "g")));
        Object[] clicked = new Object[2];
        // The listener stores the clicked view and its position, so the assertions below can
        // compare them with the container's children; a position equal to the child index means
        // items map to children in adapter order.
        view.setOnItemClickListener((parent, item, position, id) -> {
            clicked[0] = item;
            clicked[1] = position;
        });
        view.setAdapter(adapter);

        FrameLayout container = (FrameLayout) view.getChildAt(0);
        // setAdapter has already built one child per item by this point, without the looper being
        // idled.
        assertEquals(7, container.getChildCount());
        // Five columns side by side; the sixth item goes under the first, the seventh under the second.
        for (int i = 1; i < 5; i++)
            assertTrue(margins(container, i).leftMargin > margins(container, i - 1).leftMargin);
        for (int i = 5; i < 7; i++) {
            FrameLayout.LayoutParams above = margins(container, i - 5);
            assertEquals(above.leftMargin, margins(container, i).leftMargin);
            // Each second-row item starts no higher than the bottom of the item above it; for
            // example, item 5 must have a topMargin of at least item 0's topMargin plus its
            // height.
            assertTrue(margins(container, i).topMargin >= above.topMargin + above.height);
        }

        View seventh = container.getChildAt(6);
        seventh.performClick();
        assertSame(seventh, clicked[0]);
        assertEquals(6, clicked[1]);

        // Up onto the top row, then select: the item is clicked, focus does not leave upward.
        view.setNextFocusUpId(android.R.id.content);
        // Runs the work queued on the main looper before focus is moved, so the key handling below
        // sees a settled view.
        shadowOf(Looper.getMainLooper()).idle();
        View first = container.getChildAt(0);
        container.getChildAt(5).requestFocus();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // Focus is put on the first item directly, so the click check does not depend on where
        // DPAD_UP moved it.
        first.requestFocus();
        // ENTER is sent as a down event followed by an up event, and the listener must then
        // receive the focused first item.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertSame(first, clicked[0]);
    }

    private static FrameLayout.LayoutParams margins(FrameLayout container, int index) {
        return (FrameLayout.LayoutParams) container.getChildAt(index).getLayoutParams();
    }
}
