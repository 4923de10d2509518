/*
 * Maps an input in 0..1 onto a table of evenly spaced samples by finding the pair of samples
 * around the input and the input's fractional position between them.
 */
package animation;

import android.view.animation.Interpolator;

import androidx.activity.k_2;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = (float) 1.0 / (values.length - 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        final int position = (int) (input * (values.length - 1));

        // The cap keeps lowerIndex + 1 inside the table.
        final int lowerIndex = Math.min(position, values.length - 2);
        final float quantized = lowerIndex * step;
        final float diff = input - quantized;
        // For example, with 5 values and input 0.6 this gives index 2 and weight 0.4.
        final float weight = diff / step;

        return k_2.f(values[lowerIndex + 1], values[lowerIndex], weight, values[lowerIndex]);
    }
}
