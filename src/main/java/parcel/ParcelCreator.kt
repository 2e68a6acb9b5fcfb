package parcel

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheKey

/**
 * Parcelable creators the minifier merged into one class, chosen by [kind]:
 * - 17: app.cache.CacheKey, read in the order its writeToParcel writes (key, the count, then each
 *   extras key and value).
 * Kind 5 (ui.state.ExtendableSavedState) is not served here: that class waits on its own missing
 * base class, and other kinds throw.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.ClassLoaderCreator<T> {

    override fun createFromParcel(source: Parcel): T = createFromParcel(source, null)

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): T = when (kind) {
        17 -> {
            val key = source.readString()!!
            val count = source.readInt()
            val extras = LinkedHashMap<String, String>(count)
            repeat(count) {
                extras[source.readString()!!] = source.readString()!!
            }
            CacheKey(key, extras) as T
        }
        else -> throw IllegalArgumentException("ParcelCreator kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        17 -> arrayOfNulls<CacheKey>(size) as Array<T>
        else -> throw IllegalArgumentException("ParcelCreator kind $kind")
    }
}
