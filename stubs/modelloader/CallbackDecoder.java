// Stand-in for Glide's UriLoader under the name the minifier left (modelloader.CallbackDecoder): a
// ModelLoader of local Uris (file, android.resource and content schemes) whose fetchers come from a
// UriFetcherFactory.
package modelloader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CallbackDecoder implements ModelLoader<Uri, Object> {
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

    private final UriFetcherFactory factory;

    public CallbackDecoder(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Object> buildLoadData(Uri model, int width, int height, Options options) {
        DataFetcher<Object> fetcher = factory.createFetcher(model);
        return new LoadData<>(new ObjectKey(model), fetcher);
    }

    @Override
    public boolean handles(Uri model) {
        return SCHEMES.contains(model.getScheme());
    }
}
