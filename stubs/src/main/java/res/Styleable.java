// Stand-in for the styleable arrays of library R classes (AndroidX constraintlayout, Material
// Components), under the project name res.Styleable, declared in res/values/attrs.xml: the attributes
// a motion progress helper reads (invertOrder, useCloseRect), the attributes naming a shape appearance
// style (shapeAppearance, shapeAppearanceOverlay) and those of such a style (corner families and sizes).
package res;

import com.alvaria.invitationcard.invitationmaker.R;

public final class Styleable {
    private Styleable() {
    }

    public static final int[] PROGRESS_HELPER_ATTRS = R.styleable.MotionProgressHelper;
    public static final int[] SHAPE_APPEARANCE_ATTRS = R.styleable.MaterialShape;
    public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
}
