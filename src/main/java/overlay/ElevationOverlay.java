package overlay;

import android.content.Context;
import android.graphics.Color;

import shape.MaterialColors;

import com.alvaria.invitationcard.invitationmaker.R;

import theme.ThemeAttributes;
import z.a_2;

/**
 * Applies the theme's elevation overlay to surface colors.
 */
public final class ElevationOverlay {

  /**
   * Math.round(5.1) gives 5; this value is passed to a_2.e for the accent color.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;

  /** A scale multiplier for the elevation overlay. */
  public final float density;

  /**
   * Constructs an instance of ElevationOverlay with the given context and attributes specified in
   * the given theme.
   *
   * @param context A context used to load theme attributes
   */
  public ElevationOverlay(Context context) {
    boolean enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor =
        MaterialColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
    int accentColor =
        MaterialColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = MaterialColors.resolveColor(context, R.attr.colorSurface, 0);
    float density = context.getResources().getDisplayMetrics().density;
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }

  /**
   * Applies a color overlay on top of the given color if overlays are enabled and the color, taken
   * as opaque, is the surface color. The color overlay's opacity is dependent on the given
   * elevation. This operation preserves the alpha of the given color.
   *
   * <p>If an accent color is present, then the dynamic elevation will also be overlaid over the
   * accent color.
   *
   * @param originalColor The original color, before the overlay is applied
   * @param elevation The elevation, used to determine the opacity of the overlay
   */
  public final int applyElevationOverlay(int originalColor, float elevation) {
    int colorToBlend = originalColor;
    // A color is returned unchanged when overlays are disabled or its a_2.e(color, 255) result
    // differs from the surface color.
    if (enabled && a_2.e(originalColor, 255) == surfaceColor) {
      float overlayAlphaFraction;
      // Zero or negative density or elevation means no overlay and no accent layer.
      if (density <= 0 || elevation <= 0) {
        overlayAlphaFraction = 0;
      } else {
        // Elevation is divided by density first. A ratio of 1 gives (4.5 × ln 2 + 2) / 100 ≈
        // 0.051, and the fraction is capped at 1.
        overlayAlphaFraction =
            Math.min(((4.5f * (float) Math.log1p(elevation / density)) + 2) / 100f, 1f);
      }
      // Read before blending so the last step can put the caller's alpha back.
      int originalAlpha = Color.alpha(originalColor);

      colorToBlend = MaterialColors.blendColors(a_2.e(colorToBlend, 255), overlayColor, overlayAlphaFraction);
      // The accent is layered only when some overlay was applied and the accent color is nonzero.
      if (overlayAlphaFraction > 0.0f && accentColor != 0) {
        colorToBlend = a_2.b(a_2.e(accentColor, DEFAULT_ELEVATION), colorToBlend);
      }

      colorToBlend = a_2.e(colorToBlend, originalAlpha);
    }

    return colorToBlend;
  }
}
