/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. The constructor takes
 * three untyped references and an integer kind, and onClick casts the references to the types that
 * kind expects, then runs that screen's action. Callers must pass the references in the exact
 * order and types the chosen kind casts to, or onClick throws ClassCastException when the view is
 * clicked. The popup and dialog kinds call canPerformAction, run the item's callback and then
 * dismiss the window. The request kinds start a view-model call and observe its LiveData on a
 * fragment's viewLifecycleOwner, passing the response to a helper.
 */
package app.categories

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adapter.BindingViewHolder
import app.adapter.ShoppingListAdapter
import app.binding.anchorView
import app.analytics.flags.UserSession
import app.chat.ui.normalizeText
import li.FoodsListener
import app.livedata.observeLiveData
import app.listeners.ActionListener
import app.observers.ActionDispatcher
import app.plan.ui.MealItemViewHolder3
import app.plan.ui.PlanAdapter
import app.planner.ui.FoodListAdapter
import app.planner.ui.PlannerFoodHolder
import app.teamchat.TeamChatAdapter
import app.teams.sendMessage
import app.ui.actions2.canPerformAction
import app.ui.actions2.procedureNoInternetConnection
import app.ui.actions2.setAlertDialog
import app.ui.actions2.showMessage
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMealItemMenu
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowManyMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RecipeTagsForRecycler
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsMemberProfileFragment
import kotlinx.coroutines.launch
import recipes.adapter.DaySummaryViewHolder
import recipes.adapter.RecipeTagsAdapter

/**
 * What firstRef, secondRef and thirdRef hold depends entirely on kind, and nothing checks that
 * they match it. Any kind value outside 0–13 falls to the else branch, which treats them as a
 * PopupMenuItem, a DatabaseFragment and a PopupWindow.
 */
class SwitchingClickListener(
    private val firstRef: Any,
    private val secondRef: Any,
    private val thirdRef: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The suppression covers the generic ArrayList cast in kind 0, whose element type is not
     * checked at runtime. A wrong reference type still throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // firstRef = FoodScanFragment, secondRef = query, thirdRef = items
                val self = firstRef as FoodScanFragment
                val query = secondRef as String
                val items = thirdRef as ArrayList<FoodRecognitionResultItem>
                self.canPerformAction(UserSession.psd)
                // Opens the instructions bottom sheet with the query and the recognised items on
                // the parent fragment manager, with an empty tag.
                NutritionalValueInstructionsBS.Companion.newInstanceWithArgs(query, items)
                    .show(self.parentFragmentManager, "")
            }

            1 -> {
                // firstRef = FoodListAdapter (outer), secondRef = PlannerFoodHolder, thirdRef = PlannerFoodRecyclerItem
                val outer   = firstRef as FoodListAdapter
                val holder  = secondRef as PlannerFoodHolder
                val item    = thirdRef as PlannerFoodRecyclerItem
                // The adapter's listener is cast to FoodsListener, so this kind needs an adapter
                // built with such a listener.
                val listener = outer.listener as FoodsListener

                if (outer.selectionMode) {
                    val currentlySelected = item.isChecked
                    val allItems = holder.adapter.foodItems
                    val total    = allItems.filterIsInstance<PlannerFoodRecyclerItem>().size
                    // Despite its name, selected counts the unchecked planner items in the
                    // holder's adapter.
                    val selected = allItems.filterIsInstance<PlannerFoodRecyclerItem>()
                        .count { !it.isChecked }
                    // This is true only when the clicked item is checked and every other planner
                    // item is unchecked. For example, with three items where only the clicked one
                    // is checked, the unchecked count is 2, plus 1 gives 3, which equals the
                    // total. onSelectionCleared then runs and the toggle is skipped. For an
                    // unchecked click the count already includes that item, so subtracting 1 can
                    // never reach the total.
                    if (selected + (if (currentlySelected) 1 else -1) == total) {
                        listener.onSelectionCleared()
                        return
                    }
                }

                // lógica de cantidad de grasas para Keto
                val checked = item.isChecked
                // Counts the other checked items in the "Fats" category, matched by firebaseID so
                // the clicked item is left out. It adds 1 when the clicked item is unchecked, that
                // is, about to become checked. For example, two other checked fats and an
                // unchecked click give 3.
                val countFats = outer.foodItems
                    .filterIsInstance<PlannerFoodRecyclerItem>()
                    .filter { it.firebaseID != item.firebaseID && it.isChecked }
                    .count { it.plannerCategory == "Fats" }
                    .let { if (checked) it else it + 1 }
                println("countFats $countFats")

                // This rule applies only when usePreferences is set and macrosDistributionType is
                // exactly "Keto". A null anywhere in the user preference chain makes macros null
                // and skips the rule.
                if (outer.usePreferences) {
                    val macros = outer.user
                        ?.preferences
                        ?.caloriesAndMacrosPreference
                        ?.macrosDistributionType
                    if (macros == "Keto") {
                        // This blocks unchecking a checked "Fats" item while fewer than two other
                        // fats stay checked. With one other checked fat, countFats is 1, so the
                        // warning shows and the item stays checked. With two others, countFats is
                        // 2 and the toggle goes ahead.
                        if (item.plannerCategory == "Fats"
                            && countFats < 2
                            && checked
                        ) {
                            listener.showKetoFatsWarning()
                            return
                        }
                    }
                }

                // fallback genérico
                item.isChecked = !item.isChecked
                // The new state is written into the item first so that bind redraws the row with
                // it before the listener is told.
                holder.bind(item)
                listener.onItemCheckedChanged(item)
            }

            2 -> {
                val item = firstRef as ShoppingListItem
                val holder = secondRef as BindingViewHolder
                val adapter = thirdRef as ShoppingListAdapter
                // The purchased flag flips, and the checkbox is set to the new value. Both
                // branches pass the already updated item to purchasedCallback.
                if (item.isPurchased) {
                    holder.binding.checkBox.isChecked = false
                    item.isPurchased = false
                    adapter.purchasedCallback(item)
                } else {
                    holder.binding.checkBox.isChecked = true
                    item.isPurchased = true
                    adapter.purchasedCallback(item)
                }

            }

            3 -> {
                val fragment = firstRef as Fragment
                val menuItem = secondRef as PopupMealItemMenu
                val popupMenu = thirdRef as PopupWindow
                fragment.canPerformAction(UserSession.psd)
                // The menu item's own id is handed to its callback, and the popup closes only
                // after the callback returns.
                menuItem.onClickListener.invoke(menuItem.id)
                popupMenu.dismiss()
            }

            4 -> {
                val fragment = firstRef as Fragment
                val alertDialog = secondRef as AlertDialogObject
                val dialog = thirdRef as Dialog
                fragment.canPerformAction(UserSession.psd)
                // The positive-button callback runs before the dialog is dismissed.
                alertDialog.onClickListenerPositiveButton.invoke()
                dialog.dismiss()
            }

            5 -> {
                val fragment = firstRef as InitialOnboardingHowManyMealsFragment

                val v = secondRef as View
                val adapter = thirdRef as ActionDispatcher


                // The confirmation dialog runs in a coroutine in the fragment's lifecycleScope,
                // which is cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    showConfirmationDialogSimple(v, adapter)
                }

            }

            6 -> {
                val adapter = firstRef as RecipeTagsAdapter
                val item = secondRef as RecipeTagsForRecycler
                val holder = thirdRef as DaySummaryViewHolder


                val fragment = adapter.fragment
                // As a local function, this reads the view model's list fresh at each check. The
                // !! throws if mUserViewModel is null.
                fun selectedIds(): List<String> =
                    fragment.mUserViewModel!!.selectedPlannerFoodToFilter

                val itemName = item.itemName!!
                val context = adapter.context

                // Both spellings of the sandwich and tortilla tags open a dialog instead of
                // toggling when their literal ID is missing from the selected planner foods. The
                // positive button passes that ID to onRecipeTagClickListener, and the tag is
                // forced to disabled before returning. If the ID is already selected, the tag
                // falls through to the normal toggle below.
                when (itemName) {
                    "Sandwichs", "Sandwich" -> {
                        if ("115" !in selectedIds()) {
                            val dialogObj = AlertDialogObject(
                                title = fragment.getString(R.string.follow_sandwich_instructions),
                                message = fragment.getString(R.string.follow_sandwich_instructions_description),
                                onClickListenerPositiveButton = {
                                    adapter.onRecipeTagClickListener.onItemClick("115")
                                },
                                positiveButtonString = fragment.getString(R.string.plan_my_day),
                                negativeButtonString = fragment.getString(R.string.dialog_cancelar)
                            )
                            fragment.setAlertDialog(dialogObj)
                            item.isEnabled = false
                            return
                        }
                    }

                    "Tortillas", "Tortilla" -> {
                        if ("116" !in selectedIds()) {
                            val dialogObj = AlertDialogObject(
                                title = fragment.getString(R.string.follow_tortilla_instructions),
                                message = fragment.getString(R.string.follow_tortilla_instructions_description),
                                onClickListenerPositiveButton = {
                                    adapter.onRecipeTagClickListener.onItemClick("116")
                                },
                                positiveButtonString = fragment.getString(R.string.from_database),
                                negativeButtonString = fragment.getString(R.string.dialog_cancelar)
                            )
                            fragment.setAlertDialog(dialogObj)
                            item.isEnabled = false
                            return
                        }
                    }
                }

                item.isEnabled = !item.isEnabled
                val isEnabled = item.isEnabled
                val list = adapter.tagItems



                // The background is yellow when the tag is enabled and gray when it is disabled.
                // updateSelectedTags receives the tag name and the whole tag list in both cases.
                if (isEnabled) {
                    holder.binding.tagLayout.background = ContextCompat.getDrawable(context, R.drawable.corner_radius_yellow_light_no_selector)
                    fragment.updateSelectedTags(item.itemName, list)
                } else {
                    holder.binding.tagLayout.background = ContextCompat.getDrawable(context, R.drawable.corner_radius_gray_light_no_selector)
                    fragment.updateSelectedTags(item.itemName, list)
                }

            }

            7 -> {
                val fragment = firstRef as PayWallFreeTrialFragment
                val alertdialog = thirdRef as Dialog
                // A true result lets the search run, and false shows the error_type string
                // instead. An empty field does nothing. Otherwise the text is normalised, then
                // trimmed, and the searchTag response goes to observerRecommendedTagsOrRecipeId
                // together with the dialog.
                if (procedureNoInternetConnection(fragment)) {
                    val editText = secondRef as EditText
                    if (editText.text.isNotEmpty()) {
                        val tag =
                            normalizeText(editText.text.toString())
                                .trim()

                        fragment.viewModel.searchTag(tag).observeLiveData(
                            fragment.viewLifecycleOwner
                        ) { response ->
                            observerRecommendedTagsOrRecipeId(
                                response,
                                fragment,
                                alertdialog
                            )
                        }
                    }
                } else {
                    val errorMessage = fragment.getString(R.string.error_type)
                    fragment.showMessage(errorMessage)

                }

            }

            8 -> {
                val dialog = secondRef as Dialog
                val fragment = thirdRef as ProfileFragment
                val view = firstRef as EditText
                // Empty text only closes the dialog. Non-empty text is sent with copyUser's
                // result, and the dialog is left open for adapterItemProfile to handle with the
                // response. If copyUser returns null, nothing is sent and the dialog stays open.
                if (view.text.toString() == "") {
                    dialog.dismiss()
                } else {
                    fragment.copyUser()?.let { user ->
                        fragment.getSessionViewModel().let { sessionViewModel ->
                            val message = view.text.toString()
                            sessionViewModel.sendMessage(message, user)
                                .observe(fragment.viewLifecycleOwner) { response ->
                                    adapterItemProfile(response, fragment, dialog)
                                }

                        }
                    }
                }
            }

            9 -> {
                val menuItem = firstRef as PopupMenuItem
                val fragment = secondRef as PlanFragment
                val popUpWindow = thirdRef as PopupWindow
                // A disabled menu item runs nothing, but the popup still closes.
                if (menuItem.isEnabled) {
                    fragment.canPerformAction(UserSession.psd)
                    menuItem.onClickListener.invoke()
                }
                popUpWindow.dismiss()
            }

            10 -> {
                val adapter = firstRef as PlanAdapter
                val item = secondRef as HeaderMeal
                val holder = thirdRef as MealItemViewHolder3
                // Nothing happens when the adapter has no fragment. Otherwise the fragment must
                // implement ActionListener, and it receives the meal, the holder's anchorView and
                // whether the meal has no items.
                adapter.fragment?.let { fragment ->
                    (fragment as ActionListener).onMealHeaderClick(
                        item.meal,
                        holder.binding.anchorView,
                        item.meal.fetchMealItems().isEmpty()
                    )
                }
            }

            11 -> {
                val fragment = secondRef as TeamsFragment
                val dialog = thirdRef as Dialog
                val view = firstRef as EditText
                // Unlike kinds 8 and 12, the dialog is dismissed straight after the request
                // starts, and also when the text is empty. handleMessageResponse deals with the
                // reply later.
                if (view.text.toString() != "") {
                    fragment.teamViewModel.let { viewModel ->
                        viewModel.sendMessage(view.text.toString())
                            .observeLiveData(fragment.viewLifecycleOwner) { response ->
                                TeamsFragment.handleMessageResponse(response, fragment)
                            }
                    }
                }
                dialog.dismiss()
            }

            12 -> {

                val dialog = secondRef as Dialog
                val fragment = thirdRef as TeamsMemberProfileFragment
                val view = firstRef as EditText
                // This works like kind 8 but with the member's user and view model. The dialog
                // goes to handleMessageResponse, and when getMemberUser returns null the dialog
                // stays open.
                if (view.text.toString() == "") {
                    dialog.dismiss()
                } else {
                    fragment.getMemberUser()?.let { user ->
                        fragment.getMemberViewModel().let { sessionViewModel ->
                            val message = view.text.toString()
                            sessionViewModel.sendMessage(message, user)
                                .observe(fragment.viewLifecycleOwner) { response ->
                                    TeamsMemberProfileFragment.handleMessageResponse(response, fragment, dialog)
                                }
                        }
                    }
                }
            }

            13 -> {
                val adapter = secondRef as TeamChatAdapter
                val dialog = thirdRef as Dialog
                val view = firstRef as EditText
                // This follows kind 11 through the adapter's view model, observing on the
                // adapter's fragment. The reply is given to adapterItemChat with the adapter.
                if (view.text.toString() != "") {
                    adapter.teamViewModel.sendMessage(view.text.toString())
                        .observeLiveData(adapter.fragment.viewLifecycleOwner) { response ->
                            adapterItemChat(response, adapter)
                        }
                }
                dialog.dismiss()
            }

            else -> {
                val menuItem = firstRef as PopupMenuItem
                val fragment = secondRef as DatabaseFragment
                val popUpWindow = thirdRef as PopupWindow
                // This works like kind 9, with a DatabaseFragment in place of the PlanFragment.
                if (menuItem.isEnabled) {
                    fragment.canPerformAction(UserSession.psd)
                    menuItem.onClickListener.invoke()
                }
                popUpWindow.dismiss()
            }
        }
    }

}
