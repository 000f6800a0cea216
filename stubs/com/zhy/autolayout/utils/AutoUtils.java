/*
 * Stand-in for the autolayout library's AutoUtils, which no registry serves: written from its
 * one caller, it scales a view tree laid out for a 750 px wide design to the screen's width.
 */
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    private static final float DESIGN_WIDTH = 750f;

    public static void autoSize(View view) {
        scale(view, view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    private static void scale(View view, float factor) {
        view.setPadding(Math.round(view.getPaddingLeft() * factor), Math.round(view.getPaddingTop() * factor),
                Math.round(view.getPaddingRight() * factor), Math.round(view.getPaddingBottom() * factor));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * factor);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), factor);
            }
        }
    }
}
