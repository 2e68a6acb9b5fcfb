// Stands in for Glide's AssetUriLoader.AssetFetcherFactory as the minifier left it (package
// loader): builds the DataFetcher that reads one asset path.
package loader;

import com.bumptech.glide.load.model.AssetUriLoader;

public interface AssetFetcherFactory extends AssetUriLoader.AssetFetcherFactory<Object> {
}
