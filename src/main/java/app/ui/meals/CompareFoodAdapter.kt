/*
 * Drives a RecyclerView that lays foods and recipes side by side for nutrient comparison, wrapping
 * the supplied CompareFood entries between a leading summary row and a trailing add-food row.
 * setItems and refresh both recompute the highlight flags on each CompareFood before notifying the
 * view, so onBindViewHolder only reads those flags to show or hide the marker images. Binding a
 * food row fills the quantity field, serving spinner and nutrient fields from either a Food or a
 * Recipe, and starts one-shot rolling-number animations. It also attaches listeners that receive
 * the holder plus integer codes, which differ between the Food and Recipe branches. Every food
 * holder shares the adapter's Main-dispatcher coroutine scope and the hosting fragment.
 */
package app.ui.meals

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompareFoodRowBinding as ImageGridBinding
import app.binding.SummaryBinding
import callbacks.DropdownCallback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import countries.CountryCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import listeners.CompareFoodClickListener
import numbers.convertCalories
import numbers.rounded
import numbers.toDecimalString
import numbers.toString
import strings.cleanServingName
import tl.k1
import tl.m1
import app.ui.actions2.SerializationUtils
import utils.adjustDropdownTextSize
import utils.configServingSpinnerNoTint
import utils.setVisibleIf
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Holds the row list and the user settings. user.country picks salt or sodium for the displayed
 * value, and user.preferences must be non-null when a Food row is bound. showSalt picks the
 * nutrient used for highlights and the number format of the sodium field.
 */
class CompareFoodAdapter(
    val context: Context,
    private val fragment: CompareFoodFragment,
    val user: User,
    val showSalt: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once per adapter on the main dispatcher and passed to every CompareFoodViewHolder
     * from onCreateViewHolder, so all food rows launch work into the same scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Mixed list. After setItems, position 0 holds an empty string for the summary row, the last
     * entry is the string "addFood", and the CompareFood entries sit between them; getItemViewType
     * maps these by type and value. Code that changes this list directly should call refresh
     * afterwards so highlights and views follow.
     */
    val items = ArrayList<Any>()

    /**
     * For each of nine nutrients, finds which CompareFood alone holds the largest rounded value
     * and writes the result into that entry's haveTheMost flags. Rows that cannot be compared add
     * null to every list, so index i in each list always matches index i in items, and the final
     * loop can read calories[index] directly.
     */
    fun updateHighlights() {
        val calories = ArrayList<Double?>()
        val proteins = ArrayList<Double?>()
        val carbs = ArrayList<Double?>()
        val fats = ArrayList<Double?>()
        val fiber = ArrayList<Double?>()
        val sugars = ArrayList<Double?>()
        val sodium = ArrayList<Double?>()
        val saturated = ArrayList<Double?>()
        val trans = ArrayList<Double?>()

        // Food rows use the calculated label as is. Recipe rows first obtain the selected serving
        // from updatingFoodValuesByRecipeServingAndNumberOfServings and then compute the label for
        // that serving.
        for (item in items) {
            if (item is CompareFood) {
                val mealItem = item.mealItem
                if (mealItem is Food) {
                    val nl = mealItem.fetchNutritionLabelCalculated()
                    calories.add(nl.calories)
                    proteins.add(nl.proteins)
                    carbs.add(nl.carbs)
                    fats.add(nl.fats)
                    fiber.add(nl.fiber)
                    sugars.add(nl.sugars)
                    // Chooses by showSalt, whereas onBindViewHolder chooses the displayed value by
                    // testing user.country.
                    sodium.add(if (showSalt) nl.salt else nl.sodium)
                    saturated.add(nl.satFats)
                    trans.add(nl.transFats)
                } else if (mealItem is Recipe) {
                    val selectedServing = mealItem.updatingFoodValuesByRecipeServingAndNumberOfServings()
                    val nl = mealItem.fetchNutritionLabelCalculated(selectedServing)
                    calories.add(nl.calories)
                    proteins.add(nl.proteins)
                    carbs.add(nl.carbs)
                    fats.add(nl.fats)
                    fiber.add(nl.fiber)
                    sugars.add(nl.sugars)
                    sodium.add(if (showSalt) nl.salt else nl.sodium)
                    saturated.add(nl.satFats)
                    trans.add(nl.transFats)
                } else {
                    calories.add(null)
                    proteins.add(null)
                    carbs.add(null)
                    fats.add(null)
                    fiber.add(null)
                    sugars.add(null)
                    sodium.add(null)
                    saturated.add(null)
                    trans.add(null)
                }
            } else {
                calories.add(null)
                proteins.add(null)
                carbs.add(null)
                fats.add(null)
                fiber.add(null)
                sugars.add(null)
                sodium.add(null)
                saturated.add(null)
                trans.add(null)
            }
        }

        // Maxima are taken over rounded values after nulls are dropped. maxOfOrNull yields null
        // when every entry is null, for example when items holds only the two placeholders, and
        // that turns every flag below false.
        val maxCalories = calories.filterNotNull().maxOfOrNull { it.rounded() }
        val maxProteins = proteins.filterNotNull().maxOfOrNull { it.rounded() }
        val maxCarbs = carbs.filterNotNull().maxOfOrNull { it.rounded() }
        val maxFat = fats.filterNotNull().maxOfOrNull { it.rounded() }
        val maxFiber = fiber.filterNotNull().maxOfOrNull { it.rounded() }
        val maxSugar = sugars.filterNotNull().maxOfOrNull { it.rounded() }
        val maxSodium = sodium.filterNotNull().maxOfOrNull { it.rounded() }
        val maxSaturated = saturated.filterNotNull().maxOfOrNull { it.rounded() }
        val maxTrans = trans.filterNotNull().maxOfOrNull { it.rounded() }

        println("compare food max calories")
        println(maxCalories)
        println(calories)

        // A nutrient is only highlighted when exactly one food holds its maximum
        for ((index, item) in items.withIndex()) {
            if (item is CompareFood) {
                // Worked case: rounded calories [null, 250, 250, 120, null] give a max of 250 that
                // occurs twice, so no row is flagged. [null, 250, 180, null] flag only the item at
                // index 1. Since the comparison runs on rounded values, values that round to the
                // same number count as a tie.
                item.haveTheMostCalories = maxCalories != null && calories.filterNotNull().count { it.rounded() == maxCalories } == 1 && calories[index]?.rounded() == maxCalories
                item.haveTheMostProteins = maxProteins != null && proteins.filterNotNull().count { it.rounded() == maxProteins } == 1 && proteins[index]?.rounded() == maxProteins
                item.haveTheMostCarbs = maxCarbs != null && carbs.filterNotNull().count { it.rounded() == maxCarbs } == 1 && carbs[index]?.rounded() == maxCarbs
                item.haveTheMostFat = maxFat != null && fats.filterNotNull().count { it.rounded() == maxFat } == 1 && fats[index]?.rounded() == maxFat
                item.haveTheMostFiber = maxFiber != null && fiber.filterNotNull().count { it.rounded() == maxFiber } == 1 && fiber[index]?.rounded() == maxFiber
                item.haveTheMostSugar = maxSugar != null && sugars.filterNotNull().count { it.rounded() == maxSugar } == 1 && sugars[index]?.rounded() == maxSugar
                item.haveTheMostSodium = maxSodium != null && sodium.filterNotNull().count { it.rounded() == maxSodium } == 1 && sodium[index]?.rounded() == maxSodium
                item.haveTheMostSatFat = maxSaturated != null && saturated.filterNotNull().count { it.rounded() == maxSaturated } == 1 && saturated[index]?.rounded() == maxSaturated
                item.haveTheMostTransFat = maxTrans != null && trans.filterNotNull().count { it.rounded() == maxTrans } == 1 && trans[index]?.rounded() == maxTrans
            }
        }
    }

    /**
     * Replaces the whole list, putting the summary placeholder in front of newItems and the
     * add-food marker after them, so adapter positions are the caller's indexes plus one.
     * Highlights are recomputed before notifyDataSetChanged so that the rebound rows read current
     * flags.
     */
    fun setItems(newItems: ArrayList<Any>) {
        items.clear()
        items.add("")
        items.addAll(newItems)
        items.add("addFood")
        updateHighlights()
        notifyDataSetChanged()
    }

    /**
     * For use after a CompareFood's meal item or serving changes in place: recomputes the flags,
     * then rebinds every row.
     */
    fun refresh() {
        updateHighlights()
        notifyDataSetChanged()
    }

    /**
     * Includes the two placeholder rows, so n foods give a count of n + 2.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The string "addFood" gets type 2, and any other string (the empty summary placeholder) gets
     * type 0. CompareFood gets type 1, and anything else falls back to 0, which onCreateViewHolder
     * also maps to a summary holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is String -> if (item == "addFood") 2 else 0
            is CompareFood -> 1
            else -> 0
        }
    }

    /**
     * Dispatches on view type. Type 0 hides the summary root and type 2 binds nothing. Type 1 does
     * all the work: it sets the highlight markers, then fills either the Food or the Recipe
     * layout, picks a spinner position and wires the listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> { // summary
                val sh = holder as SummaryViewHolder
                // INVISIBLE keeps the row's space in the layout while showing nothing.
                sh.binding.root.visibility = View.INVISIBLE
            }
            1 -> { // compare food item
                val h = holder as CompareFoodViewHolder
                // Stored on the holder so that its listeners act on this entry.
                val item = items[position] as CompareFood
                h.compareFood = item

                // One mutable flag per bind, starting true. It is shared by the
                // ServingSelectionTask and the ServingLabelClickListener created below, so a
                // change made by one is seen by the other.
                val firstTime = Ref.BooleanRef()
                firstTime.element = true

                // Counts the CompareFood entries held by h.viewModel. With a single food, every
                // marker stays hidden even though updateHighlights flags a lone food as the unique
                // maximum for every nutrient it has.
                val compareFoods = h.viewModel.items.filterIsInstance<CompareFood>()
                val isThereMoreThanOneCompareFood = compareFoods.size > 1

                h.binding.apply {
                    // Each marker image follows exactly one haveTheMost flag; this pairing of
                    // binding views to nutrients must stay in step with the lists in
                    // updateHighlights.
                    image1.setVisibleIf(item.haveTheMostCalories && isThereMoreThanOneCompareFood)
                    payload.setVisibleIf(item.haveTheMostProteins && isThereMoreThanOneCompareFood)
                    image2.setVisibleIf(item.haveTheMostCarbs && isThereMoreThanOneCompareFood)
                    image3.setVisibleIf(item.haveTheMostFat && isThereMoreThanOneCompareFood)
                    image4.setVisibleIf(item.haveTheMostFiber && isThereMoreThanOneCompareFood)
                    image8.setVisibleIf(item.haveTheMostSugar && isThereMoreThanOneCompareFood)
                    image7.setVisibleIf(item.haveTheMostSodium && isThereMoreThanOneCompareFood)
                    payloadType.setVisibleIf(item.haveTheMostSatFat && isThereMoreThanOneCompareFood)
                    image9.setVisibleIf(item.haveTheMostTransFat && isThereMoreThanOneCompareFood)

                    val mealItem = item.mealItem
                    val isFood = mealItem is Food

                    // The Food and Recipe branches fill the same views. A row whose meal item is
                    // neither type keeps whatever a recycled holder last showed, apart from the
                    // markers and the image10 listener.
                    if (isFood) {
                        val nutritionLabel = (mealItem as Food).fetchNutritionLabelCalculated()
                        println("compare food nutrition label")
                        println(nutritionLabel.toString())

                        // The displayed value is salt when the user's country is in
                        // CountryCodes.saltCountryCodes() and sodium otherwise. Either may be
                        // null, which later yields "n.d" and no animator.
                        val salt = if (user.country in CountryCodes.saltCountryCodes()) nutritionLabel.salt else nutritionLabel.sodium

                        // When a_2.z(user) returns true, the calorie value goes through
                        // convertCalories. That converted value is what both the animation and the
                        // calories field show.
                        var calories = nutritionLabel.calories
                        if (com.google.android.gms.internal.mlkit_common.a_2.z(user)) {
                            calories = convertCalories(calories)
                        }

                        // This serving count is shown in image21 and is also the target of the
                        // quantity animation.
                        val foodNumberOfServings = (mealItem as Food).fetchSelectedNumberOfServingsBySelectedServingsDouble()

                        println("compareFood position showRollNumber -> ${item.showRollNumberAnimation}")

                        // The animations run once per item. Each animator goes from 0 to the final
                        // value over 850 ms, and nutrients that are null get no animator.
                        if (item.showRollNumberAnimation) {
                            val cuantity = ValueAnimator.ofFloat(0f, foodNumberOfServings.toFloat()).apply { duration = 850L }
                            val calories = ValueAnimator.ofFloat(0f, calories.toFloat()).apply { duration = 850L }
                            val proteins = ValueAnimator.ofFloat(0f, nutritionLabel.proteins.toFloat()).apply { duration = 850L }
                            val carbs = ValueAnimator.ofFloat(0f, nutritionLabel.carbs.toFloat()).apply { duration = 850L }
                            val fat = ValueAnimator.ofFloat(0f, nutritionLabel.fats.toFloat()).apply { duration = 850L }
                            val sodium = salt?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val fisber = nutritionLabel.fiber?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val sugars = nutritionLabel.sugars?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val satFats = nutritionLabel.satFats?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val transFats = nutritionLabel.transFats?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            // Each listener gets the holder and an integer code; the Food branch
                            // uses a different set of codes from the Recipe branch, and sodium
                            // uses SodiumRollUpdateListener with h.viewModel. Keep each code
                            // paired with the same nutrient when editing.
                            cuantity.addUpdateListener(RollNumberUpdateListener(h, 11))
                            calories.addUpdateListener(RollNumberUpdateListener(h, 0))
                            proteins.addUpdateListener(RollNumberUpdateListener(h, 7))
                            carbs.addUpdateListener(RollNumberUpdateListener(h, 12))
                            fat.addUpdateListener(RollNumberUpdateListener(h, 13))
                            sodium?.addUpdateListener(SodiumRollUpdateListener(h.viewModel, h, 1))
                            fisber?.addUpdateListener(RollNumberUpdateListener(h, 14))
                            sugars?.addUpdateListener(RollNumberUpdateListener(h, 15))
                            satFats?.addUpdateListener(RollNumberUpdateListener(h, 16))
                            transFats?.addUpdateListener(RollNumberUpdateListener(h, 17))

                            cuantity.start()
                            calories.start()
                            proteins.start()
                            carbs.start()
                            fat.start()
                            sodium?.start()
                            fisber?.start()
                            sugars?.start()
                            satFats?.start()
                            transFats?.start()
                            // Cleared only after every animator has started, so later rebinds show
                            // the values without replaying; nothing in this adapter sets it back
                            // to true.
                            item.showRollNumberAnimation = false
                        }


                        // The text is set before the key listener is attached. When the cursor is
                        // visible it is moved to the end, so a rebind does not leave it
                        // mid-number; every nutrient field below follows the same pattern.
                        image21.setText(foodNumberOfServings.toString(1))
                        if (image21.isCursorVisible) {
                            image21.setSelection(image21.text?.length ?: 0)
                        }
                        // NutrientKeyListener codes differ per field and per branch: Food uses 14
                        // to 19 and 0 to 3, and Recipe uses 4 to 13.
                        image21.setOnKeyListener(NutrientKeyListener(h, mealItem, 14))

                        // preferences is force-unwrapped, so binding a Food row throws when the
                        // user has no preferences.
                        val metric = user.preferences!!.metricPreferences

                        // Only the exact string "imperial" selects imperial servings; any other
                        // value, including null, takes the metric path.
                        val isImperial = metric.massVolumeUnit == "imperial"

                        val servingsList = ArrayList<String>()
                        // Each custom serving goes through SerializationUtils.deepCopy and is cast
                        // back to Serving. Then fetchServingNoRepetitives removes repeats, and
                        // servingsInImperialMetric builds the list for the chosen system.
                        val servings = (mealItem as Food).servingsCustom
                            .map { SerializationUtils.deepCopy(it) as Serving }


                        val servingsFoodInImperialOrMetricNoRepetitives = Serving.fetchServingNoRepetitives(servings)

                        val servingsFoodInImperialOrMetric = (mealItem as Food).servingsInImperialMetric(isImperial, servingsFoodInImperialOrMetricNoRepetitives)

                        // Builds the spinner labels in serving order, so a label's index equals
                        // its spinner position. Default servings, and servings whose size rounds
                        // to 0, show only the name. The others append size and unit; for example,
                        // a size of 0.25 is formatted with toString(2) and a size of 30 with
                        // toString(1).
                        servingsFoodInImperialOrMetric.forEach { serving ->

                            if (serving.validateIfItIsServingsDefault()) {
                                servingsList.add(serving.servingNamesWithoutQuantity)
                            } else {
                                // The raw unit "fl_oz" is replaced by the localized R.string.fl_oz
                                // text; any other unit is shown as stored.
                                val units = if (serving.unit == "fl_oz") context.getString(R.string.fl_oz) else serving.unit

                                // Throws NullPointerException when a non-default serving has a
                                // null unit.
                                units!!

                                if (serving.size.rounded() == 0.0) {
                                    servingsList.add(serving.servingNamesWithoutQuantity)
                                } else {
                                    val size = if (serving.size < 1) serving.size.toString(2) else serving.size.toString(1)

                                    servingsList.add(
                                        "${serving.servingNamesWithoutQuantity} (${size} ${units})"
                                    )
                                }

                            }
                        }
                        servingSpinner.configServingSpinnerNoTint(servingsList.toTypedArray(), context)

                        // -1 means that no label has matched yet. Each search below keeps only the
                        // first matching label.
                        var index = -1

                        // There are two matching rules. For a 100-unit serving,
                        // updateServingSelected100mlOr100g runs on the food's servingsCustom, and
                        // each label, after m1().k1(" "), is compared with selectedServing.name.
                        // Otherwise, updatingSelectedNumberOfServingWithDefaultServing runs first,
                        // and each label passes through cleanServingName before it is compared
                        // with servingNamesWithoutQuantity.
                        if (Serving.is100UnitsServings((mealItem as Food).selectedServing.name)) {
                            Serving.updateServingSelected100mlOr100g((mealItem as Food).servingsCustom)
                            // ahora necesito el index que tenga ese serving
                            servingsList.forEachIndexed { index2, servingName ->
                                val cleanServingName = servingName.m1().k1(" ")
                                if (index == -1 && cleanServingName == (mealItem as Food).selectedServing.name) {
                                    index = index2
                                }
                            }
                            if (index == -1) index = 0
                        } else {
                            (mealItem as Food).updatingSelectedNumberOfServingWithDefaultServing()

                            // se necesita el index del serving actual para setearlo como seleccionado
                            servingsList.forEachIndexed { index2, servingName ->
                                val cleanServingName = cleanServingName(servingName)
                                if (index == -1 && cleanServingName == (mealItem as Food).selectedServing.servingNamesWithoutQuantity) {
                                    index = index2
                                }
                            }
                            // Both branches fall back to position 0 when no label matches.
                            if (index == -1) index = 0
                        }

                        println("index spinner -> ${index}")

                        // Built with code 1 for Food (the Recipe branch uses 0) and the shared
                        // firstTime flag. It is handed to adjustDropdownTextSize below rather than
                        // set on the spinner here.
                        val onItemSelectedListener = ServingSelectionTask(h, firstTime, mealItem, item, 1)

                        // calories may hold the converted value, while the editability check below
                        // reads the stored nutritionLabel.calories.
                        caloriesEditText.setText(calories.toString(1).toString())
                        if (caloriesEditText.isCursorVisible) {
                            caloriesEditText.setSelection(caloriesEditText.text?.length ?: 0)
                        }

                        // Editability rule: a field loses its background and touch focus when the
                        // stored label value is 0, or null for the optional nutrients. Both states
                        // are always set explicitly because holders are recycled, and a field made
                        // read-only for one food must become editable again for the next.
                        if ((mealItem as Food).nutritionLabel.calories == 0.0) {
                            caloriesEditText.background = null
                            caloriesEditText.isFocusableInTouchMode = false
                        } else {
                            // ContextCompat.getDrawable restores the edit-box background that the
                            // read-only branch removes.
                            caloriesEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            caloriesEditText.isFocusableInTouchMode = true
                        }
                        caloriesEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 15))

                        proteinsEditText.setText(nutritionLabel.proteins.toString(1).toString())
                        if (proteinsEditText.isCursorVisible) {
                            proteinsEditText.setSelection(proteinsEditText.text?.length ?: 0)
                        }

                        if ((mealItem as Food).nutritionLabel.proteins == 0.0) {
                            proteinsEditText.background = null
                            proteinsEditText.isFocusableInTouchMode = false
                        } else {
                            proteinsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            proteinsEditText.isFocusableInTouchMode = true
                        }
                        proteinsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 16))

                        carbsEditText.setText(nutritionLabel.carbs.toString(1).toString())
                        if (carbsEditText.isCursorVisible) {
                            carbsEditText.setSelection(carbsEditText.text?.length ?: 0)
                        }

                        if ((mealItem as Food).nutritionLabel.carbs == 0.0) {
                            carbsEditText.background = null
                            carbsEditText.isFocusableInTouchMode = false
                        } else {
                            carbsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            carbsEditText.isFocusableInTouchMode = true
                        }
                        carbsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 17))

                        fatsEditText.setText(nutritionLabel.fats.toString(1).toString())
                        if (fatsEditText.isCursorVisible) {
                            fatsEditText.setSelection(fatsEditText.text?.length ?: 0)
                        }

                        if ((mealItem as Food).nutritionLabel.fats == 0.0) {
                            fatsEditText.background = null
                            fatsEditText.isFocusableInTouchMode = false
                        } else {
                            fatsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            fatsEditText.isFocusableInTouchMode = true
                        }
                        fatsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 18))

                        // The format depends on showSalt. When it is true, a non-null value is
                        // shown with toString(1); otherwise the value is rounded to an integer, so
                        // 430.6 becomes "431". A null value falls through both paths, and the
                        // field shows "n.d".
                        val salt1 = salt.takeIf { showSalt }?.let { it.toString(1) } ?: salt?.roundToInt()?.toString()

                        sodiumEditText.setText(salt1 ?: "n.d")
                        if (sodiumEditText.isCursorVisible) {
                            sodiumEditText.setSelection(sodiumEditText.text?.length ?: 0)
                        }

                        // Sodium editability tests the chosen salt-or-sodium value from the
                        // calculated label, unlike the other Food fields, which read the stored
                        // nutritionLabel.
                        if (salt == null || salt == 0.0) {
                            sodiumEditText.background = null
                            sodiumEditText.isFocusableInTouchMode = false
                        } else {
                            sodiumEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            sodiumEditText.isFocusableInTouchMode = true
                        }
                        sodiumEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 19))

                        // Optional nutrients show "n.d" when null, and the check below then makes
                        // the field read-only.
                        fiberEditText.setText(nutritionLabel.fiber?.let { it.toString(1) } ?: "n.d")
                        if (fiberEditText.isCursorVisible) {
                            fiberEditText.setSelection(fiberEditText.text?.length ?: 0)
                        }

                        if ((mealItem as Food).nutritionLabel.fiber == null || (mealItem as Food).nutritionLabel.fiber == 0.0) {
                            fiberEditText.background = null
                            fiberEditText.isFocusableInTouchMode = false
                        } else {
                            fiberEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            fiberEditText.isFocusableInTouchMode = true
                        }
                        fiberEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 0))

                        sugarsEditText.setText(nutritionLabel.sugars?.let { it.toString(1) } ?: "n.d")
                        if (sugarsEditText.isCursorVisible) {
                            sugarsEditText.setSelection(sugarsEditText.text?.length ?: 0)
                        }

                        if ((mealItem as Food).nutritionLabel.sugars == null || (mealItem as Food).nutritionLabel.sugars == 0.0) {
                            sugarsEditText.background = null
                            sugarsEditText.isFocusableInTouchMode = false
                        } else {
                            sugarsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            sugarsEditText.isFocusableInTouchMode = true
                        }
                        sugarsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 1))

                        satFatEditText.setText(nutritionLabel.satFats?.let { it.toString(1) } ?: "n.d")
                        if (satFatEditText.isCursorVisible) {
                            satFatEditText.setSelection(satFatEditText.text?.length ?: 0)
                        }

                        if ((mealItem as Food).nutritionLabel.satFats == null || (mealItem as Food).nutritionLabel.satFats == 0.0) {
                            satFatEditText.background = null
                            satFatEditText.isFocusableInTouchMode = false
                        } else {
                            satFatEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            satFatEditText.isFocusableInTouchMode = true
                        }
                        satFatEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 2))

                        transFatsEditText.setText(nutritionLabel.transFats?.let { it.toString(1) } ?: "n.d")
                        if (transFatsEditText.isCursorVisible) {
                            transFatsEditText.setSelection(transFatsEditText.text?.length ?: 0)
                        }

                        if ((mealItem as Food).nutritionLabel.transFats == null || (mealItem as Food).nutritionLabel.transFats == 0.0) {
                            transFatsEditText.background = null
                            transFatsEditText.isFocusableInTouchMode = false
                        } else {
                            transFatsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            transFatsEditText.isFocusableInTouchMode = true
                        }
                        transFatsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 3))

                        // The label click listener gets code 0 for Food and 1 for Recipe, plus the
                        // same firstTime flag as the selection listener.
                        cancelButton.setOnClickListener(ServingLabelClickListener(firstTime, h, 0))
                        // Installs the selection listener together with text size 14.0f; the Food
                        // branch passes DropdownCallback(6) and the Recipe branch passes
                        // DropdownCallback(7).
                        adjustDropdownTextSize(14.0f, servingSpinner, onItemSelectedListener, DropdownCallback(6))

                        // index refers to positions in servingsList, which were configured into
                        // the spinner above.
                        servingSpinner.setSelection(index)

                        // Read back after setSelection so that the button text matches the label
                        // the spinner now holds.
                        cancelButton.text = servingSpinner.selectedItem.toString()

                        println("firstTime -> index = ${index}")

                    } else if (mealItem is Recipe) {
                        // Recipe rows compute the label for the serving returned by
                        // updatingFoodValuesByRecipeServingAndNumberOfServings.
                        val recipeSerialization = mealItem as Recipe
                        val selectedServing = recipeSerialization.updatingFoodValuesByRecipeServingAndNumberOfServings()
                        val nutritionLabel =
                            recipeSerialization.fetchNutritionLabelCalculated(
                                selectedServing
                            )
                        // The per-gram label is used only to decide which fields are editable; the
                        // text shows the serving-scaled label.
                        val nutritionLabelPerGram = recipeSerialization.fetchNutritionLabelPerGram()
                        println("compare food nutrition label")
                        println(nutritionLabel.toString())

                        val salt = if (user.country in CountryCodes.saltCountryCodes()) nutritionLabel.salt else nutritionLabel.sodium
                        // Chosen by the same country test as salt, so the displayed value and its
                        // editability check refer to the same nutrient.
                        val saltPerGram = if (user.country in CountryCodes.saltCountryCodes()) nutritionLabelPerGram.salt else nutritionLabelPerGram.sodium

                        var calories = nutritionLabel.calories
                        if (com.google.android.gms.internal.mlkit_common.a_2.z(user)) {
                            calories = convertCalories(calories)
                        }

                        // Same one-shot animation as in the Food branch, but it targets
                        // selectedNumberOfServing and uses the Recipe set of listener codes.
                        if (item.showRollNumberAnimation) {
                            val cuantity = ValueAnimator.ofFloat(0f, (recipeSerialization
                                .selectedNumberOfServing).toFloat()).apply { duration = 850L }
                            val calories = ValueAnimator.ofFloat(0f, calories.toFloat()).apply { duration = 850L }
                            val proteins = ValueAnimator.ofFloat(0f, nutritionLabel.proteins.toFloat()).apply { duration = 850L }
                            val carbs = ValueAnimator.ofFloat(0f, nutritionLabel.carbs.toFloat()).apply { duration = 850L }
                            val fat = ValueAnimator.ofFloat(0f, nutritionLabel.fats.toFloat()).apply { duration = 850L }
                            val sodium = salt?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val fisber = nutritionLabel.fiber?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val sugars = nutritionLabel.sugars?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val satFats = nutritionLabel.satFats?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            val transFats = nutritionLabel.transFats?.let { ValueAnimator.ofFloat(0f, it.toFloat()) }?.apply { duration = 850L }
                            cuantity.addUpdateListener(RollNumberUpdateListener(h, 1))
                            calories.addUpdateListener(RollNumberUpdateListener(h, 2))
                            proteins.addUpdateListener(RollNumberUpdateListener(h, 3))
                            carbs.addUpdateListener(RollNumberUpdateListener(h, 4))
                            fat.addUpdateListener(RollNumberUpdateListener(h, 5))
                            sodium?.addUpdateListener(SodiumRollUpdateListener(h.viewModel, h, 0))
                            fisber?.addUpdateListener(RollNumberUpdateListener(h, 6))
                            sugars?.addUpdateListener(RollNumberUpdateListener(h, 8))
                            satFats?.addUpdateListener(RollNumberUpdateListener(h, 9))
                            transFats?.addUpdateListener(RollNumberUpdateListener(h, 10))

                            cuantity.start()
                            calories.start()
                            proteins.start()
                            carbs.start()
                            fat.start()
                            sodium?.start()
                            fisber?.start()
                            sugars?.start()
                            satFats?.start()
                            transFats?.start()
                            item.showRollNumberAnimation = false
                        }

                        image21.setText(recipeSerialization.selectedNumberOfServing.toString(1))
                        if (image21.isCursorVisible) {
                            image21.setSelection(image21.text?.length ?: 0)
                        }
                        // Recipe rows use NutrientKeyListener codes 4 to 13, starting with this
                        // quantity field.
                        image21.setOnKeyListener(NutrientKeyListener(h, mealItem, 4))

                        // Labels come from h.buildServingNames, and the position comes from
                        // CompareFoodViewHolder.findServingIndex over a copy of those labels. A
                        // result of -1 falls back to 0, as in the Food branch.
                        val servingsRecipe = h.buildServingNames(recipeSerialization, user)
                        servingSpinner.configServingSpinnerNoTint(servingsRecipe, context)

                        var index = CompareFoodViewHolder.findServingIndex(recipeSerialization, ArrayList(servingsRecipe.asList()))
                        if (index == -1) index = 0
                        println("index spinner -> ${index}")

                        // Code 0 marks the Recipe branch for the selection listener.
                        val onItemSelectedListener = ServingSelectionTask(h, firstTime, mealItem, item, 0)

                        caloriesEditText.setText(calories.toString(1).toString())
                        if (caloriesEditText.isCursorVisible) {
                            caloriesEditText.setSelection(caloriesEditText.text?.length ?: 0)
                        }

                        // Editability tests the per-gram value, so a recipe field stays read-only
                        // whenever the per-gram figure is 0, whatever serving is selected.
                        if (nutritionLabelPerGram.calories == 0.0) {
                            caloriesEditText.background = null
                            caloriesEditText.isFocusableInTouchMode = false
                        } else {
                            caloriesEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            caloriesEditText.isFocusableInTouchMode = true
                        }
                        caloriesEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 5))

                        proteinsEditText.setText(nutritionLabel.proteins.toString(1).toString())
                        if (proteinsEditText.isCursorVisible) {
                            proteinsEditText.setSelection(proteinsEditText.text?.length ?: 0)
                        }

                        if (nutritionLabelPerGram.proteins == 0.0) {
                            proteinsEditText.background = null
                            proteinsEditText.isFocusableInTouchMode = false
                        } else {
                            proteinsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            proteinsEditText.isFocusableInTouchMode = true
                        }
                        proteinsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 6))

                        // Recipe carbs, fats, sodium and the optional nutrients use
                        // toDecimalString, whereas calories and proteins use toString(1), as in
                        // the Food branch.
                        carbsEditText.setText(nutritionLabel.carbs.toDecimalString().toString())
                        if (carbsEditText.isCursorVisible) {
                            carbsEditText.setSelection(carbsEditText.text?.length ?: 0)
                        }

                        if (nutritionLabelPerGram.carbs == 0.0) {
                            carbsEditText.background = null
                            carbsEditText.isFocusableInTouchMode = false
                        } else {
                            carbsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            carbsEditText.isFocusableInTouchMode = true
                        }
                        carbsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 7))

                        fatsEditText.setText(nutritionLabel.fats.toDecimalString().toString())
                        if (fatsEditText.isCursorVisible) {
                            fatsEditText.setSelection(fatsEditText.text?.length ?: 0)
                        }

                        if (nutritionLabelPerGram.fats == 0.0) {
                            fatsEditText.background = null
                            fatsEditText.isFocusableInTouchMode = false
                        } else {
                            fatsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            fatsEditText.isFocusableInTouchMode = true
                        }
                        fatsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 8))

                        // Same showSalt rule as for Food, but the salt text uses toDecimalString.
                        // Otherwise the value is rounded to an integer, and null shows "n.d".
                        val salt1 = salt.takeIf { showSalt }?.let { it.toDecimalString() } ?: salt?.roundToInt()?.toString()

                        sodiumEditText.setText(salt1 ?: "n.d")
                        if (sodiumEditText.isCursorVisible) {
                            sodiumEditText.setSelection(sodiumEditText.text?.length ?: 0)
                        }

                        // Checks the per-gram salt-or-sodium value, treating null the same as 0.
                        if (saltPerGram == null || saltPerGram == 0.0) {
                            sodiumEditText.background = null
                            sodiumEditText.isFocusableInTouchMode = false
                        } else {
                            sodiumEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            sodiumEditText.isFocusableInTouchMode = true
                        }
                        sodiumEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 9))

                        fiberEditText.setText(nutritionLabel.fiber?.let { it.toDecimalString() } ?: "n.d")
                        if (fiberEditText.isCursorVisible) {
                            fiberEditText.setSelection(fiberEditText.text?.length ?: 0)
                        }

                        // Optional nutrients are read-only when their per-gram value is null or 0.
                        if (nutritionLabelPerGram.fiber == null || nutritionLabelPerGram.fiber == 0.0) {
                            fiberEditText.background = null
                            fiberEditText.isFocusableInTouchMode = false
                        } else {
                            fiberEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            fiberEditText.isFocusableInTouchMode = true
                        }
                        fiberEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 10))

                        sugarsEditText.setText(nutritionLabel.sugars?.let { it.toDecimalString() } ?: "n.d")
                        if (sugarsEditText.isCursorVisible) {
                            sugarsEditText.setSelection(sugarsEditText.text?.length ?: 0)
                        }

                        if (nutritionLabelPerGram.sugars == null || nutritionLabelPerGram.sugars == 0.0) {
                            sugarsEditText.background = null
                            sugarsEditText.isFocusableInTouchMode = false
                        } else {
                            sugarsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            sugarsEditText.isFocusableInTouchMode = true
                        }
                        sugarsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 11))

                        satFatEditText.setText(nutritionLabel.satFats?.let { it.toDecimalString() } ?: "n.d")
                        if (satFatEditText.isCursorVisible) {
                            satFatEditText.setSelection(satFatEditText.text?.length ?: 0)
                        }

                        if (nutritionLabelPerGram.satFats == null || nutritionLabelPerGram.satFats == 0.0) {
                            satFatEditText.background = null
                            satFatEditText.isFocusableInTouchMode = false
                        } else {
                            satFatEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            satFatEditText.isFocusableInTouchMode = true
                        }
                        satFatEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 12))

                        transFatsEditText.setText(nutritionLabel.transFats?.let { it.toDecimalString() } ?: "n.d")
                        if (transFatsEditText.isCursorVisible) {
                            transFatsEditText.setSelection(transFatsEditText.text?.length ?: 0)
                        }

                        if (nutritionLabelPerGram.transFats == null || nutritionLabelPerGram.transFats == 0.0) {
                            transFatsEditText.background = null
                            transFatsEditText.isFocusableInTouchMode = false
                        } else {
                            transFatsEditText.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_edit_text)
                            transFatsEditText.isFocusableInTouchMode = true
                        }
                        transFatsEditText.setOnKeyListener(NutrientKeyListener(h, mealItem, 13))

                        // Code 1 marks the Recipe branch for the label click listener.
                        cancelButton.setOnClickListener(ServingLabelClickListener(firstTime, h, 1))
                        adjustDropdownTextSize(14.0f, servingSpinner, onItemSelectedListener, DropdownCallback(7))

                        // Must come after configServingSpinnerNoTint so that index addresses the
                        // recipe labels.
                        servingSpinner.setSelection(index)

                        // Keeps the button label in sync with the selection just applied.
                        cancelButton.text = servingSpinner.selectedItem.toString()

                        println("firstTime -> index = ${index}")
                    }

                    // Attached for every CompareFood row after either branch, including one whose
                    // meal item is neither Food nor Recipe.
                    image10.setOnClickListener(CompareFoodClickListener(h, item, 11))
                }
            }
            // The add-food row has nothing to bind.
            2 -> { // addFood view
                val h = holder as AddFoodViewHolder
            }
        }
    }

    /**
     * Creates one holder per view type. Unknown types fall back to a summary holder, which matches
     * the default in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                val b = SummaryBinding.bind(inflater.inflate(R.layout.summary_chips, parent, false))
                SummaryViewHolder(b)
            }
            1 -> {
                // The image_grid layout is bound through CompareFoodRowBinding under its import
                // alias. The holder receives this adapter, the shared scope and the fragment.
                val b = ImageGridBinding.bind(inflater.inflate(R.layout.image_grid, parent, false))
                CompareFoodViewHolder(
                    this,
                    b,
                    scope,
                    fragment
                )
            }

            2 -> {

                // Inflated without attaching to parent. The root is cast to ConstraintLayout
                // below, so that layout's root must be one.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.recycler_meal_compare_food_add_food, parent, false)
                // Throws with the message "rootView" before the cast when inflation returns null.
                if (view == null) {
                    throw NullPointerException("rootView")
                }

                AddFoodViewHolder(view as ConstraintLayout)
            }
            else -> {
                val b = SummaryBinding.bind(inflater.inflate(R.layout.summary_chips, parent, false))
                SummaryViewHolder(b)
            }
        }
    }
}
