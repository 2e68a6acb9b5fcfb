package app.planner.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.HeaderOnBoardingFood
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.HeaderTitleAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import com.google.android.flexbox.FlexboxLayoutManager
import li.FoodsListener
import listeners.FoodListener

/**
 * The planner foods to pick from, as the food picker (FoodsFragment) and the onboarding's foods
 * step show them: [items] holds a header (HeaderFood or HeaderOnBoardingFood), then for each
 * category a title (HeaderTitleAdapter) followed by its foods (PlannerFoodRecyclerItem), and may
 * end with "spacer". Titles take the whole width of a flexbox list, foods are chips that wrap.
 *
 * A tap on a food flips its tick and tells [listener]: a FoodsListener (the picker) through
 * onFoodChecked, a FoodListener (the onboarding) through onPlannerItemSelected. A title whose
 * haveToSelectAll is set has a "select all" link that ticks the category's foods (or unticks them
 * all when every one is ticked); the picker is told through onSelectAllFoods, the onboarding food
 * by food. [updateCategoryWarning] shows or hides a category's "selection required" line.
 *
 * The flags say where the list is shown ([isFromFilterView], [isCustomFoods], [fromConfigurePlan],
 * [isOnboardingMode], [isPlannerMode]), for which [meal], [userData], diet ([dietType],
 * [isKetoDiet]) and whether the onboarding shows its language line ([isLanguageShwon]); the rows
 * look the same in every mode.
 */
class FoodListAdapter(
    val items: ArrayList<Any>,
    val context: Context,
    val meal: Meal? = null,
    val listener: Any? = null,
    val isFromFilterView: Boolean = false,
    val isFromBuildMeal: Boolean = false,
    val isCustomFoods: Boolean = false,
    val viewModel: ViewModel? = null,
    val fromConfigurePlan: Boolean = false,
    val userData: User? = null,
    val isOnboardingMode: Boolean = false,
    val isLanguageShwon: Boolean = false,
    val isPlannerMode: Boolean = false,
    val isKetoDiet: Boolean = false,
    val dietType: String? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while the picker is in selection mode: a tap that would untick the last ticked food ends
     * the selection instead (the listener's onSelectionCleared, SwitchingClickListener kind 1).
     */
    var selectionMode = false

    /** The rows of the list ([items]), as the food rows' tap handler reads them. */
    val foodItems: ArrayList<Any>
        get() = items

    /** Whether the user's preferences (the keto macro distribution) are checked on a tap: with a user. */
    val usePreferences: Boolean
        get() = userData != null

    /** The user whose foods these are ([userData]). */
    val user: User?
        get() = userData

    /** Who the list reports to ([listener]), as its rows' listeners call it. */
    val callback: Any?
        get() = listener

    /** Whether a keto user's fats are held (a title's "select all" may not untick them): with a user. */
    val restricted: Boolean
        get() = usePreferences

    /** The categories (HeaderTitleAdapter ids) whose "selection required" line is shown. */
    private val warnedCategories = HashSet<Int>()

    /** The foods of the list, in their order. */
    val plannerFoods: List<PlannerFoodRecyclerItem>
        get() = items.filterIsInstance<PlannerFoodRecyclerItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PlannerFoodRecyclerItem -> TYPE_FOOD
        is HeaderTitleAdapter -> TYPE_TITLE
        HeaderOnBoardingFood -> if (isLanguageShwon) TYPE_LANGUAGE else TYPE_HEADER
        is HeaderFood -> TYPE_HEADER
        else -> TYPE_SPACER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            TYPE_FOOD -> TextView(context).apply {
                setPadding(dp(14), dp(8), dp(14), dp(8))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            TYPE_TITLE -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(4), dp(16), dp(4), dp(8))
                addView(TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTypeface(typeface, Typeface.BOLD)
                })
                addView(TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    setTextColor(Color.RED)
                })
                addView(TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    text = context.getString(R.string.select_all)
                })
            }
            TYPE_LANGUAGE -> PlanFragment2.Binding.create(parent).root.apply { setPadding(dp(4), dp(8), dp(4), dp(8)) }
            else -> View(context).apply { minimumHeight = dp(if (viewType == TYPE_SPACER) 80 else 8) }
        }
        view.layoutParams = FlexboxLayoutManager.LayoutParams(
            if (viewType == TYPE_FOOD) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(dp(4), dp(4), dp(4), dp(4))
            // A title, the header and the spacer always start a line of their own.
            isWrapBefore = viewType != TYPE_FOOD
        }
        if (viewType == TYPE_FOOD) return PlannerFoodHolder(this, view as TextView)
        if (viewType == TYPE_TITLE) {
            val row = view as LinearLayout
            return OwnerFragmentState(
                this,
                OwnerFragmentState.Binding(row, row.getChildAt(0) as TextView, row.getChildAt(1) as TextView, row.getChildAt(2) as TextView)
            )
        }
        if (viewType == TYPE_LANGUAGE) {
            val row = view as LinearLayout
            return PlanFragment2(this, PlanFragment2.Binding(row, row.getChildAt(0) as TextView, row.getChildAt(1) as android.widget.Spinner))
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is PlannerFoodRecyclerItem -> bindFood(holder as PlannerFoodHolder, item)
            is HeaderTitleAdapter -> bindTitle(holder as OwnerFragmentState, item, position)
            HeaderOnBoardingFood -> (holder as? PlanFragment2)?.bind((viewModel as? app.onboarding2.OnBoardingViewModel)?.getDatabaseLanguage())
        }
    }

    /**
     * For the picker (a FoodsListener) a tap goes through SwitchingClickListener kind 1 (selection
     * mode, the keto fats rule, the tick); elsewhere it flips the tick and tells the listener.
     */
    private fun bindFood(holder: PlannerFoodHolder, item: PlannerFoodRecyclerItem) {
        holder.bind(item)
        if (listener is FoodsListener) {
            holder.itemView.setOnClickListener(app.categories.SwitchingClickListener(this, holder, item, 1))
        } else {
            holder.itemView.setOnClickListener {
                item.isChecked = !item.isChecked
                holder.bind(item)
                notifyFoodChecked(item)
            }
        }
    }

    /**
     * The title's name and "selection required" line; its "select all" link ticks the category's
     * foods, or unticks them once they were all ticked by it (SelectAllClickListener, by the title's
     * haveToSelectAll).
     */
    private fun bindTitle(holder: OwnerFragmentState, title: HeaderTitleAdapter, position: Int) {
        holder.binding.title.text = title.title
        val warning = holder.binding.warning
        val message = title.restrictionMessage
            ?: if (title.id in warnedCategories) context.getString(R.string.selection_required) else null
        warning.text = message ?: ""
        warning.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        val selectAll = holder.binding.selectAllText
        selectAll.text = context.getString(if (title.haveToSelectAll) R.string.select_all else R.string.employess_data3)
        val foods = ArrayList<PlannerFoodRecyclerItem>()
        var index = position + 1
        while (index < items.size && items[index] is PlannerFoodRecyclerItem) {
            foods.add(items[index] as PlannerFoodRecyclerItem)
            index++
        }
        selectAll.visibility = if (foods.isEmpty()) View.GONE else View.VISIBLE
        selectAll.setOnClickListener(SelectAllClickListener(title, this, holder, foods, kotlin.jvm.internal.Ref.IntRef().apply { element = items.size }, position))
    }

    private fun notifyFoodChecked(item: PlannerFoodRecyclerItem) {
        when (val target = listener) {
            is FoodsListener -> target.onFoodChecked(item)
            is FoodListener -> target.onPlannerItemSelected(item)
        }
    }

    /**
     * Shows ([show] true) or hides the "selection required" line under the title of [category]
     * (a HeaderTitleAdapter id: 0 proteins, 1 carbohydrates, 2 fats, 3 dairy, 4 fruits).
     */
    fun updateCategoryWarning(context: Context, category: Int, show: Boolean) {
        val changed = if (show) warnedCategories.add(category) else warnedCategories.remove(category)
        if (!changed) return
        val position = items.indexOfFirst { it is HeaderTitleAdapter && it.id == category }
        if (position >= 0) notifyItemChanged(position)
    }

    internal fun styleChip(view: TextView, checked: Boolean) {
        val primary = ContextCompat.getColor(context, R.color.colorPrimary)
        view.background = GradientDrawable().apply {
            cornerRadius = dp(18).toFloat()
            setColor(if (checked) primary else Color.TRANSPARENT)
            setStroke(dp(1), if (checked) primary else ContextCompat.getColor(context, R.color.divider))
        }
        view.setTextColor(if (checked) Color.WHITE else Color.BLACK)
    }

    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TITLE = 1
        const val TYPE_FOOD = 2
        const val TYPE_SPACER = 3
        const val TYPE_LANGUAGE = 4
    }
}
