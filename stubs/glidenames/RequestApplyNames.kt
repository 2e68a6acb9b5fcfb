// Glide's RequestBuilder.apply(options) under the minified name the image rows call it by
// (RechangeAdapter's recipe cards); hands on to the real library.
package glidenames

import com.bumptech.glide.RequestBuilder

import com.bumptech.glide.request.BaseRequestOptions

/** apply(options) */
fun <T> RequestBuilder<T>.f(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)
