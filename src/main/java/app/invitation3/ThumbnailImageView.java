package app.invitation3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;

/**
 * Round thumbnail of the category strip: the image is drawn inside the oval of the view's bounds,
 * so a square picture shows as a circle over the view's oval background.
 */
public class ThumbnailImageView extends ImageView {

    private final Path clip = new Path();

    public ThumbnailImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
