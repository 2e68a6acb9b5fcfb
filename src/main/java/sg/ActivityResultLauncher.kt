package sg

import android.os.Bundle

/**
 * The sync-plan screen's deferred values, made on first use: kind 22 is the result the screen
 * hands back when it closes (an empty bundle until something is put in it).
 */
class ActivityResultLauncher(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> Bundle()
        else -> throw IllegalArgumentException("ActivityResultLauncher kind $kind")
    }
}
