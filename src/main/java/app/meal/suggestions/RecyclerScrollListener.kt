/*
 * Reacts to RecyclerView scroll events for many unrelated screens. The integer type chooses the
 * behavior, and the stored target is cast to whatever that behavior needs on each callback.
 * onScrolled drives types 0, 1, 2, 4, 5, 8 and 10: separator and header fades, page tracking, the
 * arithmetic on the v_2 target, scroll progress and paired list syncing. onScrollStateChanged
 * drives types 2, 3, 6, 7, 9 and 11, and types 3, 6 and 7 detach the listener from the list once
 * scrolling goes idle. Nothing checks the target against the type when the listener is built, so a
 * mismatch only fails with a ClassCastException at the first callback that casts it.
 */
package app.meal.suggestions

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.PlaceholderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import app.diary.MealPlanBuilderDayFragment
import app.planner2.PlanAnimationAction
import app.planner2.PlanFragment2
import app.ui.actions2.isReady
import app.ui.actions2.setVisible
import app.wheel.WheelRecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import kotlin.jvm.functions.Function0
import kotlin.math.min
import onboarding.dashboard.PageHolder
import onboarding.dashboard.PageList

/**
 * target is held as Any, and each type branch casts it to its own class, so the pairing chosen
 * here must match what that branch casts to.
 */
class RecyclerScrollListener(
    private val target: Any,
    private val type: Int,
    ) : RecyclerView.OnScrollListener() {
        /**
         * Makes the RecyclerView itself the target. This suits branches that cast target to a
         * RecyclerView subclass, such as PageList for type 3 or WheelRecyclerView for type 7.
         */
        constructor(
            view: RecyclerView,
            callback: Function0<Unit>,
            type: Int
        ) : this(view,type)

        /**
         * Runs after each scroll step. RecyclerView also calls it with dx and dy of zero after a
         * layout changes the visible range, so branches without a dx/dy check also react to
         * layouts.
         */
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            when (type) {
                0 -> {
                    // canScrollVertically(-1) is false only when the list is at its top. The
                    // separator is therefore hidden (INVISIBLE, which keeps its space) at the top
                    // and shown once content has scrolled under it.
                    if (!rv.canScrollVertically(-1)) {
                        (target as RechangeFragment).binding!!.separator.visibility = View.INVISIBLE
                    }
                    else {
                        (target as RechangeFragment).binding!!.separator.setVisible(true)
                    }
                }

                1 -> {
                    // Same top-of-list test as type 0, applied to the saved dialog's targetView.
                    if (!rv.canScrollVertically(-1)) {
                        (target as RechangeSavedDialogFragment).binding!!.targetView.visibility =
                            View.INVISIBLE
                    }
                    else {
                        (target as RechangeSavedDialogFragment).binding!!.targetView.setVisible(true)
                    }
                }

                2 -> {

                    // Throws ClassCastException if this listener is attached to a RecyclerView
                    // that is not a PageList.
                    val recyclerView = rv as PageList
                    // The position is read on every scroll step, so the callback can receive the
                    // same position many times in a row. Nothing is forwarded when callback is
                    // null.
                    val newPosition: Int = recyclerView.currentPosition()

                    println(" recyclerView.currentPosition ${newPosition}")

                    (target as PageHolder).callback?.onPageScrolled(newPosition)
                }

                4 -> {
                    // Safe cast: with a layout manager that is not a LinearLayoutManager, the
                    // whole branch does nothing.
                    val layoutManager = (target as ShoppingListFragment).binding!!.listView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        // Only adapter position 0 is measured. When that item is not laid out,
                        // findViewByPosition returns null, and the else branch hides the header
                        // and subtitle and shows the title and badge at full alpha.
                        val firstVisibleItemPosition = 0
                        val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition)
                        if (firstVisibleItemView != null) {
                            val itemHeight = firstVisibleItemView.height.toFloat()
                            // top goes negative as the item scrolls up, so height plus top is the
                            // still-visible height. For example, height 200 and top -50 give 150,
                            // a ratio of 0.75.
                            val visiblePart =
                                itemHeight + firstVisibleItemView.top.toFloat()
                            val visibilityPercentage =
                                (if (visiblePart < 0f) 0f else visiblePart) / itemHeight

                            // Restringir el valor entre 0 y 1
                            val adjustedPercentage = visibilityPercentage.coerceIn(0f, 1f)
                            Log.d(
                                "testheader",
                                "visibilityPercentage -> $adjustedPercentage"
                            )

                            var alphaHeader: Float
                            var alphaTitle: Float

                            // Header and subtitle follow 1-(1-p)² in both branches, and only the
                            // title alpha depends on which side of 0.5 p falls. With p=0.75 the
                            // header gets 1-0.0625=0.9375 and the titles stay at 0.
                            if (adjustedPercentage > 0.5f) {
                                // Calcular el alpha basado en el porcentaje visible usando una función de escalado
                                alphaHeader = 1f - (1f - adjustedPercentage) * (1f - adjustedPercentage)
                                alphaTitle = 0f // Los títulos quedan con alpha 0
                            } else {
                                // Calcular el alpha de los títulos cuadráticamente basado en el porcentaje visible
                                val scaledPercentage = (adjustedPercentage - 0.5f) / 0.5f
                                alphaHeader = 1f - (1f - adjustedPercentage) * (1f - adjustedPercentage)
                                // For p at most 0.5, scaledPercentage lies in [-1, 0], and
                                // squaring makes it positive. p=0.25 gives -0.5, so title alpha
                                // 0.25 with header alpha 0.4375. p=0 gives title alpha 1, the same
                                // value the else branch uses once the item is gone.
                                alphaTitle = scaledPercentage * scaledPercentage
                            }

                            // Configurar los valores de alpha
                            (target as ShoppingListFragment).binding!!.headerView.alpha = alphaHeader
                            (target as ShoppingListFragment).binding!!.subtitleView.alpha = alphaHeader
                            (target as ShoppingListFragment).binding!!.titleView.alpha = alphaTitle
                            (target as ShoppingListFragment).binding!!.badgeView.alpha = alphaTitle
                        }
                        else {
                            (target as ShoppingListFragment).binding!!.headerView.alpha = 0f
                            (target as ShoppingListFragment).binding!!.subtitleView.alpha = 0f
                            (target as ShoppingListFragment).binding!!.titleView.alpha = 1f
                            (target as ShoppingListFragment).binding!!.badgeView.alpha = 1f
                        }
                    }
                }

                5 -> {
                    // Offsets are read from rv, but both ranges are read from the target's u, and
                    // both axes are computed even if only one flag ends up set.
                    val xOffset: Int = rv.computeHorizontalScrollOffset()
                    val yOffset: Int = rv.computeVerticalScrollOffset()
                    val xRange: Int = (target as androidx.recyclerview.widget.v_2).u.computeHorizontalScrollRange()
                    val yRange: Int =(target as androidx.recyclerview.widget.v_2).u.computeVerticalScrollRange()
                    (target as androidx.recyclerview.widget.v_2).v = (yRange - (target as androidx.recyclerview.widget.v_2).t > 0
                            && (target as androidx.recyclerview.widget.v_2).t >= (target as androidx.recyclerview.widget.v_2).c)
                    (target as androidx.recyclerview.widget.v_2).w = (xRange - (target as androidx.recyclerview.widget.v_2).s > 0
                            && (target as androidx.recyclerview.widget.v_2).s >= (target as androidx.recyclerview.widget.v_2).c)
                    // v is true only when yRange exceeds t and t is at least c; w applies the same
                    // test to xRange, s and c. When neither holds, i(0) runs only if x is not
                    // already 0, and the calculations below are skipped.
                    if (!(target as androidx.recyclerview.widget.v_2).v && !(target as androidx.recyclerview.widget.v_2).w) {
                        if ((target as androidx.recyclerview.widget.v_2).x != 0) {
                            (target as androidx.recyclerview.widget.v_2).i(0)
                        }
                        return
                    }
                    // n is t times the offset plus half of t, divided by the range. m is
                    // t*t/yRange in integer division, capped at t. For example, t=1000,
                    // yOffset=500 and yRange=4000 give n=1000*1000/4000=250 and m=min(1000,
                    // 250)=250.
                    if ((target as androidx.recyclerview.widget.v_2).v) {
                        (target as androidx.recyclerview.widget.v_2).n = ((target as androidx.recyclerview.widget.v_2).t * (yOffset + (target as androidx.recyclerview.widget.v_2).t / 2f) / yRange).toInt()
                        (target as androidx.recyclerview.widget.v_2).m =
                            min((target as androidx.recyclerview.widget.v_2).t, (target as androidx.recyclerview.widget.v_2).t * (target as androidx.recyclerview.widget.v_2).t / yRange)
                    }
                    // Horizontal counterpart of the block above, using s, xOffset and xRange to
                    // set q and p.
                    if ((target as androidx.recyclerview.widget.v_2).w) {
                        (target as androidx.recyclerview.widget.v_2).q = ((target as androidx.recyclerview.widget.v_2).s * (xOffset + (target as androidx.recyclerview.widget.v_2).s / 2f) / xRange).toInt()
                        (target as androidx.recyclerview.widget.v_2).p =
                            min((target as androidx.recyclerview.widget.v_2).s, (target as androidx.recyclerview.widget.v_2).s * (target as androidx.recyclerview.widget.v_2).s / xRange)
                    }
                    // i(1) is called only while x is 0 or 1; for other x values only the fields
                    // above change.
                    if ((target as androidx.recyclerview.widget.v_2).x == 0 || (target as androidx.recyclerview.widget.v_2).x == 1) {
                        (target as androidx.recyclerview.widget.v_2).i(1)
                    }
                }

                8 -> {

                    // Skips the zero-delta calls RecyclerView makes after layout, so only real
                    // movement notifies the banner and updates progress.
                    if (dx != 0 || dy != 0) {
                        (target as PlanFragment2).bannerListener?.onListScrolled()
                        // The banner is notified for every real scroll. Progress is tracked only
                        // while the loaded daily record's id equals currentDailyRecordId, the
                        // fragment is ready and visible, and scroll tracking is not disabled.
                        if ((target as PlanFragment2).plannerViewModel.currentDailyRecordId == (target as PlanFragment2).plannerViewModel.dailyRecord.value?.dailyRecordID &&
                            (target as PlanFragment2).isReady(target)
                             && (target as PlanFragment2).isVisible
                            && !(target as PlanFragment2).plannerViewModel.isScrollTrackingDisabled.value
                        ) {
                            val scrollOffset = rv.computeVerticalScrollOffset()
                            val scrollExtend = rv.computeVerticalScrollExtent()
                            // Progress is the offset over the scrollable distance, as a
                            // percentage. Offset 300 with range 1300 and extent 700 gives
                            // 300/600*100 = 50. When range equals extent, the float division is
                            // 0/0 and yields NaN instead of throwing.
                            val totalScrollRange = (rv.computeVerticalScrollRange() - scrollExtend)
                            (target as PlanFragment2).scrollProgress = (scrollOffset.toFloat() / totalScrollRange.toFloat()) * 100f

                            // Called only on the tracked path, after scrollProgress already holds
                            // the new value.
                            PlanFragment2.updateScrollState(target as PlanFragment2, rv, false)

                        }
                    }
                }

                10 -> {

                    // The whole type 10 branch, including the mirroring below, is skipped while
                    // the body layout manager is null.
                    if ((target as CompareFoodFragment).bodyCompareFoodLayoutManager != null) {
                        var firstVisibleItemPosition = RecyclerView.NO_POSITION
                        // The list's tag picks the layout manager to query, and any tag other than
                        // Header uses the body manager. A Header-tagged list throws if the header
                        // manager is null.
                        if (rv.tag == "Header") {
                            firstVisibleItemPosition =
                                (target as CompareFoodFragment).headerCompareFoodLayoutManager!!.findFirstVisibleItemPosition()
                        } else if (rv.tag == "Body") {
                            firstVisibleItemPosition =
                                (target as CompareFoodFragment).bodyCompareFoodLayoutManager!!.findFirstVisibleItemPosition()
                        } else {
                            firstVisibleItemPosition =
                                (target as CompareFoodFragment).bodyCompareFoodLayoutManager!!.findFirstVisibleItemPosition()
                        }
                        // Summary visibility is measured only when item 0 is the first visible
                        // item. Otherwise the header summary is hidden and the body summary shown.
                        if (firstVisibleItemPosition == 0) {
                            // If the header item is visible
                            val firstCompletelyVisibleItemView: View? = if (rv.tag == "Header") {
                                (target as CompareFoodFragment).headerCompareFoodLayoutManager!!.findViewByPosition(firstVisibleItemPosition)
                            } else if (rv.tag == "Body") {
                                (target as CompareFoodFragment).bodyCompareFoodLayoutManager!!.findViewByPosition(firstVisibleItemPosition)
                            } else {
                                (target as CompareFoodFragment).bodyCompareFoodLayoutManager!!.findViewByPosition(firstVisibleItemPosition)
                            }

                            if (firstCompletelyVisibleItemView != null) {
                                // getLocalVisibleRect fills outRect with the on-screen part of the
                                // view in the view's own coordinates, and returns false when none
                                // of it is on screen.
                                val outRect = Rect()

                                // Obtener la porción visible del primer ítem
                                val isVisible =
                                    firstCompletelyVisibleItemView.getLocalVisibleRect(outRect)

                                // Calcular el porcentaje visible
                                val totalWidth = firstCompletelyVisibleItemView.measuredWidth.toDouble()
                                // Compares widths, not heights. For example, measuredWidth 400
                                // with 300 visible gives 75%, which is at least 70, so the header
                                // summary is shown and the body summary hidden.
                                val visibleWidth = outRect.width().toDouble()

                                val percentageVisible = if (isVisible) {
                                    // Relación de la porción visible respecto al ancho total del ítem
                                    (visibleWidth / totalWidth) * 100
                                } else {
                                    0.0
                                }

                                println("percentageVisible -> ${percentageVisible}")
                                // The threshold is 70%. Below it the body summary takes over from
                                // the header summary; at 70% or more the header summary is shown
                                // instead.
                                if (percentageVisible < 2 * 35) {
                                    // El primer elemento está visible en menos del 70%
                                    if ((target as CompareFoodFragment).binding!!.headerSummary.root.visibility == View.VISIBLE) {
                                        (target as CompareFoodFragment).binding!!.headerSummary.root.setVisible(false)
                                        println("percentageVisible not visible 1")
                                    }
                                    if ((target as CompareFoodFragment).binding!!.bodySummary.root.visibility != View.VISIBLE

                                    ) {

                                        (target as CompareFoodFragment).binding!!.bodySummary.root.setVisible(true)

                                    }
                                } else {
                                    println("percentage visible 2")
                                    (target as CompareFoodFragment).binding!!.headerSummary.root.setVisible(true)
                                    if ((target as CompareFoodFragment).binding!!.bodySummary.root.visibility ==
                                        View.VISIBLE
                                    ) {
                                        (target as CompareFoodFragment).binding!!.bodySummary.root.setVisible(false)
                                    }
                                }
                            }


                        } else {

                            if ((target as CompareFoodFragment).binding!!.headerSummary.root.visibility == View.VISIBLE
                            ) {
                                (target as CompareFoodFragment).binding!!.headerSummary.root.setVisible(false)
                                println("percentageVisible not visible 2")
                            }
                            if ((target as CompareFoodFragment).binding!!.bodySummary.root.visibility != View.VISIBLE
                            ) {

                                (target as CompareFoodFragment).binding!!.bodySummary.root.setVisible(true)

                            }
                        }

                        // The other list is scrolled by the same amount. The listener is removed from
                        // it around scrollBy so that the programmatic scroll does not call onScrolled
                        // again and recurse. It is added back afterwards.
                        if (rv.tag == "Header") {
                            // dx and dy are passed through unchanged, so the other list moves by
                            // the same number of pixels. addOnScrollListener leaves this instance
                            // registered on bodyList afterwards, even if it was not registered
                            // there before.
                            if ((target as CompareFoodFragment).bodyCompareFoodLayoutManager != null) {
                                (target as CompareFoodFragment).binding!!.bodyList.removeOnScrollListener(this)
                                (target as CompareFoodFragment).binding!!.bodyList.scrollBy(dx, dy)
                                (target as CompareFoodFragment).binding!!.bodyList.addOnScrollListener(this)
                            }
                        } else if (rv.tag == "Body") {
                            // Mirror case for the body list. A list with any tag other than Header
                            // or Body scrolls alone.
                            if ((target as CompareFoodFragment).headerCompareFoodLayoutManager != null) {
                                (target as CompareFoodFragment).binding!!.headerList.removeOnScrollListener(this)
                                (target as CompareFoodFragment).binding!!.headerList.scrollBy(dx, dy)
                                (target as CompareFoodFragment).binding!!.headerList.addOnScrollListener(this)
                            }
                        }
                    }

                }

            }
        }

        /**
         * Types 3, 6 and 7 remove this listener on idle, so it has to be added again for later
         * scrolls to reach those branches.
         */
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            when (type) {
                // Forwards every state change, including settling, to the PageHolder's callback
                // when one is set.
                2 -> {
                    (target as PageHolder).callback?.onScrollStateChanged(newState)
                }

                // The target is cast to PageList, while the state comes from rv.
                // notifyStateChanged runs when a drag starts and again on idle, and the idle call
                // also detaches the listener, so it covers a single gesture.
                3 -> {
                    println("SSTATE CHANGE ${newState}")

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        (target as PageList).notifyStateChanged()
                        val log2 = "possssition ${Unit}"
                        println(log2)
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (rv).removeOnScrollListener(this)
                        (target as PageList).notifyStateChanged()
                    }
                }

                // Only idle triggers the action, so a fling has to settle first. The listener then
                // removes itself, so the action runs once per registration.
                6 -> {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (target as PlanAnimationAction).invoke()
                        (rv).removeOnScrollListener(this)
                    }
                }

                7 -> {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The listener is removed before updateCurrentPosition, so scroll state
                        // changes caused during that update do not reach this branch.
                        rv.removeOnScrollListener(this)
                        (target as WheelRecyclerView).updateCurrentPosition()
                    }
                }

                // Sets confirmState to true once scrolling stops at the very top; this branch
                // never sets it back to false.
                9 -> {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The RecyclerView is not scrolling
                        if (!rv.canScrollVertically(-1)) {
                            (target as MealPlanBuilderDayFragment).dayViewModel.confirmState.value =
                                true
                        }
                    }
                }

                // setScrolling gets false only while the user drags, and true on idle and
                // settling. requireHost must return a MenuActivity with a non-null planViewModel,
                // or this branch throws.
                11 -> {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The RecyclerView is not scrolling
                            Log.d("RecyclerView", "The RecyclerView is not scrolling")
                            ((target as PlaceholderFragment).requireHost() as MenuActivity).planViewModel!!.setScrolling(true)
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Log.d(
                                "RecyclerView",
                                "Scrolling now"
                            )
                            ((target as PlaceholderFragment).requireHost() as MenuActivity).planViewModel!!.setScrolling(false)
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Log.d("RecyclerView", "Scroll Settling")
                            ((target as PlaceholderFragment).requireHost() as MenuActivity).planViewModel!!.setScrolling(true)
                        }

                    }
                }

            }
        }

}
