/*
 * Shows a list of meal items in a RecyclerView, filling each row differently for foods, recipes
 * and quick items. submitItems replaces the whole list, and onBindViewHolder then fills the
 * FoodItemBinding row for each position. Each row gets a name, optional brand, portion text, icon,
 * calories in the chosen energy unit, and a badge on the name. The energy unit, kilojoule flag and
 * portion display flag are read lazily, once per adapter instance. A settings change after the
 * first bind is therefore not shown until a new adapter is created. Every branch resets the views
 * it changes, because row views are recycled between items.
 */
package adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions2.FoodSynonymReplacer
import app.ui.actions2.ViewUtils
import food.FoodItemBinding
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import units.UnitConverter
import utils.LazyUtils
import kotlin.math.roundToInt

class FoodListAdapter(
    val context: Context,
    val user: User,
    val fragment: DatabaseFragment,
    val country: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changed in place by submitItems; reading it by position must match the count reported by
     * getItemCount.
     */
    val items: ArrayList<MealItem> = ArrayList<MealItem>()
    private val formatterLazy = LazyUtils.createLazy { FoodSynonymReplacer(context) }
    /**
     * The lazy values below are computed on first bind and then cached for the adapter's lifetime.
     */
    private val energyUnitLazy = LazyUtils.createLazy { InfoManager.getEnergyUnit(context) }
    val useKilojoulesLazy = LazyUtils.createLazy { InfoManager.isEnergyUnitKj(context) }
    private val showPortionsLazy = LazyUtils.createLazy { InfoManager.isShowMoreByDefault(context) }

    /**
     * Clears and refills the list, then redraws every row with notifyDataSetChanged, with no
     * diffing or item animation.
     */
    fun submitItems(newItems: ArrayList<MealItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FoodItemBinding.inflate(LayoutInflater.from(context), parent)
        return FoodListViewHolder(this, binding, fragment)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mealHolder = holder as FoodListViewHolder
        // The holder keeps the bound item, so a later click can report which item was tapped.
        val item = items[position]
        mealHolder.item = item
        mealHolder.binding.apply {

            // Each item type sets maxLines, brand and portion visibility every time, so a recycled
            // row does not keep settings from another item type.
            if (item is Food) {
                (nameView as TextView).maxLines = 1

                //set name
                (nameView as TextView).text = item.name

                //set brand
                ViewUtils.setVisible(brandView as TextView, item.brand.isNotEmpty())
                (brandView as TextView).text = item.brand

                //set quantity
                ViewUtils.setVisible(portionView as TextView, true)
                (portionView as TextView).text = Html.fromHtml((item as RegularItem).generateNumberForMainPortion(showPortionsLazy.value), Html.FROM_HTML_MODE_LEGACY)

                //img icon
                val idResource: Int = context.resources.getIdentifier(
                    context.packageName + ":drawable/" + item.generateIconFoodName(), null, null
                )
                (iconView as ImageView).setImageResource(idResource)


                //calories info
                val cals = if (useKilojoulesLazy.value) {
                    // roundToInt rounds halves upward after conversion, so 99.5 kJ shows as 100.
                    UnitConverter.toKilojoules(
                        item.fetchNutritionLabelCalculated().calories
                    ).roundToInt()
                } else {
                    // Calories here are taken from the calculated nutrition label, not a stored
                    // field.
                    item.fetchNutritionLabelCalculated().calories.roundToInt()
                }

                (caloriesView as TextView).text = "$cals ${energyUnitLazy.value}"

                // isVerified is nullable, so null counts as not verified. The badge appears only
                // for verified foods that are neither AI-generated nor user-created, and the else
                // branch clears a badge left by a recycled row.
                if (item.isVerified == true && !item.isGeneratedByAI && !item.isCreatedByUser) {
                    (nameView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_food_recipe_created_by_draleto, 0)
                } else {
                    (nameView as TextView).setCompoundDrawables(null, null, null, null)
                }
            }
            else if (item is Recipe) {
                (nameView as TextView).maxLines = 2
                //set name
                val formatter = formatterLazy.value
                // Recipe names are adjusted for the formatter's own country setting, not the
                // adapter's country parameter.
                val txtName = formatter.replaceForCountry(item.name, formatter.country, true)
                (nameView as TextView).text = txtName

                //set brand
                ViewUtils.setVisible(brandView as TextView, false)

                //set quantity
                ViewUtils.setVisible(portionView as TextView, true)
                (portionView as TextView).text = Html.fromHtml((item as RegularItem).generateNumberForMainPortion(showPortionsLazy.value), Html.FROM_HTML_MODE_LEGACY)

                //img icon
                val idResource: Int = context.resources.getIdentifier(
                    context.packageName + ":drawable/" + item.generateIconRecipeName(), null, null
                )
                (iconView as ImageView).setImageResource(idResource)

                //calories info
                val scaleFactor = item.updatingFoodValuesByRecipeServingAndNumberOfServings()
                // Recipe calories use the nutrition label scaled by the factor returned from the
                // serving update above.
                val cals = if (useKilojoulesLazy.value) {
                    UnitConverter.toKilojoules(
                        item.fetchNutritionLabelCalculated(scaleFactor).calories
                    ).roundToInt()
                } else {
                    item.fetchNutritionLabelCalculated(scaleFactor).calories.roundToInt()
                }
                (caloriesView as TextView).text = "$cals ${energyUnitLazy.value}"

                // Logs each bound recipe's category at debug level.
                Log.d("RECIPE CATEGORY ${item.name} ->", item.category)

                // The badge rule differs from foods: recipes need no verified flag, and are only
                // excluded when user-created, AI-generated or flagged by isGeassRecipe.
                if(!item.isCreatedByUser && !item.isGeneratedByAI && !item.isGeassRecipe) {
                    (nameView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_food_recipe_created_by_draleto, 0)
                } else {
                    (nameView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            else if (item is QuickItem) {
                (nameView as TextView).maxLines = 2
                //set name
                val quickItemName = item.name.ifEmpty {
                    // An empty quick item name falls back to a localized placeholder.
                    context.getString(R.string.Quick_item__without_name)
                }
                (nameView as TextView).text = quickItemName

                //set brand
                ViewUtils.setVisible(brandView as TextView, false)

                //hide portion view
                ViewUtils.setVisible(portionView as TextView, false)

                //calories info
                val cals = if (useKilojoulesLazy.value) {
                    // Quick items use their stored calories directly, with no nutrition label
                    // calculation.
                    UnitConverter.toKilojoules(item.calories).roundToInt()
                } else {
                    item.calories.roundToInt()
                }
                (caloriesView as TextView).text = "$cals ${energyUnitLazy.value}"

                //img icon
                Glide.with(context)
                    .load(R.drawable.ic_icon_meal_plan_quickitem)
                    .into(iconView as ImageView)
            }

            // The separator is hidden on the last row and when the list has one item. For example,
            // with 3 items, rows 0 and 1 show it and row 2 does not.
            ViewUtils.setVisible(separatorView as ImageView, mealHolder.bindingAdapterPosition != items.size-1 && items.size > 1)
        }


    }


}
