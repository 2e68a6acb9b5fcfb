package Wg

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.pushnotification.sheet.HomeViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The fragment the minifier left as Wg.u_2, written from its one use (ScreenContentLambda kind 14,
 * which draws its menu): [K0] its own view model (lazily), whose [MenuViewModel.E3] holds the
 * menu's items, and [mMenuSharedViewModels] the activity's shared HomeViewModel, both handed to the
 * menu (Wg.P_2.b). Nothing shows what else it holds.
 */
class u_2 : Fragment() {
    val K0: Lazy<MenuViewModel> = viewModels()

    val mMenuSharedViewModels: HomeViewModel by activityViewModels()

    /**
     * The menu screen's view model: [E3] the menu's items, none until something sets them (the
     * screen draws the menu only once they are set).
     */
    class MenuViewModel : ViewModel() {
        val E3 = MutableStateFlow<List<Any>?>(null)
    }
}
