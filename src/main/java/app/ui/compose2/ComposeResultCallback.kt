/*
 * Handles a result that arrives as an untyped value, and the variant decides how that value is
 * cast and used. Variants 0 to 2 expect an ActivityResult, ignore its contents, finish the hosting
 * activity and open MenuActivity from the fragment. Every other variant expects a Set. An empty
 * set shows a non-cancelable update alert whose positive button calls delayedNavigate(1, null) on
 * the configuration plan view model. A non-empty set starts validateGptInput in that view model's
 * scope. The branch taken needs composeParams.fragment, and for the Set case the view model, to be
 * non-null, or !! throws.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import kotlinx.coroutines.launch

class ComposeResultCallback(
    private val composeParams: ComposeParams,
    private val context: Context,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if a non-ActivityResult value arrives. The
                // value is not read afterwards, so any result code, including a cancel, leads to
                // the same restart.
                val it = result as ActivityResult
                // If the fragment is no longer attached, activity is null and finish is skipped,
                // but the startActivity call below still goes through the fragment.
                composeParams.fragment!!.activity?.finish()
                val intent = Intent(context, MenuActivity::class.java)
                composeParams.fragment!!.startActivity(intent)
            }

            1 -> {
                val it = result as ActivityResult
                composeParams.fragment!!.activity?.finish()
                val intent = Intent(context, MenuActivity::class.java)
                composeParams.fragment!!.startActivity(intent)
            }

            2 -> {
                val it = result as ActivityResult
                composeParams.fragment!!.activity?.finish()
                val intent = Intent(context, MenuActivity::class.java)
                composeParams.fragment!!.startActivity(intent)
            }

            else -> {
                // Only the container type is checked, not the element types, so a Set of anything
                // passes. A List or another collection type would throw ClassCastException.
                val granted = (result as Set<*>)
                // An empty set is the only case that shows the dialog. A set with even one element
                // goes straight to validation.
                if (granted.isEmpty()) {
                    ViewUtils.showAlertDialog(
                        composeParams.fragment!!,
                        AlertDialogObject(
                            title = context.getString(R.string.update_for_better_experience),
                            message = context.getString(R.string.circuit_update_message),
                            positiveOptionText = context.getString(R.string.update),
                            negativeOptionText = context.getString(2132018905),
                            onNegativeClick = {},
                            onPositiveClick = {
                                composeParams.configurationPlanViewModel!!.delayedNavigate(
                                    1,
                                    null
                                )
                            },
                            isCancelable = false
                        )
                    )
                } else {
                    // The view model is read and asserted once, so a null view model throws here
                    // before any coroutine starts.
                    val configurationPlanViewModel = composeParams.configurationPlanViewModel!!
                    // Launching in viewModelScope lets the suspend validation run past this
                    // callback and ties its lifetime to the view model rather than to the
                    // fragment.
                    configurationPlanViewModel.viewModelScope.launch {
                        configurationPlanViewModel.validateGptInput()
                    }
                }
            }
        }
    }
}
