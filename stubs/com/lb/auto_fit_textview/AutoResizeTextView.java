// Stand-in for com.lb.auto_fit_textview.AutoResizeTextView (the AutoFitTextView library), which no
// reachable registry serves: a TextView that shrinks its text size until the text fits inside the
// view (width, height and max lines). The size set in XML or by setTextSize is the largest used.
package com.lb.auto_fit_textview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private boolean initialized;
    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        if (minTextSize > maxTextSize) minTextSize = maxTextSize;
        initialized = true;
        adjustTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!initialized) return;
        maxTextSize = getTextSize();
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (initialized) adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (initialized && (w != oldw || h != oldh)) adjustTextSize();
    }

    /** Largest size between the minimum and the set size at which the text fits (binary search). */
    private void adjustTextSize() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        CharSequence text = getText();
        if (width <= 0 || height <= 0 || text == null || text.length() == 0) return;

        float low = minTextSize;
        float high = maxTextSize;
        float best = low;
        if (fits(text, high, width, height)) {
            best = high;
        } else {
            while (high - low > 0.5f) {
                float mid = (low + high) / 2f;
                if (fits(text, mid, width, height)) {
                    best = mid;
                    low = mid;
                } else {
                    high = mid;
                }
            }
        }
        if (best != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
        }
    }

    private boolean fits(CharSequence text, float size, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        int maxLines = getMaxLines();
        if (maxLines > 0 && layout.getLineCount() > maxLines) return false;
        // A single word wider than the view is broken by StaticLayout: count that as not fitting.
        if (layout.getLineCount() > 1) {
            for (String word : text.toString().split("\\s+")) {
                if (paint.measureText(word) > width) return false;
            }
        }
        return layout.getHeight() <= height;
    }
}
