// Stands in for Glide's AssetUriLoader as the minifier left it (package loader, with a kind
// argument from class merging): loads file:///android_asset/ URIs through the given fetcher factory.
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.model.AssetUriLoader;

public class AssetLoader extends AssetUriLoader<Object> {
    public final int kind;

    public AssetLoader(AssetManager assetManager, AssetUriLoader.AssetFetcherFactory<Object> factory, int kind) {
        super(assetManager, factory);
        this.kind = kind;
    }
}
