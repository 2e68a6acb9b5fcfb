/*
 * Shows a loading spinner, fetches the plan off the main thread, then replaces the spinner with
 * the plan bottom sheet.
 */
package app.coach

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import app.dialogs2.PlanBottomSheetFragment
import app.dialogs2.SpinnerFragment
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DraletoCoachFragment.showLoadingAndStreakSheet(fragmentManager: FragmentManager) {
    val spinner: SpinnerFragment = com.bumptech.glide.d_2.e0()
    spinner.show(fragmentManager, "draletoLoading")
    // withContext suspends until the fetch returns, so the spinner is dismissed and the sheet
    // shown only afterwards; if the fetch throws, the spinner stays shown.
    withContext(Dispatchers.IO) { fetchCoachSettings() }
    spinner.dismiss()
    val sheet = PlanBottomSheetFragment()
    sheet.arguments = Bundle()
    sheet.show(fragmentManager, "StreakScreenBottomSheet")
}
