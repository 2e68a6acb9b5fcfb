/*
 * Each call builds a fresh Bundle that holds only the given boolean under its key.
 */
package app.util

import android.os.Bundle

/** One-entry bundles for analytics events. */
object BundleHelper {

    /**
     * Static on the object, so Java code can call BundleHelper.booleanBundle directly.
     */
    @JvmStatic
    fun booleanBundle(key: String, value: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(key, value)
        return bundle
    }
}
