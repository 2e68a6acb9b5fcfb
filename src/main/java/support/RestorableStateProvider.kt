/*
 * Supplies SavedStateRegistry with a Bundle in one of two modes, chosen by the constructor. The
 * registry-owner constructor hands itself to the owner under the androidx.savedstate.Restarter key
 * and saves its set under "classes_to_restore". The activity constructor returns a Bundle with no
 * entries.
 */
package support

import android.os.Bundle

import androidx.savedstate.SavedStateRegistry
import z5.d_2

// kind 0 saves for an activity, kind 1 keeps the classes to restore for the registry.
class RestorableStateProvider private constructor(
    private val kind: Int,
    private val source: Any
) : SavedStateRegistry.SavedStateProvider {

    constructor(owner: d_2) : this(1, LinkedHashSet<Any?>()) {
        // This runs inside the constructor, so each instance is handed to its owner as soon as it
        // is built.
        owner.c("androidx.savedstate.Restarter", this)
    }

    constructor(screen: androidx.appcompat.app.AppCompatActivity) : this(0, screen)

    override fun saveState(): Bundle {
        return when (kind) {
            // Only the delegate's class is read; nothing is put into the Bundle.
            0 -> Bundle().apply { (source as androidx.appcompat.app.AppCompatActivity).delegate.javaClass }
            else -> P9.b_2.d(*emptyArray()).apply {
                putStringArrayList(
                    "classes_to_restore",
                    Zd.r_2.t0(Qj.o_2.t1(source as LinkedHashSet<*>))
                )
            }
        }
    }
}
