/*
 * Renders a category's thumbnail off the UI thread and stores it in the shared BitmapCache, along
 * the same path as BitmapLoadTask. It builds the sample request in the constructor, shows the
 * loading drawable first and renders only on a cache miss. Afterwards it caches the result and
 * calls c() on the holder. Unlike BitmapLoadTask, the key only names the cache entry, and each
 * category always renders one fixed template number.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.invitationcard.invitationmaker.R;

import java.util.Objects;

import template.RenderRequest;
import export.PdfExporter;

public final class EventBitmapTask extends AsyncTask
{
    public final BitmapCache cache;
    public String cacheKey;
    public RenderRequest callback;
    public Context context;
    public Activity activity;
    public ImageView imageView;
    public String eventType;
    public Bitmap bitmap;
    public RecyclerView.d_2 holder;

    public EventBitmapTask(RecyclerView.d_2 holder, Context context, Activity activity, RenderRequest callback, ImageView imageView, String eventType)
    {
        bitmap = null;
        this.holder = holder;
        cache = BitmapCache.getInstance();
        this.context = context;
        this.activity = activity;
        // Shares BitmapLoadTask's sample lookup, so both tasks render a category from the same
        // sample row.
        this.callback = BitmapLoadTask.sampleRequest(callback, eventType);
        this.imageView = imageView;
        this.eventType = eventType;
    }

    @Override
    public final Object doInBackground(Object[] obj)
    {
        // The argument array itself is cast to String[], so the caller must pass a String array,
        // not Strings held in an Object array.
        String key = ((String[]) obj)[0];
        // Both tasks share one cache, so a key used here also counts as a hit for BitmapLoadTask,
        // and the reverse.
        cacheKey = key;
        String type = eventType;
        // A hit leaves bitmap null, so nothing is cached and the holder is not called.
        if (cache.get(key) == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            key.split("_");
            // A null category throws here on the background thread; an unknown one maps to -1 and
            // returns null.
            Objects.requireNonNull(type);
            int templateIndex;
            switch (type)
            {
            case "Dinner Party":
                templateIndex = 0;
                break;

            case "Wedding":
                templateIndex = 1;
                break;

            case "New Year Party":
                templateIndex = 2;
                break;

            case "Farewell Party":
                templateIndex = 3;
                break;

            case "Baby Shower":
                templateIndex = 4;
                break;

            case "Party":
                templateIndex = 5;
                break;

            case "Engagement":
                templateIndex = 6;
                break;

            case "Anniversary":
                templateIndex = 7;
                break;

            case "Birthday":
                templateIndex = 8;
                break;

            case "House Warming":
                templateIndex = 9;
                break;

            default:
                templateIndex = -1;
                break;
            }
            // Template numbers are fixed per category and do not depend on the key; Engagement and
            // Anniversary use cards.CardTemplates, the rest use PdfExporter.
            switch (templateIndex)
            {
            case 0:
                bitmap = PdfExporter.createDinnerPartyBitmap(context, activity, 7, true, false, callback);
                break;

            case 1:
                bitmap = PdfExporter.createWeddingBitmap(context, activity, 4, true, false, callback);
                break;

            case 2:
                bitmap = PdfExporter.createNewYearPartyBitmap(context, activity, 10, true, false, callback);
                break;

            case 3:
                bitmap = PdfExporter.createFarewellPartyBitmap(context, activity, 4, true, false, callback);
                break;

            case 4:
                bitmap = PdfExporter.createBabyShowerBitmap(context, activity, 15, true, false, callback);
                break;

            case 5:
                bitmap = PdfExporter.createPartyBitmap(context, activity, 2, true, false, callback);
                break;

            case 6:
                bitmap = cards.CardTemplates.createEngagementBitmap(context, activity, 6, true, false, callback);
                break;

            case 7:
                bitmap = cards.CardTemplates.createAnniversaryBitmap(context, activity, 2, true, false, callback);
                break;

            case 8:
                bitmap = PdfExporter.createBirthdayBitmap(context, activity, 12, true, false, callback);
                break;

            case 9:
                bitmap = PdfExporter.createHouseWarmingBitmap(context, activity, 6, true, false, callback);
                break;

            default:
                break;
            }
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object obj)
    {
        obj = (Bitmap)obj;
        super.onPostExecute(obj);
        if (obj != null)
        {
            BitmapCache bitmapcache = cache;
            String s = cacheKey;
            // Skips caching if initCache never ran, and keeps any bitmap already stored under the
            // key.
            if (bitmapcache.memoryCache != null && bitmapcache.memoryCache.get(s) == null)
            {
                bitmapcache.memoryCache.put(s, obj);
            }
            // The holder call happens for every non-null result, stored or not.
            obj = holder;
            if (obj != null)
            {
                ((RecyclerView.d_2) (obj)).c();
                return;
            }
        }
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
        // Shown on the UI thread before doInBackground starts.
        imageView.setImageResource(R.drawable.ic_loading);
    }
}
