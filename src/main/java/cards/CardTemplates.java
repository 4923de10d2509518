/*
 * Maps a template number to a renderer for two card categories, Engagement and Anniversary, and
 * returns the Bitmap that renderer produces. Each static method switches on templateNo, builds a
 * new renderer object for the matching case and passes context, activity, bitmapMode, saveToFile
 * and request to it unchanged, so the renderer alone decides what those flags do. Nothing is kept
 * between calls: there is no cache, and every call creates a fresh renderer. Numbers with no
 * matching case, including zero and negatives, give null, so callers must check the result before
 * using it.
 */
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
    /**
     * The private constructor prevents instances; both entry points are static and need no object.
     */
    private CardTemplates() {
    }

    // Engagement (app.invitation6, EngagementTemplatesScreen numbers 1-16). Number 16 has no class
    // left (the package holds 15 renderers).
    public static Bitmap createEngagementBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The cases run from 1 to 15 with no gaps. For example, templateNo 3 constructs
        // EngagementCardRenderer and returns its renderEngagementCard result directly, with no
        // further processing here.
        switch (templateNo) {
            case 1:
                // The entry method's name differs from class to class (createBitmap, render,
                // renderInvitation and others), but every case passes the same five arguments in
                // the same order. A new case must follow that order so the flags reach the right
                // parameters.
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
            // Reached for 16, for 0, for negative numbers and for anything above 15. Returning
            // null instead of throwing leaves it to the caller to decide how an unknown number is
            // handled.
            default:
                return null;
        }
    }

    // Anniversary (app.anniversary, AnniversaryTemplateView numbers 1-20): 12 from the class name, 17 and 19
    // from their drawables.
    public static Bitmap createAnniversaryBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The cases run from 1 to 20 with no gaps, so every number in that range calls a renderer,
        // and only numbers outside it reach the default case.
        switch (templateNo) {
            case 1:
                return new app.anniversary.AnniversaryCard().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 2:
                // Case 2 maps to AnniversaryCard3, while case 16 maps to AnniversaryCard2. The
                // numeral in a class name therefore does not match its template number, and only
                // these case labels fix which class draws which template.
                return new app.anniversary.AnniversaryCard3().createCard(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.anniversary.AnniversaryCard4().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.anniversary.AnniversaryCardRenderer().buildAnniversaryCard(context, activity, bitmapMode, saveToFile, request);
            case 5:
                return new app.anniversary.AnniversaryCardRenderer2().render(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.anniversary.AnniversaryCelebrationTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.anniversary.AnniversaryInvitationTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new app.anniversary.AnniversaryRadiateTemplate().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.anniversary.AnniversaryTemplate().renderAnniversary(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.anniversary.InvitationCardRenderer().buildInvitationCard(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.anniversary.SaveTheDateTemplate().renderSaveTheDate(context, activity, bitmapMode, saveToFile, request);
            case 12:
                // Case 12 calls buildInvitation, a method name also used by case 8 on a different
                // class. A matching method name says nothing about which case a class belongs to.
                return new app.anniversary.AnniversaryTemplate12().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new app.anniversary.WeddingInvitationPage().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.anniversary.CelebrationPage().render(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.anniversary.AnniversaryPage().render(context, activity, bitmapMode, saveToFile, request);
            case 16:
                return new app.anniversary.AnniversaryCard2().render(context, activity, bitmapMode, saveToFile, request);
            case 17:
                return new app.anniversary.AnniversarySaveDateTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 18:
                return new app.anniversary.AnniversaryJoinUsTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 19:
                return new app.anniversary.AnniversaryJoinForTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 20:
                return new app.anniversary.AnniversaryOrnateTemplate().render(context, activity, bitmapMode, saveToFile, request);
            // Reached for 0, for negative numbers and for 21 and above. As in the Engagement
            // method, the caller receives null rather than an exception.
            default:
                return null;
        }
    }
}
