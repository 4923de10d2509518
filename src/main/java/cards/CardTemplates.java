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

    // Engagement (app.invitation6, EngagementTemplatesScreen numbers 1-16). Number 16 has no class
    // left (the package holds 15 renderers).
    public static Bitmap createEngagementBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        switch (templateNo) {
            case 1:
                return new app.invitation6.EngagementCard().createBitmap(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.invitation6.EngagementCard2().render(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.invitation6.EngagementCardRenderer().renderEngagementCard(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.invitation6.EngagementCardRenderer2().renderEngagement(context, activity, bitmapMode, saveToFile, request);
            case 5:
                return new app.invitation6.EngagementCardRenderer3().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.invitation6.EngagementInvitation().createEngagementBitmap(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.invitation6.EngagementInvitation2().render(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new app.invitation6.EngagementInvitation3().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.invitation6.EngagementInvitationView().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.invitation6.HonourInvitation().render(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.invitation6.InvitationTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new app.invitation6.WeddingInvitationRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new app.invitation6.SunburstTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.invitation6.DecorationRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.invitation6.BorderPage().render(context, activity, bitmapMode, saveToFile, request);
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
