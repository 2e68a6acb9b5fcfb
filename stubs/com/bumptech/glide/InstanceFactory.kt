// Stands in for the request-options factory lambda the minifier merged under Glide's package (DefaultsFactory
// kind 22): like Glide's default RequestOptionsFactory, each call builds fresh default RequestOptions.
package com.bumptech.glide

import com.bumptech.glide.request.RequestOptions

object InstanceFactory {
    fun newInstance(): RequestOptions = RequestOptions()
}
