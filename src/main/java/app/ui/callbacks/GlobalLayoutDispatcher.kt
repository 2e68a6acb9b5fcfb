/*
 * Runs one layout-dependent adjustment for one of many unrelated screens, with the kind fixed at
 * construction deciding how target is cast and what runs. Most branches remove this listener from
 * the view tree observer of a bound view, so their work runs after a single layout pass. Kinds 6,
 * 7 and 9 never remove it, so they re-check their popup's anchor on every layout pass until the
 * listener is removed elsewhere.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.EditTextToLogFood
import app.dispatch.DispatchRunnable
import app.ui.actions2.dpToPx
import app.ui.actions2.setVisible
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.logInt
import onboarding.WeightOnboardingAction
import onboarding.WeightOnboardingFragment
import app.plan.ui.DefaultViewHolder as BannerViewHolder
import app.plan.ui.TrackerViewHolder as ItemHolder
import popup.AnchoredPopup
import popup.anchor
import popup.items
import popup.menuPopup
import popup.ListPopup
import popupwindow.AnchoredDropdown
import popupwindow.anchor
import popupwindow.updatePosition
import popupwindow.visibleRect
import app.recipes.coroutines.AvailableRecipesFragment

class GlobalLayoutDispatcher(
    val target: Any,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Each branch casts target to the type its kind expects, so a mismatched kind and target
        // throws ClassCastException on the first layout pass.
        when (kind) {
            0 -> {
                val sheet = target as LogItemBottomSheet
                (sheet.lifecycleScope).launch(Dispatchers.Main) { LogItemDelayedAction(sheet).invoke(this) }
                sheet.binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            1 -> {
                val frag = target as WeightOnboardingFragment
                // The listener is removed before the action is launched, so later layout passes of
                // the root do not start the action again.
                frag.binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                frag.lifecycleScope.launch { WeightOnboardingAction(frag).invoke(this) }
            }
            2 -> {
                val frag2 = target as InitialOnBoardingResumeDataFragment
                // Removal comes first because assigning layoutParams below requests another
                // layout, which would otherwise run this branch again.
                frag2.binding!!.pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val params = frag2.binding!!.pager.layoutParams
                val curWidth = frag2.binding!!.pager.width
                val curHeight = frag2.binding!!.pager.height
                // The new height is derived from the measured width; for example, a width of 1080
                // gives about 696.36.
                val newHeight = (curWidth * 0.6447761194)
                println("current width = $curWidth")
                println("current height = $curHeight")
                println("new height = $newHeight")
                // The pager never shrinks. At width 1080, a current height of 800 stays 800, while
                // a current height of 600 grows to 696.
                val newHeightHeight = max(newHeight, curHeight.toDouble()).roundToInt()
                params.width = curWidth
                params.height = newHeightHeight
                frag2.binding!!.pager.layoutParams = params
            }
            3 -> {
                val sheet3 = target as TallariaLogItemsBottomSheet
                // This picks the editor pair whose index matches the active box, and the index is
                // re-read for each pair tested. If nothing matches, tallariaBox is null and the
                // focus steps below do nothing.
                val tallariaBox = sheet3.foodEditors.find { (index, _) ->
                    val selectedTextBoxIndex = if (sheet3.isAddToRecipe()) 998 else sheet3.tallariaInputViewModel.selectedTextBoxIndex.value
                    index == selectedTextBoxIndex
                }
                println("tallariaBox ${tallariaBox}")
                // Only an explicit false takes this path; true or null goes to the keyboard
                // branch.
                if (sheet3.tallariaLogViewModel.inputState.value == false) {
                    if (!sheet3.isFragmentMode()) {
                        // These steps focus the matched editor and place the cursor after its last
                        // character.
                        tallariaBox?.second?.requestFocus()
                        tallariaBox?.second?.let { it.setSelection(it.text.toString().length) }
                        tallariaBox?.second?.let { com.bumptech.glide.d_2.R(it) }
                        // Further work for the sheet is posted to the main looper 800 ms after
                        // focus has been requested.
                        Handler(Looper.getMainLooper())
                            .postDelayed(DispatchRunnable(sheet3, 21), 800)
                    }
                } else {
                    // The sheet becomes the keyboard height listener before the provider is
                    // started, and then needsKeyboardSetup is raised.
                    sheet3.keyboardHeightProvider.listener = sheet3
                    sheet3.keyboardHeightProvider.start()
                    sheet3.needsKeyboardSetup = true

                    if (sheet3.tallariaLogViewModel.inputState.value == false) {
                        sheet3.tallariaLogViewModel.inputState.value = true
                    }
                }
                // The listener is removed only at the end, after either the focus path or the
                // keyboard path has run once.
                sheet3.binding!!.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            // This kind does nothing on layout and only removes itself from the edit text's
            // observer.
            4 -> (target as EditTextToLogFood).viewTreeObserver.removeOnGlobalLayoutListener(this)
            5 -> {
                val frag4 = target as AvailableRecipesFragment
                val displayMetrics = frag4.requireActivity().resources.displayMetrics
                frag4.binding!!.filterContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // The offset is the distance from the filter container's bottom edge to the
                // display bottom, plus 10 dp. For example, a 2400 px display with the container
                // ending at 600 px gives 1800 px plus 10 dp.
                val bottomOffset = (displayMetrics.heightPixels - frag4.binding!!.filterContainer.bottom) + dpToPx(10)
                val adapter = frag4.mFilterTagsAdapter
                adapter.bottomOffset = bottomOffset
                Log.d("setHeightButton", bottomOffset.toString())
                // Only the last item is rebound, so only that item picks up the new bottomOffset.
                adapter.notifyItemChanged(adapter.items.size - 1)
                frag4.binding!!.list.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            6 -> {
                val popup = target as ListPopup
                // This acts only while the list popup is showing but its first item's popup is
                // not.
                if (popup.isShowing && !popup.items.isEmpty() && !popup.items[0].popup.isShowing) {
                    val anchorView = popup.anchor
                    // If the anchor is still shown, every item popup is shown again; if the anchor
                    // is null or hidden, the whole popup is dismissed instead.
                    if (anchorView != null && anchorView.isShown) {
                        for (item in popup.items) {
                            item.popup.show()
                        }
                    } else popup.dismiss()
                }
            }
            7 -> {
                val popup2 = target as AnchoredPopup
                if (popup2.isShowing) {
                    val nested = popup2.menuPopup
                    // The same rule applies to a single nested menu: it is reshown while the
                    // parent's anchor is shown, and otherwise the parent is dismissed.
                    if (!nested.isShowing) {
                        val parentAnchor = popup2.anchor
                        if (parentAnchor != null && parentAnchor.isShown) {
                            nested.show()
                        } else popup2.dismiss()
                    }
                }
            }
            8 -> {
                val spinner = target as AppCompatSpinner
                // The spinner's popup is reopened with the spinner's current text direction and
                // alignment, but only if it is not already showing.
                if (!spinner.internalPopup.isShowing) {
                    spinner.mPopup.show(spinner.textDirection, spinner.textAlignment)
                }
                spinner.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
            9 -> {
                val dropdown = target as AnchoredDropdown
                val anchorView = dropdown.anchor
                // The dropdown is repositioned and shown only while its anchor is attached and has
                // a visible area, which getGlobalVisibleRect writes into visibleRect; otherwise it
                // is dismissed.
                if (anchorView.isAttachedToWindow && anchorView.getGlobalVisibleRect(dropdown.visibleRect)) {
                    dropdown.updatePosition()
                    dropdown.show()
                } else {
                    dropdown.dismiss()
                }
            }
            10 -> {
                val holder = target as BannerViewHolder
                holder.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width_ = holder.binding.root.width
                logInt(width_, "width -> ", "MPB_BANNERS")
                // For example, a width of 309 hides the banner and a width of 310 shows it.
                if (width_ < 310) {
                    holder.binding.ivBanner.setVisible(false)
                } else {
                    holder.binding.ivBanner.setVisible(true)
                }
            }
            11 -> {
                val holder2 = target as ItemHolder
                holder2.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width_2 = holder2.binding.root.width
                logInt(width_2, "width -> ", "MPB_BANNERS")
                // The tracker row holder uses the same 310 px threshold as the default holder
                // above.
                if (width_2 < 310) {
                    holder2.binding.ivBanner.setVisible(false)
                } else {
                    holder2.binding.ivBanner.setVisible(true)
                }
            }
            12 -> {
                val frag5 = target as MealPlanBuilderFragment
                // A height is stored only while the view model still holds 0.0, so an already
                // recorded nonzero height is never overwritten here.
                if (frag5.getViewModel().plannerHeaderHeight == 0.0) {
                    frag5.getViewModel().plannerHeaderHeight = frag5.binding!!.plannerHeader.height.toDouble()
                }
                println("measureHeight plannerHeaderHeightInit ${frag5.getViewModel().plannerHeaderHeight}")
                frag5.binding!!.plannerHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            else -> {
                // Every kind from 13 upward, and any negative kind, ends up in this branch.
                val dbFrag = target as DatabaseFragment
                // The end margin is the search bar's laid-out width plus 10 dp; for example, a 600
                // px bar gives 600 px plus 10 dp.
                dbFrag.marginEnd = dpToPx(10) + dbFrag.binding!!.searchBar.width
                Log.d("marginend", dbFrag.marginEnd.toString())
                Log.d("binding.width", dbFrag.binding!!.searchBar.width.toString())
                dbFrag.binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The keyboard height provider is started only after this first layout pass, once
                // the listener has been removed.
                dbFrag.keyboardHeightProvider.start()
            }
        }
    }
}

/**
 * The banner image of the plan's banner rows (FeedAdapter's DefaultViewHolder and TrackerViewHolder,
 * kinds 10 and 11): their left icon, hidden while the row is narrower than 310 px.
 */
private val app.databinding.CellActionBinding.ivBanner: android.widget.ImageView
    get() = leftIcon
