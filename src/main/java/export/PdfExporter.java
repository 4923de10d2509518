/*
 * Turns a category plus a template number into one renderer call and returns that call's Bitmap as
 * is. Each of the eight create methods switches on `templateNo`, builds a fresh renderer with
 * `new` and forwards `context`, `activity`, `bitmapMode`, `saveToFile` and `request` unchanged and
 * in the same order. `templateNo` itself is used only for the choice and is never passed on. The
 * class holds no fields, so calls share no state here. Any number without a case falls to default
 * and gives null, which callers have to check for.
 */
package export;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import template.RenderRequest;

/**
 * The template dispatcher: for each category, template number N is drawn by one renderer class,
 * the same for the thumbnail (bitmapMode true: page 1 comes back as the bitmap), the preview
 * (both false: pages go to cache.BitmapCache.pageBitmaps) and the download (saveToFile true: a PDF
 * under filesDir/mypdf). An unknown number gives null.
 */
public final class PdfExporter {
    /**
     * The private constructor blocks instantiation; everything is reached through the static
     * methods.
     */
    private PdfExporter() {
    }

    /**
     * The app's hidden strings (links, package name) pass through here. Nothing decodes them: the
     * text comes back as given.
     */
    public static String decode(String text) {
        // Hands back the very reference it receives, with no copy; a null argument comes back as
        // null.
        return text;
    }

    // Birthday (app.invitation4, BirthdayTemplateView numbers 1-20). Number 16 has no class left.
    public static Bitmap createBirthdayBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // No range check comes before the switch: 0, negative numbers and anything above 20 all
        // land in default. For example, templateNo 5 runs `new
        // app.invitation4.BirthdayInvitationSeaside().createBitmap(...)`.
        switch (templateNo) {
            case 1:
                // Every case constructs a new renderer per call, so calling twice with the same
                // number builds two separate objects and nothing carries over between renders on
                // this side.
                return new app.invitation4.BirthdayCard().render(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.invitation4.BirthdayCardRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.invitation4.BirthdayGreetingCard().render(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.invitation4.BirthdayInvitationRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 5:
                // The entry method name differs from class to class (render, createBitmap,
                // createBirthdayBitmap, buildCard and so on) even though the five arguments are
                // identical. A new case must call whatever method its class declares.
                return new app.invitation4.BirthdayInvitationSeaside().createBitmap(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.invitation4.BirthdayInvitePage().createBirthdayBitmap(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.invitation4.BirthdayMinionsInvitation().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new app.invitation4.CelebrationInviteCard().render(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.invitation4.InvitationRenderer().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            // Classes are written with full package names because simple names such as
            // InvitationPage, InvitationRenderer and ConfettiBackground repeat across the packages
            // used in this file. Importing one would make the others ambiguous.
            case 10:
                return new app.invitation4.InvitationView().createCard(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.invitation4.PatternPage().render(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new app.invitation4.RsvpFramePage().createInvitationBitmap(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new app.invitation4.InvitationPage().render(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.invitation4.ConfettiBackground().render(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.invitation4.BirthdayInvitationFormal().createBitmap(context, activity, bitmapMode, saveToFile, request);
            // The cases jump from 15 to 17, so templateNo 16 reaches default and returns null just
            // as 21 would.
            case 17:
                return new app.invitation4.BirthdayInvitationScript().createBitmap(context, activity, bitmapMode, saveToFile, request);
            case 18:
                return new app.invitation4.BirthdayInvitation18().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 19:
                return new app.invitation4.BirthdayInvitation19().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 20:
                return new app.invitation4.BirthdayInvitation().render(context, activity, bitmapMode, saveToFile, request);
            // Null here means the number has no case in this category; the switch has no other
            // null path of its own.
            default:
                return null;
        }
    }

    // Wedding (package invitation, numbers 1-16; 11-15 fixed by the class names).
    public static Bitmap createWeddingBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // Wedding numbers run 1 to 16 with no gaps, so only values outside that range give null.
        switch (templateNo) {
            case 1:
                return new invitation.CeremonyTemplate().buildWeddingInvitation(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new invitation.ClassicWeddingTemplate().buildPage(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new invitation.ElegantWeddingTemplate().buildPage(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new invitation.FloralInvitation().renderWedding(context, activity, bitmapMode, saveToFile, request);
            case 5:
                // This is invitation.InvitationPage, distinct from the classes of the same simple
                // name in app.invitation4, app.invitation and app.invite that the other methods
                // call.
                return new invitation.InvitationPage().render(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new invitation.InvitationRenderer().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new invitation.InvitationRenderer2().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new invitation.InvitationTemplate().buildCoupleInvitation(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new invitation.SaveDateCard().renderSaveDate(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new invitation.WeddingCardPainter().createCard(context, activity, bitmapMode, saveToFile, request);
            case 11:
                // Cases 11 to 15 each call drawInvitation on a class whose numeric suffix equals
                // the case number; for example, templateNo 13 builds WeddingInvitation13.
                return new invitation.WeddingInvitation11().drawInvitation(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new invitation.WeddingInvitation12().drawInvitation(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new invitation.WeddingInvitation13().drawInvitation(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new invitation.WeddingInvitation14().drawInvitation(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new invitation.WeddingInvitation15().drawInvitation(context, activity, bitmapMode, saveToFile, request);
            case 16:
                return new invitation.WeddingInvitationCard().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            // Covers 0, negatives and anything from 17 upward.
            default:
                return null;
        }
    }

    // Party (app.invitation, PartyTemplatesScreen numbers 1-20).
    public static Bitmap createPartyBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // Party covers 1 to 20 without gaps; every renderer comes from app.invitation.
        switch (templateNo) {
            case 1:
                return new app.invitation.ChristmasCardDrawer().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.invitation.DancePartyPoster().buildPoster(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.invitation.DiagonalPartyTemplate().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.invitation.FatherDayPoster().buildPoster(context, activity, bitmapMode, saveToFile, request);
            case 5:
                return new app.invitation.FathersDayCard().render(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.invitation.GridPartyTemplate().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.invitation.InvitationCard().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 8:
                // Cases 8 and 9 use InvitationPage and InvitationPage2, two separate classes with
                // different entry methods (createInvitation versus createSimpleLinenDesign), not
                // one class called two ways.
                return new app.invitation.InvitationPage().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.invitation.InvitationPage2().createSimpleLinenDesign(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.invitation.InvitationPoster().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.invitation.InvitePage().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new app.invitation.PartyFlyer().createFlyer(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new app.invitation.PartyInvitation().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.invitation.PartyInvitationCard().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.invitation.PartyPosterRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 16:
                return new app.invitation.PicnicPartyTemplate().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 17:
                // app.invitation.PosterRenderer shares its simple name with the PosterRenderer
                // classes in app.invite, app.invitation5 and app.farewell below. The package
                // prefix decides which one runs.
                return new app.invitation.PosterRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 18:
                return new app.invitation.LogoDrawer().render(context, activity, bitmapMode, saveToFile, request);
            case 19:
                return new app.invitation.DecorationPage().render(context, activity, bitmapMode, saveToFile, request);
            case 20:
                return new app.invitation.CornerOrnamentPage().render(context, activity, bitmapMode, saveToFile, request);
            // Reached for any number outside 1 to 20.
            default:
                return null;
        }
    }

    // New Year Party (app.invite, NewYearTemplatesScreen numbers 1-18).
    public static Bitmap createNewYearPartyBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // New Year stops at 18: numbers 19 and 20, which the party and dinner methods accept, give
        // null here.
        switch (templateNo) {
            case 1:
                return new app.invite.ClockCardRenderer().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.invite.DrinkDealPage().createPartyBitmap(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.invite.InvitationPage().createInvitationBitmap(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.invite.InvitationPoster().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 5:
                return new app.invite.InvitationRenderer().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.invite.NewYearCard().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.invite.NewYearCard2().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new app.invite.NewYearCardRenderer().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.invite.NewYearPartyCard().createInvitationBitmap(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.invite.NewYearPoster().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.invite.NewYearPosterRenderer().createPosterBitmap(context, activity, bitmapMode, saveToFile, request);
            case 12:
                // This is app.invite.PosterRenderer; it is not the app.invitation class of case 17
                // in the party method.
                return new app.invite.PosterRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new app.invite.RibbonInviteCard().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.invite.ToastInviteCard().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 15:
                // app.invite.ScenePainter is a different class from app.farewell.ScenePainter in
                // the farewell method, though both are entered through render.
                return new app.invite.ScenePainter().render(context, activity, bitmapMode, saveToFile, request);
            case 16:
                return new app.invite.PageOrnamentPainter().render(context, activity, bitmapMode, saveToFile, request);
            case 17:
                return new app.invite.OrnamentPage().render(context, activity, bitmapMode, saveToFile, request);
            case 18:
                return new app.invite.CertificatePage().render(context, activity, bitmapMode, saveToFile, request);
            // Also reached for 0 and negative numbers.
            default:
                return null;
        }
    }

    // Baby Shower (app.invitation3, BabyShowerTemplateView numbers 1-18).
    public static Bitmap createBabyShowerBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // Baby Shower covers 1 to 18 with no gaps; every renderer comes from app.invitation3.
        switch (templateNo) {
            case 1:
                return new app.invitation3.BabyShowerCard().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.invitation3.BabyShowerCardRenderer().createCard(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.invitation3.BabyShowerInvitation().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.invitation3.BabyShowerInvitation2().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 5:
                return new app.invitation3.BabyShowerInvitation3().render(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.invitation3.BabyShowerInvitation4().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.invitation3.BabyShowerInvitationView().createInvitationBitmap(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new app.invitation3.BabyShowerInvitePage().render(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.invitation3.BabyShowerPage().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.invitation3.BabyShowerTemplate().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 11:
                // DetailsScreen7 is used here as a renderer like the others; the switch treats it
                // no differently from any other case.
                return new app.invitation3.DetailsScreen7().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new app.invitation3.InvitationCard().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new app.invitation3.InvitationPoster().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.invitation3.FlowerPage().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.invitation3.InvitationRenderer().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 16:
                // The full name is required: the details package also declares an
                // EngagementDetailsScreen (a form), and app.invitation3.EngagementDetailsScreen is
                // the renderer called here.
                return new app.invitation3.EngagementDetailsScreen().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 17:
                return new app.invitation3.ConfettiPage().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 18:
                // app.invitation3.ConfettiBackground is entered through createInvitation, whereas
                // the app.invitation4 class of the same name in the birthday method is entered
                // through render.
                return new app.invitation3.ConfettiBackground().createInvitation(context, activity, bitmapMode, saveToFile, request);
            default:
                // Any number from 19 upward, as well as 0, ends here.
                return null;
        }
    }

    // Dinner Party (app.invitation5, DinnerPartyTemplateView numbers 1-20).
    public static Bitmap createDinnerPartyBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // Dinner Party covers 1 to 20 with no gaps; every renderer comes from app.invitation5.
        switch (templateNo) {
            case 1:
                return new app.invitation5.BbqPartyFlyer().renderFlyer(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.invitation5.DinnerInvitation().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.invitation5.DinnerInvitePage().renderInvite(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.invitation5.DinnerMenuPage().renderMenu(context, activity, bitmapMode, saveToFile, request);
            case 5:
                return new app.invitation5.DinnerNightCard().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.invitation5.DinnerPartyCard().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.invitation5.DinnerPartyHeartTemplate().buildPartyInvite(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new app.invitation5.DinnerPartyPoster().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 9:
                // DinnerPartyPoster and DinnerPartyPoster2 are separate classes that both expose
                // createPoster; the case number alone picks which one runs.
                return new app.invitation5.DinnerPartyPoster2().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.invitation5.DinnerPartyStripesTemplate().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.invitation5.InvitationCanvas().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new app.invitation5.InvitationCard().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 13:
                // InvitationCard2 is entered through buildInvitation but InvitationCard3 in the
                // next case through createInvitation, so copying a neighbouring case is not enough
                // when adding one.
                return new app.invitation5.InvitationCard2().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.invitation5.InvitationCard3().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.invitation5.InvitationPoster().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 16:
                return new app.invitation5.InvitationRenderer().createBitmap(context, activity, bitmapMode, saveToFile, request);
            case 17:
                return new app.invitation5.InvitationRenderer2().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 18:
                return new app.invitation5.PosterRenderer().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 19:
                return new app.invitation5.PatternPoster().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 20:
                return new app.invitation5.LetterArtwork().createPoster(context, activity, bitmapMode, saveToFile, request);
            // Reached for any number outside 1 to 20.
            default:
                return null;
        }
    }

    // Farewell Party (app.farewell, FarewellTemplatesScreen numbers 1-20).
    public static Bitmap createFarewellPartyBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // Farewell Party covers 1 to 20 with no gaps; every renderer comes from app.farewell.
        switch (templateNo) {
            case 1:
                return new app.farewell.FarewellBackCard().createBackCard(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.farewell.FarewellCard().createCard(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.farewell.FarewellCard2().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.farewell.FarewellCard3().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 5:
                return new app.farewell.FarewellCard4().createCard(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.farewell.FarewellCard5().render(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.farewell.FarewellCard6().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 8:
                // FarewellCard through FarewellCard7 fill cases 2 to 8. The numeric suffix is one
                // less than the case number (FarewellCard4 is case 5), so the suffix cannot be
                // read as the template number.
                return new app.farewell.FarewellCard7().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.farewell.FarewellDinnerPoster().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.farewell.FarewellPartyCard().createFarewellCard(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.farewell.FarewellPartyTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new app.farewell.GoingAwayTemplate().render(context, activity, bitmapMode, saveToFile, request);
            case 13:
                return new app.farewell.InvitationCard().render(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.farewell.InvitationCardRenderer().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.farewell.RetirementCard().createInviteCard(context, activity, bitmapMode, saveToFile, request);
            case 16:
                return new app.farewell.RetirementPartyPoster().createPoster(context, activity, bitmapMode, saveToFile, request);
            case 17:
                return new app.farewell.StripedFrame().createCard(context, activity, bitmapMode, saveToFile, request);
            case 18:
                // app.farewell.ScenePainter, separate from the app.invite class of the same name
                // in the New Year method.
                return new app.farewell.ScenePainter().render(context, activity, bitmapMode, saveToFile, request);
            case 19:
                return new app.farewell.PosterRenderer().render(context, activity, bitmapMode, saveToFile, request);
            case 20:
                return new app.farewell.InvitationRenderer().render(context, activity, bitmapMode, saveToFile, request);
            // Reached for any number outside 1 to 20.
            default:
                return null;
        }
    }

    // House Warming (app.invitation7, HouseWarmingTemplatesScreen numbers 1-18).
    public static Bitmap createHouseWarmingBitmap(Context context, Activity activity, int templateNo, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // House Warming covers 1 to 18 with no gaps; every renderer comes from app.invitation7.
        switch (templateNo) {
            case 1:
                return new app.invitation7.HomeSweetHomeCard().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 2:
                return new app.invitation7.HouseWarmingMovedCard().createCard(context, activity, bitmapMode, saveToFile, request);
            case 3:
                return new app.invitation7.HouseWarmingInviteCard().buildCard(context, activity, bitmapMode, saveToFile, request);
            case 4:
                return new app.invitation7.HouseWarmingPage().createCard(context, activity, bitmapMode, saveToFile, request);
            case 5:
                // Entry names vary within this method as well: render here, createCard, buildCard,
                // renderInvitation and others in nearby cases.
                return new app.invitation7.HouseWarmingPoster().render(context, activity, bitmapMode, saveToFile, request);
            case 6:
                return new app.invitation7.HousewarmingCard().createCard(context, activity, bitmapMode, saveToFile, request);
            case 7:
                return new app.invitation7.HousewarmingCard2().render(context, activity, bitmapMode, saveToFile, request);
            case 8:
                return new app.invitation7.HousewarmingCard3().render(context, activity, bitmapMode, saveToFile, request);
            case 9:
                return new app.invitation7.HousewarmingInvitation().renderInvitation(context, activity, bitmapMode, saveToFile, request);
            case 10:
                return new app.invitation7.HousewarmingInvitation2().buildInvitation(context, activity, bitmapMode, saveToFile, request);
            case 11:
                return new app.invitation7.HousewarmingInvite().createInvite(context, activity, bitmapMode, saveToFile, request);
            case 12:
                return new app.invitation7.InvitationCardRenderer().renderCard(context, activity, bitmapMode, saveToFile, request);
            case 13:
                // app.invitation7.InvitationRenderer is entered through createBitmap; the
                // InvitationRenderer classes in other packages use renderInvitation,
                // buildInvitation or render instead.
                return new app.invitation7.InvitationRenderer().createBitmap(context, activity, bitmapMode, saveToFile, request);
            case 14:
                return new app.invitation7.InviteRenderer().createInvitation(context, activity, bitmapMode, saveToFile, request);
            case 15:
                return new app.invitation7.FramePage().createCard(context, activity, bitmapMode, saveToFile, request);
            case 16:
                return new app.invitation7.FrameDecorations().createCard(context, activity, bitmapMode, saveToFile, request);
            case 17:
                return new app.invitation7.ChevronPage().createCard(context, activity, bitmapMode, saveToFile, request);
            case 18:
                return new app.invitation7.BannerPage().createCard(context, activity, bitmapMode, saveToFile, request);
            // Numbers 19 and above, 0 and negatives all end here with null.
            default:
                return null;
        }
    }
}
