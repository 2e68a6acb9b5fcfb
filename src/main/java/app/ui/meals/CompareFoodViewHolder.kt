/*
 * Backs one row of the food-comparison list. Each key handler reacts only to an Enter key release
 * in one nutrient or quantity field and works out a new serving count for the row's Food or Recipe
 * from the typed value. It stores that count in selectedNumberOfServingsRaw, then reports the row
 * to CompareFoodFragment.updateCompareFood with a field key and the row's adapter position. The
 * adapter supplies the user, the showSalt flag and a context for string resources.
 * buildServingNames and the companion's findServingIndex turn a recipe's servings into display
 * labels and find the selected serving among such labels.
 */
package app.ui.meals

import app.binding.CompareFoodRowBinding as ImageGridBinding
import app.chat.ui.cleanServingName
import app.locale.AppConfig
import app.ui.actions2.deepCopy
import app.numbers.decimalPart
import app.numbers.formatDouble
import app.numbers.formatInt
import app.views.toDouble
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope as ScopeHolder
import units.UnitConverter

/**
 * The coroutineScope argument is only a constructor parameter and is not stored as a property. The
 * view root is binding.rootLayout, so the binding's fields are the row's input widgets.
 */
class CompareFoodViewHolder(
    val adapter: CompareFoodAdapter,
    val binding: ImageGridBinding,
    coroutineScope: ScopeHolder,
    val itemListener: CompareFoodFragment
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Must be assigned before any key handler fires, because every handler passes it to
     * updateCompareFood. Reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var compareFood: CompareFood

    /** The adapter the row belongs to; its items are the compared foods the badges count. */
    val viewModel: CompareFoodAdapter
        get() = adapter

    companion object {
        const val ZERO = 0
        /**
         * Returns the position in servingList of the recipe's selected serving, or -1 when no
         * label matches. It can also change the recipe's serving flags or default serving on the
         * way, so calling it is not free of side effects.
         */
        fun findServingIndex(food: Recipe, servingList: ArrayList<String>): Int {
            val selectServingName = food.selectedServing.name
            // The two fixed quantities take a separate path: the labels are compared with the
            // serving's full name, while every other selection is compared with its name without
            // quantity.
            if (selectServingName.equals("100 g") || selectServingName.equals("100 ml")) {
                val servingDefaultGrams =
                    food.servingsCustom.firstOrNull {
                        // The first custom serving whose name matches the rule for the current
                        // selection is chosen. If none matches, servingDefaultGrams is null and
                        // the selection is left as it is.
                        selectServingName == "100 g" && it.name == "g" || selectServingName == "100 ml" && it.name == "100 ml"
                    }

                // With a match all flags are cleared first, so at most one custom serving stays
                // selected afterwards.
                if (servingDefaultGrams != null) food.servingsCustom.onEach { it.selected = false }
                servingDefaultGrams?.selected = true

                // Each label goes through tl.p_2.m1 and then tl.p_2.k1 with a single space before
                // it is compared with selectedServing.name. The first equal label wins, so
                // duplicate labels always resolve to the lower index.
                for ((index, serving) in servingList.withIndex()) {
                    if (tl.p_2.k1(tl.p_2.m1(serving), " ") == food.selectedServing.name) {
                        return index
                    }
                }
            } else {
                // Runs before the search, so the name matched below is the one left after the
                // default serving has been applied. Labels are cleaned with cleanServingName and
                // compared with servingNamesWithoutQuantity.
                food.updatingSelectedNumberOfServingWithDefaultServing()
                for ((index, serving) in servingList.withIndex()) {
                    if (serving.cleanServingName() == food.selectedServing.servingNamesWithoutQuantity) {
                        return index
                    }
                }
            }

            // Reached when the loop of either branch finds no equal label, including when
            // servingList is empty.
            return -1
        }
    }

    /**
     * Builds one display label per serving, after duplicates are removed and amounts are converted
     * to the user's unit system. Default servings show only their name, and other servings show
     * the name with the size and unit in brackets. For example, size 2.0 with unit "g" gives "cup
     * (2 g)", and size 1.5 gives "cup (1.5 g)".
     */
    fun buildServingNames(recipe: Recipe, user: User): Array<String> {

        // The !! means the user must have preferences set. Only the exact value "imperial" selects
        // imperial output, and any other value falls back to metric.
        val metricImperial : Boolean = user.preferences!!.metricPreferences.massVolumeUnit == "imperial"

        val servingNames = ArrayList<String>()
        println("recipe items ${recipe.servingsCustom}")
        println("recipe items SelectedNumberOfServings ${recipe.selectedNumberOfServingsRaw}")
        println("recipe items Serving Per Recipe ${recipe.servingsPerRecipe}")
        // Replaces the recipe's own servingsCustom with the calculated list for the user's
        // database language, so the recipe is changed by this call, not only read.
        recipe.servingsCustom = recipe.servingsCalculated(user.databaseLanguage)
        val servings = recipe.servingsCustom.map { it.deepCopy() }
        // servingsInImperialMetric receives deep copies, filtered by fetchServingNoRepetitives,
        // rather than the list just stored on the recipe. The order of the returned servings is
        // the order of the labels.
        val newServings = recipe.servingsInImperialMetric(metricImperial, Serving.fetchServingNoRepetitives(servings))

        newServings.forEach { serving ->
            if (serving.validateIfItIsServingsDefault()) {
                // Default servings carry no size in their label, so two defaults with the same
                // name give identical labels.
                val servingNameDefault = serving.servingNamesWithoutQuantity
                servingNames.add(servingNameDefault)
            } else {
                // "fl_oz" is swapped for a localized string from the adapter's context. Every
                // other unit is printed as stored and must be non-null because of the !!.
                val servingSize = if (serving.unit == "fl_oz") adapter.context.getString(R.string.fl_oz_text) else serving.unit!!
                // Whole sizes are shown without decimals, the rest with one decimal
                val servingNameComplete = if (serving.size.decimalPart() == 0.0) {
                    val servingName = "${serving.servingNamesWithoutQuantity} (${serving.size.formatInt()} $servingSize)"
                    servingName
                } else {
                    val servingName =
                        "${serving.servingNamesWithoutQuantity} (${serving.size.formatDouble(1)} $servingSize)"
                    servingName
                }

                servingNames.add(servingNameComplete)
            }
        }

        return servingNames.toTypedArray()
    }

    fun onCaloriesKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            val user = adapter.user
            if (itemFood is Food) {
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                val caloriesKcalcC = if (a_2.z(user)) {
                    binding.caloriesKcalcC.toDouble()?.let { cals ->
                        cals / UnitConverter.KJ_PER_KCAL
                    } ?: nutrition.calories
                } else {
                    binding.caloriesKcalcC.toDouble() ?: nutrition.calories
                }
                // The current calories go first and the target second, tagged "TAG_CALORIES". The
                // result replaces the serving count as a raw string.
                itemFood.selectedNumberOfServingsRaw =
                    itemFood.setSelectedNumberOfServingRawByNutritionValue(
                        nutrition.calories,
                        caloriesKcalcC,
                        "TAG_CALORIES",
                        adapter.showSalt
                    )
            } else if (itemFood is Recipe) {
                // Recipes are measured against a label built from their current recipe serving and
                // number of servings, while a Food uses its calculated label without arguments.
                // The same split repeats in every nutrient handler below.
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                val caloriesKcalc = if (a_2.z(user)) {
                    binding.caloriesKcalcC.toDouble()?.let { cals ->
                        cals / UnitConverter.KJ_PER_KCAL
                    } ?: nutrition.calories
                } else {
                    binding.caloriesKcalcC.toDouble() ?: nutrition.calories
                }
                itemFood.selectedNumberOfServingsRaw =
                    itemFood.setSelectedNumberOfServingRawByNutritionValue(nutrition.calories,
                        caloriesKcalc,
                        "TAG_CALORIES",
                        adapter.showSalt
                    )
            }
            // Read when the key arrives. RecyclerView reports NO_POSITION (-1) when the holder is
            // not bound to an adapter item. The update is sent even when the item is neither a
            // Food nor a Recipe and nothing was changed.
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood,"calories",position)
        }
    }

    /**
     * Same flow as calories, using the carbs field and "TAG_CARBS", with no energy unit
     * conversion.
     */
    fun onCarbsKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                // A stored carbs value of 0.0 skips the recalculation and leaves the serving count
                // unchanged. The "carbs" update is still reported below.
                if (itemFood.nutritionLabel.carbs != 0.0) {
                    val nutrition = itemFood.fetchNutritionLabelCalculated()
                    val carbs = binding.carbsTotalC.toDouble() ?: nutrition.carbs
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(nutrition.carbs,
                            carbs,
                            "TAG_CARBS",
                            adapter.showSalt
                        )
                }
            }else if(itemFood is Recipe){
                if (itemFood.nutritionLabel.carbs != 0.0) {
                    val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                    val carbs = binding.carbsTotalC.toDouble() ?: nutrition.carbs
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(nutrition.carbs,
                            carbs,
                            "TAG_CARBS",
                            adapter.showSalt
                        )
                }
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "carbs", position)
        }
    }

    /**
     * Same flow for total fat with "TAG_FATS". There is no zero check here, so a label with 0.0
     * fat is still passed on as the current value.
     */
    fun onFatsKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                val fatsTotal = binding.fatsTotalC.toDouble() ?: nutrition.fats
                itemFood.selectedNumberOfServingsRaw =
                    itemFood.setSelectedNumberOfServingRawByNutritionValue(
                        nutrition.fats,
                        fatsTotal,
                        "TAG_FATS",
                        adapter.showSalt
                    )
            }else if(itemFood is Recipe){
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                val fatsTotal = binding.fatsTotalC.toDouble() ?: nutrition.fats
                itemFood.selectedNumberOfServingsRaw =
                    itemFood.setSelectedNumberOfServingRawByNutritionValue(
                        nutrition.fats,
                        fatsTotal,
                        "TAG_FATS",
                        adapter.showSalt
                    )
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "fats", position)
        }
    }

    /**
     * Same flow for protein with "TAG_PROTEINS". An empty field falls back to the current protein,
     * so the target equals the current amount.
     */
    fun onProteinsKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                val proteins = binding.proteinTotalC.toDouble() ?: nutrition.proteins
                itemFood.selectedNumberOfServingsRaw =
                    itemFood.setSelectedNumberOfServingRawByNutritionValue(
                        nutrition.proteins,
                        proteins,
                        "TAG_PROTEINS",
                        adapter.showSalt
                    )
            }else if(itemFood is Recipe){
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                val proteins = binding.proteinTotalC.toDouble() ?: nutrition.proteins
                itemFood.selectedNumberOfServingsRaw =
                    itemFood.setSelectedNumberOfServingRawByNutritionValue(
                        nutrition.proteins,
                        proteins,
                        "TAG_PROTEINS",
                        adapter.showSalt
                    )
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "proteins", position)
        }
    }

    /**
     * Unlike the nutrient handlers, this returns a Boolean: true only for an Enter release, after
     * the update has been sent, and false for every other key or action.
     */
    fun onQuantityKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent): Boolean {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                // With no leading number, the typed text is stored as the serving count unchanged,
                // even if it is not numeric.
                val quantityLeadingNumber = itemFood.selectedServing.fetchLeadingNumber()
                if (quantityLeadingNumber == null) {
                    itemFood.selectedNumberOfServingsRaw =
                        binding.quantityServingEt.text.toString()
                } else {
                    // A leading number is present, so the typed amount is divided by it. For
                    // example, a leading number of 100 and a typed 250 give 2.5, stored with one
                    // decimal; text that does not parse is stored as typed.
                    val qty = binding.quantityServingEt.text?.toString()?.toDoubleOrNull()
                    if (qty == null) {
                        itemFood.selectedNumberOfServingsRaw =
                            binding.quantityServingEt.text.toString()
                    } else {
                        itemFood.selectedNumberOfServingsRaw = (qty / quantityLeadingNumber).formatDouble(1)
                    }
                }
            }else if(itemFood is Recipe){
                // Recipes always take the typed text directly as their number of servings, with no
                // parsing or division.
                itemFood.selectedNumberOfServingsRaw = binding.quantityServingEt.text.toString()
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "quantity", position)
            return true
        }
        return false
    }

    /**
     * Saturated fat is optional on the label. When it is null, the serving count is left alone but
     * the "satFats" update is still sent.
     */
    fun onSatFatsKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                // Inside the let, it is the current saturated fat. It is both the fallback for an
                // unreadable field and the first argument to the serving calculation.
                nutrition.satFats?.let {
                    val satFats = binding.satFatsC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            satFats,
                            "TAG_SATFAT",
                            adapter.showSalt
                        )
                }
            }else if(itemFood is Recipe){
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                nutrition.satFats?.let{
                    val satFats = binding.satFatsC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            satFats,
                            "TAG_SATFAT",
                            adapter.showSalt
                        )
                }
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "satFats", position)
        }
    }

    /**
     * Uses salt or sodium depending on the user's country, and always tags the calculation
     * "TAG_SODIUM". adapter.showSalt is passed through unchanged.
     */
    fun onSodiumKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            val user = adapter.user
            if(itemFood is Food){
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                // If user.country appears in AppConfig.saltCountryCodes(), the field is read as
                // salt and measured against nutrition.salt; otherwise, it is measured against
                // nutrition.sodium. If the chosen value is null, the count is not recalculated.
                val nutrCalc = if (AppConfig.saltCountryCodes().contains(user.country)) nutrition.salt else nutrition.sodium
                nutrCalc?.let {
                    val sodiumSaltTotal = (binding.sodiumSaltTotalC.toDouble()
                        ?: it)
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            sodiumSaltTotal,
                            "TAG_SODIUM",
                            adapter.showSalt,
                        )
                }
            }else if(itemFood is Recipe){
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                val nutrCalc =  if (AppConfig.saltCountryCodes().contains(user.country)) nutrition.salt else nutrition.sodium
                nutrCalc?.let{
                    val sodiumSaltTotal = (binding.sodiumSaltTotalC.toDouble()
                        ?: it)
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            sodiumSaltTotal,
                            "TAG_SODIUM",
                            adapter.showSalt,
                        )
                }
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "sodium", position)
        }
    }

    /**
     * Sugars are optional. A null value skips the recalculation, and an empty field falls back to
     * the current sugars, tagged "TAG_SUGAR".
     */
    fun onSugarsKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                nutrition.sugars?.let {
                    val sugar = binding.sugarsTotalC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            sugar,
                            "TAG_SUGAR",
                            adapter.showSalt
                        )
                }
            }else if(itemFood is Recipe){
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                nutrition.sugars?.let {
                    val sugar = binding.sugarsTotalC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            sugar,
                            "TAG_SUGAR",
                            adapter.showSalt
                        )
                }
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "sugars", position)
        }
    }

    /**
     * Trans fat follows the same nullable pattern with "TAG_TRANSFAT" and reports under the key
     * "transFat".
     */
    fun onTransFatKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                nutrition.transFats?.let {
                    val transFat = binding.transFatTotalC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            transFat,
                            "TAG_TRANSFAT",
                            adapter.showSalt
                        )
                }
            }else if(itemFood is Recipe){
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                nutrition.transFats?.let {
                    val transFat = binding.transFatTotalC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            transFat,
                            "TAG_TRANSFAT",
                            adapter.showSalt
                        )
                }
            }
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "transFat", position)
        }
    }

    /**
     * Fiber follows the same nullable pattern with "TAG_FIBER". Only a present fiber value can
     * change the serving count.
     */
    fun onFiberKey(itemFood: MealItem, i: Int, keyEvent: KeyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            if(itemFood is Food){
                val nutrition = itemFood.fetchNutritionLabelCalculated()
                nutrition.fiber?.let {
                    val fiber = binding.fiberTotalC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            fiber,
                            "TAG_FIBER",
                            adapter.showSalt
                        )
                }
            }else if(itemFood is Recipe){
                val nutrition = itemFood.fetchNutritionLabelCalculated(itemFood.updatingFoodValuesByRecipeServingAndNumberOfServings())
                nutrition.fiber?.let {
                    val fiber = binding.fiberTotalC.toDouble() ?: it
                    itemFood.selectedNumberOfServingsRaw =
                        itemFood.setSelectedNumberOfServingRawByNutritionValue(
                            it,
                            fiber,
                            "TAG_FIBER",
                            adapter.showSalt
                        )
                }
            }
            // The key string passed to updateCompareFood names the field that was edited. Each
            // handler in this class sends its own fixed key.
            val position : Int = bindingAdapterPosition
            itemListener.updateCompareFood(compareFood, "fiber", position)
        }
    }
}
