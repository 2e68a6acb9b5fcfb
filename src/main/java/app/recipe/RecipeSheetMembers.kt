package app.recipe

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/**
 * Members the recipe sheet's dispatchers (RecipeDetailActions, PlanComposeContent) call on classes
 * of other parts, as extensions: each is the plainest form its name and its caller give.
 */

/**
 * The alert shown instead of the recipe editor while the stored token failure flag is set: one
 * button, and [onDismiss] runs when it is pressed.
 */
fun RecipeDescriptionBottomSheet.showTokenFailureDialog(onDismiss: () -> Unit) {
    ViewUtils.showAlertDialog(
        this,
        AlertDialogObject(
            title = getString(R.string.meal_token_failure_title),
            body = getString(R.string.meal_token_failure_body),
            positiveButtonText = getString(R.string.meal_ok),
            singleOption = true,
            onClickListenerPositiveButton = onDismiss,
        )
    )
}

/** What the recipe sheet does once the token failure alert is closed. */
object RecipeActions {
    /** The sheet that asked is closed (no file tells more); [activity] is the screen under it. */
    @Suppress("UNUSED_PARAMETER")
    fun handleDismissCallBack(fragment: RecipeDescriptionBottomSheet, activity: FragmentActivity) {
        if (fragment.isAdded) fragment.dismiss()
    }
}

/** The scanner's stored choice (barcode tab or photo tab), read before the camera opens. */
fun AppPreferences.cameraPreference(): Boolean = isBarcodeScanEnabled()

/**
 * Stores [barcodeSelected] as the scanner's choice where the camera screen reads it
 * (AppPreferences of [fragment]'s context).
 */
fun ViewUtils.applyCameraPreference(fragment: Fragment, barcodeSelected: Boolean) {
    AppPreferences(fragment.requireContext()).setBarcodeSelected(barcodeSelected)
}

/** Clears the meal item the database tab holds as selected (the sheet's last flow is done with it). */
suspend fun DatabaseViewModel.clearMealSuspend() {
    selectedMealItemState.value = null
}
