/*
 * Handles swiping, drag and drop, and swipe drawing for the meal plan day list held by the
 * fragment's adapter. A swipe either removes a meal item from the adapter and the day record, or
 * loads the item's data for a screen observer. While dragging, adapter entries are swapped, and
 * canDropOver keeps the first header, the first adding button and both list ends out of reach.
 * When a drag ends, the adapter order is written back into a record and sent to the plan view
 * model. getMovementFlags decides which swipe directions each row allows.
 */
package app.diary

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.dates.startOfDay
import planmodels.getMealTypeId as mealTypeId
import app.livedata.observeLiveData
import app.mealplan.MealCounterHolder
import app.meals.findMealOfType
import mealutils.flattenMealItems as flattened
import app.touch.MealItemTouchActions
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.compose2.ScreenObserver
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import java.util.Collections

/**
 * Every callback reads and changes fragment.adapter!!.items.items directly, so a null adapter or a
 * null user view model throws.
 */
class PlanTouchCallback(
    private val fragment: MealPlanBuilderDayFragment
) : MealItemTouchActions {

    override fun onSwiped(position: Int, direction: Int) {
        // Direction 16 takes the delete path, and any other direction loads the swiped item's
        // data. Rows that are not a PlanAdapterMealItem are ignored on both paths.
        if (direction == 16) {
            val viewShopping = fragment.adapter!!.items.items[position]
            if (viewShopping is PlanAdapterMealItem) {
                // Pending items are cleared and the row leaves the adapter before the record is
                // searched, so the row is gone even when no matching meal is found below.
                fragment.dayViewModel.clearPendingItems()
                fragment.adapter?.removeMealItem(viewShopping.mealItemAdapter.mealItem)
                val recordDaily = SerializationUtils.deepCopy(fragment.dayViewModel.recordFlow.value!!) as DailyRecord
                // The owning meal is the one whose mealID, built from the user ID and the record
                // ID, equals the item's mealUID.
                val meal =
                    recordDaily.getMealIterator().asSequence()
                        .find { it.toMealModel(fragment.mUserViewModel!!.userID, recordDaily.dailyRecordID).mealID==viewShopping.mealItemAdapter.mealItem.mealUID }
                if (meal != null) {
                    // The item is removed by uniqueID from the meal with the same meal type id.
                    // The view model then gets the edited record and its registration date cut to
                    // the start of the day.
                    val mealFound = recordDaily.getMealIterator().asSequence()
                        .find { it.mealTypeModel.id == meal.mealTypeModel.id }
                    mealFound?.deleteMealItemByID(viewShopping.mealItemAdapter.mealItem.uniqueID)
                    fragment.dayViewModel.deleteMealItem(
                        mealItem = viewShopping.mealItemAdapter.mealItem, meal = meal, dailyRecord = recordDaily, dateRegistration = recordDaily.realRegistrationDate.startOfDay()
                    )
                }
            }
        }else{
            val viewShopping = fragment.adapter!!.items.items[position]
            if (viewShopping is PlanAdapterMealItem) {
                // This path uses the live record and matches the meal by uid against the mealUID
                // text before its first underscore, so mealUID 42_7 matches uid 42. No match
                // throws at meal!!.
                val recordDaily = fragment.dayViewModel.recordFlow.value as DailyRecord
                if ((viewShopping as PlanAdapterMealItem).mealItemAdapter.mealItem  is QuickItem){

                }else{
                    val meal = recordDaily.getMealIterator().asSequence().find {
                        it.uid.toString() == ((viewShopping as PlanAdapterMealItem).mealItemAdapter.mealItem.mealUID).substringBefore("_")
                    }
                    // The returned LiveData is observed for the fragment's view lifetime, and the
                    // meal, the row and the value 16 are passed to ScreenObserver.
                    fragment.planViewModel.loadMealItemData((viewShopping as PlanAdapterMealItem).mealItemAdapter.mealItem, meal!!, recordDaily, fragment.mUserViewModel!!).observeLiveData(fragment.viewLifecycleOwner, ScreenObserver(fragment, meal!!,viewShopping,16))

                }
            }
        }
    }

    override fun onDragStateChanged(isDragging: Boolean) {  }

    /**
     * A header or an adding button is a valid target unless it is the first of its kind in the
     * list, compared by meal type id. Any other row is valid except at position 0 or the last
     * position; with 10 rows, targets 0 and 9 are refused.
     */
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return if (fragment.adapter!!.items.items[target.bindingAdapterPosition] is PlanAdapterHeaderMeal) {
            val dayType = fragment.adapter?.let { ad ->
                val mealId = (ad.items.items[target.bindingAdapterPosition] as PlanAdapterHeaderMeal).mealTypeId()
                val mealList = ad.items.items.filterIsInstance<PlanAdapterHeaderMeal>()
                // True when the targeted header shares its meal type id with the first header. A
                // null adapter leaves dayType null, which allows the drop.
                mealList.firstOrNull()?.headerMeal?.meal?.mealTypeModel?.id==mealId
            }
            if (dayType == true){
                return false
            }
            return true
        }else if(fragment.adapter!!.items.items[target.bindingAdapterPosition] is PlanAdapterAddingButtonMealItem){
            val dayType = fragment.adapter?.let { ad ->
                val mealId = (ad.items.items[target.bindingAdapterPosition] as PlanAdapterAddingButtonMealItem).addingMealItemButton.meal.mealTypeModel.id
                val mealList = ad.items.items.filterIsInstance<PlanAdapterAddingButtonMealItem>()
                mealList.firstOrNull()?.addingMealItemButton?.meal?.mealTypeModel?.id==mealId
            }
            if (dayType == true){
                return false
            }
            return true
        } else if (target.bindingAdapterPosition == 0 || target.bindingAdapterPosition >= ( fragment.adapter?.items!!.items.size-1)) {
            return false
        } else {
            return true
        }    }

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        val itemView = viewHolder.itemView

        // Negative dX draws the red delete strip from the right edge, positive dX draws the yellow
        // clipboard strip from the left, and a dX of 0 draws nothing.
        if (dX < 0){
            // Si el usuario esta deslizando hacia la izquierda
            val deleteIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.delete)!!
            val background = ColorDrawable(Color.parseColor("#ff0000")) // Color de fondo para eliminar
            // Centers the icon vertically: a 100 px row with a 40 px icon gives a margin of 30.
            val iconMarginVertical = (itemView.height - deleteIcon.intrinsicHeight) / 2
            // The background spans exactly the swiped distance, so at dX -120 it covers the
            // rightmost 120 px; its bottom stops 15 px short of the row.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom-15)
            deleteIcon.setBounds(
                itemView.right - iconMarginVertical - deleteIcon.intrinsicWidth - 60,
                itemView.top + iconMarginVertical+5,
                itemView.right - iconMarginVertical - 90,
                itemView.bottom - iconMarginVertical-20
            )
            background.draw(canvas)
            deleteIcon.draw(canvas)
        }else if (dX > 0){
            // Si el usuario esta desliamdo hacia la derecha
            val textPaint = Paint().apply {
                color = Color.WHITE
                textSize = ViewUtils.dpToPx(14).toFloat()
            }

            // Calcular la posición del texto para centrarlo verticalmente
            val textY = (itemView.top + itemView.height / 2 - textPaint.descent()) + (textPaint.textSize * 0.4).toInt()
            val background = ColorDrawable(Color.parseColor("#ffc300")) // Color de fondo
            background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom-15)
            background.draw(canvas)

            // Dibujar el texto en el centro vertical y en la posición horizontal deseada
            canvas.drawText(fragment.getString(R.string.clipboard), itemView.left + 20f, textY, textPaint)



        }
    }

    override fun clearView() {  }

    /**
     * Set when a drag starts and cleared at the next idle state, so the write-back below runs once
     * per drag and never after a swipe.
     */
    private var dragging = false

    override fun onSelectedStateChanged(actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) dragging = true
        // Rebuilds the record from adapter order. Each header empties its meal in the record,
        // matched by meal class, and restarts the order count. Each meal item after it gets a
        // fresh mealUID for that meal (shared with a recipe's foods) and the next order, and is
        // added to that meal. Rows header A, x, y, header B, z give x order 0, y order 1 and z
        // order 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && dragging) {
            dragging = false
            println("No son iguales las listas ${actionState}")
            val recordDaily: DailyRecord = SerializationUtils.deepCopy(fragment.dayViewModel.recordFlow.value!!) as DailyRecord
            var mealGeneral : Meal? = null
            var index: Int = 0
            fragment.adapter!!.items.items.forEach { mainViewShopping->
                if (mainViewShopping is PlanAdapterHeaderMeal){
                    recordDaily.mealProgress.meals.findMealOfType(mainViewShopping.headerMeal.meal::class)?.deleteMealItems()
                    mealGeneral = mainViewShopping.headerMeal.meal
                    index = 0
                }
                if (mainViewShopping is PlanAdapterMealItem){
                    // mealGeneral!! throws if a meal item comes before every header in the adapter
                    // list.
                    val nextId = Meal.generateMealUID(fragment.mUserViewModel!!.userID,mealGeneral!!,fragment.dayViewModel.recordFlow.value!!.realRegistrationDate)
                    mainViewShopping.mealItemAdapter.mealItem.mealUID = nextId
                    if (mainViewShopping.mealItemAdapter.mealItem is Recipe){
                        (mainViewShopping.mealItemAdapter.mealItem as Recipe).foods.forEach { it.mealUID = nextId }
                    }
                    mainViewShopping.mealItemAdapter.mealItem.order = index
                    index++

                    recordDaily.mealProgress.meals.findMealOfType(mealGeneral!!::class)?.addMealItems(mutableListOf(mainViewShopping.mealItemAdapter.mealItem))
                }
            }

            // Needs a Looper on the calling thread. The plan is posted 300 ms later, after
            // updateMealItems below has already run with the flattened meals.
            val mainHandler = Handler(Looper.myLooper()!!)
            mainHandler.postDelayed({
                fragment.planViewModel.postMealPlan(recordDaily, fragment.mUserViewModel!!.userID.toString())
            }, 300)
            fragment.planViewModel.updateMealItems(recordDaily.mealProgress.meals.flattened())
        }
    }

    override fun onDragStarted() {
    }

    /**
     * Swaps with a target above position 0 only when that target is a header, a meal item or an
     * adding button, then notifies the adapter. Equal positions do nothing, and both rows must be
     * PlanAdapterMain or the casts throw.
     */
    override fun onMove(
        fromPosition: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
        fromViewHolder: RecyclerView.ViewHolder
    ) {

        val startPosition =fromPosition.bindingAdapterPosition
        val endPosition =target.bindingAdapterPosition
        if (endPosition != startPosition) {
            val mealList = fragment.adapter!!.items.items
            val itemStart = mealList[startPosition]
            val itemEnd = mealList[endPosition]
            val startMeal = ((itemStart) as PlanAdapterMain)
            val endMeal = ((itemEnd) as PlanAdapterMain)

            if (endPosition > 0) {
                if (endMeal is PlanAdapterHeaderMeal) {
                    android.util.Log.d("PlanAdapterMove2","PlanAdapterMealItem down -> startPosition ${startPosition} - endposition ${endPosition}")
                    Collections.swap(fragment.adapter!!.items.items, startPosition, endPosition)
                    fragment.adapter?.notifyItemMoved(startPosition,endPosition)
                }else if (endMeal is PlanAdapterMealItem) {
                    android.util.Log.d("PlanAdapterMove2","PlanAdapterMealItem down -> startPosition ${startPosition} - endposition ${endPosition}")
                    Collections.swap(fragment.adapter!!.items.items, startPosition, endPosition)
                    fragment.adapter?.notifyItemMoved(startPosition,endPosition)
                }else if (endMeal is PlanAdapterAddingButtonMealItem) {
                android.util.Log.d("PlanAdapterMove2","PlanAdapterAddingButtonMealItem -> startPosition ${startPosition} - endposition ${endPosition}")
                Collections.swap(fragment.adapter!!.items.items, startPosition, endPosition)
                // Actualiza la posición en el sistema RecyclerView
                fragment.adapter?.notifyItemMoved(startPosition,endPosition)
            }
            }

        }
    }

    /**
     * The computed value is passed as the swipe flags and the fixed 3 as the drag flags. A
     * MealCounterHolder row swipes START only when it holds a quick item or has no position, and
     * START or END otherwise; every other holder cannot swipe.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = if ((viewHolder is MealCounterHolder)){
            if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val viewShopping = fragment.adapter!!.items.items[viewHolder.bindingAdapterPosition]
                val mealItem = (viewShopping as? PlanAdapterMealItem)?.mealItemAdapter?.mealItem
                if (mealItem is QuickItem){
                    ItemTouchHelper.START
                }else{
                    ItemTouchHelper.START or ItemTouchHelper.END
                }
            }else{
                ItemTouchHelper.START
            }
        }else{
            0
        }
        return ItemTouchHelper.Callback.makeMovementFlags(3,dragFlags)
    }
}
