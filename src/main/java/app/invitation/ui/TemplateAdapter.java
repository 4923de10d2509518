/*
 * Feeds a RecyclerView with template categories, one tile per name in templateNames, each showing
 * a round thumbnail above a label. Tiles are built in code, with every size a percentage of width.
 * Binding sets the label and shows a cached bitmap keyed by the name plus "_Template" when one
 * exists, or else starts an EventBitmapTask for that key. The bound name is also stored as a view
 * tag, which the holder's click handler reads to build the matching template screen and hand it to
 * AppUtils.showView. The thumbnail cache is the shared BitmapCache instance, initialised each time
 * an adapter is constructed.
 */
package app.invitation.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.AppUtils;
import app.text.BitmapCache;
import app.text.EventBitmapTask;

import app.invitation.templates.AnniversaryTemplateView;
import app.invitation.templates.BabyShowerTemplateView;
import app.invitation.templates.BirthdayTemplateView;
import app.invitation.templates.DinnerPartyTemplateView;
import app.invitation.templates.EngagementTemplatesScreen;
import app.invitation.templates.FarewellTemplatesScreen;
import app.invitation.templates.HouseWarmingTemplatesScreen;
import app.invitation.templates.NewYearTemplatesScreen;
import app.invitation.templates.PartyTemplatesScreen;
import app.invitation.templates.ShareMenuD;

import app.invitation3.ThumbnailImageView;

import com.alvaria.invitationcard.invitationmaker.R;

import template.RenderRequest;

import java.util.ArrayList;
import java.util.Objects;

public final class TemplateAdapter extends RecyclerView.d_2 {
   public final Activity activity;
   public final Context context;
   /**
    * Passed to every EventBitmapTask started on a cache miss.
    */
   public final RenderRequest itemListener;
   /**
    * Fill colour for the oval behind each thumbnail.
    */
   public final String fillColor;
   public final BitmapCache thumbnailCache;
   public final ArrayList<String> templateNames;
   /**
    * Base for all tile sizes; each one is a percentage of this value.
    */
   public final int width;
   /**
    * Set to null in the constructor, so labels are styled with a null typeface.
    */
   public final Typeface typeface;

   @Override
   public final void d(RecyclerView.z_2 viewHolder, int position) {
      TemplateAdapter.TemplateViewHolder holder = (TemplateAdapter.TemplateViewHolder)viewHolder;
      // The index comes from holder.e() rather than the position argument; a null list or an index
      // out of range skips binding and leaves the recycled tile's old content.
      int index = holder.e();
      ArrayList<String> names = this.templateNames;
      if (names != null && index >= 0 && index < names.size()) {
         holder.titleView.setText(this.templateNames.get(index));
         StringBuilder keyBuilder = new StringBuilder();
         keyBuilder.append(this.templateNames.get(index));
         keyBuilder.append("_Template");
         // Example: the name Birthday gives the key Birthday_Template.
         String cacheKey = keyBuilder.toString();
         Bitmap cached = this.thumbnailCache.get(cacheKey);
         // A hit is shown at once; a miss leaves the image unchanged and hands the key to an
         // EventBitmapTask with this adapter, the listener and the target ImageView.
         if (cached != null) {
            holder.thumbnail.setImageBitmap(cached);
         } else {
            Context context = this.context;
            Activity activity = this.activity;
            String templateName = this.templateNames.get(index);
            RenderRequest listener = this.itemListener;
            ImageView thumbnail = holder.thumbnail;
            (new EventBitmapTask(this, context, activity, listener, thumbnail, templateName)).execute(new String[]{cacheKey});
         }

         // onClick reads this TAG_CATEGORY value back from the clicked view, so this tag decides
         // which screen opens.
         holder.b.setTag(R.string.TAG_CATEGORY, this.templateNames.get(index));
      }

   }

   @Override
   public final int a() {
      // One tile per template name.
      return this.templateNames.size();
   }

   @Override
   public final RecyclerView.z_2 e(ViewGroup parent) {
      // Example: with width 1080, the icon is 172 px square with 32 px margins, the tile is 237 by
      // 324 px, the padding is 10 px and the label is 86 px tall.
      int iconSize = this.width * 16 / 100;
      int iconMargin = this.width * 3 / 100;
      LinearLayout itemLayout = new LinearLayout(this.context);
      int itemWidth = this.width * 22 / 100;
      int itemHeight = this.width * 30 / 100;
      itemLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
      itemLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      itemLayout.setOrientation(LinearLayout.VERTICAL);
      int iconPadding = this.width / 100;
      ThumbnailImageView thumbnail = new ThumbnailImageView(this.context);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
      iconParams.setMargins(0, iconMargin, 0, iconMargin / 2);
      thumbnail.setLayoutParams(iconParams);
      thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
      thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
      AppUtils.setOvalBackground(thumbnail, "00000000", this.fillColor, iconPadding);
      itemLayout.addView(thumbnail);
      int labelPadding = this.width / 100;
      TextView label = new TextView(this.context);
      label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.width * 8 / 100));
      label.setGravity(Gravity.CENTER);
      label.setPadding(labelPadding, 0, labelPadding, 0);
      AppUtils.styleLabel(label, 0, 12, "000000", this.typeface, 1);
      // Labels wrap to at most two lines within the fixed label height.
      label.setMaxLines(2);
      itemLayout.addView(label);
      return new TemplateAdapter.TemplateViewHolder(itemLayout);
   }

   /**
    * The list is stored as given, not copied, so later changes by the caller affect what a() and
    * d() read.
    */
   public TemplateAdapter(Context context, Activity activity, ArrayList templateNames, int width, RenderRequest itemListener, String fillColor) {
      this.context = context;
      this.activity = activity;
      this.templateNames = templateNames;
      this.width = width;
      this.fillColor = fillColor;
      this.typeface = null;
      this.itemListener = itemListener;
      BitmapCache cache = BitmapCache.getInstance();
      this.thumbnailCache = cache;
      // initCache runs on the shared cache instance each time an adapter is built.
      cache.initCache();
   }

   /**
    * Holds a tile's thumbnail and label and handles taps on the whole tile.
    */
   public static final class TemplateViewHolder extends RecyclerView.z_2 implements View.OnClickListener {
      public ImageView thumbnail;
      public TextView titleView;

      /**
       * This relies on the child order from e(parent): thumbnail at index 0, label at 1.
       */
      public TemplateViewHolder(LinearLayout itemLayout) {
         super(itemLayout);
         this.thumbnail = (ImageView)itemLayout.getChildAt(0);
         this.titleView = (TextView)itemLayout.getChildAt(1);
         // The tile itself is the click target, so a tap anywhere on it reaches onClick.
         itemLayout.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         String category = (String)view.getTag(R.string.TAG_CATEGORY);
         // A tile with no category tag throws NullPointerException here instead of opening
         // anything.
         Objects.requireNonNull(category);
         RelativeLayout templateView;
         // Matching is exact and case-sensitive, so the names in templateNames must equal these
         // strings; Wedding opens ShareMenuD.
         switch (category) {
            case "Dinner Party":
               templateView = (new DinnerPartyTemplateView()).buildView();
               break;
            case "Wedding":
               templateView = (new ShareMenuD()).buildView();
               break;
            case "New Year Party":
               templateView = (new NewYearTemplatesScreen()).buildView();
               break;
            case "Farewell Party":
               templateView = (new FarewellTemplatesScreen()).buildView();
               break;
            case "Baby Shower":
               templateView = (new BabyShowerTemplateView()).buildView();
               break;
            case "Party":
               templateView = (new PartyTemplatesScreen()).buildView();
               break;
            case "Engagement":
               templateView = (new EngagementTemplatesScreen()).buildView();
               break;
            case "Anniversary":
               templateView = (new AnniversaryTemplateView()).buildView();
               break;
            case "Birthday":
               templateView = (new BirthdayTemplateView()).buildView();
               break;
            case "House Warming":
               templateView = (new HouseWarmingTemplatesScreen()).buildView();
               break;
            default:
               // An unknown category shows nothing.
               return;
         }

         AppUtils.showView(templateView, category);
      }
   }
}
