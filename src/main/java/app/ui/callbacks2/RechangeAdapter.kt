/*
 * Binds the rows of a RecyclerView inside a bottom sheet: recipe bookmarks, simple-food bookmarks
 * and a trailing footer spacer. getItemViewType maps each entry of items to a view type by its
 * runtime class, onCreateViewHolder inflates a matching binding and holder, and onBindViewHolder
 * fills the row from the bookmark and the adapter's user, view models and sheet. Energy is shown
 * in kJ or kcal per the user's preference, names are blurred for non-premium users, and clicks go
 * through SerializationUtils.setClickDebounced against the sheet's view lifecycle. Recipe and
 * simple-food rows both read rechangeViewModel.selectedMeal, which must hold a value when they
 * bind.
 */
package app.ui.callbacks2

import adapter.DispatchingLambda
import app.sync.DraletoEventLogger as EventLogger
import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.planner2.PlannerViewModel
import app.binding.CompareFoodBinding
import Ia.FragmentOnboardingLastDataImageGridBinding as ImageGridBinding
import app.binding.PlanMemberBinding
import app.binding.RechangeItemBinding
import app.delegate.ImageOptions
import app.meal.suggestions.RechangeViewModel
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.L
import com.bumptech.glide.c
import com.bumptech.glide.l
import com.google.android.material.imageview.ShapeableImageView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isKj
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FooterSpace
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeSavedInteractor
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark
import androidx.core.content.ContextCompat as ResourceCompat
import Pj.LazyValue
import foodimage.FoodImageIds as MainDashboardFragment
import Ia.FragmentOnboardingLastDataBinding
import effects.BlurEffects
import foodimage.FoodImageUtils
import imageload.ImageLoadUtils
import launcher.ActivityLauncher
import utils.LazyUtils
import units.UnitConverter

/**
 * items is a var that getItemCount and every bind read directly, so after replacing it the caller
 * must notify the adapter for RecyclerView to pick up the change.
 */
class RechangeAdapter(
    val context: Context,
    var items: List<Any?>,
    val user: User,
    val bottomSheet: BaseBottomSheet,
    val dailyRecord: DailyRecord,
    interactor: RechangeSavedInteractor,
    val rechangeViewModel: RechangeViewModel,
    val draletoAnalyticManager: EventLogger,
    val responsePaywall: ActivityLauncher,
    val planViewModel: PlannerViewModel,
    val enabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast runs once, at construction: an interactor that is not a BaseBottomSheet throws
     * ClassCastException here, before any row is bound.
     */
    val rechangeSheet: BaseBottomSheet = interactor as BaseBottomSheet

    val lazyHolder: LazyValue = LazyUtils.lazy(DispatchingLambda(this, 16))

    /** [draletoAnalyticManager] under the name the recipe card's click reads. */
    val analyticManager: EventLogger get() = draletoAnalyticManager

    /** The saved list's sheet was opened from the plan (its ARGS_IS_FROM_PLAN_FRAGMENT, as the suggestion sheets take it). */
    val isFromPlanFragment: Boolean get() = bottomSheet.arguments?.getBoolean("ARGS_IS_FROM_PLAN_FRAGMENT") ?: false

    /**
     * Counts every entry, including any that getItemViewType maps to -1.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Picks the layout by the entry's runtime class: 0 for a recipe, 1 for simple foods, 3 for the
     * footer spacer. Anything else, null included, gets -1, which onCreateViewHolder inflates as a
     * simple-food row and onBindViewHolder leaves unfilled.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is RecipesBookmark -> 0
            is SimpleFoodsBookmark -> 1
            is FooterSpace -> 3
            else -> -1
        }
    }

    /**
     * Each branch casts both the holder and items[position] to the pair that getItemViewType and
     * onCreateViewHolder agree on for that type, so the three mappings must stay in step; a
     * mismatch throws ClassCastException while binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                val simpleFoodViewHolder = holder as DetailFrameViewHolder
                val itemBookmark = items[position] as SimpleFoodsBookmark
                val itemBinding = simpleFoodViewHolder.binding

                // Both branches set the margin because holders are recycled: a row once bound at
                // position 0 would otherwise keep its 20 dp top gap when reused further down the
                // list.
                if (position == 0) {
                    (itemBinding.container as ConstraintLayout).updateLayoutParams<FrameLayout.LayoutParams> {
                        topMargin = ViewUtils.dpToPx(20f)
                    }
                } else {
                    (itemBinding.container as ConstraintLayout).updateLayoutParams<FrameLayout.LayoutParams> {
                        topMargin = ViewUtils.dpToPx(0f)
                    }
                }

                // selectedMeal.value is force-unwrapped in the button text below, so binding
                // throws NullPointerException if no meal is selected yet.
                val owner = simpleFoodViewHolder.parent

                (itemBinding.addButton as AppCompatButton).text = owner.context.getString(
                    R.string.add_to_s_meal,
                    owner.rechangeViewModel.selectedMeal.value!!.mealTypeModel.fetchMealNameWithSelectedLanguage(
                        owner.context,
                        owner.user,
                        owner.rechangeViewModel.selectedMeal.value!!.mealTypeModel.id
                    )
                )

                val rechangeIcon = ResourceCompat.getDrawable(owner.context, R.drawable.ic_rechange_2)
                (itemBinding.actionIcon as ImageView).setImageDrawable(rechangeIcon)

                val rechangeBackground = ResourceCompat.getDrawable(owner.context, R.drawable.bg_round_border_gold)
                // Held in a local because the debounced bookmark click at the end of this branch
                // is attached to this same container.
                val actionContainer = itemBinding.actionContainer as LinearLayout
                actionContainer.background = rechangeBackground

                val meal = itemBookmark.meal
                val mealBackgroundColor = itemBookmark.mealBackgroundColor
                // mealBackgroundColor is a color resource id, resolved here against the owner's
                // context.
                val color = ResourceCompat.getColor(owner.context, mealBackgroundColor)

                // mutate() gives this row its own drawable state, so setTint does not recolor
                // other views that share the resource; if the drawable resolves to null, the
                // container background becomes null.
                val caloriesBackground = ResourceCompat.getDrawable(owner.context, R.drawable.circle_view_white_brd)?.mutate()
                caloriesBackground?.setTint(color)

                (itemBinding.mealColorContainer as ConstraintLayout).background = caloriesBackground

                // preferences is force-unwrapped, so a user without preferences throws here; the
                // massVolumeUnit check further down uses safe calls instead and treats a null as
                // not imperial.
                val preferences: Preferences = owner.user.preferences!!
                val isKj = preferences.metricPreferences.isKj
                val totalCalories = meal.totalCalories
                // The kcal total is converted to kJ before rounding, so rounding happens once on
                // the converted value; the three macros are rounded without any unit conversion.
                val calories = AppUtils.roundToInt(
                    if (isKj) UnitConverter.kcalToKj(totalCalories)
                    else totalCalories
                )
                val protein = AppUtils.roundToInt(meal.totalProteins)
                val carbs = AppUtils.roundToInt(meal.totalCarbs)
                val fats = AppUtils.roundToInt(meal.totalFats)
                val energyUnit = if (isKj) "kJ" else "kcal"

                (itemBinding.caloriesText as TextView).text = "$calories $energyUnit"
                (itemBinding.proteinsText as TextView).text = "$protein P"
                (itemBinding.carbsText as TextView).text = "$carbs C"
                (itemBinding.fatsText as TextView).text =
                    "$fats " + owner.context.getString(R.string.fat_abbreviation)

                val foodList = itemBinding.foodList as LinearLayout
                // Recycled holders keep their child rows, so without this every rebind would
                // append the meal's foods again beneath the old ones.
                foodList.removeAllViews()

                // lastIndex is -1 for an empty meal, so no row matches it; otherwise only the last
                // row hides its divider.
                val lastElement = meal.plannerFoods.lastIndex

                meal.plannerFoods.forEachIndexed { index, food ->
                    val binding = RechangeItemBinding.inflate(LayoutInflater.from(owner.context))
                    val nameText = binding.nameText
                    nameText.text = food.name

                    val isImperialDisplay =
                        owner.user.preferences?.metricPreferences?.massVolumeUnit == "imperial"
                    // The serving string carries HTML markup, which Html.fromHtml renders in
                    // legacy mode before it is set as the portion text.
                    val servingText = food.generateNumberForMainPortion(isImperialDisplay)

                    binding.portionText.text = Html.fromHtml(servingText, Html.FROM_HTML_MODE_LEGACY)

                    Glide.with(owner.context)
                        .load(food.imgURL)
                        .into(binding.foodImage)

                    ViewUtils.setVisible(binding.divider, index != lastElement)

                    // Non-premium users get blurred rows. From Android 12 (API S) the render
                    // effect goes on the whole foodList, set again for each food with the same
                    // result; on older versions only each row's name text is blurred.
                    if (!owner.user.isPremium) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            foodList.setRenderEffect(BlurEffects.createBlurEffect())
                        } else {
                            // The radius scales with the text: a 42 px name gets a 14 px blur
                            // radius. BlurMaskFilter is only drawn on a software layer, hence the
                            // layer type change before the filter is set.
                            val radius = nameText.textSize / 3f
                            val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                            nameText.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            nameText.paint.maskFilter = filter
                        }
                    }
                    foodList.addView(binding.root)
                }

                // Fills the 25-tile image grid from the meal's foods. Each branch for one to six
                // foods assigns every tile, so fewer foods means each food covers more tiles.
                val plannerFoods = meal.plannerFoods
                val size = meal.plannerFoods.size
                val grid = itemBinding.imageGrid as ImageGridBinding

                // Tiles are named after the food they show when the meal has six foods
                val food1Tile1 = grid.food1Tile1 as ImageView
                val food1Tile2 = grid.food1Tile2 as ImageView
                val food1Tile3 = grid.food1Tile3 as ImageView
                val food1Tile4 = grid.food1Tile4 as ImageView
                val food2Tile1 = grid.food2Tile1 as ImageView
                val food2Tile2 = grid.food2Tile2 as ImageView
                val food2Tile3 = grid.food2Tile3 as ImageView
                val food2Tile4 = grid.food2Tile4 as ImageView
                val food3Tile1 = grid.food3Tile1 as ImageView
                val food3Tile2 = grid.food3Tile2 as ImageView
                val food3Tile3 = grid.food3Tile3 as ImageView
                val food3Tile4 = grid.food3Tile4 as ImageView
                val food4Tile1 = grid.food4Tile1 as ImageView
                val food4Tile2 = grid.food4Tile2 as ImageView
                val food4Tile3 = grid.food4Tile3 as ImageView
                val food4Tile4 = grid.food4Tile4 as ImageView
                val food4Tile5 = grid.food4Tile5 as ImageView
                val food5Tile1 = grid.food5Tile1 as ImageView
                val food5Tile2 = grid.food5Tile2 as ImageView
                val food5Tile3 = grid.food5Tile3 as ImageView
                val food5Tile4 = grid.food5Tile4 as ImageView
                val food6Tile1 = grid.food6Tile1 as ImageView
                val food6Tile2 = grid.food6Tile2 as ImageView
                val food6Tile3 = grid.food6Tile3 as ImageView
                val food6Tile4 = grid.food6Tile4 as ImageView

                // Uses the bundled image when the food has one, otherwise loads the food's own picture
                fun loadTiles(tiles: List<ImageView>, imageId: Number?, food: PlannerFood) {
                    for (view in tiles) {
                        if (imageId != null) {
                            ImageLoadUtils.glideLoadImage(imageId.toInt(), Glide.with(owner.context), view)
                            continue
                        }
                        FoodImageUtils.loadFoodImage(food, Glide.with(owner.context), view)
                    }
                }

                // Tiles per food by meal size: 1 food 16+9 (both lists the same food), 2 foods
                // 13+12, 3 foods 13+8+4, 4 foods 8+8+4+5, 5 foods 8+4+4+5+4, 6 foods 4+4+4+5+4+4;
                // every split sums to 25.
                when (size) {
                    1 -> {
                        // With one food both lists load the same image id and food, so the whole
                        // grid shows that single food.
                        val food1Tiles = arrayListOf(
                            food1Tile1, food2Tile1, food6Tile1, food2Tile2, food5Tile1, food1Tile2,
                            food5Tile2, food6Tile2, food1Tile3, food5Tile3, food6Tile3, food5Tile4,
                            food2Tile3, food1Tile4, food2Tile4, food6Tile4
                        )
                        val food1ExtraTiles = arrayListOf(
                            food4Tile1, food3Tile1, food4Tile2, food3Tile2, food4Tile3,
                            food3Tile3, food4Tile4, food3Tile4, food4Tile5
                        )
                        val food1ImageId = MainDashboardFragment.findIdByName(plannerFoods.first().firestoreId)
                        loadTiles(food1Tiles, food1ImageId, plannerFoods.first())
                        loadTiles(food1ExtraTiles, food1ImageId, plannerFoods.first())
                    }

                    2 -> {
                        // The first food also takes the food6 and food4 tiles; the second takes
                        // the food5 and food3 tiles.
                        val food1Tiles = arrayListOf(
                            food1Tile1, food6Tile1, food1Tile2, food6Tile2, food1Tile3, food6Tile3,
                            food1Tile4, food6Tile4, food4Tile1, food4Tile2, food4Tile3, food4Tile4, food4Tile5
                        )
                        val food2Tiles = arrayListOf(
                            food2Tile1, food2Tile2, food5Tile1, food5Tile2, food5Tile3, food5Tile4,
                            food2Tile3, food2Tile4, food3Tile1, food3Tile2, food3Tile3, food3Tile4
                        )
                        val food1ImageId = MainDashboardFragment.findIdByName(plannerFoods.first().firestoreId)
                        val food2ImageId = MainDashboardFragment.findIdByName(plannerFoods[1].firestoreId)
                        loadTiles(food1Tiles, food1ImageId, plannerFoods.first())
                        loadTiles(food2Tiles, food2ImageId, plannerFoods[1])
                    }

                    3 -> {
                        // Same as two foods, except the food3 tiles now go to the third food.
                        val food1Tiles = arrayListOf(
                            food1Tile1, food6Tile1, food1Tile2, food6Tile2, food1Tile3, food6Tile3,
                            food1Tile4, food6Tile4, food4Tile1, food4Tile2, food4Tile3, food4Tile4, food4Tile5
                        )
                        val food2Tiles = arrayListOf(
                            food2Tile1, food2Tile2, food5Tile1, food5Tile2,
                            food5Tile3, food5Tile4, food2Tile3, food2Tile4
                        )
                        val food3Tiles = arrayListOf(food3Tile1, food3Tile2, food3Tile3, food3Tile4)
                        val food1ImageId = MainDashboardFragment.findIdByName(plannerFoods.first().firestoreId)
                        val food2ImageId = MainDashboardFragment.findIdByName(plannerFoods[1].firestoreId)
                        val food3ImageId = MainDashboardFragment.findIdByName(plannerFoods[2].firestoreId)
                        loadTiles(food1Tiles, food1ImageId, plannerFoods.first())
                        loadTiles(food2Tiles, food2ImageId, plannerFoods[1])
                        loadTiles(food3Tiles, food3ImageId, plannerFoods[2])
                    }

                    4 -> {
                        // The food4 tiles move to the fourth food and the food5 tiles stay with
                        // the second; the first food keeps the food6 tiles.
                        val food1Tiles = arrayListOf(
                            food1Tile1, food6Tile1, food1Tile2, food6Tile2,
                            food1Tile3, food6Tile3, food1Tile4, food6Tile4
                        )
                        val food2Tiles = arrayListOf(
                            food2Tile1, food2Tile2, food5Tile1, food5Tile2,
                            food5Tile3, food5Tile4, food2Tile3, food2Tile4
                        )
                        val food3Tiles = arrayListOf(food3Tile1, food3Tile2, food3Tile3, food3Tile4)
                        val food4Tiles = arrayListOf(food4Tile1, food4Tile2, food4Tile3, food4Tile4, food4Tile5)
                        val food1ImageId = MainDashboardFragment.findIdByName(plannerFoods.first().firestoreId)
                        val food2ImageId = MainDashboardFragment.findIdByName(plannerFoods[1].firestoreId)
                        val food3ImageId = MainDashboardFragment.findIdByName(plannerFoods[2].firestoreId)
                        val food4ImageId = MainDashboardFragment.findIdByName(plannerFoods[3].firestoreId)
                        loadTiles(food1Tiles, food1ImageId, plannerFoods.first())
                        loadTiles(food2Tiles, food2ImageId, plannerFoods[1])
                        loadTiles(food3Tiles, food3ImageId, plannerFoods[2])
                        loadTiles(food4Tiles, food4ImageId, plannerFoods[3])
                    }

                    5 -> {
                        val food1Tiles = arrayListOf(
                            food1Tile1, food6Tile1, food1Tile2, food6Tile2,
                            food1Tile3, food6Tile3, food1Tile4, food6Tile4
                        )
                        // Only the food6 tiles are still borrowed, by the first food; every other
                        // food fills its own named tiles.
                        val food2Tiles = arrayListOf(food2Tile1, food2Tile2, food2Tile3, food2Tile4)
                        val food3Tiles = arrayListOf(food3Tile1, food3Tile2, food3Tile3, food3Tile4)
                        val food4Tiles = arrayListOf(food4Tile1, food4Tile2, food4Tile3, food4Tile4, food4Tile5)
                        val food5Tiles = arrayListOf(food5Tile1, food5Tile2, food5Tile3, food5Tile4)
                        val food1ImageId = MainDashboardFragment.findIdByName(plannerFoods.first().firestoreId)
                        val food2ImageId = MainDashboardFragment.findIdByName(plannerFoods[1].firestoreId)
                        val food3ImageId = MainDashboardFragment.findIdByName(plannerFoods[2].firestoreId)
                        val food4ImageId = MainDashboardFragment.findIdByName(plannerFoods[3].firestoreId)
                        val food5ImageId = MainDashboardFragment.findIdByName(plannerFoods[4].firestoreId)
                        loadTiles(food1Tiles, food1ImageId, plannerFoods.first())
                        loadTiles(food2Tiles, food2ImageId, plannerFoods[1])
                        loadTiles(food3Tiles, food3ImageId, plannerFoods[2])
                        loadTiles(food4Tiles, food4ImageId, plannerFoods[3])
                        loadTiles(food5Tiles, food5ImageId, plannerFoods[4])
                    }

                    6 -> {
                        // Each food fills exactly the tiles named after it.
                        val food1Tiles = arrayListOf(food1Tile1, food1Tile2, food1Tile3, food1Tile4)
                        val food2Tiles = arrayListOf(food2Tile1, food2Tile2, food2Tile3, food2Tile4)
                        val food3Tiles = arrayListOf(food3Tile1, food3Tile2, food3Tile3, food3Tile4)
                        val food4Tiles = arrayListOf(food4Tile1, food4Tile2, food4Tile3, food4Tile4, food4Tile5)
                        val food5Tiles = arrayListOf(food5Tile1, food5Tile2, food5Tile3, food5Tile4)
                        val food6Tiles = arrayListOf(food6Tile1, food6Tile2, food6Tile3, food6Tile4)
                        val food1ImageId = MainDashboardFragment.findIdByName(plannerFoods.first().firestoreId)
                        val food2ImageId = MainDashboardFragment.findIdByName(plannerFoods[1].firestoreId)
                        val food3ImageId = MainDashboardFragment.findIdByName(plannerFoods[2].firestoreId)
                        val food4ImageId = MainDashboardFragment.findIdByName(plannerFoods[3].firestoreId)
                        val food5ImageId = MainDashboardFragment.findIdByName(plannerFoods[4].firestoreId)
                        val food6ImageId = MainDashboardFragment.findIdByName(plannerFoods[5].firestoreId)
                        loadTiles(food1Tiles, food1ImageId, plannerFoods.first())
                        loadTiles(food2Tiles, food2ImageId, plannerFoods[1])
                        loadTiles(food3Tiles, food3ImageId, plannerFoods[2])
                        loadTiles(food4Tiles, food4ImageId, plannerFoods[3])
                        loadTiles(food5Tiles, food5ImageId, plannerFoods[4])
                        loadTiles(food6Tiles, food6ImageId, plannerFoods[5])
                    }

                    else -> {
                        // Covers zero foods and more than six. An empty meal loads no tiles; with
                        // seven or more, only the first six foods are drawn, laid out as for six.
                        if (meal.plannerFoods.isNotEmpty()) {
                            val food1Tiles = arrayListOf(food1Tile1, food1Tile2, food1Tile3, food1Tile4)
                            val food2Tiles = arrayListOf(food2Tile1, food2Tile2, food2Tile3, food2Tile4)
                            val food3Tiles = arrayListOf(food3Tile1, food3Tile2, food3Tile3, food3Tile4)
                            val food4Tiles = arrayListOf(food4Tile1, food4Tile2, food4Tile3, food4Tile4, food4Tile5)
                            val food5Tiles = arrayListOf(food5Tile1, food5Tile2, food5Tile3, food5Tile4)
                            val food6Tiles = arrayListOf(food6Tile1, food6Tile2, food6Tile3, food6Tile4)
                            val food1ImageId =
                                MainDashboardFragment.findIdByName(plannerFoods.first().firestoreId)
                            val food2ImageId =
                                MainDashboardFragment.findIdByName(plannerFoods[1].firestoreId)
                            val food3ImageId =
                                MainDashboardFragment.findIdByName(plannerFoods[2].firestoreId)
                            val food4ImageId =
                                MainDashboardFragment.findIdByName(plannerFoods[3].firestoreId)
                            val food5ImageId =
                                MainDashboardFragment.findIdByName(plannerFoods[4].firestoreId)
                            val food6ImageId =
                                MainDashboardFragment.findIdByName(plannerFoods[5].firestoreId)
                            loadTiles(food1Tiles, food1ImageId, plannerFoods.first())
                            loadTiles(food2Tiles, food2ImageId, plannerFoods[1])
                            loadTiles(food3Tiles, food3ImageId, plannerFoods[2])
                            loadTiles(food4Tiles, food4ImageId, plannerFoods[3])
                            loadTiles(food5Tiles, food5ImageId, plannerFoods[4])
                            loadTiles(food6Tiles, food6ImageId, plannerFoods[5])
                        }
                    }
                }

                // Three click targets are wired each bind: the action container at 1,000 ms, the
                // add button at 500 ms and the whole row at 500 ms, all scoped to the sheet's
                // viewLifecycleOwner. New handler objects carrying this bind's holder, bookmark
                // and meal are passed every time the row is bound.
                SerializationUtils.setClickDebounced(
                    1_000L,
                    actionContainer,
                    owner.bottomSheet.viewLifecycleOwner,
                    BookmarkActionClick(simpleFoodViewHolder, itemBookmark, 0)
                )
                SerializationUtils.setClickDebounced(
                    500L,
                    itemBinding.addButton as AppCompatButton,
                    owner.bottomSheet.viewLifecycleOwner,
                    AddMealClick(owner, simpleFoodViewHolder, mealBackgroundColor, meal, 0)
                )
                SerializationUtils.setClickDebounced(
                    500L,
                    itemBinding.root,
                    owner.bottomSheet.viewLifecycleOwner,
                    AdapterClickAction(owner, 0)
                )
            }

            0 -> {
                val recipeViewHolder = holder as ListFrameViewHolder
                val savedItemBookmark = items[position] as RecipesBookmark
                val itemBinding = recipeViewHolder.binding

                // Same recycled-holder reason as the simple-food row: the 20 dp gap must be reset
                // to 0 when the holder binds anywhere other than the top.
                if (position == 0) {
                    (itemBinding.container as ConstraintLayout).updateLayoutParams<FrameLayout.LayoutParams> {
                        topMargin = ViewUtils.dpToPx(20f)
                    }
                } else {
                    (itemBinding.container as ConstraintLayout).updateLayoutParams<FrameLayout.LayoutParams> {
                        topMargin = ViewUtils.dpToPx(0f)
                    }
                }

                val currentRecipe: Recipe = savedItemBookmark.recipe
                val owner = recipeViewHolder.owner

                val ivRemove = itemBinding.actionIcon as ImageView
                ivRemove.setImageDrawable(
                    ResourceCompat.getDrawable(
                        owner.context,
                        R.drawable.ic_rechange_2
                    )
                )

                val bgTransparent = ResourceCompat.getDrawable(
                    owner.context,
                    R.drawable.bg_round_border_gold
                )
                // Held in a local so the debounced bookmark click further down can be attached to
                // it.
                val actionContainer = itemBinding.actionContainer as LinearLayout
                actionContainer.background = bgTransparent

                val recipe = savedItemBookmark.recipe

                println("pictureURL ${recipe.pictureUrl}")
                // Loads the recipe picture with the shared cache options and a
                // RecipeImageListener; requireContext() throws IllegalStateException if the sheet
                // is no longer attached when the row binds.
                Glide.with(
                    owner.bottomSheet.requireContext()
                )
                    .load(recipe.pictureUrl)
                    .apply(ImageOptions.cacheOption)
                    .L(RecipeImageListener())
                    .l()
                    .c()
                    .into(itemBinding.recipeImage as ShapeableImageView)

                val nameText = itemBinding.nameText as TextView
                nameText.text = recipe.name

                // Unlike the simple-food rows, recipe names are blurred with BlurMaskFilter on
                // every API level, with the same textSize / 3 radius and software layer.
                if (!owner.user.isPremium) {
                    val radius = nameText.textSize / 3f
                    val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                    nameText.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    nameText.paint.maskFilter = filter
                }

                // isKj picks both the calorie conversion and the unit label below.
                val isKj = com.google.android.gms.internal.mlkit_common.a_2.z(owner.user)
                // The result of updatingFoodValuesByRecipeServingAndNumberOfServings is passed
                // straight into fetchNutritionLabelCalculated, whose calories, proteins, carbs,
                // fiber and fats fill the card.
                val macros = recipe.fetchNutritionLabelCalculated(
                    recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
                )
                val calories = macros.calories
                val caloriesNumbers: String =
                    AppUtils.roundToInt(if (isKj) UnitConverter.kcalToKj(calories) else calories).toString()

                // preferences is force-unwrapped here too; only the exact value "Keto" changes how
                // the carbs line is built.
                val selectedMetric = owner.user.preferences!!
                    .caloriesAndMacrosPreference.macrosDistributionType

                val energyUnit: String = if (isKj) "kJ" else "kcal"
                val caloriesText = "$caloriesNumbers $energyUnit"

                (itemBinding.caloriesText as TextView).text = caloriesText

                val proteinValue = "${AppUtils.roundToInt(macros.proteins)} P"

                (itemBinding.proteinsText as TextView).text = proteinValue

                val carbsText = itemBinding.carbsText as TextView
                // Keto shows net carbs: 30 carbs with 8 fiber gives 22, and a null fiber counts as
                // 0, giving 30.
                if (selectedMetric == "Keto") {
                    val fiber = macros.fiber
                    val carbsMinusFiber = AppUtils.roundToInt(macros.carbs - (fiber ?: 0.0))
                    carbsText.text =
                        "$carbsMinusFiber ${owner.context.getString(R.string.net_carbohydrates_)}"
                } else {
                    carbsText.text = "${AppUtils.roundToInt(macros.carbs)} C"
                }
                val fatsValue = "${AppUtils.roundToInt(macros.fats)} ${
                    owner.context.getString(R.string.fat_abbreviation)
                }"
                (itemBinding.fatsText as TextView).text = fatsValue

                // preparationTime is printed as it is, followed by "min".
                val prepTimeValue = "${recipe.preparationTime} min"
                (itemBinding.preparationTimeText as TextView).text = prepTimeValue

                val addButton = itemBinding.addButton as AppCompatButton
                addButton.text = owner.context.getString(
                    R.string.add_to_s_meal,
                    owner.rechangeViewModel.selectedMeal.value!!.mealTypeModel.fetchMealNameWithSelectedLanguage(
                        owner.context,
                        owner.user,
                        owner.rechangeViewModel.selectedMeal.value!!.mealTypeModel.id
                    )
                )

                // RecipeClickAction serves both the add button (trailing argument 0) and the card
                // container (1); that last argument is the only difference. addToSavedLayout gets
                // AdapterClickAction with 2, where the simple-food row passes 0.
                SerializationUtils.setClickDebounced(
                    1_000L,
                    addButton,
                    owner.bottomSheet.viewLifecycleOwner,
                    RecipeClickAction(owner, currentRecipe, 0)
                )
                SerializationUtils.setClickDebounced(
                    1_000L,
                    actionContainer,
                    owner.bottomSheet.viewLifecycleOwner,
                    BookmarkActionClick(recipeViewHolder, savedItemBookmark, 1)
                )
                SerializationUtils.setClickDebounced(
                    1_000L,
                    itemBinding.container as ConstraintLayout,
                    owner.bottomSheet.viewLifecycleOwner,
                    RecipeClickAction(owner, currentRecipe, 1)
                )
                SerializationUtils.setClickDebounced(
                    500L,
                    itemBinding.addToSavedLayout as LinearLayout,
                    owner.bottomSheet.viewLifecycleOwner,
                    AdapterClickAction(owner, 2)
                )
            }

            // The footer's spacer height is recomputed on every bind from the view model's current
            // progress value.
            3 -> {
                val footView = holder as PlanMemberViewHolder
                val itemBinding = footView.footBinding

                // Height in px is progressValue plus the pixel values of 60, 20 and 26 dp; with
                // progressValue 300 and dpToPx doubling its input, that is 300 + 120 + 40 + 52 =
                // 512.
                val topSpace = ViewUtils.dpToPx(60f).toDouble()
                // progressValue.value is cast to Number, so a null value throws before the height
                // is set.
                val marginBottom =
                    (footView.owner.rechangeViewModel.progressValue.value as Number).toDouble() +
                            topSpace +
                            ViewUtils.dpToPx(20f) + ViewUtils.dpToPx(26f)
                println("marginBottom -> $marginBottom")

                val spaceView = itemBinding.spaceView
                // Assigning layoutParams back, rather than only changing height, makes the view
                // request a new layout with the new height.
                val bottomLayoutParams = spaceView.layoutParams as ConstraintLayout.LayoutParams
                bottomLayoutParams.height = marginBottom.toInt()
                spaceView.layoutParams = bottomLayoutParams
            }
        }
    }

    /**
     * Inflates each binding with the adapter's context and no parent, and hands the adapter to
     * every holder. Any unknown type falls back to the simple-food layout, so a holder is always
     * returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val itemBinding =
                    FragmentOnboardingLastDataBinding.inflate(LayoutInflater.from(context))
                DetailFrameViewHolder(this, itemBinding)
            }

            0 -> {
                val itemBinding = CompareFoodBinding.inflate(LayoutInflater.from(context))
                ListFrameViewHolder(this, itemBinding)
            }

            3 -> PlanMemberViewHolder(
                this,
                PlanMemberBinding.inflate(LayoutInflater.from(context))
            )

            else -> {
                val itemBinding: FragmentOnboardingLastDataBinding =
                    FragmentOnboardingLastDataBinding.inflate(LayoutInflater.from(context))
                DetailFrameViewHolder(this, itemBinding)
            }
        }
    }
}
