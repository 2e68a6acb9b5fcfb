/*
 * A RecyclerView adapter that serves one of four kinds of list, chosen by the constructor that
 * sets type: meal search rows held in an AsyncListDiffer (0), a food list in an ArrayList (1),
 * exercise search rows with a header (2), or fasts (3). Each constructor puts different objects
 * into the same untyped fields, so every override first switches on type and then casts those
 * fields back to what that constructor stored. RecyclerView asks getItemViewType for a row's view
 * type and passes it to onCreateViewHolder. It then calls onBindViewHolder, which reaches the
 * adapter, context and binding through the holder. Most layouts are inflated and checked child by
 * child, and a NullPointerException names the first child that is missing.
 */
package adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.LinearLayoutTemplateSpacesSkeletonBinding
import app.locale.CategoryLocalizerHolder
import app.locale.LanguageResIds
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.dataclass.HelperViewHolder
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.dataclass.MealItemViewHolder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import app.animation2.DatabaseBottomSheetFragment
import app.util.dates.AppUtils
import exercise.ExerciseMenuInteractor
import exercise.ExerciseSearchHeader
import app.binding.IconLabelBinding
import app.binding.MealHeaderBinding
import exerciseholders.ExerciseViewHolder
import exerciseholders.HeaderViewHolder
import fasting.FastActionListener
import app.plan.ui.ComposeParamsContent as ComposableParamsContent
import app.plan.ui.ItemViewHolderF
import fooditems.FoodItemCallbacks
import app.teams.adapter.SimpleItemViewHolder
import lambdas.AdapterFlagLambda
import layoutbindings.ReportFailedCompletedLayoutBinding
import utils.LazyUtils
import listeners.ExerciseClickListener
import listitems.ViewHolderItem
import mealbindings.MealItemBinding
import units.UnitConverter
import touch.SenkuTouchListener
import app.ui.actions2.ViewUtils
import java.util.Date

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which data source and layouts this adapter works with
    val type: Int
    val context: Context
    /**
     * Holds the bottom sheet fragment for type 0, the FoodItemCallbacks for type 1 and the row
     * list for types 2 and 3. The casts in onCreateViewHolder and onBindViewHolder rely on this
     * pairing.
     */
    val source: Any
    val user: User
    /**
     * For type 0 this is the AsyncListDiffer and for type 1 an ArrayList that starts empty. Type 2
     * stores the ExerciseMenuInteractor here and type 3 the FastActionListener, and those two
     * types read their rows from source instead.
     */
    val items: Any
    /**
     * Types 0 and 1 store a lazy value here, and its value is read as a Boolean while binding.
     * Type 2 stores the click listener here and type 3 the ComposeParams.
     */
    @JvmField val config: Any

    /**
     * Food list mode. Rows live in items, which is a new empty list, so getItemCount reports 0
     * until that list is filled.
     */
    constructor(context: Context, source: FoodItemCallbacks, user: User) : super() {
        type = 1
        this.context = context
        this.source = source
        this.user = user
        items = ArrayList<Any>()
        // Created lazily, so the flag is computed only on the first bind that reads it, not during
        // construction.
        config = LazyUtils.lazy(AdapterFlagLambda(this, 6))
    }

    /**
     * Exercise search mode. Because every field is typed Any, the click listener and menu
     * interactor are stored in config and items, and only mExercisesArray supplies rows.
     */
    constructor(
        mExercisesArray: List<*>,
        user: User,
        mOnClickListener: ExerciseClickListener,
        mExerciseMenuInteractor: ExerciseMenuInteractor,
        context: Context
    ) : super() {
        type = 2
        this.source = mExercisesArray
        this.user = user
        this.config = mOnClickListener
        this.items = mExerciseMenuInteractor
        this.context = context
    }

    /**
     * Fasting history mode. The rows come from source, the compose parameters are stored in config
     * and the listener in items.
     */
    constructor(
        context: Context,
        source: List<*>,
        user: User,
        composeParams: ComposeParams,
        listener: FastActionListener
    ) : super() {
        type = 3
        this.context = context
        this.source = source
        this.user = user
        this.config = composeParams
        this.items = listener
    }

    /**
     * Meal search mode. The rows are whatever list was last submitted to the differ, not a list
     * given to the constructor.
     */
    constructor(context: Context, user: User, source: DatabaseBottomSheetFragment) : super() {
        type = 0
        this.context = context
        this.user = user
        this.source = source
        config = LazyUtils.lazy(AdapterFlagProvider(this, 1))
        // Passing this adapter makes the differ dispatch its computed insert, remove and change
        // updates to it, using DiffCallback to compare items.
        items = AsyncListDiffer<ViewHolderItem>(this, DiffCallback(1))
    }

    /**
     * Counts the same collection that onBindViewHolder indexes for the active mode. For type 0 the
     * differ's currentList is used, so a submitted list counts only once the differ has applied
     * it.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> (items as AsyncListDiffer<*>).currentList.size
            1 -> (items as ArrayList<*>).size
            2 -> (source as List<*>).size
            else -> (source as List<*>).size
        }
    }

    /**
     * Types 0 and 2 derive the view type from the row's class and return -1 when the row matches
     * neither expected class. Types 1 and 3 fall back to the default, which is 0 for every row.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        var viewType = -1
        when (type) {
            0 -> {
                // View types follow the ordinals of the meal list item types
                val item = (items as AsyncListDiffer<ViewHolderItem>).currentList[position]
                // A MealItemViewHolder row maps to 1 and a HelperViewHolder row to 2.
                if (item is MealItemViewHolder) {
                    viewType = 1
                } else if (item is HelperViewHolder) {
                    viewType = 2
                }
                return viewType
            }
            2 -> {
                val item = (source as List<*>)[position]
                // Header rows get 0 and exercise rows get 1. onCreateViewHolder treats 0 as the
                // header layout and any other value as an exercise row.
                if (item is ExerciseSearchHeader) {
                    viewType = 0
                } else if (item is ExerciseSearchMenu) {
                    viewType = 1
                }
                return viewType
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * Fills a holder that already exists, often a recycled one. For that reason each branch sets
     * or resets every text, visibility and drawable it touches, so nothing from the row shown
     * before survives.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val viewHolderType = holder.itemViewType
                // Only holders of view type 1 are filled here. A holder of any other view type
                // keeps whatever it showed when it was inflated or last bound.
                if (viewHolderType == 1) {
                    val mealItemHolder = holder as MealItemHolder
                    val viewHolder = (items as AsyncListDiffer<ViewHolderItem>).currentList[position]
                    val mealItem: MealItem = (viewHolder as MealItemViewHolder).mealItem
                    mealItemHolder.mealItem = mealItem
                    println("name " + mealItem.name)
                    val adapter = mealItemHolder.adapter
                    val context = adapter.context
                    val binding = mealItemHolder.binding
                    // Food and Recipe rows set the views differently. An item of any other class
                    // leaves the views as they were.
                    if (mealItem is Food) {
                        val food = mealItem
                        val brandText = binding.brandText as TextView
                        // The brand line is visible only when the brand is non-empty, but its text
                        // is set in either case just below.
                        ViewUtils.setVisible(brandText, food.brand.length > 0)
                        val nameText = binding.nameText as TextView
                        // Food names take one line and recipe names two. This is set on every bind
                        // because one holder can show either kind.
                        nameText.maxLines = 1
                        nameText.text = food.name
                        (binding.brandText as TextView).text = food.brand
                        val categoryText = binding.categoryText as TextView
                        ViewUtils.setVisible(categoryText, true)
                        ViewUtils.setVisible(binding.badgeImage as ImageView, false)
                        // When the lazy flag is true, the category is matched to a
                        // CategoryLocalizerHolder entry ignoring case, so a category "ABC" matches
                        // a key "abc", and that entry's string resource is shown. With no match,
                        // "Legumbres" gets a fixed string and any other category is shown as
                        // stored.
                        if ((adapter.config as Lazy<*>).value as Boolean) {
                            val category = CategoryLocalizerHolder.values().firstOrNull {
                                it.key.lowercase() == food.category.lowercase()
                            }
                            val nameResId = category?.nameResId
                            categoryText.text = if (nameResId != null) context.getString(nameResId)
                            else if (food.category == "Legumbres") context.getString(2132019296)
                            else food.category
                        } else {
                            // When the flag is false, no lookup happens. "Menestras" and
                            // "Legumbres" both map to the same string, and every other category is
                            // shown as stored.
                            categoryText.text = if (food.category == "Menestras") context.getString(2132019296)
                            else if (food.category == "Legumbres") context.getString(2132019296)
                            else food.category
                        }
                        // Being a favorite takes precedence and clears all compound drawables.
                        // Otherwise a food whose isVerified is true gets one end drawable and
                        // every other food, including one whose isVerified is null, gets a
                        // different one.
                        if (food.isFavorite) {
                            nameText.setCompoundDrawables(null, null, null, null)
                        } else if (food.isVerified == true) {
                            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233600, 0)
                        } else {
                            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233601, 0)
                        }
                        // The drawable is found by name at run time from generateIconFoodName.
                        // getIdentifier returns 0 when no drawable has that name.
                        val imageId = context.resources.getIdentifier(
                            context.packageName + ":drawable/" + food.generateIconFoodName(),
                            null,
                            null
                        )
                        (binding.iconImage as ImageView).setImageResource(imageId)
                    } else if (mealItem is Recipe) {
                        println("isRecipe ")
                        println("category \$")
                        // Recipes never show a brand, whatever the recycled view showed before.
                        ViewUtils.setVisible(binding.brandText as TextView, false)
                        val nameText = binding.nameText as TextView
                        nameText.maxLines = 2
                        val recipe = mealItem
                        nameText.text = recipe.name
                        // Every recipe first gets the same end drawable, which is cleared again
                        // below for favorites.
                        nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233600, 0)
                        // A recipe's category line is always the same fixed string, whatever
                        // category the recipe has.
                        val recipeCategory = context.getString(2132017178)
                        (binding.categoryText as TextView).text = recipeCategory
                        if (recipe.isFavorite) {
                            nameText.setCompoundDrawables(null, null, null, null)
                        }
                        val imageId = context.resources.getIdentifier(
                            context.packageName + ":drawable/" + recipe.generateIconRecipeName(),
                            null,
                            null
                        )
                        (binding.iconImage as ImageView).setImageResource(imageId)
                    }
                }
            }
            // Food list rows. The holder's type is not checked, because every row here has the
            // default view type.
            1 -> {
                val foodHolder = holder as SimpleItemViewHolder
                val food = (items as ArrayList<*>)[position] as Food
                val adapter = foodHolder.adapter
                val context = adapter.context
                // A cooking state the user selected takes precedence, and the food's own
                // cookingState is used only when the selection is empty. Only "Raw" and "Boiled"
                // have labels; any other value gives an empty label.
                val cookingStateLabel: String = if (food.selectedCokkingState.length == 0) {
                    when (food.cookingState) {
                        "Raw" -> context.getString(2132020563)
                        "Boiled" -> context.getString(2132017462)
                        else -> ""
                    }
                } else {
                    when (food.selectedCokkingState) {
                        "Raw" -> context.getString(2132020563)
                        "Boiled" -> context.getString(2132017462)
                        else -> ""
                    }
                }
                val binding = foodHolder.binding
                (binding.nameText as TextView).text = food.name
                val cookingStateText = binding.cookingStateText as TextView
                // The cooking state line is shown only when there is a label. The label goes in
                // lowercase into a string that takes one argument.
                ViewUtils.setVisible(cookingStateText, cookingStateLabel.length > 0)
                if (cookingStateLabel.length > 0) {
                    cookingStateText.text = context.getString(2132021889, cookingStateLabel.lowercase())
                }
                // The portion text is built for the unit choice held in config. It is parsed as
                // HTML with flag 0, the legacy mode, and toString keeps only the plain text
                // without the markup.
                val portion = Html.fromHtml(
                    food.generateNumberForMainPortion((adapter.config as Lazy<*>).value as Boolean),
                    0
                ).toString()
                // portionDetail and mainPortion are both derived from the same portion string,
                // with several steps keyed on the "(" character. Whether a second line appears
                // depends only on whether the two end up different.
                var portionDetail: String = if (tl.p_2.L0(portion, "(", false)) tl.p_2.l1(portion) else portion
                if (portionDetail.length > 0 && tl.p_2.L0(portionDetail, "(", false)) {
                    // Drops the last character of the detail before passing it to the next helper.
                    val trimmedDetail = portionDetail.substring(0, portionDetail.length - 1)
                    portionDetail = tl.p_2.G1(trimmedDetail).toString()
                }
                // When the helper returns -1, the whole portion becomes the main text and no part
                // of it is cut off.
                val bracketIndex = tl.p_2.b1(6, portion, "(")
                var mainPortion = tl.p_2.I1(
                    if (bracketIndex != -1) tl.p_2.n1(portion, 0, bracketIndex, "").toString() else portion
                ).toString()
                if (tl.p_2.L0(mainPortion, "(", false)) {
                    mainPortion = tl.w_2.E0(tl.p_2.v1(mainPortion, "(", mainPortion), ")", false, "")
                }
                val portionDetailText = binding.portionDetailText as TextView
                portionDetailText.text = portionDetail
                // When the detail equals the main portion, the detail line is hidden, so the same
                // text is not shown twice.
                ViewUtils.setVisible(portionDetailText, portionDetail != mainPortion)
                val imageId = context.resources.getIdentifier(
                    context.packageName + ":drawable/" + food.generateIconFoodName(),
                    null,
                    null
                )
                (binding.portionText as TextView).text = mainPortion
                (binding.foodImage as ImageView).setImageResource(imageId)
                val isVerified = food.isVerified == true
                val nameText = binding.nameText as TextView
                // Only verified foods that are neither marked isGeneratedByAI nor isCreatedByUser
                // get the end badge. Every other food has all compound drawables cleared, which
                // also removes a badge left by a recycled row.
                if (isVerified && !food.isGeneratedByAI && !food.isCreatedByUser) {
                    nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232840, 0)
                } else {
                    nameText.setCompoundDrawables(null, null, null, null)
                }
                (binding.menuButton as ImageView).setOnClickListener(ClickDispatcher2(foodHolder, food, 6))
            }
            2 -> {
                val list = source as List<*>
                // The branch depends on the row's class, not on the holder's view type. Any row
                // that is not an ExerciseSearchHeader is cast to ExerciseSearchMenu, and that cast
                // throws ClassCastException for any other class.
                if (list[position] is ExerciseSearchHeader) {
                    val headerViewHolder = holder as HeaderViewHolder
                    val adapter = headerViewHolder.adapter
                    val databaseLanguage = adapter.user.databaseLanguage
                    val context = adapter.context
                    // The name of the user's database language is looked up through
                    // LanguageResIds. It goes in lowercase into the header string, which takes one
                    // argument.
                    val languageName = context.getString(
                        LanguageResIds.getLanguageStringResId(context, databaseLanguage)
                    )
                    val binding = headerViewHolder.binding
                    val headerText = binding.title
                    headerText.text = context.getString(2132020889, languageName.lowercase())
                    // Tapping the header title goes to a dispatcher bound to this adapter, not to
                    // a particular row.
                    binding.title.setOnClickListener(ClickDispatcher(adapter, 29))
                } else {
                    val exerciseViewHolder = holder as ExerciseViewHolder
                    val currentExercise = list[position] as ExerciseSearchMenu
                    println("exercise " + currentExercise.category)
                    val adapter = exerciseViewHolder.adapter
                    val user = adapter.user
                    // The user must have preferences here, because the !! throws
                    // NullPointerException when they are null.
                    val preferences = user.preferences!!
                    val imperialLength = preferences.metricPreferences.isImperialLength
                    val databaseLanguage = user.databaseLanguage
                    // Only the exact code "EN" counts as English. Together with the
                    // imperial-length preference, it picks which name the exercise shows.
                    val isEnglish = databaseLanguage == "EN"
                    val binding = exerciseViewHolder.binding
                    binding.label.text = currentExercise.fetchNameByLanguageAndMetric(imperialLength, isEnglish)
                    val context = adapter.context
                    val packageName = context.packageName
                    // The drawable name is built from the category through the helper with "-" and
                    // "_" as arguments and then looked up by name. An unknown name gives id 0.
                    val iconName = tl.w_2.E0(currentExercise.category, "-", true, "_")
                    Log.d("catgoryy", currentExercise.category)
                    val imageId = context.resources.getIdentifier(packageName + ":drawable/" + iconName, null, null)
                    // Glide loads the image into the icon asynchronously, and a new load replaces
                    // any request still pending on a reused view.
                    Glide.with(context).load(imageId).into(binding.icon)
                    // The row's listener is rebuilt on each bind so that it holds the exercise
                    // currently shown.
                    binding.container.setOnClickListener(ClickDispatcher2(adapter, currentExercise, 9))
                }
            }
            else -> {
                // Fast rows, which are all cast to Fast without checking the holder's view type.
                val fastHolder = holder as ItemViewHolderF
                val item = (source as List<*>)[position] as Fast
                println("fastAdapter $item")
                // A fast with no finishDateUTC is still running, so its end date and progress are
                // measured up to the current time.
                var finishDate: Date? = item.finishDateUTC
                if (finishDate == null) {
                    finishDate = Date()
                }
                val binding = fastHolder.binding
                val datesText = binding.datesText as TextView
                val startDate = AppUtils.toLocalDate(item.startDateUTC)
                val adapter = fastHolder.adapter
                val user = adapter.user
                val context = adapter.context
                val startLabel = AppUtils.formatDate(context, user.language, startDate)
                val endDate = AppUtils.toLocalDate(finishDate)
                // Both ends are converted to local dates and formatted in the user's language,
                // then joined with an arrow.
                datesText.text = startLabel + "  -> " + AppUtils.formatDate(context, user.language, endDate)
                // Every fast must have a duration, because the !! throws NullPointerException when
                // it is null.
                val duration = item.duration!!
                // The pair's parts are truncated to whole numbers. For example, a pair of 5 and 30
                // gives the label "5h 30m".
                val hoursAndMinutes = UnitConverter.toHoursAndMinutes(duration)
                val durationLabel = (hoursAndMinutes.first as Number).toInt().toString() + "h " +
                    (hoursAndMinutes.second as Number).toInt() + "m"
                (binding.durationText as TextView).text = durationLabel
                // Progress is the elapsed milliseconds divided by the planned milliseconds, both
                // counted from the start. A fast started 8 hours ago with a 16-hour plan gives
                // 0.5, and one that ran past its planned end gives more than 1. Equal start and
                // end dates divide by zero, which in double arithmetic gives Infinity, or NaN when
                // no time has passed either.
                val progress = (finishDate.time - item.startDateUTC.time).toDouble() /
                    (item.endDateUTC.time - item.startDateUTC.time)
                // A fast counts as completed only when its status is exactly "completed", in
                // lowercase.
                val completed = item.status == "completed"
                println("PROGRESS $progress")
                val content = ComposableParamsContent(adapter, completed, progress)
                // Wraps the content lambda as the composable shown in the row
                (binding.composeView as ComposeView).setContent(
                    composableLambdaInstance(835543496, true, content) as @Composable () -> Unit
                )
                (binding.container as ConstraintLayout).setOnTouchListener(SenkuTouchListener(adapter, item, 2))
            }
        }
    }

    /**
     * Creates the holder for the active mode from the viewType returned by getItemViewType. Every
     * holder gets this adapter, which onBindViewHolder later reads back through the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val source = this.source
        val context = this.context
        when (type) {
            0 -> {
                // source is cast to the bottom sheet fragment, which matches what the type 0
                // constructor stores. Both branches build the same meal item layout and holder, so
                // every view type, 2 included, gets this layout.
                val sheet = source as DatabaseBottomSheetFragment
                val mealItemHolder: MealItemHolder
                if (viewType == 1) {
                    val binding = MealItemBinding.inflate(LayoutInflater.from(context), parent)
                    mealItemHolder = MealItemHolder(this, binding, sheet)
                } else {
                    val binding = MealItemBinding.inflate(LayoutInflater.from(context), parent)
                    mealItemHolder = MealItemHolder(this, binding, sheet)
                }
                return mealItemHolder
            }
            1 -> {
                // The layout is inflated against parent without attaching it, so the root gets
                // layout params from the RecyclerView, which adds the view itself.
                val view = LayoutInflater.from(context).inflate(2131558503, parent, false)
                // missingId is moved to the next id just before each lookup. When a lookup returns
                // null, missingId names the view that failed. Every id in the chain must be
                // present, but only some of the views are passed to the binding.
                var missingId = 2131362543
                val primaryText = ViewBindings.findChildViewById<TextView>(view, 2131362543)
                if (primaryText != null) {
                    missingId = 2131362994
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362994) != null) {
                        missingId = 2131363216
                        val firstSpacer = ViewBindings.findChildViewById<View>(view, 2131363216)
                        if (firstSpacer != null) {
                            missingId = 2131363217
                            val secondSpacer = ViewBindings.findChildViewById<View>(view, 2131363217)
                            if (secondSpacer != null) {
                                missingId = 2131363366
                                val actionIcon = ViewBindings.findChildViewById<ImageView>(view, 2131363366)
                                if (actionIcon != null) {
                                    missingId = 2131363570
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363570) != null) {
                                        missingId = 2131363575
                                        val secondaryText = ViewBindings.findChildViewById<TextView>(view, 2131363575)
                                        if (secondaryText != null) {
                                            missingId = 2131363977
                                            if (ViewBindings.findChildViewById<ImageView>(view, 2131363977) != null) {
                                                missingId = 2131363981
                                                val itemImage = ViewBindings.findChildViewById<ImageView>(view, 2131363981)
                                                if (itemImage != null) {
                                                    missingId = 2131364194
                                                    if (ViewBindings.findChildViewById<ImageView>(view, 2131364194) != null) {
                                                        missingId = 2131364490
                                                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131364490) != null) {
                                                            missingId = 2131364749
                                                            val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131364749)
                                                            if (thirdText != null) {
                                                                missingId = 2131364924
                                                                val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131364924)
                                                                if (fourthText != null) {
                                                                    missingId = 2131365039
                                                                    if (ViewBindings.findChildViewById<CardView>(view, 2131365039) != null) {
                                                                        missingId = 2131365040
                                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131365040) != null) {
                                                                            missingId = 2131365041
                                                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131365041) != null) {
                                                                                missingId = 2131365042
                                                                                val thirdSpacer = ViewBindings.findChildViewById<View>(view, 2131365042)
                                                                                if (thirdSpacer != null) {
                                                                                    missingId = 2131365043
                                                                                    val fourthSpacer = ViewBindings.findChildViewById<View>(view, 2131365043)
                                                                                    if (fourthSpacer != null) {
                                                                                        missingId = 2131365044
                                                                                        val fifthSpacer = ViewBindings.findChildViewById<View>(view, 2131365044)
                                                                                        if (fifthSpacer != null) {
                                                                                            missingId = 2131365045
                                                                                            if (ViewBindings.findChildViewById<CardView>(view, 2131365045) != null) {
                                                                                                missingId = 2131365046
                                                                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131365046) != null) {
                                                                                                    missingId = 2131365047
                                                                                                    if (ViewBindings.findChildViewById<CardView>(view, 2131365047) != null) {
                                                                                                        missingId = 2131365048
                                                                                                        if (ViewBindings.findChildViewById<CardView>(view, 2131365048) != null) {
                                                                                                            missingId = 2131365049
                                                                                                            if (ViewBindings.findChildViewById<CardView>(view, 2131365049) != null) {
                                                                                                                missingId = 2131365050
                                                                                                                if (ViewBindings.findChildViewById<CardView>(view, 2131365050) != null) {
                                                                                                                    missingId = 2131365460
                                                                                                                    if (ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131365460) != null) {
                                                                                                                        // The inflated root must be a ConstraintLayout, or
                                                                                                                        // this cast throws.
                                                                                                                        val layout = view as ConstraintLayout
                                                                                                                        val binding = LinearLayoutTemplateSpacesSkeletonBinding(
                                                                                                                            layout,
                                                                                                                            primaryText,
                                                                                                                            firstSpacer,
                                                                                                                            secondSpacer,
                                                                                                                            actionIcon,
                                                                                                                            secondaryText,
                                                                                                                            itemImage,
                                                                                                                            thirdText,
                                                                                                                            fourthText,
                                                                                                                            thirdSpacer,
                                                                                                                            fourthSpacer,
                                                                                                                            fifthSpacer
                                                                                                                        )
                                                                                                                        // source is cast to FoodItemCallbacks, which matches
                                                                                                                        // what the type 1 constructor stores, and the holder
                                                                                                                        // gets those callbacks.
                                                                                                                        val callbacks = source as FoodItemCallbacks
                                                                                                                        return SimpleItemViewHolder(this, binding, callbacks)
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup in the chain fails. getResourceName turns the id into
                // its package:type/name form for the message.
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }
            2 -> {
                if (viewType == 0) {
                    // Header layout inflated with no parent, so the layout params written on its
                    // root in XML are not applied.
                    val view = LayoutInflater.from(context).inflate(2131558497, null, false)
                    // Four children are checked in order, but only the title is kept for the
                    // binding.
                    var missingId = 2131362221
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362221) != null) {
                        missingId = 2131362959
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362959) != null) {
                            missingId = 2131364128
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131364128) != null) {
                                missingId = 2131366600
                                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131366600)
                                if (titleText != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = MealHeaderBinding(layout, titleText)
                                    return HeaderViewHolder(this, binding)
                                }
                            }
                        }
                    }
                    val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    throw NullPointerException(message)
                }
                // Any viewType other than 0, including -1, gets the exercise row layout. It is
                // inflated without a parent in both branches.
                val exerciseHolder: RecyclerView.ViewHolder
                if (viewType != 1) {
                    val binding = IconLabelBinding.inflate(LayoutInflater.from(context))
                    exerciseHolder = ExerciseViewHolder(this, binding)
                } else {
                    val binding = IconLabelBinding.inflate(LayoutInflater.from(context))
                    exerciseHolder = ExerciseViewHolder(this, binding)
                }
                return exerciseHolder
            }
            else -> {
                // Fast row layout, inflated with no parent. Its five children are checked in
                // order, and the compose view and two labels are kept.
                val view = LayoutInflater.from(context).inflate(2131558646, null, false)
                var missingId = 2131362891
                val composeView = ViewBindings.findChildViewById<ComposeView>(view, 2131362891)
                if (composeView != null) {
                    missingId = 2131363925
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363925) != null) {
                        missingId = 2131364563
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131364563) != null) {
                            missingId = 2131366371
                            val firstLabel = ViewBindings.findChildViewById<TextView>(view, 2131366371)
                            if (firstLabel != null) {
                                missingId = 2131366641
                                val secondLabel = ViewBindings.findChildViewById<TextView>(view, 2131366641)
                                if (secondLabel != null) {
                                    val layout = view as ConstraintLayout
                                    // The root must be a ConstraintLayout. The binding gets the
                                    // compose view and the two labels that onBindViewHolder fills.
                                    val binding = ReportFailedCompletedLayoutBinding(layout, composeView, firstLabel, secondLabel, 8)
                                    return ItemViewHolderF(this, binding)
                                }
                            }
                        }
                    }
                }
                // Reached when any of the five lookups returns null, and the message names the
                // first view missing.
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }
        }
    }
}
