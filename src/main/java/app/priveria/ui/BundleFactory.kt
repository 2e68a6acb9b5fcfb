package app.priveria.ui

import android.os.Bundle

/**
 * Analytics parameter bundles and the wall clock, as the screens and timers read them.
 */
object BundleFactory {

    /** A bundle of two string parameters. */
    @JvmStatic
    fun create(key1: String, value1: String?, key2: String, value2: String?): Bundle =
        Bundle().apply {
            putString(key1, value1)
            putString(key2, value2)
        }

    @JvmStatic
    fun stringBundle(key1: String, value1: String?, key2: String, value2: String?): Bundle = create(key1, value1, key2, value2)

    @JvmStatic
    fun createBundle(key1: String, value1: String?, key2: String, value2: String?): Bundle = create(key1, value1, key2, value2)

    /** Milliseconds since the epoch, from the system clock. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun now(): Long = currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = currentTimeMillis()
}
