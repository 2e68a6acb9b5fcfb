package imageoptions

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** How a recipe picture is cached: STANDARD is Glide's own choice by source (AUTOMATIC). */
object LoadOption {
    @JvmField
    val STANDARD: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}

/** diskCacheStrategy(option), under the minified name (f) the recipe cards chain it by. */
fun <T> RequestBuilder<T>.f(option: DiskCacheStrategy): RequestBuilder<T> = diskCacheStrategy(option)
