/*
 * Shows a mixed recipe list in a RecyclerView. One shared list holds a filter header, a sort
 * header, recipe rows, a related-recipes header and an empty-result row. getItemViewType maps each
 * item's class to a number from 0 to 4, and onCreateViewHolder inflates and checks the matching
 * layout and wraps it in a holder. onBindViewHolder casts the item at each position back to its
 * class and fills the views. Binding near the end of the recipe rows asks FilterState for the next
 * page, and showLoadingState clears the recipe rows while that page loads.
 */
package recipes.adapter

import app.progress.CheckInViewModel

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.c

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderFilter
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRecipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRelatedRecipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.NoRecipes

import app.recipes.coroutines.FilterState

import bindings.DiscountBannerBinding
import food.FoodItemBinding
import filtersection.FilterSectionBinding
import composable.ComposableLambda
import units.UnitConverter
import app.ui.actions2.ViewUtils
import app.ui.actions2.FoodSynonymReplacer
import app.ui.compose.ComposeContentLambda2
import adapter.ClickDispatcher2
import androidx.viewbinding.ViewBindings as ViewLookup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

/**
 * items is the caller's list itself, not a copy, so rows removed here also disappear from the list
 * the fragment holds. Any change the fragment makes to that list must be followed by a notify call
 * before the RecyclerView shows it. Holders and click listeners built below receive this adapter
 * as their owner.
 */
class RecipesAdapter(val context: Context, mMainAdapterList: ArrayList<Any>, val fragment: RecipesFragment, mRecipesViewModel: FilterState, val progressViewModel : CheckInViewModel, val user: User) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<Any> = mMainAdapterList
    val recipesViewModel: FilterState = mRecipesViewModel
    @JvmField val headerItems = ArrayList<LinearLayout>()
    @JvmField val footerItems = ArrayList<View>()
    var isLoading = false
    /**
     * Null until a filter header row (view type 0) has been bound. Each such bind replaces it with
     * a new FilterListAdapter over that header's filter strings, and that adapter is the one set
     * on the header's third RecyclerView.
     */
    var filterAdapter: FilterListAdapter? = null

    /**
     * Built on first use from the fragment's context, and requireContext throws while the fragment
     * is not attached, so the first read must happen while it is attached. Recipe rows use it to
     * rewrite recipe names for the recipe's country.
     */
    val recipeFormatter: Lazy<FoodSynonymReplacer> = lazy { fragment.requireContext().let { FoodSynonymReplacer(it) } }
    /**
     * Both unit settings are read once, on first access, and then kept by lazy, so a later change
     * in the view model is not seen by this adapter. Example: if useMetricUnits is false when the
     * first recipe row binds, every later recipe row shows unconverted calories until a new
     * adapter is made.
     */
    val calorieUnit: Lazy<String> = lazy { progressViewModel.calorieUnit.value }
    val useMetricUnits: Lazy<Boolean> = lazy { progressViewModel.useMetricUnits.value }

    /**
     * The number returned is the key onCreateViewHolder switches on, so both mappings must change
     * together: HeaderFilter 0, HeaderRecipe 1, Recipe 2, HeaderRelatedRecipe 3, NoRecipes 4. Any
     * other object placed in items throws as soon as its row is laid out.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderFilter -> 0

            is HeaderRecipe -> 1

            is Recipe -> 2

            is HeaderRelatedRecipe -> 3

            is NoRecipes -> 4
            else -> throw IllegalAccessError()
        }

    }

    /**
     * Each branch inflates one layout and looks up its children by resource ID. A missing child
     * throws a NullPointerException that names the resource. Some lookups keep no result and serve
     * only as that check. The kept views are passed to a binding whose positional fields (first,
     * second, and so on) onBindViewHolder reads back with casts. The argument order here therefore
     * fixes which view each field holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = context

        // Views are bound by hand; every required child view must be present in the inflated layout
        return when (viewType) {
            0 -> {
                // With a null root the layout_ attributes of the XML root are not applied.
                // RecyclerView gives the view its default layout params when it adds it.
                val view = LayoutInflater.from(context).inflate(2131558953, null, false)
                ViewLookup.findChildViewById(view, 2131362180) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362180))
                ViewLookup.findChildViewById(view, 2131362181) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362181))
                ViewLookup.findChildViewById(view, 2131363694) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363694))
                ViewLookup.findChildViewById(view, 2131363695) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363695))
                // view1 to view8 become the binding's first to eighth fields in this order.
                // onBindViewHolder relies on first being the ComposeView, second and third the two
                // RecyclerViews, and fourth to sixth the text views.
                val view1 = ViewLookup.findChildViewById(view, 2131363751) as ComposeView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363751))
                val view2 = ViewLookup.findChildViewById(view, 2131365250) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365250))
                val view3 = ViewLookup.findChildViewById(view, 2131365287) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365287))
                val view4 = ViewLookup.findChildViewById(view, 2131366116) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366116))
                val view5 = ViewLookup.findChildViewById(view, 2131366260) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366260))
                val view6 = ViewLookup.findChildViewById(view, 2131366291) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366291))
                val view7 = ViewLookup.findChildViewById(view, 2131366912) as View?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366912))
                val view8 = ViewLookup.findChildViewById(view, 2131366913) as View?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366913))
                // The root must be a ConstraintLayout or this cast throws ClassCastException.
                // Filter header rows are held by WeightViewHolder.
                val layout = view as ConstraintLayout
                val binding = DiscountBannerBinding(layout, view1, view2, view3, view4, view5, view6, view7, view8)
                WeightViewHolder(this, binding)
            }

            1 -> {
                // Layout for HeaderRecipe rows. It goes into the same DiscountBannerBinding class
                // as type 0 but with different views in each field, so the casts in
                // onBindViewHolder differ per holder.
                val view = LayoutInflater.from(context).inflate(2131558958, null, false)
                ViewLookup.findChildViewById(view, 2131362178) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362178))
                ViewLookup.findChildViewById(view, 2131363694) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363694))
                ViewLookup.findChildViewById(view, 2131363695) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363695))
                val layout = ViewLookup.findChildViewById(view, 2131364347) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364347))
                // view1 is a nested section that must contain all 16 CardViews checked below and
                // must be a LinearLayoutCompat. Wrapped in FilterSectionBinding, it becomes the
                // section the sort header shows while isRecipLoading is true.
                val view1 = ViewLookup.findChildViewById(view, 2131364589) as View?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364589))
                ViewLookup.findChildViewById(view1, 2131363593) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363593))
                ViewLookup.findChildViewById(view1, 2131363594) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363594))
                ViewLookup.findChildViewById(view1, 2131363595) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363595))
                ViewLookup.findChildViewById(view1, 2131363596) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363596))
                ViewLookup.findChildViewById(view1, 2131363598) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363598))
                ViewLookup.findChildViewById(view1, 2131363600) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363600))
                ViewLookup.findChildViewById(view1, 2131363601) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363601))
                ViewLookup.findChildViewById(view1, 2131363602) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363602))
                ViewLookup.findChildViewById(view1, 2131363603) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363603))
                ViewLookup.findChildViewById(view1, 2131363605) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363605))
                ViewLookup.findChildViewById(view1, 2131363606) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363606))
                ViewLookup.findChildViewById(view1, 2131363607) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363607))
                ViewLookup.findChildViewById(view1, 2131363609) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363609))
                ViewLookup.findChildViewById(view1, 2131363611) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363611))
                ViewLookup.findChildViewById(view1, 2131363612) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363612))
                ViewLookup.findChildViewById(view1, 2131363613) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(2131363613))
                val compat = view1 as LinearLayoutCompat
                val loadingSection = FilterSectionBinding(compat, 18)
                val layout1 = ViewLookup.findChildViewById(view, 2131365181) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365181))
                val view2 = ViewLookup.findChildViewById(view, 2131365182) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365182))
                val view3 = ViewLookup.findChildViewById(view, 2131365183) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365183))
                val view4 = ViewLookup.findChildViewById(view, 2131365185) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365185))
                val view5 = ViewLookup.findChildViewById(view, 2131366463) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366463))
                val view6 = ViewLookup.findChildViewById(view, 2131366914) as View?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366914))
                // Field order here: first the clickable ConstraintLayout, second the loading
                // section, third the clear-filter LinearLayout, fourth and fifth the two arrow
                // ImageViews, sixth the sort name TextView, seventh the meal title. A root that is
                // not a LinearLayoutCompat throws ClassCastException.
                val compat1 = view as LinearLayoutCompat
                val binding = DiscountBannerBinding(compat1, layout, loadingSection, layout1, view2, view3, view4, view5, view6)
                HeaderViewHolder2(this, binding)
            }

            2 -> {
                // FoodItemBinding receives the root and then seven views. first is a text view
                // hidden together with the like count, second the like icon, third the picture,
                // fourth the calories, fifth the like count, sixth the preparation time and
                // seventh the name.
                val view = LayoutInflater.from(context).inflate(2131559185, null, false)
                val view1 = ViewLookup.findChildViewById(view, 2131362184) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362184))
                ViewLookup.findChildViewById(view, 2131362186) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362186))
                ViewLookup.findChildViewById(view, 2131363228) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363228))
                val view2 = ViewLookup.findChildViewById(view, 2131363894) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363894))
                val view3 = ViewLookup.findChildViewById(view, 2131364297) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364297))
                val view4 = ViewLookup.findChildViewById(view, 2131366165) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366165))
                val view5 = ViewLookup.findChildViewById(view, 2131366421) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366421))
                val view6 = ViewLookup.findChildViewById(view, 2131366472) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366472))
                val view7 = ViewLookup.findChildViewById(view, 2131366805) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366805))
                val layout = view as ConstraintLayout
                val binding = FoodItemBinding(layout, view1, view2, view3, view4, view5, view6, view7)
                CalendarDayViewHolder(this, binding)
            }

            3 -> {
                // HeaderRelatedRecipe rows use a fixed layout. Only one child is checked and the
                // PlaceholderViewHolder bind branch is empty, so what the row shows comes from the
                // layout alone.
                val view = LayoutInflater.from(context).inflate(2131558959, null, false)
                ViewLookup.findChildViewById(view, 2131362197) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362197))
                val layout = view as ConstraintLayout
                PlaceholderViewHolder(layout)
            }

            4 -> {
                // NoRecipes rows also have fixed content. LoadingViewHolder receives only the
                // root, and its bind branch does nothing.
                val view = LayoutInflater.from(context).inflate(2131559109, null, false)
                ViewLookup.findChildViewById(view, 2131362185) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362185))
                ViewLookup.findChildViewById(view, 2131362195) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362195))
                ViewLookup.findChildViewById(view, 2131362759) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362759))
                val layout = view as ConstraintLayout

                LoadingViewHolder(layout)
            }

            else -> throw IllegalAccessError()
        }

    }

    /**
     * Flags only the first HeaderRecipe in items as loading, then removes every Recipe row and
     * leaves the other row types in place. Example: [HeaderFilter, HeaderRecipe, Recipe, Recipe,
     * NoRecipes] becomes [HeaderFilter, HeaderRecipe, NoRecipes] with the header flagged. With no
     * HeaderRecipe in the list, the flag step does nothing and the recipes are still removed.
     */
    fun startRecipeLoading() {
        val dataSet = items

        dataSet.filterIsInstance<HeaderRecipe>().firstOrNull()?.isRecipLoading = true

        dataSet.removeIf { it is Recipe }
        // Recipe rows may sit at any positions, so the whole list is rebound. This also rebinds
        // the header so that it shows the loading flag.
        notifyDataSetChanged()
    }

    /**
     * Puts the list into its loading state while a new page of recipes is requested: the adapter
     * counts as loading (the fragment clears the flag once the page arrives) and the recipe rows
     * are taken out below the header, which shows its loading section.
     */
    fun showLoadingState() {
        isLoading = true
        startRecipeLoading()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Runs for every row. Before the row-specific work, it builds a list of all Recipe items in
     * order to count them and may start a page request. The holder's class, chosen in
     * onCreateViewHolder from the item type, decides which branch casts items[position].
     * PlaceholderViewHolder and LoadingViewHolder rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val recipeItems =  items.filterIsInstance<Recipe>().toMutableList()
        val size = recipeItems.size

        Log.d("recipeLimit",size.toString())
        Log.d("position",position.toString())


        // Close to the end of the loaded recipes: request the next page
        if (position > size - 10 && size > 10) {
            // position counts every row, headers included, while size counts only recipes.
            // Example: with size 30, positions 21 and above trigger a request. With size 10 or
            // less nothing triggers, so short result lists never ask for more. While
            // paginationBlocked is true no request starts.
            if (!recipesViewModel.paginationBlocked) {
                println("Esta ceca del limit $size")

                // loadMoreRecipes runs on the IO dispatcher in a new scope created here, so the
                // bind returns at once. Each bind that meets the condition launches its own call,
                // and only paginationBlocked holds back repeats.
                CoroutineScope(Dispatchers.IO).launch {
                    recipesViewModel.loadMoreRecipes()
                }
            }
        }

        when (holder) {
            is WeightViewHolder -> {
                // Filter header. The cast relies on getItemViewType sending only HeaderFilter
                // items to WeightViewHolder.
                val mainDataSet=this.items

                val headerFilter = mainDataSet[position] as HeaderFilter
                val binding = holder.binding
                val adapterContext = holder.owner.context

                // Two FilterListAdapters are made on every bind. The one over available foods and
                // their count goes into second. The one over filter strings goes into third and is
                // also stored as filterAdapter. Their constructors take the context first or last
                // respectively.
                val alimentosDisponibles = headerFilter.mAvailableFoods
                val cantidadAlimentos = headerFilter.mItemCountAvailableFoods


                // Inicializar el adaptador
                val adapter = FilterListAdapter(alimentosDisponibles, cantidadAlimentos, adapterContext)
                (binding.second as RecyclerView).adapter = adapter

                // Horizontal and not reversed. setHasFixedSize tells the RecyclerView that changes
                // in its adapter's contents do not change its own size.
                val layoutManager = LinearLayoutManager(null, RecyclerView.HORIZONTAL, false)
                (binding.second as RecyclerView).apply {
                    setLayoutManager(layoutManager)
                    setHasFixedSize(true)
                }
                (binding.fourth as AppCompatTextView).setOnClickListener(FilterClickListener(holder.owner, 0))


                val adapter2 = FilterListAdapter(
                    adapterContext,
                    headerFilter.mFilterStrings,
                    headerFilter.mItemCountFilters
                )

                // owner is the adapter handed to the holder in onCreateViewHolder, so this
                // replaces filterAdapter on the adapter itself, and the next lines read it back
                // from there.
                holder.owner.filterAdapter = adapter2
                Log.d("RecipeFilterAdapter", headerFilter.mFilterStrings.toString())

                (binding.third as RecyclerView).apply {
                    setAdapter(holder.owner.filterAdapter)
                    setLayoutManager(LinearLayoutManager(null, RecyclerView.HORIZONTAL, false))

                }

                // The fourth and sixth text views get FilterClickListeners on the same adapter
                // that differ only in the index, 0 or 1. The fifth gets a ClickDispatcher2 that
                // carries this HeaderFilter. The ComposeView in first receives new content on each
                // bind.
                Log.d("headerFilter.mFilterDataForYou",headerFilter.mFilterDataForYou.toString())
                Log.d("headerFilter.mRecomendedFilter",headerFilter.mRecommendedFilter.toString())
                Log.d("equals",headerFilter.mFilterDataForYou?.equals(headerFilter.mRecommendedFilter).toString())
                // The fifth text view is INVISIBLE, which keeps its space, only when
                // mFilterDataForYou is non-null and equals mRecommendedFilter. When
                // mFilterDataForYou is null, the ?. call yields null, the comparison with true
                // fails and the view is VISIBLE.
                if (headerFilter.mFilterDataForYou?.equals(headerFilter.mRecommendedFilter) == true){
                    (binding.fifth as AppCompatTextView).visibility = View.INVISIBLE

                }

                else
                    (binding.fifth as AppCompatTextView).visibility = View.VISIBLE

                (binding.fifth as AppCompatTextView).setOnClickListener(ClickDispatcher2(holder.owner, headerFilter,22) )
                (binding.sixth as AppCompatTextView).setOnClickListener(FilterClickListener(holder.owner, 1))


                (binding.first as ComposeView).setContent(
                    ComposableLambda(-1859671667, ComposeContentLambda2(holder.owner,15), true)
                )



            }

            is HeaderViewHolder2 -> {
                // Sort header. The cast relies on HeaderRecipe items being the only ones held by
                // HeaderViewHolder2, and the isRecipLoading flag is the one startRecipeLoading
                // sets.
                val mSelectedDay = items[position] as HeaderRecipe
                val binding = holder.binding
                (binding.seventh as AppCompatTextView).text = mSelectedDay.mealTitle
                val clickListener = ClickDispatcher2(holder, mSelectedDay,23)

                (binding.first as ConstraintLayout).apply {
                    setOnClickListener(clickListener)

                    // With isRecipLoading true, the loading section is visible and the row is
                    // disabled, so the click listener set just above does not fire. With false,
                    // the section is gone and clicks go through.
                    ViewUtils.setVisibleOrGone((binding.second as FilterSectionBinding).root as LinearLayoutCompat, mSelectedDay.isRecipLoading)

                    isEnabled = !mSelectedDay.isRecipLoading
                }

                val chip = mSelectedDay.recipeSortFilter
                val filtersClear = binding.third as LinearLayout
                val dropUp = binding.fifth as ImageView
                val dropDown = binding.fourth as ImageView
                val foodName = binding.sixth as TextView
                val context =
                    holder.adapter.context


                // recipeSortFilter decides the header's look. With a filter, the row is selected,
                // the filter's display name is shown and the clear control appears. Without one, a
                // fixed string resource replaces the name, and both arrows and the clear control
                // are hidden.
                if (chip != null) {
                    (binding.first as ConstraintLayout).isSelected = true
                    foodName.text = mSelectedDay.recipeSortFilter!!.getDisplayName(context)
                    // Exactly one arrow view is shown: fourth when the sort key contains a hyphen
                    // anywhere, fifth otherwise. Example: a key "-a" shows fourth, and a key "a"
                    // shows fifth.
                    ViewUtils.setVisibleOrGone(
                        dropDown,
                        mSelectedDay.recipeSortFilter!!.sortKey.contains("-", false)
                    )
                    ViewUtils.setVisibleOrGone(
                        dropUp,
                        !mSelectedDay.recipeSortFilter!!.sortKey.contains("-", false)
                    )
                    ViewUtils.setVisibleOrGone(filtersClear, true)
                } else {
                    (binding.first as ConstraintLayout).isSelected = false
                    foodName.text = context.getString(2132021129)
                    ViewUtils.setVisibleOrGone(dropDown, false)
                    ViewUtils.setVisibleOrGone(dropUp, false)
                    ViewUtils.setVisibleOrGone(filtersClear, false)
                }

            }

            is CalendarDayViewHolder -> {
                val viewHolder = holder
                val currentDay = items[position] as Recipe
                val binding = viewHolder.binding
                val adapterContext = viewHolder.owner.context

                // The picture at pictureUrl is loaded with fitCenter into third, the
                // AppCompatImageView, using the adapter's context reached through owner.
                Glide.with(adapterContext)
                    .load(currentDay.pictureUrl)
                    .fitCenter()
                    .c()
                    .into(binding.third as AppCompatImageView)


                println(currentDay.name)


               // The shown name goes through recipeFormatter with the recipe's country, so the
               // text on screen can differ from the currentDay.name printed just above.
               val recipeNames = (viewHolder.owner.recipeFormatter.value.replaceForCountry(
                    currentDay.name,
                    currentDay.country,
                    true
                ))

                (binding.seventh as TextView).setText(recipeNames)

                // Calories come from the nutrition label computed for the recipe's servings, and
                // that computation runs in both branches. The metric branch passes the value
                // through UnitConverter.convertUnit before rounding. roundToInt rounds halves up
                // (249.5 gives 250) and throws for NaN. The text is that number, a space, and
                // calorieUnit.
                val calories = if (viewHolder.owner.useMetricUnits.value)
                    UnitConverter.convertUnit(currentDay.fetchNutritionLabelCalculated(currentDay.updatingFoodValuesByRecipeServingAndNumberOfServings()).calories).roundToInt()
                else
                    currentDay.fetchNutritionLabelCalculated(currentDay.updatingFoodValuesByRecipeServingAndNumberOfServings()).calories.roundToInt()
                (binding.fourth as AppCompatTextView).text = "$calories ${viewHolder.owner.calorieUnit.value}"

                val like = binding.fifth as AppCompatTextView

                var n = "${currentDay.preparationTime} min"

                (binding.sixth as AppCompatTextView).text=n

                val likeIcon = binding.second as ImageView

                // likeMaragin is the same view as the calories text (binding.fourth), and its
                // start margin is the one the like-count rule below changes.
                val likeMaragin = binding.fourth as AppCompatTextView

                // l keeps the raw likes value. The when below counts null as 0, and the count text
                // is set only when l is non-null.
                var l=currentDay.likes

                println("recipes likes ${currentDay.likes} NAME  ${currentDay.name}")


                // Fewer than 10 likes, with null counted as 0, hides the count, the like icon and
                // binding.first, and sets the calories view's marginStart to 0. The cast needs
                // that view's parent to be a LinearLayout. Ten or more shows all three and puts
                // back the margin the view had before it was first set to 0.
                when (l?.toInt() ?: 0) {
                    in Int.MIN_VALUE..9 ->  {
                        ViewUtils.setVisibleOrGone(like, false)
                        ViewUtils.setVisibleOrGone(likeIcon, false)


                            ViewUtils.setVisibleOrGone(binding.first as AppCompatTextView, false)
                            val nuevoMarginStart = 0
                            likeMaragin.apply {
                                val params = layoutParams as LinearLayout.LayoutParams
                                // The tag stores the margin only the first time, so later binds
                                // that hide the count again do not overwrite the saved value with
                                // 0. Example: a start margin of 8 is saved as tag 8 and set to 0.
                                // When the recycled row later binds a recipe with 15 likes, 8 is
                                // put back.
                                if (tag == null) tag = params.marginStart
                                params.marginStart = nuevoMarginStart
                                layoutParams = params
                            }


                    }

                    in 10..Int.MAX_VALUE -> {
                        ViewUtils.setVisibleOrGone(like, true)
                        ViewUtils.setVisibleOrGone(likeIcon, true)
                        ViewUtils.setVisibleOrGone(binding.first as AppCompatTextView, true)
                        (likeMaragin.tag as? Int)?.let { originalMarginStart ->
                            likeMaragin.apply {
                                // If the view was never hidden, its tag is null, the as? cast
                                // yields null and the margin stays as laid out.
                                val restoredParams = layoutParams as LinearLayout.LayoutParams
                                restoredParams.marginStart = originalMarginStart
                                layoutParams = restoredParams
                            }
                        }

                    }
                }

                // With null likes the count view keeps the text it had from an earlier recipe, but
                // the rule above has already hidden it.
                if (l != null) {
                    like.text = l.toInt().toString()


                }


                // Row clicks go to a ClickDispatcher2 built with this recipe and the number 24;
                // the two headers use 22 and 23 with their own items. A new listener is set on
                // each bind, so a recycled row never keeps an earlier recipe's listener.
                val clickListener = ClickDispatcher2(holder.owner, currentDay,24)
                (binding.root as ConstraintLayout).setOnClickListener(clickListener)
            }
            is PlaceholderViewHolder -> {

            }
            is LoadingViewHolder -> {

            }
        }
    }
}
