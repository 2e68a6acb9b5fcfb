// Readable name the decompiled Compose code gives to Coil's ImageRequest.Builder (package
// imagerequest): the same builder as app.image.ImageRequestBuilder, which the week screens name.
package imagerequest

typealias ImageRequestBuilder = app.image.ImageRequestBuilder
