package app.invitation.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.invitationcard.invitationmaker.R;

import e3.PdfListFragment;
import app.text.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * RecyclerView adapter that renders one row per saved file.
 *
 * <p>Each row shows the file's name, last-modified date, size, and an
 * icon (PDF or JPG). Clicks on the row are handled by
 * {@link PdfOpenClickListener}; clicks on the trailing menu icon are
 * handled by {@link PdfPopupMenuOpener}.</p>
 *
 * <p>This adapter doesn't own the directory listing; it just renders
 * whatever's handed to the constructor or to {@link #setFiles}.</p>
 */
public final class SavedFileAdapter extends RecyclerView.d_2 {

    /**
     * Rows are built with new views from this Context on every call to e, not inflated from XML.
     */
    public final Context context;
    public final Activity activity;
    /** Colour (hex, without '#') of the file-name text. */
    public final String title;
    public final int screenHeight;
    /** Currently bound list of files. Updated via {@link #setFiles(File[])}. */
    public File[] files;
    /** Passed in by the host; not read by this adapter. */
    public final int mode;

    /**
     * @param context      host Context for creating views
     * @param activity     host activity
     * @param mode         value kept for the host; not read here
     * @param screenHeight pixel size used to scale the row
     * @param title        colour (hex, without '#') of the file-name text
     * @param files        initial file list; may be null
     */
    public SavedFileAdapter(Context context, Activity activity, int mode, int screenHeight, String title, File[] files) {
        this.context = context;
        this.activity = activity;
        this.mode = mode;
        this.screenHeight = screenHeight;
        this.title = title;
        this.files = files;
    }

    /** @return number of files in the current list, or 0 when null. */
    @Override
    public int a() {
        return (files != null) ? files.length : 0;
    }

    // ────────── Cell construction ──────────

    /** Builds one row in code:  icon │ name + meta │ menu icon. */
    @Override
    public RecyclerView.z_2 e(ViewGroup parent) {
        // Sizes scale from screenHeight with integer division: 2000 px gives rowH 160, rowMarginV
        // 16 and padding 24.
        int rowH        = (screenHeight * 8) / 100;           // row height
        int rowMarginV  = (rowH * 10) / 100;                  // vertical gap between rows
        int padding     = (rowH * 15) / 100;                  // padding inside row

        LinearLayout root = new LinearLayout(context);
        ViewGroup.MarginLayoutParams rootLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowH);
        rootLp.setMargins(0, rowMarginV, 0, rowMarginV);
        root.setLayoutParams(rootLp);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // Colours use the same hex-without-'#' form as the title field.
        AppUtils.setRoundedBackground(root, "ffffff", "000000", 20);
        // Icon and menu have fixed widths, so the weight-1 text column takes all the width left
        // between them.
        root.setWeightSum(1f);

        ImageView icon = new ImageView(context);            // child[0]: thumbnail
        icon.setLayoutParams(new LinearLayout.LayoutParams(rowH, rowH));
        icon.setPadding(padding, padding, padding, padding);
        icon.setImageResource(R.drawable.pdf_image);
        // Child order is a contract: SavedFileViewHolder reads children 0, 1 and 2 by index, so
        // moving a view here breaks its casts.
        root.addView(icon, 0);

        LinearLayout textCol = new LinearLayout(context);   // child[1]: vertical text column
        // Width 0 plus weight 1 lets the column stretch; with rowH 160 the icon takes 160 px and
        // the menu 120 px.
        textCol.setLayoutParams(new LinearLayout.LayoutParams(0, rowH, 1f));
        textCol.setBackgroundColor(Color.TRANSPARENT);
        textCol.setOrientation(LinearLayout.VERTICAL);
        root.addView(textCol, 1);

        TextView nameText = new TextView(context);          // [text][0]: filename
        // Name and meta each get half the row height, e.g. 80 of 160 px.
        nameText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowH / 2));
        nameText.setGravity(Gravity.BOTTOM);
        AppUtils.styleLabel(nameText, Typeface.NORMAL, 16, title, null, 1);
        textCol.addView(nameText, 0);

        TextView metaText = new TextView(context);          // [text][1]: date + size
        metaText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowH / 2));
        metaText.setGravity(Gravity.START);
        AppUtils.styleLabel(metaText, Typeface.NORMAL, 10, "888888", null, 0);
        textCol.addView(metaText, 1);

        ImageView menuBtn = new ImageView(context);         // child[2]: menu trigger
        // Menu cell is three quarters of rowH wide, e.g. 120 px for a 160 px row.
        menuBtn.setLayoutParams(new LinearLayout.LayoutParams((rowH * 3) / 4, rowH));
        menuBtn.setImageResource(R.drawable.ic_menu);
        menuBtn.setPadding(padding, padding, padding, padding);
        menuBtn.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        root.addView(menuBtn, 2);

        return new SavedFileViewHolder(root);
    }

    // ────────── Bind ──────────

    /** Fills the row for the given position with the file's name/date/size + icon, and wires up its two click listeners. */
    @Override
    public void d(RecyclerView.z_2 viewHolder, int position) {
        SavedFileViewHolder holder = (SavedFileViewHolder) viewHolder;
        int pos = holder.e();
        // Null list or a position outside it returns without touching the row, so a recycled row
        // keeps its earlier content.
        if (files == null || pos < 0 || pos >= files.length) return;

        holder.nameView.setText(files[pos].getName());
        holder.nameView.setText(files[pos].getName());

        // Formatted with the device's default locale and a 12-hour clock with AM/PM marker; a new
        // formatter is made on every bind.
        String date     = new SimpleDateFormat("MM/dd/yyyy  hh:mm:ss aa", Locale.getDefault()).format(new Date(files[pos].lastModified()));
        // Bytes become KB by dividing by 1000, then MB by 1024: 2,048,000 bytes gives 2048.0 KB
        // and prints "2.0 MB"; 500,000 bytes prints "500.0 KB".
        double sizeKb   = (double) AppUtils.sizeOf(files[pos]) / 1000;
        // Sizes are not rounded, so 1,500,000 bytes prints "1.46484375 MB".
        String infoStr  = date + "    " + (sizeKb >= 1024 ? (sizeKb / 1024) + " MB" : sizeKb + " KB");
        holder.infoView.setText(infoStr);

        // File-type icon: PDF or JPG; other types keep the current icon.
        String ext = files[pos].getName().substring(files[pos].getName().lastIndexOf(".") + 1, files[pos].getName().length());
        // With no dot, lastIndexOf gives -1 and ext is the whole name; a name ending in '.' gives
        // an empty ext that matches neither type.
        if(ext.equalsIgnoreCase("pdf"))
        {
            holder.iconView.setImageResource(R.drawable.pdf_image);
        }
        else if(ext.equalsIgnoreCase("jpg"))
        {
            holder.iconView.setImageResource(R.drawable.jpg_image);
        }

        // Both listeners capture pos from this bind and replace any listeners from an earlier bind
        // of the same row.
        holder.rootLayout.setOnClickListener(new PdfOpenClickListener(this, pos));
        holder.menuView.setOnClickListener(new PdfPopupMenuOpener(this, holder, pos));
    }

    // ────────── Helpers ──────────

    /** Replaces the current file list and triggers a full re-render. Hides the empty-state placeholder when there are files to show, shows it otherwise. */
    public void setFiles(File[] files) {
        this.files = files;
        this.c();

        if(files != null && files.length > 0)
        {
            // pdfContainer is a static field of PdfListFragment; it must already hold a view, or
            // this line throws NullPointerException.
            PdfListFragment.pdfContainer.setVisibility(View.GONE);
        }
        else {
            PdfListFragment.pdfContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lightweight per-cell view-ref holder. Pre-fetches the four child views
     * by index so binding doesn't have to walk the tree.
     * Indices match the row layout built in {@link SavedFileAdapter#e}.
     */
    public static final class SavedFileViewHolder extends RecyclerView.z_2 {
        public LinearLayout rootLayout;
        public ImageView iconView;
        public TextView nameView;
        public TextView infoView;
        public ImageView menuView;

        /** Wires up direct child refs — index map: 0=icon, text[0]=name, text[1]=meta, 2=menu. */
        public SavedFileViewHolder(LinearLayout v) {
            super(v);
            rootLayout = v;
            // Casts depend on the child order set in e: icon, text column with name then meta,
            // menu.
            iconView = (ImageView) v.getChildAt(0);
            nameView = (TextView) ((LinearLayout) v.getChildAt(1)).getChildAt(0);
            infoView = (TextView) ((LinearLayout) v.getChildAt(1)).getChildAt(1);
            menuView = (ImageView) v.getChildAt(2);
        }
    }
}
