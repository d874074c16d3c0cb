// Stand-in for android-gif-drawable's GifImageView (its native decoder cannot load under
// Robolectric): wraps the layout's background in a GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        this(context, null);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        if (background != null) {
            setBackground(new GifDrawable(background));
        }
    }
}
