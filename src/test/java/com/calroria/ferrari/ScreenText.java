/*
 * Walks a view tree depth first and joins the text of every shown TextView, each followed by a
 * newline, so tests can read screens whose views have no id.
 */
package com.calroria.ferrari;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: the texts a screen shows, one a line, for views bound without an id. */
class ScreenText {
    static String of(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown())
            return;
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
