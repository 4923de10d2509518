// Stand-in for com.google.android.material.shape.CornerSize (Material Components), under the project
// package shape: the size of a corner for given bounds.
package shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
