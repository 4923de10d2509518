// Stand-in for kotlin.jvm.internal.Intrinsics (Kotlin standard library), under the project name
// util.BitmapCache: the null checks and equality the Kotlin compiler puts into compiled code.
package util;

public final class BitmapCache {
    private BitmapCache() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
