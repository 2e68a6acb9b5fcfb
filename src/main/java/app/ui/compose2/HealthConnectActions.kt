/*
 * Builds one of three click actions around a shared ActivityResultLauncher, chosen by variant.
 * Variant 0 launches HealthConnectActivity with a CUSTOM_ANIMATION extra and slide-in transition
 * options. The other variants show the same nutrition-customization alert, and its positive button
 * is a RedoDietLaunchAction built from this object's context and launcher. Branch 1 passes variant
 * 0 to it and the else branch passes 2. The two dialog branches also differ on a missing fragment:
 * branch 1 quietly does nothing, while the else branch throws.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import transitions.ActivityTransitionOptions
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity

class HealthConnectActions(
    private val composeParams: ComposeParams,
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // The options come from the fragment's requireContext, not the stored context, so
                // a detached fragment throws here before anything is launched.
                val finalOptions = ActivityTransitionOptions.create(
                    R.anim.slide_in_left,
                    composeParams.fragment!!.requireContext()
                )

                val intent = Intent(context, HealthConnectActivity::class.java).apply {
                    putExtra("CUSTOM_ANIMATION", true)
                }
                // The options travel with this launch, and the result comes back to whatever
                // callback the launcher was registered with.
                launcher.launch(intent, finalOptions)
            }

            1 -> {
                // With let, a null fragment means no dialog and no error.
                composeParams.fragment?.let { fragment ->
                    ViewUtils.showAlertDialog(
                        fragment,
                        AlertDialogObject(
                            title = context.getString(R.string.nutrition_customization),
                            message = context.getString(R.string.custom_nutrition_message),
                            positiveOptionText = context.getString(R.string.edit),
                            negativeOptionText = context.getString(2132017559),
                            onNegativeClick = {},
                            onPositiveClick = RedoDietLaunchAction(context, launcher, 0),
                        )
                    )
                }
            }

            else -> {
                // Unlike branch 1, a null fragment here throws NullPointerException.
                ViewUtils.showAlertDialog(
                    composeParams.fragment!!,
                    AlertDialogObject(
                        title = context.getString(R.string.nutrition_customization),
                        message = context.getString(R.string.custom_nutrition_message),
                        positiveOptionText = context.getString(R.string.edit),
                        negativeOptionText = context.getString(2132017559),
                        onNegativeClick = {},
                        onPositiveClick = RedoDietLaunchAction(context, launcher, 2),
                    )
                )
            }
        }
    }
}
