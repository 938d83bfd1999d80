/*
 * Copies a view's size, padding and margins into plain fields and writes them back onto a view
 * later. readFrom fills the fields from the view's current layout params and padding, and the
 * fluent setters change them. applyTo pushes width, height, margins and padding back in one step.
 */
package com.player.framework.view.mediaview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Used to track view attributes like margin, padding, width and height without a prior LayoutParams
 * reference
 */
public class ViewAttributes {

    private int paddingLeft;
    private int paddingTop;
    private int paddingBottom;
    private int paddingRight;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    /**
     * These are raw LayoutParams values, so after readFrom they may be MATCH_PARENT or
     * WRAP_CONTENT rather than pixel counts.
     */
    private int width;
    private int height;

    /**
     * All values start at zero, so applying an instance that was never filled gives a view zero
     * width and height.
     */
    public ViewAttributes() {
    }

    public ViewAttributes(View v) {
        readFrom(v);
    }

    /**
     * Each setter returns this so calls can be chained, as readFrom does.
     */
    public ViewAttributes setWidth(int width) {
        this.width = width;
        return this;
    }

    public ViewAttributes setHeight(int height) {
        this.height = height;
        return this;
    }

    public ViewAttributes setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public ViewAttributes setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * @return array[l,t,r,b]
     */
    public int[] getMargins() {
        // A new array is built on each call, so changing it leaves the stored margins untouched.
        return new int[]{marginLeft, marginTop, marginRight, marginBottom};
    }

    /**
     * @return array[l,t,r,b]
     */
    public int[] getPadding() {
        return new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom};
    }

    public void applyTo(View v) {
        if (v == null) {
            return;
        }
        // The view must already have layout params. The existing params object is updated rather
        // than replaced, so its other fields are kept.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = getWidth();
        params.height = getHeight();

        // Margins are written only when the params support them. Other params types receive just
        // width and height.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int[] margins = getMargins();
            ((ViewGroup.MarginLayoutParams) params).setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        // Setting the params back makes the view request a new layout with the changed values.
        v.setLayoutParams(params);

        int[] pads = getPadding();
        v.setPadding(pads[0], pads[1], pads[2], pads[3]);
    }

    public ViewAttributes readFrom(View v) {
        // The cast requires the view's layout params to be MarginLayoutParams. Any other params
        // type throws a ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return setWidth(params.width)
                .setHeight(params.height)
                .setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom())
                .setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
    }
}
