// Names the minifier left for Glide's request options (BaseRequestOptions) and RequestBuilder, as the
// app's image loads chain them: c centerCrop, l dontAnimate, r placeholder(resource), i error(resource),
// j placeholder(drawable), a apply(options), J into(view), N load(model), K into(target, listener,
// options, executor); on RequestManager p load(model), d asBitmap;
// L listener (also for the app's untyped listeners, o7.f_2). Each hands on to the real Glide method.
package com.bumptech.glide

import com.bumptech.glide.request.RequestListener

/** centerCrop() */
fun <T> RequestBuilder<T>.c(): RequestBuilder<T> = centerCrop()

/** dontAnimate() */
fun <T> RequestBuilder<T>.l(): RequestBuilder<T> = dontAnimate()

/** placeholder(resourceId) */
fun <T> RequestBuilder<T>.r(resourceId: Int): RequestBuilder<T> = placeholder(resourceId)

/** error(resourceId) */
fun <T> RequestBuilder<T>.i(resourceId: Int): RequestBuilder<T> = error(resourceId)

/** placeholder(drawable): the logo, user icon or loader shown until the picture arrives */
fun <T> RequestBuilder<T>.j(drawable: android.graphics.drawable.Drawable?): RequestBuilder<T> = placeholder(drawable)

/** apply(options) */
fun <T> RequestBuilder<T>.a(options: com.bumptech.glide.request.BaseRequestOptions<*>): RequestBuilder<T> = apply(options)

/** load(model): a RequestManager's request for the picture at [model] */
fun RequestManager.p(model: String?): RequestBuilder<android.graphics.drawable.Drawable> = load(model)

/** asBitmap() */
fun RequestManager.d(): RequestBuilder<android.graphics.Bitmap> = asBitmap()

/** load(model) */
fun <T> RequestBuilder<T>.N(model: String?): RequestBuilder<T> = load(model)

/** into(view) */
fun <T> RequestBuilder<T>.J(view: android.widget.ImageView): com.bumptech.glide.request.target.ViewTarget<android.widget.ImageView, T> = into(view)

/**
 * into(target, listener, options, callbackExecutor): the request's own options are the ones passed,
 * so it hands on to Glide's into(target, listener, callbackExecutor) (package-private, hence here).
 */
@Suppress("UNUSED_PARAMETER")
fun <T, Y : com.bumptech.glide.request.target.Target<T>> RequestBuilder<T>.K(
    target: Y,
    listener: RequestListener<T>?,
    options: com.bumptech.glide.request.BaseRequestOptions<*>,
    executor: java.util.concurrent.Executor,
): Y = into(target, listener, executor)

/** listener(listener) */
fun <T> RequestBuilder<T>.L(listener: RequestListener<T>?): RequestBuilder<T> = listener(listener)

/** listener(listener) for the app's listeners under the minified interface (o7.f_2), which listen to any resource type. */
@Suppress("UNCHECKED_CAST")
fun <T> RequestBuilder<T>.L(listener: o7.f_2?): RequestBuilder<T> = listener(listener as RequestListener<T>?)

/** listener(listener) written out, for the app's untyped listeners (o7.f_2) on a typed request. */
@Suppress("UNCHECKED_CAST")
fun <T> RequestBuilder<T>.listener(listener: o7.f_2?): RequestBuilder<T> = listener(listener as RequestListener<T>?)
