// Stand-in for com.github.ybq.android.spinkit.SpinKitView (the Android-SpinKit library), which no
// reachable registry serves: a spinning (indeterminate) progress view in a given colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the library, XML SpinKit_Style and SpinKit_Color are ignored; only setColor
        // colours it.
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** Colour of the spinner. */
    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
