/*
 * Drives swipe and drag on the tutorial fragment's plan list by reading and reordering the
 * adapter's planItemList in place. A swipe toward the start paints a red delete strip, and a swipe
 * the other way paints a yellow mark-as-done strip. Only meal item rows can be dragged, and only
 * meal item and constraint rows can be swiped. onMove swaps list entries and notifies the adapter,
 * while canDropOver keeps drops off the first and last rows. onSwiped rebuilds a copied daily
 * record from the current list order and hands it to the planner view model. onItemActionChanged
 * removes a swiped meal item and reports it together with its meal.
 */
package app.ui.callbacks

import app.coach2.flattenMealItems
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.plan.ui.ConstraintHolder
import app.plan.ui.MealItemViewHolder2
import app.plan.ui.SwipeCallbackInterface
import app.tasks.ActionTask
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import app.coach2.CoachUiHelpers
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import java.util.Collections

class PlanItemTouchCallback(
    private val fragment: CountCaloriesTutorialFragment
) : SwipeCallbackInterface {
    /**
     * dX is the horizontal swipe offset: it is negative toward the left, positive toward the
     * right, and at zero nothing is drawn.
     */
    override fun drawSwipeBackground(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float
    ) {
        val itemView = viewHolder.itemView

        // The red strip spans from the row's right edge back by the swipe distance and stops 15 px
        // above the bottom. For example, with right 1080 and dX -200, it covers x 880 to 1080.
        if (dX < 0) {
            val deleteIcon =
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_delete_white)
            val background = ColorDrawable(Color.parseColor("#ff0000"))

            // Dibujar el fondo rojo
            background.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom - 15
            )

            // space centres the icon vertically. For example, a row 200 px high with a 48 px icon
            // gives 76 px above and below, before the +5 and -20 offsets.
            val space: Int = (itemView.height - deleteIcon!!.intrinsicHeight) / 2
            val anchoPaloma = deleteIcon.intrinsicWidth
            deleteIcon.setBounds(
                (itemView.right - space) - anchoPaloma - 60,
                itemView.top + space + 5,
                (itemView.right - space) - 90,
                itemView.bottom - space - 20
            )


            // The background is drawn first so that the icon appears on top of it.
            background.draw(canvas)
            deleteIcon.draw(canvas)


        } else if (dX > 0) {
            // The text size is 14 dp converted to pixels, so the label scales with screen density.
            val paint = Paint().apply {
                color = Color.WHITE
                textSize = ViewUtils.dpToPx(14).toFloat()
            }
            val background = ColorDrawable(Color.parseColor("#ffc300"))
            // The yellow strip grows from the row's left edge by dX and leaves the same 15 px
            // bottom gap as the red strip.
            background.setBounds(
                itemView.left,
                itemView.top,
                itemView.left + dX.toInt(),
                itemView.bottom - 15
            )
            background.draw(canvas)


            // The label starts 20 px from the left edge, and its baseline sits 30 dp below the
            // row's top.
            canvas.drawText(
                fragment.getString(R.string.marc_as_done),
                itemView.left.toFloat() + 20,
                itemView.top.toFloat() + ViewUtils.dpToPx(30),
                paint
            )
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        // Requires the fragment's adapter to be set, because the !! throws when it is null.
        val items = fragment.adapter?.planItemList!!.items
        // Swiping toward the start is the default. It is cleared only for rows that are neither
        // meal items nor constraint rows.
        var swipeFlags = ItemTouchHelper.START
        val dragFlags: Int
        if (viewHolder is MealItemViewHolder2) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            if (viewHolder.bindingAdapterPosition != -1) {
                // Position and list size are read without effect
                viewHolder.bindingAdapterPosition
                items.size
            }
        } else {
            dragFlags = 0
            // Headers and other non-meal rows are never draggable, and among them only
            // ConstraintHolder rows keep the start swipe.
            if (viewHolder !is ConstraintHolder) {
                swipeFlags = 0
            }
        }

        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }


    override fun onSwipeEnabledChanged(flag: Boolean) {
    }

    override fun onDragStarted() {
    }

    override fun onDragEnded() {
    }

    override fun onMove(
        fromPosition: ViewHolder,
        target: ViewHolder,
        fromViewHolder: ViewHolder,
    ) {
        // The second argument supplies the destination index and the first supplies the dragged
        // row's current index.
        var newPosition = target.bindingAdapterPosition
        var startPosition = fromPosition.bindingAdapterPosition

        // These prints require dailyRecord to be non-null, because !! throws otherwise.
        println("starPosition ->$startPosition ${fragment.dailyRecord!!.dailyRecordID}")
        println(
            "endFinalPositiuon " + newPosition + " finalItem " +
                    fragment.adapter?.planItemList!!.items[newPosition].javaClass
        )
        // Index 0 is never used as a destination, so a move onto the first row is ignored.
        if (newPosition > 0) {
            // Dropping onto a header or onto another meal item is a single swap of the two
            // entries, followed by notifyItemMoved so that RecyclerView animates the change.
            if (fragment.adapter?.planItemList!!.items[newPosition] is PlanAdapterHeaderMeal) {
                Collections.swap(
                    fragment.adapter?.planItemList!!.items, startPosition,
                    newPosition
                )
                fragment.adapter?.notifyItemMoved(
                    startPosition,
                    newPosition
                )
            } else if (fragment.adapter?.planItemList!!.items[newPosition] is PlanAdapterMealItem) {
                println("startPosition $startPosition endPosition $newPosition")
                Collections.swap(
                    fragment.adapter?.planItemList!!.items, startPosition,
                    newPosition
                )
                fragment.adapter?.notifyItemMoved(
                    startPosition,
                    newPosition
                )
            } else if (fragment.adapter?.planItemList!!.items[newPosition] is PlanAdapterAddingButtonMealItem) {
                // Dropping onto an adding button bubbles the row to the slot just past the button.
                // For example, start 3 with the button at 5 makes newPosition 6, and the swaps
                // (3,4), (4,5) and (5,6) leave the item at 6. Dragging upward onto a button does
                // nothing, because this branch runs only when start < newPosition.
                newPosition++
                when {
                    startPosition < newPosition -> {
                        for (i in startPosition until newPosition) {
                            Collections.swap(
                                fragment.adapter?.planItemList!!.items,
                                i,
                                i + 1
                            )
                            fragment.adapter?.notifyItemMoved(
                                i,
                                i + 1
                            )
                        }
                    }
                }
            }
        }
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: ViewHolder,
        target: ViewHolder,
    ): Boolean {
        // Rejects the first and last rows. With 8 items, targets 1 to 6 are accepted. With no
        // adapter, the list counts as empty, so the bound is -1 and every target is rejected.
        return target.bindingAdapterPosition != 0 && target.bindingAdapterPosition < (fragment.adapter?.planItemList?.items ?: emptyList()).size - 1
    }

    /**
     * Work happens only when the swiped position is exactly 2. Any other position returns without
     * changes.
     */
    override fun onSwiped(position: Int) {
        if (position == 2) {
            println("No son iguales las listas ${position}")
            // Edits go into a deep copy, so the meals inside fragment.dailyRecord are not cleared
            // or refilled here.
            val dailyRecordModified: DailyRecord =
                SerializationUtils.deepCopy(fragment.dailyRecord!!) as DailyRecord
            var currentMeal: Meal? = null
            var mealItemCount = 0

            // Each header selects the current meal, empties that meal's items in the copy and
            // restarts the order counter. Each meal item below it is then re-keyed and appended.
            // For example, header A, x, y, header B, z gives x order 0, y order 1 and z order 0.
            for (item in fragment.adapter?.planItemList!!.items) {
                when (item) {
                    is PlanAdapterHeaderMeal -> {
                        currentMeal = item.headerMeal.meal
                        val meals: List<Meal> =
                            dailyRecordModified.mealProgress.meals
                        val meal = CoachUiHelpers.findMealOfType(meals, currentMeal.javaClass.kotlin)
                        meal?.deleteMealItems()

                        mealItemCount = 0
                    }

                    is PlanAdapterMealItem -> {
                        // This returns from the whole method, so nothing is posted or updated. Any
                        // items handled before this point have already had their mealUID and order
                        // changed.
                        if (fragment.mUserViewModel == null || fragment.plannerViewModel.dailyRecordLive.value == null) {
                            return
                        }

                            // A header must come before every meal item, because currentMeal!!
                            // throws if a meal item appears first.
                            val userUid = fragment.mUserViewModel!!.userID
                            val mealUid: String = Meal.generateMealUID(
                                userUid,
                                currentMeal!!,
                                fragment.plannerViewModel.dailyRecordLive.value!!.realRegistrationDate
                            )
                            // This mutates the adapter's own MealItem objects rather than the
                            // copy. A recipe's foods receive the same meal UID.
                            item.mealItemAdapter.mealItem.mealUID = mealUid
                            if (item.mealItemAdapter.mealItem is Recipe) {
                                for (food in (item.mealItemAdapter.mealItem as Recipe).foods) {
                                    food.mealUID = mealUid
                                }
                            }
                            item.mealItemAdapter.mealItem.order = mealItemCount++
                            val meals = dailyRecordModified.mealProgress.meals
                            val meal = CoachUiHelpers.findMealOfType(
                                meals, currentMeal.javaClass.kotlin
                            )

                            meal?.addMealItems(
                                arrayListOf<MealItem>(item.mealItemAdapter.mealItem)
                            )

                    }
                    else -> {}
                }
            }

            // The task runs 300 ms later on the current thread's looper, which must exist for
            // myLooper()!!. updateMealItems below therefore runs before the task does.
            Handler(Looper.myLooper()!!).postDelayed(
                ActionTask(
                    dailyRecordModified,
                    fragment,
                    20
                ), 300
            )
            fragment.plannerViewModel.updateMealItems(
                CoachUiHelpers.flattenMealItems(
                    dailyRecordModified.mealProgress.meals
                )
            )
        }
    }

    /**
     * Acts only when actionState equals ItemTouchHelper.START, and indexes a snapshot of the list
     * taken with toList().
     */
    override fun onItemActionChanged(position: Int, actionState: Int) {
        if (actionState == ItemTouchHelper.START
        ) {
            val adapterPlanItem = fragment.adapter!!.planItemList.items.toList()[position]
            if (adapterPlanItem is PlanAdapterMealItem) {
                // The item is removed from the adapter first. Its mealUID is then matched against
                // each meal's model ID, which is built from the user ID and the daily record ID.
                fragment.adapter?.removeMealItem(adapterPlanItem.mealItemAdapter.mealItem)
                val mealUid = adapterPlanItem.mealItemAdapter.mealItem.mealUID

                val meals =fragment.dailyRecord!!.mealProgress.meals

                val optionalMeal: Meal? = meals.firstOrNull {
                    it.toMealModel(fragment.mUserViewModel!!.userID, fragment.dailyRecord!!.dailyRecordID).mealID == mealUid
                }

                if (optionalMeal != null) {
                    val pair = Pair(
                        adapterPlanItem.mealItemAdapter.mealItem,
                        optionalMeal
                    )
                    // The update is sent only when a matching meal is found, paired with the item
                    // and keyed to the start of the record's registration day.
                    fragment.plannerViewModel.updateMealItemPosition(
                        pair, AppUtils.startOfDay(
                            fragment.dailyRecord!!.realRegistrationDate
                        ), 350
                    )
                }
            }


        }
    }
}
