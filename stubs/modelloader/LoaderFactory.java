// Stand-in for Glide's ModelLoaderFactory under the name the minifier left (modelloader.LoaderFactory),
// with build under its minified name createLoader. It is Glide's interface, so an implementation can
// be registered with Glide's Registry: build and teardown hand on to it.
package modelloader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface LoaderFactory extends ModelLoaderFactory<Object, Object> {
    /** Builds the loader, asking [registry] for the loaders it builds on. */
    ModelLoader<?, ?> createLoader(MultiModelLoaderFactory registry);

    @SuppressWarnings("unchecked")
    @Override
    default ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        return (ModelLoader<Object, Object>) createLoader(multiFactory);
    }

    /** The loaders built here hold nothing that needs releasing when Glide drops the factory. */
    @Override
    default void teardown() {
        // Nothing to release: the loaders keep only what they were built with.
    }
}
