// Stand-in for com.google.android.material.shape.CornerTreatment (Material Components) with
// MaterialShapeUtils.createCornerTreatment, in the project package shape:
// the treatment of one corner of a shape. The base corner adds nothing to the path; the rounded and
// cut treatments draw theirs.
package shape;

public class CornerTreatment {
    /** Builds the corner into shapePath (in corner coordinates) at interpolation for this corner size. */
    public void getCornerPath(ShapePath shapePath, float interpolation, float size) {
    }

    /** The treatment of a corner family: 1 cut, otherwise rounded. */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily == 1) {
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }
}
