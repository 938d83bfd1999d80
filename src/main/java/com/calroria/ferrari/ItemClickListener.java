/*
 * Callback whose position is the index of the chosen day in the strip.
 */
package com.calroria.ferrari;

import java.util.Date;

/**
 * Told when a day of the EPG strip is chosen.
 */
public interface ItemClickListener {

    void onDateSelected(Date date, int position);
}
