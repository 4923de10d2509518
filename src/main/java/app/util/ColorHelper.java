package app.util;

import pdf.CamUtils;

/**
 * Declares no members, so it behaves exactly as CamUtils.
 */
public class ColorHelper extends CamUtils {
}
