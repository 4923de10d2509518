// Stand-in for com.google.android.material.shape.RelativeCornerSize (Material Components): a corner
// size as a fraction of the shorter side of the bounds.
package shape;

import android.graphics.RectF;

public final class RelativeCornerSize implements CornerSize {
    private final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return percent * Math.min(bounds.width(), bounds.height());
    }
}
