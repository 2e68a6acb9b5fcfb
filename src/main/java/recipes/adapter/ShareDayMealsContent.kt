package recipes.adapter

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.core.utils.RangeSeekBar
import kotlin.math.roundToInt
import units.UnitConverter

/**
 * The first row of the recipe filter ([adapter], PageTransformer): the maximum preparation time
 * (CaloriesSeekBarListener) and the calorie range of one serving (RangeChangeHandler), each with
 * its value shown above its bar.
 */
class ShareDayMealsContent(val adapter: PageTransformer, @JvmField val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    class Binding(
        val root: LinearLayout,
        @JvmField val durationValue: AppCompatTextView,
        @JvmField val durationSeekBar: AppCompatSeekBar,
        @JvmField val caloriesValue: AppCompatTextView,
        @JvmField val caloriesRangeSeekBar: RangeSeekBar,
    ) {
        companion object {
            fun create(context: Context): Binding {
                val padding = (16 * context.resources.displayMetrics.density).toInt()
                val root = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(padding, padding / 2, padding, padding / 2)
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                }
                val durationValue = AppCompatTextView(context)
                val durationSeekBar = AppCompatSeekBar(context).apply { max = MAX_MINUTES }
                val caloriesValue = AppCompatTextView(context)
                val caloriesRangeSeekBar = RangeSeekBar(context)
                listOf(durationValue, durationSeekBar, caloriesValue, caloriesRangeSeekBar).forEach(root::addView)
                return Binding(root, durationValue, durationSeekBar, caloriesValue, caloriesRangeSeekBar)
            }
        }
    }

    /** Shows the filter's time and calorie range and listens to both bars. */
    fun bind() {
        val filter = adapter.filter
        binding.durationSeekBar.setOnSeekBarChangeListener(null)
        binding.durationSeekBar.progress = filter.timeDuration
        binding.durationValue.text = "${filter.timeDuration} min"
        binding.durationSeekBar.setOnSeekBarChangeListener(CaloriesSeekBarListener(this, adapter))

        // The bar runs in the unit the user reads energy in; the filter keeps kcal.
        val kj = PageTransformer.isKilojoules(adapter)
        val factor = if (kj) UnitConverter.KJ_PER_KCAL else 1.0
        val bar = binding.caloriesRangeSeekBar
        bar.absoluteMinValue = 0
        bar.absoluteMaxValue = (1000 * factor).roundToInt()
        val range = filter.rangeCalories
        adapter.minCalories = (range.first.toDouble() * factor).roundToInt().coerceAtMost(bar.absoluteMaxValue)
        adapter.maxCalories = (range.second.toDouble() * factor).roundToInt().coerceAtMost(bar.absoluteMaxValue)
        bar.setSelectedMinValue(adapter.minCalories)
        bar.setSelectedMaxValue(adapter.maxCalories)
        bar.onRangeChanged = { min, max -> RangeChangeHandler(this, adapter).onRangeChanged(min, max) }
        val plus = if (adapter.maxCalories >= bar.absoluteMaxValue) "+" else ""
        binding.caloriesValue.text = "${adapter.minCalories} - ${adapter.maxCalories}$plus ${adapter.energyUnit.value}"
    }

    companion object {
        private const val MAX_MINUTES = 120

        /** The header's values changed while a bar moves: it is drawn again with them. */
        @JvmStatic
        fun refresh(content: ShareDayMealsContent) {
            content.binding.caloriesRangeSeekBar.invalidate()
            content.binding.root.invalidate()
        }
    }
}
