/*
 * Routes clicks from many screens through one View.OnClickListener, choosing the work by the
 * integer kind and casting owner and data to the types that kind expects. Branches cover the plan
 * menu and rows, the camera flash toggle, sending a checked image, a subscription help page, food
 * comparison rows, a picker adapter, team screens and a country menu. Each branch hands the click
 * to a fragment, adapter, holder or view model; the dispatcher keeps no state beyond its three
 * constructor values. A kind paired with the wrong objects fails with ClassCastException when the
 * click happens, not when the listener is built.
 */
package app.planner2

import app.diary.numberOfMealsItems
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import jb.l

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterViewSuggestions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultFragment
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CheckImageFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.CountryMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsMemberProfileFragment

import app.bundles.newBundle as createActionData
import Vc.observeResult
import plan.ui.models.SuggestionItem as ViewSuggestionsRecyclerItem
import app.data.preferences.AppPreferences
import app.dialogs2.PlanDialogFragment
import app.extensions.hasPremiumAccess
import app.extensions.launchPlanAction
import app.ui.actions2.showLoading
import app.ui.actions2.showMessage
import actions.ActionListener
import exercise.ExerciseActionListener
import app.meals.ui.CoachHelpers
import app.ui.picker.MultiTypeAdapter
import app.plan.ui.PlanAdapter
import app.popup.ListenerHolder
import app.teams.TeamInfoViewHolder
import app.teams.TeamsHolder
import teamadapter.OptionClickListener as TeamsState
import app.teams.fetchTeams
import app.teams.teamsViewModel
import app.teamtabs.StartChallengeTab
import app.teamtabs.StartTeamsTab
import app.ui.meals.CompareFoodViewHolder
import app.ui.meals.MealItemCompareViewHolder

/**
 * The caller must pair each kind with its matching owner and data types, for example kind 8 with a
 * CameraDefaultFragment owner and an ImageButton as data. Kinds 0 to 16 have their own branches,
 * and every other value is handled as a CountryMenuItem click.
 */
class ClickDispatcher(
    val owner: Any,
    val data: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The clicked view v is not read; every branch works only from owner, data and kind.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 expects the PlanFragment as owner and a Context as data, and uses that
                // context for most option titles.
                val fragment = owner as PlanFragment
                val context = data as Context
                val binding = fragment.binding
                // The binding!! throws when the fragment's binding is null, so this kind only
                // works while the fragment has a binding.
                val anchor = binding!!.moreOptionsImage
                // Every option passes shouldShow as isPremium() == true, so a null mUserViewModel
                // counts as not premium. Paste is enabled only when a copied meal exists. Clear
                // day is enabled unless the meal item count is exactly 0, so a null daily record
                // also leaves it enabled. The last import entry is built without a shouldShow
                // argument.
                val menuOptions = listOf(
                    plan.ui.models.MealItemMenuOption(
                        id = "copy_meal",
                        title = context.getString(R.string.registry_to_clipboard),
                        iconRes = R.drawable.copy_outline,
                        isDestructive = false,
                        showIconInMainMenu = true,
                        shouldShow = fragment.mUserViewModel?.isPremium() == true
                    ) { fragment.filterDialogAction(context) },

                    plan.ui.models.MenuDivider,

                    plan.ui.models.MealItemMenuOption(
                        id = "paste_meal",
                        title = context.getString(R.string.load_clipboard),
                        iconRes = R.drawable.clipboard,
                        isEnabled = fragment.sharedViewModel.planViewModel?.copiedMeal != null,
                        showIconInMainMenu = true,
                        shouldShow = fragment.mUserViewModel?.isPremium() == true
                    ) { fragment.handlePaste() },

                    plan.ui.models.MenuDivider,

                    plan.ui.models.MealItemMenuOption(
                        id = "clear_day",
                        title = fragment.getString(R.string.clear_the_day),
                        iconRes = R.drawable.ic_clean,
                        isDestructive = true,
                        isEnabled = fragment.planViewModel.dailyRecordLive.value
                            ?.mealProgress?.numberOfMealsItems != 0,
                        showIconInMainMenu = false,
                        shouldShow = fragment.mUserViewModel?.isPremium() == true
                    ) { fragment.planViewModel.deleteAllExercisesAndMeals() },

                    plan.ui.models.MealOptionSpacer,

                    plan.ui.models.MealItemMenuOption(
                        id = "adjust_serving_day",
                        title = context.getString(R.string.ajust_all_serving),
                        iconRes = R.drawable.ic_dificultad,
                        isDestructive = false,
                        showIconInMainMenu = true,
                        shouldShow = fragment.mUserViewModel?.isPremium() == true
                    ) { fragment.adjustServingSizeDays() },

                    plan.ui.models.MenuDivider,

                    plan.ui.models.MealItemMenuOption(
                        id = "recalculate_meals",
                        title = fragment.getString(R.string.recalculate_today_meals),
                        iconRes = R.drawable.refresh,
                        isDestructive = false,
                        showIconInMainMenu = true,
                        shouldShow = fragment.mUserViewModel?.isPremium() == true
                    ) { fragment.recalculateDays(context) },

                    plan.ui.models.MenuDivider,

                    plan.ui.models.MealItemMenuOption(
                        id = "export_day",
                        title = context.getString(R.string.export_this_day),
                        iconRes = R.drawable.share,
                        isDestructive = false,
                        showIconInMainMenu = true,
                        shouldShow = fragment.mUserViewModel?.isPremium() == true
                    ) { fragment.filterDialogExportAction(context) },

                    plan.ui.models.MealOptionSpacer,

                    plan.ui.models.MealMenuItem(
                        title = context.getString(R.string.import_day),
                    ) { fragment.filterDialog(context) }
                )

                // The popup that showMenuPopup returns is stored on fragment.popupWindow, so the
                // fragment holds a reference to the shown menu.
                fragment.popupWindow = app.ui.helpers.ComposeUiHelpers.showMenuPopup(context, anchor, menuOptions, false)
            }
            1 -> {
                // Kind 1 uses the AppPreferences owner only to check premium status and to pass to
                // launchPlanAction.
                val view = owner as AppPreferences
                val adapterPlanItemList = data as PlanAdapter
                if (view.isPremiumUser()) {
                    // The fragment!! throws in either branch when the adapter's composeParams has
                    // no fragment.
                    val fragment = adapterPlanItemList.composeParams.fragment!!
                    fragment.launchPlanAction(view, adapterPlanItemList.planViewModel)
                } else {
                    val alert = PlanDialogFragment()
                    // Non-premium users get a PlanDialogFragment on the fragment's parent manager,
                    // shown with an empty tag.
                    alert.show(adapterPlanItemList.composeParams.fragment!!.parentFragmentManager, "")
                }
            }
            2 -> {
                // Kinds 2 to 6 do nothing when the adapter has no fragment. They throw if the
                // fragment does not implement the listener they call (ExerciseActionListener, and
                // ActionListener for kind 5).
                val adapter = owner as PlanAdapter
                val auxItem = data as RecurrentExercise
                (adapter.fragment as ExerciseActionListener?)?.onExerciseClicked(auxItem)
            }
            3 -> {
                val adapter = owner as PlanAdapter
                val exercise = data as SingleExercise
                (adapter.fragment as ExerciseActionListener?)?.onExerciseClicked(exercise)
            }
            4 -> {
                val adapter = owner as PlanAdapter
                val exercise = data as DefaultExercise
                (adapter.fragment as ExerciseActionListener?)?.onExerciseClicked(exercise)
            }
            5 -> {
                val adapter = owner as PlanAdapter
                // Only the header's meal is handed to openMealItemMenu; the rest of the HeaderMeal
                // is not passed on.
                val item = data as HeaderMeal
                (adapter.fragment as ActionListener?)?.openMealItemMenu(item.meal)
            }
            6 -> {
                val adapter = owner as PlanAdapter
                val synExercise = data as SyncExercise
                (adapter.fragment as ExerciseActionListener?)?.onExerciseClicked(synExercise)
            }
            7 -> {
                val suggestionsItem = owner as ViewSuggestionsRecyclerItem
                val adapterPlanItemList = data as PlanAdapter
                // The meal type picks both the preference key below and the rows to update. Values
                // 0 to 4 each have a key. Any other value skips the write but still removes and
                // updates rows.
                val id = suggestionsItem.mealType
                // This is a local delegated property, so the adapter's lazy helper is first read
                // at the saveBooleanPref call.
                val sharedPreferencesHelper by adapterPlanItemList.sharedPreferencesLazy

                when (id) {
                    0 -> CoachHelpers.saveBooleanPref(
                        sharedPreferencesHelper.preferences,
                        "IS_VIEW_SUGGESTIONS_ROW_CLOSED_BREAKFAST", true
                    )

                    1 -> CoachHelpers.saveBooleanPref(
                        sharedPreferencesHelper.preferences,
                        "IS_VIEW_SUGGESTIONS_ROW_CLOSED_MIDMORNING", true
                    )

                    2 -> CoachHelpers.saveBooleanPref(
                        sharedPreferencesHelper.preferences,
                        "IS_VIEW_SUGGESTIONS_ROW_CLOSED_LUNCH", true
                    )

                    3 -> CoachHelpers.saveBooleanPref(
                        sharedPreferencesHelper.preferences,
                        "IS_VIEW_SUGGESTIONS_ROW_CLOSED_MIDAFTERNOON", true
                    )

                    4 -> CoachHelpers.saveBooleanPref(
                        sharedPreferencesHelper.preferences,
                        "IS_VIEW_SUGGESTIONS_ROW_CLOSED_DINNER", true
                    )
                }
                val itemList = adapterPlanItemList.planItemList
                // The index is taken before anything is removed, so it is the position the adapter
                // currently shows for the suggestion row.
                var indexToRemoveAuxItemRecyclerViewCoach = itemList.items.indexOfFirst { item ->
                    item is PlanAdapterViewSuggestions && item.viewSuggestionsRecyclerItem.mealType == id
                }

                val arrayList = itemList.items

                if (indexToRemoveAuxItemRecyclerViewCoach != -1) {
                    // removeIf drops every suggestion row with this meal type. The removal
                    // notification reports the first index found above.
                    arrayList.removeIf { item -> item is PlanAdapterViewSuggestions && item.viewSuggestionsRecyclerItem.mealType == id }
                    adapterPlanItemList.notifyItemRemoved(indexToRemoveAuxItemRecyclerViewCoach)
                }

                // The header is searched again after the removal, so its index refers to the
                // shorter list. For example, [Header 0, Suggestions 0, Header 1] with id 0 gives
                // notifyItemRemoved(1), then the header at index 0 is replaced.
                indexToRemoveAuxItemRecyclerViewCoach = arrayList.indexOfFirst { item ->
                    item is PlanAdapterHeaderMeal &&
                            CoachHelpers.getMealTypeId(item) == id
                }

                if (indexToRemoveAuxItemRecyclerViewCoach != -1) {
                    val planAdapterHeaderMeal =
                        arrayList[indexToRemoveAuxItemRecyclerViewCoach] as PlanAdapterHeaderMeal
                    // The header is rebuilt with copy and generatedMeal = true, leaving all its
                    // other fields as they were.
                    val updatedHeaderMeal = planAdapterHeaderMeal.headerMeal.copy(
                        generatedMeal = true
                    )
                    val updatedItem = planAdapterHeaderMeal.copy(headerMeal = updatedHeaderMeal)
                    // The list slot is replaced with the new item rather than changed in place,
                    // because both levels are new copies.
                    arrayList[indexToRemoveAuxItemRecyclerViewCoach] = updatedItem
                    // The updated item goes as the change payload, so the adapter's payload
                    // binding can redraw that one row.
                    adapterPlanItemList.notifyItemChanged(indexToRemoveAuxItemRecyclerViewCoach, updatedItem)
                }
            }
            8 -> {
                val cameraDefaultFragment = owner as CameraDefaultFragment
                // The cameraSelector field holds the ImageCapture whose flash is changed. When it
                // is null, the click does nothing.
                val imageCapture = cameraDefaultFragment.cameraSelector
                if (imageCapture != null) {
                    val flashMode = imageCapture.getFlashMode()
                    val adjustCameraZoom = data as ImageButton
                    // Cycles the flash mode: on -> auto -> off -> on
                    val newFlashMode: Int
                    // The button icon is set to match the mode just chosen. In the else branch the
                    // icon changes only when the current value is 2; any other value is still
                    // switched to FLASH_MODE_ON.
                    when (flashMode) {
                        1 -> {
                            adjustCameraZoom.setImageDrawable(
                                ContextCompat.getDrawable(
                                    cameraDefaultFragment.requireContext(),
                                    R.drawable.icon_flash_automatic
                                )
                            )
                            newFlashMode = ImageCapture.FLASH_MODE_AUTO
                        }

                        0 -> {
                            adjustCameraZoom.setImageDrawable(
                                ContextCompat.getDrawable(
                                    cameraDefaultFragment.requireContext(),
                                    R.drawable.icon_flash_off
                                )
                            )
                            newFlashMode = ImageCapture.FLASH_MODE_OFF
                        }

                        else -> {
                            if (flashMode == 2) {
                                adjustCameraZoom.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        cameraDefaultFragment.requireContext(),
                                        R.drawable.icon_flash_on
                                    )
                                )
                            }
                            newFlashMode = ImageCapture.FLASH_MODE_ON
                        }
                    }
                    // The new mode is applied only after the icon is updated, and only on this
                    // non-null ImageCapture.
                    imageCapture.setFlashMode(newFlashMode)
                }
            }
            9 -> {
                val checkImageFragment = owner as CheckImageFragment
                println("scanfood click check button")
                // Bundle.getBoolean already returns false for a missing key, so the true default
                // applies only when the fragment has no arguments at all.
                val fromCamera = checkImageFragment.arguments?.getBoolean("ARGS_FROM_CAMERA") ?: true
                // Data must be the image Uri. It is sent to the view model before any navigation,
                // so the send happens even when the screen is then popped.
                checkImageFragment.viewModel.value.sendImage(data as Uri)
                // Only images that came from the camera pop this screen off the back stack;
                // otherwise the user stays on it.
                if (fromCamera) checkImageFragment.findNavController().popBackStack()
            }
            10 -> {
                val user = owner as User
                val context = data as Context
                // The match is exact and case-sensitive. Only "ES" opens the Spanish help page,
                // and any other value, null included, opens the English one.
                if (user.language == "ES") {
                    // The page opens through an ACTION_VIEW intent started from the given context,
                    // so some installed app must handle web links.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://support.google.com/googleplay/answer/1267137?hl=es&co=GENIE.Platform%3DAndroid".toUri()
                        )
                    )
                } else {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://support.google.com/googleplay/answer/1267137?hl=en&co=GENIE.Platform%3DAndroid".toUri()
                        )
                    )
                }
            }
            11 -> {
                val holder = owner as CompareFoodViewHolder
                val foodItemListAdapterCompare = data as CompareFood
                // The position is read at click time, so it reflects the row's current place in
                // its adapter.
                val position = holder.bindingAdapterPosition
                val itemList = holder.itemListener
                    // The listener stores the position minus one, so adapter position 3 becomes
                    // selectedPosition 2.
                    itemList.selectedPosition = position - 1
                    // The three food variants are copied with copyFood and shown as a Food, while
                    // the two recipe types are passed as a Recipe. An item of any other type is
                    // selected but shows nothing.
                    when ( val item = foodItemListAdapterCompare.mealItem) {
                        is PlannerFood -> {
                            itemList.showFoodDescription(item.copyFood() as Food)
                        }
                        is FoodTallariaItem -> {
                            itemList.showFoodDescription(item.copyFood() as Food)
                        }
                        is Food -> {
                            itemList.showFoodDescription(item.copyFood() as Food)
                        }
                        is RecipeTallaria -> {
                            itemList.showRecipeDescription(item as Recipe)
                        }
                        is Recipe -> {
                            itemList.showRecipeDescription(item as Recipe)
                        }
                    }
            }
            12 -> {
                val holder = owner as MealItemCompareViewHolder
                // Kind 12 works like kind 11, but data is the MealItem itself rather than a
                // CompareFood wrapping it.
                val item = data as MealItem

                val position = holder.bindingAdapterPosition
                val itemList = holder.itemListener
                // As in kind 11, the stored selection is one less than the adapter position.
                itemList.selectedPosition = position - 1
                when (item) {
                    is PlannerFood -> {
                        itemList.showFoodDescription(item.copyFood() as Food)
                    }
                    is FoodTallariaItem -> {
                        itemList.showFoodDescription(item.copyFood() as Food)
                    }
                    is Food -> {
                        itemList.showFoodDescription(item.copyFood() as Food)
                    }
                    is RecipeTallaria -> {
                        itemList.showRecipeDescription(item as Recipe)
                    }
                    is Recipe -> {
                        itemList.showRecipeDescription(item as Recipe)
                    }
                }
            }
            13 -> {
                val adapter = owner as MultiTypeAdapter
                val pair = data as Pair<*, *>
                    // Only the pair's first value reaches onItemClick; the second value is ignored
                    // here.
                    adapter.onItemClick.invoke(pair.first)
            }
            14 -> {
                val holder = owner as TeamsHolder
                val state = data as TeamsState
                // The holder's isOwnChallenge flag decides between the challenge path and the
                // plain teams path.
                val isOwnChallenge = holder.isOwnChallenge
                val fragment = state.fragment
                if (isOwnChallenge) {
                    val user = state.user
                    val userId = user.userID
                    // The current user is looked up in the state's team by userID, and the !!
                    // throws if that lookup returns null.
                    val member = state.team.fetchMemberByID(userId)!!
                    val actualUserIsAdmin = member.isAdmin
                    if (actualUserIsAdmin) {
                        // Admins go straight to challenge creation with ARGS_NEW_CHALLENGE set to
                        // true in the bundle.
                        val bundle = createActionData("ARGS_NEW_CHALLENGE", true)
                        fragment.findNavController().l(
                            R.id.action_to_createChallengeFragment,
                            bundle,
                            null
                        )
                    } else {
                        // Non-admins see the loading state first. The teams are then fetched, and
                        // StartChallengeTab is built from the result observed against the
                        // fragment's view lifecycle owner.
                        fragment.showLoading(true)
                        val viewModel = fragment.teamsViewModel
                        val liveData = viewModel.fetchTeams()
                        liveData.observeResult(fragment.viewLifecycleOwner) { teamsResponse ->
                            StartChallengeTab(teamsResponse, fragment)
                        }
                    }
                } else {
                    // Outside one's own challenge the same fetch runs, but the result builds
                    // StartTeamsTab instead.
                    fragment.showLoading(true)
                    val viewModel = fragment.teamsViewModel
                    val liveData = viewModel.fetchTeams()
                    liveData.observeResult(fragment.viewLifecycleOwner) { teamsResponse ->
                        StartTeamsTab(teamsResponse, fragment)
                    }
                }
            }
            15 -> {
                val state = owner as TeamsState
                val member = data as Member
                val fragment = state.fragment
                // A member profile opens only with premium access; otherwise the fragment shows
                // the failure message string.
                if (fragment.hasPremiumAccess()) {
                    val memberId = member.id
                    val urlPicture = member.pictureURL
                    val bundle = Bundle().apply {
                        putString("ARGS_MEMBER_ID", memberId)
                        // The picture key is put only when the member has a picture URL, so the
                        // dialog may get the member id alone.
                        urlPicture?.let {
                            putString("ARGS_PICTURE_URL", it)
                        }
                    }
                    val dialog = TeamsMemberProfileFragment().apply {
                        arguments = bundle
                    }
                    // The dialog's tag is the profile fragment's simple class name.
                    dialog.show(fragment.parentFragmentManager, TeamsMemberProfileFragment::class.java.simpleName)
                } else {
                    fragment.showMessage(
                        fragment.getString(R.string.no_premium_without_following_failure)
                    )
                }
            }
            16 -> {
                val state = owner as TeamsState
                val holder = data as TeamInfoViewHolder
                // This branch uses the state's context, not its fragment, to build the popup and
                // get the layout inflater.
                val fragment = state.context
                val helper = ListenerHolder()
                helper.popupWindow = PopupWindow(fragment)

                helper.inflater =
                    fragment.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Main-thread handler bound to the popup helper; it is not used afterwards
                object : Handler(Looper.getMainLooper()) {}
                helper.contentView =
                    (helper.inflater as LayoutInflater).inflate(R.layout.popup_view, null)
                val anchorView = holder.binding.infoIcon as ImageView
                // The content view is set to the result of this second inflation, and that is the
                // view the popup shows.
                helper.contentView =
                    (helper.inflater as LayoutInflater).inflate(R.layout.popup_view, null)
                val popupWindow = helper.popupWindow as PopupWindow?

                popupWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
                popupWindow?.width = WindowManager.LayoutParams.WRAP_CONTENT
                // The popup is focusable and touchable outside, and has an empty BitmapDrawable as
                // its background and an elevation of 10.
                popupWindow?.isOutsideTouchable = true
                popupWindow?.isTouchable = true
                popupWindow?.isFocusable = true
                popupWindow?.elevation = 10.0f
                popupWindow?.setBackgroundDrawable(BitmapDrawable())
                popupWindow?.contentView = helper.contentView as View?

                val location = IntArray(2)
                // The anchor's screen coordinates give the origin that showAtLocation uses with
                // NO_GRAVITY below.
                anchorView.getLocationOnScreen(location)

                val anchorRect = Rect(
                    location[0],
                    location[1],
                    location[0] + anchorView.width,
                    location[1] + anchorView.height
                )

                (helper.contentView as View).measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )

                // The content is measured with UNSPECIFIED specs before it is shown, so
                // measuredWidth holds its natural width for the centering math.
                val popupHeight =
                    (helper.contentView as View).measuredHeight
                val popupWidth = (helper.contentView as View).measuredWidth

                // Centers the popup horizontally under the anchor
                val positionX = anchorRect.left - (popupWidth / 2) + anchorView.width / 2

                // The popup sits a quarter of the anchor's height below the anchor's bottom edge.
                // For an anchor at x 100, y 260, 40 by 40, with a popup 200 wide, positionX is 100
                // - 100 + 20 = 20 and positionY is 300 + 10 = 310.
                val positionY = anchorRect.bottom + anchorView.height / 4
                Log.d("positionx", "$positionX")
                Log.d("positionY", "$positionY")
                popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, positionX, positionY)
            }
            else -> {
                // Every kind outside 0 to 16 lands here, expecting a CountryMenuItem owner and its
                // PopupWindow as data.
                val menuItem = owner as CountryMenuItem
                val popupWindow = data as PopupWindow

                // The item's own listener is called with the item itself before the popup is
                // dismissed.
                menuItem.onClickListener.let { it(menuItem) }

                popupWindow.dismiss()
            }
        }
    }
}
