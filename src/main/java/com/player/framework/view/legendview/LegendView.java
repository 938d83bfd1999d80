/*
 * A plain View subclass with the constructors used from code and during XML inflation. It adds no
 * drawing and no state of its own.
 */
package com.player.framework.view.legendview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player screen's legend slot. Layouts place it and the player binding holds it; nothing
 * draws into it yet.
 */
public class LegendView extends View {
    public LegendView(Context context) {
        super(context);
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
