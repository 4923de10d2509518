/*
 * Renders one invitation template thumbnail off the UI thread and stores it in the shared
 * BitmapCache. The constructor resolves the render request through sampleRequest, and onPreExecute
 * shows the ic_loading drawable. doInBackground maps the category name to a renderer and takes the
 * template number from the key. onPostExecute caches the result under that key and then calls c()
 * on the holder.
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

import app.db.BiodataDatabaseHelper;
import template.RenderRequest;
import export.PdfExporter;

public final class BitmapLoadTask extends AsyncTask
{
    public final BitmapCache cache;
    /**
     * Set in doInBackground so that onPostExecute caches under the same key that was rendered.
     */
    public String cacheKey;
    public RenderRequest callback;
    public Context context;
    public Activity activity;
    public ImageView imageView;
    public String eventType;
    public Bitmap bitmap;
    public RecyclerView.d_2 holder;

    public BitmapLoadTask(RecyclerView.d_2 holder, Context context, Activity activity, RenderRequest callback, ImageView imageView, String eventType)
    {
        bitmap = null;
        this.holder = holder;
        cache = BitmapCache.getInstance();
        this.context = context;
        this.activity = activity;
        // Uses the eventType parameter because the field is not assigned yet; a request without
        // data becomes the category's sample request.
        this.callback = sampleRequest(callback, eventType);
        this.imageView = imageView;
        this.eventType = eventType;
    }

    @Override
    public final Object doInBackground(Object[] obj)
    {
        // Only the first argument is read; it is both the cache key and, before its first
        // underscore, the template number.
        String key = (String) obj[0];
        cacheKey = key;
        String type = eventType;
        // On a cache hit nothing is rendered and the bitmap field stays null, so null is returned
        // and onPostExecute neither caches nor calls the holder.
        if (cache.get(key) == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            // The template number is the first part of the key.
            String parts[] = key.split("_");
            // A null category throws NullPointerException here, on the background thread.
            Objects.requireNonNull(type);
            int templateIndex;
            // Category names must match exactly; any other name gives -1, no renderer runs and
            // null is returned.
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
            // Example: key "3_a" with category "Wedding" splits to ["3", "a"] and calls
            // createWeddingBitmap with template 3; a non-numeric first part throws
            // NumberFormatException.
            switch (templateIndex)
            {
            case 0:
                bitmap = PdfExporter.createDinnerPartyBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 1:
                bitmap = PdfExporter.createWeddingBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 2:
                bitmap = PdfExporter.createNewYearPartyBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 3:
                bitmap = PdfExporter.createFarewellPartyBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 4:
                bitmap = PdfExporter.createBabyShowerBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 5:
                bitmap = PdfExporter.createPartyBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            // Engagement and Anniversary render through cards.CardTemplates; every other category
            // goes through PdfExporter.
            case 6:
                bitmap = cards.CardTemplates.createEngagementBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 7:
                bitmap = cards.CardTemplates.createAnniversaryBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 8:
                bitmap = PdfExporter.createBirthdayBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
                break;

            case 9:
                bitmap = PdfExporter.createHouseWarmingBitmap(context, activity, Integer.parseInt(parts[0]), true, false, callback);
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
        // Runs on the UI thread with the value returned by doInBackground.
        obj = (Bitmap)obj;
        super.onPostExecute(obj);
        if (obj != null)
        {
            BitmapCache bitmapcache = cache;
            String s = cacheKey;
            // Caching is skipped when initCache never ran, and a bitmap already stored under the
            // key is kept rather than replaced, so a duplicate render is dropped.
            if (bitmapcache.memoryCache != null && bitmapcache.memoryCache.get(s) == null)
            {
                bitmapcache.memoryCache.put(s, obj);
            }
            // Reached only for a non-null bitmap; the holder call happens whether or not the
            // bitmap was stored.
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
        // Runs on the UI thread before doInBackground, so the placeholder shows while rendering.
        imageView.setImageResource(R.drawable.ic_loading);
    }

    /**
     * The Templates tab hands its thumbnails one render request made from the database alone
     * (TemplateListFragment), with no data in it. For a category's thumbnail it stands for that
     * category's sample row, the one the category's picker renders. A request that carries data
     * is used as it is.
     */
    static RenderRequest sampleRequest(RenderRequest request, String category)
    {
        // A null request or null category also passes through unchanged, as does any category
        // without a case below.
        if (request == null || request.data != null || category == null)
        {
            return request;
        }
        BiodataDatabaseHelper store = BiodataDatabaseHelper.getInstance();
        // A new request is built on each call, so the caller's request object is not modified.
        RenderRequest sample = new RenderRequest(3);
        // Each category reads one fixed row from the database and stores whatever the lookup
        // returns as the sample's data; these reads run on the thread that constructs the task,
        // not in doInBackground.
        switch (category)
        {
        case "Birthday": sample.data = store.findBirthday("456101"); break;
        case "Wedding": sample.data = store.findWedding("456102"); break;
        case "Anniversary": sample.data = store.findAnniversary("456103"); break;
        case "Engagement": sample.data = store.findEngagement("456104"); break;
        case "Party": sample.data = store.findParty("456105"); break;
        case "Baby Shower": sample.data = store.findBabyShower("456106"); break;
        case "Dinner Party": sample.data = store.findDinner("456107"); break;
        case "Farewell Party": sample.data = store.findFarewell("456108"); break;
        case "New Year Party": sample.data = store.findNewYear("456109"); break;
        case "House Warming": sample.data = store.findValentine("456110"); break;
        default: return request;
        }
        return sample;
    }
}
