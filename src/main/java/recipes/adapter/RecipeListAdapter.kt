/*
 * Binds one of three kinds of list rows, picked once by the constructor used: recipe cards from
 * items for viewType 0 and 1, or a week calendar of day cells from records for viewType 2.
 * getItemCount, onCreateViewHolder and onBindViewHolder all branch on the viewType field, so every
 * row of one adapter uses the same layout. sortRecipes replaces items with a sorted copy, and
 * updateDays and updateList replace records; each then calls notifyDataSetChanged so the list
 * rebinds. Each holder gets the adapter as its owner, and binding reads the adapter's fields back
 * through it: the lazy unit label and unit flag, the name formatter, the current dailyRecord and
 * viewModelPlan's selectedDates and planData. The companion helpers earliestDate and latestDate
 * turn selectedDates into the bounds used to draw the selected range.
 */
package recipes.adapter

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.e0_2
import androidx.recyclerview.widget.RecyclerView
import reports.CrashReportManager as ItemRecipeBinding
import catalog.EnumCatalog
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import resources.ContextResources
import dayactions.DayClickAction
import app.binding.WeekCalendarDayBinding as TallariaItemBinding
import detailbinding.CacheEntry
import units.UnitConverter as EnergyConverter
import enums.MealProgressStatus
import app.locale.RecipeSortFilter
import app.pushnotification.sheet.HomeViewModel
import imageoptions.LoadOption
import imageoptions.f
import com.bumptech.glide.L
import com.bumptech.glide.c
import app.recipe.detail.ImageLoadListener
import interactors.RecipeInteractor
import labels.LabelFormat
import utils.LazyUtils
import listeners.AdapterClickListener
import logtags.LogTags
import kotlin.math.roundToInt
import mealplan.PlanAdapterInitializer
import app.diary.PlanCalendarViewModel
import app.diary.PlanWeekFragment
import plan.ui.models.DailyRecordPlanItem2
import planholders.DailyRecordPlanItemHolder
import sorting.ListSorter
import textutils.StringExtras
import app.ui.actions2.ClickUtils
import app.ui.actions2.FoodSynonymReplacer
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import androidx.viewbinding.ViewBindings
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Has only secondary constructors, one per viewType. Each leaves the fields its type does not use
 * as null, and the bind code reaches those fields with !!, so a field is only read in the branch
 * whose constructor filled it.
 */
class RecipeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at 0, 1 or 2 by the constructor. onCreateViewHolder ignores its own type argument and
     * uses this field instead.
     */
    val viewType: Int

    // --- LISTA 1: Recipes (Para ViewTypes 0 y 1) ---
    var items: ArrayList<Recipe>

    /**
     * Set only by the viewType 0 constructor, and there it may still be null.
     */
    val fragment: RecipesFragment?

    val interactor: RecipeInteractor?

    // --- LISTA 2: DailyRecordPlanItem2 (Para ViewType 2) ---
    var records: ArrayList<DailyRecordPlanItem2> = ArrayList()

    /**
     * Used to inflate layouts, to start Glide loads and to look up colors and drawables during
     * binding.
     */
    val context: Context
    /**
     * Non-null is guaranteed only by the viewType 0 constructor, which reads databaseLanguage from
     * it. The viewType 1 constructor may pass null, and viewType 2 always stores null.
     */
    val user: User? // Acepta nulo para viewType = 2
    var dailyRecord: DailyRecord? = null
    /**
     * Non-null only for viewType 2. Day binding and both companion helpers dereference it with !!,
     * so calling them on a recipe adapter throws.
     */
    val viewModelPlan: PlanCalendarViewModel?

    val unitLabel: Lazy<String>
    /**
     * Null for viewType 2. The recipe bind branches read it with !!.
     */
    val useMetricUnits: Lazy<Boolean>?

    var fragmentPlan: PlanWeekFragment? = null
    var customFrag: PlanWeekFragment? = null

    // Formateador solo si viewType == 0
    val nameFormatter: FoodSynonymReplacer?

    // Formateador diferido solo si viewType == 1
    val lazyNameFormatter: Lazy<FoodSynonymReplacer>?

    // Layout start margin of the calories text, read on the first viewType 1 bind
    private var caloriesMarginStart: Int? = null

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTOR: Recipes (ViewType 0)
    // ---------------------------------------------------------------------------------------------
    constructor(
        context: Context,
        user: User,
        items: ArrayList<Recipe>,
        list: ArrayList<*>?,
        fragment: RecipesFragment?,
        country: String
    ) {
        // Recipe adapter without an interactor. The unit label and the unit flag are lazy, so each
        // initializer runs on the first bind that reads .value and not here.
        this.viewType      = 0
        this.fragment      = fragment
        this.interactor    = null
        this.context       = context
        this.user          = user
        this.items         = items
        this.viewModelPlan = null
        // The same FragmentAdapterInitializer type is used with index 0 for the label and index 1
        // for the flag.
        this.unitLabel      = LazyUtils.createLazy(FragmentAdapterInitializer(this, 0))
        this.useMetricUnits = LazyUtils.createLazy(FragmentAdapterInitializer(this, 1))
        // Built right away because user is non-null in this constructor. The format calls in bind
        // pass this formatter's own country back in.
        this.nameFormatter = FoodSynonymReplacer(context, country, user.databaseLanguage)
        this.lazyNameFormatter = null
    }

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTOR: Recipes con interactor (ViewType 1)
    // ---------------------------------------------------------------------------------------------
    constructor(
        context: Context,
        user: User?,
        mRecipes: ArrayList<Recipe>,
        mInteractor: RecipeInteractor,
        country: String
    ) {
        // Recipe adapter backed by an interactor. user may be null here, so nothing in this
        // constructor reads from it.
        this.viewType      = 1
        this.context       = context
        this.user          = user
        this.items         = mRecipes
        this.interactor    = mInteractor
        this.fragment      = null
        this.viewModelPlan = null
        this.unitLabel         = LazyUtils.createLazy(InteractorAdapterInitializer(this, 0))
        this.useMetricUnits    = LazyUtils.createLazy(InteractorAdapterInitializer(this, 1))
        // The formatter is lazy here, unlike in viewType 0, and is first created when a row's name
        // is bound.
        this.lazyNameFormatter = LazyUtils.createLazy(InteractorAdapterInitializer(this, 2))
        this.nameFormatter     = null
    }

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTOR: DailyRecordPlanItem2 (ViewType 2)
    // ---------------------------------------------------------------------------------------------
    constructor(
        weekCalendar: ArrayList<DailyRecordPlanItem2>,
        meaPlanBuilderViewModel: PlanCalendarViewModel,
        dailyRecord: DailyRecord?,
        menuViewModel: HomeViewModel,
        context: Context,
        planFragment: PlanWeekFragment?,
        frag2: PlanWeekFragment?
    ) {
        // Calendar adapter. records holds the days, and dailyRecord marks the day drawn as
        // selected.
        this.viewType      = 2
        this.fragment      = null
        this.interactor    = null
        this.fragmentPlan  = planFragment
        this.customFrag    = frag2
        // Kept as an empty list only because the property is non-null. getItemCount and binding
        // for this type read records.
        this.items         = ArrayList()          // vacía, no se usa
        this.records       = weekCalendar
        this.viewModelPlan = meaPlanBuilderViewModel
        this.dailyRecord   = dailyRecord
        this.context       = context
        this.user          = null
        this.nameFormatter = null
        this.lazyNameFormatter = null
        this.useMetricUnits = null
        // Only unitLabel is set. useMetricUnits and both formatters stay null for this type.
        this.unitLabel     = LazyUtils.createLazy(PlanAdapterInitializer(this, 10))
    }

    /** Ordena (y en algunos casos filtra por fecha de registro) las recetas según el criterio */
    fun sortRecipes(op: RecipeSortFilter?) {

        // viewType 0 maps the option through RecipeSortCases and sorts with EnumCatalog
        // comparators. Any other viewType maps through LikedRecipeSortCases and sorts with
        // RecipeComparator.
        when (viewType) {
            0 -> {
                // A null option becomes -1, and so does any ordinal whose case matches no branch;
                // both reach else. For example, sortRecipes(null) sorts with EnumCatalog(22).
                when (if (op == null) -1 else RecipeSortCases.caseByOrdinal[op.ordinal]) {
                    // Every branch wraps the result in a new ArrayList. After any sort, items is
                    // no longer the list object passed to the constructor.
                    1 -> items = ArrayList(ListSorter.sorted(EnumCatalog(23), items))
                    2 -> items = ArrayList(ListSorter.sorted(EnumCatalog(14), items))
                    3 -> items = ArrayList(ListSorter.sorted(EnumCatalog(24), items))
                    4 -> items = ArrayList(ListSorter.sorted(EnumCatalog(15), items))
                    5 -> items = ArrayList(ListSorter.sorted(EnumCatalog(25), items))
                    6 -> items = ArrayList(ListSorter.sorted(EnumCatalog(16), items))
                    7 -> items = ArrayList(ListSorter.sorted(EnumCatalog(26), items))
                    8 -> items = ArrayList(ListSorter.sorted(EnumCatalog(17), items))
                    9 -> items = ArrayList(ListSorter.sorted(EnumCatalog(27), items))
                    10 -> items = ArrayList(ListSorter.sorted(EnumCatalog(18), items))
                    11 -> items = ArrayList(ListSorter.sorted(EnumCatalog(28), items))
                    12 -> items = ArrayList(ListSorter.sorted(EnumCatalog(19), items))
                    13 -> {
                        // Cases 13 and 14 keep only recipes whose registrationDate is at or after
                        // the date returned by e0_2.s(-7), then sort. The dropped recipes leave
                        // items for good, so a later sort with another option starts from the
                        // reduced list.
                        val minDate = e0_2.s(-7)
                        val recent = items.filter { it.registrationDate.time >= minDate.time }
                        items = ArrayList(ListSorter.sorted(EnumCatalog(29), recent))
                    }
                    14 -> {
                        val minDate = e0_2.s(-7)
                        val recent = items.filter { it.registrationDate.time >= minDate.time }
                        items = ArrayList(ListSorter.sorted(EnumCatalog(20), recent))
                    }
                    // In the viewType 0 branch, this is the only case that sorts with a
                    // RecipeComparator instead of an EnumCatalog.
                    15 -> items = ArrayList(ListSorter.sorted(RecipeComparator(0), items))
                    16 -> items = ArrayList(ListSorter.sorted(EnumCatalog(21), items))
                    else -> items = ArrayList(ListSorter.sorted(EnumCatalog(22), items))
                }
                // The whole order may have changed, so every row is rebound instead of being
                // notified as moved.
                notifyDataSetChanged()
            }

            else -> {
                // This branch covers both viewType 1 and viewType 2. For viewType 2 it reorders
                // the unused items list, which getItemCount ignores.
                when (if (op == null) -1 else LikedRecipeSortCases.caseByOrdinal[op.ordinal]) {
                    1 -> items = ArrayList(ListSorter.sorted(RecipeComparator(10), items))
                    2 -> items = ArrayList(ListSorter.sorted(RecipeComparator(1), items))
                    3 -> items = ArrayList(ListSorter.sorted(RecipeComparator(11), items))
                    4 -> items = ArrayList(ListSorter.sorted(RecipeComparator(2), items))
                    5 -> items = ArrayList(ListSorter.sorted(RecipeComparator(12), items))
                    6 -> items = ArrayList(ListSorter.sorted(RecipeComparator(3), items))
                    7 -> items = ArrayList(ListSorter.sorted(RecipeComparator(13), items))
                    8 -> items = ArrayList(ListSorter.sorted(RecipeComparator(4), items))
                    9 -> items = ArrayList(ListSorter.sorted(RecipeComparator(14), items))
                    10 -> items = ArrayList(ListSorter.sorted(RecipeComparator(5), items))
                    11 -> items = ArrayList(ListSorter.sorted(RecipeComparator(15), items))
                    12 -> items = ArrayList(ListSorter.sorted(RecipeComparator(6), items))
                    // Same seven-day cut as cases 13 and 14 above, but with RecipeComparator(16)
                    // and RecipeComparator(7).
                    13 -> {
                        val minDate = e0_2.s(-7)
                        val recent = items.filter { it.registrationDate.time >= minDate.time }
                        items = ArrayList(ListSorter.sorted(RecipeComparator(16), recent))
                    }
                    14 -> {
                        val minDate = e0_2.s(-7)
                        val recent = items.filter { it.registrationDate.time >= minDate.time }
                        items = ArrayList(ListSorter.sorted(RecipeComparator(7), recent))
                    }
                    15 -> items = ArrayList(ListSorter.sorted(RecipeComparator(17), items))
                    16 -> items = ArrayList(ListSorter.sorted(RecipeComparator(8), items))
                    else -> items = ArrayList(ListSorter.sorted(RecipeComparator(9), items))
                }
                // Rebinds every recipe row after the reorder.
                notifyDataSetChanged()
            }
        }
    }

    /** Permite sobreescribir la lista de DailyRecordPlanItem2 en caliente */
    fun updateDays(
        array: List<DailyRecordPlanItem2>,
        newDailyRecord: DailyRecord?
    ) {
        // Copies the days into a new list, so later structural changes to the caller's list do not
        // reach the adapter.
        records = ArrayList(array)
        // When newDailyRecord is null, the current value of viewModelPlan's dailyRecordSource flow
        // is used instead. This throws if the adapter has no viewModelPlan or the flow holds null.
        dailyRecord = newDailyRecord
            ?: viewModelPlan!!.dailyRecordSource.flow.value!!

        // Every day cell depends on dailyRecord for its selected look, so all cells are rebound.
        notifyDataSetChanged()
    }

    /**
     * The week's days anew (the plan was loaded again); the shown record stays, and the whole
     * calendar is rebound.
     */
    fun updateList(days: List<DailyRecordPlanItem2>) {
        // Unlike updateDays, this leaves dailyRecord as it is, so the same record stays
        // highlighted if its day is still in the list.
        records = ArrayList(days)
        notifyDataSetChanged()
    }

    /**
     * The calendar shows at most seven cells. With 9 records the count is 7, and with 5 it is 5.
     * Records past the seventh are never bound.
     */
    override fun getItemCount(): Int {
        return when (this.viewType) {
            0    -> items.size
            // Both recipe types count every entry in items, including after a date filter in
            // sortRecipes.
            1    -> items.size
            else -> minOf(records.size, 7)
        }
    }

    /**
     * Holders are recycled, so each branch must set every view property it changes in any case.
     * Otherwise a reused row would keep the previous item's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passed to the image request's f call for both recipe layouts.
        val loadOption = LoadOption.STANDARD

        when (this.viewType) {
            // The cast holds because onCreateViewHolder returns a WeekViewHolder for viewType 0.
            0 -> {
                // WeekViewHolder: mostrará nombre, calorías, tiempo de preparación e imagen

                val h = (holder as WeekViewHolder)
                // position is below items.size because getItemCount returns that size for this
                // type.
                val item = items[position]
                // owner is the adapter given to WeekViewHolder in onCreateViewHolder, so outerF is
                // this adapter.
                val outerF = h.owner

                // When the flag is true, calories go through EnergyConverter.convertCalories and
                // are rounded to the nearest whole number. Otherwise the raw value is cut toward
                // zero, so 249.7 shows as 249.
                val calories = if (outerF.useMetricUnits!!.value) {
                    EnergyConverter.convertCalories(item.nutritionLabelCalculated.calories).roundToInt()
                } else {
                    item.nutritionLabelCalculated.calories.toInt()
                }

                // Nombre de la receta
                val formatter = outerF.nameFormatter!!
                // This type formats with the formatter's own country, while viewType 1 passes each
                // item's country.
                h.binding.name.text = formatter.format(
                    item.name, formatter.country,
                    true
                )
                // Calorías
                h.binding.calories.text = calories.toString() + " " + outerF.unitLabel.value

                // Tiempo de preparación
                h.binding.preparationTime.text = "${item.preparationTime} min"
                // Logs each picture URL under the tag PICTURE_URL on every bind.
                Log.d("PICTURE_URL", item.pictureUrl.toString())
                // Carga de imagen con Glide
                Glide.with(outerF.context)
                    .load(item.pictureUrl)
                    .L(ImageLoadListener(h, 2))
                    .f(loadOption)
                    .c()
                    .into(h.binding.picture)

                // Click en la tarjeta
                h.binding.cardLayout.setOnClickListener(AdapterClickListener(outerF, item, 21))
            }

            // The cast holds because onCreateViewHolder returns a MealViewHolder for viewType 1.
            1 -> {
                // MealViewHolder: mostrará nombre, imagen, calorías, likes y tiempo de preparación

                val h = (holder as MealViewHolder)
                // Indexed into the same items list, which getItemCount sizes for this type.
                val item = items[position]
                // As in viewType 0, owner is this adapter.
                val outerF = h.owner

                // The first read of value creates the formatter through
                // InteractorAdapterInitializer index 2.
                h.binding.name.text =
                    outerF.lazyNameFormatter!!.value.format(
                        item.name,
                        item.country,
                        true
                    )

                // Same request chain as viewType 0, but the listener is built with 3 instead of 2.
                Glide.with(outerF.context)
                    .load(item.pictureUrl)
                    .L(ImageLoadListener(h, 3))
                    .f(loadOption)
                    .c()
                    .into(h.binding.picture)

                // Same unit rule as viewType 0: the converted value is rounded, and the raw value
                // is cut toward zero. The lazy unit label is appended after a space.
                h.binding.calories.text = (
                        if (outerF.useMetricUnits!!.value) {
                            EnergyConverter.convertCalories(item.nutritionLabelCalculated.calories).roundToInt()
                        } else {
                            item.nutritionLabelCalculated.calories.toInt()
                        }
                        ).toString() + " " + outerF.unitLabel.value

                // The count is written even when it will be hidden just below.
                h.binding.likes.text = item.likes.toString()

                h.binding.preparationTime.text = item.preparationTime.toString() +  " min"

                // A null likes value counts as 0, which falls in the hidden branch.
                val likesCount = (item.likes ?: 0)
                val ivLikeClick   = h.binding.likesLabel
                val ivLike   = h.binding.likeIcon
                // The live layout params object is changed and then assigned back, so the view is
                // laid out again with the new margin.
                val params = h.binding.calories.layoutParams as ConstraintLayout.LayoutParams
                // Recorded once, from the first MealViewHolder bound, before any branch below
                // writes the margin. It keeps the layout's original start margin so it can be put
                // back later.
                if (caloriesMarginStart == null) caloriesMarginStart = params.marginStart
                // Fewer than 10 likes hides the like label, the icon and the count, and pulls the
                // calories text to margin 0. For example, 9 likes hides them and 10 shows them.
                // Both branches set all four properties because rows are recycled.
                if (likesCount < 10) {
                    ViewUtils.setVisible(ivLikeClick, false)
                    ViewUtils.setVisible(ivLike, false)
                    ViewUtils.setVisible(h.binding.likes, false)
                    params.marginStart = 0
                    h.binding.calories.layoutParams = params
                } else {
                    ViewUtils.setVisible(ivLikeClick, true)
                    ViewUtils.setVisible(ivLike, true)
                    ViewUtils.setVisible(h.binding.likes, true)
                    // The !! cannot fail here because the field was filled a few lines above on
                    // this or an earlier bind.
                    params.marginStart = caloriesMarginStart!!
                    h.binding.calories.layoutParams = params
                }

                // Click en la tarjeta
                h.binding.cardLayout.setOnClickListener(AdapterClickListener(outerF, item, 25))
            }

            else -> {
                // The cast holds because onCreateViewHolder returns a DailyRecordPlanItemHolder
                // for this type, and position is below the capped count.
                val h = (holder as DailyRecordPlanItemHolder)
                val item = records[position]

                // Each cell is set to one seventh of the whole display width from
                // Resources.getSystem, not of the RecyclerView's width. On a 1080 px display,
                // itemWidth is about 154.29, totalWidth is back at about 1080, and extraMargin is
                // near 0, so the cell becomes 154 px wide.
                h.binding.dayContainer.layoutParams?.let { params ->
                    val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                    // Tamaño estándar de un ítem (suponiendo 7 ítems en pantalla)
                    val itemWidth = screenWidth / 7

                    // Exceso de width total (screenWidth - suma de widths exactos)
                    val totalWidth = itemWidth * 7
                    val extraMargin = screenWidth - totalWidth

                    // Tamaño final del ítem incluyendo parte del exceso
                    val itemWidthWithExtra = itemWidth + extraMargin
                    params.width = itemWidthWithExtra.roundToInt()
                    // Both this line and the next write the same width values, once to standard
                    // output and once to the log, on every bind.
                    println("extraMargin $extraMargin itemWidth $itemWidth screenWidth $screenWidth")
                    Log.d("testtt","extraMargin $extraMargin itemWidth $itemWidth screenWidth $screenWidth")
                    h.binding.dayContainer.layoutParams = params
                }

                // owner is this adapter, and ctx is its context for color and drawable lookups.
                val outerF = h.owner
                val ctx = outerF.context

                // Estado por defecto
                h.binding.dayText.setTextColor(ContextResources.getColor(ctx, 2131101161))
                // Resets the day text color, the day background and the weekday color first. The
                // branches below override only some of these, so the reset keeps a recycled cell
                // from showing an earlier day's look.
                h.binding.dayBackground.background = null
                h.binding.weekdayText.setTextColor(ContextResources.getColor(ctx, 2131101146))

                // Comprobamos si este ítem coincide con el registro “actual”
                val isSelected =
                    outerF.dailyRecord!!.dailyRecordID == item.dailyRecord.dailyRecordID

                // isSelected matches the day with the adapter's dailyRecord by dailyRecordID and
                // throws if dailyRecord is null. isToday holds when e0_2.r() equals the day's
                // normalized registration date.
                val isToday = e0_2.r() ==
                        AppUtils.normalizeDate(item.dailyRecord.realRegistrationDate)
                // A day counts as future when its normalized date is after the latest selected
                // date. With no selected dates, it is compared with the normalized current time,
                // as latestDate returns.
                val isFuture = AppUtils.normalizeDate(
                    latestDate(outerF)
                ) < AppUtils.normalizeDate(item.dailyRecord.realRegistrationDate)

                // The day of month and the weekday both come from the record's
                // realRegistrationDate.
                val cal = Calendar.getInstance().apply {
                    time = item.dailyRecord.realRegistrationDate
                }
                // For example, a record on the 14th shows 14. Its weekday shows only the first
                // character of the formatted weekday name.
                val day = cal.get(Calendar.DAY_OF_MONTH)
                val weekday = StringExtras.firstChar(
                    LabelFormat.format(AppUtils.weekdayName(cal.get(Calendar.DAY_OF_WEEK), ctx))
                )

                // Both texts are rewritten on every bind, so recycled cells never keep an older
                // day's numbers.
                h.binding.dayText.text = day.toString()
                h.binding.weekdayText.text = weekday.toString()

                // Calendar binding needs viewModelPlan, which only the viewType 2 constructor
                // sets.
                val planViewModel = outerF.viewModelPlan!!
                // The match works only if selectedDates holds a Date equal to the normalized
                // calendar date.
                val isInRange = planViewModel.selectedDates.value.contains(AppUtils.normalizeDate(cal.time))

                // The tag is built from the day of month, so log lines for different days carry
                // different tags.
                val tag = LogTags.tagFor(day, "LOG_DATE")

                cal.time.let {
                    Log.d(tag, "DATE $it isSelected $isSelected isInRange $isInRange isCurrentDay $isSelected isToday" +
                                " $isToday isFuture $isFuture")
                }

                // Kept as the state holder, not its value, so the checks below read the current
                // value each time.
                val selectedDates = planViewModel.selectedDates

                // For a day inside the selection, today's day text gets its own color. The
                // selected day gets a background drawable and a different weekday color, and the
                // status indicator is shown.
                if (isInRange) {
                    // Ítem dentro de las fechas seleccionadas
                    if (isToday) {
                        Log.d(LogTags.tagFor(day, "LOG_DATE"), "today $isToday")
                        h.binding.dayText.setTextColor(ContextResources.getColor(ctx, 2131101305))
                    } else h.binding.dayText.setTextColor(ContextResources.getColor(ctx, 2131101161))

                    // Only the record the adapter marks as current gets the background drawable;
                    // other in-range days get none.
                    val circle1Id = if (isSelected) {
                        ContextResources.getDrawable(ctx, 2131231123)
                    } else {
                        null
                    }
                    h.binding.dayBackground.background = circle1Id

                    // The weekday color depends on the same isSelected check.
                    val circle2Id = if (isSelected) {
                        ContextResources.getColor(ctx, 2131100403)
                    } else {
                        ContextResources.getColor(ctx, 2131101146)
                    }
                    h.binding.weekdayText.setTextColor(circle2Id)

                    // Elegimos el fondo del indicador según el estado de progreso del día
                    val planData: PlanData = planViewModel.planData.value!!
                    // Looks up this day's plan entry by dailyRecordID. planData must hold a value,
                    // or !! throws.
                    planData
                        .dailyRecordPlanData
                        .firstOrNull { it.dailyRecord.dailyRecordID == item.dailyRecord.dailyRecordID }
                        ?.let { sp ->
                            val progressStatus = MealProgressStatus.Companion
                            // Status 1 and status 0 each get their own indicator drawable, and any
                            // other value gets a third. If no plan entry matches, the indicator
                            // keeps whatever background it already had.
                            val drawableRes = when (sp.dailyRecord.statusMealProgressMealPlanBuilder) {
                                1 -> 2131231122
                                0 -> 2131231121
                                else -> 2131231119
                            }
                            // Only set when a matching plan entry was found in planData.
                            h.binding.statusIndicator.background = ContextResources.getDrawable(ctx, drawableRes)
                        }

                    // Made visible whether or not a plan entry matched.
                    ViewUtils.setVisible(h.binding.statusIndicator, true)
                }
                else {
                    // Ítem fuera de las fechas seleccionadas
                    if (!selectedDates.value.contains(AppUtils.normalizeDate(cal.time)) && isFuture) {
                        // In this branch the date is already known not to be in selectedDates, so
                        // the choice rests on isFuture alone. A future day gets a hidden
                        // indicator, one shared color for both texts and no background.
                        h.binding.statusIndicator.visibility =   View.INVISIBLE
                        h.binding.weekdayText.setTextColor(ContextResources.getColor(ctx, 2131101160))
                        h.binding.dayText.setTextColor(ContextResources.getColor(ctx, 2131101160))
                        h.binding.dayBackground.background = null
                    } else if (!selectedDates.value.contains(AppUtils.normalizeDate(cal.time)) && !isFuture) {
                        // A day outside the selection that is not in the future keeps the default
                        // day color. It still shows the selected background and weekday color if
                        // it is the current record.
                        val circle1Id = if (isSelected) {
                            ContextResources.getDrawable(ctx, 2131231123)
                        } else {
                            null
                        }

                        // Cleared to null unless this day is the current record.
                        h.binding.dayBackground.background = circle1Id
                        val circle2Id = if (isSelected) {
                            ContextResources.getColor(ctx, 2131100403)
                        } else {
                            ContextResources.getColor(ctx, 2131101146)
                        }
                        h.binding.weekdayText.setTextColor(circle2Id)
                        // INVISIBLE keeps the indicator's space in the layout, so cell sizes stay
                        // the same.
                        h.binding.statusIndicator.visibility =  View.INVISIBLE
                    }
                }

                // Forma del rango de fechas seleccionado
                val currentDate: Date = AppUtils.normalizeDate(item.dailyRecord.realRegistrationDate)
                // Both bounds come from the companion helpers, which normalize each selected date
                // before comparing.
                val earliest = earliestDate(outerF)
                val latest = latestDate(outerF)

                val binders = h.binding
                // The names differ from the views: prevLine is rangeMiddle, lineRound is
                // rangeSingle, nextLine is rangeEnd and circle is rangeStart.
                val prevLine: View  = binders.rangeMiddle
                val lineRound: View  = binders.rangeSingle
                val nextLine: View  = binders.rangeEnd
                val circle: View  = binders.rangeStart

                // A day between the earliest and latest selected dates, both included, shows at
                // most one range piece, tested in this order. With a single selected date it shows
                // rangeSingle. A selected day that is neither bound shows rangeMiddle. The
                // earliest shows rangeStart and the latest shows rangeEnd. With {3,4,5} selected,
                // day 3 is a start, day 4 a middle and day 5 an end.
                when {
                    (currentDate.compareTo(latest) <= 0 &&
                            currentDate.compareTo(earliest) >= 0) -> {
                        circle.visibility   = View.VISIBLE
                        nextLine.visibility = View.VISIBLE
                        // This single-date test must come first. With one selected date, earliest
                        // and latest are that same date, so the start branch would otherwise match
                        // and show rangeStart.
                        if (selectedDates.value.contains(currentDate) && selectedDates.value.size == 1) {
                            lineRound.visibility = View.VISIBLE
                            circle.visibility   = View.GONE
                            nextLine.visibility = View.GONE
                            prevLine.visibility = View.GONE
                        } else if (
                            selectedDates.value.contains(currentDate) &&
                            currentDate != AppUtils.normalizeDate(earliestDate(outerF)) &&
                            currentDate != AppUtils.normalizeDate(latestDate(outerF))
                        ) {
                            // Reached only by selected days strictly inside the span.
                            prevLine.visibility = View.VISIBLE
                            circle.visibility   = View.GONE
                            nextLine.visibility = View.GONE
                            lineRound.visibility = View.GONE
                        } else if (currentDate == AppUtils.normalizeDate(earliestDate(outerF))) {
                            // Earliest day of a selection of more than one date.
                            circle.visibility   = View.VISIBLE
                            nextLine.visibility = View.GONE
                            prevLine.visibility = View.GONE
                            lineRound.visibility = View.GONE
                        } else if (currentDate == AppUtils.normalizeDate(latestDate(outerF))) {
                            // Latest day of a selection of more than one date.
                            circle.visibility   = View.GONE
                            nextLine.visibility = View.VISIBLE
                            prevLine.visibility = View.GONE
                            lineRound.visibility = View.GONE
                        } else {
                            // A day inside the span that is not selected shows no piece. With
                            // {3,5} selected, day 4 lands here.
                            circle.visibility   = View.GONE
                            nextLine.visibility = View.GONE
                            prevLine.visibility = View.GONE
                            lineRound.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Days outside the span hide all four pieces, which also clears what a
                        // recycled cell showed before.
                        circle.visibility   = View.GONE
                        nextLine.visibility = View.GONE
                        prevLine.visibility = View.GONE
                        lineRound.visibility = View.GONE
                    }
                }
                // Click en un ítem individual
                ClickUtils.throttleClicks(
                    1000L,
                    h.binding.dayContainer,
                    outerF.fragmentPlan,
                    DayClickAction(isFuture, outerF, item, 5)
                )
            }
        }
    }

    /**
     * The type argument is ignored, and the layout comes from viewType. Each layout is inflated
     * with no parent, so the root's layout_ attributes are not applied. Required children are then
     * looked up one by one before a binding and holder are built, with this adapter as owner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // Inflamos el layout de la tarjeta de receta
                val view = LayoutInflater.from(context)
                    .inflate(2131559181, null, false)
                // missingId is updated before each lookup. When a lookup fails, the exception
                // names the first view that was not found.
                var missingId = 2131362186
                // This view and the next two are only checked for presence; their results are not
                // kept or passed to the binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362186) != null) {
                    missingId = 2131363610
                    if (ViewBindings.findChildViewById<CardView>(view, 2131363610) != null) {
                        missingId = 2131363894
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131363894) != null) {
                            missingId = 2131364275
                            val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131364275)
                            if (iconView != null) {
                                missingId = 2131364386
                                val picture = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131364386)
                                if (picture != null) {
                                    missingId = 2131366165
                                    val calories = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131366165)
                                    if (calories != null) {
                                        missingId = 2131366330
                                        val name = ViewBindings.findChildViewById<TextView>(view, 2131366330)
                                        if (name != null) {
                                            missingId = 2131366472
                                            val preparationTime = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131366472)
                                            if (preparationTime != null) {
                                                missingId = 2131366921
                                                val marker = ViewBindings.findChildViewById<View>(view, 2131366921)
                                                if (marker != null) {
                                                    // The root is cast to ConstraintLayout, and this
                                                    // throws if the layout's root is anything else. The
                                                    // six looked-up views follow in this fixed argument
                                                    // order.
                                                    val binding = ItemRecipeBinding(
                                                        view as ConstraintLayout, iconView, picture,
                                                        calories, name, preparationTime, marker
                                                    )
                                                    // The holder keeps this adapter as its owner, which
                                                    // the bind branch reads as outerF.
                                                    return WeekViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is absent, and names it by resource name.
                throw NullPointerException(
                    "Missing required view with ID: ".concat(view.resources.getResourceName(missingId))
                )
            }

            // Same check chain as viewType 0, with three more required views: the likes label, the
            // like icon and the likes count.
            1 -> {
                // Inflamos el layout de la tarjeta de receta con likes
                val view = LayoutInflater.from(context)
                    .inflate(2131559184, null, false)
                var missingId = 2131362184
                val likesLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362184)
                if (likesLabel != null) {
                    missingId = 2131362186
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362186) != null) {
                        missingId = 2131363610
                        if (ViewBindings.findChildViewById<CardView>(view, 2131363610) != null) {
                            missingId = 2131363894
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131363894) != null) {
                                missingId = 2131364244
                                val likeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131364244)
                                if (likeIcon != null) {
                                    missingId = 2131364275
                                    val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131364275)
                                    if (iconView != null) {
                                        missingId = 2131364386
                                        val picture = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131364386)
                                        if (picture != null) {
                                            missingId = 2131366165
                                            val calories = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131366165)
                                            if (calories != null) {
                                                missingId = 2131366330
                                                val name = ViewBindings.findChildViewById<TextView>(view, 2131366330)
                                                if (name != null) {
                                                    missingId = 2131366421
                                                    val likes = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131366421)
                                                    if (likes != null) {
                                                        missingId = 2131366472
                                                        val preparationTime =
                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131366472)
                                                        if (preparationTime != null) {
                                                            missingId = 2131366921
                                                            val marker = ViewBindings.findChildViewById<View>(view, 2131366921)
                                                            if (marker != null) {
                                                                // Root plus nine views, and a trailing 13, in the
                                                                // order the binding expects.
                                                                val binding = CacheEntry(
                                                                    view as ConstraintLayout, likesLabel, likeIcon,
                                                                    iconView, picture, calories, name, likes,
                                                                    preparationTime, marker, 13
                                                                )
                                                                // As for viewType 0, the adapter is passed as owner.
                                                                return MealViewHolder(this, binding)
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
                // Names the first missing view, as in the viewType 0 branch.
                throw NullPointerException(
                    "Missing required view with ID: ".concat(view.resources.getResourceName(missingId))
                )
            }

            else -> {
                // Inflamos el layout del día del calendario
                val view = LayoutInflater.from(context)
                    .inflate(2131559064, null, false)
                // The calendar cell needs five sections, a frame, two labels and four markers. All
                // twelve must be present, or the first one missing is reported.
                var missingId = 2131362784
                val firstSection = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362784)
                if (firstSection != null) {
                    missingId = 2131362789
                    val secondSection = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362789)
                    if (secondSection != null) {
                        missingId = 2131362790
                        val thirdSection = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362790)
                        if (thirdSection != null) {
                            missingId = 2131362791
                            val fourthSection = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362791)
                            if (fourthSection != null) {
                                missingId = 2131362792
                                val fifthSection = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362792)
                                if (fifthSection != null) {
                                    missingId = 2131363597
                                    val dayFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131363597)
                                    if (dayFrame != null) {
                                        missingId = 2131366255
                                        val firstLabel = ViewBindings.findChildViewById<TextView>(view, 2131366255)
                                        if (firstLabel != null) {
                                            missingId = 2131366256
                                            val secondLabel = ViewBindings.findChildViewById<TextView>(view, 2131366256)
                                            if (secondLabel != null) {
                                                missingId = 2131366911
                                                val firstMarker = ViewBindings.findChildViewById<View>(view, 2131366911)
                                                if (firstMarker != null) {
                                                    missingId = 2131366973
                                                    val secondMarker = ViewBindings.findChildViewById<View>(view, 2131366973)
                                                    if (secondMarker != null) {
                                                        missingId = 2131367001
                                                        val thirdMarker = ViewBindings.findChildViewById<View>(view, 2131367001)
                                                        if (thirdMarker != null) {
                                                            missingId = 2131367002
                                                            val fourthMarker = ViewBindings.findChildViewById<View>(view, 2131367002)
                                                            if (fourthMarker != null) {
                                                                // Thirteen arguments in all: the root cast to
                                                                // ConstraintLayout and the twelve children, in
                                                                // lookup order.
                                                                val binding = TallariaItemBinding(
                                                                    view as ConstraintLayout, firstSection,
                                                                    secondSection, thirdSection, fourthSection,
                                                                    fifthSection, dayFrame, firstLabel, secondLabel,
                                                                    firstMarker, secondMarker, thirdMarker,
                                                                    fourthMarker
                                                                )
                                                                // The holder's owner is this adapter, which day
                                                                // binding reads for dailyRecord and viewModelPlan.
                                                                return DailyRecordPlanItemHolder(this, binding)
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
                // Names the first missing calendar view by resource name.
                throw NullPointerException(
                    "Missing required view with ID: ".concat(view.resources.getResourceName(missingId))
                )
            }
        }
    }

    /**
     * Static helpers that the day bind calls several times per cell. Both need the adapter's
     * viewModelPlan.
     */
    companion object {

        /** Fecha más reciente de las fechas seleccionadas, o la fecha actual si no hay ninguna */
        @JvmStatic
        fun latestDate(adapter: RecipeListAdapter): Date {
            // Takes the largest normalized selected date. With no selected dates it returns the
            // current instant, not normalized, and callers normalize it where they compare.
            return adapter.viewModelPlan!!.selectedDates.value
                .maxOfOrNull { AppUtils.normalizeDate(it) } ?: Date()
        }

        /** Fecha más antigua de las fechas seleccionadas, o la fecha actual si no hay ninguna */
        @JvmStatic
        fun earliestDate(adapter: RecipeListAdapter): Date {
            // Mirror of latestDate: takes the smallest normalized selected date, or the current
            // instant when the selection is empty.
            return adapter.viewModelPlan!!.selectedDates.value
                .minOfOrNull { AppUtils.normalizeDate(it) } ?: Date()
        }
    }
}
