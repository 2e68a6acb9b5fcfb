/*
 * Runs one of many recipe-sheet operations against a RecipeDescriptionBottomSheet, chosen by
 * actionId, so that an instance can be passed around as a plain () -> Any? callback, for example
 * as a dialog button. A call either performs a UI step and returns Unit, or reads a value from the
 * fragment's arguments and returns it. Instances also build other instances and RecipeCallbacks
 * with other ids; for example, action 9's dialog uses action 14 as its confirm button. Callers
 * must cast the untyped result to the type that their id yields.
 */
package app.recipe

import app.planner2.isPremium
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.analytics.flags.UserSession
import app.locale.AppConfig
import app.recipes.CustomRecipeFragment as CustomRecipeDialog
import app.priveria.ui.BundleFactory
import app.recipereview.RecipeReviewDialog
import app.ui.actions2.FoodSynonymReplacer
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.util2.HelperFunctions
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import java.io.Serializable
import java.util.Date

/**
 * Holds no state beyond the fragment and the id; an actionId outside 0–28 falls through to the
 * else branch, which reads IS_PLAN_SHARE.
 */
class RecipeDetailActions(
    private val fragment: RecipeDescriptionBottomSheet,
    private val actionId: Int,
) : () -> Any? {
    /**
     * Every branch reads the fragment's state at call time, so repeated calls on one instance can
     * give different results.
     */
    @Suppress("UNCHECKED_CAST", "LongMethod", "LongElementChain")
    override fun invoke(): Any? = when (actionId) {
        // Adds the recipe to the meal without updating the view model first, unlike action 1.
        0 -> {
            fragment.addRecipeToMeal()
            Unit
        }
        1 -> {
            // The view model is updated first, with the deep-link flag; the premium post and
            // addRecipeToMeal run only after that update call.
            fragment.getRecipeViewModel().updateRecipe(
                fragment.recipeItem,
                fragment.isFromDeepLinkValue(),
            )
            if (fragment.isFromDeepLinkValue()) {
                fragment.getRecipeViewModel().postPremiumStatus(true)
            }
            fragment.addRecipeToMeal()
            Unit
        }
        2 -> {
            // If the fragment has no attached activity, the safe call skips this and nothing
            // happens.
            fragment.activity?.finish()
            Unit
        }
        3 -> {
            // Requests the permission without checking it first; action 17 checks hasPermission
            // before requesting.
            fragment.permissionLauncher.launch(fragment.permissionsManager.requiredPermission())
            Unit
        }
        4 -> {
            // Returns a Boolean, which is false when there is no arguments bundle or the key is
            // absent.
            fragment.arguments?.getBoolean("ARGS_ADDING_TO_RECIPE") ?: false
        }
        5 -> {
            // The tap is logged before the lock check, so taps on a locked recipe are logged too;
            // mUserViewModel must be non-null or !! throws.
            fragment.draletoAnalyticManager.logRecipeCardTapThreeDots(
                action = "compare",
                isPremium = fragment.mUserViewModel!!.isPremium(),
                recipeSource = fragment.recipeItem.fetchRecipeSourceForEvent(),
            )
            if (fragment.isRecipeUnlocked) {
                val intent = Intent(
                    fragment.binding.coordinatorLayout.context,
                    CompareFoodActivity::class.java,
                ).apply {
                    // Takes the selected Date's epoch millis (a Date 1,000 ms past epoch puts
                    // 1000L); a null or non-Date value puts the current time instead.
                    putExtra(
                        "COMPARE_FOOD_DATE",
                        (
                            fragment.mPlanViewmodel.selectedDateLive.value
                                as? Date
                            )?.time
                            ?: BundleFactory.currentTimeMillis(),
                    )
                    putExtra("ADD_COMPARE_MEAL_ITEM", fragment.recipeItem as Serializable)
                    // This runs while the intent is being built inside apply, so the plan model's
                    // premium flag is updated before the launch.
                    fragment.mPlanViewmodel.updatePremium(
                        isPremium = fragment.mUserViewModel!!.isPremium(),
                    )
                }
                fragment.compareLauncher.launch(intent)
            } else {
                // A locked recipe gets the no-pro dialog instead; actions 5, 8 and 10 differ only
                // in the RecipeCallbacks id passed here (3, 1 and 4).
                ViewUtils
                    .showNoProDialog(
                        fragment = fragment,
                        callbacks = RecipeCallbacks(fragment, 3),
                        dialogMode = "COMPARE_FOOD",
                    )
            }
            Unit
        }
        6 -> {
            fragment.draletoAnalyticManager.logRecipeCardTapThreeDots(
                action = "feedback",
                isPremium = fragment.mUserViewModel!!.isPremium(),
                recipeSource = fragment.recipeItem.fetchRecipeSourceForEvent(),
            )
            // isPending falls back to false while isRepetitiveLocked has no value.
            HelperFunctions.newMealItemSheet(
                item = fragment.recipeItem,
                isPending = fragment.isRepetitiveLocked.value ?: false,
                pendingType = "recipe",
                motive = "modal",
            ).show(fragment.parentFragmentManager, "")
            Unit
        }
        7 -> {
            // A stored token failure stops the edit path completely: no event is logged and the
            // custom recipe dialog is not shown.
            if (fragment.sharedPreferences.hasTokenFailure()) {
                fragment.showTokenFailureDialog {
                    RecipeActions.handleDismissCallBack(
                        fragment,
                        fragment.requireActivity(),
                    )
                }
            } else {
                fragment.draletoAnalyticManager.logRecipeCardTapThreeDots(
                    action = "edit",
                    isPremium = fragment.mUserViewModel!!.isPremium(),
                    recipeSource = fragment.recipeItem.fetchRecipeSourceForEvent(),
                )
                val customizeDialog = CustomRecipeDialog().apply {
                    arguments = Bundle().apply {
                        // The as? cast puts null into the bundle if deepCopy returns anything
                        // other than a Recipe.
                        putSerializable(
                            "RECIPE_CUSTOM_ITEM",
                            SerializationUtils.deepCopy(fragment.recipeItem)
                                as? com.dalrivo.technologies.Draleto.refactor
                                    .data.local.models.meals.regulatItem.Recipe,
                        )
                    }
                }
                customizeDialog.show(
                    fragment.parentFragmentManager,
                    "",
                )
            }
            Unit
        }
        8 -> {
            fragment.draletoAnalyticManager.logRecipeCardTapThreeDots(
                action = "compare",
                isPremium = fragment.mUserViewModel!!.isPremium(),
                recipeSource = fragment.recipeItem.fetchRecipeSourceForEvent(),
            )
            if (fragment.isRecipeUnlocked) {
                val intent = Intent(
                    fragment.binding.coordinatorLayout.context,
                    CompareFoodActivity::class.java,
                ).apply {
                    putExtra(
                        "COMPARE_FOOD_DATE",
                        (
                            fragment.mPlanViewmodel.selectedDateLive.value
                                as? Date
                            )?.time
                            ?: BundleFactory.currentTimeMillis(),
                    )
                    putExtra("ADD_COMPARE_MEAL_ITEM", fragment.recipeItem as Serializable)
                    fragment.mPlanViewmodel.updatePremium(
                        isPremium = fragment.mUserViewModel!!.isPremium(),
                    )
                }
                fragment.compareLauncher.launch(intent)
            } else {
                // The locked path here passes RecipeCallbacks id 1.
                ViewUtils
                    .showNoProDialog(
                        fragment = fragment,
                        callbacks = RecipeCallbacks(fragment, 1),
                        dialogMode = "COMPARE_FOOD",
                    )
            }
            Unit
        }
        9 -> {
            // Without a connection, only a message is shown and the favorite state is not touched.
            if (ViewUtils.hasConnection(fragment)) {
                val recipe = fragment.recipeItem
                // Only a recipe already marked favorite gets a confirmation dialog; for a
                // non-favorite recipe this branch does nothing.
                if (recipe.isFavorite) {
                    // The positive button is a new instance with action 14, which calls
                    // updateFavorite(true) on confirm.
                    ViewUtils.showAlertDialog(
                        fragment = fragment,
                        alertDialog = AlertDialogObject(
                            title = fragment.getString(2132020733),
                            bodyMessage = fragment.getString(2132021478),
                            textBtnPositive = fragment.getString(2132020731),
                            textBtnNegative = fragment.getString(2132017559),
                            btnPositive = RecipeDetailActions(fragment, 14),
                        ),
                    )
                }
            } else {
                fragment.getString(2132017655).let { message ->
                    ViewUtils.showMessage(
                        fragment,
                        message,
                    )
                }
            }
            Unit
        }
        10 -> {
            fragment.draletoAnalyticManager.logRecipeCardTapThreeDots(
                action = "compare",
                isPremium = fragment.mUserViewModel!!.isPremium(),
                recipeSource = fragment.recipeItem.fetchRecipeSourceForEvent(),
            )
            if (fragment.isRecipeUnlocked) {
                val intent = Intent(
                    fragment.binding.coordinatorLayout.context,
                    CompareFoodActivity::class.java,
                ).apply {
                    putExtra(
                        "COMPARE_FOOD_DATE",
                        (
                            fragment.mPlanViewmodel.selectedDateLive.value
                                as? Date
                            )?.time
                            ?: BundleFactory.currentTimeMillis(),
                    )
                    putExtra("ADD_COMPARE_MEAL_ITEM", fragment.recipeItem as Serializable)
                    fragment.mPlanViewmodel.updatePremium(
                        isPremium = fragment.mUserViewModel!!.isPremium(),
                    )
                }
                fragment.compareLauncher.launch(intent)
            } else {
                // The locked path here passes RecipeCallbacks id 4.
                ViewUtils
                    .showNoProDialog(
                        fragment = fragment,
                        callbacks = RecipeCallbacks(fragment, 4),
                        dialogMode = "COMPARE_FOOD",
                    )
            }
            Unit
        }
        11 -> {
            fragment.draletoAnalyticManager.logRecipeCardTapThreeDots(
                action = "review",
                isPremium = fragment.mUserViewModel!!.isPremium(),
                recipeSource = fragment.recipeItem.fetchRecipeSourceForEvent(),
            )
            // The review dialog receives the current recipeItem under ARGS_RECIPE and is shown
            // with a fixed tag.
            RecipeReviewDialog().apply {
                val recipe = fragment.recipeItem
                arguments = Bundle().apply {
                    putSerializable("ARGS_RECIPE", recipe)
                }
            }.show(
                fragment.parentFragmentManager,
                "TAG_RECIPE_REVIEW",
            )
            Unit
        }
        12 -> {
            fragment.arguments?.getBoolean("IS_BUTTON_FAVORITE_STATE_ACTIVE") ?: false
        }
        13 -> {
            // Hard cast: this throws if uiState holds null or a value of another type.
            val currentState =
                fragment.getRecipeUiStateViewModel().uiState.value
                    as RecipeUiState
            // A copy of the state with isFavoriteLoader set to true is pushed before
            // updateFavorite(false) runs.
            fragment.getRecipeUiStateViewModel().updateState(
                currentState.copy(isFavoriteLoader = true),
            )
            fragment.updateFavorite(false)
            Unit
        }
        14 -> {
            // This is reached from the confirm button of action 9's dialog.
            fragment.updateFavorite(true)
            Unit
        }
        15 -> {
            fragment.arguments?.getBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT") ?: false
        }
        16 -> {
            // The stored camera preference is applied before the camera activity is launched.
            ViewUtils.applyCameraPreference(
                fragment,
                fragment.sharedPreferences.cameraPreference(),
            )
            val intent = Intent(
                fragment.requireContext(),
                CameraDefaultActivity::class.java,
            ).apply {
                // The extra marks the camera launch as a recipe photo.
                putExtra("PHOTO_RECIPE", true)
            }
            fragment.cameraLauncher.launch(intent)
            Unit
        }
        17 -> {
            // The image picker opens only when the permission is already held; otherwise the
            // permission is requested and the picker is not opened here.
            if (!fragment.permissionsManager.hasPermission()) {
                val permission = fragment.permissionsManager.requiredPermission()
                fragment.permissionLauncher.launch(
                    permission,
                )
            } else {
                fragment.openImagePicker()
            }
            Unit
        }
        18 -> {
            // The explicit default of false covers a missing key, and the elvis covers a null
            // arguments bundle.
            fragment.arguments?.getBoolean("ARGS_IS_FROM_TALLARIA_VOICE", false)
                ?: false
        }
        19 -> {
            fragment.arguments?.getBoolean("ARGS_IS_UNLOCKED", false) ?: false
        }
        20 -> {
            fragment.arguments?.getBoolean("IS_FROM_FAVORITE_DATABASE") ?: false
        }
        21 -> {
            // Returns a String, which is empty when the arguments or the key are missing.
            fragment.arguments?.getString("ARGS_ADD_METHOD", "") ?: ""
        }
        22 -> {
            fragment.arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable("REGULAR_ITEM_NAME", Recipe::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable("REGULAR_ITEM_NAME")
                }
            } as? Recipe
        }
        23 -> {
            // The containsKey check makes an absent key return null instead of getInt's default of
            // 0.
            fragment.arguments?.takeIf {
                it.containsKey(
                    "ARGS_SEARCH_RESULT_POSITION",
                )
            }?.getInt(
                "ARGS_SEARCH_RESULT_POSITION",
            )
        }
        24 -> {
            // Builds a new replacer on every call; country falls back to AppConfig.DEFAULT, but
            // databaseLanguage needs both mUserViewModel and its value to be non-null or !!
            // throws.
            FoodSynonymReplacer(
                context = fragment.requireContext(),
                country = fragment.mUserViewModel?.country
                    ?: AppConfig.DEFAULT,
                databaseLanguage = fragment.mUserViewModel?.databaseLanguage!!,
            )
        }
        25 -> {
            fragment.arguments?.getBoolean("IS_FROM_RECHANGES", false) ?: false
        }
        26 -> {
            // Returns a nullable String with no default.
            fragment.arguments?.getString("ARGS_TRACK_ID")
        }
        27 -> {
            fragment.arguments?.getBoolean("AGRS_IS_FROM_BLOG", false) ?: false
        }
        28 -> {
            fragment.arguments?.getBoolean("IS_FROM_PLAN_VIEW") ?: false
        }
        else -> {
            // Any id outside 0–28 lands here and returns false when the arguments or the key are
            // missing.
            fragment.arguments?.getBoolean("IS_PLAN_SHARE", false) ?: false
        }
    }
}
