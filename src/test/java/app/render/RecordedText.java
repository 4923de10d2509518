package app.render;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import items.DrawOperation;
import items.TextItem;

/**
 * Test shadow: when a card exports, keeps the texts its addText calls recorded, then exports as
 * usual. Needs {@code @Config(shadows = RecordedText.class, instrumentedPackages = "app.render")}.
 */
@Implements(value = PdfCardDrawer.class, isInAndroidSdk = false)
public class RecordedText {
    /** Texts recorded by the cards exported since the last {@link #clear()}. */
    public static final List<String> texts = new ArrayList<>();

    @RealObject
    private PdfCardDrawer card;

    public static void clear() {
        texts.clear();
    }

    /** True when the bitmap holds more than one colour: something was drawn on it. */
    public static boolean notBlank(Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 3) {
            for (int x = 0; x < bitmap.getWidth(); x += 3) {
                if (bitmap.getPixel(x, y) != first) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many times part stands in the recorded texts, whatever their case and line breaks. */
    public static int count(String part) {
        String text = joined().replaceAll("\\s+", " ").toUpperCase();
        return text.split(Pattern.quote(part.toUpperCase()), -1).length - 1;
    }

    /**
     * Misreadings in the recorded texts, each named after the template number: "th" after 21, 22 or
     * 23, which take st, nd and rd; a text that starts or ends with "&", as when a name is left out.
     */
    public static List<String> misreadings(int number) {
        List<String> found = new ArrayList<>();
        String text = joined().replaceAll("\\s+", " ").toUpperCase();
        if (Pattern.compile("\\b2[123] ?TH\\b").matcher(text).find()) {
            found.add(number + ": a wrong ordinal in " + text);
        }
        for (String line : texts) {
            if (line.trim().startsWith("&") || line.trim().endsWith("&")) {
                found.add(number + ": a lone \"&\" in " + text);
            }
        }
        return found;
    }

    /** All recorded texts joined by new lines. */
    public static String joined() {
        return String.join("\n", texts);
    }

    @Implementation
    protected void exportPdf(String eventName) {
        for (DrawOperation op : card.operations) {
            if (op.item instanceof TextItem) {
                texts.add(((TextItem) op.item).text);
            }
        }
        reflector(CardReflector.class, card).exportPdf(eventName);
    }

    @ForType(PdfCardDrawer.class)
    interface CardReflector {
        @Direct
        void exportPdf(String eventName);
    }
}
