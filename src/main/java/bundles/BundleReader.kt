package bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Typed reader of the list a picker sheet answers with. */
object BundleReader {
    /** The picked rows, under "ARGS_VALUE" (the typed read API 33 and later offer). */
    inline fun <reified T : Parcelable> readParcelableList(bundle: Bundle): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(bundle, "ARGS_VALUE", T::class.java)
}
