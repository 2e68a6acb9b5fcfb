// Names the minifier left for Glide's model loading (package loader), for the Kotlin files that
// still use them: Loader is ModelLoader for Uri models, LoaderRegistry MultiModelLoaderFactory.
package loader

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** com.bumptech.glide.load.model.ModelLoader for Uri models */
typealias Loader = ModelLoader<Uri, Any>

/** com.bumptech.glide.load.model.MultiModelLoaderFactory */
typealias LoaderRegistry = MultiModelLoaderFactory
