/*
 * Serves three pager behaviors selected by kind, casting target and owner to the types each kind
 * needs. Kind 0 feeds each attached child to an optional PageTransformer as the pager scrolls.
 * Kind 1 syncs a PlanFragment's view models with drag, settle and idle states and with page
 * selection. Other kinds gate a PlanAdapter's user input and, on selection, update an
 * ImageRowViewHolder's indicator and the stored dashboard position.
 */
package app.planner

import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager as PagerLayoutManager
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import app.plan.ui.ImageRowViewHolder
import app.plan.ui.PlanAdapter
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlin.jvm.internal.Ref

/**
 * Listener that handles page changes.
 */
class PlanPageChangeListener(
    val target: Any,
    var owner: Any?,
    val kind: Int
) : PageChangeCallback() {


    /**
     * Builds the kind 0 callback without a transformer; owner stays var so one can be assigned
     * later, and scrolling is ignored until then.
     */
    constructor(layoutManager: PagerLayoutManager) : this(layoutManager, null, 0)

    private fun handlePageDrag(position: Int) {
    }

    private fun handlePageSettle(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> { /* No-op for kind 0 */ }

            // Pager scroll state when plan pager scroll plan
            1 -> {
                // Kind 1 expects target to be a Ref.ObjectRef whose element holds the
                // RecyclerView, which may be null at this point.
                val firstViewHolder = target as Ref.ObjectRef<*>
                val recyclerView = firstViewHolder.element as RecyclerView?

                // Disable parent scroll view from intercepting touch events
                val parentView = recyclerView?.parent as? NestedScrollView
                // Any non-idle state blocks the parent NestedScrollView from intercepting touches,
                // and idle (0) releases it; a parent of another type is ignored.
                parentView?.requestDisallowInterceptTouchEvent(state != 0)


                val planFragment = owner as PlanFragment?

                when (state) {
                    // Only the start of a drag hides the pager hint and clears the overlay and
                    // menu flags; settling (2) just keeps isPagerMoving true.
                    1 -> { // Currently dragging the pager
                        ViewUtils.setVisible(planFragment!!.binding!!.pagerHint, false)
                        planFragment.mPlanViewmodel.isPagerMoving.value = true
                        planFragment.planViewModel.isOverlayVisible.value = false
                        planFragment.planViewModel.isMenuVisible.value = false
                    }
                    2 -> { // Scrolling animation in progress (after drag)
                        planFragment!!.mPlanViewmodel.isPagerMoving.value = true
                    }
                    0 -> { // No scrolling is happening
                        println("IDLE VIEWPAGER2")
                        planFragment!!.planViewModel.isPagerScrolling = false
                        planFragment.mPlanViewmodel.isPagerMoving.value = false
                        planFragment.planViewModel.setUserInputEnabled(true)

                        // True only when an updated daily record exists and its ID differs from
                        // currentDailyRecordID; for example, updated ID 7 against current 5 gives
                        // true, while null or equal IDs give false.
                        val useCurrentDailyRecord = if( planFragment.mCurrentDailyRecordViewModelUpdated != null ){
                            if(planFragment.mCurrentDailyRecordViewModelUpdated!!.dailyRecordID != planFragment.planViewModel.currentDailyRecordID){
                                true
                            }else false
                        }else false
                        if (useCurrentDailyRecord) {
                            // The record is taken from planDataLive at the pager's current item,
                            // so the pivot observation follows the settled page rather than the
                            // updated record.
                            val planDataUpdated =
                                planFragment.planViewModel.planDataLive.value!!.dailyRecordPlanData[planFragment.binding!!.viewPager.currentItem].dailyRecord
                            println("START MANUAL VIEWPAGER2 ")
                            planFragment.observePivotDailyRecord(
                                planDataUpdated.dailyRecordID,
                                true,
                                false,
                                true
                            )
                        }


                    }
                }

            }

            // Enable user input only while the pager is idle
            else -> {
                val viewModel = (target as PlanAdapter).planViewModel
                // Only dragging (1) disables input; settling (2) leaves both flags unchanged, and
                // idle (0) re-enables them.
                if (state != 0) {
                    if (state == 1) {
                        Log.d("isUserInputEnabled", "isDRAGGING")
                        viewModel.setUserInputEnabled(false)
                        viewModel.updateUserInputEnabled(false)
                    }
                } else {
                    Log.d("isUserInputEnabled", "idle")
                    viewModel.setUserInputEnabled(true)
                    viewModel.updateUserInputEnabled(true)
                }
            }
        }
    }

    // Applies the page transformer to every attached child while scrolling
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> {
                val transformer = owner as PageTransformer? ?: return
                val offset = -positionOffset
                val layoutManager = target as PagerLayoutManager
                var index = 0
                while (index < layoutManager.childCount) {
                    val child = layoutManager.getChildAt(index)
                        ?: throw IllegalStateException(
                            "LayoutManager returned a null child at pos $index/${layoutManager.childCount} while transforming pages"
                        )
                    // Each child's position is its adapter position minus the current page minus
                    // the scroll fraction; with position 3 and offset 0.25, the child at 3 gets
                    // -0.25 and the child at 4 gets 0.75.
                    val transformPosition = layoutManager.getPosition(child) - position + offset
                    transformer.transformPage(child, transformPosition)
                    index++
                }
            }
        }
    }

    // onPageSelected with conditional logic
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> { /* No-op for kind 0 */ }
            1 -> {
                val planFragment = owner as PlanFragment
                println("newPosition ${position} ${planFragment.binding!!.viewPager.currentItem} ")
                planFragment.binding!!.viewPager.setUserInputEnabled(true)

                // The selected position indexes the adapter's items; a null adapter, null items or
                // null ID leaves the current text unchanged.
                val dailyRecordIDUpdated = (planFragment.dailyRecordAdapter?.items?.get(position) as com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData?)?.dailyRecordID

                dailyRecordIDUpdated?.let {
                    planFragment.planViewModel.setCurrentText(
                        it
                    )
                }
            }
            else -> {
                println("setupPager position ${position}")
                val planViewHolder = owner as ImageRowViewHolder
                // Handle the page selection
                when (position) {
                    // Positions 0 and 1 have their own indicators; every position from 2 upward
                    // shows the third one.
                    0 -> planViewHolder.showFirstActive()
                    1 -> planViewHolder.showSecondActive()
                    else -> planViewHolder.showThirdActive()
                }

                val adapter = target as PlanAdapter
                // The preference and live value are written only when no position is stored or it
                // differs, so reselecting the same page rewrites nothing.
                if (adapter.planViewModel.dashboardPosition.value == null || adapter.planViewModel.dashboardPosition.value != position!!) {
                    println("SETTING POSITION ${position}")
                    adapter.sharedPreferencesLazy.value.setLastDashboardView(position)
                    adapter.planViewModel.dashboardPosition.value = position!!
                }
            }
        }
    }

}
