// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (com.bumptech.glide.load.model.UriLoader)
// for data of any type, under the name the code gives it: it is the real interface, so an
// implementation can be handed to Glide's UriLoader.
package loader;

import com.bumptech.glide.load.model.UriLoader;

public interface UriFetcherFactory extends UriLoader.LocalUriFetcherFactory<Object> {
}
