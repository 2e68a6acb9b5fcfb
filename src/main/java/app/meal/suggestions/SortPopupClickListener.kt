/*
 * Handles a click on the saved recipes dialog and, for any type other than 0, builds and shows a
 * sort popup over the clicked view. The popup's rows and indicators go into two lists shared by
 * every SectionToggleListener, and one Ref box holding the current RecipeSortFilter is shared by
 * every SortOptionClickListener. The current sort is shown in two ways: its options are colored by
 * enum ordinal, and its section is expanded. Time options are only wired when filters are enabled.
 * Each opening of the popup also sends the plan to analytics.
 */
package app.meal.suggestions

import app.binding.ComponentRegistry
import app.chat.ui.toTitleCase
import app.locale.RecipeSortFilter
import app.ui.actions2.ViewUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import com.dalrivo.technologies.Draleto.R

/**
 * A listener class for handling the click actions of the saved recipes dialog fragment.
 * Type 0 dismisses the dialog; any other type opens the sort popup anchored to the clicked view.
 * @param fragment The fragment associated with the listener.
 */
class SortPopupClickListener(
    private val fragment: RechangeSavedDialogFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.dismiss()
            else -> {
                // A null filtersEnabled counts as false, which later leaves the time rows without
                // click listeners.
                val filtersEnabled: Boolean =
                    fragment.getRechangeViewModel().filtersEnabled.value ?: false
                val context = fragment.requireContext()
                // Inflated with no parent, so the layout has no parent's params until the popup
                // takes it as its content view.
                val view = LayoutInflater.from(context).inflate(R.layout.popup_sort_o2, null)
                // b exposes the popup's child views by name, and every later step reaches the
                // views through it.
                val b = ComponentRegistry.bind(view)
                // The plan is read before anything is shown and is used only by the analytics call
                // at the end.
                val plan = fragment.mPlanViewmodel.requirePlan()
                val popupWindow = PopupWindow(context)
                // Two rows per section in the order recent, time, energy, protein, carbs, fats, so
                // rows 2k and 2k+1 belong to the section whose indicator is at index k. The same
                // list instance goes to every SectionToggleListener.
                val rows: ArrayList<LinearLayout> = ArrayList()
                val indicators: ArrayList<View> = ArrayList()
                rows.add(b.recentRow1)
                rows.add(b.recentRow2)
                rows.add(b.timeRow1)
                rows.add(b.timeRow2)
                rows.add(b.energyRow1)
                rows.add(b.energyRow2)
                rows.add(b.proteinRow1)
                rows.add(b.proteinRow2)
                rows.add(b.carbsRow1)
                rows.add(b.carbsRow2)
                rows.add(b.fatsRow1)
                rows.add(b.fatsRow2)

                // Section indicators, in the same section order as the rows
                indicators.clear()
                indicators.add(b.recentIndicator)
                indicators.add(b.timeIndicator)
                indicators.add(b.energyIndicator)
                indicators.add(b.proteinIndicator)
                indicators.add(b.carbsIndicator)
                indicators.add(b.fatsIndicator)


                // layout is the popup's root view, used as its content. Everything after this
                // point runs inside this block.
                b.comp.also { layout ->
                    if (fragment.isKJ) {
                        // In kJ mode the energy title is passed through toTitleCase. In kcal mode
                        // the string is shown unchanged.
                        val str = context.getString(R.string.energy_tapForYou_kj)
                        b.energyTitle.text =
                            toTitleCase(str)
                    } else {
                        val str = context.getString(R.string.energy_screen_topR_kcal)
                        b.energyTitle.text = str
                    }
                    // set up and show the window
                    popupWindow.isOutsideTouchable = true
                    // Together with outside-touchable and a background, making the popup focusable
                    // lets a touch outside it dismiss it.
                    popupWindow.isFocusable = true
                    // The width must be set before showing, because the x offset reads it. For
                    // example, with a 400 px width the offset is -400, so the popup starts 400 px
                    // left of the anchor's left edge.
                    popupWindow.width = ViewUtils.dpToPx(200f)
                    popupWindow.contentView = layout
                    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_onboarding_1))
                    // The x offset is the negative popup width and the y offset is zero,
                    // measured from the clicked view.
                    popupWindow.showAsDropDown(v, -popupWindow.width, 0)
                    // highlight the currently selected sort option
                    val sort = fragment.getRechangeViewModel().foodQuery.value
                    // With no current sort, nothing is highlighted.
                    if (sort != null) {
                        // This matches on the enum's declaration order, so reordering
                        // RecipeSortFilter changes which option lights up. For example, ordinal 3
                        // colors the protein title and protein decrease. Ordinals 10 and 11, and
                        // any above 13, match no branch and highlight nothing.
                        when (sort.ordinal) {
                            0 -> {
                                b.energyTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.energyIncrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            1 -> {
                                b.energyTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.energyDecrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            2 -> {
                                b.proteinTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.proteinIncrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            3 -> {
                                b.proteinTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.proteinDecrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            4 -> {
                                b.carbsTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.carbsIncrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            5 -> {
                                b.carbsTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.carbsDecrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            6 -> {
                                b.fatsTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.fatsIncrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            7 -> {
                                b.fatsTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.fatsDecrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            // For time, only the direction label is colored, never a section
                            // title.
                            8 -> {
                                b.timeIncrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            9 -> {
                                b.timeDecrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            12 -> {
                                b.recentTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.recentIncrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }

                            13 -> {
                                b.recentTitle.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                                b.recentDecrease.setTextColor(ContextCompat.getColor(context, R.color.sort_option_selected))
                            }
                        }
                    }
                    // Each section title toggles its section through the shared rows and
                    // indicators lists. The energy title passes 4, the protein title 1, the carbs
                    // title 2, the fats title 3 and the recent title 0.
                    b.energyTitle.setOnClickListener(
                        SectionToggleListener(b, fragment, rows, indicators, 4)
                    )
                    // The box is read from foodQuery once, when the popup opens. The same box is
                    // passed to every SortOptionClickListener below, so they all see the same
                    // element.
                    val sortFilter = Ref.ObjectRef<RecipeSortFilter?>()
                    sortFilter.element = fragment.getRechangeViewModel().foodQuery.value
                    // If the current sort is this section's, both rows and the indicator are made
                    // visible so the section opens expanded. Every other section keeps its
                    // inflated visibility.
                    if (sortFilter.element == RecipeSortFilter.FromHigherToLowerCalories ||
                        sortFilter.element == RecipeSortFilter.FromLowerToHigherCalories) {
                        ViewUtils.setVisible(b.energyRow1, true)
                        ViewUtils.setVisible(b.energyRow2, true)
                        ViewUtils.setVisible(b.energyIndicator, true)
                    }
                    // The last argument is a SortOptionClickListener option code, not an enum
                    // ordinal. The energy rows get 3 and 4, while the energy ordinals highlighted
                    // above are 0 and 1.
                    b.energyRow1.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,3)
                    )
                    b.energyRow2.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,4)
                    )
                    b.proteinTitle.setOnClickListener(
                        SectionToggleListener(b, fragment, rows, indicators, 1)
                    )
                    if ( sortFilter.element==RecipeSortFilter.FromLowerToHigherProtein
                        || sortFilter.element==RecipeSortFilter.FromHigherToLowerProteins) {
                        ViewUtils.setVisible(b.proteinRow1, true)
                        ViewUtils.setVisible(b.proteinRow2, true)
                        ViewUtils.setVisible(b.proteinIndicator, true)
                    }
                    b.proteinRow1.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,5)
                    )
                    b.proteinRow2.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,6)
                    )
                    b.carbsTitle.setOnClickListener(
                        SectionToggleListener(b, fragment, rows, indicators, 2)
                    )
                    if (sortFilter.element == RecipeSortFilter.FromHigherToLowerCarbs ||
                        sortFilter.element == RecipeSortFilter.FromLowerToHigherCarbs) {
                        ViewUtils.setVisible(b.carbsRow1, true)
                        ViewUtils.setVisible(b.carbsRow2, true)
                        ViewUtils.setVisible(b.carbsIndicator, true)
                    }
                    b.carbsRow1.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,7)
                    )
                    b.carbsRow2.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,8)
                    )
                    b.fatsTitle.setOnClickListener(
                        SectionToggleListener(b, fragment, rows, indicators, 3)
                    )
                    if (sortFilter.element == RecipeSortFilter.FromLowerToHigherFats ||
                        sortFilter.element == RecipeSortFilter.FromHigherToLowerFats) {
                        // Fats and time make their rows visible in the reverse order to energy and
                        // protein. Only the final visibility matters.
                        ViewUtils.setVisible(b.fatsRow2, true)
                        ViewUtils.setVisible(b.fatsRow1, true)
                        ViewUtils.setVisible(b.fatsIndicator, true)
                    }
                    b.fatsRow1.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,9)
                    )
                    b.fatsRow2.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,10)
                    )
                    // The time divider is hidden whether or not filters are enabled.
                    ViewUtils.setVisible(b.timeDivider, false)
                    // When filters are disabled, the time rows are neither expanded nor given a
                    // listener here.
                    if (filtersEnabled) {
                        if (sortFilter.element == RecipeSortFilter.FromHigherToLowerTime ||
                            sortFilter.element == RecipeSortFilter.FromLowerToHigherTime) {
                            ViewUtils.setVisible(b.timeRow2, true)
                            ViewUtils.setVisible(b.timeRow1, true)
                            ViewUtils.setVisible(b.timeIndicator, true)
                        }
                        b.timeRow1.setOnClickListener(
                            SortOptionClickListener(popupWindow, sortFilter,fragment,11)
                        )
                        // The second time row uses code 0, so the codes used across the popup run
                        // from 0 to 11 with no repeats.
                        b.timeRow2.setOnClickListener(
                            SortOptionClickListener(popupWindow,sortFilter,fragment,0)
                        )
                    }
                    b.recentTitle.setOnClickListener(
                        SectionToggleListener(b, fragment, rows, indicators, 0)
                    )

                    // Expands the recent section when the current sort is one of the recent-record
                    // orders.
                    if (sortFilter.element == RecipeSortFilter.FromHigherToLowerRecentRecord ||
                        sortFilter.element == RecipeSortFilter.FromLowerToHigherRecentRecord) {
                        ViewUtils.setVisible(b.recentRow2, true)
                        ViewUtils.setVisible(b.recentRow1, true)
                        ViewUtils.setVisible(b.recentIndicator, true)
                    }
                    b.recentRow1.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,1)
                    )

                    b.recentRow2.setOnClickListener(
                        SortOptionClickListener(popupWindow,sortFilter,fragment,2)
                    )
                    // Runs on every opening of the popup, after it is already showing.
                    fragment.draletoAnalyticManager.setTapForYouSort(plan)
                }
            }
        }
    }

}
