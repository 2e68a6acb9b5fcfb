package app.planner2

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import bundles.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import dailyrecords.DailyRecordActionListener
import app.binding.PlanBinding
import dates.addDays
import app.util.dates.startOfDay
import exerciseactions.ExerciseActionListener
import app.exercises.ExerciseEditSheet
import extensions.observeLiveData
import geass.RecipeGeassSheet
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.compat.TypefaceMealHelper
import mealactions.ActionListener
import quickitem.QuickItemSheet
import app.util2.HelperFunctions
import app.locale.SearchSource
import app.helpers2.DraletoHelpers

class PlanFragment2() : BasePlannerFragment(), ActionListener,
    ExerciseActionListener, DailyRecordActionListener {
    var binding: PlanBinding? = null
    var dailyRecord: DailyRecord? = null

    private val foodSearchViewModel: FoodSearchViewModel by activityViewModels()
    private val billingViewModel: SubscriptionViewModel by activityViewModels()

    var goalDialog: PlannerObserver? = null

    lateinit var barcodeLauncher: ActivityResultLauncher<Intent>

    override fun refreshPlan() {
        showExerciseDialog(true)
    }

    fun saveDailyRecord() {
        // Does nothing while no record is loaded.
        if (plannerViewModel.dailyRecordLive.value != null) {
            plannerViewModel.
            populateRecyclerViewPlanner(plannerViewModel.dailyRecordLive.value!!)
        }
    }

    /**
     * Clears the pull-to-refresh spinner and resets the list offset before the reload block runs
     * on the main dispatcher.
     */
    override fun refreshContent() {
        ViewUtils.showLoading(this, true)
        showUniversalSearch().also {
            val swipeRefreshLayout = binding!!.swipeRefreshLayout
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            binding!!.recyclerView.translationY = 0f
            CoroutineScope(Dispatchers.Main).launch {
                refreshContentBlock()
            }
        }
    }

    /**
     * With no loaded record, user or binding, this finishes the host activity, restarts at
     * SplashActivity and returns false. Callers should stop on false.
     */
    fun checkSessionReady(): Boolean {
        if (plannerViewModel.dailyRecordLive.value == null || currentUser == null || binding == null) {
            activity?.finish()
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return false
        }
        return true
    }

    override fun dismissCopyView(i: Int) {
        if (dailyRecord == null) return

        // Edits go to the deepCopy result, and the change is published only through
        // updateDailyRecord below.
        val dailyRecordAux = SerializationUtils.deepCopy(plannerViewModel.dailyRecordLive.value!!) as DailyRecord

        // i is a meal type id, matched against mealTypeModel.id. With no meal of that type the
        // index is -1 and nothing changes.
        var selectedMealPosition: Int = dailyRecordAux.mealProgress.meals.indexOfFirst { mealID -> mealID.mealTypeModel.id == i }

        if (selectedMealPosition != -1) {
            dailyRecordAux.mealProgress.meals[selectedMealPosition].didDismissCopyView = true

            val mealId = dailyRecordAux.mealProgress.meals[selectedMealPosition].id
            // Removes every mealPositions entry for this meal. If mealPositions holds null, null
            // is written back.
            val mutableList = plannerViewModel.mealPositions.value?.toMutableList()
            mutableList?.removeAll { it.mealID == mealId }
            plannerViewModel.mealPositions.value = mutableList
            plannerViewModel.updateMealDynamicActionState(dailyRecordAux.mealProgress.meals[selectedMealPosition], dailyRecordAux)
            plannerViewModel.updateDailyRecord(dailyRecordAux)
        }
    }

    /**
     * Returns early when the view is not ready, no record is loaded, or there is no user. It also
     * returns when the record's id matches neither the id built from today nor the one built from
     * e0_2.s(-1), and its day starts before addDays(1, Date()).
     */
    fun loadDailyRecordData() {
        // Only today's, yesterday's or not-yet-past records are reloaded
        if (!ViewUtils.isViewReady(this, this) || plannerViewModel.dailyRecordLive.value == null || currentUser == null ||
            dailyRecord == null ||
            (
                    ((dailyRecord!!.dailyRecordID != DailyRecordModel.generateDailyRecordIDModel(Date(), currentUser!!.userID)))
                            &&
                            ((dailyRecord!!.dailyRecordID != DailyRecordModel.generateDailyRecordIDModel(androidx.fragment.app.e0_2.s(-1), currentUser!!.userID)))
                            ) && (dailyRecord!!.realRegistrationDate.startOfDay() < addDays(1, Date()))
        ) {
            return
        }

        // The fetch is keyed by the loaded record's realRegistrationDate, not by the dailyRecord
        // field checked above. PlannerObserver code 21 handles the result.
        plannerViewModel.getRegistrationDataNoCache(
            plannerViewModel.dailyRecordLive.value!!.realRegistrationDate,
            currentUser!!
        ).observeLiveData(viewLifecycleOwner, PlannerObserver(this, 21))
    }

    override fun openSearchSheet(bool: Boolean) {
        ViewUtils.applyTapSetting(
            this,
            preferences.getTapSetting()
        )

        // findCurrentMeal may return null. The sheet still opens with a null meal, and only the
        // progress value is skipped.
        val meal =  plannerViewModel.dailyRecordLive.value!!.mealProgress.meals.map { it }.let {
            ViewUtils.findCurrentMeal(it)
        }

        meal?.let { mealTrackerViewModel.setProgressValue(it.mealTypeModel.id) }
            draletoAnalyticsManager.setPlanSearchBarTap()
            TypefaceMealHelper.newLogItemSheet(
                meal = meal,
                searchSource = SearchSource.SEARCH_DATABASE,
                showDetails = false,
                isOpenBarCode = bool
            ).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }

    /**
     * A selection with a null record does nothing.
     */
    override fun onDailyRecordSelected(dailyRecord: DailyRecord?, isSelected: Boolean) {
        if (isSelected) {
            if (dailyRecord != null) {
                var selectedDate:Date = dailyRecord.realRegistrationDate
                plannerViewModel.getRegistrationDataByDate(
                    selectedDate
                ).observeLiveData(
                    viewLifecycleOwner,
                    PlannerObserver(this, 5))
                } } else {
            // Deselecting reloads the record already shown. Its id is rebuilt from that record's
            // date and the current user id, with content hidden and loading shown until observer 6
            // handles it.
            ViewUtils.setContentVisible(this, false)
            ViewUtils.showLoading(this, true)
            val dailyRecordModelId = DailyRecordModel.generateDailyRecordIDModel(
                        plannerViewModel.dailyRecordLive.value!!.realRegistrationDate, userViewModel.userLiveData.value!!.userID
                    )
            // When getRegistrationData returns null, nothing is observed.
            plannerViewModel.getRegistrationData(dailyRecordModelId)?.observeLiveData(
                viewLifecycleOwner,
                PlannerObserver(this, 6)
            )
        }
    }

    /**
     * Maneja la selección de un elemento de comida y muestra su detalle según el tipo
     *
     * @param mealItem El item de comida seleccionado
     */
    override fun onMealItemClicked(mealItem: MealItem) {

        ViewUtils.applyTapSetting(
            this@PlanFragment2,
            preferences.getTapSetting()
        )
        println("mealUID ${mealItem.mealID}")

        when (mealItem) {
            is PlannerFood -> {
                DraletoHelpers.newFoodDescriptionSheet(
                    mealID = mealItem.mealID,
                    selectedDate = plannerViewModel.selectedDateLive.value!!,
                ).apply {
                    // booleanBundle replaces any arguments set by the factory, so MEAL_ITEM and
                    // IS_PLANNER_FOOD go into that new bundle.
                    arguments = AppUtils.booleanBundle(
                        "actualizarAlimento",
                        "ARGS_IS_FRIN_PLAN_FRAGMENT",
                        true,
                        true
                    ).apply {
                        putSerializable("MEAL_ITEM", SerializationUtils.deepCopy(mealItem))
                        putBoolean("IS_PLANNER_FOOD", true)
                    }

                    show(this@PlanFragment2.parentFragmentManager, "TAG_FOOD_DESCRIPTION")
                }

                println("is planner food cliked")
            }

            is Food -> {
                DraletoHelpers.newFoodDescriptionSheet(
                    mealID = mealItem.mealID,
                    selectedDate = plannerViewModel.selectedDateLive.value!!,
                ).apply {
                    // Unlike the PlannerFood branch, these puts go into the factory's bundle and
                    // are skipped if it set none.
                    arguments?.putBoolean("actualizarAlimento", true)
                    arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                    arguments?.putSerializable("MEAL_ITEM", SerializationUtils.deepCopy(mealItem))

                    show(this@PlanFragment2.parentFragmentManager, "TAG_FOOD_DESCRIPTION")
                }

                println("is food cliked")
            }

            is Recipe -> {
                if (mealItem.isGeassRecipe) {
                    RecipeGeassSheet.newInstance(
                        recipeObjectId = mealItem,
                        showFavoriteButton = true,
                        isPlannerFragment = true,
                        mealID = mealItem.mealID,
                        isFridgeFragment =  false,
                        isProfileLogFragment = false
                    )
                        .show(parentFragmentManager, "TAG_GEASS_BOTTOMSHEET")
                } else {
                    HelperFunctions.newRecipeSheet(
                        selectedDate = plannerViewModel.selectedDateLive.value,
                        sourcePage = "plan",
                    ).apply {
                        arguments?.putString("ARGS_OBJECT_ID", mealItem.objectId)
                        arguments?.putBoolean("actualizarAlimento", true)
                        arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                        arguments?.putSerializable("MEAL_ITEM", SerializationUtils.deepCopy(mealItem))

                        // ARGS_IS_UNLOCKED is put only for non-premium users with at least one
                        // unlocked recipe. Otherwise the key is absent, not false.
                        if (mealTrackerViewModel.unlockedRecipeIds.value.isNotEmpty() && !currentUser!!.isPremium) {
                            arguments?.putBoolean(
                                "ARGS_IS_UNLOCKED",
                                mealTrackerViewModel.unlockedRecipeIds.value.any { it == mealItem.objectId })
                        }
                        show(this@PlanFragment2.parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
                    }
                }
            }

            is QuickItem -> {
                val args = Bundle()

                QuickItemSheet().apply {
                        arguments = args
                        args.putBoolean("actualizarAlimento", false)
                        args.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", false)
                        arguments?.putBoolean("actualizarAlimento", true)
                        arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                        arguments?.putSerializable("MEAL_ITEM", mealItem)
                        show(this@PlanFragment2.parentFragmentManager, "")
                    }
            }
        }

    }

    /**
     * Maneja el click sobre ejercicios y muestra la información correspondiente según el tipo de ejercicio
     *
     * @param exercise El ejercicio seleccionado
     */
    override fun onExerciseClicked(exercise: Exercise) {
        // Blocked editing stops every exercise type, including sync, before any sheet opens.
        if (preferences.isEditingBlocked()) {
            ViewUtils.handleBlockedEditing(this, preferences, plannerViewModel)
            return
        }

        when (exercise) {
            is SingleExercise -> {
                // All four localized names get the same exercise name.
                val exerciseSearchMenu = ExerciseSearchMenu(
                    uid = exercise.uid,
                    uniqueID = exercise.uniqueID,
                    dailyRecordID = exercise.dailyRecordID,
                    creationDateUTC = exercise.creationDateUTC,
                    isStrength = exercise.isStrength,
                    burnedCalories = exercise.burnedCalories,
                    objectID = exercise.objectID,
                    name = exercise.name,
                    category = exercise.category,
                    duration = exercise.duration,
                    timeUnit = exercise.timeUnit,
                    met = exercise.met,
                    nameES = exercise.name,
                    nameEN = exercise.name,
                    namePT = exercise.name,
                    nameFR = exercise.name,
                )

                // The date comes from the live record, not from the dailyRecord field.
                val date = plannerViewModel.dailyRecordLive.value!!.realRegistrationDate
                val args = Bundle().apply {
                    putSerializable("ARGS_EXERCISE", exerciseSearchMenu)
                    putBoolean("ARGS_IS_RECURRENT_EXERCISE", false)
                    putBoolean("ARGS_IS_UPDATE_EXERCISE", true)
                    putSerializable("ARGS_DATE", date)
                    putBoolean("ARGS_IS_RECENT_EXERCISE", false)
                }

                with(ExerciseEditSheet()) {
                    arguments = args
                    show(this@PlanFragment2.parentFragmentManager, "")
                }
            }

            is DefaultExercise, is RecurrentExercise -> {
                // Default and recurrent exercises open only when a_2.c() is at most the
                // start-of-day millis of this record. Otherwise the click does nothing.
                // dailyRecord must be set here.
                if (com.google.android.gms.internal.mlkit_common.a_2.c() <= dailyRecord!!.realRegistrationDate.startOfDay().time) {
                    openExerciseLevelActivity()
                }
            }

            is SyncExercise -> {
                val intent = Intent(requireContext(), HealthConnectActivity::class.java)
                // The Health Connect screen is started through barcodeLauncher, so its result goes
                // to that launcher's callback.
                barcodeLauncher.launch(intent)
            }
        }
    }

}
