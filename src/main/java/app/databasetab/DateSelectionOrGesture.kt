/*
 * One three-argument callback class serves two uses, chosen by id. Id 0 takes three date lists,
 * passes each through Qj.o_2.x0 into the matching state list, then hides the meal selection. Any
 * other id handles a transform gesture: it accumulates zoom, rotation and pan into the scale,
 * rotation and offset states, then copies the results onto the Meal's card fields.
 */
package app.databasetab

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class DateSelectionOrGesture(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val state: MutableState<*>,
  val id: Int,
) : Function3<Any?, Any?, Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (id) {
      0 -> {
        val dates = p1 as List<Date>
        val newDatesParam = p2 as List<Date>
        val datesDeletedParam = p3 as List<Date>
        val selectedDays = first as SnapshotStateList<Date>
        val newDates = second as SnapshotStateList<Date>
        val datesDeleted = third as SnapshotStateList<Date>
        val isShowingMealsToSelect = state as MutableState<Boolean>
        // Each list is cleared before it is refilled, so its old contents are replaced rather than
        // merged, and an empty input leaves it empty.
        selectedDays.clear()
        selectedDays.addAll(Qj.o_2.x0(dates))
        newDates.clear()
        newDates.addAll(Qj.o_2.x0(newDatesParam))
        datesDeleted.clear()
        datesDeleted.addAll(Qj.o_2.x0(datesDeletedParam))
        isShowingMealsToSelect.value = false
      }
      else -> {
        val zoomChange = p1 as Float
        val pan = p2 as Offset
        val rotationChange = p3 as Float
        val meal = first as Meal
        val scale = second as MutableFloatState
        val rotation = third as MutableFloatState
        val offset = state as MutableState<Offset>
        // Zoom multiplies and rotation adds: a scale of 2 with a zoomChange of 1.5 becomes 3, and
        // a rotation of 30 plus 15 becomes 45.
        scale.floatValue = scale.floatValue * zoomChange
        rotation.floatValue = rotation.floatValue + rotationChange
        // The pan is rotated by the card's current rotation before it is added to the offset.
        val angleRadians: Double = rotation.floatValue * PI / 180
        val rotatedX = (cos(angleRadians) * pan.x - sin(angleRadians) * pan.y).toFloat()
        val rotatedY = (cos(angleRadians) * pan.y + sin(angleRadians) * pan.x).toFloat()
        offset.value = offset.value + Offset(rotatedX, rotatedY)
        println("zoomchange = $zoomChange")
        println("rotationChange = $rotationChange")
        println("scale = " + scale.floatValue)
        meal.cardScale = scale.floatValue
        meal.cardRotation = rotation.floatValue
        meal.cardOffsetX = offset.value.x
        meal.cardOffsetY = offset.value.y
      }
    }
  }
}
