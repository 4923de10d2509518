// Stand-in for androidx.constraintlayout.widget.ConstraintHelper (AndroidX constraintlayout,
// obfuscated name a_2): a helper view that references sibling views by id: b the ids, c their count,
// h the resolved views; i(attrs) = init, which the constructor calls with no attributes (the helper
// is made in code, never inflated), so it reads none.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class a_2 extends View {
    public int[] b = new int[32];
    public int c;
    public View[] h;

    public a_2(Context context) {
        super(context);
        i(null);
    }

    public void i(AttributeSet attrs) {
    }
}
