package app.observers

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageGridBinding
import app.binding.RateDayBinding
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import databinding.FragmentShoppingListBinding

// Members this package's observers and collectors (LiveDataObserver, DispatchCollector) call on the
// screens, bindings and view models they act on, which those classes lack.

/**
 * The plan's view model is told that the meal photo the user just took is shown (DispatchCollector
 * kind 22; MenuFragment keeps the photo itself). Reading: nothing in the tree processes meal photos
 * (no recognition service or repository takes one), so the call returns at once.
 */
@Suppress("UnusedReceiverParameter")
fun PlannerViewModel.processCapturedImage() {
}

/** The quick-record screen's header (LiveDataObserver kind 2): its back button. */
class RateDayHeader(val llBack: View)

/** The header of the quick-record screen: the back button (id llBack) in its layout. */
val RateDayBinding.layoutHeader: RateDayHeader
    get() = RateDayHeader(root.requireViewById<View>(R.id.llBack))

/** The shopping list's body (the list and its holder), shown once the list arrived (kind 19). */
val FragmentShoppingListBinding.clShoppingList: ConstraintLayout
    get() = bodyLayout

/**
 * Shows or hides the shopping list's empty state (kind 19). Reading: the list shows its own empty
 * state as a row ("empty_state", added when there are no items), so there is no other view to change.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun ShoppingListFragment.setEmptyStateVisible(visible: Boolean) {
}

// The upload sheet's gamification views (LiveDataObserver's last branch): the hand-written binding has
// no fields for them, so each is looked up by its id in the sheet's root (a missing one throws, as the
// sheet's own lookups do).

private fun <T : View> ImageGridBinding.child(id: Int): T = (root as View).requireViewById<T>(id)

/** The gamification block (corrections counted towards premium gifts). */
val ImageGridBinding.clGamification: View get() = child(R.id.clGamification)

/** "n/10": accepted corrections towards the next gift. */
val ImageGridBinding.tvCorrectionsCount: TextView get() = child(R.id.tvCorrectionsCount)

/** Progress towards the next gift. */
val ImageGridBinding.pbCorrections: ProgressBar get() = child(R.id.pbCorrections)

/** The number of premium gifts earned. */
val ImageGridBinding.tvPremiumGifts: TextView get() = child(R.id.tvPremiumGifts)

/** When the gift coupon ends. */
val ImageGridBinding.tvCouponEndDate: TextView get() = child(R.id.tvCouponEndDate)

/** The banner shown to premium users. */
val ImageGridBinding.clPremiumBanner: View get() = child(R.id.clPremiumBanner)
