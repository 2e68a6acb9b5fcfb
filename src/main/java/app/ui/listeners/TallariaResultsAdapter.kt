/*
 * Shows a list of mixed row kinds in a RecyclerView: a results header with calorie and macro
 * totals, per-meal headers, food and recipe rows, add-item rows, not-found lists, a feedback row,
 * a blank footer and a loading row. The shared list items drives everything. getItemViewType maps
 * each element's class to a number, onCreateViewHolder turns that number into a holder, and
 * onBindViewHolder fills the holder from the element at its position. updateRegularItem and
 * addRegularItem change items in place, notify the affected rows, and then call
 * notifyHeaderChanged so the header recomputes its totals from the new list. The focus listener on
 * each quantity field records focusedItemPosition, and onViewDetachedFromWindow reads it to hide
 * the keyboard.
 */
package app.ui.listeners

import analytics2.CrashLogger
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddingItemBinding
import app.binding.ComposeRowTallariaLoadingBinding
import app.binding.FooterTallariaResultsBinding
import app.binding.HeaderMealBinding
import app.binding.MealItemNotFoundBinding
import app.binding.RootLayoutBinding
import app.binding.TallariaItemBinding
import constants.ExtraMealType
import app.feedback.FeedbackTallariaBinding
import app.dispatch5.StringFormatter
import app.header.HeaderTallariaResultsBinding
import app.planner2.PlanViewModel
import app.tallaria.TallariaViewModel
import app.ui.actions2.SerializationUtils as EditTextUtils
import app.ui.actions2.ViewUtils
import app.ui.compose.AppTheme
import units.UnitConverter
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.bumptech.glide.l
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.AddingMealItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FeedbackTallariaVoice
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FooterResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.HeaderResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemNotFound
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaLoading
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse
import kotlin.math.roundToInt

/**
 * The adapter keeps the items list it is given as the same reference and inserts into it directly,
 * so the caller holding that list sees every insert. restricted and user's premium state together
 * decide the locks and which header containers appear. isGenericMealFound changes which recipes
 * count toward the header's recipe check. The two view models supply the day's meal order and an
 * A/B flag for the header.
 */
class TallariaResultsAdapter(
    val items: ArrayList<Any>,
    val context: Context,
    val user: User?,
    private val interactorResultsTallariaVoice: TallariaResultsFragment,
    private val restricted: Boolean,
    internal val fragment: TallariaResultsFragment,
    internal val tallariaResponse: TallariaResponse?,
    private val isGenericMealFound: Boolean,
    private val planViewModel: app.planner2.PlannerViewModel,
    private val tallariaViewModel: TallariaViewModel,
    private val draletoABTestingHighlightFocusedItemInTallariaResponse: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the header bind reads this list, to leave out recipe IDs that are already added. The
     * empty default means every detected recipe counts as not yet added.
     */
    var addedItemIds: List<String> = ArrayList()
    /**
     * The lazy wrapper builds the preferences object on the first .value read, which happens
     * during a bind, not when the adapter is constructed.
     */
    private val mPref = lazy {
        preferencesAccess()
    }

    private val mDraletoAssist = lazy {
        AssistanceDraleto()
    }
    /**
     * This holds the adapter position of the quantity field that last gained focus, or -1. The
     * position is captured when that field gained focus.
     */
    var focusedItemPosition = -1



    // Actualiza un regularItem
    fun updateRegularItem(
        mealId: Int,
        regularItem: RegularItem,
    ) {
        // Buscar el elemento RegularItemResults con el mismo uniqueID que el que se quiere actualizar
        val indexToUpdate = items.indexOfFirst { item ->
            item is RegularItemResults &&
                    item.regularItem.uniqueID == regularItem.uniqueID
        }

        // Logs the found index. It is -1 when no row holds an item with this uniqueID.
        Log.d("INDEX_TO_ADD", indexToUpdate.toString())
        // If no row matches, the method returns without changing the list or notifying anything.
        if (indexToUpdate != -1) {

            // The flag is set on the incoming object before it is stored, so the copy placed in
            // the list carries hasChanged = true. RegularItem subtypes other than these two pass
            // through without the flag because the when has no else branch.
            when (regularItem) {
                is RecipeTallaria -> {
                    regularItem.hasChanged = true
                }

                is FoodTallariaItem -> {
                    regularItem.hasChanged = true

                }
            }


            // Actualizar el elemento encontrado con el nuevo objeto RegularItemResults
            items[indexToUpdate] =
                (items[indexToUpdate] as RegularItemResults).copy(
                    mealTypeId = mealId,
                    regularItem = regularItem,
                    isSelected = false
                )

            // The two logs come after the replacement, so the second one shows the serving string
            // of the stored copy.
            Log.d(
                "tag_debug_INDEX_TO_UPDATE",
                indexToUpdate.toString()
            )
            Log.d(
                "tag_debug_INDEX_TO_UPDATE",
                (items[indexToUpdate] as RegularItemResults).regularItem.selectedNumberOfServingString.toString()
            )

            notifyItemChanged(indexToUpdate) // Notificar el cambio en la posición del elemento actualizado
            notifyHeaderChanged() // Notificar el cambio en el encabezado si es necesario
        }
    }

    // Agrega un regularItem
    fun addRegularItem(
        regularItem: RegularItem,
        mealType: Int,
        addedTallariaResults: ArrayList<Any>,
        query: String,
    ) {
        // A meal type of -1 stops the method before anything is built, so no rows are added,
        // nothing is notified and addedTallariaResults is left unchanged.
        if (mealType == -1) return

        // Crear un nuevo objeto RegularItemResults envolviendo el regularItem
        val newRegularItemResults = RegularItemResults(
            mealType,
            regularItem,
            -1.0,
            false,
            query
        )

        // The method takes one of two paths. If a header for this meal already exists, only the
        // new row is inserted. If not, a new header, the row and an add-item row are inserted as a
        // block.
        val indexOfHeaderMeal = items.indexOfFirst { it is HeaderMeal && it.mealID == mealType }

        // Si no existe el HeaderMeal correspondiente (no se han detectado alimentos para esa comida)

        if (indexOfHeaderMeal == -1) {

            // Crear un nuevo HeaderMeal y el AddingItemResults correspondiente
            val itemsToAdd = arrayListOf(
                HeaderMeal(mealType),
                newRegularItemResults,
                AddingMealItemResults(mealType),
            )

            // The daily record LiveData must already hold a value here. If it is null, the !!
            // throws before the list is touched.
            val dailyRecord = planViewModel.dailyRecordLive.value!!

            // The meals of the current day are put into display order. That order decides where a
            // new meal block goes among the meal blocks already shown.
            val meals = dailyRecord.mealProgress.meals

            // Obtener la lista ordenada de todas las comidas del día
            val allTypesMeals = meals
                .sortedWith(MealType.comparatorMealsOrder(context)).map { meal -> meal.mealTypeModel.id }


            // This is the position of the new meal in the day's order. It is -1 if the day has no
            // meal with this id.
            val indexOfMealTypeInDatabase =
                allTypesMeals.indexOf(mealType)


            // Obtener el primer (mayor) y último (menor) HeaderMeal

            val mayorHeaderMealIdInAdapter = items.firstOrNull { it is HeaderMeal }?.let {
                // The first HeaderMeal in the list is treated as the earliest meal shown. It is
                // null when the list has no meal headers.
                val headerTmp = (it as HeaderMeal?)
                headerTmp?.mealID
            }

            val menorHeaderMealIdInAdapter = items.lastOrNull { it is HeaderMeal }?.let {
                // The last HeaderMeal in the list is treated as the latest meal shown.
                val headerTmp = (it as HeaderMeal?)
                headerTmp?.mealID
            }

            // indexOf(null) gives -1 when the list has no meal header. In that case the first
            // branch below is chosen for any meal found in the day's order.
            val indexOfMayorHeaderMealIdInDatabase =
                allTypesMeals.indexOf(mayorHeaderMealIdInAdapter)
            val indexOfMenorHeaderMealIdInDatabase =
                allTypesMeals.indexOf(menorHeaderMealIdInAdapter)

            // This is the position of the next meal in the day's order. The middle branch below
            // uses it.
            val index = indexOfMealTypeInDatabase + 1

            // Worked example with the day order of ids [0,1,2,3]. If the list has headers 1 and 2,
            // adding 3 takes the first branch and goes after the last add-item row. Adding 0 takes
            // the second branch and is inserted at header 1's position. If the list has headers 0
            // and 3, adding 1 takes the third branch: nextMealId is 2, and the first header that
            // has id 2 or comes later in the day (here header 3) is the insert point. With no meal
            // headers, the block goes just after HeaderResults, or at 0 if that is also absent,
            // because max(-1,-1)+1 = 0.
            val indexToAdd = if (indexOfMealTypeInDatabase > indexOfMenorHeaderMealIdInDatabase) {
                // Si la comida va después del último HeaderMeal, agregar el item al final
                maxOf(
                    items.indexOfLast { it is AddingMealItemResults },
                    items.indexOfFirst { it is HeaderResults }
                ) + 1
            } else if (indexOfMealTypeInDatabase < indexOfMayorHeaderMealIdInDatabase) {
                // Si el mealType es menor que el primer HeaderMeal, insertarlo antes
                items.indexOfFirst {
                    // The new block goes at the first header's index, which pushes that header and
                    // everything after it down.
                    it is HeaderMeal && it.mealID == mayorHeaderMealIdInAdapter
                }
            } else {
                // Insertar antes del HeaderMeal de la comida siguiente
                val nextMealId = allTypesMeals[index]
                items.indexOfFirst {
                    // The second condition covers the case where the next meal in the day has no
                    // header in the list. The block then goes before the first later meal that is
                    // present.
                    it is HeaderMeal && (it.mealID == nextMealId ||
                            allTypesMeals.indexOf(it.mealID) > indexOfMealTypeInDatabase)
                }
            }

            // The header, the row and the add-item row are inserted together in this order, so a
            // meal block always ends with its add-item row.
            items.addAll(indexToAdd, itemsToAdd)
            // The caller's list gets the same wrapper object that was put into items.
            addedTallariaResults.add(newRegularItemResults)
            // A full refresh is used here because a whole block is inserted at a computed
            // position, not a single row.
            notifyDataSetChanged()
            // This rebinds the results header so its totals include the new row.
            notifyHeaderChanged()

        } else {
            // Si ya existe un HeaderMeal, insertar debajo de él
            var headerMealIndex = indexOfHeaderMeal

            // Avanzar hasta el primer elemento que no sea un RegularItemResults
            do {
                // The do-while starts at the row after the header and skips the meal's item rows.
                // It stops at the first other row, which is normally that meal's add-item row.
                // Example: with [HeaderMeal(1), Reg, Reg, AddingMealItemResults(1)] and the header
                // at 0, the loop stops at 3, and the new row goes there, which pushes the add-item
                // row to 4.
                headerMealIndex++
            } while (items[headerMealIndex] is RegularItemResults)

            // The new wrapper is recorded in the caller's list before it is inserted.
            addedTallariaResults.add(newRegularItemResults)

            // Insertar justo después del último item de la misma comida
            items.add(headerMealIndex, newRegularItemResults)
            Log.d("INDEX_TO_ADD", headerMealIndex.toString())

            // Only the single inserted position is reported here, unlike the full refresh in the
            // other path.
            notifyItemInserted(headerMealIndex)

            // Notificar si el encabezado cambió
            notifyHeaderChanged()
        }

    }


    /**
     * Totals are computed while the HeaderResults row is bound, so rebinding that one row is
     * enough to refresh them after any change to items. If there is no HeaderResults element,
     * nothing is notified.
     */
    fun notifyHeaderChanged() {
        val indexOfHeaderResults =
            items.indexOfFirst { it is HeaderResults }

        if (indexOfHeaderResults != -1) {
            // The results header normally sits at index 0, but its index is looked up each time.
            notifyItemChanged(indexOfHeaderResults)
        }
    }

    /**
     * The count is the size of the shared list, so the list and the notify calls must change
     * together.
     */
    override fun getItemCount(): Int {
        return items
            .size
    }

    /**
     * The numbers returned here must match the branches in onCreateViewHolder. An element of any
     * other kind throws an error while the layout runs.
     */
    override fun getItemViewType(position: Int): Int {

        // Most cases test the class. The "footerBlank" case compares by equality, so the list can
        // hold that literal string as the blank footer marker.
        return when (items[position]) {
            is HeaderResults -> {
                (0)
            }

            is HeaderMeal -> {

                (1)
            }

            is AddingMealItemResults -> {
                (4)
            }

            is RegularItemResults -> {
                (2)
            }

            is MealItemNotFound -> {
                (3)
            }

            is FooterResults -> {
                (5)
            }


            is FeedbackTallariaVoice -> {
                (6)
            }

            "footerBlank" -> {
                (7)
            }



            is TallariaLoading -> {
                (8)
            }

            else -> {

                // Any element that is not one of the listed kinds ends up here.
                throw IllegalAccessError()
            }
        }
    }

    /**
     * A recycled item holder loses its isSelectionValid flag. The item branch of onBindViewHolder
     * sets it back to true before it sets up the spinner.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is RegularItemHolder -> {
                // Other holder kinds need no cleanup when they are recycled.
                holder.isSelectionValid = false
            }
        }

    }

    /**
     * Each branch reads items[position] and casts it to the type that getItemViewType matched for
     * that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recycling is turned back on at every bind.
        holder.setIsRecyclable(true)
        when (holder) {
            is HeaderHolder -> {
                // The Compose options content is set on each bind. It gets the results interactor,
                // the fragment, and the context cast to Activity, so the context must be an
                // Activity.
                holder.binding.composeView.apply {
                    setContent {
                        AppTheme {
                            OptionClickListener(
                                interactorResults = interactorResultsTallariaVoice,
                                fragment,
                                (context) as Activity

                            )
                        }
                    }
                }

                // A flag that has not been set yet counts as false here, so the macros text stays
                // as it is.
                val isTallariaViewModelOptionTwoABTestingFlag =
                    tallariaViewModel.isTallariaViewModelOptionTwoABTestingFlag.value?.let { it } ?: false

                // When the flag is true, the macros text is made INVISIBLE rather than GONE, so
                // the header keeps its height.
                if (isTallariaViewModelOptionTwoABTestingFlag) {

                    holder.binding.macrosText.visibility = INVISIBLE
                }


                val macrosText = holder.binding.macrosText
                val viewHolderBinding = holder.binding
                // The premium button gets a click listener only when the isDobby preference is
                // set. Otherwise any earlier listener on that view stays.
                val isDobbyUser = mPref.value.isDobby

                if (isDobbyUser) {
                    // The listener shows the premium options through the application context of
                    // the AppCompatActivity.
                    viewHolderBinding.premiumButton.setOnClickListener {
                        (context as AppCompatActivity).applicationContext.showPremiumOptions()
                    }
                }
                // user must be non-null to bind the header. The !! throws otherwise.
                val isPremium = user!!.isPremium
                val summaryContainer = holder.binding.summaryContainer
                val containerAnalizando = holder.binding.primaryContainer
                val containerFranjaAnalizando = holder.binding.emptyContainer

                // This branch runs only for users who are not premium and not restricted. Every
                // other case falls to the else branch, which hides all three containers.
                if (!isPremium && !restricted) {
                    // Both lists are built from the current items, so they reflect the latest add
                    // or update.
                    val recipesDetected =
                        items.filterIsInstance<RegularItemResults>().filter { it.regularItem is RecipeTallaria }
                    val foodTallariaItemRestaurant =
                        items.filterIsInstance<RegularItemResults>().filter { it.regularItem is FoodTallariaItem }

                    // When a generic meal was found, AI-generated recipes are left out.
                    // recipesDetected holds only RecipeTallaria rows, so the safe cast always
                    // succeeds.
                    val recipesWithIdsTmp = if (!isGenericMealFound) {
                        recipesDetected.map { it.regularItem.objectId }
                    } else {
                        recipesDetected.filter {
                            val recipe = it.regularItem as? RecipeTallaria
                            recipe?.let {
                                !recipe.isGeneratedByAI
                            } ?: false
                        }.map { it.regularItem.objectId }
                    }

                    // Recetas detectadas que todavía no se han agregado
                    val recipesIdsNotAdded = recipesWithIdsTmp.filter {
                        // Example: detected recipe IDs [a,b] with addedItemIds [a] leave [b].
                        !addedItemIds.contains(it)
                    }

                    // This is true if at least one detected food row carries the restaurant flag.
                    val areRestaurantsDetected =
                        foodTallariaItemRestaurant.any {
                            val foodTallariaItemRestaurant = (it.regularItem as FoodTallariaItem)
                            foodTallariaItemRestaurant.restaurantsFromDraleto
                        }


                    val isRecipesDetected =
                        recipesIdsNotAdded.isNotEmpty()


                    // Both containers are hidden only if they are not already GONE, which avoids a
                    // visibility call when none is needed.
                    if (containerFranjaAnalizando.visibility != GONE) {
                        ViewUtils.setVisible(containerFranjaAnalizando, false)
                    }


                    if (areRestaurantsDetected) {
                        mPref.value.sharedPreferences.getBoolean("isABTestingTextPremium", false)
                    }

                    // This check uses == false, so a flag that has not been set (null) does not
                    // show the text here. At the top of this branch, a null flag counted as false.
                    if (tallariaViewModel.isTallariaViewModelOptionTwoABTestingFlag.value == false) {
                        ViewUtils.setVisible(macrosText, true)
                    }

                    if (containerAnalizando.visibility != GONE) {
                        ViewUtils.setVisible(
                            containerAnalizando,
                            false
                        )
                    }
                    // showSummary follows the two containers as they are after the hide calls
                    // above, and summaryContainer is shown only if one of them is still VISIBLE.
                    val showSummary =           // si se ve containerAnalizando
                        containerAnalizando.visibility == View.VISIBLE ||   // o el otro contenedor
                                containerFranjaAnalizando.visibility == View.VISIBLE       // se ve summaryContainer

                    ViewUtils.setVisible(
                        summaryContainer,
                        showSummary
                    )


                } else {

                    // Premium or restricted users never see the analysis containers or the
                    // summary.
                    if (containerFranjaAnalizando.visibility != GONE) {
                        ViewUtils.setVisible(
                            containerFranjaAnalizando,
                            false
                        )
                    }

                    if (containerAnalizando.visibility != GONE) {
                        ViewUtils.setVisible(
                            containerAnalizando,
                            false
                        )
                    }

                    ViewUtils.setVisible(summaryContainer, false)

                    if (tallariaViewModel.isTallariaViewModelOptionTwoABTestingFlag.value == false) {
                        ViewUtils.setVisible(macrosText, true)
                    }

                }

                // These four totals start at zero on every header bind, and the header is rebuilt
                // from the current items each time.
                var totalCalories = 0.0

                var totalProteins = 0.0
                var totalCarbs = 0.0
                var totalFats = 0.0


                val itemsTmp = items.filterIsInstance<RegularItemResults>()

                // A row counts toward the totals only if both its serving and its quantity
                // matched. Rows with a missing match add nothing. Items that are neither of these
                // two types are always left out.
                val itemsFilteredAvailable = itemsTmp.filter {

                    when (val regularItem = it.regularItem) {
                        is FoodTallariaItem -> {

                            regularItem.matchTypeServing && regularItem.matchTypeQuantity
                        }

                        is RecipeTallaria -> {

                            regularItem.matchTypeServing && regularItem.matchTypeQuantity
                        }

                        else -> {

                            false
                        }
                    }
                }

                // 🔥 Sumar las calorías de cada comida
                itemsFilteredAvailable.forEach {


                    // Food rows use their calculated label directly. Recipe rows first scale their
                    // food values by serving and number of servings. A row that is neither Food
                    // nor Recipe throws.
                    totalCalories += when (val regularItem = it.regularItem) {
                        is Food -> {

                            regularItem.fetchNutritionLabelCalculated().calories
                        }

                        is Recipe -> {

                            (regularItem.fetchNutritionLabelCalculated(
                                regularItem.updatingFoodValuesByRecipeServingAndNumberOfServings()
                            ).calories)
                        }

                        else -> {
                            throw Failure.InconsistentData()
                        }
                    }

                }


                // This pass works like the calorie pass but sums proteins. Each of the four passes
                // calls the label calculation again for every item.
                itemsFilteredAvailable.forEach {

                    totalProteins += when (val regularItem = it.regularItem) {
                        is Food -> {

                            regularItem.fetchNutritionLabelCalculated().proteins
                        }

                        is Recipe -> {

                            (regularItem.fetchNutritionLabelCalculated(
                                regularItem.updatingFoodValuesByRecipeServingAndNumberOfServings()
                            ).proteins)
                        }

                        else -> {
                            throw Failure.InconsistentData()
                        }
                    }
                }

                // This pass sums carbs with the same type branches.
                itemsFilteredAvailable.forEach {

                    totalCarbs += when (val regularItem = it.regularItem) {
                        is Food -> {

                            regularItem.fetchNutritionLabelCalculated().carbs
                        }

                        is Recipe -> {

                            (regularItem.fetchNutritionLabelCalculated(
                                regularItem.updatingFoodValuesByRecipeServingAndNumberOfServings()
                            ).carbs)
                        }

                        else -> {
                            throw Failure.InconsistentData()
                        }
                    }
                }
                // This pass sums fats with the same type branches.
                itemsFilteredAvailable.forEach {


                    totalFats += when (val regularItem = it.regularItem) {
                        is Food -> {

                            regularItem.fetchNutritionLabelCalculated().fats
                        }

                        is Recipe -> {

                           (regularItem.fetchNutritionLabelCalculated(
                                regularItem.updatingFoodValuesByRecipeServingAndNumberOfServings()
                            ).fats)
                        }

                        else -> {
                            throw Failure.InconsistentData()
                        }
                    }
                }

                // The imperial check changes only the calorie figure. The grams of macros are not
                // converted.
                val shouldUseImperialUnit = user!!.shouldUseImperialUnit()

                val caloriesTmp = if (shouldUseImperialUnit) {
                    UnitConverter.convertCalories(totalCalories)
                } else {
                    totalCalories
                }


                // A user without preferences gives null here, which leads to the plain "C" label.
                val macrosTypeDistributionTmp =
                    user!!.preferences?.caloriesAndMacrosPreference?.macrosDistributionType

                // Only the exact string "Keto" picks the localized carb label. Any other value,
                // null included, gives "C".
                val macrosTypeDistributionTmpTmp =
                    if (macrosTypeDistributionTmp == "Keto") context.getString(2132019785) else "C"


                // Example with totals 512.4 kcal, 30.6 P, 40.2 C and 20.5 F for a non-Keto English
                // user: the text is the formatted 512, then the unit, then "| 31g P | 40g C | 21g
                // F". roundToInt rounds the .5 up. A user whose language is "ES" sees "G" in place
                // of "F". This line needs user.preferences and metricPreferences to be non-null.
                macrosText.text = "${StringFormatter.formatCaloriesTotalProgressPlan(caloriesTmp.roundToInt())} ${
                    user!!.preferences!!.metricPreferences!!.fetchUnitOfCalorieToShow()
                } | ${
                    totalProteins.roundToInt()
                }g P | ${
                    totalCarbs.roundToInt()
                }g ${
                    macrosTypeDistributionTmpTmp
                } | ${
                    totalFats.roundToInt()
                }g ${
                    if (user!!.language == "ES") "G" else "F"
                }"

                // A restricted user never sees the totals line. For a premium user it is shown.
                // For anyone else, the visibility set in the branches above stays.
                if (restricted) {
                    ViewUtils.setVisible(
                        macrosText,
                        false
                    )

                } else if (user!!.isPremium) {
                    ViewUtils.setVisible(
                        macrosText,
                        true
                    )
                }

            }

            is MealHeaderHolder -> {

                // The meal id picks the title source. Ids 0 through 4 use the localized meal
                // names, 998 uses the extra meal name, and any other id throws.
                val item =
                    items[position] as HeaderMeal
                val mealTypename = item.mealID
                val mealSelectedTypeName = when (mealTypename) {
                    0, 1, 2, 3, 4 -> MealType.fetchMealNameWithSelectedLanguage(
                        context,
                        user!!,
                        mealTypename
                    )

                    998 -> ExtraMealType.fetchMealName(context)

                    else -> throw Failure.InconsistentData()
                }

                val tvSelectedMeal = holder.binding.mealTitle
                tvSelectedMeal.text = mealSelectedTypeName
            }


            is AddingItemHolder -> {

                // The click listener gets this row's element and the adapter itself, so a click
                // can act on the row's meal type.
                val data =
                    items[position]
                val item =
                    (data as AddingMealItemResults)

                holder.itemView.setOnClickListener(
                    AddingItemHolder.ClickListener(
                        item,
                        this,
                    )
                )
            }


            is RegularItemHolder -> {

                // Item rows reuse views, so every field below is set on every bind. Otherwise a
                // recycled row could show the values of the item it held before.
                val data =
                    items[position]

                val item =
                    (data as RegularItemResults)

                val binding = holder.binding
                // The old listener is removed before the view is refilled.
                binding.quantityEditText.onFocusChangeListener = null
                Log.d("focusedItemPosition", "initttttt focusedItemPosition $focusedItemPosition")

                // When this A/B flag is on, every item row gets the same background drawable,
                // focused or not.
                if (draletoABTestingHighlightFocusedItemInTallariaResponse) {
                    binding.itemContainer.background = ContextCompat.getDrawable(context, 2131101756)
                }

                // Touch events on the quantity field are passed to the holder.
                val quantityEditText = binding.quantityEditText
                quantityEditText.setOnTouchListener { view, event ->
                    holder.onQuantityTouch(view, event)
                }
                // Numérico con decimales
                quantityEditText.inputType = 8194
                // The holder's hasFocus flag follows every focus change. The adapter position is
                // recorded only when focus is gained.
                quantityEditText.setOnFocusChangeListener { _, hasFocus ->
                    holder.hasFocus = hasFocus
                    if (hasFocus) {
                        // The position is read when focus is gained. onViewDetachedFromWindow
                        // compares it with the holder's position.
                        focusedItemPosition = holder.absoluteAdapterPosition
                    }
                }
                // The holder gets the wrapper and its item before anything else, because the
                // holder calls later in this bind read these fields.
                holder.regularItemResults = item
                holder.regularItem = item.regularItem
                holder.isSelectionValid = true
                // This is the serving name list with repeats removed. It feeds both the spinner
                // and the index lookup further down.
                holder.servingNames = item.regularItem.setNoRepeatedServings(context)

                // A selected custom serving takes priority. Otherwise the first standard serving
                // is used, and first() throws if that list is empty.
                val serving = item.regularItem.servingsCustom.firstOrNull { it.isSelected }
                    ?: item.regularItem.servings.first()

                // Either supported subtype can supply the match flags. For any other subtype both
                // flags are false.
                val isMatchTypeServing =
                    (item.regularItem as? FoodTallariaItem)?.matchTypeServing == true ||
                            (item.regularItem as? RecipeTallaria)?.matchTypeServing == true

                val isMatchTypeQuantity =
                    (item.regularItem as? FoodTallariaItem)?.matchTypeQuantity == true ||
                            (item.regularItem as? RecipeTallaria)?.matchTypeQuantity == true

                // The chosen serving is attached to crash reports as a custom key.
                CrashLogger.getInstance().setCustomKey("serving", serving.toString())

                val servingText = binding.servingText

                // A name with a space, other than "fl oz", is read as "<amount> <unit>". Only the
                // first two words are used.
                if (serving.name.contains(" ") && serving.name != "fl oz") {
                    // Porciones del tipo "<cantidad> <unidad>"
                    val servingParts = serving.name.split(" ")
                    val servingUnit = servingParts[1]
                    val servingAmount = servingParts[0]

                    // Example: "100 g" with 1.5 servings gives 150.0. "2 slices" with 1.5 servings
                    // gives 3.0. If the first word does not parse as a number, the quantity is
                    // just the number of servings, rounded to two places.
                    val quantity = if (servingAmount == "100" && (servingUnit == "g" || servingUnit == "ml")) {
                        UnitConverter.roundTo(
                            item.regularItem.selectedNumberOfServing * servingAmount.toDouble(),
                            2
                        )
                    } else if (StringFormatter.parseDoubleOrNull(servingAmount) != null) {
                        UnitConverter.roundTo(
                            StringFormatter.parseDoubleOrNull(servingAmount)!! * item.regularItem.selectedNumberOfServing,
                            2
                        )
                    } else {
                        UnitConverter.roundTo(item.regularItem.selectedNumberOfServing, 2)
                    }

                    // When the serving matched, the formatted lowercase name is shown in one
                    // color. Otherwise a fixed string is shown in another color.
                    if (isMatchTypeServing) {
                        servingText.text = holder.formatServingText(
                            StringFormatter.formatServingName(serving.name).lowercase()
                        )
                        servingText.setTextColor(ContextCompat.getColor(context, 2131099898))
                    } else {
                        servingText.text = context.getString(2132020900)
                        servingText.setTextColor(ContextCompat.getColor(context, 2131101458))
                    }

                    // The text is set without firing the holder's watcher, so filling the field
                    // during bind is not treated as user input. Unmatched quantities leave the
                    // field empty.
                    if (isMatchTypeQuantity) {
                        EditTextUtils.setTextWithoutWatcher(
                            quantityEditText,
                            holder.quantityTextWatcher,
                            StringFormatter.formatNumber(UnitConverter.roundTo(quantity, 2).toString())
                        )
                    } else {
                        EditTextUtils.setTextWithoutWatcher(quantityEditText, holder.quantityTextWatcher, "")
                    }
                } else {
                    // A single-word name such as "fl oz" keeps the raw number of servings as the
                    // quantity, with nothing multiplied.
                    if (isMatchTypeServing) {
                        servingText.text = holder.formatServingText(serving.name.lowercase())
                        servingText.setTextColor(ContextCompat.getColor(context, 2131099898))
                    } else {
                        servingText.text = context.getString(2132020900)
                        servingText.setTextColor(ContextCompat.getColor(context, 2131101458))
                    }

                    if (isMatchTypeQuantity) {
                        EditTextUtils.setTextWithoutWatcher(
                            quantityEditText,
                            holder.quantityTextWatcher,
                            StringFormatter.formatNumber(item.regularItem.selectedNumberOfServing.toString())
                        )
                    } else {
                        EditTextUtils.setTextWithoutWatcher(quantityEditText, holder.quantityTextWatcher, "")
                    }
                }

                // The display names pass through the same formatter as the serving text, which
                // keeps the spinner labels in the same form as the text shown.
                holder.servingDisplayNames = holder.servingNames.map {
                    holder.formatServingText(it.lowercase())
                }

                // The same layout resource is used for the closed spinner and its dropdown rows.
                val servingsAdapter = ArrayAdapter(context, 2131559226, holder.servingDisplayNames)
                servingsAdapter.setDropDownViewResource(2131559226)
                val servingSpinner = binding.servingSpinner
                servingSpinner.adapter = servingsAdapter

                // The spinner index is found by comparing each serving name with the text now
                // shown. Two localized strings are first mapped to "g" and "ml". If nothing
                // matches, the index is -1.
                val selectedServingIndex = holder.servingNames.indexOfFirst { servingName ->
                    val shownServing = servingText.text.toString().lowercase()
                    val normalizedServing = if (shownServing == context.getString(2132018962)) {
                        "g".lowercase()
                    } else if (shownServing == context.getString(2132019656)) {
                        "ml".lowercase()
                    } else {
                        shownServing.lowercase()
                    }
                    servingName == normalizedServing
                }

                Log.d("isValid", "index selected isValid ${holder.isSelectionValid}")
                // The flag was set to true earlier in this bind, so in this path the spinner block
                // always runs.
                if (holder.isSelectionValid) {
                    Log.d("isValid", "iVALID TRUE")
                    servingSpinner.tag = holder.spinnerTag
                    // Seleccionar la porción sin disparar el listener
                    val onItemSelectedListener = servingSpinner.onItemSelectedListener
                    servingSpinner.onItemSelectedListener = null
                    servingSpinner.setSelection(selectedServingIndex, false)
                    servingSpinner.onItemSelectedListener = onItemSelectedListener
                    servingSpinner.onItemSelectedListener = holder.servingSelectedListener
                    // One second after the bind, the holder is told that the serving selection is
                    // ready. The delay runs on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.onServingSelectionReady()
                    }, 1000L)
                }

                // The holder's listeners are marked as disabled while the fields are filled. They
                // are enabled again near the end of this bind.
                holder.isListenerEnabled = false
                // Clearing focus here fires the focus listener set above with hasFocus false,
                // which updates holder.hasFocus.
                quantityEditText.clearFocus()

                val isPremium = user!!.isPremium
                val lockedIcon = binding.lockedIcon
                // The recipe lock applies only to non-premium users with the
                // "AB_TESTING_TALLARIA_RECIPES" preference equal to 1. Fields are made INVISIBLE, not
                // gone, so the row keeps its layout.
                if (!isPremium &&
                    mPref.value.sharedPreferences.getInt("AB_TESTING_TALLARIA_RECIPES", -1) == 1 &&
                    item.regularItem is Recipe
                ) {
                    ViewUtils.setVisible(lockedIcon, true)
                    quantityEditText.visibility = INVISIBLE
                    servingText.visibility = INVISIBLE
                } else {
                    ViewUtils.setVisible(lockedIcon, false)
                    quantityEditText.visibility = View.VISIBLE
                    servingText.visibility = View.VISIBLE
                }

                val restaurantLockContainer = binding.restaurantLockContainer
                val brandText = binding.brandText
                val nameText = binding.nameText
                val foodIcon = binding.foodIcon
                val recipeImage = binding.recipeImage
                val foodInfoContainer = binding.foodInfoContainer
                val placeholderContainer = binding.placeholderContainer

                // Each branch fully sets name, icon, brand and lock views for its item type, so a
                // recycled row shows nothing from its previous item.
                when (item.regularItem) {
                    is FoodTallariaItem -> {
                        val foodTallariaItem = item.regularItem as FoodTallariaItem
                        ViewUtils.setVisible(placeholderContainer, false)
                        ViewUtils.setVisible(foodInfoContainer, true)
                        recipeImage.visibility = INVISIBLE
                        ViewUtils.setVisible(foodIcon, true)
                        nameText.text = foodTallariaItem.name

                        // The icon is found by drawable name in the app package. getIdentifier
                        // returns 0 when no drawable has that name.
                        val iconName = foodTallariaItem.generateIconFoodName()
                        val identifier = context.resources
                            .getIdentifier("${context.packageName}:drawable/$iconName", null, null)
                        Glide.with(context).load(identifier).c().l().into(foodIcon)

                        // The food row is also treated as a Food to read its brand and cooking
                        // state.
                        val food = item.regularItem as Food
                        if (food.brand.isNotEmpty()) {
                            ViewUtils.setVisible(brandText, true)
                            brandText.text = food.brand
                            // A generic brand is replaced by the cooking state in the database
                            // language. Example: with database language "ES" and state "Cocido",
                            // the text is "(" + the localized string + " cocido)". In other
                            // languages the order is reversed, as in "(boiled " + the string +
                            // ")". Any state other than "Boiled" or "Cocido" shows the raw form.
                            // With no cooking state, the brand line is hidden.
                            if (food.brand == "Gen\u00e9rico" || food.brand == "Generic") {
                                if (food.selectedCokkingState.isNotEmpty()) {
                                    // Estado de cocción en el idioma de la base de datos
                                    val localizedContext =
                                        ViewUtils.getLocalizedContext(context, user!!.databaseLanguage)
                                    if (user!!.databaseLanguage == "ES") {
                                        if (food.selectedCokkingState != "Boiled" &&
                                            food.selectedCokkingState != "Cocido"
                                        ) {
                                            brandText.text =
                                                "(" + localizedContext.getString(2132021884) + " " + "Crudo".lowercase() + ")"
                                        } else {
                                            brandText.text =
                                                "(" + localizedContext.getString(2132021884) + " " + "Cocido".lowercase() + ")"
                                        }
                                    } else {
                                        if (food.selectedCokkingState != "Boiled" &&
                                            food.selectedCokkingState != "Cocido"
                                        ) {
                                            brandText.text =
                                                "(" + "Raw".lowercase() + " " + localizedContext.getString(2132021884) + ")"
                                        } else {
                                            brandText.text =
                                                "(" + "Boiled".lowercase() + " " + localizedContext.getString(2132021884) + ")"
                                        }
                                    }
                                } else {
                                    ViewUtils.setVisible(brandText, false)
                                }
                            }
                        } else {
                            ViewUtils.setVisible(brandText, false)
                        }

                        // A restaurant item is locked only for users who are neither premium nor
                        // restricted. The name color shows whether it is locked.
                        val isRestaurantLocked =
                            foodTallariaItem.restaurantsFromDraleto && !user!!.isPremium && !restricted
                        ViewUtils.setVisible(restaurantLockContainer, isRestaurantLocked)
                        if (isRestaurantLocked) {
                            nameText.setTextColor(ContextCompat.getColor(context, 2131101470))
                        } else {
                            nameText.setTextColor(ContextCompat.getColor(context, 2131099898))
                        }
                        restaurantLockContainer.setOnClickListener { }
                    }

                    is RecipeTallaria -> {
                        // Recipe rows have no brand and no restaurant lock. They show a drawable
                        // found by the recipe's icon name, and the recipe image view is hidden.
                        val recipe = item.regularItem as RecipeTallaria
                        ViewUtils.setVisible(placeholderContainer, false)
                        ViewUtils.setVisible(foodInfoContainer, true)
                        nameText.text = item.regularItem.name
                        nameText.setTextColor(ContextCompat.getColor(context, 2131099898))
                        ViewUtils.setVisible(recipeImage, false)
                        ViewUtils.setVisible(foodIcon, true)
                        foodIcon.setImageResource(
                            context.resources.getIdentifier(
                                "${context.packageName}:drawable/${recipe.generateIconRecipeName()}",
                                null,
                                null
                            )
                        )
                        ViewUtils.setVisible(brandText, false)
                        ViewUtils.setVisible(restaurantLockContainer, false)
                    }
                }

                // The holder binds the item right away, and 400 ms later, on the main looper, it
                // gets the whole wrapper through onItemBound.
                holder.bindRegularItem(item.regularItem)
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.onItemBound(item)
                }, 400L)
                holder.isListenerEnabled = true

                println("show animation all item")
                // The show animation runs once per wrapper. Setting the flag to false means later
                // rebinds of the same element do not replay it.
                if (holder.regularItemResults!!.showAllItemAnimation) {
                    binding.itemContainer.startAnimation(holder.createShowAnimation())
                    holder.regularItemResults!!.showAllItemAnimation = false
                }
            }



            is MealItemNotFoundHolder -> {
                val data = items[position]
                val item = (data as MealItemNotFound)

                // Lista con viñetas de los alimentos no encontrados
                var itemsNotFoundText = ""
                // Example: ["rice", "beans"] gives "\t•\trice\n\t•\tbeans". There is no newline
                // after the last entry, and an empty list gives an empty string.
                item.mealItemsNotFound.forEachIndexed { index, mealItemName ->
                    itemsNotFoundText = if (index == item.mealItemsNotFound.size - 1) {
                        "$itemsNotFoundText\t\u2022\t$mealItemName"
                    } else {
                        "$itemsNotFoundText\t\u2022\t$mealItemName\n"
                    }
                }

                // The button sends this row's element to the results interactor.
                holder.binding.actionButton.setOnClickListener {
                    interactorResultsTallariaVoice.onMealItemNotFoundClicked(item)
                }
                holder.binding.itemsNotFoundText.text = itemsNotFoundText
            }

            is FeedbackHolder -> {
                val data = items[position]
                val item = (data as FeedbackTallariaVoice)

                // The voice button sends this row's feedback element to the results interactor.
                holder.binding.buttonVoice.setOnClickListener {
                    interactorResultsTallariaVoice.onFeedbackTallariaVoiceClicked(item)
                }
            }



            is ComposeRowHolder -> {
                // The loading row is a Compose view, and its content is set again on every bind.
                holder.binding.composeView.setContent {
                    AppTheme {
                        TallariaLoadingRow()
                    }
                }
            }
        }

    }

    /**
     * Each view type number maps to one binding and holder, and the numbers must match
     * getItemViewType. Any other number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater
            .from(context)

        return when (viewType) {
            0 -> {
                // Some bindings here are inflated without a parent. Others pass a null parent and
                // attachToRoot false.
                val headerResults = HeaderTallariaResultsBinding.inflate(inflater)
                HeaderHolder(this, headerResults)
            }

            1 -> {
                val headerMeal = HeaderMealBinding.inflate(inflater)

                MealHeaderHolder(this, headerMeal)
            }

            2 -> {
                val regularItemResult = TallariaItemBinding.inflate(inflater)
                RegularItemHolder(
                    this,
                    regularItemResult
                )
            }

            3 -> {
                val mealItemNotfound =
                    MealItemNotFoundBinding.inflate(inflater)
                MealItemNotFoundHolder(this, mealItemNotfound)
            }


            4 -> {

                val addingMealItemResults = AddingItemBinding.inflate(inflater)
                AddingItemHolder(
                    this,
                    addingMealItemResults
                )

            }

            5 -> {

                // The footer holder gets only the root view, and onBindViewHolder has no branch
                // for it, so the footer is never filled from items.
                val footerResultsBinding = FooterTallariaResultsBinding.inflate(inflater, null, false)
                FooterHolder(
                    footerResultsBinding.root,
                )

            }
            6 -> {

                val feedbackTallariaBinding = FeedbackTallariaBinding.inflate(inflater, null, false)
                FeedbackHolder(
                    this,
                    feedbackTallariaBinding
                )
            }
            // The blank footer, type 7, is only a root layout and is never bound to data.
            7 -> {
                val blankTallariaFooterBinding =
                    RootLayoutBinding.inflate(inflater, null, false)

                BlankFooterHolder(blankTallariaFooterBinding.root)
            }

            8 -> {
                val blankTallariaFooterBinding =
                    ComposeRowTallariaLoadingBinding.inflate(inflater, null, false)
                ComposeRowHolder(this, blankTallariaFooterBinding)
            }

            else -> {
                throw Failure.InconsistentData()
            }
        }


    }



    /**
     * When an item row leaves the window and it is the row whose quantity field last gained focus,
     * the keyboard is hidden through the fragment. Example: the field in row 5 gains focus and the
     * user scrolls row 5 off screen, so the keyboard closes. focusedItemPosition is not reset
     * afterwards.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        Log.d(
            "ViewHolderStatus",
            "ViewHolder ${holder.absoluteAdapterPosition} no se est\u00e1 mostrando focusedItemPosition ${focusedItemPosition}"
        )

        when (holder) {
            is RegularItemHolder -> {
                if (focusedItemPosition == holder.absoluteAdapterPosition) {

                    println("holder.isFocused ${holder.hasFocus} focusedItemPosition $focusedItemPosition")

                    ViewUtils.hideKeyboard(fragment)

                }

            }


        }
    }


}
