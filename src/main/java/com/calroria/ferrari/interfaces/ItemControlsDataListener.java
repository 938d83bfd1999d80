/*
 * Row-control callback; item comes as a plain Object, carrying whatever the row holds.
 */
package com.calroria.ferrari.interfaces;

/**
 * Told when a control inside a list row is tapped: action is the control's view id.
 */
public interface ItemControlsDataListener {

    void onItemAction(int action, int position, Object item);
}
