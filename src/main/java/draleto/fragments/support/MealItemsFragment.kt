package draleto.fragments.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.analytics.flags.SwitchLambda
import app.database.DatabaseViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.UUID

/**
 * Adds several items at once ("ARGS_MEAL_ITEMS", a list of MealItem) to a meal of the shown day:
 * the meal is picked in [MealItemsBinding.mealSpinner] (MealSpinnerOrArgsProvider kind 0 turns the
 * spinner's choice into [mealSelected]), the add button puts the items into it (new unique ids, the meal's
 * id), updates the day and hands the day to SwitchLambda kind 3 (message, planner update when opened from the plan page,
 * "ARGS_IS_FRIN_PLAN_FRAGMENT", then the sheet closes). Views are built in code.
 */
class MealItemsFragment : BaseBottomSheet() {

    val databaseViewModel: DatabaseViewModel by activityViewModels()

    /** The plan's view model (the base sheet's [mPlanViewmodel]). */
    val plannerViewModel: PlannerViewModel
        get() = mPlanViewmodel

    /** True when the sheet was opened from the plan page (MealSpinnerOrArgsProvider kind 1). */
    val isFromPlanner: Boolean
        get() = MealSpinnerOrArgsProvider(this, 1).invoke() as Boolean

    /** The items to add. */
    val mealItems: List<MealItem> by lazy {
        val args = arguments
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("ARGS_MEAL_ITEMS", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getSerializable("ARGS_MEAL_ITEMS") as? ArrayList<*>
        }
        list.orEmpty().filterIsInstance<MealItem>()
    }

    /** The meals of the shown day. */
    val meals: List<Meal>
        get() = mCurrentDailyRecordViewModel?.mealProgress?.meals.orEmpty()

    /** The meal the items go to; the first meal of the day until one is picked. */
    lateinit var mealSelected: Meal

    var binding: MealItemsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = MealItemsBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val first = meals.firstOrNull()
        if (first == null || mealItems.isEmpty()) {
            dismiss()
            return
        }
        mealSelected = first
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val views = binding ?: return
        val user = mUserViewModel ?: return
        val names = meals.map { it.mealTypeModel.fetchMealNameWithSelectedLanguage(requireContext(), user) }
        views.mealSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        views.itemsText.text = mealItems.joinToString("\n") { it.name }
    }

    override fun setupListeners() {
        val views = binding ?: return
        views.mealSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                MealSpinnerOrArgsProvider(this@MealItemsFragment, 0).invoke()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        views.addButton.setOnClickListener { addItems() }
    }

    override fun setupObservers() = Unit

    /** The meal picked in the spinner becomes the one the items go to. */
    fun onMealSelected(meal: Meal) {
        mealSelected = meal
    }

    /** Puts the items into [mealSelected], stores the day and reports it (SwitchLambda kind 3). */
    fun addItems() {
        val record = mCurrentDailyRecordViewModel ?: return
        val meal = record.mealProgress.meals.firstOrNull { it.mealTypeModel.id == mealSelected.mealTypeModel.id } ?: return
        val mealUID = MealModel.generateMealModelID(mUserViewModel?.userID ?: "", record.realRegistrationDate, meal.id)
        mealItems.forEach { item ->
            item.uniqueID = UUID.randomUUID().toString()
            item.mealUID = mealUID
        }
        meal.addMealItems(mealItems)
        plannerViewModel.updateDailyRecord(record)
        SwitchLambda(this, 3).invoke(record)
    }
}

/** The sheet's views, built in code: the meal spinner, the items and the add button. */
class MealItemsBinding private constructor(
    val root: LinearLayout,
    val mealSpinner: Spinner,
    val itemsText: TextView,
    val addButton: Button,
) {
    companion object {
        fun create(context: android.content.Context): MealItemsBinding {
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            val spinner = Spinner(context)
            val items = TextView(context).apply { setPadding(0, pad / 2, 0, pad / 2) }
            val add = Button(context).apply { setText(R.string.add_to_meal) }
            root.addView(spinner)
            root.addView(items)
            root.addView(add)
            return MealItemsBinding(root, spinner, items, add)
        }
    }
}
