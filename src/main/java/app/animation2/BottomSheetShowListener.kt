/*
 * Configures the Material bottom-sheet behavior of a dialog fragment when its dialog is shown,
 * acting as a DialogInterface.OnShowListener. The constructor's kind selects one branch of onShow.
 * Each branch casts the stored sheet to one concrete fragment type, finds the dialog's
 * design_bottom_sheet container, wraps it with BottomSheetBehavior.from and stores that behavior
 * on the fragment before doing anything else. The branch then applies that sheet's own rules:
 * expanded state, peek and max height (the full screen height or a fraction of it), dragging and
 * hiding. The listener must be installed on a BottomSheetDialog whose fragment type matches kind,
 * because a mismatch fails the cast with ClassCastException. Only kinds 18 and 19 use the
 * listener's own state, a slide callback kept between shows.
 */
package app.animation2

import app.ui.actions2.ViewUtils
import android.content.DialogInterface
import android.util.Log
import android.widget.FrameLayout
import app.bottomsheet.UploadProductSheet
import app.ui.callbacks.SheetSlideCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingFoodDataUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowManyMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowMuchTimeCookingByMeal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowToPlanYourMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingSuggestionTypeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingTypeOfDietFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingVarietyMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsMealPlanVarietyFragment
import common.ExpandedBottomSheet
import app.dialog.SecondaryBottomSheetFragment
import app.dialog.TemplateBottomSheetFragment
import app.exercises.ExerciseEditSheet
import app.food.viewmodel.MultipleDaysDialogFragment
import app.menu.WeeklyBottomSheetFragment
import app.pushnotification.sheet.PushNotificationSheet
import app.referral.ReferralBottomSheet
import app.meals.RepetitiveMealsFragment
import app.tallaria.TallariaTranslateBottomSheet
import shoppinglist.ShoppingListCalendarFragment
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.MealSuggestionsSheet
import app.meal.suggestions.RechangeFragment
import app.utils.ComposeUtils
import bottomsheets.CoachBottomSheet
import app.onboarding.weight.AgePickerBottomSheet
import app.onboarding.weight.HeightPickerDialog
import app.onboarding.weight.WeightPickerFragment

// kind selects which sheet type is passed in and how its behavior is configured
class BottomSheetShowListener(val sheet: BottomSheetDialogFragment, val kind: Int) : DialogInterface.OnShowListener {

    /**
     * The last SheetSlideCallback this listener attached, kept so that a later onShow on the same
     * listener can detach it before adding a new one. Without it, each re-show would stack one
     * more callback on the behavior. It stays null until kind 18 or 19 first adds a callback.
     */
    private var slideCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Runs after the dialog is shown, so the design_bottom_sheet container already exists. Every
     * branch starts the same way: a cast, a lookup with !! (a missing container throws
     * NullPointerException), and BottomSheetBehavior.from, which throws if the container has no
     * BottomSheetBehavior inside a CoordinatorLayout. Branches ending in ?: return leave the
     * fragment holding the behavior but skip all further setup when the fragment has no context.
     */
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            // Kind 0 gives a full-screen peek. The peek height is set to the screen height before
            // the state is expanded, so a 2400 px screen peeks at 2400 px and opens fully.
            0 -> {
                val sheet = this.sheet as CoachBottomSheet
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                // The metrics come through the application context. If the fragment has no
                // context, the chain yields null and onShow returns with only the behavior
                // assigned.
                val displayMetrics = sheet.context?.applicationContext?.resources?.displayMetrics ?: return
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Kind 1 makes the sheet as tall as the screen. Peek and max height both equal
            // heightPixels, and the container's own layout height is set to the same value. For a
            // 2400 px screen, all three are 2400.
            1 -> {
                val sheet = this.sheet as SettingsMealPlanVarietyFragment
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                val height = displayMetrics.heightPixels
                // In this branch the state is expanded before the heights are applied. Kinds 10 to
                // 16 use the same steps in the same order.
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                // Writing layoutParams.height sizes the container view itself, not just the
                // behavior's limits, so the view takes the full screen height.
                bottomSheet.layoutParams.height = height
            }
            // Kind 2 sets only the peek height, at 88% of the screen truncated to Int, so 2400 px
            // gives 2112 px. State and dragging keep whatever values the behavior already has. All
            // of this runs only when ViewUtils.isFragmentReady(sheet, sheet) returns true, and
            // requireContext is reached only inside that check.
            2 -> {
                val sheet = this.sheet as LoginOptionsFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    // toInt drops the fractional part, so with 2401 px, 2401 * 0.88 = 2112.88
                    // becomes 2112.
                    val maxHeight = (height * 0.88).toInt()
                    sheet.mBottomSheetBehavior.peekHeight = maxHeight
                }
            }
            // Kind 3 opens at 95% of the screen: 2400 px gives 2280 px for both peek and max
            // height. The sheet is expanded, draggable and hideable, all only when the readiness
            // check passes.
            3 -> {
                val sheet = this.sheet as MealSuggestionsSheet
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    val maxHeight = (height * 0.95).toInt()
                    // The behavior was assigned just before the check, so these !! reads see the
                    // instance created in this call.
                    sheet.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.bottomSheetBehavior!!.peekHeight = maxHeight
                    sheet.bottomSheetBehavior!!.maxHeight = maxHeight
                    sheet.bottomSheetBehavior!!.isDraggable = true
                    sheet.bottomSheetBehavior!!.isHideable = true
                }
            }
            // Kind 4 matches kind 3 but uses 98% (2400 px gives 2352 px) and leaves isHideable
            // unchanged. Its behavior property is named behavior, and the local named binding
            // holds the dialog, not a view binding.
            4 -> {
                val sheet = this.sheet as MealSuggestionBottomSheet
                val binding = dialog as BottomSheetDialog
                val bottomSheet = binding.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.behavior = BottomSheetBehavior.from(bottomSheet)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    val maxHeight = (height * 0.98).toInt()
                    sheet.behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.behavior!!.maxHeight = maxHeight
                    sheet.behavior!!.peekHeight = maxHeight
                    sheet.behavior!!.isDraggable = true
                }
            }
            // Kind 5 sets 98% of the screen for peek and max height and expands the sheet while
            // the readiness check passes. Dragging is left as it was.
            5 -> {
                val sheet = this.sheet as RechangeFragment
                val binding = dialog as BottomSheetDialog
                val bottomSheet = binding.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    val maxHeight = (height * 0.98).toInt()
                    sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.mBottomSheetBehavior.peekHeight = maxHeight
                    sheet.mBottomSheetBehavior.maxHeight = maxHeight
                }
            }
            // Kind 6 only wires the behavior and then calls setupViews. As a result, setupViews
            // runs on every show of this dialog, and only after mBottomSheetBehavior holds the new
            // behavior.
            6 -> {
                val sheet = this.sheet as AgePickerBottomSheet
                val binding = dialog as BottomSheetDialog
                val frameLayout = binding.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                sheet.setupViews()
            }
            // Kind 7 hands the behavior to the three wheel views together with their selection
            // drawables. The middle wheel gets the _wheels variant, and the outer two share the
            // plain indicator.
            7 -> {
                val sheet = this.sheet as HeightPickerDialog
                val binding = dialog as BottomSheetDialog
                val bottomSheet = binding.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // binding!! throws NullPointerException if the fragment's view binding is null
                // when the dialog is shown.
                sheet.binding!!.wheelView.addHighlightView(R.drawable.number_picker_selection_indicator, sheet.mBottomSheetBehavior)
                sheet.binding!!.wheelView2.addHighlightView(R.drawable.number_picker_selection_indicator_wheels, sheet.mBottomSheetBehavior)
                sheet.binding!!.wheelView3.addHighlightView(R.drawable.number_picker_selection_indicator, sheet.mBottomSheetBehavior)
            }
            // Kind 8 sets fit-to-contents first, then gives every weight control its drawable and
            // the behavior, then expands the sheet, and calls setupViews last, once all of that is
            // in place.
            8 -> {
                val sheet = this.sheet as WeightPickerFragment
                val binding = dialog as BottomSheetDialog
                val bottomSheet = binding.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // With isFitToContents true, the expanded sheet is only as tall as its content and
                // has no half-expanded stop.
                sheet.mBottomSheetBehavior.isFitToContents = true

                // The kg and lbs rows get the same drawable pattern: integer wheels take the left
                // indicator, decimal wheels and dots take the plain one, and titles take the right
                // one.
                sheet.binding!!.wheelWeightDecimalsKg.applyBackground(R.drawable.number_picker_selection_indicator, sheet.mBottomSheetBehavior)
                sheet.binding!!.dot.applyBackground(R.drawable.number_picker_selection_indicator, sheet.mBottomSheetBehavior)
                sheet.binding!!.wheelWeightIntegerKg.applyBackground(R.drawable.number_picker_selection_indicator_left, sheet.mBottomSheetBehavior)
                sheet.binding!!.titleKg.applyBackground(R.drawable.number_picker_selection_indicator_right, sheet.mBottomSheetBehavior)
                sheet.binding!!.wheelWeightDecimalsLbs.applyBackground(R.drawable.number_picker_selection_indicator, sheet.mBottomSheetBehavior)
                sheet.binding!!.wheelWeightIntegerLbs.applyBackground(R.drawable.number_picker_selection_indicator_left, sheet.mBottomSheetBehavior)
                sheet.binding!!.dotLbs.applyBackground(R.drawable.number_picker_selection_indicator, sheet.mBottomSheetBehavior)
                // The lbs title is wired last, with the right-hand indicator drawable.
                sheet.binding!!.titleLbs.applyBackground(R.drawable.number_picker_selection_indicator_right, sheet.mBottomSheetBehavior)
                // The state is expanded only after every control holds the behavior, so each
                // control already has it when the state changes.
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.setupViews()
            }
            // Kind 9 opens the sheet expanded with isDraggable false, so swipes do not move it or
            // pull it down. It only sets state once the fragment has a context.
            9 -> {
                val sheet = this.sheet as ReferralBottomSheet
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.mBottomSheetBehavior.isDraggable = false
            }
            // Kind 10 is an onboarding step sized like kind 1: expanded, with peek, max and layout
            // height all equal to heightPixels. Kinds 11 to 16 repeat this block line for line,
            // each with its own fragment type.
            10 -> {
                val sheet = this.sheet as InitialOnboardingFoodDataUserFragment
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // With no context, the branch returns here, and neither state nor heights are
                // applied.
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                bottomSheet.layoutParams.height = height
            }
            // Kind 11 uses the same full-screen-height setup as kind 10. A 2400 px screen yields
            // 2400 px for peek, max and layout height.
            11 -> {
                val sheet = this.sheet as InitialOnboardingHowManyMealsFragment
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                bottomSheet.layoutParams.height = height
            }

            // Kind 12 uses the same full-screen-height setup as kind 10, applied to this
            // onboarding fragment.
            12 -> {
                val sheet = this.sheet as InitialOnboardingHowMuchTimeCookingByMeal
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                bottomSheet.layoutParams.height = height
            }

            // Kind 13 uses the same full-screen-height setup as kind 10, applied to this
            // onboarding fragment.
            13 -> {
                val sheet = this.sheet as InitialOnboardingHowToPlanYourMealsFragment
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                bottomSheet.layoutParams.height = height
            }
            // Kind 14 uses the same full-screen-height setup as kind 10, applied to this
            // onboarding fragment.
            14 -> {
                val sheet = this.sheet as InitialOnboardingSuggestionTypeFragment
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                bottomSheet.layoutParams.height = height
            }

            // Kind 15 uses the same full-screen-height setup as kind 10, applied to this
            // onboarding fragment.
            15 -> {
                val sheet = this.sheet as InitialOnboardingTypeOfDietFragment
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                bottomSheet.layoutParams.height = height
            }

            // Kind 16 uses the same full-screen-height setup as kind 10, applied to this
            // onboarding fragment.
            16 -> {
                val sheet = this.sheet as InitialOnboardingVarietyMealsFragment
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                val height = displayMetrics.heightPixels
                sheet.mBottomSheetBehavior.peekHeight = height
                sheet.mBottomSheetBehavior.maxHeight = height
                sheet.mBottomSheetBehavior.isDraggable = true
                bottomSheet.layoutParams.height = height
            }


            // Kind 17 is guarded by ComposeUtils.isFragmentActive instead of
            // ViewUtils.isFragmentReady. It only expands the sheet, and the measured height is
            // merely logged under the tag "height".
            17 -> {
                val sheet = this.sheet as RepetitiveMealsFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ComposeUtils.isFragmentActive(sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // Kind 18 sizes the sheet from its arguments. With null arguments, every argument
            // check below is false, which gives the 90% peek and no slide callback.
            18 -> {
                val sheet = this.sheet as FoodsFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)


                // requireActivity throws IllegalStateException if the fragment is not attached,
                // because this branch has no readiness guard or early return.
                val displayMetrics = sheet.requireActivity().resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels

                // Opened to build a meal ("ARGS_IS_FROM_BUILD_MEAL", the sheet's full-screen case) it takes the
                // full screen height. Otherwise 90% is used, truncated toward zero, so a 2400 px
                // screen gives 2400 or 2160.
                val peekHeight = if (sheet.arguments?.getBoolean("ARGS_IS_FROM_BUILD_MEAL") == true) {
                    screenHeight
                } else {
                    (screenHeight * 0.90).toInt()
                }


                // Only the peek height is set here. Max height, state and dragging are left to the
                // behavior's existing values.
                sheet.mBottomSheetBehavior.peekHeight = peekHeight

                // The slide callback is added only when opened from the favourites or from the user's
                // recipes, or for a meal while not building one. Otherwise the sheet keeps the peek
                // height with no callback.
                if (sheet.arguments?.getBoolean("isFavorites") == true || sheet.arguments?.getBoolean("isFromMyRecipes") == true ||
                    (sheet.arguments?.getSerializable("ARGS_MEAL") != null && sheet.arguments?.getBoolean("ARGS_IS_FROM_BUILD_MEAL") != true)
                ) {
                    // Detaching the previous callback first keeps at most one SheetSlideCallback
                    // from this listener on the behavior, even when onShow runs more than once.
                    slideCallback?.let { sheet.mBottomSheetBehavior.removeBottomSheetCallback(it) }
                    // The callback is built with this sheet and 1, and the new instance is
                    // recorded in slideCallback before it is attached, so the next show can find
                    // and remove it.
                    val callback = SheetSlideCallback(sheet, 1)
                    slideCallback = callback
                    sheet.mBottomSheetBehavior.addBottomSheetCallback(callback)
                }
            }

            // Kind 19 uses 98% of the screen for both peek and max height (2400 px gives 2352 px)
            // and expands the sheet. On every show it replaces the slide callback with one built
            // with 2, without the argument checks that kind 18 makes.
            19 -> {
                val sheet = this.sheet as NumberOfMealsFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)


                val displayMetrics = sheet.requireActivity().resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels

                val peekHeight = (screenHeight * 0.98).toInt()


                sheet.mBottomSheetBehavior.peekHeight = peekHeight
                sheet.mBottomSheetBehavior.maxHeight = peekHeight
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // The remove-then-add sequence is the same as in kind 18. Because kind is fixed
                // per listener, slideCallback here only ever holds a callback from this branch.
                slideCallback?.let { sheet.mBottomSheetBehavior.removeBottomSheetCallback(it) }
                val callback = SheetSlideCallback(sheet, 2)
                slideCallback = callback
                sheet.mBottomSheetBehavior.addBottomSheetCallback(callback)
            }

            // Kind 20 holds the cast result as BaseBottomSheet, so the behavior is written through
            // that base type's mBottomSheetBehavior. Once the readiness check passes, the sheet
            // opens expanded and cannot be dragged.
            20 -> {
                val sheet: BaseBottomSheet = this.sheet as TemplateBottomSheetFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {

                    sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.mBottomSheetBehavior.isDraggable = false
                }
            }
            // Kind 21 stores the behavior in the fragment's sheetBehavior property and writes it
            // through safe calls. When the readiness check passes, the sheet is expanded and
            // draggable, and no height is applied.
            21 -> {
                val sheet = this.sheet as SecondaryBottomSheetFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.sheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    sheet.sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.sheetBehavior?.isDraggable = true
                }
            }
            // Kind 22 expands the sheet and sets skipCollapsed to true. Once expanded, a hide then
            // goes straight to hidden instead of stopping at the collapsed peek. Dragging stays
            // enabled.
            22 -> {
                val sheet = this.sheet as MultipleDaysDialogFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    sheet.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.bottomSheetBehavior!!.skipCollapsed = true
                    sheet.bottomSheetBehavior!!.isDraggable = true
                }
            }

            // Kind 23 expands the sheet and caps it at 80% of the screen: 2400 px gives a 1920 px
            // max height. The peek height is left unchanged, and all of this runs only when the
            // readiness check passes.
            23 -> {
                val sheet = this.sheet as ShoppingListCalendarFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ViewUtils.isFragmentReady(sheet, sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    sheet.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.bottomSheetBehavior!!.maxHeight = (height * 0.8).toInt()
                    sheet.bottomSheetBehavior!!.isDraggable = true
                }
            }

            // Kind 24 works like kind 17: guarded by ComposeUtils.isFragmentActive, it expands the
            // sheet and only logs the height.
            24 -> {
                val sheet = this.sheet as ExerciseEditSheet
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ComposeUtils.isFragmentActive(sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            // Kind 25 opens the sheet expanded and locked against dragging, the same settings as
            // kind 9, and skips them when the fragment has no context.
            25 -> {
                val sheet = this.sheet as WeeklyBottomSheetFragment
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.mBottomSheetBehavior.isDraggable = false
            }
            // Kind 26 sets peek and max height to 88% of the screen (2400 px gives 2112 px). The
            // state is not changed, so the sheet keeps whatever state its behavior already has.
            // requireActivity runs here without a guard.
            26 -> {
                val sheet = this.sheet as TallariaTranslateBottomSheet
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                val displayMetrics = sheet.requireActivity().resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels

                val peekHeight = (screenHeight * 0.88).toInt()


                sheet.mBottomSheetBehavior.peekHeight = peekHeight
                sheet.mBottomSheetBehavior.maxHeight = peekHeight

            }
            // Kind 27 is guarded by ComposeUtils.isFragmentActive. It expands the sheet and sets
            // skipCollapsed, so a hide from the expanded state does not stop at collapsed.
            27 -> {
                val sheet = this.sheet as UploadProductSheet
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                if (ComposeUtils.isFragmentActive(sheet)) {
                    val displayMetrics = sheet.requireContext().resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    Log.d("height", height.toString())
                    sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.mBottomSheetBehavior.skipCollapsed = true
                }
            }
            // Kind 28 sets peek and max height to 98% of the screen (2400 px gives 2352 px) and
            // keeps the sheet draggable, without changing its state. Unlike kinds 19 and 26, it
            // reads metrics from the fragment's context and returns early when that context is
            // null.
            28 -> {
                val sheet = this.sheet as PushNotificationSheet
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                val screenHeight = displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.98).toInt()
                sheet.mBottomSheetBehavior.peekHeight = peekHeight
                sheet.mBottomSheetBehavior.maxHeight = peekHeight
                sheet.mBottomSheetBehavior.isDraggable = true
            }

            else -> {
                // This is the fallback for any kind outside 0 to 28, negatives included. The sheet
                // must be an ExpandedBottomSheet, and when it has a context it opens expanded and
                // locked against dragging.
                val sheet = this.sheet as ExpandedBottomSheet
                val d = dialog as BottomSheetDialog
                val frameLayout: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                sheet.mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                val displayMetrics = sheet.context?.resources?.displayMetrics ?: return
                sheet.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.mBottomSheetBehavior.isDraggable = false
            }
        }
    }
}
