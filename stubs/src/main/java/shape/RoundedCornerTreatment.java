// Stand-in for com.google.android.material.shape.RoundedCornerTreatment (Material Components): a
// quarter-circle corner of the given radius.
package shape;

public class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapePath, float interpolation, float radius) {
        shapePath.reset(radius * interpolation, 180f, 90f);
        shapePath.addArc(0f, 0f, 2f * radius * interpolation, 2f * radius * interpolation, 180f, 90f);
    }
}
