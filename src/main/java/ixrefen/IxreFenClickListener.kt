/*
 * Handles clicks on the check-in screen. Kind 0 navigates up, and any other kind moves on to
 * comparing the selected check-ins. That second path needs at least two selections; with fewer it
 * shows a toast and stays. With enough, it posts the selection to the view model, launches
 * IxreFenPhotoSuspendLambda in the view model's scope, and then navigates through a fixed action
 * id.
 */
package ixrefen

import android.view.View
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import androidx.navigation.ActionOnlyNavDirections
import app.progress.IxreFenPhotoSuspendLambda
import app.ui.actions2.ViewUtils

class IxreFenClickListener(
    private val fragment: IxreFenFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> FragmentNavigation.findNavController(fragment).navigateUp()
            else -> {
                val selectedItems = fragment.selectedItems
                // Fewer than two items, including an empty selection, stops here, so nothing is
                // posted, launched or navigated.
                if (selectedItems.size < 2) {
                    ViewUtils.showToast(
                        fragment,
                        fragment.getString(2132017670)
                    )
                    return
                }
                // postValue delivers to observers later on the main thread, so they may see the
                // selection after navigation has begun.
                fragment.checkInViewModel.selectedCheckIns.postValue(selectedItems)
                val checkInViewModel = fragment.checkInViewModel
                // The coroutine belongs to the view model's scope rather than the fragment's view,
                // so the navigation below does not cancel it by itself.
                checkInViewModel.viewModelScope.launch(
                    block = IxreFenPhotoSuspendLambda(
                        checkInViewModel,
                    ),
                )
                FragmentNavigation.findNavController(fragment)
                    .navigate(ActionOnlyNavDirections(2131361901))
                return
            }
        }
    }
}
