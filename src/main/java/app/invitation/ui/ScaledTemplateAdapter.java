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
 * Adapter for a category's full template list — each cell is
 * 50% of the screen width × 37% of the screen height. The bigger version of
 * {@link TemplateAdapter2}.
 */
public final class ScaledTemplateAdapter extends RecyclerView.d_2 {

    public final Context context;
    /** Template numbers to render — same role as in {@link TemplateAdapter2}. */
    public final ArrayList<Integer> templateNumbers;
    /** Pixel screen width. */
    public final int screenWidth;
    /** Pixel screen height — used to size each cell and thumbnail. */
    public final int screenHeight;
    /** Host Activity — forwarded to {@link BitmapLoadTask}. */
    public final Activity activity;
    /** Active category — read by the click listener and forwarded to {@link BitmapLoadTask}. */
    public String category;
    /** Render callback forwarded to {@link BitmapLoadTask}. */
    public final RenderRequest callback;
    /** Shared bitmap cache. */
    public final BitmapCache imageCache;

    /**
     * @param context         host Context for creating cells
     * @param activity        forwarded to {@link BitmapLoadTask}
     * @param templateNumbers numbers 1..N (drives position → template)
     * @param screenWidth     pixel screen width (used for cell sizing)
     * @param screenHeight    pixel screen height (used for cell sizing)
     * @param callback        {@link RenderRequest} callback
     * @param category        active category — drives click routing
     */
    public ScaledTemplateAdapter(Context context, Activity activity, ArrayList templateNumbers, int screenWidth, int screenHeight,
                                 RenderRequest callback, String category) {
        this.context = context;
        this.activity = activity;
        // The raw ArrayList parameter is not type-checked; an element that is not an Integer fails
        // only when it is read as one.
        this.templateNumbers = templateNumbers;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.category = category;
        this.callback = callback;
        imageCache = BitmapCache.getInstance();
        imageCache.initCache();
    }

    /** @return number of templates for this category. */
    @Override
    public int a() {
        return templateNumbers.size();
    }

    // ────────── Cell construction ──────────

    /**
     * Builds a 50%-width × 37%-height grey cell: thumbnail child
     * (45% × 30% of the screen) + label child centered beneath.
     */
    @Override
    public RecyclerView.z_2 e(ViewGroup parent) {
        LinearLayout root = new LinearLayout(context);
        // Sizes scale from the screen: 1080×2000 gives a 540×740 cell and a 486×600 thumbnail.
        root.setLayoutParams(new LinearLayout.LayoutParams((screenWidth * 50) / 100, (screenHeight * 37) / 100));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#d6d6d6"));

        ImageView thumbnail = new ImageView(context);
        // Thumbnail takes 30% of screen height, leaving about 7% of it in the cell for the label
        // and its padding.
        thumbnail.setLayoutParams(new RelativeLayout.LayoutParams((screenWidth * 45) / 100, ((screenHeight * 30) / 100)));
        root.addView(thumbnail);

        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams((screenWidth * 45) / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.CENTER);

        label.setPadding(0, 5, 0, 0);
        AppUtils.styleLabel(label, Typeface.NORMAL, 12, "000000", null, Gravity.NO_GRAVITY);
        root.addView(label);

        return new ScaledTemplateViewHolder(root);
    }

    // ────────── Bind ──────────

    /**
     * Cache lookup → load or use cached bitmap → set label text → wire up
     * the click listener. Cache key is {@code "<n>_Template<category>"}, as in
     * {@link TemplateAdapter2}.
     */
    @Override
    public void d(RecyclerView.z_2 viewHolder, int position) {
        ScaledTemplateViewHolder holder = (ScaledTemplateViewHolder) viewHolder;
        int pos = holder.e();
        if (templateNumbers == null || pos < 0 || pos >= templateNumbers.size()) return;

        // The category is in the key, so a render of another category that lands late in the
        // shared cache is never shown here; BitmapLoadTask reads the number before the "_".
        String cacheKey = String.valueOf(templateNumbers.get(pos)) + "_Template" + category;
        Bitmap cached = imageCache.get(cacheKey);
        if (cached == null) {
            // Not cached yet: let BitmapLoadTask fill holder.thumbnailView.
            new BitmapLoadTask(this, context, activity, callback, holder.thumbnailView, category).execute(cacheKey);
        } else {
            holder.thumbnailView.setImageBitmap(cached);
        }

        holder.labelView.setText(context.getResources().getString(R.string.template) + " " + templateNumbers.get(pos));
        // GRID mode makes TemplateClickListener cast its adapter back to ScaledTemplateAdapter.
        holder.b.setOnClickListener(new TemplateClickListener(this, pos, TemplateClickListener.TEMPLATE_CLICK_LISTENER_GRID));
    }

    /**
     * Inner view-holder — pre-resolves the thumbnail ImageView + label TextView
     * from the cell's children.
     */
   public final class ScaledTemplateViewHolder extends RecyclerView.z_2 {
        /**
         * Non-static inner class, so each holder keeps a reference to its adapter instance.
         */
        public ImageView thumbnailView;
        public TextView labelView;

        /** Wires up child refs from the row LinearLayout — 0=ImageView thumbnail, 1=TextView label. */
        public ScaledTemplateViewHolder(LinearLayout v) {
            super(v);
            // Indices follow the order views are added in e: thumbnail first, label second.
            thumbnailView = (ImageView) v.getChildAt(0);
            labelView = (TextView) v.getChildAt(1);
        }
    }
}
