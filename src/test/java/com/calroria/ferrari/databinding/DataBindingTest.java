/*
 * Robolectric test of the generated data binding classes. It takes FirstActivity's binding from
 * one of its views and sets a value on the view model's observable message field. After the looper
 * drains, the change must reach the text view. The same activity then serves as host for
 * setContentView on each listed layout, and each call must give its generated Impl class.
 */
package com.calroria.ferrari.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.calroria.ferrari.R;
import com.calroria.ferrari.view.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void setContentViewGivesEachImplAndViewModelChangesReachTheViews() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        TextView message = first.findViewById(R.id.firstTextView);
        // findBinding climbs from the view to the bound root, so any view in the layout leads to
        // the activity's binding.
        ActivityFirstBinding binding = DataBindingUtil.findBinding(message);
        assertSame(ActivityFirstBindingImpl.class, binding.getClass());

        binding.viewModel.message.set("Checking the line");
        // Observable changes are applied on a later pass, so the looper must run before the view
        // shows the new text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Checking the line", message.getText().toString());

        // The two arrays pair up by index. Each call replaces FirstActivity's content, which is
        // why this loop runs after the message check.
        int[] layouts = {R.layout.activity_first, R.layout.activity_mobile_main, R.layout.activity_mobile_search,
                R.layout.activity_mobile_single_channel, R.layout.activity_mobile_single_series,
                R.layout.activity_mobile_single_vod, R.layout.activity_player, R.layout.activity_search,
                R.layout.activity_settings};
        Class<?>[] impls = {ActivityFirstBindingImpl.class, ActivityMobileMainBindingImpl.class,
                ActivityMobileSearchBindingImpl.class, ActivityMobileSingleChannelBindingImpl.class,
                ActivityMobileSingleSeriesBindingImpl.class, ActivityMobileSingleVodBindingImpl.class,
                ActivityPlayerBindingImpl.class, ActivitySearchBindingImpl.class, ActivitySettingsBindingImpl.class};
        for (int i = 0; i < layouts.length; i++)
            assertSame(impls[i], DataBindingUtil.setContentView(first, layouts[i]).getClass());
    }
}
