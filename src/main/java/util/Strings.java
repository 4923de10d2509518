package util;

/** String helper of AppUtils: joins three parts, e.g. "profile" + id + ".jpg". */
public final class Strings {
	public static String concatThree(String first, String second, String third) {
		return first + second + third;
	}
}
