// Names the minifier left for Glide's request options (BaseRequestOptions) and RequestBuilder, as the
// app's image loads chain them: c centerCrop, l dontAnimate, r placeholder(resource), i error(resource),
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

/** listener(listener) */
fun <T> RequestBuilder<T>.L(listener: RequestListener<T>?): RequestBuilder<T> = listener(listener)

/** listener(listener) for the app's listeners under the minified interface (o7.f_2), which listen to any resource type. */
@Suppress("UNCHECKED_CAST")
fun <T> RequestBuilder<T>.L(listener: o7.f_2?): RequestBuilder<T> = listener(listener as RequestListener<T>?)

/** listener(listener) written out, for the app's untyped listeners (o7.f_2) on a typed request. */
@Suppress("UNCHECKED_CAST")
fun <T> RequestBuilder<T>.listener(listener: o7.f_2?): RequestBuilder<T> = listener(listener as RequestListener<T>?)
