/*
 * Robolectric test of the sort dialog, which lists three orderings in a grid. It opens with
 * ORDER_BY 2 and ORDER_TYPE 5, which shows a descending arrow on row 2. A tap on row 1 moves the
 * selection there with an ascending arrow, and OK returns ORDER_BY 1 and ORDER_TYPE 4 as the
 * result. arrow reads a row's sort icon through Robolectric's drawable shadow so the direction can
 * be compared by resource id.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroria.ferrari.view.activity.TvOrderDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TvOrderDialogTest {

    /** The row's arrow: its drawable when shown, 0 when hidden. */
    private static int arrow(GridView grid, int row) {
        // getChildAt returns only laid-out rows, so this works after the looper has been idled and
        // for rows that are on screen.
        ImageView image = grid.getChildAt(row).findViewById(R.id.imgSort);
        return image.getVisibility() == View.VISIBLE ? shadowOf(image.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void tapSelectsRowAndFlipsDirectionAndOkReturnsTheSort() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvOrderDialog.class)
                .putExtra("ORDER_BY", 2).putExtra("ORDER_TYPE", 5);
        TvOrderDialog dialog = Robolectric.buildActivity(TvOrderDialog.class, intent).setup().get();
        GridView grid = dialog.findViewById(R.id.optionsGridView);
        // The grid has no child rows until the pending layout pass runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getChildCount());
        assertEquals(dialog.getString(R.string.order_year), ((TextView) grid.getChildAt(0).findViewById(R.id.txtOrderBy)).getText().toString());
        assertEquals(dialog.getString(R.string.order_rating), ((TextView) grid.getChildAt(1).findViewById(R.id.txtOrderBy)).getText().toString());
        assertEquals(dialog.getString(R.string.order_alpha), ((TextView) grid.getChildAt(2).findViewById(R.id.txtOrderBy)).getText().toString());
        // Row 2 is the one selected by ORDER_BY 2, and ORDER_TYPE 5 makes its arrow point down;
        // unselected rows hide theirs.
        assertEquals(R.drawable.ic_sort_desc, arrow(grid, 2));
        assertEquals(0, arrow(grid, 1));

        // Row 1 is tapped with position 1 and id 1; the new selection starts ascending, and the
        // old row's arrow is hidden.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_sort_asc, arrow(grid, 1));
        assertEquals(0, arrow(grid, 2));

        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(1, shadowOf(dialog).getResultIntent().getIntExtra("ORDER_BY", -1));
        assertEquals(4, shadowOf(dialog).getResultIntent().getIntExtra("ORDER_TYPE", -1));
    }
}
