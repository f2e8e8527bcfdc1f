// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable; see GifDrawable here for
// why the served library can't run on this host): the ImageView that shows a GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
