// Stands in for Glide's ModelLoaderFactory as the minifier left it (package loader): teardown()
// kept the name release() in the classes that implement it.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public interface LoaderFactory extends ModelLoaderFactory<Uri, Object> {
    /** Frees what the factory holds once Glide drops it (ModelLoaderFactory.teardown). */
    void release();

    @Override
    default void teardown() {
        release();
    }
}
