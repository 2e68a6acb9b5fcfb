package recipes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.recipes.coroutines.AvailableRecipesFragment
import bindings.NutritionBinding
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RecipeTagsForRecycler

/**
 * The rows of the recipe filter sheet ([viewModel], AvailableRecipesFragment.mFilterTagsAdapter):
 * first the preparation time and calorie range (ShareDayMealsContent), then one row per tag of
 * the filter, then an empty row [bottomOffset] high (NutritionViewHolder) that keeps the last tags
 * clear of the sheet's button.
 */
class PageTransformer(
    @JvmField val viewModel: AvailableRecipesFragment,
    data: FilterData,
    @JvmField val energyUnit: Lazy<String>,
    private val kilojoules: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The filter as the header's bars set it: the calorie range may come as whole numbers. */
    class Filter(val data: FilterData) {
        var timeDuration: Int
            get() = data.timeDuration
            set(value) { data.timeDuration = value }

        var rangeCalories: Pair<Number, Number>
            get() = data.rangeCalories
            set(value) { data.rangeCalories = Pair(value.first.toDouble(), value.second.toDouble()) }
    }

    @JvmField val filter = Filter(data)

    /** The calorie range the header's bar shows, in the unit shown. */
    @JvmField var minCalories: Int = 0
    @JvmField var maxCalories: Int = 1000

    /** Height of the last, empty row (GlobalLayoutDispatcher kind 5 sets it). */
    var bottomOffset: Int = 0

    /** The rows: the header, the tags, the empty last row. */
    val items: List<Any> = listOf<Any>(HEADER) + data.recipeTags + FOOTER

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        HEADER -> 0
        FOOTER -> 2
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> ShareDayMealsContent(this, ShareDayMealsContent.Binding.create(parent.context))
        2 -> NutritionViewHolder(this, NutritionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShareDayMealsContent -> holder.bind()
            is NutritionViewHolder ->
                holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomOffset)
            else -> {
                val view = holder.itemView as CheckBox
                val tag = items[position] as RecipeTagsForRecycler
                view.setOnCheckedChangeListener(null)
                view.text = tag.itemName ?: tag.tagKey
                view.isChecked = tag.isEnabled
                view.setOnCheckedChangeListener { _, checked ->
                    tag.isEnabled = checked
                    viewModel.applyFilters()
                }
            }
        }
    }

    companion object {
        private val HEADER = Any()
        private val FOOTER = Any()

        /** Whether the header shows energy in kJ (the filter keeps kcal). */
        @JvmStatic
        fun isKilojoules(adapter: PageTransformer): Boolean = adapter.kilojoules
    }
}
