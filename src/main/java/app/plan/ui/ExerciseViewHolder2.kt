/*
 * Binds one exercise row of the plan list: label, type icon, burned energy, duration, a click
 * handler and a bottom divider. Display settings come from the owning PlanAdapter (context,
 * isKjUnits, calorieUnit). The divider depends on the adapter's next list item, so the holder must
 * be bound with its current position.
 */
package app.plan.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.cells.ExerciseCellBinding
import app.plan.cells.CellViewHolderUtils
import app.planner2.ClickDispatcher
import app.ui.actions2.setVisible
import units.toKilojoules
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.CellExerciseItemViewHolder
import kotlin.math.roundToInt

class ExerciseViewHolder2(
    val adapter: PlanAdapter, val binding: ExerciseCellBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    fun bindExercise(exerciseItemViewHolder: CellExerciseItemViewHolder, index: Int) {
        // The cast throws ClassCastException for any other exercise subtype.
        val exercise = exerciseItemViewHolder.exercise as SyncExercise
        val context = adapter.context

        // Nombre
        (binding.nameText as TextView).text = if (exercise.name.isEmpty()) {
            // An empty name falls back to a label derived from the health exercise type.
            CellViewHolderUtils.getExerciseTypeLabel(context, exercise.typeExerciseHealth)
        } else exercise.name

        // Ícono
        val type = exercise.typeExerciseHealth
        val iconName = CellViewHolderUtils.getExerciseIconResNameByType(type)
        // The icon is looked up by name at runtime as "package:drawable/name", so the name
        // returned for the type must match a drawable in this package.
        val iconResId = context.resources.getIdentifier(
            "${context.packageName}:drawable/$iconName", null, null
        )
        (binding.titleText as ImageView).setImageResource(iconResId)

        // Calorías
        val caloriesValue = exercise.burnedCalories.let { value ->
            if (adapter.isKjUnits) value.toKilojoules() else value
        }.roundToInt()
        (binding.leftIcon as TextView).text = "$caloriesValue ${adapter.calorieUnit}"

        // Duración
        val durationText = binding.actionButton as TextView
        durationText.text = "${exercise.seconds.roundToInt()} min"
        // Rounding happens before the check, so 0.4 rounds to 0 and hides the view, while 0.5
        // rounds to 1 and shows it.
        durationText.setVisible(exercise.seconds.roundToInt() > 0)

        // Click en ítem
        (binding.descriptionText as LinearLayout).setOnClickListener(
            ClickDispatcher(adapter, exercise, 6)
        )

        // Ocultar divider si el siguiente ítem es el botón de agregar ejercicio
        (binding.rightIcon as ImageView).setVisible(true)
        // The divider is made visible first because holders are reused; a holder hidden for an
        // earlier position would otherwise stay hidden.
        try {
            // On the last item, index + 1 is out of range. The exception is caught and logged, and
            // the divider stays visible.
            if (adapter.planItemList.items[index + 1] is PlanAdapterAddingButtonExercise) {
                (binding.rightIcon as ImageView).setVisible(false)
                return
            }
        } catch (e: Exception) {
            // Any exception from the lookup is printed and swallowed, so binding never fails at
            // this step.
            e.printStackTrace()
        }


    }

}
