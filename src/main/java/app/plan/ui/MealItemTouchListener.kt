/*
 * Turns raw touch events on a meal item row into either a click or a pending delayed action.
 * ACTION_DOWN records the start point, resets the owner's drag flags and posts two delayed
 * runnables. The owner's cleanup runs on a scroll past the touch slop, on a cancel without
 * movement, or on lift. A lift that never became a drag is reported as onMealItemClick.
 */
package app.plan.ui

import android.util.Log

import actions.ActionListener

import com.tiktok.appevents.d_2
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter

class MealItemTouchListener(
    val owner: MealItemViewHolder2,
    val fragment: PlanAdapter,
    val item: MealItemAdapter,
    val holder: MealItemViewHolder2
) : android.view.View.OnTouchListener {

    override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                Log.d("MEALITEMMOTION", "ACTION_DOWN ${owner.mealItem?.uniqueID}")
                // The raw X is stored in downY and the raw Y in downX. ACTION_MOVE subtracts from
                // the same fields, so its deltaX and deltaY are still the horizontal and vertical
                // distances.
                owner.downY = event.rawX
                owner.downX = event.rawY
                owner.isDragging = false
                owner.hasMoved = false
                fragment.composeParams.planViewModel!!.setFlag(false)

                // Both runnables are stored on shared PlanAdapter fields, replacing those from any
                // earlier touch. They run after tapDelayMs and fadeDelayMs respectively.
                fragment.premiumEventLogger = d_2(owner, fragment, item, 6)
                fragment.eventLogger = d_2(owner, fragment, holder, 7)

                // Both runnables fire only if the touch is held long enough
                fragment.handler.postDelayed(fragment.eventLogger!!, fragment.tapDelayMs)
                fragment.handler.postDelayed(fragment.premiumEventLogger!!, fragment.fadeDelayMs)

                // Returning true claims the gesture, so the view keeps receiving the MOVE, UP and
                // CANCEL events that follow.
                return true
            }

            android.view.MotionEvent.ACTION_CANCEL -> {
                owner.screenLocation = null
                Log.d("MEALITEMMOTION", "ACTION_CANCEL UNIQUE ID ${owner.mealItem?.uniqueID}")
                if (!owner.hasMoved) {
                    Log.d("MEALITEMMOTION", "Cancelación INESPERADA. Limpiando todo. UNIQUE ID ${owner.mealItem?.uniqueID}")
                    owner.cleanUpPendingRunnables()
                } else {
                    Log.d("MEALITEMMOTION", "Cancelación ESPERADA por inicio de drag. No se limpia el popup. UNIQUE ID ${owner.mealItem?.uniqueID}")
                }
                return true
            }

            android.view.MotionEvent.ACTION_UP -> {
                Log.d("MEALITEMMOTION", "ACTION_UP")
                if (!owner.isDragging) {
                    Log.d("MEALITEMMOTION", "Fue un toque rápido (click) UNIQUE ID ${owner.mealItem?.uniqueID}")
                    (fragment.fragment as ActionListener?)?.onMealItemClick(item.mealItem)
                }
                owner.screenLocation = null
                owner.cleanUpPendingRunnables()
                return true
            }

            android.view.MotionEvent.ACTION_MOVE -> {
                val deltaX = kotlin.math.abs(event.rawX - owner.downY)
                val deltaY = kotlin.math.abs(event.rawY - owner.downX)

                // With a slop of 8 px, a move from x=100 to x=110 gives deltaX 10 and counts as a
                // scroll. MOVE events then fall through to return false.
                if ((deltaX > owner.touchSlop || deltaY > owner.touchSlop) && !owner.isDragging) {
                    Log.d("MEALITEMMOTION", "Scroll detectado. Cancelando todo. UNIQUE ID ${owner.mealItem?.uniqueID}")
                    owner.cleanUpPendingRunnables()
                }
            }
        }

        return false
    }
}
