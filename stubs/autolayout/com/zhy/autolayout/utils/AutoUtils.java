/*
 * Stand-in for AutoUtils of the autolayout library, which no registry serves: only the member
 * that the app calls. Layouts give sizes in pixels of a design DESIGN_WIDTH pixels wide;
 * autoSize scales a newly inflated view's sizes to the screen's width, once.
 */
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    /**
     * Fixed at 720 in this stub. The real library reads design_width and design_height from the
     * app manifest's meta-data and scales heights by screen height, not width.
     */
    public static final int DESIGN_WIDTH = 720;

    /** Scales the layout size, padding and text size of view and of all the views inside it. */
    public static void autoSize(View view) {
        float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
        scale(view, scale);
    }

    private static void scale(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0)
                params.width = Math.round(params.width * scale);
            if (params.height > 0)
                params.height = Math.round(params.height * scale);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                scale(group.getChildAt(i), scale);
        }
    }
}
