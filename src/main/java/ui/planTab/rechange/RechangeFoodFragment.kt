/*
 * Shows one suggested replacement meal as a card, built from a FoodRechange passed in the fragment
 * arguments: a list of its foods (blurred for non-premium users), its energy and macro totals, a
 * mosaic of food images and a bookmark toggle. onViewCreated runs setupViews, setupObservers and
 * setupListeners in that order, but only when mUserViewModel is present; otherwise it starts
 * SplashActivity and stops. Bookmark state lives in the activity-scoped RechangeViewModel's
 * selectedRegularItems list. Tapping the bookmark area saves this meal to that list or removes it,
 * and a collector redraws the icon from each new list. Tapping the food list or the button
 * captures the image grid as a bitmap into the same view model, then opens a suggestion bottom
 * sheet, or the plan sheet in plan mode; non-premium users get a paywall instead.
 */
package ui.planTab.rechange

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BlurMaskFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.binding.RechangeItemBinding
import Ia.FragmentOnboardingLastDataBinding
import foodimage.FoodImageUtils.loadFoodImage
import imageload.ImageLoadUtils.glideLoadImage as loadImage
import app.image.CrossFadeFactory
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.RechangeViewModel
import foodimage.FoodImageIds as TypefaceHelper
import app.ui.extensions.captureBitmap
import app.ui.actions2.dpToPx
import app.ui.actions2.isDarkTheme as isNightMode
import app.ui.extensions.openDailyRecordEditor as openPlanSheet
import utils.setDebouncedClick
import app.ui.actions2.setVisible
import app.helpers2.showPremiumPaywall as showPremiumSheet
import app.units.kcalToKj as convert
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isKj
import teamsmenu.ChartLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark

import java.util.Date

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Needs the arguments "foodRechange" (a Serializable FoodRechange), "mealBackgroundColorRes" and
 * "isFromPlanFragment"; requireArguments makes the lazy readers below throw on first access if no
 * arguments bundle was set.
 */
class RechangeFoodFragment : ChartLayout() {
    /**
     * Set in onCreateView; binding reads it through !!, so touching binding before that throws.
     */
    var _binding: FragmentOnboardingLastDataBinding? =
        null
    val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so the selection list, selected meal, bitmap and colour
     * written here are shared with any other fragment of that activity that obtains the view model
     * the same way.
     */
    val foodReplacementViewModel: RechangeViewModel by activityViewModels()
    /**
     * Assigned in setupObservers; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showAnimationInsertObserver: Observer<Boolean>
    var date: Date? = null
    /**
     * Read once on first access and then cached; a missing key or a value of another type makes
     * the cast throw. setupViews later writes uniqueId on this same cached instance, so every
     * later match uses the updated id.
     */
    val foodRechange by lazy {
        requireArguments().getSerializable("foodRechange") as FoodRechange
    }

    /**
     * Bundle.getInt gives 0 when the key is absent. The value is only forwarded to
     * sharedBackgroundColor in addToMeal, while the card itself is tinted from
     * foodRechange.mealBackgroundColor.
     */
    private val mealBackgroundColorRes by lazy {
        requireArguments().getInt("mealBackgroundColorRes")
    }


    /**
     * Forwarded unchanged to MealSuggestionBottomSheet.newInstance; false when the key is absent.
     */
    private val isFromPlanFragment by lazy {
        requireArguments().getBoolean("isFromPlanFragment")
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires to happen before the fragment reaches
     * STARTED; the result callback is empty.
     */
    val activityResultLauncher =
        registerForActivityResult(X(false)) { }

    /**
     * Holds the uniqueId of this meal's bookmark in selectedRegularItems: setupViews sets it when
     * a bookmark is found, and the toggle sets it on save and clears it on removal.
     */
    var selectedUniqueId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated from the fragment's context with no parent, so nothing is attached here; the
        // FragmentManager places the returned root into the container.
        _binding =
            FragmentOnboardingLastDataBinding.inflate(LayoutInflater.from(requireContext()))
        return _binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every later step reads mUserViewModel through !!, so when it is null the fragment starts
        // SplashActivity and returns before any binding, observer or listener is set up.
        if (mUserViewModel == null) {
            val intent = Intent(requireContext(), SplashActivity::class.java)
            startActivity(intent)
            return
        }

        // setupViews must come first. It finds an existing bookmark and copies its uniqueId onto
        // foodRechange before the collector and the click handlers compare against
        // foodRechange.uniqueId.
        setupViews()
        setupObservers()
        setupListeners()
    }

    /**
     * Shared target of the food list and the button. Non-premium users only get the paywall tagged
     * FOOD_REPLACEMENT, with no analytics event. For premium users the grid is captured first. A
     * null capture opens no sheet but is still logged. Plan mode opens the plan sheet and returns
     * before logging.
     */
    fun addToMeal() {
        if (!mUserViewModel!!.isPremium()) {
            showPremiumSheet(null, { }, "FOOD_REPLACEMENT")
            return
        }
        // Stored on the shared view model before any sheet opens, so it is already in place when a
        // sheet is created; the capture is passed the meal's background colour resource.
        foodReplacementViewModel.placeholderBitmap =
            binding.imageGrid.rootLayout.captureBitmap(
                requireContext(),
                false,
                foodRechange.mealBackgroundColor,
            )
        if (foodReplacementViewModel.placeholderBitmap != null) {
            // Plan mode bypasses the suggestion sheet, the colour and search writes below, and the
            // analytics call at the end of this method.
            if (mSharedPreferences.isPlanMode()) {
                openPlanSheet(mSharedPreferences, mPlanViewmodel)
                return
            }
            // Both shared values are written before the sheet is created, so they are set by the
            // time it is shown.
            foodReplacementViewModel.sharedBackgroundColor.value =
                mealBackgroundColorRes
            foodReplacementViewModel.isSearchActive.value = false
            // The meal's full planner food list goes to the sheet, with isFromRecipeRechange fixed
            // to false for this food card.
            val regularItemList = foodRechange.meal.plannerFoods
            val bottomSheet =
                MealSuggestionBottomSheet.newInstance(
                    regularItemList,
                    isFromRecipeRechange = false,
                    isFromPlanFragment,
                )
            bottomSheet.show(parentFragmentManager, "BottomSheet")
        }

        // Reached after the sheet opens and also when the bitmap capture returned null;
        // selectedMeal.value must be non-null here or the !! throws.
        draletoAnalyticsManager.logTapAddToMeal(
            "for you",
            foodReplacementViewModel.selectedMeal.value!!.mealTypeForRechangesToLogEvent,
        )
    }

    /**
     * Binds all content from foodRechange and the current bookmark list. It reads
     * selectedMeal.value, mUserViewModel and its preferences through !!, so all of them must be
     * set before the view is created.
     */
    override fun setupViews() {
        Log.d("rechangeFoodPager", "simpleFoodsRechanges size -> ${foodRechange.meal.plannerFoods}")
        // Moves the add button up as the food list grows, in 50 dp steps: 168 dp for one food, 118
        // for two, 68 for three or four, 18 for five or six. Any other count, including zero or
        // seven and more, keeps the margin from the layout. Each branch assigns layoutParams back
        // to the button so the view lays out again.
        when(foodRechange.meal.plannerFoods.size){
            1->{
                val layoutParams = binding.button.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 168f.dpToPx()
                binding.button.layoutParams = layoutParams
            }
            2 ->{
                val layoutParams = binding.button.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 118f.dpToPx()
                binding.button.layoutParams = layoutParams
            }
            3,4 -> {
                val layoutParams = binding.button.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 68f.dpToPx()
                binding.button.layoutParams = layoutParams
            }
            5,6 -> {
                val layoutParams = binding.button.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 18f.dpToPx()
                binding.button.layoutParams = layoutParams
            }
        }
        // A bookmark counts as this meal when its uniqueId equals foodRechange.uniqueId or its
        // objectId equals fetchObjectID(). The collector and the toggle repeat the same test, so a
        // change here has to be made in all three places, or the icon and the toggle will
        // disagree.
        val selectedBookmark = foodReplacementViewModel.selectedRegularItems.value.firstOrNull { item ->
            item is SimpleFoodsBookmark &&
                    (item.uniqueId == foodRechange.uniqueId ||
                            item.objectId == foodRechange.fetchObjectID())
        }
        val isRegularItemSelected = selectedBookmark != null

        if (selectedBookmark != null) {
            selectedUniqueId = selectedBookmark.uniqueId
            // The removal in setupListeners matches on uniqueId or objectId, as a bookmark is
            // recognised here. Copying the bookmark's uniqueId onto
            // foodRechange lets a bookmark found through objectId still be removed.
            foodRechange.uniqueId = selectedBookmark.uniqueId!!
        }
        val mutableColor = ContextCompat.getColor(requireContext(), R.color.green_two)
        val lightGreenColor = if (isNightMode()) {
            ContextCompat.getColor(
                requireContext(),
                R.color.primaryPressed,
            )
        } else {
            ContextCompat.getColor(
                requireContext(),
                R.color.background_mode,
            )
        }

        // Draws the initial icon from the list as it is now; the collector started in
        // setupObservers redraws it on every later change.
        setBookmarkIcons(isRegularItemSelected)
        val meal = foodRechange.meal
        // foodRechange.mealBackgroundColor is a colour resource id, resolved against this
        // fragment's context to tint the card.
        binding.layout.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                foodRechange.mealBackgroundColor,
            ),
        )
        // The energy unit comes from the user's metric preferences; preferences must be non-null
        // or the !! throws.
        val isKJ =
            mUserViewModel!!.preferences!!
                .metricPreferences.isKj
        // In kJ mode the total is converted first and rounded afterwards. roundToInt rounds halves
        // toward positive infinity, so a total of 99.5 shown in kcal reads "100 kcal".
        val cal =
            if (isKJ) meal.totalCalories.convert().roundToInt() else meal.totalCalories.roundToInt()
        // Each macro is rounded on its own; for example 10.5 protein and 10.4 carbs show as "11 P"
        // and "10 C".
        val protein = meal.totalProteins.roundToInt()
        val carbs = meal.totalCarbs.roundToInt()
        val fat = meal.totalFats.roundToInt()
        val unit = if (isKJ) "kJ" else "kcal"
        val caloriesText = "$cal $unit"
        binding.caloriesText.text = caloriesText
        val proteinText = "$protein P"
        binding.proteinText.text = proteinText
        val carbsText = "$carbs C"
        binding.carbsText.text = carbsText
        // Only the fat label comes from R.string.fats and can be localised; protein and carbs use
        // the fixed letters P and C.
        val fatsText = "$fat ${requireContext().getString(R.string.fats)}"
        binding.fatsText.text = fatsText
        val isPremiumUser = mUserViewModel!!.isPremium()
        // Non-premium users see the food rows blurred. On API 31 and above one RenderEffect blurs
        // the whole imageContainer; older versions blur each row's text inside the loop below.
        if (!isPremiumUser) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 31
                val blurEffect =
                    RenderEffect.createBlurEffect(
                        25f, // radius in pixels
                        25f, // radius in pixels
                        Shader.TileMode.CLAMP, // edge behavior
                    )
                binding.imageContainer.setRenderEffect(blurEffect)
            }
        }
        // Removes rows from any earlier bind, so running setupViews again does not duplicate the
        // list.
        binding.imageContainer.removeAllViews()

        // Adds one row per planner food, in list order. Rows are inflated without a parent, so
        // they take imageContainer's default layout params when added.
        meal.plannerFoods.forEachIndexed { index, simpleFood ->
            with(RechangeItemBinding.inflate(LayoutInflater.from(requireContext()))) {
                val simpleFoodReplacement = simpleFood
                val formattedName = simpleFoodReplacement.name
                name.text = formattedName
                name.maxLines = 1
                name.ellipsize = TextUtils.TruncateAt.END

                // The portion text is HTML from generateNumberForMainPortion, formatted for the
                // mass and volume system chosen by isImperialMassVolume(), and parsed in legacy
                // mode so its markup renders.
                val formattedDescription = Html.fromHtml(
                    simpleFoodReplacement.generateNumberForMainPortion(isImperialMassVolume()),
                    Html.FROM_HTML_MODE_LEGACY,
                )
                description.text = formattedDescription
                description.maxLines = 1
                description.ellipsize = TextUtils.TruncateAt.END
                if (!mUserViewModel!!.isPremium()) {
                    // BlurMaskFilter only takes effect with software rendering, so both text views
                    // switch to a software layer. The radius is a third of the text size; 42 px
                    // text gives a 14 px blur. Only the name and description are blurred this way,
                    // not the row image.
                    if (Build.VERSION.SDK_INT < 31) {
                        val radius = name.textSize / 3f
                        val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                        name.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        name.paint.maskFilter = filter

                        description.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        description.paint.maskFilter = filter
                    }
                    // Non-premium rows load the raw imgURL with the cross-fade transform.
                    Glide.with(requireContext())
                        .load(simpleFoodReplacement.imgURL)
                        .apply(
                            RequestOptions()
                                .transform(
                                    CrossFadeFactory(),
                                ),
                        ).into(image)
                } else {
                    // Premium rows go through loadFoodImage with the food model, the same call the
                    // grid uses when no id is found.
                    loadFoodImage(simpleFoodReplacement, Glide.with(requireContext()), image)
                }
                // Dividers only separate rows, so the last row has none: with three foods, rows 0
                // and 1 show a divider and row 2 hides it.
                divider.setVisible(index != meal.plannerFoods.lastIndex)

                // Add the view to container
                binding.imageContainer.addView(root)
            }
        }

        // Fills the mosaic once the rows are in place; addToMeal later captures this grid as the
        // bitmap.
        loadMealImages(meal)

        // The label puts in the selected meal's name in the user's language, taken from
        // selectedMeal.value, which must be non-null.
        binding.button.text =
            getString(
                R.string.add_to_meal,
                foodReplacementViewModel.selectedMeal.value!!.mealTypeModel
                    .fetchMealNameWithSelectedLanguage(requireContext(), mUserViewModel!!, foodReplacementViewModel.selectedMeal.value!!.mealTypeModel.id),
            )
    }

    /**
     * Keeps the bookmark icon in step with the shared list and attaches an observer to
     * loadingLiveData.
     */
    override fun setupObservers() {
        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed; a new view starts a new collection through onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted list is checked with the same uniqueId-or-objectId rule as setupViews,
            // so a save or removal made anywhere in the activity updates this card's icon.
            foodReplacementViewModel.selectedRegularItems.collectLatest { list ->
                val isNowSelected = list.any { item -> item is SimpleFoodsBookmark && (item.uniqueId == foodRechange.uniqueId || item.objectId == foodRechange.fetchObjectID()) }
                setBookmarkIcons(isNowSelected)
            }
        }
        // The observer body is empty. It is registered against viewLifecycleOwner, so LiveData
        // removes it when the view is destroyed.
        showAnimationInsertObserver = object : Observer<Boolean> { override fun onChanged(value: Boolean) {} }
        foodReplacementViewModel.loadingLiveData.observe(viewLifecycleOwner, showAnimationInsertObserver)
    }

    /**
     * The food list and the button both go to addToMeal, so the premium gate and the grid capture
     * apply to either. Every handler is registered through setDebouncedClick with 500L.
     */
    override fun setupListeners() {
        setDebouncedClick(500L, binding.imageContainer, this) {
            addToMeal()
        }

        setDebouncedClick(500L, binding.imageGrid.rootLayout, this) {
        }

        setDebouncedClick(500L, binding.button, this) {
            addToMeal()
        }

        // Bookmark toggle. The current list decides which way it goes: a match by uniqueId or
        // objectId is removed, otherwise foodRechange is saved. The icon is not touched here; the
        // collector redraws it once selectedRegularItems emits the changed list.
        setDebouncedClick(500L, binding.backgroundLayout, this) {
            val isAlreadyInReplacements =
                foodReplacementViewModel.selectedRegularItems.value.any { item ->
                    item is SimpleFoodsBookmark &&
                        (item.uniqueId == foodRechange.uniqueId || item.objectId == foodRechange.fetchObjectID())
                }
            if (isAlreadyInReplacements) {
                // Logged before the removal, with isQualifier fixed to false and the user's
                // current premium flag.
                draletoAnalyticsManager.logTapAlreadyReplacementBookmarkTopLeft(
                    addMealName =
                        foodReplacementViewModel.selectedMeal.value!!.mealTypeForRechangesToLogEvent,
                    isQualifier = false,
                    premium = mUserViewModel!!.isPremium(),
                )
                // Remove from replacements
                val itemToRemove =
                    foodReplacementViewModel.selectedRegularItems.value.find { item ->
                        item is SimpleFoodsBookmark &&
                            (item.uniqueId == foodRechange.uniqueId || item.objectId == foodRechange.fetchObjectID())
                    }
                // This lookup uses the same rule as the check above. When nothing matches,
                // nothing is removed, and selectedUniqueId is still cleared below.
                itemToRemove?.let {
                    // The matching list item is removed rather than foodRechange itself, so a
                    // bookmark matched only through objectId is still the one taken out; 99 is the
                    // same argument that saveRegularItem gets.
                    foodReplacementViewModel.removeSavedRegularItem(99, item = it)
                }
                selectedUniqueId = null
            } else {
                foodReplacementViewModel.saveRegularItem(
                    99,
                    foodRechange,
                )
                // Records foodRechange.uniqueId, the id that this card's match rule checks first.
                selectedUniqueId = foodRechange.uniqueId
            }
        }

        val rootView = binding.root
        setDebouncedClick(500L, rootView, this) {
        }
    }

    /**
     * Sets the bookmark icon and the background of backgroundLayout together, so the tap area
     * always shows the same state as the icon.
     */
    fun setBookmarkIcons(isSelected: Boolean) {
        if (isSelected) {
            val selectedIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.bookmark_selected)
            binding.iconView.setImageDrawable(selectedIcon)
            val selectedBackground =
                ContextCompat.getDrawable(requireContext(), R.drawable.food_replacement_selected_bg)
            binding.backgroundLayout.background = selectedBackground
        } else {
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.bookmark_not_selected)
            binding.iconView.setImageDrawable(icon)
            val background = ContextCompat.getDrawable(requireContext(), R.drawable.food_replacement_not_selected_bg)
            binding.backgroundLayout.background = background
        }
    }

    /**
     * Fills the grid's 25 views with food images, one group of views per food, for up to six
     * foods. Each food gets one id from findIdByName using its firestoreId. A non-null id is
     * loaded through loadImage; a null id falls back to loadFoodImage with the food itself. An
     * empty meal loads nothing. Seven or more foods reuse the six-food layout with the first six
     * foods only.
     */
    fun loadMealImages(meal: Meal) {
        val models = meal.plannerFoods
        when (meal.plannerFoods.size) {
            // With one food, all 25 views show it. The views are split into lists of 16 and 9,
            // which are loaded the same way.
            1 -> {
                val imgVFirst =
                    arrayListOf(
                        binding.imageGrid.image1,
                        binding.imageGrid.image9,
                        binding.imageGrid.image10,
                        binding.imageGrid.image11,
                        binding.imageGrid.image12,
                        binding.imageGrid.image13,
                        binding.imageGrid.image14,
                        binding.imageGrid.image15,
                        binding.imageGrid.image16,
                        binding.imageGrid.image2,
                        binding.imageGrid.image3,
                        binding.imageGrid.image4,
                        binding.imageGrid.payload,
                        binding.imageGrid.payloadType,
                        binding.imageGrid.image7,
                        binding.imageGrid.image8,
                    )

                // image17 to image25, which show the same first food as the list above.
                val imgVSecond =
                    arrayListOf(
                        binding.imageGrid.image17,
                        binding.imageGrid.image18,
                        binding.imageGrid.image19,
                        binding.imageGrid.image20,
                        binding.imageGrid.image21,
                        binding.imageGrid.image22,
                        binding.imageGrid.image23,
                        binding.imageGrid.image24,
                        binding.imageGrid.image25,
                    )
                // The id is resolved once per food and reused for every view in that food's group.
                val iconId_0 =
                    TypefaceHelper.findIdByName(
                        models
                            .first()
                            .firestoreId,
                    )

                // Glide.with(requireContext()) is called for each view, so the request is tied to
                // the context rather than to this fragment's view.
                imgVFirst.forEach { imageView ->
                    if (iconId_0 != null) {
                        loadImage(iconId_0, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models.first(),
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                // Load second set of images
                imgVSecond.forEach { imageView ->
                    if (iconId_0 != null) {
                        loadImage(iconId_0, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models.first(),
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }
            }

            // Two foods share the grid 13 to 12. The first takes image1, 3, 8, 10, 13, 15, 16,
            // payloadType and the odd-numbered views from 17 to 25; the second takes the remaining
            // 12.
            2 -> {
                val imgVFirst =
                    arrayListOf(
                        binding.imageGrid.image1,
                        binding.imageGrid.image10,
                        binding.imageGrid.image13,
                        binding.imageGrid.image15,
                        binding.imageGrid.image16,
                        binding.imageGrid.image3,
                        binding.imageGrid.payloadType,
                        binding.imageGrid.image8,
                        binding.imageGrid.image17,
                        binding.imageGrid.image19,
                        binding.imageGrid.image21,
                        binding.imageGrid.image23,
                        binding.imageGrid.image25,
                    )

                val imgVSecond =
                    arrayListOf(
                        binding.imageGrid.image9,
                        binding.imageGrid.image11,
                        binding.imageGrid.image12,
                        binding.imageGrid.image14,
                        binding.imageGrid.image2,
                        binding.imageGrid.image4,
                        binding.imageGrid.payload,
                        binding.imageGrid.image7,
                        binding.imageGrid.image18,
                        binding.imageGrid.image20,
                        binding.imageGrid.image22,
                        binding.imageGrid.image24,
                    )
                val iconId_0 =
                    TypefaceHelper.findIdByName(
                        models
                            .first()
                            .firestoreId,
                    )
                val iconId_1 =
                    TypefaceHelper.findIdByName(
                        models[1].firestoreId,
                    )
                // Groups load in food order, each with its own resolved id, so a food without an
                // id falls back to loadFoodImage without affecting the others.
                imgVFirst.forEach { imageView ->
                    if (iconId_0 != null) {
                        loadImage(iconId_0, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models.first(),
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                // Load second set of images
                imgVSecond.forEach { imageView ->
                    if (iconId_1 != null) {
                        loadImage(iconId_1, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[1],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }
            }

            // Three foods keep the first food's 13 views from the two-food layout and split the
            // second food's 12 into 8 for food two and 4 (image18, 20, 22, 24) for food three: 13
            // + 8 + 4 = 25.
            3 -> {
                val imgVFirst =
                    arrayListOf(
                        binding.imageGrid.image1,
                        binding.imageGrid.image10,
                        binding.imageGrid.image13,
                        binding.imageGrid.image15,
                        binding.imageGrid.image16,
                        binding.imageGrid.image3,
                        binding.imageGrid.payloadType,
                        binding.imageGrid.image8,
                        binding.imageGrid.image17,
                        binding.imageGrid.image19,
                        binding.imageGrid.image21,
                        binding.imageGrid.image23,
                        binding.imageGrid.image25,
                    )

                val imgVSecond =
                    arrayListOf(
                        binding.imageGrid.image9,
                        binding.imageGrid.image11,
                        binding.imageGrid.image12,
                        binding.imageGrid.image14,
                        binding.imageGrid.image2,
                        binding.imageGrid.image4,
                        binding.imageGrid.payload,
                        binding.imageGrid.image7,
                    )
                val imgViewThird =
                    arrayListOf(
                        binding.imageGrid.image18,
                        binding.imageGrid.image20,
                        binding.imageGrid.image22,
                        binding.imageGrid.image24,
                    )
                val iconId_0 =
                    TypefaceHelper.findIdByName(
                        models
                            .first()
                            .firestoreId,
                    )
                val iconId_1 =
                    TypefaceHelper.findIdByName(
                        models[1].firestoreId,
                    )
                val iconId_2 =
                    TypefaceHelper.findIdByName(
                        models[2].firestoreId,
                    )
                imgVFirst.forEach { imageView ->
                    if (iconId_0 != null) {
                        loadImage(iconId_0, Glide.with(requireContext()), imageView)
                    } else {
                        loadFoodImage(
                            models.first(),
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                // Load second set of images
                imgVSecond.forEach { imageView ->
                    if (iconId_1 != null) {
                        loadImage(iconId_1, Glide.with(requireContext()), imageView)
                    } else {
                        loadFoodImage(
                            models[1],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewThird.forEach { imageView ->
                    if (iconId_2 != null) {
                        loadImage(iconId_2, Glide.with(requireContext()), imageView)
                    } else {
                        loadFoodImage(
                            models[2],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }
            }

            // Four foods split food one's 13 views into 8 for food one and 5 (image17, 19, 21, 23,
            // 25) for food four, while foods two and three keep 8 and 4: 8 + 8 + 4 + 5 = 25.
            4 -> {
                val imgVFirst =
                    arrayListOf(
                        binding.imageGrid.image1,
                        binding.imageGrid.image10,
                        binding.imageGrid.image13,
                        binding.imageGrid.image15,
                        binding.imageGrid.image16,
                        binding.imageGrid.image3,
                        binding.imageGrid.payloadType,
                        binding.imageGrid.image8,
                    )

                val imgVSecond =
                    arrayListOf(
                        binding.imageGrid.image9,
                        binding.imageGrid.image11,
                        binding.imageGrid.image12,
                        binding.imageGrid.image14,
                        binding.imageGrid.image2,
                        binding.imageGrid.image4,
                        binding.imageGrid.payload,
                        binding.imageGrid.image7,
                    )
                val imgViewThird =
                    arrayListOf(
                        binding.imageGrid.image18,
                        binding.imageGrid.image20,
                        binding.imageGrid.image22,
                        binding.imageGrid.image24,
                    )

                val imgViewFour =
                    arrayListOf(
                        binding.imageGrid.image17,
                        binding.imageGrid.image19,
                        binding.imageGrid.image21,
                        binding.imageGrid.image23,
                        binding.imageGrid.image25,
                    )
                val iconId_0 =
                    TypefaceHelper.findIdByName(
                        models
                            .first()
                            .firestoreId,
                    )
                val iconId_1 =
                    TypefaceHelper.findIdByName(
                        models[1].firestoreId,
                    )
                val iconId_2 =
                    TypefaceHelper.findIdByName(
                        models[2].firestoreId,
                    )
                val iconId_3 =
                    TypefaceHelper.findIdByName(
                        models[3].firestoreId,
                    )
                imgVFirst.forEach { imageView ->
                    if (iconId_0 != null) {
                        loadImage(iconId_0, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models.first(),
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                // Load second set of images
                imgVSecond.forEach { imageView ->
                    if (iconId_1 != null) {
                        loadImage(iconId_1, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[1],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewThird.forEach { imageView ->
                    if (iconId_2 != null) {
                        loadImage(iconId_2, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[2],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewFour.forEach { imageView ->
                    if (iconId_3 != null) {
                        loadImage(iconId_3, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[3],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }
            }

            // Five foods move image12, 14, 2 and 4 from food two to food five, leaving food two
            // with 4 views: 8 + 4 + 4 + 5 + 4 = 25.
            5 -> {
                val imgVFirst =
                    arrayListOf(
                        binding.imageGrid.image1,
                        binding.imageGrid.image10,
                        binding.imageGrid.image13,
                        binding.imageGrid.image15,
                        binding.imageGrid.image16,
                        binding.imageGrid.image3,
                        binding.imageGrid.payloadType,
                        binding.imageGrid.image8,
                    )

                val imgVSecond =
                    arrayListOf(
                        binding.imageGrid.image9,
                        binding.imageGrid.image11,
                        binding.imageGrid.payload,
                        binding.imageGrid.image7,
                    )
                val imgViewThird =
                    arrayListOf(
                        binding.imageGrid.image18,
                        binding.imageGrid.image20,
                        binding.imageGrid.image22,
                        binding.imageGrid.image24,
                    )

                val imgViewFour =
                    arrayListOf(
                        binding.imageGrid.image17,
                        binding.imageGrid.image19,
                        binding.imageGrid.image21,
                        binding.imageGrid.image23,
                        binding.imageGrid.image25,
                    )

                val imgViewFive =
                    arrayListOf(
                        binding.imageGrid.image12,
                        binding.imageGrid.image14,
                        binding.imageGrid.image2,
                        binding.imageGrid.image4,
                    )
                val iconId_0 =
                    TypefaceHelper.findIdByName(
                        models
                            .first()
                            .firestoreId,
                    )
                val iconId_1 =
                    TypefaceHelper.findIdByName(
                        models[1].firestoreId,
                    )
                val iconId_2 =
                    TypefaceHelper.findIdByName(
                        models[2].firestoreId,
                    )
                val iconId_3 =
                    TypefaceHelper.findIdByName(
                        models[3].firestoreId,
                    )
                val iconId_4 =
                    TypefaceHelper.findIdByName(
                        models[4].firestoreId,
                    )
                imgVFirst.forEach { imageView ->
                    if (iconId_0 != null) {
                        loadImage(iconId_0, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models.first(),
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                // Load second set of images
                imgVSecond.forEach { imageView ->
                    if (iconId_1 != null) {
                        loadImage(iconId_1, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[1],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewThird.forEach { imageView ->
                    if (iconId_2 != null) {
                        loadImage(iconId_2, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[2],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewFour.forEach { imageView ->
                    if (iconId_3 != null) {
                        loadImage(iconId_3, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[3],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewFive.forEach { imageView ->
                    if (iconId_4 != null) {
                        loadImage(iconId_4, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[4],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }
            }

            // Six foods halve food one's 8 views and give image10, 15, 3 and 8 to food six: 4 + 4
            // + 4 + 5 + 4 + 4 = 25.
            6 -> {
                val imgVFirst =
                    arrayListOf(
                        binding.imageGrid.image1,
                        binding.imageGrid.image13,
                        binding.imageGrid.image16,
                        binding.imageGrid.payloadType,
                    )
                val imgVSecond =
                    arrayListOf(
                        binding.imageGrid.image9,
                        binding.imageGrid.image11,
                        binding.imageGrid.payload,
                        binding.imageGrid.image7,
                    )
                val imgViewThird =
                    arrayListOf(
                        binding.imageGrid.image18,
                        binding.imageGrid.image20,
                        binding.imageGrid.image22,
                        binding.imageGrid.image24,
                    )

                val imgViewFour =
                    arrayListOf(
                        binding.imageGrid.image17,
                        binding.imageGrid.image19,
                        binding.imageGrid.image21,
                        binding.imageGrid.image23,
                        binding.imageGrid.image25,
                    )

                val imgViewFive =
                    arrayListOf(
                        binding.imageGrid.image12,
                        binding.imageGrid.image14,
                        binding.imageGrid.image2,
                        binding.imageGrid.image4,
                    )
                val imgViewSix =
                    arrayListOf(
                        binding.imageGrid.image10,
                        binding.imageGrid.image15,
                        binding.imageGrid.image3,
                        binding.imageGrid.image8,
                    )
                val iconId_0 =
                    TypefaceHelper.findIdByName(
                        models
                            .first()
                            .firestoreId,
                    )
                val iconId_1 =
                    TypefaceHelper.findIdByName(
                        models[1].firestoreId,
                    )
                val iconId_2 =
                    TypefaceHelper.findIdByName(
                        models[2].firestoreId,
                    )
                val iconId_3 =
                    TypefaceHelper.findIdByName(
                        models[3].firestoreId,
                    )
                val iconId_4 =
                    TypefaceHelper.findIdByName(
                        models[4].firestoreId,
                    )
                val iconId_5 =
                    TypefaceHelper.findIdByName(
                        models[5].firestoreId,
                    )

                imgVFirst.forEach { imageView ->
                    if (iconId_0 != null) {
                        loadImage(iconId_0, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models.first(),
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                // Load second set of images
                imgVSecond.forEach { imageView ->
                    if (iconId_1 != null) {
                        loadImage(iconId_1, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[1],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewThird.forEach { imageView ->
                    if (iconId_2 != null) {
                        loadImage(iconId_2, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[2],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewFour.forEach { imageView ->
                    if (iconId_3 != null) {
                        loadImage(iconId_3, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[3],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewFive.forEach { imageView ->
                    if (iconId_4 != null) {
                        loadImage(iconId_4, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[4],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }

                imgViewSix.forEach { imageView ->
                    if (iconId_5 != null) {
                        loadImage(iconId_5, Glide.with(requireContext()), imageView)
                    } else {

                        loadFoodImage(
                            models[5],
                            Glide.with(requireContext()),
                            imageView,
                        )
                    }
                }
            }

            else -> {
                // The else branch covers zero foods and seven or more. Zero is stopped by this
                // check, since models.first() and the indexed reads would throw on an empty list.
                // With seven or more, indices 0 to 5 exist and the six-food layout is reused, so
                // foods from the seventh on get no grid view.
                if (meal.plannerFoods.isNotEmpty()) {
                    val imgVFirst =
                        arrayListOf(
                            binding.imageGrid.image1,
                            binding.imageGrid.image13,
                            binding.imageGrid.image16,
                            binding.imageGrid.payloadType,
                        )
                    val imgVSecond =
                        arrayListOf(
                            binding.imageGrid.image9,
                            binding.imageGrid.image11,
                            binding.imageGrid.payload,
                            binding.imageGrid.image7,
                        )
                    val imgViewThird =
                        arrayListOf(
                            binding.imageGrid.image18,
                            binding.imageGrid.image20,
                            binding.imageGrid.image22,
                            binding.imageGrid.image24,
                        )

                    val imgViewFour =
                        arrayListOf(
                            binding.imageGrid.image17,
                            binding.imageGrid.image19,
                            binding.imageGrid.image21,
                            binding.imageGrid.image23,
                            binding.imageGrid.image25,
                        )

                    val imgViewFive =
                        arrayListOf(
                            binding.imageGrid.image12,
                            binding.imageGrid.image14,
                            binding.imageGrid.image2,
                            binding.imageGrid.image4,
                        )
                    val imgViewSix =
                        arrayListOf(
                            binding.imageGrid.image10,
                            binding.imageGrid.image15,
                            binding.imageGrid.image3,
                            binding.imageGrid.image8,
                        )
                    // Same one-id-per-food lookup as the six-food branch; models[6] and later
                    // entries are never read.
                    val iconId_0 =
                        TypefaceHelper.findIdByName(
                            models
                                .first()
                                .firestoreId,
                        )
                    val iconId_1 =
                        TypefaceHelper.findIdByName(
                            models[1].firestoreId,
                        )
                    val iconId_2 =
                        TypefaceHelper.findIdByName(
                            models[2].firestoreId,
                        )
                    val iconId_3 =
                        TypefaceHelper.findIdByName(
                            models[3].firestoreId,
                        )
                    val iconId_4 =
                        TypefaceHelper.findIdByName(
                            models[4].firestoreId,
                        )
                    val iconId_5 =
                        TypefaceHelper.findIdByName(
                            models[5].firestoreId,
                        )

                    imgVFirst.forEach { imageView ->
                        if (iconId_0 != null) {
                            loadImage(iconId_0, Glide.with(requireContext()), imageView)
                        } else {

                            loadFoodImage(
                                models.first(),
                                Glide.with(requireContext()),
                                imageView,
                            )
                        }
                    }

                    imgVSecond.forEach { imageView ->
                        if (iconId_1 != null) {
                            loadImage(iconId_1, Glide.with(requireContext()), imageView)
                        } else {

                            loadFoodImage(
                                models[1],
                                Glide.with(requireContext()),
                                imageView,
                            )
                        }
                    }

                    imgViewThird.forEach { imageView ->
                        if (iconId_2 != null) {
                            loadImage(iconId_2, Glide.with(requireContext()), imageView)
                        } else {

                            loadFoodImage(
                                models[2],
                                Glide.with(requireContext()),
                                imageView,
                            )
                        }
                    }

                    imgViewFour.forEach { imageView ->
                        if (iconId_3 != null) {
                            loadImage(iconId_3, Glide.with(requireContext()), imageView)
                        } else {

                            loadFoodImage(
                                models[3],
                                Glide.with(requireContext()),
                                imageView,
                            )
                        }
                    }

                    imgViewFive.forEach { imageView ->
                        if (iconId_4 != null) {
                            loadImage(iconId_4, Glide.with(requireContext()), imageView)
                        } else {

                            loadFoodImage(
                                models[4],
                                Glide.with(requireContext()),
                                imageView,
                            )
                        }
                    }

                    imgViewSix.forEach { imageView ->
                        if (iconId_5 != null) {
                            loadImage(iconId_5, Glide.with(requireContext()), imageView)
                        } else {

                            loadFoodImage(
                                models[5],
                                Glide.with(requireContext()),
                                imageView,
                            )
                        }
                    }
                }
            }
        }
    }

}
