/*
 * Identifies a cache entry by a key string plus string extras, with value-based equality and
 * hashing, and writes itself into an Android Parcel.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    constructor(key: String) : this(key, emptyMap())

    override fun equals(other: Any?): Boolean {
        // Equal only when both the key and the extras match; map equality ignores entry order.
        return (this === other) || (other is CacheKey && key == other.key && extras == other.extras)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // Parcel layout is the key, then the entry count, then each entry's key followed by its
        // value.
        dest.writeInt(extras.count())
        for ((key, value) in extras) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreator(17)
    }
}
