package unnamed;

import android.graphics.Bitmap;

/*  LRU cache of bitmaps keyed by string.
 */
public class BitmapLruCache extends LruCache<String,Bitmap> implements ImageCache {

    public BitmapLruCache(int maxsize) {
        super(maxsize);
    }
}
