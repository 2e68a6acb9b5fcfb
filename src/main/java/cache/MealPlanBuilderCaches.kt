package cache

/*
 * Caches the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is built with.
 * The view model only keeps them; no code calls a member of theirs, so each holds nothing but its
 * constructor.
 */

/** The builder's cache of meal items. */
class MealItemCache

/** The builder's store of regular (food and recipe) items: the user's repetitive items, as the calendar merges them. */
class RegularItemStore(private val regularItems: app.sync.RegularItemsFacade) {
    /**
     * The repetitive items that fall on one of [selectedDates] (every item when none is picked),
     * for the days of [planData].
     */
    suspend fun fetchRepetitiveItems(
        selectedDates: List<java.util.Date>,
        planData: com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData,
    ): List<com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem?> {
        val items = regularItems.getRepetitiveItems()
        if (selectedDates.isEmpty()) return items
        val days = selectedDates.map { app.util.dates.startOfDay(it).time }.toSet()
        return items.filter { item -> item.datesUTC.any { app.util.dates.startOfDay(it).time in days } }
    }

    /** Stores [item] among the user's repetitive items, saved on [date]. */
    suspend fun saveRepetitiveItem(item: com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem, date: java.util.Date) =
        regularItems.saveRepetitiveItem(item, date)
}
