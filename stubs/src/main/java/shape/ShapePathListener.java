// Stand-in for MaterialShapeDrawable's path listener (Material Components), under the project name
// shape.ShapePathListener: the callback ShapePathProvider tells each corner and edge it builds; it
// records them in its outer drawable state (which segments need compat shadows, their angles).
package shape;

import java.util.BitSet;

public final class ShapePathListener implements ShapePathProvider.PathCallback {
    public Outer outer;

    /** What the listener records: per corner (0-3) and edge (4-7) a flag, and their angles. */
    public static final class Outer {
        public final BitSet segmentFlags = new BitSet(8);
        public final float[] cornerAngles = new float[4];
        public final float[] edgeAngles = new float[4];
    }
}
