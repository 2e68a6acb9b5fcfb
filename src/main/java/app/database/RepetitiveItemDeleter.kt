package app.database

import app.sync.RegularItemsFacade
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import java.util.Date
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** A meal of the day a repetitive item repeats in: its meal id as stored in [RepetitiveRegularItem.mealIds]. */
data class RegularType(val mealId: Int)

/**
 * Removes a repetitive item (removeRepetitiveItem): [RepetitiveItemDeleter.deleteRepetitive] takes
 * [meals] out of the item and of the other [selectedItems]; an item left with no meal (or deleted
 * for all its meals, [meals] empty) is deleted from the user's repetitive items, the others are
 * stored again with the meals they keep.
 */
class RepetitiveItemDeleter(private val repository: RegularItemsFacade) {

    suspend fun deleteRepetitive(
        item: RepetitiveRegularItem,
        selectedItems: List<RepetitiveRegularItem>,
        meals: List<RegularType>,
    ) {
        val removedMeals = meals.map { it.mealId }.toSet()
        (listOf(item) + selectedItems).distinctBy { it.uid }.forEach { repetitive ->
            val keptMeals = repetitive.mealIds.filter { (it as? Number)?.toInt() !in removedMeals }
            if (removedMeals.isEmpty() || keptMeals.isEmpty()) {
                repository.deleteRepetitiveItem(repetitive.uid)
            } else {
                repository.saveRepetitiveItem(repetitive.copy(mealIds = keptMeals), Date())
            }
        }
    }
}

/** The progress the log sheet posts ([DatabaseViewModel.progressValue]); [repository] is this holder itself. */
class ProgressAwaiter(private val viewModel: DatabaseViewModel) {

    val repository: ProgressAwaiter
        get() = this

    /** Suspends until a progress is posted and returns it. */
    suspend fun awaitResult(): Double = viewModel.progressValue.filterNotNull().first()
}
