package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One day of the user's plan: the meals with their calorie and macro targets (mealProgress), the
 * water, the exercises and the day's quick record. The stored form is DailyRecordModel; the id is
 * the first four characters of the user id followed by day_month_year (see
 * DailyRecordModel.generateDailyRecordIDModel).
 */
@Keep
data class DailyRecord(
    var dailyRecordID: String,
    var registrationDate: Date,
    var isDisplayed: Boolean = false,
    var isConnected: Boolean = false,
    var unlockedRecipesIds: List<String> = arrayListOf(),
    var numberOfReplacedMeals: Int = 0,
    var timesExchangeMealItem: Int = 0,
    var mealProgress: MealProgress,
    var waterProgress: WaterProgress,
    var exercises: ArrayList<Exercise> = arrayListOf(),
    var quickRecord: QuickRecord? = null,
    var planSyncStatus: String? = null,
    var isGenerated: Boolean = false,
    var lastModifiedDate: Date? = null,
    var lastBackupDate: Date? = null,
    var didDimissAdjustServingsView: Boolean = false,
    var sleepData: List<SleepData>? = null,
    var stepsData: StepsData? = null,
    var exchangesData: ArrayList<String> = arrayListOf(),
) : Serializable {

    /** Set when the day has to be written again (local and remote) after a change. */
    var requireUpdate: Boolean = false

    /** The day's streak notice settings (whether the live streak notice shows); null until set. */
    var streak: DailyRecordStreak? = null

    /**
     * The day the record belongs to, read from the id (the part after the four-character user
     * prefix is day_month_year). A malformed id falls back to registrationDate.
     */
    val realRegistrationDate: Date
        get() = fetchRealRegistrationDate()

    fun fetchRealRegistrationDate(): Date {
        return try {
            val parts = dailyRecordID.substring(4).split("_")
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, parts[0].toInt())
                set(Calendar.MONTH, parts[1].toInt() - 1)
                set(Calendar.YEAR, parts[2].toInt())
            }.time
        } catch (e: NumberFormatException) {
            registrationDate
        } catch (e: IndexOutOfBoundsException) {
            registrationDate
        }
    }

    /**
     * The catalogue ids (objectID) of the day's recurrent exercises, the ones the user does every
     * week and that set the activity level.
     */
    fun fetchRecurrentExercises(): ArrayList<String> =
        exercises.filterIsInstance<RecurrentExercise>().mapTo(ArrayList()) { it.objectID }

    /** The meals of the day, as held by mealProgress. */
    val meals: List<Meal>
        get() = mealProgress.meals

    operator fun iterator(): Iterator<Meal> = mealProgress.meals.iterator()

    fun getMealIterator(): Iterator<Meal> = iterator()

    /**
     * The day counts as completed when the eaten calories are within 10% of the day's target,
     * the same band a meal uses for its own target (Meal.mealTargetRangeCalories).
     */
    val isCaloriesCompleted: Boolean
        get() {
            val target = mealProgress.targetCalories
            if (target <= 0.0) return false
            val eaten = mealProgress.progressCalories
            return eaten >= target * 0.9 && eaten <= target * 1.1
        }

    /**
     * The id of the day's document in the user's daily-record collection: the day as dd-MM-yyyy
     * (the form DailyRecordPlanItem reads back from the document id).
     */
    fun fetchDailyRecordDocument(): String =
        SimpleDateFormat("dd-MM-yyyy", Locale.US).format(realRegistrationDate)

    /**
     * The stored row of this record for [userID]; the meals and exercises are rows of their own.
     * The registration date is the day the id names.
     */
    fun toModel(userID: String): DailyRecordModel = DailyRecordModel(
        dailyRecordID = dailyRecordID,
        userID = userID,
        registrationDate = realRegistrationDate,
        isDisplayed = isDisplayed,
        isConnected = isConnected,
        unlockedRecipesIds = unlockedRecipesIds,
        numberOfReplacedMeals = numberOfReplacedMeals,
        timesExchangeMealItem = timesExchangeMealItem,
        mealProgress = mealProgress.toMealProgressModel(),
        waterProgress = waterProgress.toWaterProgressModel(),
        quickRecord = quickRecord?.toModel(),
        sleepData = sleepData,
        stepsData = stepsData,
        lastModifiedDate = lastModifiedDate,
        lastBackupDate = lastBackupDate,
        planSyncStatus = planSyncStatus,
        isGenerated = isGenerated,
        didDimissAdjustServingsView = didDimissAdjustServingsView
    )

    /** Same as [toModel]. */
    fun toDailyRecordModel(userID: String): DailyRecordModel = toModel(userID)

    /**
     * Fills the targets besides calories and macros (fiber, sugars, sodium, salt, saturated and
     * trans fats) that the record does not have yet, from the day's calorie target and [user]
     * (DailyRecordModel.calculateExtraMacros). Targets already set are kept.
     */
    fun calculateExtraMacrosIfRequired(user: User) {
        val progress = mealProgress
        if (progress.targetFiber != null && progress.targetSugars != null && progress.targetSodium != null &&
            progress.targetSalt != null && progress.targetSaturatedFats != null && progress.targetTransFat != null
        ) return
        val extra = DailyRecordModel.calculateExtraMacros(user, progress.targetCalories)
        if (progress.targetFiber == null) progress.targetFiber = extra.targetFiber
        if (progress.targetSugars == null) progress.targetSugars = extra.targetSugars
        if (progress.targetSodium == null) progress.targetSodium = extra.targetSodium
        if (progress.targetSalt == null) progress.targetSalt = extra.targetSalt
        if (progress.targetSaturatedFats == null) progress.targetSaturatedFats = extra.targetSaturatedFats
        if (progress.targetTransFat == null) progress.targetTransFat = extra.targetTransFats
    }

    /**
     * Whether the plan list should show the adjust-servings card for this day (the plan screen's
     * timer adds it when it is missing): the user has not dismissed it and some meal has items, as
     * [fetchListForPlanAdapter] decides. The card is offered to free and premium users alike;
     * [isPremium] and [composeParams] are the screen's state the caller hands over.
     */
    @Suppress("UNUSED_PARAMETER")
    fun validateBannerAdjustServing(
        isPremium: Boolean,
        composeParams: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams?,
    ): Boolean = !didDimissAdjustServingsView && mealProgress.meals.any { it.fetchMealItems().isNotEmpty() }

    /**
     * How far the day is planned in the meal plan builder, as MealProgressStatus reads it: 1 when
     * every meal has items, 0 when some have, -1 when none has (or the day has no meals).
     */
    val statusMealProgressMealPlanBuilder: Int
        get() {
            val meals = mealProgress.meals
            val filled = meals.count { it.fetchMealItems().isNotEmpty() }
            return when {
                filled == 0 -> -1
                filled == meals.size -> 1
                else -> 0
            }
        }

    /** The day's meal with the meal id [mealId], or null when the day has none. */
    fun fetchMealById(mealId: Int): Meal? = mealProgress.meals.firstOrNull { it.id == mealId }

    /** The exercises synced from a health app (Health Connect, Google Fit) on this day. */
    fun fetchSyncExercise(): List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise> =
        exercises.filterIsInstance<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise>()

    /** The calories eaten on this day (the meals' logged items). */
    fun getProgressCalories(): Double = mealProgress.progressCalories

    /** The low end of the day's calorie band (the meal progress's range). */
    val caloriesMinRange: Double
        get() = mealProgress.caloriesMinRange

    /** The high end of the day's calorie band (the meal progress's range). */
    val caloriesMaxRange: Double
        get() = mealProgress.caloriesMaxRange

    companion object {
        /**
         * The id of the day's document in the user's daily-record collection for [date]: the day
         * as dd-MM-yyyy (Locale.ROOT keeps the digits ASCII), the form DailyRecordPlanItem reads.
         */
        /**
         * The day a daily-record id stands for (the part after the four-character user prefix is
         * day_month_year), as the instance's fetchRealRegistrationDate reads it. A malformed id
         * gives the current day.
         */
        fun fetchRealRegistrationDate(dailyRecordID: String): Date {
            return try {
                val parts = dailyRecordID.substring(4).split("_")
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, parts[0].toInt())
                    set(Calendar.MONTH, parts[1].toInt() - 1)
                    set(Calendar.YEAR, parts[2].toInt())
                }.time
            } catch (e: NumberFormatException) {
                Date()
            } catch (e: IndexOutOfBoundsException) {
                Date()
            }
        }

        /**
         * The flame shown beside a streak of [streak] days (the fasting success sheet, the plan's
         * streak card): the lit flame for a running streak, the stopped one for none, and -1 (no
         * drawable) for a negative count.
         */
        @JvmStatic
        fun fetchDrawableStreak(streak: Int): Int = when {
            streak < 0 -> -1
            streak == 0 -> com.dalrivo.technologies.Draleto.R.drawable.ic_fire_stoped
            else -> com.dalrivo.technologies.Draleto.R.drawable.ic_super_fire
        }

        /**
         * The plan's day slots from [startDate] to [endDate] (calendar days, both included), keyed
         * by daily-record id: each an empty day of [userID] made from the template day
         * ([emptyDailyRecord], else [data]) with its targets and meals but nothing in them and
         * nothing logged; without a template a day has no meals and zero targets.
         */
        fun generateEmptyDailyRecord(
            startDate: Date,
            endDate: Date,
            userID: String,
            emptyDailyRecord: DailyRecord? = null,
            data: DailyRecord? = null
        ): HashMap<String, plan.ui.models.DailyRecordPlanData> {
            val template = emptyDailyRecord ?: data
            val slots = LinkedHashMap<String, plan.ui.models.DailyRecordPlanData>()
            daysBetween(startDate, endDate).forEach { day ->
                val record = emptyDay(DailyRecordModel.generateDailyRecordIDModel(day, userID), day, template)
                slots[record.dailyRecordID] = plan.ui.models.DailyRecordPlanData(record.mealProgress.meals, record)
            }
            return HashMap(slots)
        }

        /**
         * The day slots of a plan with fasting on: the empty days from [startDate] to [endDate]
         * and the start days of the fasts in [listDates], keyed by daily-record id.
         */
        fun generateEmptyDailyRecordFasting(
            startDate: Date,
            endDate: Date,
            userID: String,
            listDates: List<com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast>
        ): HashMap<String, plan.ui.models.DailyRecordPlanData> {
            val slots = generateEmptyDailyRecord(startDate, endDate, userID)
            listDates.forEach { fast ->
                val day = app.util.dates.AppUtils.startOfDay(fast.startDateUTC)
                val id = DailyRecordModel.generateDailyRecordIDModel(day, userID)
                if (!slots.containsKey(id)) {
                    val record = emptyDay(id, day, null)
                    slots[id] = plan.ui.models.DailyRecordPlanData(record.mealProgress.meals, record)
                }
            }
            return slots
        }

        /**
         * [records] with the days missing between the first and the last of them filled in, in
         * date order: each missing day is an empty copy of the day before it (see
         * [generateEmptyDailyRecord]), marked [isGenerated]. Free and premium users get the same
         * days; [isPremium] is the caller's state, handed over.
         */
        @Suppress("UNUSED_PARAMETER")
        fun fillEmptyDailyRecords(records: List<DailyRecord>, isGenerated: Boolean, isPremium: Boolean): List<DailyRecord> {
            if (records.isEmpty()) return records
            val byDay = records.sortedBy { it.realRegistrationDate }
            val userPrefix = byDay.first().dailyRecordID.take(4)
            val filled = ArrayList<DailyRecord>()
            var previous: DailyRecord? = null
            val known = byDay.associateBy { it.dailyRecordID }
            daysBetween(byDay.first().realRegistrationDate, byDay.last().realRegistrationDate).forEach { day ->
                val id = DailyRecordModel.generateDailyRecordIDModel(day, userPrefix)
                val record = known[id] ?: emptyDay(id, day, previous).also { it.isGenerated = isGenerated }
                filled.add(record)
                previous = record
            }
            return filled
        }

        /**
         * [records] of [userID] with the days missing between the first and the last filled in, in
         * date order: each missing day is an empty copy of the day before it ([template] for the
         * first), marked [isGenerated].
         */
        fun fillEmptyDailyRecords(records: List<DailyRecord>, isGenerated: Boolean, userID: String, template: DailyRecord?): MutableList<DailyRecord> {
            if (records.isEmpty()) return records.toMutableList()
            val byDay = records.sortedBy { it.realRegistrationDate }
            val known = byDay.associateBy { it.dailyRecordID }
            val filled = ArrayList<DailyRecord>()
            var previous: DailyRecord? = template
            daysBetween(byDay.first().realRegistrationDate, byDay.last().realRegistrationDate).forEach { day ->
                val id = DailyRecordModel.generateDailyRecordIDModel(day, userID)
                val record = known[id] ?: emptyDay(id, day, previous).also { it.isGenerated = isGenerated }
                filled.add(record)
                previous = record
            }
            return filled
        }

        /**
         * Whether [records] make a perfect week: all seven days, each with the calories eaten
         * (consumedCalories) within the band of its target (MealProgress.caloriesMinRange to
         * caloriesMaxRange). The second value is the days to store: every day of the week, the
         * filled-in ones included.
         */
        fun validatePerfectWeek(records: List<DailyRecord>): Pair<Boolean, List<DailyRecord>> {
            val isPerfect = records.size == 7 && records.all { record ->
                val progress = record.mealProgress
                progress.targetCalories > 0.0 && progress.consumedCalories in progress.caloriesMinRange..progress.caloriesMaxRange
            }
            return Pair(isPerfect, records)
        }

        /** The calendar days from [start] to [end] (at midnight), both included. */
        private fun daysBetween(start: Date, end: Date): List<Date> {
            val days = ArrayList<Date>()
            val calendar = Calendar.getInstance()
            calendar.time = app.util.dates.AppUtils.startOfDay(start)
            val last = app.util.dates.AppUtils.startOfDay(end)
            while (!calendar.time.after(last)) {
                days.add(calendar.time)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            return days
        }

        /** An empty day [id] on [day]: [template]'s targets and meals with nothing in them, or a bare day. */
        private fun emptyDay(id: String, day: Date, template: DailyRecord?): DailyRecord {
            if (template == null) {
                return DailyRecord(
                    dailyRecordID = id,
                    registrationDate = day,
                    mealProgress = MealProgress(0.0, 0.0, 0.0, 0.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                    waterProgress = WaterProgress()
                )
            }
            val meals = template.mealProgress.meals.map { meal ->
                meal.copy().apply {
                    dailyRecordID = id
                    registrationDateUTC = day
                    foods = arrayListOf()
                    recipes = arrayListOf()
                    quickItems.clear()
                    plannerFoods.clear()
                    repetitiveMeals = null
                    draftItems = null
                    pictureURL = null
                    pictureUri = null
                }
            }
            return template.copy(
                dailyRecordID = id,
                registrationDate = day,
                isDisplayed = false,
                isConnected = false,
                unlockedRecipesIds = arrayListOf(),
                numberOfReplacedMeals = 0,
                timesExchangeMealItem = 0,
                mealProgress = template.mealProgress.copy(
                    consumedCalories = 0.0,
                    isCompletedDayEventLogged = false,
                    meals = meals,
                    didShowLoggedDayStreakNotification = null,
                    didShowPerfectDayStreakNotification = null,
                    isLoggedDayEventLogged = null,
                    isLoggedDayOutOfRangeEventLogged = null
                ),
                waterProgress = template.waterProgress.copy(consumedNumberOfContainers = 0, importedMl = null, offsetMl = null),
                exercises = arrayListOf(),
                quickRecord = null,
                planSyncStatus = null,
                isGenerated = false,
                lastModifiedDate = null,
                lastBackupDate = null,
                didDimissAdjustServingsView = false,
                sleepData = null,
                stepsData = null,
                exchangesData = arrayListOf()
            )
        }

        fun fetchDailyRecordPlanItemDocument(date: Date): String =
            SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(date)

        /**
         * The rows of the plan list for params.dailyRecord, top to bottom: the day's header, the
         * calorie dashboard, the banners, the shortcuts (the premium row for premium users), then
         * each meal in meal type order with its header, its items in their order and (when the
         * day can be edited) its add button; the adjust-servings card while it was not dismissed
         * and some meal has items; the water section; the exercise section with its add button when
         * editable; and a spacer at the end.
         */
        @JvmStatic
        fun fetchListForPlanAdapter(
            params: plan.ui.models.MealViewParams
        ): ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain> {
            val record = params.dailyRecord
            val id = record.dailyRecordID
            val rows = ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain>()
            rows.add(
                com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDailyRecordHeader(
                    id, app.planner2.DailyRecordHeaderItem(record, null)
                )
            )
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories(id))
            rows.add(
                com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterBanners(
                    id, app.planner2.PlanAdapterBannerData(isPremiumValidated = params.currentUser.isPremium)
                )
            )
            // The banner carousel (BannerHolder: the meal plan builder's, the tutorial's and the account's
            // banners); it hides itself when no banner applies.
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealPlanBuilderBanners(id))
            rows.add(
                if (params.currentUser.isPremium) {
                    com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterShortcutsPremium(id)
                } else {
                    com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterShortcuts(id)
                }
            )
            val meals = record.mealProgress.meals.sortedBy { it.mealTypeModel.id }
            // An empty meal of an editable day shows its suggestions row under its header until the
            // row is closed (its IS_VIEW_SUGGESTIONS_ROW_CLOSED_<meal> flag, set by the row's close).
            val prefs = params.params.sharedPreferencesDraleto?.preferences
            val closedKeys = listOf("BREAKFAST", "MIDMORNING", "LUNCH", "MIDAFTERNOON", "DINNER")
            addMealRows(rows, record, params.isEditable) { type ->
                params.isEditable && prefs != null && type in closedKeys.indices &&
                    !prefs.getBoolean("IS_VIEW_SUGGESTIONS_ROW_CLOSED_" + closedKeys[type], false)
            }
            if (params.isEditable && !record.didDimissAdjustServingsView && meals.any { it.fetchMealItems().isNotEmpty() }) {
                rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAdjustServings(id))
            }
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderWater(id))
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterBodyWater(id))
            rows.add(
                com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderExercise(
                    id,
                    com.dalrivo.technologies.Draleto.refactor.data.modelsViews.HeaderExercise(
                        params.context.getString(com.dalrivo.technologies.Draleto.R.string.plan_exercise_header),
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(record.realRegistrationDate)
                    )
                )
            )
            record.exercises.forEach { exercise ->
                rows.add(
                    com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterExercise(
                        id, com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.CellExerciseItemViewHolder(exercise)
                    )
                )
            }
            if (params.isEditable) {
                rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonExercise(id))
            }
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSpacer(id))
            return rows
        }

        /**
         * The rows of the meal plan builder's day list for params.dailyRecord: each meal in meal
         * type order with its header, its items in their order and its add button (only while the
         * day is editable and lies within the builder's selected days, so days outside the range
         * show what they hold and take nothing new), then a spacer at the end.
         */
        @JvmStatic
        fun fetchListForMealPlanBuilder(
            params: plan.ui.models.MealViewParams,
            viewModel: app.diary.PlanCalendarViewModel
        ): ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain> {
            val record = params.dailyRecord
            val id = record.dailyRecordID
            val selected = viewModel.selectedDates.value
            val day = app.util.dates.AppUtils.startOfDay(record.realRegistrationDate)
            val inRange = selected.isEmpty() || selected.any { app.util.dates.AppUtils.startOfDay(it) == day }
            val rows = ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain>()
            addMealRows(rows, record, params.isEditable && inRange)
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSpacer(id))
            return rows
        }

        /**
         * The rows of the calorie-counting tutorial's day list for [record]: the calorie dashboard,
         * then each meal in meal type order with its header, its items in their order and its add
         * button (the tutorial logs into any meal), and a spacer at the end. [context] is the
         * tutorial screen's; the rows need nothing from it.
         */
        @JvmStatic
        fun fetchListForRecyclerTallariaTutorial(
            record: DailyRecord,
            context: android.content.Context
        ): ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain> {
            val id = record.dailyRecordID
            val rows = ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain>()
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories(id))
            addMealRows(rows, record, true)
            rows.add(com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSpacer(id))
            return rows
        }

        /**
         * Adds each meal of [record] in meal type order to [rows]: its header, its suggestions row
         * when it is empty and [withSuggestions] holds for its meal type, its items in their order
         * and, when [withAddButton], its add button.
         */
        private fun addMealRows(
            rows: ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain>,
            record: DailyRecord,
            withAddButton: Boolean,
            withSuggestions: (Int) -> Boolean = { false }
        ) {
            val id = record.dailyRecordID
            record.mealProgress.meals.sortedBy { it.mealTypeModel.id }.forEach { meal ->
                rows.add(
                    com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal(
                        id, com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal(meal)
                    )
                )
                if (meal.fetchMealItems().isEmpty() && withSuggestions(meal.mealTypeModel.id)) {
                    rows.add(
                        com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterViewSuggestions(
                            id, plan.ui.models.SuggestionItem(meal.mealTypeModel.id)
                        )
                    )
                }
                meal.fetchMealItems().sortedBy { it.order }.forEach { item ->
                    rows.add(
                        com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem(
                            id, com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter(item, meal)
                        )
                    )
                }
                if (withAddButton) {
                    rows.add(
                        com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem(
                            id, com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.AddingMealItemButton(meal)
                        )
                    )
                }
            }
        }
    }
}
