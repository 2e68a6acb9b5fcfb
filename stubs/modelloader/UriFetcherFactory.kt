// Stand-in for Glide's UriLoader.LocalUriFetcherFactory under the name the minifier left
// (modelloader.UriFetcherFactory): makes the data fetcher of a local (content, file or resource)
// Uri. The fetcher is Glide's DataFetcher (com.bumptech.glide.load.data.e_2 in the minified code).
package modelloader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface UriFetcherFactory {
    fun createFetcher(uri: Uri): DataFetcher<Any>
}
