// Stand-in for com.google.android.material.shape.ShapePath (Material Components): a path piece
// (a corner or an edge) built from line and arc operations in its own coordinates, replayed into a
// Path through a transform. reset(startY, shadowStartAngle, shadowSweepAngle) starts it at (0, startY).
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float endShadowAngle;
    private final List<Operation> operations = new ArrayList<>();

    private interface Operation {
        void apply(Path path);
    }

    public ShapePath() {
        reset(0f, 270f, 0f);
    }

    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = 0f;
        this.startY = startY;
        this.endX = 0f;
        this.endY = startY;
        this.endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360f;
        operations.clear();
    }

    public void lineTo(float x, float y) {
        operations.add(path -> path.lineTo(x, y));
        endX = x;
        endY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        RectF oval = new RectF(left, top, right, bottom);
        operations.add(path -> path.arcTo(oval, startAngle, sweepAngle, false));
        double end = Math.toRadians(startAngle + sweepAngle);
        endX = (left + right) * 0.5f + (right - left) / 2f * (float) Math.cos(end);
        endY = (top + bottom) * 0.5f + (bottom - top) / 2f * (float) Math.sin(end);
        endShadowAngle = ((sweepAngle < 0 ? startAngle + sweepAngle + 180f : startAngle + sweepAngle) + 90f) % 360f;
    }

    /** Appends the operations to path, mapped from this piece's coordinates by transform. */
    public void applyToPath(Matrix transform, Path path) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        for (Operation operation : operations) {
            path.transform(inverse);
            operation.apply(path);
            path.transform(transform);
        }
    }

    /** The direction (degrees) this piece ends in once mapped by transform. */
    public float getAngle(Matrix transform) {
        float[] values = new float[9];
        transform.getValues(values);
        float rotation = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
        return ((endShadowAngle + rotation) % 360f + 360f) % 360f;
    }
}
