/*
 * Static helpers for the invitation views. Each append method adds one RenderRequest field to a
 * caller-supplied StringBuilder and returns the builder's whole content, so a prefix survives:
 * appendTime with a builder holding "at " yields "at " followed by the time. A null field appends
 * the text "null", as StringBuilder.append does for null. The Path helpers move or draw a line to
 * a point whose y is computed from their float arguments. loadServiceProviders supplies a
 * one-element handler iterator.
 */
package app.invitation3;

import android.graphics.Path;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import app.text.AppUtils;
import template.RenderRequest;
import coroutines.CoroutineExceptionHandler;

public final class InvitationUtils {
    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * Appends the contact number.
     */
    public static String appendFirstLine(RenderRequest invitation, StringBuilder builder) {
        builder.append(invitation.getContactNumber());
        return builder.toString();
    }

    public static String appendSecondLine(RenderRequest invitation, StringBuilder builder) {
        builder.append(invitation.getDay());
        return builder.toString();
    }

    public static String appendThirdLine(RenderRequest invitation, StringBuilder builder) {
        builder.append(invitation.getDayName());
        return builder.toString();
    }

    public static String appendDate(RenderRequest invitation, StringBuilder builder) {
        builder.append(invitation.getMonth());
        return builder.toString();
    }

    public static String appendLocation(RenderRequest invitation, StringBuilder builder) {
        builder.append(invitation.getVenue());
        return builder.toString();
    }

    /**
     * Appends the month after it passes through AppUtils.monthName.
     */
    public static String appendSanitizedName(RenderRequest invitation, StringBuilder builder) {
        builder.append(AppUtils.monthName(invitation.getMonth()));
        return builder.toString();
    }

    public static String appendYear(RenderRequest invitation, StringBuilder builder) {
        builder.append(invitation.getYear());
        return builder.toString();
    }

    public static String appendTime(RenderRequest invitation, StringBuilder builder) {
        builder.append(invitation.getTime());
        return builder.toString();
    }

    /**
     * Moves to (beta, multiplierStartY + originLeftCenterPoint / quotientLeftCenterPoint), e.g.
     * 210 + 14/3 ≈ 214.67. Float division by zero gives Infinity or NaN rather than an exception.
     */
    public static void moveToQuotient(float originLeftCenterPoint, float quotientLeftCenterPoint,
                                      float multiplierStartY,
                                      Path leftPath,
                                      float beta) {
        leftPath.moveTo(beta, multiplierStartY + originLeftCenterPoint / quotientLeftCenterPoint);
    }

    /**
     * Like moveToQuotient but multiplies, and returns the y it moved to: 210 + 14*3 = 252.
     */
    public static float moveToLinear(float originLeftCenterPoint, float quotientLeftCenterPoint,
                                     float multiplierStartY,
                                     Path leftPath,
                                     float beta) {
        float z = multiplierStartY + originLeftCenterPoint * quotientLeftCenterPoint;
        leftPath.moveTo(beta, z);
        return z;
    }

    /**
     * The cosine value is only returned; the segment always goes to (beta, z), whatever the angle.
     * The angle is in radians: cos(0)*7 + 210 = 217.
     */
    public static double lineToCosine(Path leftPath,
                                      float beta,
                                      float z,
                                      double angle,
                                      double rightHalfWidth,
                                      double y) {
        double lineToCos = Math.cos(angle) * rightHalfWidth + y;
        leftPath.lineTo(beta, z);
        return lineToCos;
    }

    /**
     * Same as lineToCosine but the angle is in degrees, converted by Math.toRadians, so 60 gives
     * 0.5*rightHalfWidth + y.
     */
    public static double lineToCosineDegrees(Path leftPath,
                                             float beta,
                                             float z,
                                             double angle,
                                             double rightHalfWidth,
                                             double y) {
        double lineToCos = Math.cos(Math.toRadians(angle)) * rightHalfWidth + y;
        leftPath.lineTo(beta, z);
        return lineToCos;
    }

    /**
     * Mirror of moveToQuotient that subtracts the quotient: 210 - 14/3 ≈ 205.33.
     */
    public static void moveToDifference(float originLeftCenterPoint, float quotientLeftCenterPoint,
                                        float multiplierStartY,
                                        Path leftPath,
                                        float beta) {
        leftPath.moveTo(beta, multiplierStartY - originLeftCenterPoint / quotientLeftCenterPoint);
    }

    // Iterates the bundled provider instances; creation failures surface as ServiceConfigurationError.
    public static Iterator loadServiceProviders() {
        try {
            // The iterator yields exactly one AndroidExceptionPreHandler, typed as
            // CoroutineExceptionHandler; because it comes from Arrays.asList, remove throws
            // UnsupportedOperationException.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

}
