// Stand-in for androidx.constraintlayout.widget.ConstraintHelper (AndroidX constraintlayout,
// obfuscated name a_2): a helper view that references sibling views by id: b the ids, c their count,
// h the resolved views; i(attrs) = init, reading constraint_referenced_ids ("id1,id2").
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class a_2 extends View {
    public int[] b = new int[32];
    public int c;
    public View[] h;

    public a_2(Context context) {
        super(context);
        i(null);
    }

    public void i(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(index))) {
                for (String name : attrs.getAttributeValue(index).split(",")) {
                    int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
                    if (id != 0) {
                        if (c == b.length) {
                            b = Arrays.copyOf(b, b.length * 2);
                        }
                        b[c++] = id;
                    }
                }
            }
        }
    }
}
