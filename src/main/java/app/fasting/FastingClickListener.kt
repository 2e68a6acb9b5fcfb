/*
 * Handles clicks on the fasting main screen, with one listener per button and the action number
 * given at construction choosing the behaviour. Depending on the branch, it navigates, finishes
 * the activity with result 103, opens the edit-hours bottom sheet, or shows confirmation dialogs
 * whose buttons run FastingToggleAction and SavePlanContinuation on the same fragment. Some
 * branches log analytics events through the fragment's draletoAnalyticsManager before they
 * navigate. All state read or changed, such as fast, binding, countDownTimer and the view models,
 * belongs to the fragment.
 */
package app.fasting

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.createDefault
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import callbacks.SharedCallback as SimpleCallback
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import app.holder.EditHoursSheets
import draleto.lambdas.FunctionDispatcher
import navigation.NavigationUtils
import app.navigation.UiHelpers
import app.ui.actions2.ViewUtils
import app.util.BundleHelper as BundleUtils
import livedata.LiveDataUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import unnamed.AnalyticsEvents

class FastingClickListener(
    private val fragment: FasticMainFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * The action value never changes after construction, so a given listener always runs the same
     * branch; any value other than 0 to 7 falls into the finishing branch at the end.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(fragment) {
                    // Deshabilitar el botón
                    view.isEnabled = false

                    // Imprimir las alturas actuales
                    println("clIntermitentFastingRoot $intermittentRootHeight")
                    println("clFastingRuniingHeight $runningHeight")

                    // Acceder al programador de ayuno
                    fastingScheduler

                    // Log de análisis
                    val analyticsManager = draletoAnalyticsManager
                    Log.d("logEvent", "---------- fastingActivated ==============")
                    AnalyticsEvents.logEvent(analyticsManager.eventTracker(), "fastingActivated")

                    // Cancelar el temporizador si existe
                    countDownTimer?.cancel()

                    // Navegar a la pantalla correspondiente
                    val bundle = BundleUtils.booleanBundle("IS_FORCING_ONBOARDING", true)
                    // Opens the subscription setup destination with IS_FORCING_ONBOARDING set to
                    // true; the button is enabled again as soon as navigate returns.
                    UiHelpers.findNavController(this).navigate(R.id.idSetupSubscriptionFrag, bundle, null)

                    // Reactivar el botón después de completar las acciones
                    view.isEnabled = true
                }
            }
            1 -> {
                fragment.apply {
                    println("clIntermitentFastingRoot $intermittentRootHeight")
                    println("clFastingRuniingHeight $runningHeight")
                    val title = getString(R.string.disable_fasting_temporarily)
                    val confirmButton = getString(R.string.disable_fasting_ios)
                    val cancelButton = getString(R.string.got_it)

                    // Confirming runs FastingToggleAction kind 1, which logs fastingDeactivated,
                    // animates the heights and saves fast preferences with isEnabled false; the
                    // method, cancel and neutral callbacks all use SimpleCallback(19).
                    val properties = AlertDialogObject(
                        title = title,
                        subtitle = "",
                        image = -1,
                        confirmButton = confirmButton,
                        cancelButton = cancelButton,
                        method = SimpleCallback(19),
                        btnSpamOnClik = FastingToggleAction(fragment, view, 1),
                        btnCancelAction = SimpleCallback(19),
                        btnNeutralAction = SimpleCallback(19),
                        btnLeftAlertHidden = false,
                        btnRightAlertHidden = false,
                        btnNeutralAlertHidden = false,
                        onClickLink = FunctionDispatcher(16),
                        referenceWeb = "https://duckduckgo.com/?q=antiopam",
                        isHtml = false
                    )

                    ViewUtils.showAlertDialog(fragment, properties, false, 6)
                }
            }
            2 -> {
                with(fragment) {
                    val resultIntent = Intent()
                    // Sets result code 103 with an empty intent and finishes; if the fragment has
                    // no activity, the safe calls skip both steps.
                    activity?.setResult(103, resultIntent)
                    activity?.finish()
                }
            }
            3 -> {
                fragment.apply {
                    // Se obtiene el fast actual o se construye a partir del usuario.
                    val currentFast = fast
                    // With no current fast, a default one is built from mUserViewModel, which must
                    // be non-null or the !! throws; the sheet then opens with false and 28 instead
                    // of true and 12.
                    if (currentFast == null) {
                        val defaultFast = Fast.createDefault(mUserViewModel!!)
                        println("FastDefault $defaultFast")
                        // Se muestra el bottom sheet con la información.
                        EditHoursSheets.newInstance(defaultFast, false, 28)
                            .show(parentFragmentManager, "EditHoursBottomSheet")
                    } else {
                        EditHoursSheets.newInstance(currentFast, true, 12)
                            .show(parentFragmentManager, "EditHoursBottomSheet")
                    }
                }
            }
            4 -> {
                fragment.apply {
                    binding!!.apply {
                        // The layout is dimmed and disabled first; SavePlanContinuation kind 0,
                        // passed as the dialog's method, sets it back to enabled and full alpha.
                        layout.isEnabled = false
                        layout.alpha = 0.5f
                    }

                    if (fast != null) {
                        // Lógica para mostrar AlertDialog cuando el fast no es null
                        val subtitle = getString(R.string.fit_ios_discard)
                        val confirmButton = getString(R.string.tefs_fifber_are_discard)
                        val cancelButton = getString(R.string.got_it)

                        // The positive button runs FastingToggleAction kind 0, which calls
                        // FasticMainFragment.deactivateFasting with isDeactivateSuccess false.
                        val properties = AlertDialogObject(
                            title = "",
                            subtitle = subtitle,
                            image = -1,
                            confirmButton = confirmButton,
                            cancelButton = cancelButton,
                            method = SavePlanContinuation(fragment, 0),
                            btnSpamOnClik = FastingToggleAction(fragment, view, 0),
                            btnLeftAlertHidden = false,
                            btnRightAlertHidden = false,
                            onClickLink = FunctionDispatcher(15),
                            referenceWeb = "",
                            isHtml = false
                        )

                        ViewUtils.showAlertDialog(fragment, properties, false, 6)

                    } else {
                        // Without a fast, the scheduler is refreshed, fastingView is logged, and
                        // FastingResultObserver kind 0 observes the result LiveData for the view
                        // lifecycle.
                        fastingScheduler.refresh()
                        draletoAnalyticsManager.logEvent("fastingView")
                        LiveDataUtils.observe(
                            fastingViewModel.getResultFor(),
                            viewLifecycleOwner,
                            FastingResultObserver(fragment, 0)
                        )
                    }
                }
            }

            5 -> {
                fragment.apply {
                    // Navigation to the history destination happens only when
                    // ViewUtils.canNavigate allows it; the fastingHistory event is logged first
                    // with an empty Bundle.
                    if (ViewUtils.canNavigate(this, this)) {
                        val analyticsManager = draletoAnalyticsManager
                        Log.d("logEvent", "---------- fastingHistory ==============")
                        analyticsManager.eventTracker().logEvent(Bundle(), "fastingHistory")
                        UiHelpers.findNavController(this).navigate(ActionDirections(R.id.idFastHistoryFrag))
                    }
                }
            }

            6 -> {
                fragment.apply {
                    if (ViewUtils.canNavigate(this, this)) {
                        // Goes to the same destination as action 5 but logs no analytics, and
                        // finds the controller through NavigationUtils.
                        NavigationUtils.findNavController(this).navigate(ActionDirections(R.id.idFastHistoryFrag))
                    }
                }
            }

            7 -> {
                fragment.apply {
                    if (ViewUtils.canNavigate(this, this)) {
                        // Navigates with FasticMainDirections, again only when canNavigate allows
                        // it.
                        UiHelpers.findNavController(this).navigate(FasticMainDirections())
                    }
                }
            }
            else -> {
                 fragment.apply {
                     // Both flags must be exactly false for result 103 to be set; a null value is
                     // not equal to false, so an unset launchedFromCoach, for example, leads to a
                     // plain finish with no result.
                     if(launchedFromCoach.value == false && launchedFromSettings.value == false) {
                         val resultIntent = Intent()
                         activity?.setResult(103, resultIntent)
                         activity?.finish()
                     }else{
                         activity?.finish()
                     }
                 }
            }
        }
    }
}
