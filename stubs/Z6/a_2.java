// Stand-in for Glide's BitmapPool as the minifier left it (Z6.a_2): wraps the pool Glide hands to a
// decode callback; h is put (the bitmap goes back to the pool for reuse).
package Z6;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class a_2 {
    public final BitmapPool pool;

    public a_2(BitmapPool pool) {
        this.pool = pool;
    }

    /** BitmapPool.put(bitmap) */
    public void h(Bitmap bitmap) {
        pool.put(bitmap);
    }
}
