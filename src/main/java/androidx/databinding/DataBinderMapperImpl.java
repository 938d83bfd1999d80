/*
 * Resolves data-binding requests for this app's nine binding layouts. A static table ties each
 * layout resource id to the tag its root view must carry. getDataBinder checks the id and the tag
 * against that table and then builds the matching Impl, while getLayoutId walks the same table
 * from tag back to id. The table is filled once in the static initializer, so every lookup sees
 * all nine entries and no call order is needed.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.calroria.ferrari.R;
import com.calroria.ferrari.databinding.ActivityFirstBindingImpl;
import com.calroria.ferrari.databinding.ActivityMobileMainBindingImpl;
import com.calroria.ferrari.databinding.ActivityMobileSearchBindingImpl;
import com.calroria.ferrari.databinding.ActivityMobileSingleChannelBindingImpl;
import com.calroria.ferrari.databinding.ActivityMobileSingleSeriesBindingImpl;
import com.calroria.ferrari.databinding.ActivityMobileSingleVodBindingImpl;
import com.calroria.ferrari.databinding.ActivityPlayerBindingImpl;
import com.calroria.ferrari.databinding.ActivitySearchBindingImpl;
import com.calroria.ferrari.databinding.ActivitySettingsBindingImpl;

/**
 * The mapper DataBindingUtil loads by this name. It maps each binding layout to its hand-kept
 * Impl. A layout's root carries the tag "layout/<name>_0"; a root with another tag is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id, with the exact tag expected on that layout's root as the value.
     * Both getDataBinder and getLayoutId treat any layout id not put here as unknown, so a new
     * binding layout needs an entry here and a branch below.
     */
    private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();

    static {
        LAYOUT_TAGS.put(R.layout.activity_first, "layout/activity_first_0");
        LAYOUT_TAGS.put(R.layout.activity_mobile_main, "layout/activity_mobile_main_0");
        LAYOUT_TAGS.put(R.layout.activity_mobile_search, "layout/activity_mobile_search_0");
        LAYOUT_TAGS.put(R.layout.activity_mobile_single_channel, "layout/activity_mobile_single_channel_0");
        LAYOUT_TAGS.put(R.layout.activity_mobile_single_series, "layout/activity_mobile_single_series_0");
        LAYOUT_TAGS.put(R.layout.activity_mobile_single_vod, "layout/activity_mobile_single_vod_0");
        LAYOUT_TAGS.put(R.layout.activity_player, "layout/activity_player_0");
        LAYOUT_TAGS.put(R.layout.activity_search, "layout/activity_search_0");
        LAYOUT_TAGS.put(R.layout.activity_settings, "layout/activity_settings_0");
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The table lookup comes first, so an unknown id returns null before the view's tag is
        // looked at.
        String expectedTag = LAYOUT_TAGS.get(layoutId);
        if (expectedTag == null) {
            return null;
        }
        Object tag = view.getTag();
        // The expected tag is the receiver of equals, so a root with no tag fails the check
        // instead of throwing a NullPointerException. For example, a settings root tagged
        // "layout/activity_search_0" throws, with both strings in the message.
        if (!expectedTag.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expectedTag + " is invalid. Received: " + tag);
        }
        // The final else needs no test of its own. The lookup above lets through only the nine
        // listed ids, and these eight branches cover all of them but activity_settings.
        if (layoutId == R.layout.activity_first) {
            return new ActivityFirstBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_mobile_main) {
            return new ActivityMobileMainBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_mobile_search) {
            return new ActivityMobileSearchBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_mobile_single_channel) {
            return new ActivityMobileSingleChannelBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_mobile_single_series) {
            return new ActivityMobileSingleSeriesBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_mobile_single_vod) {
            return new ActivityMobileSingleVodBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_player) {
            return new ActivityPlayerBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_search) {
            return new ActivitySearchBindingImpl(component, view);
        } else {
            return new ActivitySettingsBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every binding layout has a single root view; merge roots are not used.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan over nine entries, comparing values with equals. A tag matching none, null
        // included, falls through to 0, which is never a valid resource id.
        for (int i = 0; i < LAYOUT_TAGS.size(); i++) {
            if (LAYOUT_TAGS.valueAt(i).equals(tag)) {
                return LAYOUT_TAGS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // BR ids: 0 is the whole-object id, 1 is viewModel, the one variable of every layout.
        if (id == 0) {
            return "_all";
        } else if (id == 1) {
            return "viewModel";
        }
        return null;
    }
}
