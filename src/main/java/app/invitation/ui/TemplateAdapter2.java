package app.invitation.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.invitationcard.invitationmaker.R;

import app.text.AppUtils;
import app.text.BitmapCache;
import app.text.BitmapLoadTask;
import template.RenderRequest;

import java.util.ArrayList;

/**
 * Horizontal-list adapter for one category's templates — used inside each
 * category row built by {@link CategoryAdapter}.
 *
 * <p>Each cell is a grey card (106% × 136% of the base size) with a
 * thumbnail at top and the template name ({@code "Template N"}) below.
 * Thumbnails come from the {@link BitmapCache} singleton when present and
 * are otherwise loaded by a {@link BitmapLoadTask}.</p>
 *
 * <p>Tap → see {@link TemplateClickListener} mode
 * {@code TEMPLATE_CLICK_LISTENER_NORMAL}.</p>
 */
public final class TemplateAdapter2 extends RecyclerView.d_2 {

    public final Context context;
    public final Activity activity;
    /** Template numbers to render; position-indexed. */
    public final ArrayList<Integer> templateNumbers;
    /** Pixel screen width — used to scale row + thumbnail dimensions. */
    public final int screenWidth;
    /** Current category — part of the bitmap-cache key and read by the click listener. */
    public String category;
    /** Render callback forwarded to {@link BitmapLoadTask}. */
    public final RenderRequest callback;
    /** Shared bitmap cache — keys are {@code "<n>_Template<category>"}. */
    public final BitmapCache imageCache;

    /**
     * @param context         host Context for creating cells
     * @param activity        forwarded to {@link BitmapLoadTask}
     * @param templateNumbers list of template numbers to render in this row
     * @param screenWidth     pixel screen width for sizing the row
     * @param callback        render callback forwarded to BitmapLoadTask
     * @param category        category string (drives click routing + cache keys)
     */
    public TemplateAdapter2(Context context, Activity activity, ArrayList<Integer> templateNumbers, int screenWidth, RenderRequest callback, String category) {
        this.context = context;
        this.activity = activity;
        this.templateNumbers = templateNumbers;
        this.screenWidth = screenWidth;
        this.category = category;
        this.callback = callback;
        // Every instance uses the same singleton cache, and initCache is called again on each
        // construction.
        imageCache = BitmapCache.getInstance();
        imageCache.initCache();
    }

    /** @return number of templates in this adapter's row. */
    @Override
    public int a() {
        return templateNumbers.size();
    }

    // ────────── Cell construction ──────────

    /** Builds a 106%×136% grey card with a thumbnail child + template-name label. */
    @Override
    public RecyclerView.z_2 e(ViewGroup parent) {
        // Card sizes come from 38% of screenWidth: 1000 px gives size 380, a 402×516 card and a
        // 342×482 thumbnail (about 1:1.41).
        int size = (screenWidth * 38) / 100;
        LinearLayout root = new LinearLayout(context);

        LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams((size * 106) / 100, (size * 136) / 100);
        root.setLayoutParams(rootLp);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#d6d6d6"));

        ImageView thumbnail = new ImageView(context);
        // Thumbnail height is 141% of its width, giving a portrait shape.
        thumbnail.setLayoutParams(new RelativeLayout.LayoutParams((size * 90) / 100, ((size * 90) / 100) * 141 / 100));
        root.addView(thumbnail);

        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setPadding(0, 5, 0, 0);
        AppUtils.styleLabel(label, Typeface.NORMAL, 12, "000000", null, Gravity.NO_GRAVITY);

        root.addView(label);
        return new TemplateViewHolder(root);
    }

    // ────────── Bind ──────────

    /**
     * Loads (or fetches from cache) the thumbnail bitmap for this template,
     * sets the {@code "Template N"} label text, and wires up the click listener.
     * The cache key is {@code "<n>_Template<category>"}.
     */
    @Override
    public void d(RecyclerView.z_2 viewHolder, int position) {
        TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
        int pos = holder.e();
        if (templateNumbers == null || pos < 0 || pos >= templateNumbers.size()) return;

        // Key includes the category, so template 3 in "Birthday" is "3_TemplateBirthday" and the
        // same number in other categories is cached apart.
        String cacheKey = String.valueOf(templateNumbers.get(pos)) + "_Template" + category;
        Bitmap cached = imageCache.get(cacheKey);
        if (cached == null) {
            // Not cached yet: let BitmapLoadTask produce the thumbnail.
            new BitmapLoadTask(this, context, activity, callback, holder.thumbnailView, category).execute(cacheKey);
        } else {
            holder.thumbnailView.setImageBitmap(cached);
        }

        // Label is the "template" string resource, a space, then the number, e.g. "… 3".
        holder.labelView.setText(context.getResources().getString(R.string.template) + " " + templateNumbers.get(pos));
        // NORMAL mode makes TemplateClickListener cast its adapter back to TemplateAdapter2.
        holder.b.setOnClickListener(new TemplateClickListener(this, pos, TemplateClickListener.TEMPLATE_CLICK_LISTENER_NORMAL));
    }

    /**
     * Lightweight cell ref holder — pre-resolves the {@code thumbnailView}
     * (index 0) and {@code labelView} (index 1) of the card.
     */
    public static final class TemplateViewHolder extends RecyclerView.z_2 {
        public ImageView thumbnailView;
        public TextView labelView;

        /** Wires up child refs from the row LinearLayout — 0=ImageView thumbnail, 1=TextView label. */
        public TemplateViewHolder(LinearLayout v) {
            super(v);
            // Indices follow the order views are added in e: thumbnail first, label second.
            thumbnailView = (ImageView) v.getChildAt(0);
            labelView = (TextView) v.getChildAt(1);
        }
    }
}
