// Glide's RequestListener under the name the minifier left (o7.f_2), as the app's image-load
// listeners implement it (ImageLoadListener, BitmapLoadListener): a(exception, target) is
// onLoadFailed and f(dataSource, resource, model) onResourceReady (the data source by its ordinal).
// The minified interface had lost its type parameter, so this one listens to any resource type;
// RequestBuilder.L(f_2) in com.bumptech.glide.RequestNames hands it to a typed request.
package o7

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface f_2 : RequestListener<Any?> {
    /** onLoadFailed: true when the listener handled the failure (Glide then shows nothing else). */
    fun a(exception: GlideException?, target: Target<*>): Boolean

    /** onResourceReady: true when the listener set the resource itself. */
    fun f(dataSource: Int, loaded: Any?, model: Any): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any?>, isFirstResource: Boolean): Boolean =
        a(e, target)

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
        f(dataSource.ordinal, resource, model)
}
