package app.compose.util

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.core.os.bundleOf

/**
 * Helpers of the hand-expanded composables: the composite key hash write of a layout node, and the
 * small text and bundle builders those screens use.
 */
object ComposeNodeUpdater {

    /**
     * Writes value into the current node with block (ComposeUiNode.SetCompositeKeyHash) and
     * remembers hash, so the next recomposition can skip the write while it is unchanged. Callers
     * check first that the composer is inserting or the remembered hash differs.
     */
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)

    @JvmStatic
    fun <T> update(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)

    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)

    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)

    // Text

    /** value followed by unit, e.g. 120 and " g" give "120 g". */
    @JvmStatic
    fun appendUnit(value: Int, unit: String): String = value.toString() + unit

    /** A list number, e.g. 1 and "." give "1.". */
    @JvmStatic
    fun numbered(number: Int, suffix: String): String = number.toString() + suffix

    // Bundles

    /** A bundle holding one boolean argument. */
    @JvmStatic
    fun booleanBundle(key: String, value: Boolean): Bundle = bundleOf(key to value)

    @JvmStatic
    fun createBoolBundle(key: String, value: Boolean): Bundle = booleanBundle(key, value)

    @JvmStatic
    fun createBundle(key: String, value: Boolean): Bundle = booleanBundle(key, value)

    // Logging

    /** Logs message and value under tag at debug level. */
    @JvmStatic
    fun log(message: String, value: String?, tag: String) {
        Log.d(tag, message + value)
    }

    @JvmStatic
    fun logSize(message: String, value: String, tag: String) = log(message, value, tag)
}
