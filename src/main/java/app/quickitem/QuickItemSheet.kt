package app.quickitem

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet of a quick item (a meal entry logged by its calories and macros alone, without a
 * food): it shows the item under "MEAL_ITEM" with its name, calories, proteins, carbs and fats,
 * editable when "actualizarAlimento" is set. The item's day is the one the plan shows, or else the
 * day the meal plan builder shows (PlanCalendarViewModel). Saving writes the values into the item,
 * puts it into its meal, stores that day and tells the planner screens (DatabaseViewModel, an
 * UPDATE) that the item changed. "ARGS_IS_FRIN_PLAN_FRAGMENT" marks a sheet opened from the plan
 * page. A sheet without an item, or whose item is in no meal of either day, closes itself.
 */
class QuickItemSheet : BottomSheetDialogFragment() {

    /** The sheet's behaviour, set when the dialog is shown (the dialog's insets code keeps it). */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    val plannerViewModel: PlannerViewModel by activityViewModels()
    val databaseViewModel: DatabaseViewModel by activityViewModels()
    val calendarViewModel: PlanCalendarViewModel by activityViewModels()

    /** True when the sheet was opened from the plan page ("ARGS_IS_FRIN_PLAN_FRAGMENT"). */
    val isFromPlanner: Boolean
        get() = arguments?.getBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", false) ?: false

    /**
     * True when the sheet was opened from the nutrition-label scan
     * ("ARGS_IS_FROM_SCAN_FOOD_WITH_LABEL"); the scan screen's premium state is then refreshed.
     */
    val isFromScanFoodWithLabel: Boolean
        get() = arguments?.getBoolean("ARGS_IS_FROM_SCAN_FOOD_WITH_LABEL", false) ?: false

    private val menuViewModel: HomeViewModel by activityViewModels()

    /** The signed-in user as the main screen holds it; null before it is loaded. */
    fun getMUserViewModel(): User? = menuViewModel.userLiveData.value

    /** True when the item may be edited and saved ("actualizarAlimento"). */
    val isUpdating: Boolean
        get() = arguments?.getBoolean("actualizarAlimento", false) ?: false

    /** The item the sheet shows ("MEAL_ITEM"), or null when none was passed. */
    val quickItem: QuickItem? by lazy {
        val args = arguments
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("MEAL_ITEM", QuickItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getSerializable("MEAL_ITEM") as? QuickItem
        }
    }

    /** The meal of the shown day that holds the item; set when the view is created. */
    lateinit var mealSelected: Meal

    private lateinit var nameInput: EditText
    private lateinit var caloriesInput: EditText
    private lateinit var proteinsInput: EditText
    private lateinit var carbsInput: EditText
    private lateinit var fatsInput: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val item = quickItem
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        fun field(label: String, value: String, number: Boolean): EditText {
            content.addView(TextView(context).apply { text = label })
            val input = EditText(context).apply {
                setText(value)
                isEnabled = isUpdating
                inputType = if (number) {
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else {
                    InputType.TYPE_CLASS_TEXT
                }
            }
            content.addView(input)
            return input
        }
        nameInput = field("Name", item?.name ?: "", false)
        caloriesInput = field("kcal", item?.calories?.toString() ?: "", true)
        proteinsInput = field("Proteins (g)", item?.proteins?.toString() ?: "", true)
        carbsInput = field("Carbs (g)", item?.carbs?.toString() ?: "", true)
        fatsInput = field("Fats (g)", item?.fats?.toString() ?: "", true)
        if (isUpdating) {
            content.addView(Button(context).apply {
                text = context.getString(android.R.string.ok)
                setOnClickListener { save() }
            })
        }
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = quickItem
        val meal = item?.let { itemDay(it) }?.second
        if (meal == null) {
            dismiss()
            return
        }
        mealSelected = meal
    }

    /**
     * The day holding [item] with the item's meal: the plan's shown day first, then the meal plan
     * builder's.
     */
    private fun itemDay(item: QuickItem): Pair<DailyRecord, Meal>? {
        plannerViewModel.dailyRecordLive.value?.let { record ->
            findMeal(record, item)?.let { return record to it }
        }
        calendarViewModel.currentRecord.value?.let { record ->
            findMeal(record, item)?.let { return record to it }
        }
        return null
    }

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        mBottomSheetBehavior = BottomSheetBehavior.from(sheet)
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The meal of [record] that holds [item] (matched by the item's uniqueID). */
    private fun findMeal(record: DailyRecord, item: QuickItem): Meal? =
        record.mealProgress.meals.firstOrNull { meal ->
            meal.fetchMealItems().any { it.uniqueID == item.uniqueID }
        }

    /**
     * Writes the entered values into the item (an empty or unreadable calorie field keeps the old
     * calories; empty macros are cleared), updates it in its meal, stores the day and notifies the
     * planner screens; then the sheet closes.
     */
    private fun save() {
        val item = quickItem ?: return
        val (record, meal) = itemDay(item) ?: return
        mealSelected = meal
        item.name = nameInput.text.toString().trim().ifEmpty { item.name }
        item.calories = caloriesInput.text.toString().toDoubleOrNull() ?: item.calories
        item.proteins = proteinsInput.text.toString().toDoubleOrNull()
        item.carbs = carbsInput.text.toString().toDoubleOrNull()
        item.fats = fatsInput.text.toString().toDoubleOrNull()
        mealSelected.updateMealItem(item)
        record.requireUpdate = true
        if (plannerViewModel.dailyRecordLive.value === record) {
            plannerViewModel.updateDailyRecord(record)
        } else {
            calendarViewModel.updateDailyRecord(record, true)
        }
        databaseViewModel.updateMealItemPlanner(
            ResponseMealItemPlanner(
                mealItem = item,
                meal = mealSelected,
                dailyRecord = record,
                type = ResponseMealItemPlannerType.UPDATE,
            )
        )
        dismiss()
    }
}
