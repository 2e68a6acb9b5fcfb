// Glide's model-loader types under the names the minifier left (modelloader.*): each alias is the
// real Glide class.
package modelloader

/** A Glide ModelLoader of any model and data type. */
typealias Loader = com.bumptech.glide.load.model.ModelLoader<*, *>

/** Glide's MultiModelLoaderFactory: the registry a factory asks for the loaders it builds on. */
typealias LoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Glide's ResourceLoader: loads an Android resource id through the registry's Uri loader. */
typealias ResourceLoader<Data> = com.bumptech.glide.load.model.ResourceLoader<Data>
