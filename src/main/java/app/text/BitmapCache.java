/*
 * Holds one shared LRU cache of rendered bitmaps, keyed by string and measured in kilobytes.
 * memoryCache stays null until initCache runs, and get reads it directly, so initCache must come
 * before any get with a non-null key.
 */
package app.text;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache
{
    public static BitmapCache instance;
    public BitmapLruCache memoryCache;

    public static BitmapCache getInstance()
    {
        if (instance == null)
        {
            instance = new BitmapCache();
        }
        return instance;
    }

    public final Bitmap get(String s)
    {
        if (s != null)
        {
            return (Bitmap)memoryCache.get(s);
        } else
        {
            return null;
        }
    }

    // Uses an eighth of the maximum heap, measured in kilobytes.
    public final void initCache()
    {
        // With a 256 MB heap this is 268435456 / 1024 = 262144 KB, then / 8 = 32768 KB of cache.
        int i = (int)(Runtime.getRuntime().maxMemory() / 1024L) / 8;
        String s = String.valueOf(i);
        System.out.println((new StringBuilder("cache size = ")).append(s).toString());
        memoryCache = new BitmapLruCache(i);
    }

    public static final class BitmapLruCache extends LruCache
    {

        @Override
        public final int sizeOf(Object obj, Object obj1)
        {
            obj = (String)obj;
            obj1 = (Bitmap)obj1;
            // Kilobytes match the maxSize unit set in initCache; integer division makes a bitmap
            // under 1 KB count as 0.
            return ((Bitmap) (obj1)).getRowBytes() * ((Bitmap) (obj1)).getHeight() / 1024;
        }

        public BitmapLruCache(int i)
        {
            super(i);
        }
    }

}
