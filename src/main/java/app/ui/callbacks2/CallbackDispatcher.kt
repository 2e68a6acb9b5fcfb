/*
 * CallbackDispatcher is one function object whose behaviour depends on caseId. Each case casts
 * boundFirst and boundSecond to the types it expects and reads the invoke argument as that event's
 * data. The cases toggle bookmarks on saved foods and recipes, upload a profile photo, update
 * selection lists, respond to focus changes, page through onboarding, close dialogs, draw and size
 * Compose content, gate slider and text input on premium status, and open detail sheets. Case 22
 * builds a second dispatcher for case 23, so those two work as a pair. A caseId paired with bound
 * values of the wrong types fails with a ClassCastException on the first cast.
 */
package app.ui.callbacks2

import app.calories.MacrosSliderCallback
import app.food.viewmodel.FoodDescriptionSheet
import app.helpers.AppHelpers
import app.helpers.CopyHelpers
import app.planner.ui.MealStateUpdateTask
import app.planner.ui.MealTypeAdapter
import app.planner.ui.MealTypeViewHolder
import app.pushnotification.sheet.HomeViewModel
import app.planner2.mealID
import app.util.dates.AppUtils as DateAppUtils
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeSavedInteractor
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextCursorCustom
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import components.ActionCallback
import components.BringIntoViewTask
import components.DayItem
import fooddetail.FoodDetailSheetFactory
import geass.GeassRecipeSheetFactory
import macros.MacroValueCallback
import paywall.PaywallNavigator
import profile.ProfileViewModel
import app.quickitem.QuickItemSheet as QuickRecordBottomSheet
import recipedetail.RecipeDetailSheetFactory
import share.GalleryImageResultTask
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import T0.*
import androidx.compose.ui.input.pointer.positionChange
import n1.a_4
import W1.a
import M0.e
import l1.b
import l1.d
import l1.g
import o1.a
import P0.a
import O1.h
import G1.b
import q1.g0
import o1.u
import o1.k
import o1.o
import o1.w
import P0.d
import P0.e
import P0.p
import f0.d
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.material3.TooltipState
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.MutableFloatState

/**
 * The two bound values are fixed at construction and the class keeps no other state. Each instance
 * therefore always runs the same case with the same captured objects, and only arg changes between
 * calls.
 */
class CallbackDispatcher(
    @JvmField val boundFirst: Any?,
    @JvmField val boundSecond: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Binds progress and size for case 21 and discards owner, so the owner object plays no part in
     * that case.
     */
    constructor(owner: P0.g4_2, progress: f0.x0_2, size: T0.b0_2) : this(progress, size, 21)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(arg: Any?): Any? {
        // caseId is not range-checked. Any value outside 0..28 falls through to the final else
        // branch.
        return when (caseId) {
            // Toggles a saved simple-food bookmark. Whether the food is saved comes from the
            // planner view model's current selection, not from a flag on the item.
            0 -> {
                val holder = boundFirst as SimpleFoodBookmarkViewHolder
                val item = boundSecond as SimpleFoodsBookmark
                val adapter = holder.adapter
                val context = adapter.context
                val fragment = adapter.fragment
                // The animated toggle runs only when AppHelpers.isNightMode is true. Otherwise the
                // error toast below is shown and nothing changes.
                if (AppHelpers.isNightMode(context)) {
                    val normalColor = ContextCompat.getColor(context, R.color.lightYellow)
                    // The faded end color of the bookmark animation depends on the fragment's
                    // theme, while the highlighted color is always lightYellow.
                    val darkNormalColor =
                        if (AppHelpers.isDarkTheme(fragment))
                            ContextCompat.getColor(context, R.color.ambarLow)
                        else
                            ContextCompat.getColor(context, R.color.darkYellow)

                    val plannerViewModel = adapter.plannerViewModel
                    // A selected entry matches when its uniqueId equals the item's uniqueId or its
                    // objectId equals fetchObjectID(). Finding one means the tap un-saves the
                    // food.
                    val actualValue =
                        plannerViewModel.selectedRegularItems.value.firstOrNull { it is SimpleFoodsBookmark && (it.uniqueId == item.uniqueId || it.objectId == item.fetchObjectID()) }

                    val analyticsHelper = adapter.analytics
                    val binding = holder.binding

                    if (actualValue != null) {
                        (binding.bookmarkIcon as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_recipe_no_bookmark))
                        val colorAnimator =
                            ValueAnimator.ofObject(ArgbEvaluator(), normalColor, darkNormalColor)
                        // Un-saving fades from highlighted to faded over 500 ms, twice as long as
                        // the 250 ms highlight used when saving.
                        colorAnimator.duration = 500L

                        colorAnimator.addUpdateListener(SimpleFoodBookmarkUpdateListener(holder, 3))
                        colorAnimator.addListener(SimpleFoodBookmarkAnimatorListener(holder, adapter, 1))

                        colorAnimator.start()

                        // The removal request is a fresh SimpleFoodsBookmark with the saved flag
                        // set to false. It carries the item's current uniqueId, objectId, meal and
                        // date.
                        val newSimpleFoodsBookmark = with(item) {
                            SimpleFoodsBookmark(
                                uniqueId,
                                objectId,
                                meal,
                                false,
                                date
                            )
                        }
                        // Removal from the selection, the removed notice and clearing the selected
                        // foods by uniqueId all happen while the fade animation is still running.
                        plannerViewModel.removeSelectedRegularItems(listOf(newSimpleFoodsBookmark))
                        (adapter.bottomSheet as RechangeSavedInteractor).showRemovedRechangeSaved()
                        plannerViewModel.clearSelectedFoods(item.uniqueId)

                        analyticsHelper.logTapSavedBtnCard("only ingredients", false)

                        // Returns from invoke itself, so the trailing Unit at the end of this case
                        // is reached only on the error-toast path.
                        return Unit
                    } else {
                        (binding.bookmarkIcon as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_recipe_bookmark))

                        val colorAnimator =
                            ValueAnimator.ofObject(ArgbEvaluator(), darkNormalColor, normalColor)
                        colorAnimator.duration = 250L

                        // Separate animators scale X and Y from 1 to 1.2. Each drives its own
                        // update listener, and the end listener is attached to the X animator
                        // only.
                        val increaseAnimatorX =
                            ValueAnimator.ofFloat(1f, 1.2f)
                        val increaseAnimatorY =
                            ValueAnimator.ofFloat(1f, 1.2f)

                        increaseAnimatorY.addUpdateListener(SimpleFoodBookmarkUpdateListener(holder, 0))
                        increaseAnimatorX.addUpdateListener(SimpleFoodBookmarkUpdateListener(holder, 1))
                        colorAnimator.addUpdateListener(SimpleFoodBookmarkUpdateListener(holder, 2))
                        colorAnimator.addListener(SimpleFoodBookmarkAnimatorListener(holder, adapter, 0))

                        increaseAnimatorX.start()
                        increaseAnimatorY.start()
                        colorAnimator.start()

                        increaseAnimatorX.addListener(BookmarkScaleEndListener(holder, 0))

                        // The original item's date is set to the end of the current week before
                        // the copy is made, so both the item and the saved copy carry that date.
                        item.date = DateAppUtils.endOfWeek(Date())
                        val newSimpleFoodsBookmark = with(item) {
                            SimpleFoodsBookmark(uniqueId, objectId, meal, true, date)
                        }

                        // Adds the new copy to the selection first, then passes the same copy,
                        // together with the adapter's daily record, to updateSelectedFoods.
                        plannerViewModel.addSelectedRegularItems(listOf(newSimpleFoodsBookmark))
                        plannerViewModel.updateSelectedFoods(newSimpleFoodsBookmark, adapter.dailyRecord)
                        analyticsHelper.logTapSavedBtnCard("only ingredients", true)
                        return Unit
                    }

                } else {
                    val someErrorMessage = fragment.getString(R.string.some_error_occurred_touching_bookmark)
                    AppHelpers.showToast(fragment, someErrorMessage)
                }

                Unit
            }

            // Toggles a recipe bookmark. Unlike case 0, saved state comes from item.isSaved, and
            // there is no night-mode check.
            1 -> {
                val holder = boundFirst as RecipeBookmarkViewHolder
                val item = boundSecond as RecipesBookmark
                val adapter = holder.adapter
                val context = adapter.context
                val normalColor = ContextCompat.getColor(context, R.color.lightYellow)

                val darkNormalColor =
                    if (AppHelpers.isDarkTheme(adapter.fragment))
                        ContextCompat.getColor(context, R.color.ambarLow)
                    else
                        ContextCompat.getColor(context, R.color.darkYellow)

                val analytics = adapter.analytics
                val plannerViewModel = adapter.plannerViewModel
                val binding = holder.binding

                // An unsaved recipe gets the grow-and-highlight animation, while a saved one gets
                // the 500 ms fade further down.
                if (!item.isSaved) {
                    (binding.bookmarkIcon as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_recipe_bookmark))

                    val colorAnimator =
                        ValueAnimator.ofObject(ArgbEvaluator(), darkNormalColor, normalColor)
                    colorAnimator.duration = 250L

                    val increaseAnimatorX =
                        ValueAnimator.ofFloat(1f, 1.2f)
                    val increaseAnimatorY =
                        ValueAnimator.ofFloat(1f, 1.2f)

                    increaseAnimatorY.addUpdateListener(RecipeBookmarkUpdateListener(holder, 0))
                    increaseAnimatorX.addUpdateListener(RecipeBookmarkUpdateListener(holder, 1))
                    colorAnimator.addUpdateListener(RecipeBookmarkUpdateListener(holder, 2))
                    colorAnimator.addListener(RecipeBookmarkAnimatorListener(holder, adapter, 0))

                    increaseAnimatorX.start()
                    increaseAnimatorY.start()
                    colorAnimator.start()

                    increaseAnimatorX.addListener(BookmarkScaleEndListener(holder, 1))

                    item.date = DateAppUtils.endOfWeek(Date())

                    // The saved copy takes its id from item.recipe.objectId and carries the
                    // week-end date just assigned to the item.
                    val newRecipeBookmark = RecipesBookmark(
                        item.recipe.objectId,
                        item.recipe,
                        item.meal,
                        true,
                        item.date
                    )

                    plannerViewModel.addSelectedRegularItems(listOf(newRecipeBookmark))
                    // updateSelectedFoods receives the original item here, while case 0 passes its
                    // new copy.
                    plannerViewModel.updateSelectedFoods(item, adapter.dailyRecord)

                    // isSaved flips only after the view model calls, so a second tap afterwards
                    // takes the un-save branch.
                    item.isSaved = true
                    analytics.logTapSavedBtnCard("recipes", true)

                } else {
                    (binding.bookmarkIcon as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_recipe_no_bookmark))
                    val colorAnimator =
                        ValueAnimator.ofObject(ArgbEvaluator(), normalColor, darkNormalColor)
                    colorAnimator.duration = 500L

                    colorAnimator.addUpdateListener(RecipeBookmarkUpdateListener(holder, 3))
                    colorAnimator.addListener(RecipeBookmarkAnimatorListener(holder, adapter, 1))
                    colorAnimator.start()

                    // On the un-save path the flag flips before the view model calls, the reverse
                    // of the save path.
                    item.isSaved = false
                    plannerViewModel.removeSelectedRegularItems(
                        listOf(
                            RecipesBookmark(
                                item.recipe.objectId,
                                item.recipe,
                                item.meal,
                                false,
                                item.date
                            )
                        )
                    )
                    (adapter.bottomSheet as RechangeSavedInteractor).showRemovedRechangeSaved()

                    // Requires recipe.firestoreId to be non-null; a null id throws at the !! after
                    // the removal and notice have already run.
                    plannerViewModel.clearSelectedFoods(item.recipe.firestoreId!!)
                    analytics.logTapSavedBtnCard("recipes", false)
                }
                Unit
            }

            2 -> {
                // A null Uri leaves the profile untouched, so the upload happens only when an
                // image Uri arrives.
                val uri = arg as Uri?
                val profileViewModel = boundFirst as ProfileViewModel
                val user = boundSecond as User
                if (uri != null) {
                    val selectedImageUri: Uri = Uri.parse(uri.toString())
                    // The storage path is the fixed folder plus the user's ID; a userID of "u42"
                    // gives "imagenes_perfil_usuarios/u42".
                    val stoRef = "imagenes_perfil_usuarios/" + user.userID
                    profileViewModel.uploadProfilePhoto(selectedImageUri, stoRef)
                }
                Unit
            }

            3 -> {
                (boundFirst as Gl.d_2).f(null)
                Unit
            }

            4 -> {
                // Runs the bound lambda first and reads the ref's element afterwards, so it sees
                // whatever the ref holds once the lambda returns.
                val viewModelRef = boundSecond as Ref.ObjectRef<HomeViewModel?>
                (boundFirst as () -> Any?).invoke()
                val homeViewModel = viewModelRef.element
                if (homeViewModel != null) {
                    // If state.value is null, updated is null and the state is set to null.
                    // Otherwise only pendingAction is cleared on a copy.
                    val updated = homeViewModel.state.value?.copy(pendingAction = null)
                    homeViewModel.state.value = updated
                }
                Unit
            }

            5 -> {
                // Rewrites each entry in place by index, so the list keeps its size and order.
                val options = boundFirst as f1.p_2<DayItem>
                val selected = boundSecond as DayItem
                // Normally only the entry whose id equals the selected id ends up checked. The
                // entry with id 8 is unchecked whenever it is already checked, even if it is the
                // one selected, so selecting it twice clears it. For example, with ids 1 and 8, 8
                // checked and 8 selected, both end unchecked.
                options.forEachIndexed { index, item ->
                    if (item.id == 8 && options[index].isChecked) {
                        options[index] = item.copy(isChecked = false)
                    } else if (item.id == selected.id) {
                        options[index] = item.copy(isChecked = true)
                    } else {
                        options[index] = item.copy(isChecked = false)
                    }
                }
                Unit
            }

            6 -> {
                val coroutineScope = boundFirst as kotlinx.coroutines.CoroutineScope
                val bringIntoViewRequester = boundSecond as androidx.compose.foundation.relocation.BringIntoViewRequester
                // Only gaining focus acts: a BringIntoViewTask for the requester is handed to
                // wl.D_2.B with the bound scope, and losing focus does nothing.
                if ((arg as androidx.compose.ui.focus.FocusState).isFocused) {
                    wl.D_2.B(coroutineScope, null, BringIntoViewTask(bringIntoViewRequester, null), 3)
                }
                Unit
            }

            7 -> {
                val dismissScope = arg as TextContextMenuSession
                (boundFirst as () -> Any?).invoke()
                val canConfirm = boundSecond as M0.u0_2?
                if (canConfirm == null || canConfirm.invoke() as Boolean) {
                    dismissScope.close()
                }
                Unit
            }

            8 -> {
                val fragment = boundFirst as InitialOnBoardingResumeDataFragment
                val personalData = boundSecond as OnBoardingUserDataPersonal
                // In selectedMode 1 the fragment moves on with its userData and the bound personal
                // data. In any other mode the pager advances one page with smooth scrolling.
                if (fragment.viewModel.selectedMode == 1) fragment.navigateToNextStep(
                    data = fragment.userData,
                    personal = personalData
                )
                else {
                    // Requires the fragment's binding to be present; after the view is gone the !!
                    // throws.
                    val pager = fragment.binding!!.pager
                    pager.setCurrentItem(pager.currentItem + 1, true)
                }
                Unit
            }

            9 -> {
                val success = arg as Boolean
                val fragment = boundFirst as WaitingRoomTeams
                val dialog = boundSecond as Dialog
                // A failed join leaves the dialog open and shows nothing.
                if (success) {
                    AppHelpers.showToast(fragment, fragment.getString(R.string.team_joined))
                    dialog.dismiss()
                }
                Unit
            }

            10 -> {
                val toggled = arg as Boolean?
                val viewHolder = boundFirst as MealTypeViewHolder
                val adapter = boundSecond as MealTypeAdapter
                // A null argument is ignored, and true and false are handled the same way.
                if (toggled != null) {
                    val binding = viewHolder.binding
                    (binding.txtTypeMeal as EditTextCursorCustom).tag = "disabled"
                    val meals = adapter.user.diet.mealProportions
                    // Requires viewHolder.mealTypeId to be set. A meal counts as snackable when any
                    // meal proportion has that meal type.
                    val isSnackable = meals.any { it.mealType == viewHolder.mealTypeId!! }
                    viewHolder.bindMealSnack(isSnackable)

                    (binding.txtTypeMeal as EditTextCursorCustom).tag = ""
                    // Requires adapter.fragment to be non-null. The task gets the view holder and
                    // adapter and runs in the fragment's lifecycleScope through wl.D_2.B.
                    wl.D_2.B(adapter.fragment!!.lifecycleScope, null, MealStateUpdateTask(viewHolder, adapter, null), 3)
                }

                Unit
            }

            11 -> {
                // Expects at least five values: two nullable Longs, two Ints combined by ik.j_2
                // with 1, then one Int. A shorter list throws IndexOutOfBoundsException.
                val vals = arg as List<*>
                // This case returns the constructed object instead of Unit.
                P0.R0_2(
                    vals[0] as Long?,
                    vals[1] as Long?,
                    ik.j_2(vals[2] as Int, vals[3] as Int, 1),
                    vals[4] as Int,
                    boundFirst as SelectableDates,
                    boundSecond as Locale
                )
            }

            12 -> {
                val drawScope = arg as G1.M_2
                // b() is called on the draw scope before the color is read and drawing is issued.
                drawScope.b()
                // The color is read from boundSecond each time the block runs, so it follows the
                // current value rather than a captured one.
                val color = (boundSecond as P0.l1_2).A!!.d() as o1.q_2
                q1.e_2.g0(drawScope, boundFirst as o1.f_2, o1.P_2(color.a), 0.0f, null, 60)
                Unit
            }

            13 -> {
                val layerScope = arg as androidx.compose.ui.graphics.GraphicsLayerScope
                val lineHeightPx = ((boundFirst as P0.h3_2).d.e as MutableFloatState).i()
                // low 32 bits of the packed size hold the height
                val height = Float.fromBits((layerScope.u and 0xffffffffL).toInt())
                // Skips the update when either value is NaN or the height is zero, which also
                // keeps the division below from dividing by zero.
                if (!lineHeightPx.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = ((boundSecond as f0.d_2).d() as Number).toFloat()
                    layerScope.k(P0.i2_2.d(layerScope, fraction))
                    layerScope.o(P0.i2_2.e(layerScope, fraction))
                    // The second value is (lineHeight + height) / height; for a line height of 20
                    // and a layer height of 40 that gives 1.5.
                    layerScope.w(o1.I_2.i(0.5f, (lineHeightPx + height) / height))
                }

                Unit
            }

            14 -> {
                val semanticsReceiver = arg as SemanticsPropertyReceiver

                // Sets the receiver's properties before attaching the action, and the action wraps
                // boundSecond in an ActionCallback with case 14.
                O1.t_2.s.a(semanticsReceiver, 1.0f)

                O1.v_2.e(semanticsReceiver, boundFirst as String)

                val action = ActionCallback(14, boundSecond as () -> Any?)
                semanticsReceiver.h(O1.j_2.b, O1.a_2(null, action))

                Unit
            }

            15 -> {
                (boundFirst as Q0.h0_2).a.value = p0.B_2(boundSecond as p0.n0_2, arg as p0.s0_2)
                Unit
            }

            16 -> {
                // The high 32 bits of the packed position change hold the raw bits of its x
                // component.
                val x = (arg as androidx.compose.ui.input.pointer.PointerInputChange).positionChange().packedValue shr 32
                // The Boolean flag is read from the ref at each pointer event, so changes made
                // elsewhere apply to the next drag step.
                val flag = (boundSecond as Ref.BooleanRef).element
                val g2 = boundFirst as RangeSliderState
                // When g2.p holds true, the x delta is negated before being passed to e, so both
                // branches pass the same magnitude.
                if ((g2.p.value as Boolean)) g2.e(-Float.fromBits(x.toInt()), flag) else g2.e(
                    Float.fromBits(x.toInt()), flag )
                Unit
            }

            17 -> {
                val selectedFood = boundFirst as Food
                val fragment = boundSecond as FoodDescriptionSheet

                // The previous serving is read before the custom servings are reselected below, so
                // it can be compared with the final choice.
                val selectedServing = selectedFood.selectedServing

                val customServings = (fragment.foodViewModel
                    .customServings.value as f1.p_2<CustomServing>)
                    .toList()

                // Every custom serving in the view model is converted with toServing and passed to
                // validateNoAddingRepetitiveCustomServings before any selection changes.
                val mappedServings = customServings.map { it.toServing() }

                selectedFood.validateNoAddingRepetitiveCustomServings(mappedServings)

                // A pending serving name selects the custom serving with exactly that name and is
                // then cleared, so it applies only once.
                val serving = if (fragment.foodViewModel.pendingServingName != null) {
                    selectedFood.servingsCustom.forEach { it.isSelected = false }

                    val servingToSelect = selectedFood.servingsCustom.firstOrNull {
                        it.name == fragment.foodViewModel.pendingServingName
                    }
                    servingToSelect?.isSelected = true

                    fragment.foodViewModel.pendingServingName = null

                    // Every entry was just deselected, so the middle lookup only finds the match
                    // already selected. When no name matches, first() is used, and on an empty
                    // list it throws NoSuchElementException.
                    servingToSelect
                        ?: selectedFood.servingsCustom.firstOrNull { it.isSelected }
                        ?: selectedFood.servingsCustom.first()
                } else {
                    // Without a pending name, one custom serving must already be selected, or the
                    // !! throws.
                    selectedFood.servingsCustom.firstOrNull { it.isSelected }!!
                }

                // The old serving is passed only when it differs from the chosen one; when they
                // are equal, null is passed.
                fragment.updateServingWithoutQuantity(
                    servingWithoutQuantity = selectedServing.takeIf { it != serving },
                    food = selectedFood
                )

                Log.d("servingWithoutQuantity", fragment.servingWithoutQuantity.toString())

                Unit
            }

            18 -> {
                val params = boundFirst as ComposeParams
                val item = boundSecond as MealItem

                // Requires shareAsTemplateViewModel and its templateState to be non-null, and the
                // state to hold a DailyrecordTemplate, or the cast throws.
                val template = params.shareAsTemplateViewModel!!.templateState.value!! as DailyrecordTemplate

                // The daily record flag is set to true before any sheet opens. It is set even when
                // the item matches none of the branches and no sheet is shown.
                params.shareAsTemplateViewModel?.dailyRecordState?.value = true

                // Branches are tested in order and the first match wins, so an item that is a
                // PlannerFood always gets the editable food sheet.
                when (item) {
                    is PlannerFood -> {
                        val f = FoodDetailSheetFactory.newInstance(
                            item = CopyHelpers.deepCopy(item),
                            idMeal = item.mealID,
                            isEditable = true,
                            isFromTheRecipeToGeaaBottomSheet = true,
                            realRegistrationDate = template.dailyrecord?.realRegistrationDate
                            )
                        f.show(params.fragment!!.parentFragmentManager, "TAG_FOOD_DESCRIPTION")
                    }

                    is Food -> {
                        FoodDetailSheetFactory.newInstance(
                            item = CopyHelpers.deepCopy(item),
                            idMeal = item.mealID,
                            isEditable = false,
                            isFromTheRecipeToGeaaBottomSheet = true,
                            realRegistrationDate = template.dailyrecord?.realRegistrationDate
                            )
                            .also { it.show(params.fragment!!.parentFragmentManager, "TAG_FOOD_DESCRIPTION") }
                    }

                    is Recipe -> {
                        // Geass recipes are passed to their sheet as item itself, while the other
                        // branches pass the result of CopyHelpers.deepCopy.
                        if (item.isGeassRecipe) {
                            GeassRecipeSheetFactory.newInstance(
                                item = item,
                                isFromPlanFragment = true,
                                isFromTheRecipeToGeaaBottomSheet = true,
                                meal = item.mealID,
                                isFromRecipeDatabaseFragment = false,
                                withFragmentActivity = false,
                                isFromTemplate = false,
                                )
                                .also { it.show(params.fragment!!.parentFragmentManager, "TAG_GEASS_BOTTOMSHEET") }
                        } else {
                            val realRegistrationDate = template.dailyrecord?.realRegistrationDate
                            RecipeDetailSheetFactory.newInstance(
                                item = CopyHelpers.deepCopy(item),
                                isFromPlanFragment = false,
                                listRecipesAddedInTheBackground = params.databaseViewModel?.recipesAddedInBackground?.value,
                                isFromTemplateTeam = false,
                                isFromFavorites = false,
                                isFromHistory = false,
                                realRegistrationDate = realRegistrationDate,
                                origin = "plan",
                                )
                                .also { it.show(params.fragment!!.parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET") }
                        }
                    }

                    is QuickItem -> {
                        val quickItem = CopyHelpers.deepCopy(item)
                        val args = Bundle()
                        val qrbs = QuickRecordBottomSheet()
                        // The bundle is attached before the values are put. They still reach the
                        // sheet because the same Bundle instance is stored as its arguments.
                        qrbs.arguments = args

                        args.putBoolean("actualizarAlimento", true)
                        args.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                        args.putSerializable("MEAL_ITEM", quickItem)

                        qrbs.show(params.fragment!!.parentFragmentManager, "QuickRecordBottomSheet")

                    }
                }

                Unit
            }

            19 -> {
                val result = arg as androidx.activity.result.ActivityResult
                val coroutineScope = boundFirst as kotlinx.coroutines.CoroutineScope
                val params = boundSecond as ComposeParams
                // Only RESULT_OK results are handled; a cancelled or failed pick is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    Log.d("responseImageGallery", "RESPONSE DATA ${data?.data} data $data")
                    // The whole ActivityResult and the params go to GalleryImageResultTask, which
                    // is run through wl.D_2.B on the bound scope.
                    wl.D_2.B(coroutineScope, null, GalleryImageResultTask(result, params, null), 3)
                }
                Unit
            }

            20 -> {
                // Unlike case 6, a task is launched on every focus change, whether focus is gained
                // or lost.
                val task = Q0.K_2(arg as androidx.compose.ui.focus.FocusState, boundSecond as TooltipState, null)
                wl.D_2.B(boundFirst as kotlinx.coroutines.CoroutineScope, null, task, 3)
                Unit
            }

            21 -> {
                val size = arg as n1.e_2
                // Progress is read from m.value at each call and scales both dimensions equally.
                val progress = ((boundFirst as f0.x0_2).m.value as Number).toFloat()
                // the packed size keeps the width in the high and the height in the low 32 bits
                val currentWidth = Float.fromBits((size.a_4 shr 32).toInt()) * progress
                // For a 200 by 100 size at progress 0.5, the scaled size is 100 by 50.
                val currentHeight = Float.fromBits((size.a_4 and 0xffffffffL).toInt()) * progress
                val sizeState = boundSecond as T0.b0_2
                // The state is written only when the scaled width or height differs from the
                // stored size, so repeated calls with the same values change nothing.
                if (Float.fromBits(((sizeState.value as n1.e_2).a_4 shr 32).toInt()) != currentWidth ||
                    Float.fromBits(((sizeState.value as n1.e_2).a_4 and 0xffffffffL).toInt()) != currentHeight
                ) {
                    // Masking the height's bits to 32 bits stops sign extension of a negative bit
                    // pattern from overwriting the width held in the high half.
                    val newSize = (currentWidth.toRawBits().toLong() shl 32) or (currentHeight.toRawBits().toLong() and 0xffffffffL)
                    sizeState.value = n1.e_2(newSize)
                }
                Unit
            }

            22 -> {
                val cacheScope = arg as androidx.compose.ui.draw.CacheDrawScope
                val size = cacheScope.d.g()
                val layoutDirection = cacheScope.d.layoutDirection
                // The outline is computed once here from the current size and layout direction and
                // captured by the case 23 dispatcher, so draws reuse it.
                val background = (boundFirst as androidx.compose.ui.graphics.Shape).a(size, layoutDirection, cacheScope)
                val drawer = CallbackDispatcher(background, boundSecond as P0.Z3_2, 23)
                // This case returns the result of cacheScope.b instead of Unit.
                cacheScope.b(Vk.h_2(drawer, 22))
            }

            23 -> {
                val drawScope = arg as q1.e_2
                // The color is fetched from boundSecond on each draw call, so it can change
                // without the outline being rebuilt.
                val color = (boundSecond as P0.Z3_2).a()
                o1.I_2.n(drawScope, boundFirst as androidx.compose.ui.graphics.Outline, color)
                Unit
            }

            24 -> {
                val progress = arg as Float
                val params = boundFirst as ComposeParams
                val function = boundSecond as MacrosSliderCallback
                val value = params.menuSharedViewModel!!.user.value!! as User
                // Non-premium users' slider moves are ignored silently. For premium users, a
                // position of 72.6 reaches the callback as 73.0.
                if (value.isPremium) {
                    function.invoke(progress.roundToInt().toFloat())
                }
                Unit
            }

            25 -> {
                val progress = arg as Float
                val params = boundFirst as ComposeParams
                val function = boundSecond as MacrosSliderCallback
                val value = params.menuSharedViewModel!!.user.value!! as User
                if (value.isPremium) {
                    // Same premium gate and rounding as case 24, used with a second
                    // MacrosSliderCallback.
                    function.invoke(progress.roundToInt().toFloat())
                }
                Unit
            }

            26 -> {
                val value = (arg as W1.w_2).a.e
                val params = boundFirst as ComposeParams
                val function = boundSecond as (String) -> Any?
                val value2 = params.menuSharedViewModel!!.user.value!! as User
                // Non-premium edits never reach the callback; the paywall opens with the
                // calories-and-macros origin instead.
                if (!value2.isPremium) {
                    PaywallNavigator.openPaywall(params, origin = "CALORIES_AND_MACROS_SETTINGS")
                } else {
                    val m = Pattern.compile("^\\d+$")
                    val cleanedValue = tl.p_2.k1(value, " ").trim()
                    // After tl.p_2.k1 and trimming, only all-digit text or empty text is passed
                    // on. "120" and "" pass, while "1.5" or "12a" are dropped and the field keeps
                    // its last accepted value.
                    if (m.matcher(cleanedValue).matches() || cleanedValue.isEmpty()) {
                        function.invoke(cleanedValue)
                    }
                }
                Unit
            }

            27 -> {
                val progress = arg as Float
                val params = boundFirst as ComposeParams
                val function = boundSecond as MacrosSliderCallback
                val value = params.menuSharedViewModel!!.user.value!! as User
                if (value.isPremium) {
                    // Same premium gate and rounding as cases 24 and 25.
                    function.invoke(progress.roundToInt().toFloat())
                }
                Unit
            }

            28 -> {
                val progress = arg as Float
                val params = boundFirst as ComposeParams
                val function = boundSecond as MacroValueCallback
                val value = params.menuSharedViewModel!!.user.value!! as User
                if (value.isPremium) {
                    println("slide position $progress")
                    // This callback receives the rounded value as a Double, so 3.5 arrives as 4.0.
                    function.invoke(progress.roundToInt().toDouble())
                }
                Unit
            }

            else -> {
                // Any caseId not listed above, including negatives and values above 28, lands here
                // and stores the text field value into the bound state.
                val textFieldValue = arg as W1.w_2
                val textFieldValueWaist = boundSecond as T0.b0_2
                (boundFirst as Boolean?) == true
                textFieldValueWaist.value = textFieldValue
                Unit
            }
        }
    }
}
