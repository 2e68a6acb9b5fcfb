// Stand-in for Glide's Downsampler.DecodeCallbacks as the minifier left it (f7.p_2): l is
// onObtainBounds and q onDecodeComplete; Glide calls the library names, which hand on to them.
package f7;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public interface p_2 extends Downsampler.DecodeCallbacks {
    void l();

    void q(Z6.a_2 pool, Bitmap bitmap) throws IOException;

    @Override
    default void onObtainBounds() {
        l();
    }

    @Override
    default void onDecodeComplete(BitmapPool pool, Bitmap downsampled) throws IOException {
        q(new Z6.a_2(pool), downsampled);
    }
}
