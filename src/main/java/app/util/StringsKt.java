package app.util;

public class StringsKt extends TextHelper {

	// Returns the part after the last '.', or the whole string when it has none.
	public static String substringAfterLast(String str) {
		// "photo.png" gives "png", and "a." gives "". An empty string stays empty because the
		// search starts at -1.
		int lastIndexOf = str.lastIndexOf('.', lastIndex(str));
		if (lastIndexOf != -1) {
			str = str.substring(lastIndexOf + 1, str.length());
		}
		return str;
	}

	public static final int lastIndex(CharSequence charSequence) {
		return charSequence.length() - 1;
	}

	// Bit 2 of defaultMask means startIndex was left out and defaults to 0.
	public static int indexOf(CharSequence charSequence, char c, int startIndex, int defaultMask) {

        int from;
        if ((defaultMask & 2) != 0) {
            from = 0;

        } else {
            from = startIndex;
        }
        // Only String arguments work; any other CharSequence fails this cast.
        return ((String) charSequence).indexOf(c, from);
	}

}
