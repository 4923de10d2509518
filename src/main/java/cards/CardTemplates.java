package cards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import template.RenderRequest;

/**
 * Template dispatcher for Engagement and Anniversary, the same contract as export.PdfExporter:
 * number N to one renderer class, for thumbnail, preview and download alike; null when unknown.
 */
public final class CardTemplates {
    private CardTemplates() {
    }

    // Engagement: cases are added by the Engagement helper.
    public static Bitmap createEngagementBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        switch (templateNo) {
            default:
                return null;
        }
    }

    // Anniversary: cases are added by the Anniversary helper.
    public static Bitmap createAnniversaryBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        switch (templateNo) {
            default:
                return null;
        }
    }
}
