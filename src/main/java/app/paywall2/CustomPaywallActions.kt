/*
 * Bundles three unrelated callbacks for CustomPaywallFragment into one Function0, and the kind
 * fixed at construction decides which one runs on each invoke. Kinds 0 and 1 only read a value
 * from the host activity's intent, giving null when there is no activity or no such extra; every
 * other kind navigates and returns Unit.
 */
package app.paywall2

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.repository.IntentExtras
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment
import chat.ChatSource

// ========================================================================
// Callbacks for CustomPaywallFragment; kind selects which one runs.
// ========================================================================

class CustomPaywallActions(
    private val fragment: CustomPaywallFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.let {
                it.activity?.intent?.getStringExtra("SHOW_CUSTOM_PAYWALL")
            }
            1 -> fragment.let {
                // The version check picks how the serialized ChatSource is read: API 33 and above
                // go through IntentExtras, while older versions use the untyped getter, where the
                // safe cast turns a value of another type into null.
                it.activity?.intent?.let { intent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getArgsSource(intent)
                    } else {
                        intent.getSerializableExtra("ARGS_SOURCE") as? ChatSource
                    }
                }
            }
            else -> fragment.let {
                val options = NavOptions.Builder()
                    .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.fade_in)
                    .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.fade_out)
                    .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.fade_in)
                    .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.fade_out)
                    .build()
                // An empty Bundle is passed, so the free-trial destination gets no arguments, and
                // the fade animations apply both when pushing and when popping it.
                it.findNavController().navigate(R.id.fragmentPaywallFreeTrial, Bundle(), options)
            }
        }
    }
}
