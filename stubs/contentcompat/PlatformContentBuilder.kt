// AndroidX core's ContentInfoCompat builder (its platform and compat implementations are private)
// under the name the minifier left (contentcompat.PlatformContentBuilder): builds the content a view
// receives from a clip and its source.
package contentcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

class PlatformContentBuilder(clip: ClipData, source: Int) {
    private val builder = ContentInfoCompat.Builder(clip, source)

    fun setLinkUri(linkUri: Uri?): PlatformContentBuilder {
        builder.setLinkUri(linkUri)
        return this
    }

    fun setExtras(extras: Bundle?): PlatformContentBuilder {
        builder.setExtras(extras)
        return this
    }

    fun build(): ContentInfoCompat = builder.build()
}
