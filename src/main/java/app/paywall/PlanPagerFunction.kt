/*
 * Turns one callback object into one of two behaviours, chosen by the constructor that built it.
 * Mode 0 reacts to a chosen plan card: it records the card's store ID and starts the matching
 * billing purchase. Mode 1 is a factory that builds a vertical ViewPager2 for the planner adapter,
 * with user swiping turned off. Both constructors fill the same untyped fields, and the public
 * invoke casts them back according to mode, so each field only means something for the constructor
 * that set it.
 */
package app.paywall

import T0.b0_2
import androidx.compose.runtime.MutableState
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.menu.PageVibrationListener
import app.helpers2.ActivityHolder
import app.paywall2.PaywallViewModel
import app.plan.ui.PlannerPagerAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

class PlanPagerFunction : (Any?) -> Any? {

    /**
     * 0 selects the plan-purchase path, and any other value selects the ViewPager2 factory path.
     */
    private val mode: Int
    private val targetState: b0_2
    private val owner: Any?
    private val source: Any?
    private val holder: Any?

    constructor(
        viewModel: PaywallViewModel?,
        selectedPlanStoreId: b0_2,
        storeId: ProductBillingClient?,
        activityHolder: ActivityHolder?
    ) {
        mode = 0
        targetState = selectedPlanStoreId
        owner = viewModel
        source = storeId
        holder = activityHolder
    }

    constructor(
        context: PageVibrationListener,
        adaptador: PlannerPagerAdapter,
        viewpager: b0_2,
        viewPager2: MutableState<ViewPager2?>
    ) {
        mode = 1
        targetState = viewpager
        owner = context
        source = adaptador
        holder = viewPager2
    }

    /**
     * Stores the selected plan's store ID and starts the purchase of the matching product.
     */
    private fun invoke(chartLayout: ChartLayout?) {
        // The value is written first and then read back, so the comparison below uses whatever the
        // state now holds; a null layout or product stores null, which matches no product and
        // starts nothing.
        targetState.value = chartLayout?.product?.storeID
        val selectedID = targetState.value as String?

        if (selectedID == "family_plan") {
            val products = (owner as PaywallViewModel?)?.billingProducts?.value
            val planFamiliar = products?.firstOrNull { it.storeID == "family_plan" }
            planFamiliar?.let { plan ->
                val trialId = if ((source as ProductBillingClient?)?.storeID == "P1M_free_trial") 5 else 2
                PaywallViewModel.startPurchaseFlow(
                    owner as PaywallViewModel,
                    (holder as ActivityHolder?)!!,
                    plan,
                    trialId
                )
            }
            // Returning here keeps the family plan from also reaching the generic path with code
            // 3.
            return

        }

        // Default case → any other plan
        (owner as PaywallViewModel?)?.billingProducts?.value?.let { products ->
            val selectedProduct = products.firstOrNull { it.storeID == selectedID }
            // The holder is force-unwrapped once a product matches, so it must be non-null by
            // then.
            selectedProduct?.let { product ->
                PaywallViewModel.startPurchaseFlow(
                    owner as PaywallViewModel,
                    (holder as ActivityHolder?)!!,
                    product,
                    3
                )
            }
        }
    }

    /**
     * Creates the ViewPager2 and stores it in both states.
     */
    private fun invoke(ctx: Context):ViewPager2 {
        val vp = ViewPager2(ctx)
        vp.id=ViewCompat.generateViewId()
        vp.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        vp.adapter = source as PlannerPagerAdapter
        // Pages can then change only from code, never by user swipes.
        vp.isUserInputEnabled = false
        vp.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Each factory call builds a fresh pager and overwrites both states with it.
        targetState.value=vp

        Log.d("ViewPagerNumber","ViewPager2 Factory executed")
        val activemealCardVP1 = holder as MutableState<ViewPager2?>
        activemealCardVP1.value = vp
        val activemealCardVP = holder as MutableState<ViewPager2?>
        // The owner receives page-change callbacks for this new pager.
        activemealCardVP.value?.registerOnPageChangeCallback(owner as PageVibrationListener)


        return (holder as MutableState<ViewPager2?>).value!!
    }

    /**
     * Mode 0 returns Unit after the purchase logic, and other modes return the created pager; the
     * Context cast is non-null, so a null argument throws in factory mode.
     */
    override fun invoke(p1: Any?): Any? {
        return when(mode)
        {
            0->
                invoke(p1 as ChartLayout?)

            else->
                invoke(p1 as Context)
        }


    }
}
