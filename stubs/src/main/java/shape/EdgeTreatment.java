// Stand-in for com.google.android.material.shape.EdgeTreatment (Material Components): a straight
// edge of the given length. (The code also uses it as the type of its font request callbacks.)
package shape;

public class EdgeTreatment {
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0f);
    }
}
