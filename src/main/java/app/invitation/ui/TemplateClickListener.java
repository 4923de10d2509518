package app.invitation.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.invitationcard.invitationmaker.R;

import app.geometry.BabyShowerTemplate;
import app.geometry.BirthdayTemplate;
import app.geometry.CardPreviewScreen;
import app.geometry.DinnerPartyPreview;
import app.geometry.EngagementPreview;
import app.geometry.HouseWarmingPage;
import app.geometry.InvitationTemplateView;
import app.geometry.NewYearPartyPage;
import app.geometry.PartyPage;
import app.geometry.WeddingPage;
import app.text.AppUtils;
import app.text.PrefsManager;

import java.util.Objects;

/**
 * Click listener for a template thumbnail cell.
 *
 * <p>On click: stores the chosen template number in
 * {@link PrefsManager} and pushes the corresponding "preview" screen view via
 * {@link AppUtils#showView}.</p>
 *
 * <p>One listener class serves two adapters, selected by a
 * {@code mode} int:</p>
 * <ul>
 *   <li>{@link #TEMPLATE_CLICK_LISTENER_NORMAL} (0) — {@link TemplateAdapter2}.</li>
 *   <li>{@link #TEMPLATE_CLICK_LISTENER_GRID}   (1) — {@link ScaledTemplateAdapter}; any other mode is treated the same way.</li>
 * </ul>
 */
public final class TemplateClickListener implements View.OnClickListener {

    /**
     * Must be the adapter type that matches mode, or the cast in the handler throws
     * ClassCastException.
     */
    public final RecyclerView.d_2 adapter;
    /**
     * Captured when the cell was bound; if the list changes without a rebind, this index can point
     * at another template or fall outside the list.
     */
    public final int position;
    public final int mode;

    /** Listener mode for {@link TemplateAdapter2}. Routes to {@link #handleNormal}. */
    public static final int TEMPLATE_CLICK_LISTENER_NORMAL = 0;
    /** Listener mode for {@link ScaledTemplateAdapter}. Routes to {@link #handleGrid}. */
    public static final int TEMPLATE_CLICK_LISTENER_GRID = 1;

    /**
     * @param adapter  the parent {@link TemplateAdapter2} or {@link ScaledTemplateAdapter}
     * @param position bind-time adapter position of the clicked template cell
     * @param mode     {@link #TEMPLATE_CLICK_LISTENER_NORMAL} or {@link #TEMPLATE_CLICK_LISTENER_GRID}
     */
    public TemplateClickListener(RecyclerView.d_2 adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    /** Dispatches to {@link #handleNormal} for mode 0 and to {@link #handleGrid} otherwise. */
    @Override
    public void onClick(View v) {
        // Only 0 takes the normal path; 1 and every other value cast the adapter to
        // ScaledTemplateAdapter.
        switch (mode) {
            case TEMPLATE_CLICK_LISTENER_NORMAL:
                handleNormal();
                break;
            default:
                handleGrid();
                break;
        }
    }

    /**
     * Click handler for {@link ScaledTemplateAdapter} cells — saves the selected
     * template number to {@link PrefsManager}, then builds the preview screen
     * for the adapter's category and shows it via {@link AppUtils#showView}.
     */
    private void handleGrid() {
        // Throws ClassCastException for any other adapter type; requireNonNull then rejects a null
        // adapter.
        ScaledTemplateAdapter tempAdapter = (ScaledTemplateAdapter) adapter;
        Objects.requireNonNull(tempAdapter);
        PrefsManager prefs = PrefsManager.getInstance2();
        int templateNumber = tempAdapter.templateNumbers.get(position).intValue();
        // The template number is saved before the category is checked, so an unknown category
        // still stores it but shows no screen.
        prefs.ensureEditor();
        prefs.editor.putInt(prefs.context.getString(R.string.pref_template_number), templateNumber);
        prefs.commit();

        RelativeLayout view = null;
        String tag = null;
        //noinspection DataFlowIssue
        switch (tempAdapter.category) {
            case "Anniversary":
                view = new CardPreviewScreen().buildPreview();
                tag = "ANNIVERSARY_PREVIEW_VIEW";
                break;
            case "Baby Shower":
                view = new BabyShowerTemplate().buildLayout();
                tag = "BABY_SHOWER_PREVIEW_VIEW";
                break;
            case "Birthday":
                view = new BirthdayTemplate().buildLayout();
                tag = "BIRTHDAY_PREVIEW_VIEW";
                break;
            case "Dinner Party":
                view = new DinnerPartyPreview().buildPreview();
                tag = "DINNER_PREVIEW_VIEW";
                break;
            case "Engagement":
                view = new EngagementPreview().buildPreview();
                tag = "ENGAGEMENT_PREVIEW_VIEW";
                break;
            case "Farewell Party":
                view = new InvitationTemplateView().buildPreviewLayout();
                tag = "FAREWELL_PREVIEW_VIEW";
                break;
            case "House Warming":
                view = new HouseWarmingPage().buildPage();
                // The tag passed to showView for this category is "VALENTINE_PREVIEW_VIEW";
                // anything that looks this screen up by tag must use that string.
                tag = "VALENTINE_PREVIEW_VIEW";
                break;
            case "New Year Party":
                view = new NewYearPartyPage().buildPage();
                tag = "NEW_YEAR_PREVIEW_VIEW";
                break;
            case "Party":
                view = new PartyPage().buildPage();
                tag = "PARTY_PREVIEW_VIEW";
                break;
            case "Wedding":
                view = new WeddingPage().buildPage();
                tag = "WEDDING_PREVIEW_VIEW";
                break;
            default:
                // Unknown category: nothing is shown, but the preference written above stays.
                return;
        }
        AppUtils.showView(view, tag);
    }

    /**
     * Click handler for {@link TemplateAdapter2} cells — same flow as
     * {@link #handleGrid} but with {@link #adapter} cast to
     * {@link TemplateAdapter2}.
     */
    private void handleNormal() {
        // Mirrors handleGrid; category cases and tags in both switches must be changed together.
        TemplateAdapter2 tempAdapter2 = (TemplateAdapter2) adapter;
        Objects.requireNonNull(tempAdapter2);
        PrefsManager prefs = PrefsManager.getInstance2();
        int templateNumber = tempAdapter2.templateNumbers.get(position).intValue();
        prefs.ensureEditor();
        prefs.editor.putInt(prefs.context.getString(R.string.pref_template_number), templateNumber);
        prefs.commit();

        RelativeLayout view = null;
        String tag = null;
        //noinspection DataFlowIssue
        switch (tempAdapter2.category) {
            case "Anniversary":
                view = new CardPreviewScreen().buildPreview();
                tag = "ANNIVERSARY_PREVIEW_VIEW";
                break;
            case "Baby Shower":
                view = new BabyShowerTemplate().buildLayout();
                tag = "BABY_SHOWER_PREVIEW_VIEW";
                break;
            case "Birthday":
                view = new BirthdayTemplate().buildLayout();
                tag = "BIRTHDAY_PREVIEW_VIEW";
                break;
            case "Dinner Party":
                view = new DinnerPartyPreview().buildPreview();
                tag = "DINNER_PREVIEW_VIEW";
                break;
            case "Engagement":
                view = new EngagementPreview().buildPreview();
                tag = "ENGAGEMENT_PREVIEW_VIEW";
                break;
            case "Farewell Party":
                view = new InvitationTemplateView().buildPreviewLayout();
                tag = "FAREWELL_PREVIEW_VIEW";
                break;
            case "House Warming":
                view = new HouseWarmingPage().buildPage();
                tag = "VALENTINE_PREVIEW_VIEW";
                break;
            case "New Year Party":
                view = new NewYearPartyPage().buildPage();
                tag = "NEW_YEAR_PREVIEW_VIEW";
                break;
            case "Party":
                view = new PartyPage().buildPage();
                tag = "PARTY_PREVIEW_VIEW";
                break;
            case "Wedding":
                view = new WeddingPage().buildPage();
                tag = "WEDDING_PREVIEW_VIEW";
                break;
            default:
                return;
        }
        AppUtils.showView(view, tag);
    }
}
