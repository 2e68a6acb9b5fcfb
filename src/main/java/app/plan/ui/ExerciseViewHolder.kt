/*
 * Binds one exercise row of the plan list. bind() switches on the runtime type of the cell's
 * exercise. Each of the four handled types fills the name, icon, calorie text and subtitle in its
 * own way and installs its own click listener. Calories are shown in the PlanAdapter's energy
 * unit. Afterwards, the action icon is shown or hidden by peeking at the next entry of the
 * adapter's plan item list.
 */
package app.plan.ui

import androidx.recyclerview.widget.RecyclerView

import app.planner2.ClickDispatcher
import app.animation2.AnimationClickListener
import app.cells.ExerciseCellBinding
import app.plan.cells.CellViewHolderUtils
import app.locale.ExerciseDefaults
import app.text.StringUtils2
import app.ui.actions2.ViewUtils
import app.ui.util.AppUtils
import units.UnitConverter
import unnamed.LogFormatter
import com.bumptech.glide.Glide

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.CellExerciseItemViewHolder

class ExerciseViewHolder(
    val fragment: PlanAdapter,
    val binding: ExerciseCellBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * position must be this row's index in fragment.planItemList.items, because the entry at
     * position + 1 decides whether the action icon is hidden.
     */
    fun bind(item: CellExerciseItemViewHolder, position: Int) {
        val bifferItem = item
        val context = fragment.context
        val exercise = bifferItem.exercise

        when (exercise) {
            is RecurrentExercise -> {
                binding.nameText.text = exercise.name
                val igname = exercise.category
                // The icon is found by name. The category passes through replaceSeparator and is
                // formatted with the package name and ":drawable/" into a resource path.
                // Resources.getIdentifier then turns that path into an id, and it returns 0 when
                // no drawable has that name.
                val drawableName =
                    StringUtils2.replaceSeparator(
                        igname,
                        "-",
                        useAccent = true,
                        replacement = "_"
                    )
                val missions = LogFormatter.formatResourcePath(context.packageName, ":drawable/", drawableName)
                binding.icon.setImageResource(context.getResources().getIdentifier(missions, null, null))
                ViewUtils.setVisible(binding.subtitle, true)
                binding.subtitle.setText("")
                val base = exercise
                // Recurrent exercises show their averageCalories. When the adapter uses kJ, the
                // value is converted first and only then rounded, so the rounding applies to the
                // displayed unit.
                val calories =
                    AppUtils.roundToInt(
                        if (PlanAdapter.isKjUnits(fragment)) UnitConverter.convertCalories(base.averageCalories) else base.averageCalories
                    ).toString()

                val inserted = PlanAdapter.getCalorieUnit(fragment)
                binding.caloriesText.text = "$calories $inserted"
                // ClickDispatcher gets the exercise object together with a code that differs per
                // type: 2 here, 3 for single and 4 for default exercises.
                binding.container.setOnClickListener(ClickDispatcher(fragment, base, 2))
            }

            is SingleExercise -> {
                val base = exercise
                binding.nameText.text = base.name
                val igname = base.category
                val drawableName =
                    StringUtils2.replaceSeparator(
                        igname,
                        "-",
                        useAccent = true,
                        replacement = "_"
                    )
                val missions = LogFormatter.formatResourcePath(context.packageName, ":drawable/", drawableName)
                binding.icon.setImageResource(context.getResources().getIdentifier(missions, null, null))

                val calories =
                    AppUtils.roundToInt(
                        if (PlanAdapter.isKjUnits(fragment)) UnitConverter.convertCalories(base.burnedCalories) else base.burnedCalories
                    ).toString()

                val inserted = PlanAdapter.getCalorieUnit(fragment)
                binding.caloriesText.text = "$calories $inserted"
                val view = binding.subtitle
                ViewUtils.setVisible(view, true)
                val base2 = base
                view.setText("${AppUtils.roundToInt(base2.duration)} min")
                binding.container.setOnClickListener( ClickDispatcher(fragment,base,3))

            }


            is DefaultExercise -> {
                // The name comes from the first ExerciseDefaults entry whose activityLevel equals
                // the exercise's level. When no entry matches, the fixed string resource id below
                // is used instead.
                val performActionLevelString = ExerciseDefaults.values().firstOrNull { entry ->
                    entry.activityLevel == exercise.phyisicalActivityLevel
                }
                val stringResId = performActionLevelString?.stringResId
                    ?: 2132020896
                binding.nameText.text = context.getString(stringResId)
                // Default exercises skip the name lookup and load one fixed drawable through Glide
                // with the application context.
                Glide.with(context.getApplicationContext()).load( 2131231995).into(binding.icon)
                ViewUtils.setVisible(binding.subtitle, true)
                binding.subtitle.setText("")
                val calories =
                    AppUtils.roundToInt(
                        if (PlanAdapter.isKjUnits(fragment)) UnitConverter.convertCalories(exercise.burnedCalories) else exercise.burnedCalories
                    ).toString()

                val inserted = PlanAdapter.getCalorieUnit(fragment)
                binding.caloriesText.text = "$calories $inserted"
                val listener =ClickDispatcher(fragment,exercise,4)
                binding.container.setOnClickListener(listener)
            }
            is SyncExercise -> {
                // Sync exercises fall back to a label derived from typeExerciseHealth when their
                // name is empty, and their icon name comes from the same type.
                binding.nameText.text=exercise.name.ifEmpty { CellViewHolderUtils.getExerciseTypeLabel(context,exercise.typeExerciseHealth) }
                val icon= CellViewHolderUtils.getExerciseIconResNameByType(exercise.typeExerciseHealth)
                val missions = LogFormatter.formatResourcePath(context.packageName, ":drawable/", icon)

                binding.icon.setImageResource(context.getResources().getIdentifier(missions, null, null))
                val calories =
                    AppUtils.roundToInt(
                        if (PlanAdapter.isKjUnits(fragment)) UnitConverter.convertCalories(exercise.burnedCalories) else exercise.burnedCalories
                    ).toString()

                val inserted = PlanAdapter.getCalorieUnit(fragment)
                binding.caloriesText.text = "$calories $inserted"
                val view = binding.subtitle
                view.setText("${AppUtils.roundToInt(exercise.seconds)} min")
                // The subtitle is hidden when the rounded seconds value is 0 or less.
                ViewUtils.setVisible(view, AppUtils.roundToInt(exercise.seconds)>0)
                // Unlike the other types, a tap on a sync exercise goes to AnimationClickListener
                // rather than ClickDispatcher, so the exercise itself is not passed along.
                binding.container.setOnClickListener(AnimationClickListener(0xA))


            }
        }

        // The last exercise before the "add" button hides its action icon
        ViewUtils.setVisible(binding.actionIcon, true)
        // The icon was just made visible so that a recycled holder that hid it for an earlier
        // position shows it again. It stays hidden only when this row also comes right before the
        // add button.
        try {
            // get(position + 1) throws on the last row, and the catch turns that into a printed
            // stack trace. The icon then stays visible.
            val nextItem = fragment.planItemList.items.get(position + 1)
            if (nextItem is PlanAdapterAddingButtonExercise) {
                ViewUtils.setVisible(binding.actionIcon, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
