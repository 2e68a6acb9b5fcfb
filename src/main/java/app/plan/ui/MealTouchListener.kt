/*
 * Routes touches on meal rows to one of three gesture handlers chosen by kind. Kinds 0 and 1 store
 * the down position on a PlanAdapter, post a LongPressRunnable after fadeDelayMs, and call
 * cancelPendingRunnables once the finger moves past touchSlop. Kind 0 also opens a meal menu on a
 * debounced tap. Any other kind drives a MealPlanAdapter row: it times the press through the
 * view's tag, starts a drag and opens the item on release.
 */
package app.plan.ui

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import actions.ActionListener
import app.mealplan.MealCounterHolder
import app.mealplan.MealPlanAdapter
import app.util.dates.AppUtils
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter

/**
 * The three values are untyped and each branch casts them with as. Objects that don't match the
 * kind therefore throw ClassCastException on the first touch. Only 0 and 1 are special, and every
 * other kind value takes the MealPlanAdapter branch.
 */
class MealTouchListener(
    private val owner: Any,
    private val holder: Any,
    private val item: Any,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returning true for DOWN keeps the rest of the gesture coming to this listener. Any
        // action not matched, such as a second finger's pointer events, returns false.
        return when (kind) {
            0 -> {
            val adapter = owner as PlanAdapter
            val holder = holder as MealItemViewHolder3
            val item = item as HeaderMeal
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.d("HEADERMEAL", "ACTION_DOWN ADD BUTTON")

                        // Raw screen coordinates are stored on the shared adapter, not the holder,
                        // so the MOVE test measures from the latest DOWN on any row of this
                        // adapter.
                        adapter.downX = event.rawX
                        adapter.downY = event.rawY

                        // Programar el long press una sola vez por gesto
                        if (!holder.popupShown) {
                            // The flag is set before posting, so another DOWN can't post a second
                            // runnable until UP or CANCEL clears it.
                            holder.popupShown = true
                            val longPressRunnable = LongPressRunnable(holder, adapter, item)
                            adapter.pendingRunnableB = longPressRunnable
                            // If the finger stays down for fadeDelayMs, the runnable runs kind 0
                            // and shows the popup. pendingRunnableB keeps a reference to it on the
                            // adapter.
                            adapter.delayedHandler.postDelayed(longPressRunnable, adapter.fadeDelayMs)
                        }

                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Each axis is tested on its own: with touchSlop 16, a move of 5 px
                        // sideways and 30 px down cancels because dy is over the slop.
                        val dx = Math.abs(event.rawX - adapter.downX)
                        val dy = Math.abs(event.rawY - adapter.downY)

                        if (dx > holder.touchSlop || dy > holder.touchSlop) {
                            Log.d("MEALITEMMOTION", "Scroll detectado. Cancelando todo. ")
                            adapter.cancelPendingRunnables()
                        }
                        // No consumir, dejar que se propague
                        false
                    }

                    MotionEvent.ACTION_UP -> {
                        val currentTime = SystemClock.elapsedRealtime()
                        // Example: with dragDelay 10000 and cellDelayMs 500, an UP at 10300 is
                        // ignored (300 < 500), and an ignored UP leaves dragDelay unchanged. An UP
                        // at 10600 passes and becomes the new dragDelay.
                        if (currentTime - adapter.dragDelay < adapter.cellDelayMs) {
                            Log.d("DEBOUNCE", "Acción ignorada por ser demasiado rápida.")
                            // Evitar acción y ocultar popup
                            holder.popupShown = false
                            holder.cleanUpAddButtonActions()
                        } else {
                        adapter.dragDelay = currentTime // actualizar timestamp usado para debounce

                        Log.d("HEADERMEAL", "ACTION_UP ADD BUTTON")
                        holder.popupShown = false
                        // tap: cancel popup
                        holder.cleanUpAddButtonActions()

                        val planVM = adapter.planViewModel

                        if (planVM.dailyRecordLive.value != null) {
                            // The menu opens only if no popup exists or the popup is no longer
                            // showing, so a release after the long-press popup appeared doesn't
                            // also open the menu.
                            if (holder.popupWindow == null || holder.popupWindow?.isShowing == false) {
                                // Obtener la lista de comidas del día y su orden
                                val dailyRecord = planVM.dailyRecordLive.value!!
                                val sortedMeals = dailyRecord.fetchMealSort(adapter.context)

                                val currentMealIndex = sortedMeals.indexOfFirst { it.mealTypeModel.id== item.meal.mealTypeModel.id }
                                val listener =adapter.fragment

                                // The tap opens the meal before this one, matched by meal type id.
                                // With sorted types A, B, C and this header at C (index 2), B's
                                // meal opens. At index 0, or when the type isn't found (-1), the
                                // header's own meal opens.
                                if (currentMealIndex != -1 && currentMealIndex > 0) {
                                    val mealAnterior = sortedMeals[currentMealIndex - 1]
                                    (listener as ActionListener?)?.openMealItemMenu(mealAnterior)
                                } else {
                                    (listener as ActionListener?)?.openMealItemMenu(item.meal)
                                }
                            }
                        }
                        }
                        // Consumir el evento
                        true
                    }

                    // Resets the same state as UP and drops the pending long press, but never opens a menu.
                    MotionEvent.ACTION_CANCEL -> {
                        holder.popupShown = false
                        holder  .cleanUpAddButtonActions()
                        adapter.cancelPendingRunnables()
                        true
                    }

                    else -> false
                }
            }
            // Header kind: uses the same position and slop test as kind 0, but has no popupShown
            // guard and no debounce. Each DOWN posts a new runnable, and UP only calls
            // cancelPendingRunnables.
            1 -> {
                val holder = holder as MealItemViewHolder3
                val item = item as HeaderMeal
                (owner as PlanAdapter).run {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Log.d("HEADERMEAL", "ACTION_DOWN HEADER MEAL ")
                            downX = event.rawX
                            downY = event.rawY

                            // Passing this first selects LongPressRunnable kind 1, which calls
                            // onMealMenuClick.
                            val longPressRunnable = LongPressRunnable(this,holder,item)
                            pendingRunnable = longPressRunnable
                            // This kind uses pendingHandler and pendingRunnable, kept apart from
                            // the delayedHandler and pendingRunnableB used by kind 0.
                            pendingHandler.postDelayed(longPressRunnable, fadeDelayMs)

                            true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Si se detecta scroll (movimiento del dedo), cancelar runnables
                            val dx = Math.abs(event.rawX - downX)
                            val dy = Math.abs(event.rawY - downY)
                            if (dx > holder.touchSlop || dy > holder.touchSlop) {
                                Log.d("MEALITEMMOTION", "Scroll detectado. Cancelando todo. ")
                                cancelPendingRunnables()
                            }
                            // No consumir el evento
                            false
                        }

                        MotionEvent.ACTION_UP -> {
                            Log.d("HEADERMEAL", "ACTION_UP HEADER MEAL")
                            // Cancelar runnables si el dedo se levanta antes del fade
                            cancelPendingRunnables()
                            true
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            cancelPendingRunnables()
                            true // Consumir cancelación
                        }

                        else -> false
                    }
                }
            }
            else -> {
                // Dashboard kind: the gesture state lives in the view's tag rather than on the
                // adapter, and no delayed runnable is posted.
                val a=owner as MealPlanAdapter
                val h=holder as MealCounterHolder
                val mItem= item as MealItemAdapter
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("MAINDASHBOARD action down")
                        // Record the time of the down touch
                        view.tag = System.currentTimeMillis()
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {

                        println("MAINDASHBOARD action move")
                        // The tag must hold the Long stored by the DOWN branch of the same
                        // gesture.
                        val downTime = view.tag as Long
                        // Check if the long press duration threshold has been reached
                        val currentTime = System.currentTimeMillis()
                        println("longPressTimeout ${ViewConfiguration.getLongPressTimeout()}")
                        println("dowonTime $downTime")
                        // Once the system long-press timeout is reached, every later MOVE in the
                        // same gesture calls startDrag again.
                        if (currentTime - downTime >= ViewConfiguration.getLongPressTimeout()) {
                            // Deduce a long press gesture
                            println("Long press deduced from touch listener")
                            // If listener is null, the long press is still detected but no drag
                            // starts.
                            a.listener?.startDrag(h)
                        }

                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        println("MAINDASHBOARD action up")
                        // UP doesn't check how long the press lasted, so a release after a drag
                        // takes this path too. The item opens only when recordFlow has a value,
                        // and selectedDate is then required to be non-null. The value a_2.b
                        // returns for the start of that day must also be zero or more.
                        if(a.planCalendarViewModel.recordFlow.value!=null) {
                            val selectedDate =a.planCalendarViewModel.selectedDate.value !!

                            if (a_2.b(AppUtils.startOfDay(selectedDate)) >= 0) {
                                a.dailyRecordProvider?.onMealItemClicked(mItem.mealItem)
                            }
                        }

                        true
                    }

                    // CANCEL is consumed but leaves the tag and any drag as they are.
                    MotionEvent.ACTION_CANCEL -> {
                        println("MAINDASHBOARD action cancel")
                        true
                    }

                    else -> false
                }
            }
        }
    }
}
