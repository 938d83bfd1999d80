// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry here serves:
// a small indeterminate progress view. Layouts inflate it; callers use only View members.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Library attributes such as indicatorName have no effect.
        setIndeterminate(true);
    }
}
