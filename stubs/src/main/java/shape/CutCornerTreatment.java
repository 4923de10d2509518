// Stand-in for com.google.android.material.shape.CutCornerTreatment (Material Components): a
// corner cut straight across at the given size.
package shape;

public class CutCornerTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        shapePath.reset(size * interpolation, 180f, 90f);
        shapePath.lineTo(size * interpolation, 0f);
    }
}
