// Stand-in for Glide 3's shrunk GlideDrawable, as request listeners receive it: draws the drawable
// that Glide 3.7.0 loaded.
package d.c.a.s.k.e;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class b extends Drawable {
    private final Drawable loaded;

    public b(Drawable loaded) {
        this.loaded = loaded;
    }

    @Override
    public void draw(Canvas canvas) {
        loaded.setBounds(getBounds());
        loaded.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        loaded.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        loaded.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return loaded.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return loaded.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return loaded.getIntrinsicHeight();
    }
}
