// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable). The served library decodes
// through a native library built only for Android devices, which can't load on the host that runs
// the app here (Robolectric on a desktop JVM). This stand-in decodes the GIF with the platform's
// BitmapFactory and shows its first frame.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        super(null, decode(assets, assetName));
    }

    private static android.graphics.Bitmap decode(AssetManager assets, String assetName) throws IOException {
        try (InputStream in = assets.open(assetName)) {
            // Undecodable data gives a null bitmap here, unlike the library, which throws an
            // IOException.
            return BitmapFactory.decodeStream(in);
        }
    }
}
