/*
 * Handles a tap on a meal row: it raises the row's animation flag, flips its selection and keeps
 * mealSelectedIds in step with the new selection. MealSectionItem builds one per row, using the
 * index it derives from the meal type id.
 */
package app.databasetab

/**
 * Startet die Animation und schaltet die Auswahl einer Mahlzeit um;
 * die zugehörige Mahlzeit-ID wird hinzugefügt oder entfernt.
 */
class MealToggleAction(
    val mealSelectedIds: app.dispatch2.DailyRecordList,
    val showAnimation: androidx.compose.runtime.MutableState<Boolean>,
    val isSelected: androidx.compose.runtime.MutableState<Boolean>,
    val index: Int,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Index 0 adds or removes id 0, index 1 id 2, index 2 id 4 and index 3 id 1; index 4 or
        // any other index uses id 3.
        when (index) {
            0 -> {
                showAnimation.value = true
                isSelected.value = !isSelected.value
                // The check reads the already flipped value, so a first tap on an unselected row
                // adds 0 and a second tap removes it.
                if (isSelected.value) mealSelectedIds.add(0)
                else mealSelectedIds.remove(0)
            }
            1 -> {
                showAnimation.value = true
                isSelected.value = !isSelected.value
                if (isSelected.value) mealSelectedIds.add(2)
                else mealSelectedIds.remove(2)
            }
            2 -> {
                showAnimation.value = true
                isSelected.value = !isSelected.value
                if (isSelected.value) mealSelectedIds.add(4)
                else mealSelectedIds.remove(4)
            }
            3 -> {
                showAnimation.value = true
                isSelected.value = !isSelected.value
                if (isSelected.value) mealSelectedIds.add(1)
                else mealSelectedIds.remove(1)
            }
            else -> {
                showAnimation.value = true
                isSelected.value = !isSelected.value
                if (isSelected.value) mealSelectedIds.add(3)
                else mealSelectedIds.remove(3)
            }
        }
    }
}
