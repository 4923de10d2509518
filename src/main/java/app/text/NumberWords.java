/*
 * Spells decimal strings out in English words. EnglishNumberConverter strips a leading '-' and
 * splits at the '.'. It sends the whole part and the fraction digits through a chain of
 * ThousandsConverter objects for groups of 63 down to 3 digits. Each link words the digits above
 * its group with its own HundredsConverter and passes the rest down, ending in HundredsConverter,
 * TensConverter and UnitsConverter. The text after each worded group is k_2.d(1, exponent). SCALES
 * pairs exponents with short-scale and long-scale names.
 */
package app.text;

import androidx.activity.k_2;

/**
 * Converts numbers into words.
 */
public final class NumberWords {
    /**
     * Powers of ten with their short-scale and long-scale names.
     */
    public static ScaleEntry[] SCALES = {
            // exponent          Short-Scale   Long-Scale
            new ScaleEntry(63, new String[]{"vigintillion", "decilliard"}),
            new ScaleEntry(60, new String[]{"novemdecillion", "decillion"}),
            new ScaleEntry(57, new String[]{"octodecillion", "nonilliard"}),
            new ScaleEntry(54, new String[]{"septendecillion", "nonillion"}),
            new ScaleEntry(51, new String[]{"sexdecillion", "octilliard"}),
            new ScaleEntry(48, new String[]{"quindecillion", "octillion"}),
            new ScaleEntry(45, new String[]{"quattuordecillion", "septilliard"}),
            new ScaleEntry(42, new String[]{"tredecillion", "septillion"}),
            new ScaleEntry(39, new String[]{"duodecillion", "sextilliard"}),
            new ScaleEntry(36, new String[]{"undecillion", "sextillion"}),
            new ScaleEntry(33, new String[]{"decillion", "quintilliard"}),
            new ScaleEntry(30, new String[]{"nonillion", "quintillion"}),
            new ScaleEntry(27, new String[]{"octillion", "quadrilliard"}),
            new ScaleEntry(24, new String[]{"septillion", "quadrillion"}),
            new ScaleEntry(21, new String[]{"sextillion", "trilliard"}),
            new ScaleEntry(18, new String[]{"quintillion", "trillion"}),
            new ScaleEntry(15, new String[]{"quadrillion", "billiard"}),
            new ScaleEntry(12, new String[]{"trillion", "billion"}),
            new ScaleEntry(9, new String[]{"billion", "milliard"}),
            new ScaleEntry(6, new String[]{"million", "million"}),
            new ScaleEntry(3, new String[]{"thousand", "thousand"}),
            new ScaleEntry(2, new String[]{"hundred", "hundred"}),
            // > 10^-27
            new ScaleEntry(-1, new String[]{"tenth", "tenth"}),
            new ScaleEntry(-2, new String[]{"hundredth", "hundredth"}),
            new ScaleEntry(-3, new String[]{"thousandth", "thousandth"}),
            new ScaleEntry(-4, new String[]{"ten-thousandth", "ten-thousandth"}),
            new ScaleEntry(-5, new String[]{"hundred-thousandth", "hundred-thousandth"}),
            new ScaleEntry(-6, new String[]{"millionth", "millionth"}),
            new ScaleEntry(-7, new String[]{"ten-millionth", "ten-millionth"}),
            new ScaleEntry(-8, new String[]{"hundred-millionth", "hundred-millionth"}),
            new ScaleEntry(-9, new String[]{"billionth", "milliardth"}),
            new ScaleEntry(-10, new String[]{"ten-billionth", "ten-milliardth"}),
            new ScaleEntry(-11, new String[]{"hundred-billionth", "hundred-milliardth"}),
            new ScaleEntry(-12, new String[]{"trillionth", "billionth"}),
            new ScaleEntry(-13, new String[]{"ten-trillionth", "ten-billionth"}),
            new ScaleEntry(-14, new String[]{"hundred-trillionth", "hundred-billionth"}),
            new ScaleEntry(-15, new String[]{"quadrillionth", "billiardth"}),
            new ScaleEntry(-16, new String[]{"ten-quadrillionth", "ten-billiardth"}),
            new ScaleEntry(-17, new String[]{"hundred-quadrillionth", "hundred-billiardth"}),
            new ScaleEntry(-18, new String[]{"quintillionth", "trillionth"}),
            new ScaleEntry(-19, new String[]{"ten-quintillionth", "ten-trillionth"}),
            new ScaleEntry(-20, new String[]{"hundred-quintillionth", "hundred-trillionth"}),
            new ScaleEntry(-21, new String[]{"sextillionth", "trilliardth"}),
            new ScaleEntry(-22, new String[]{"ten-sextillionth", "ten-trilliardth"}),
            new ScaleEntry(-23, new String[]{"hundred-sextillionth", "hundred-trilliardth"}),
            new ScaleEntry(-24, new String[]{"septillionth", "quadrillionth"}),
            new ScaleEntry(-25, new String[]{"ten-septillionth", "ten-quadrillionth"}),
            new ScaleEntry(-26, new String[]{"hundred-septillionth", "hundred-quadrillionth"}),
    };

    /**
     * En-Us rule based speak-able number converter.
     */
    public final static class EnglishNumberConverter extends NumberConverter {
        /**
         * ThousandsConverter(63) builds 21 nested ThousandsConverter objects for group sizes 63,
         * 60, … 3; the last one hands its remainder to a HundredsConverter.
         */
        public ThousandsConverter bigConverter = new ThousandsConverter(63);

        @Override
        public final String convert(String number) {
            // remove the sign
            boolean negative = number.startsWith("-");
            // Only a leading '-' counts as a sign, and it is dropped when the whole part words to
            // nothing, so '-0' gives 'zero'.
            String unsigned = negative ? number.substring(1) : number;
            // split the number at the decimal point
            String fraction = null;
            String main;
            int dp = unsigned.indexOf(".");
            if (dp >= 0) {
                fraction = unsigned.substring(dp + 1);
                main = unsigned.substring(0, dp);
            } else {
                main = unsigned;
            }
            // convert the main-part
            String result = bigConverter.convert(main);
            // An empty or zero whole part, as in '.5' or '0.5', words to an empty string and
            // becomes 'zero'.
            if (result.isEmpty()) {
                result = "zero";
            } else if (negative) {
                result = "minus" + " " + result;
            }
            // convert the fraction and append the scale
            if (fraction != null && !fraction.isEmpty()) {
                result += " " + "and";
                result += " " + bigConverter.convert(fraction);
                // get the scale of the last fraction digit
                result += " " + k_2.d(1, -fraction.length());
            }
            return result;
        }
    }

    /**
     * Converts numbers into words.
     */
    public static abstract class NumberConverter {
        /**
         * Generate speak-able representation of a decimal string.
         *
         * @param number the input number
         * @return the speak-able representation of a number.
         */
        public abstract String convert(String number);

        /**
         * Generate speak-able representation of a long.
         *
         * @param number the input number
         * @return the speak-able representation of a number.
         */
        public final String convertLong(long number) {
            return convert(Long.toString(number));
        }
    }

    /**
     * Splits off the digits above the group size and names them with the group's scale.
     */
    public final static class ThousandsConverter extends NumberConverter {
        /**
         * Next link in the chain: another ThousandsConverter for groupSize - 3, or this object's
         * own hundreds once groupSize is 3 or less.
         */
        public NumberConverter rest;
        public HundredsConverter hundreds = new HundredsConverter();
        /**
         * Number of low-order digits left for rest; the digits above them are worded by this
         * converter.
         */
        public int groupSize;

        public ThousandsConverter(int groupSize) {
            // hundreds is already set here because field initialisers run before the constructor
            // body.
            this.rest = groupSize > 3 ? new ThousandsConverter(groupSize - 3) : hundreds;
            this.groupSize = groupSize;
        }

        @Override
        public final String convert(String number) {
            StringBuilder builder = new StringBuilder();
            String main;
            String remainder;
            // When the number is shorter than groupSize, main is empty, inner words to nothing and
            // the whole number goes down the chain.
            if (number.length() < groupSize) {
                main = "";
                remainder = number;
            } else {
                int index = number.length() - groupSize;
                main = number.substring(0, index);
                remainder = number.substring(index);
            }
            // HundredsConverter reads only the last three digits of main. For
            // ThousandsConverter(3) and '1234', main is '1' and remainder '234', giving 'one',
            // k_2.d(1, 3), then 'two hundred thirty-four'.
            String inner = hundreds.convert(main);
            String right = rest.convert(remainder);
            // The scale text and spaces are added only for a non-zero upper group. For '1000000'
            // under ThousandsConverter(6), right is empty, so the result is 'one', a space and
            // k_2.d(1, 6) with no trailing space.
            if (!inner.isEmpty()) {
                builder.append(inner);
                builder.append(" ");
                builder.append(k_2.d(1, groupSize));
                if (!right.isEmpty()) {
                    builder.append(" ");
                }
            }
            if (!right.isEmpty()) {
                builder.append(right);
            }
            return builder.toString();
        }
    }

    /**
     * Processes up to hundreds.
     */
    public final static class HundredsConverter extends NumberConverter {
        public UnitsConverter units = new UnitsConverter();
        public TensConverter tens = new TensConverter();

        @Override
        public final String convert(String number2) {
            StringBuilder builder = new StringBuilder();
            // Empty input counts as 0. Only the last four characters are parsed, and % 1000 keeps
            // the last three digits, so '1234' gives 234.
            int number = number2.isEmpty() ? 0 : Integer.valueOf(number2.length() > 4 ? number2.substring(number2.length() - 4) : number2, 10);
            int rest = number % 1000;
            // 305 gives 'three', a space, k_2.d(1, 2), a space and 'five'. For 300 the tens part
            // is empty, so no trailing space is added.
            if (rest >= 100) {
                builder.append(units.convertLong(rest / 100));
                builder.append(" ");
                builder.append(k_2.d(1, 2));
            }
            String inner = tens.convertLong((rest) % 100);
            if (!inner.isEmpty() && rest >= 100) {
                builder.append(" ");
            }
            builder.append(inner);
            return builder.toString();
        }
    }

    /**
     * Processes tens and units below one hundred.
     */
    public final static class TensConverter extends NumberConverter {
        /**
         * Indexed by tens digit minus 2, so 20–29 use index 0.
         */
        public final static String[] TENS_WORDS = {
                "twenty",
                "thirty",
                "forty",
                "fifty",
                "sixty",
                "seventy",
                "eighty",
                "ninety",
        };
        public UnitsConverter units = new UnitsConverter();

        @Override
        public final String convert(String number2) {
            StringBuilder builder = new StringBuilder();
            // Parses at most the last three characters. Input must be digits, or Integer.valueOf
            // throws NumberFormatException.
            int number = Integer.valueOf(number2.length() > 3 ? number2.substring(number2.length() - 3) : number2, 10);
            int rest2 = (number) % 100;
            boolean first = true;
            // 42 gives 'forty' then '-two', and 40 stops at 'forty'. Values below 20, such as 17,
            // go whole to UnitsConverter, and 0 gives an empty string.
            if (rest2 >= 20) {
                builder.append(TENS_WORDS[rest2 / 10 - 2]);
                rest2 = rest2 % 10;
                first = false;
            } else {
                rest2 = rest2 % 20;
            }
            if (rest2 != 0) {
                if (!first) {
                    builder.append("-");
                }
                builder.append(units.convertLong(rest2));
            }
            return builder.toString();
        }
    }

    /**
     * Processes one to nineteen.
     */
    public final static class UnitsConverter extends NumberConverter {
        public final static String[] UNIT_WORDS = {
                "one",
                "two",
                "three",
                "four",
                "five",
                "six",
                "seven",
                "eight",
                "nine",
                "ten",
                "eleven",
                "twelve",
                "thirteen",
                "fourteen",
                "fifteen",
                "sixteen",
                "seventeen",
                "eighteen",
                "nineteen",
        };

        @Override
        public final String convert(String number2) {
            StringBuilder builder = new StringBuilder();
            int number = Integer.valueOf(number2.length() > 3 ? number2.substring(number2.length() - 3) : number2, 10);
            int rest2 = number % 100;
            int index = -1;
            // 0 gives index -1 and an empty result. 1–9 map to indexes 0–8 and 10–19 to 9–18, so
            // 13 gives index 12, 'thirteen'. Values 20 and up keep index -1 and also give an empty
            // string.
            if (rest2 < 10) {
                index = ((rest2) % 10) - 1;
            } else if (rest2 < 20) {
                index += rest2;
            }
            if (index != -1 && index < UNIT_WORDS.length) {
                builder.append(UNIT_WORDS[index]);
            }
            return builder.toString();
        }
    }

    /**
     * A power of ten with its short-scale and long-scale names.
     */
    public final static class ScaleEntry {
        // log 10
        public int exponent;
        /**
         * Index 0 holds the short-scale name and index 1 the long-scale name.
         */
        public String[] names;

        public ScaleEntry(int exponent, String[] names) {
            this.exponent = exponent;
            this.names = names;
        }
    }
}
