// Stand-in for com.binaryfork.spanny.Spanny (the Spanny library), which no reachable registry
// serves: a SpannableStringBuilder whose constructor and append take the span to cover the text
// they add. Only the members the app calls.
package com.binaryfork.spanny;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

public class Spanny extends SpannableStringBuilder {

    public Spanny(CharSequence text) {
        super(text);
    }

    /** The whole text carries the span. */
    public Spanny(CharSequence text, Object span) {
        super(text);
        setSpan(span, 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** Appends text covered by the span; text appended later does not take it. */
    public Spanny append(CharSequence text, Object span) {
        int start = length();
        super.append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
