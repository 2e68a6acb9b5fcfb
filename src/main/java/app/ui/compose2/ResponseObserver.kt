/*
 * Observes LiveData with five untyped constructor slots, each cast to a different type depending
 * on selector. Selector 0 watches a request Response. On success it passes the EditText text to
 * handleSuccessfulResponse and re-enables the button; on error it shows a retry alert whose
 * actions go back to the RequestHandler. Any other selector watches a DailyRecord in the
 * variety-meals onboarding step. If the day already has meal items it asks for confirmation
 * through VarietyMealsConfirmAction; otherwise it confirms and applies the selection directly.
 * Values in the wrong slots throw ClassCastException on the first change.
 */
package app.ui.compose2

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import app.ui.actions.DialogDismissAction
import app.ui.buttons.ButtonRetryAction
import app.ui.callbacks.DialogCancelAction
import app.ui.actions2.showAlertDialog
import app.ui.loading.DraletoLoadingDialog
import app.ui.params.ParamsRetryAction
import app.ui.requests.RequestHandler
import app.utils.mealItems
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingVarietyMealsFragment

class ResponseObserver(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val selector: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                // For selector 0 the slots are params, context, EditText, Button and
                // RequestHandler, all cast before any branch runs.
                val response = value as Response<*>
                val params = first as ComposeParams
                val context = second as Context
                val requestHandler = fifth as RequestHandler
                val button = fourth as Button
                // A Response that is neither Success nor Error matches no branch, so nothing
                // happens.
                when (response) {
                    is Response.Success<*> -> {
                        val text = (third as EditText).text.toString()
                        handleSuccessfulResponse(params, context, text, button)
                        // The button is re-enabled only here. On error it is handed unchanged to
                        // both retry actions.
                        button.isEnabled = true
                        button.alpha = 1.0f
                    }

                    is Response.Error -> {
                        val fragment = params.fragment
                        // The title, message and button text are read by raw resource id, and
                        // params.fragment must be non-null for each read.
                        val title = params.fragment!!.getString(2132017220)
                        val message = params.fragment!!.getString(2132017219)
                        val positiveText = params.fragment!!.getString(2132018925)
                        showAlertDialog(
                            fragment,
                            AlertDialogObject(
                                title, message, -1, positiveText, "", null, null,
                                ButtonRetryAction(requestHandler, button, 8),
                                ParamsRetryAction(requestHandler, params, button, 3),
                                null, null, true, false, false,
                                DialogDismissAction(17), "", false
                            )
                        )
                    }
                }
            }

            else -> {
                // The record may be null, and null is handled like a day with no meal items.
                val record = value as DailyRecord?
                val fragment = first as InitialOnboardingVarietyMealsFragment
                val draletoLoading = second as DraletoLoadingDialog
                val selectedOption = third as String?
                @Suppress("UNCHECKED_CAST")
                val buttons = fourth as List<View>
                val btn = fifth as View
                // Ask for confirmation when the day already has meals with items
                if (record != null && !mealItems(record.mealProgress.meals).isEmpty()) {
                    val title = fragment.getString(2132020215)
                    val message = fragment.getString(2132020216)
                    val positiveText = fragment.getString(2132017856)
                    val negativeText = fragment.getString(2132017559)
                    showAlertDialog(
                        fragment,
                        AlertDialogObject(
                            title, message, 0, positiveText, negativeText, null, null,
                            DialogCancelAction(19),
                            VarietyMealsConfirmAction(fragment, selectedOption, buttons, btn, draletoLoading, 3),
                            null, null, false, false, false, null, null, false
                        )
                    )
                    // isAdded guards the dismiss, so a loading dialog that is not attached is left
                    // alone. The same dialog is also passed to the confirm action.
                    if (draletoLoading.isAdded) {
                        draletoLoading.dismiss()
                    }
                } else {
                    // The flag is set before selectVarietyOption runs, so it is already true
                    // during that call.
                    fragment.isSelectionConfirmed = true
                    fragment.selectVarietyOption(selectedOption, buttons, btn, draletoLoading)
                }
            }
        }
    }
}
