/*
 * Binds one meal-item row of the plan RecyclerView and attaches its listeners. bind reads the
 * MealItem inside a MealItemAdapter and branches on its runtime type: PlannerFood, Food, Recipe or
 * QuickItem. Each branch picks which views show, where the icon comes from, the portion label, the
 * brand or cooking-state line and the calorie text in kcal or kJ. It also installs a touch
 * listener, a checkbox listener and a row click listener, then hides the trailing image when the
 * next list entry is an add button or a meal header. cleanUpPendingRunnables reads the mealItem
 * that bind last stored and removes the adapter's pending logger runnables from its handler.
 */
package app.plan.ui

import android.annotation.SuppressLint
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.CacheEntry
import app.plan.ui.PlanAdapter.Companion.getCalorieUnit
import app.plan.ui.PlanAdapter.Companion.isImperialUnits
import app.plan.ui.PlanAdapter.Companion.isKjUnits
import java.util.Locale
import app.constants.FoodCategory

/**
 * Holds the adapter and the generated binding for one row. The same holder is rebound to different
 * items as the list scrolls, so every bind sets each view and replaces each listener again.
 */
class MealItemViewHolder2(
    val adapter: PlanAdapter,
    val binding: CacheEntry
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Overwritten at the start of every bind, so it always names the item bound last;
     * cleanUpPendingRunnables reads its uniqueID only for logging.
     */
    var mealItem: MealItem? = null // Declare mealItem as a class-level property
    /**
     * Public, and never read or written in this class. The holder is passed to
     * MealItemTouchListener, which can reach this field.
     */
    var hasMoved = false  // Add a flag at class level

    /**
     * Read once, when the holder is built, from the root view's context. It is the platform's
     * scaled pixel distance before a touch counts as a move.
     */
    val touchSlop = ViewConfiguration.get(binding.root.context).scaledTouchSlop

    /**
     * Public touch-tracking fields, none of them used in this class; like hasMoved, they stay open
     * to the touch listener that receives this holder.
     */
    var downX = 0f
    var downY = 0f
    var isDragging = false
    /** The row's place on screen when a long press took hold; null while no press holds. */
    var screenLocation: IntArray? = null

    /**
     * The position argument is used only to look at the next entry in adapter.planItemList.list.
     * holder2 is handed to the touch listener along with this.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun bind(planAdapterMealItem: MealItemAdapter, position: Int, holder2: MealItemViewHolder2) {
        val context = adapter.context
        mealItem = planAdapterMealItem.mealItem
        val container = binding.root
        val imageForCheckedTransition = binding.image

        // Measures the root with unspecified size so it has a measured width and height before
        // layout.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // showAddButton is compared with true, so a null value takes the else path just as false
        // does.
        if (adapter.showAddButton == true) {
            binding.checkBox.visible(false)
        } else {
            // The checkbox is shown only when isMetricUnits() returns false, whatever the local
            // name says.
            val isImperial = adapter.sharedPreferences.isMetricUnits()
            binding.checkBox.visible(!isImperial)
        }

        // The flag is cleared before the shake starts, so a later rebind of the same item does not
        // animate again.
        if (planAdapterMealItem.showUpdateAnimation) {
            planAdapterMealItem.showUpdateAnimation = false
            val view = container
            view.animateShake(1000, 6)
        }
        // Reassigned on every bind, so the adapter keeps the root of whichever row was bound last.
        adapter.floatingView = container

        // A new touch listener is set on each bind so it refers to the item now in this row and
        // not to an earlier one.
        binding.rowContainer.setOnTouchListener(
            MealItemTouchListener(
                this,
                adapter,
                planAdapterMealItem, holder2
            )
        )

        // Looked up once, before the type branches, and passed as mealWithHeader to the checkbox
        // listener of every branch.
        val mealItemWithHeader = adapter.planItemList.findHeaderMealFromMealItemMealItem(
            planAdapterMealItem.mealItem
        )

        val mealItemFromMealItem = planAdapterMealItem.mealItem

        // Each type branch passes its own pair of integers to the two listeners: PlannerFood
        // passes 1 and 2, Food 0 and 1, Recipe 3 and 0, QuickItem 2 and 3 (checkbox value first,
        // row value second).
        if (mealItemFromMealItem is PlannerFood) {
            binding.image2.visibility = View.INVISIBLE
            binding.icon.visible(true)
            binding.label.visible(true)
            binding.brandOrState.visible(true)


            // The portion text is parsed as HTML, so any markup it contains is rendered as styled
            // text and not shown literally.
            binding.label.text = Html.fromHtml(
                (planAdapterMealItem.mealItem as PlannerFood).generateNumberForMainPortion(
                    adapter.isImperialUnits(),
                    adapter.sharedPreferences.isMetricUnits()
                ),
                Html.FROM_HTML_MODE_LEGACY
            )

            val packageName = context.packageName

            var cookingState = ""
            // The drawable name is derived from the item's name through normalizeText. The fully
            // qualified "package:drawable/name" form lets getIdentifier run with null type and
            // package.
            val icon = normalizeText("icono_" + (planAdapterMealItem.mealItem as PlannerFood).name, 5, false)
            val drawableResName = "${packageName}:drawable/$icon"
            val resourceId = context.resources.getIdentifier(drawableResName, null, null)

            // getIdentifier returns 0 when no drawable has that name. In that case the remote
            // imgURL is loaded through Glide, with the generic food icon as placeholder.
            if (resourceId == 0) {
                Glide.with(context.applicationContext).load((planAdapterMealItem.mealItem as PlannerFood).imgURL)
                    .placeholder(R.drawable.icono_comida_generica).centerCrop().into(binding.icon)
            } else {
                binding.icon.setImageResource(resourceId)
            }

            // A non-empty selectedCokkingState wins over cookingState, and only "Raw" or "Boiled"
            // produce text. For example, with an empty selection, cookingState "Boiled" and
            // language "EN", the result is "(" + lowercased boiled string + " " + food string +
            // ")". Other languages put the food string first.
            cookingState = if ((planAdapterMealItem.mealItem as PlannerFood).selectedCokkingState.isEmpty()) {
                if ((planAdapterMealItem.mealItem as PlannerFood).cookingState == "Raw") {
                    if (isEnglish()) "(" + context.getString(R.string.raw).lowercase(Locale.ROOT) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.raw
                    ).lowercase(
                        Locale.ROOT
                    ) + ")"
                } else if ((planAdapterMealItem.mealItem as PlannerFood).cookingState == "Boiled") {
                    if (isEnglish()) "(" + context.getString(R.string.boiled).lowercase(Locale.ROOT) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.boiled
                    ).lowercase(Locale.ROOT) + ")"
                } else {
                    ""
                }
            } else {
                if ((planAdapterMealItem.mealItem as PlannerFood).selectedCokkingState == "Raw") {
                    if (isEnglish()) "(" + context.getString(R.string.raw).lowercase(Locale.ROOT) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.raw
                    ).lowercase(
                        Locale.ROOT
                    ) + ")"
                } else if ((planAdapterMealItem.mealItem as PlannerFood).selectedCokkingState == "Boiled") {
                    if (isEnglish()) "(" + context.getString(R.string.boiled).lowercase(Locale.ROOT) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.boiled
                    ).lowercase(Locale.ROOT) + ")"
                } else {
                    ""
                }
            }

            // The whole state string is lowercased again, which also lowercases the food word.
            // Priority is cooking state, then brand (shown only when fetchBrandToShow is
            // non-empty), then a hidden, emptied line.
            if (cookingState.isNotEmpty()) {
                binding.brandOrState.text = cookingState.lowercase(Locale.ROOT)
                binding.brandOrState.visible(true)
            } else if (mealItemFromMealItem.fetchBrandToShow.isNotEmpty()) {
                binding.brandOrState.text = mealItemFromMealItem.brand
                binding.brandOrState.visible(true)
            } else {
                binding.brandOrState.text = ""
                binding.brandOrState.visible(false)
            }

            binding.name.text = mealItemFromMealItem.name
            // Calories come from the calculated nutrition label. They are converted to kilojoules
            // only when the adapter uses kJ, normalized, and then suffixed with the adapter's unit
            // name.
            val nutritionalCalculator = mealItemFromMealItem.fetchNutritionLabelCalculated()
            val unitCalories = nutritionalCalculator.calories
            val caloriesToShow = if (adapter.isKjUnits()) {
                convertCaloriesToKilojoules(unitCalories).normalizeCalories()
            } else {
                unitCalories.normalizeCalories()
            }
            binding.calories.text =  "${caloriesToShow} ${adapter.getCalorieUnit()}"
            // The checked state is restored from isEaten before the listener is replaced, so a
            // recycled row never shows the previous item's state.
            binding.checkBox.isChecked = mealItemFromMealItem.isEaten
            binding.checkBox.setOnClickListener(
                CheckClickListener(
                    planAdapterMealItem,
                    this,
                    adapter,
                    mealWithHeader = mealItemWithHeader,
                    1
                )
            )

            binding.rowContainer.setOnClickListener(
                MealItemClickListener(
                    adapter,
                    planAdapterMealItem,
                    2
                )
            )

        } else if (mealItemFromMealItem is Food) {
            binding.image2.visibility = View.INVISIBLE
            binding.icon.visible(true)
            binding.label.visible(true)
            binding.brandOrState.visible(true)


            binding.label.text = Html.fromHtml(
                (planAdapterMealItem.mealItem as Food).generateNumberForMainPortion(
                    adapter.isImperialUnits(),
                    adapter.sharedPreferences.isMetricUnits()
                ),
                Html.FROM_HTML_MODE_LEGACY
            )

            // A missing drawable (id 0) falls back to a fixed local icon, not to a remote image as
            // in the PlannerFood branch.
            val iconName = mealItemFromMealItem.generateIconFoodName()

            val resourceName = StringBuilder().append(context.packageName).append(":")
                .append("drawable").append("/").append(iconName).toString()

            val resourceId = context.resources.getIdentifier(
                /* name = */ resourceName,
                /* defType = */ null,
                /* defPackage = */ null
            )

            if (resourceId != 0) {
                binding.icon.loadImageInto(resourceId)
            } else {
                binding.icon.setImageResource(R.drawable.icono_basura)
            }

            var cookingState = ""
            // Same choice of state as the PlannerFood branch, but the state words are not
            // lowercased here. Lowercasing happens only if the fallback path below shows the
            // string.
            cookingState = if ((planAdapterMealItem.mealItem as Food).selectedCokkingState.isEmpty()) {
                if ((planAdapterMealItem.mealItem as Food).cookingState == "Raw") {
                    if (isEnglish()) "(" + context.getString(R.string.raw) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.raw
                    ) + ")"
                } else if ((planAdapterMealItem.mealItem as Food).cookingState == "Boiled") {
                    if (isEnglish()) "(" + context.getString(R.string.boiled) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.boiled
                    ) + ")"
                } else {
                    ""
                }
            } else {
                if ((planAdapterMealItem.mealItem as Food).selectedCokkingState == "Raw") {
                    if (isEnglish()) "(" + context.getString(R.string.raw) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.raw
                    ) + ")"
                } else if ((planAdapterMealItem.mealItem as Food).selectedCokkingState == "Boiled") {
                    if (isEnglish()) "(" + context.getString(R.string.boiled) + " " + context.getString(
                        R.string.food
                    ) + ")" else "(" + context.getString(R.string.food) + " " + context.getString(
                        R.string.boiled
                    ) + ")"
                } else {
                    ""
                }
            }

            binding.name.text = mealItemFromMealItem.name


            // The brand is shown directly when it is neither "Genérico" nor "Generic" and the
            // category id is not 1.0. On that path the cooking state computed above is not
            // displayed.
            if ((planAdapterMealItem.mealItem as Food).brand != "Genérico" &&
                (planAdapterMealItem.mealItem as Food).brand != "Generic" &&
                FoodCategory.fetchCategoryId((planAdapterMealItem.mealItem as Food).category) != 1.0
            ) {
                binding.brandOrState.text = (planAdapterMealItem.mealItem as Food).brand.ifEmpty { "" }
                binding.brandOrState.visible(true)
            } else {
                // Same fallback order as the PlannerFood branch: cooking state, then brand when
                // fetchBrandToShow is non-empty, otherwise the line is hidden.
                if (cookingState.isNotEmpty()) {
                    binding.brandOrState.text = cookingState.lowercase(Locale.ROOT)
                    binding.brandOrState.visible(true)
                } else if (mealItemFromMealItem.fetchBrandToShow.isNotEmpty()) {
                    binding.brandOrState.text = mealItemFromMealItem.brand
                    binding.brandOrState.visible(true)
                } else {
                    binding.brandOrState.text = ""
                    binding.brandOrState.visible(false)
                }

            }

            val nutritionalCalculator = mealItemFromMealItem.fetchNutritionLabelCalculated()
            val unitCalories = nutritionalCalculator.calories
            val caloriesToShow = if (adapter.isKjUnits()) {
                convertCaloriesToKilojoules(unitCalories).normalizeCalories()
            } else {
                unitCalories.normalizeCalories()
            }
            binding.calories.text = "${caloriesToShow} ${adapter.getCalorieUnit()}"
            binding.checkBox.isChecked = mealItemFromMealItem.isEaten
            binding.checkBox.setOnClickListener(
                CheckClickListener(
                    planAdapterMealItem,
                    this,
                    adapter,
                    mealWithHeader = mealItemWithHeader,
                    0
                )
            )

            binding.rowContainer.setOnClickListener(
                MealItemClickListener(
                    adapter,
                    planAdapterMealItem,
                    1
                )
            )

        } else if (mealItemFromMealItem is Recipe) {
            // Recipes use the larger image2 view. The small icon is made invisible and not gone,
            // so it still takes up its space.
            binding.image2.visible(true)
            binding.icon.visibility = View.INVISIBLE
            binding.brandOrState.visible(false)


            (planAdapterMealItem.mealItem as Recipe).servingsCustom = (planAdapterMealItem.mealItem as Recipe).servingsCalculated(
                adapter.user.databaseLanguage
            )

            binding.label.text = Html.fromHtml(
                (planAdapterMealItem.mealItem as Recipe).generateNumberForMainPortion(
                    adapter.isImperialUnits(),
                    adapter.sharedPreferences.isMetricUnits()
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.label.visible(true)

            // When isMetricUnits() is true the stored foods are used as they are. Otherwise the
            // foods are rescaled by the recipe's servings and passed to the nutrition calculation.
            val updateFoods = if (adapter.sharedPreferences.isMetricUnits()) {
                (planAdapterMealItem.mealItem as Recipe).foods
            } else {
                (planAdapterMealItem.mealItem as Recipe).updatingFoodValuesByRecipeServingAndNumberOfServings()
            }

            val nutritionalCalculator = (planAdapterMealItem.mealItem as Recipe).fetchNutritionLabelCalculated(updateFoods)
            val unitCalories = nutritionalCalculator.calories
            val caloriesToShow = if (adapter.isKjUnits()) {
                convertCaloriesToKilojoules(unitCalories).normalizeCalories()
            } else {
                unitCalories.normalizeCalories()
            }
            binding.calories.text =  "${caloriesToShow} ${adapter.getCalorieUnit()}"
            binding.name.text = mealItemFromMealItem.name

            // resourceIcon is 0 when no drawable matches the generated name. It serves as the
            // Glide placeholder in every branch and as the load source for AI-generated recipes.
            val nameIcon = (planAdapterMealItem.mealItem as Recipe).generateIconRecipeName()
            val resourceName = StringBuilder().append(container.context.packageName).append(":")
                .append("drawable").append("/").append(nameIcon).toString()
            val resourceIcon = container.context.resources.getIdentifier(
                /* name = */ resourceName,
                /* defType = */ null,
                /* defPackage = */ null
            )
            Log.d("resourceIcon", "resourceIcon $resourceIcon")
            Log.d("resourceIcon", "generatedByIA ${(planAdapterMealItem.mealItem as Recipe).isGeneratedByAI}")


            // Image source priority: a flagged recipe loads pictureUrl, an AI-generated recipe
            // loads the local icon, any other recipe with a non-empty pictureUrl loads that URL,
            // and the rest are resolved in the background.
            if ((planAdapterMealItem.mealItem as Recipe).isGeassRecipe) {
                Glide.with(context.applicationContext).load((planAdapterMealItem.mealItem as Recipe).pictureUrl).placeholder(
                    resourceIcon
                ).centerCrop().into(binding.image2)

            } else if ((planAdapterMealItem.mealItem as Recipe).isGeneratedByAI) {
                Glide.with(context.applicationContext)
                    .load(resourceIcon)
                    .placeholder(resourceIcon)
                    .centerCrop()
                    .into(binding.image2)
            } else if ((planAdapterMealItem.mealItem as Recipe).pictureUrl != null &&
                (planAdapterMealItem.mealItem as Recipe).pictureUrl != ""
            ) {
                Glide.with(context.applicationContext).load((planAdapterMealItem.mealItem as Recipe).pictureUrl)
                    .placeholder(resourceIcon).centerCrop().into(binding.image2)
            } else {
                // No picture available: resolve the recipe image in the background
                CoroutineScope(Dispatchers.IO).launch {
                    // Runs on the IO dispatcher and gives the adapter this holder, so the adapter
                    // can apply the resolved icon to it.
                    adapter.loadRecipeIcon(planAdapterMealItem, resourceIcon, this@MealItemViewHolder2)
                }
            }

            binding.checkBox.isChecked = (planAdapterMealItem.mealItem).isEaten
            binding.checkBox.setOnClickListener(
                CheckClickListener(
                    planAdapterMealItem,
                    this,
                    adapter,
                    mealWithHeader = mealItemWithHeader,
                    3
                )
            )

            binding.rowContainer.setOnClickListener(
                MealItemClickListener(
                    adapter,
                    planAdapterMealItem,
                    0
                )
            )

        } else if (mealItemFromMealItem is QuickItem) {
            // Quick items have no portion label or brand line, and they always show the same local
            // icon through Glide.
            binding.image2.visibility = View.INVISIBLE
            binding.icon.visible(true)
            binding.brandOrState.visible(false)
            binding.label.visible(false)


            Glide.with(context.applicationContext).load(R.drawable.icono_basura).into(binding.icon)

            // An empty name is replaced by the localized quick-item string.
            binding.name.text = (planAdapterMealItem.mealItem as QuickItem).name.ifEmpty { context.getString(R.string.quick_item_name) }

            // Calories are read straight from the item's calories field, with no nutrition-label
            // calculation as in the other types.
            val nutritionalCalculator = mealItemFromMealItem.calories
            val unitCalories = nutritionalCalculator
            val caloriesToShow = if (adapter.isKjUnits()) {
                convertCaloriesToKilojoules(unitCalories).normalizeCalories()
            } else {
                unitCalories.normalizeCalories()
            }

            binding.calories.text = "${caloriesToShow} ${adapter.getCalorieUnit()}"
            binding.checkBox.isChecked = (planAdapterMealItem.mealItem).isEaten
            binding.checkBox.setOnClickListener(
                CheckClickListener(
                    planAdapterMealItem,
                    this,
                    adapter,
                    mealWithHeader = mealItemWithHeader,
                    2
                )
            )

            binding.rowContainer.setOnClickListener(
                MealItemClickListener(
                    adapter,
                    planAdapterMealItem,
                    3
                )
            )

        }

        // Hides the trailing image when the next entry is an add button or a meal header. For the
        // last row, position + 1 is past the end; for example, with 5 entries, index 5 throws, and
        // the catch hides the image.
        try {
            if (adapter.planItemList.list[position + 1] is PlanAdapterAddingButtonMealItem || adapter.planItemList.list[position + 1] is PlanAdapterHeaderMeal) {
                imageForCheckedTransition.visible(false)
            } else {
                imageForCheckedTransition.visible(true)

            }

        } catch (e: Exception) {
            e.printStackTrace()
            imageForCheckedTransition.visible(false)
        }

        planAdapterMealItem.updateServingAnimationChange

    }

    /**
     * Removes the adapter's eventLogger and premiumEventLogger runnables from mHandler, each only
     * if it is non-null.
     */
    fun cleanUpPendingRunnables() {
        Log.d("MEALITEMMOTION", "Cleaning up all pending runnables. UNIQUE ID ${mealItem?.uniqueID}")

        adapter.eventLogger?.let {
            adapter.mHandler.removeCallbacks(it)
        }
        adapter.premiumEventLogger?.let {
            adapter.mHandler.removeCallbacks(it)
        }

        // Requires composeParams.planViewModel to be set; a null value throws here. The input
        // check that follows only logs and changes no state.
        val planViewModel = adapter.composeParams.planViewModel!!
        if (!planViewModel.userInputEnabled.value) {
            Log.d("MEALITEMMOTION", "Re-enabling user input.")
        }
    }

    /**
     * Exact, case-sensitive comparison: only a language of "EN" counts as English, and any other
     * value takes the non-English word order.
     */
    fun isEnglish() : Boolean = adapter.user.language == "EN"

}
