package app.meals

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.ui.compose2.ScreenObserver
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date

/**
 * The "repeat meal" sheet of the plan's meal menu (premium): the user picks the week days on which
 * the meal (argument REPETITIVE_MEAL_ID, the meal's uid in the shown day) repeats, with the items it
 * holds now. Saving (ScreenObserver kind 4, once the day's record is read again) replaces the days
 * this meal had, takes the chosen days away from every other entry of the same meal, adds the new
 * entry when days were chosen, stores the list ([preferences]) and closes the sheet; choosing no
 * day stops the repetition.
 */
class RepetitiveMealsFragment : Hilt_BaseBottomSheet() {

    var binding: RepetitiveMealsBinding? = null

    /** Uids of the meal items the menu had selected when the sheet opened. */
    var selectedItems: ArrayList<String> = ArrayList()

    /** The user's repetitive meals, as stored. */
    var repetitiveMeals: ArrayList<RepetitiveMeals> = ArrayList()

    /** Index in [repetitiveMeals] of this meal's entry for the day shown, null when it has none. */
    var position: Int? = null

    /** Whether saving replaces the days of the existing entry ([position]). */
    var clearWeekDays: Boolean = false

    /** The days the existing entry repeated on when the sheet opened (Calendar.DAY_OF_WEEK). */
    var daysSelected: ArrayList<Int> = ArrayList()

    /** The days chosen now. */
    private val chosenDays = sortedSetOf<Int>()

    val preferences: RepetitiveMealsPreferences by lazy { RepetitiveMealsPreferences(sharedPreferences) }

    val planViewModel: PlannerViewModel? get() = mPlanViewmodel

    /** The meal being repeated, from the plan's current day. */
    val meal: Meal? by lazy {
        val uid = arguments?.getInt(ARGS_MEAL_ID, -1) ?: -1
        mCurrentDailyRecordViewModel?.getMealIterator()?.asSequence()?.firstOrNull { it.uid == uid }
    }

    /** The meal's type id as the repetitive meals store it (a meal repeats per meal type). */
    val mealId: String
        get() = meal?.mealTypeModel?.id?.toString() ?: (arguments?.getInt(ARGS_MEAL_ID, -1) ?: -1).toString()

    /** The entry saving adds: the meal's items now, on the chosen days. */
    val repetitiveMeal: RepetitiveMealDraft
        get() = RepetitiveMealDraft(
            ArrayList(chosenDays),
            meal?.foods?.toList() ?: emptyList(),
            meal?.quickItems?.toList() ?: emptyList(),
            meal?.recipes?.toList() ?: emptyList(),
            meal?.plannerFoods?.toList() ?: emptyList(),
            Date(),
        )

    fun getDays(): Set<Int> = chosenDays

    fun currentDate(): Date = Date()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this, requireContext(), theme, 17)
        dialog.setOnShowListener(BottomSheetShowListener(this, 17))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = RepetitiveMealsBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isUserDataAvailable()) return
        loadMeals()
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Reads the stored list and finds this meal's entry for the day shown. */
    private fun loadMeals() {
        repetitiveMeals = preferences.getRepetitiveMealUserList()
        val dayOfWeek = Calendar.getInstance().apply {
            time = mCurrentDailyRecordViewModel?.realRegistrationDate ?: Date()
        }[Calendar.DAY_OF_WEEK]
        val index = repetitiveMeals.indexOfFirst { it.mealID == mealId && it.weekDays.contains(dayOfWeek) }
        position = index.takeIf { it >= 0 }
        clearWeekDays = position != null
        daysSelected = position?.let { ArrayList(repetitiveMeals[it].weekDays) } ?: ArrayList()
        chosenDays.clear()
        chosenDays.addAll(daysSelected)
    }

    override fun setupViews() {
        val binding = binding ?: return
        binding.title.text = meal?.mealTypeModel?.name ?: getString(R.string.app_name)
        binding.days.forEachIndexed { index, box ->
            val day = Calendar.SUNDAY + index
            box.text = AppUtils.dayName(day, requireContext())
            box.isChecked = day in chosenDays
        }
    }

    override fun setupListeners() {
        val binding = binding ?: return
        binding.days.forEachIndexed { index, box ->
            val day = Calendar.SUNDAY + index
            box.setOnCheckedChangeListener { _, checked -> if (checked) chosenDays.add(day) else chosenDays.remove(day) }
        }
        binding.save.setOnClickListener { save() }
    }

    override fun setupObservers() {
    }

    /**
     * Reads the shown day's record again; ScreenObserver kind 4 then stores the list and puts the
     * record back in the plan. The sheet can't be closed meanwhile.
     */
    fun save() {
        val binding = binding ?: return
        val viewModel = planViewModel ?: return
        binding.progress.visibility = View.VISIBLE
        binding.save.alpha = 0.5f
        binding.save.isEnabled = false
        dialog?.setCancelable(false)
        val date = mCurrentDailyRecordViewModel?.realRegistrationDate ?: Date()
        viewModel.getDailyRecordByDate(date)
            .observe(viewLifecycleOwner, ScreenObserver(this, ArrayList(chosenDays), date, 4))
    }

    /** Drops the item uid [uid] from the menu's selection (its meal was just repeated). */
    fun removeMealUid(uid: String) {
        selectedItems.remove(uid)
    }

    /** Reads the stored list again (after a save) and hands it to the signed-in user. */
    fun reloadData() {
        val stored = preferences.getRepetitiveMealUserList()
        repetitiveMeals = stored
        mMenuSharedViewModels.userLiveData.value?.repetitiveMeal = ArrayList(stored)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The sheet's views, built in code: the title, the seven week days, the progress and save. */
    class RepetitiveMealsBinding private constructor(
        private val rootView: LinearLayout,
        val title: TextView,
        val days: List<CheckBox>,
        val progress: ProgressBar,
        val save: Button,
    ) : ViewBinding {
        override fun getRoot(): View = rootView

        companion object {
            fun create(context: Context): RepetitiveMealsBinding {
                val padding = (16 * context.resources.displayMetrics.density).toInt()
                val root = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(padding, padding, padding, padding)
                }
                val title = TextView(context).apply { textSize = 20f }
                root.addView(title)
                val days = (0 until 7).map { CheckBox(context).also { root.addView(it) } }
                val progress = ProgressBar(context).apply { visibility = View.GONE }
                val save = Button(context).apply { text = context.getString(android.R.string.ok) }
                root.addView(progress)
                root.addView(save)
                return RepetitiveMealsBinding(root, title, days, progress, save)
            }
        }
    }

    companion object {
        const val ARGS_MEAL_ID = "REPETITIVE_MEAL_ID"
    }
}

/** A repetitive meal being made: the items to repeat and the week days chosen. */
class RepetitiveMealDraft(
    val weekDays: ArrayList<Int>,
    val foodItems: List<Food>,
    val quickItems: List<QuickItem>,
    val recipeItems: List<Recipe>,
    val plannerFoodItems: List<PlannerFood>,
    val creationDate: Date,
) {
    /** The entry stored for the meal type [mealID]. */
    fun toModel(mealID: String): RepetitiveMeals =
        RepetitiveMeals(mealID, ArrayList(weekDays), foodItems, quickItems, recipeItems, plannerFoodItems, creationDate)
}

/**
 * The user's repetitive meals kept on the device: the JSON list under AppPreferences' repetitive
 * meals key, mirrored in [RepetitiveMealsCache] for the screens.
 */
class RepetitiveMealsPreferences(private val prefs: AppPreferences) {

    fun getRepetitiveMealUserList(): ArrayList<RepetitiveMeals> {
        val json = prefs.getRepetitiveMealsJson() ?: return ArrayList()
        return try {
            Gson().fromJson<ArrayList<RepetitiveMeals>>(json, object : TypeToken<ArrayList<RepetitiveMeals>>() {}.type)
                ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun setRepetitiveMealUserList(json: String) {
        prefs.saveRepetitiveMealsJson(json)
        val list = getRepetitiveMealUserList()
        synchronized(RepetitiveMealsCache.repetitiveMeals) {
            RepetitiveMealsCache.repetitiveMeals.clear()
            RepetitiveMealsCache.repetitiveMeals.addAll(list)
        }
    }
}
