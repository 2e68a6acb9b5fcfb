/*
 * Runs one of many UI, billing and coroutine actions chosen by the integer actionType, acting as a
 * no-argument function so it can be handed over wherever a callback or a cleanup block is
 * expected. The constructor fixes target and payload, whose real types depend on actionType;
 * invoke casts them and throws ClassCastException when they don't match the branch. Branches 16,
 * 17 and 24 return a built object, and all others return Unit. Any actionType outside 0 to 28
 * falls through to the meal-item restore for the builder fragment.
 */
package app.sync

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.plan.ui.PlanAdapter
import app.billing.PaywallStateKind
import app.diary.MealPlanBuilderDayFragment as DailyPlanFragment
import app.diary.PlanChangeObserver
import app.builder.RestoreMealItemTask
import app.coach.CoachViewModel
import app.coachwork.CoachTask
import livedata.observeWith as observeLiveData
import app.core.ModifierNodes
import app.core.Offer
import app.database.DatabaseViewModel
import app.dialogs.PlanDialogFactory
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import app.ui.compose4.OpenBarcodeEvent
import app.ui.actions2.SerializationUtils
import app.ui.actions2.showMessage
import app.analytics.flags.ClassNameSets
import app.analytics.flags.PermissionRequester
import app.importData.ImportDataViewModel
import app.listeners.ActionListener
import app.lists.ListColors
import app.lists.ListController
import app.lists.ListItemContent
import app.models.FoodSelection
import coachui.FeedbackMessage as LikeAndDislike
import app.models.RecipeSelection
import app.motion.StyledRange
import app.navigation.UiHelpers
import app.nodes.ConsumerNode
import app.nodes.ListScrollState
import app.nodes.OutlineNode
import app.observers.StateObserver
import app.observers.StateSource
import app.pager.PagerColors
import app.pager.PagerController
import app.pager.PagerItemContent
import app.priveria.ui.PaywallActions
import app.plan.RecordLiveDataTask
import app.paywall2.PaywallViewModel
import app.ranges.ItemRange
import app.runtime.MutableStateHolder
import app.runtime.ValueState
import app.analytics.flags.PermissionCallback
import app.priveria.ui.ScrollToStartAction
import app.observers.ObserverBinding
import app.snapshots.RangeValue
import app.state.CompositionKey
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.DynamicDialog
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Date

/**
 * Ejecuta la acción según el tipo.
 * */
class ClickActionRunner(
    val target: Any?,
    val payload: Any?,
    val actionType: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionType) {
            // Cleanup for AuthStateCoroutine, which builds this runner with type 0 and calls it
            // from awaitClose, so the auth listener is removed once the channel closes.
            0 -> {
                // Estado del usuario en Firebase
                val firebaseAuth = target as AuthRepository
                val authListener = payload as com.google.firebase.auth.FirebaseAuth.AuthStateListener
                firebaseAuth.auth.removeAuthStateListener(authListener)
                return Unit
            }
            // Rebuilds the node's outline from its shape, using the draw scope's canvas size and
            // layout direction, and stores it on the node.
            1 -> {
                val offer = target as OutlineNode
                val drawScope = payload as Offer
                offer.outline = offer.shape.createOutline(
                    drawScope.canvasDrawScope.size, drawScope.layoutDirection, drawScope
                )
                return Unit
            }

            // Reads the current composition-local value through the consumer node and writes it
            // into the shared ref, so the caller can read it after invoke returns.
            2 -> {
                val scope = CompositionKey.local
                val invalidationResult = payload as ConsumerNode
                val result = ModifierNodes.currentValueOf(invalidationResult, scope)

                val snapshot = target as Ref.ObjectRef<Any?>
                snapshot.element = result
                return Unit
            }

            // Turns the cooking-mode alert off in both preferences and the view model before
            // navigating. A navigation failure is only printed, so the callback still runs
            // afterwards.
            3 -> {
                val baseBottomSheet = target as BaseBottomSheet
                val action = payload as () -> Unit
                baseBottomSheet.sharedPreferences.setShowCookingModeAlert(false)
                baseBottomSheet.mPlanViewmodel.showCookingModeAlert.value = false
                try {
                    UiHelpers.findNavController(baseBottomSheet)
                        .navigate(R.id.databaseTabFragment, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                action.invoke()
                return Unit
            }

            // Starts onboarding through the coach fragment's launcher, with extras that mark it as
            // redoing the diet from the coach, so the result returns to that fragment.
            4 -> {
                val context = target as Context
                val draletoCoachFragment = payload as DraletoCoachFragment
                val intent = Intent(context, OnBoardingActivity::class.java)
                intent.addFlags(16777216)
                intent.putExtra("isRedoingDiet", true)
                intent.putExtra("IS_FROM_DRALETO_COACH", true)
                draletoCoachFragment.onBoardingLauncher.launch(intent, null)
                return Unit
            }

            // Marks the user as premium both on the model object and in the menu view model.
            5 -> {
                val success = target as User
                val menuActivity = payload as MenuActivity

                success.isPremium = true
                menuActivity.menuViewModel.setPremiumUser(true)
                return Unit
            }

            // A null barcode does nothing. Otherwise the barcode event is selected first and the
            // not-found tap is logged after it.
            6 -> {
                val barcode = target as String?
                val databaseViewModel = payload as DatabaseViewModel

                if (barcode != null) {
                    databaseViewModel.setSelectedMealItem(OpenBarcodeEvent(barcode))
                }

                if (barcode != null) {
                    databaseViewModel.analyticsTracker.logTapOptionBarcodeNotFound("search", barcode)
                }
                return Unit
            }
            // The callback runs only when the selection holds a food, so it never receives null
            // from here.
            7 -> {
                val putValue = (target as FoodSelection).food
                if (putValue!=null) {
                    val function = payload as (Food?) -> Unit
                    function(putValue)
                }
                return Unit
            }
            // Same as type 7, for recipe selections.
            8 -> {
                val putValue = (target as RecipeSelection).recipe
                if (putValue!=null) {
                    val function = payload as (Recipe?) -> Unit
                    function(putValue)
                }
                return Unit
            }
            // Dismisses the dialog, then shows the plan dialog on the fragment's parent manager
            // and sets loading; the cast of backPressEnabled to Boolean throws if it is null.
            9 -> {
                val dialog = target as Dialog
                val fragment = payload as PayWallFreeTrialFragment

                dialog.dismiss()
                PlanDialogFactory.newInstance(
                    2,
                    true,
                    fragment.backPressEnabled as Boolean
                ).show(fragment.parentFragmentManager, "")
                fragment.viewModel.setLoading(true)
                return Unit
            }

            // Logs the retry tap when a logger is given, and any logging exception is printed and
            // ignored. When a fragment is given, it then opens the store's subscription page in a
            // view intent; each part runs independently.
            10 -> {
                val draletoEventLogger= target as DraletoEventLogger?
                if (draletoEventLogger != null){
                    try {
                        Log.d("LogEvent", " ======= bannerBillingRetryTap ==========")
                        draletoEventLogger.firebaseAnalytics.logEvent(Bundle(), "bannerBillingRetryTap")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val fragment = payload as Fragment?
                if (fragment!=null) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                    fragment.startActivity(intent)
                }
                return Unit
            }

            // The footer's primary action runs in either paywall state, and a null state holder
            // also reaches it.
            11 -> {
                val footer = payload as PaywallActions
                val paywallUIStateState = target as MutableStateHolder<PaywallUIState?>?
                if (paywallUIStateState?.value?.paywallState == PaywallStateKind.trial) {
                    footer.onPrimaryAction()
                } else {
                   footer.onPrimaryAction()
                }
                return Unit
            }

            // Hides the paywall dialog, shows the plan dialog tagged PurchaseSuccessDialogFragment
            // on the payload fragment's parent manager, then sets loading; the view model is read
            // from the ref at each use.
            12 -> {
                val paywallViewModel = target as Ref.ObjectRef<PaywallViewModel>

                paywallViewModel.element.setShowDialog(false)
                PlanDialogFactory.newInstance(
                    2,
                    true,
                    false
                ).show(
                    (payload as Fragment).parentFragmentManager,
                    "PurchaseSuccessDialogFragment"
                )
                paywallViewModel.element.setLoading(true)

                return Unit
            }

            // Launches the scroll-to-start work in the given scope and returns without waiting for
            // it.
            13 -> {
                val scope = target as CoroutineScope
                val lazyListState = payload as ListScrollState
                scope.launch(block = ScrollToStartAction(lazyListState, null))
                return Unit
            }

            // Hands the product's storeID to the click callback.
            14 -> {
                val productBillingClient = target as ProductBillingClient
                val onClickListener = payload as (String) -> Unit
                onClickListener(productBillingClient.storeID)
                return Unit
            }

            // A message that is already liked or disliked is left alone, so repeated taps do
            // nothing. Otherwise the message is replaced by a copy marked disliked, loading turns
            // on and updateState receives false.
            15 -> {
                val tokenStatus = target as LikeAndDislike
                val coachViewModel = payload as CoachViewModel

                // 1. Validación de guardia temprana
                if (tokenStatus.disliked || tokenStatus.liked) return Unit

                // 2. Actualización del estado inmutable
                coachViewModel.replaceMessage(tokenStatus.copy(liked = false, disliked = true))

                // 3. Actualización de estados en el ViewModel
                coachViewModel.loadingState.value = true
                coachViewModel.updateState(false)
                return Unit
            }

            // Builds pager item content from the remembered colors and the pager's current item
            // range, pairing the range with those colors in a StyledRange; the content is returned
            // instead of Unit.
            16 -> {
                val rememberedColor = target as ValueState<*>
                val colors = rememberedColor.value as PagerColors

                val pagerState = payload as PagerController
                val range = pagerState.state.currentRange.value as ItemRange
                val ripple = StyledRange(range, colors)
                return PagerItemContent(pagerState, colors, ripple)
            }

            // Returns a binding of the state source to its observer, starting from an empty map.
            17 -> {
                val derivedState = target as StateSource
                val snapshotStateObserver = payload as StateObserver

                return ObserverBinding(derivedState, emptyMap(), snapshotStateObserver)
            }

            // Passes the calendar entry's date to the day-click callback, and that date may be
            // null.
            18 -> {
                val multipleDaysCalendar = payload as MultipleDaysCalendar
                val dayClickListener = target as (Date?) -> Unit
                dayClickListener(multipleDaysCalendar.date)
                return Unit
            }

            // The dialog is dismissed before the callback runs.
            19 -> {
                val viewModel = target as ImportDataViewModel
                val function = payload as () -> Unit
                viewModel.dismissDialog()
                function.invoke()
                return Unit
            }

            // Asks for the permissions named in ClassNameSets.mixedClassNames and reports the
            // outcome to the given callback.
            20 -> {
                val permissionRequester = target as PermissionRequester
                val listener = payload as PermissionCallback
                permissionRequester.requestPermissions(ClassNameSets.mixedClassNames,listener)
                return Unit
            }

            // Undo for a removed meal item: it puts the item back on the meal, restores it in the
            // view model, then posts null to clear the undo event.
            21 -> {
                val pair = target as Pair<MealItem, Meal>
                val fragment = payload as PlanFragment

                val meal = pair.second
                val mealItem = pair.first

                println("UNDO MEAL ITEM 2")
                meal.addMealItems(com.bumptech.glide.c_2.N(mealItem))
                fragment.planViewModel.restoreMealItem(mealItem, meal)
                fragment.planViewModel.undoMealItem.postValue(null)
                return Unit
            }

            // The meal is deep-copied so changes to the copy leave the original untouched. Here
            // mCurrentDailyRecordViewModelUpdated must be non-null or the !! throws. The copy is
            // kept as copiedMeal and the copy event is cleared.
            22 -> {
                val meal = target as Meal
                val fragment = payload as PlanFragment

                val copy = SerializationUtils.deepCopy(meal) as Meal
                copy.didDismissCopyView = false
                fragment.planViewModel.copyMeal(
                    copy,
                    fragment.mCurrentDailyRecordViewModelUpdated!!
                )
                fragment.planViewModel.copiedMeal = copy
                fragment.planViewModel.copyMealEvent.value = null
                return Unit
            }

            // The dialog event is cleared first, so it is consumed even when opening the link
            // fails. An empty URL opens nothing, and any exception from parsing or starting the
            // activity shows the no-link message.
            23 -> {
                val dialog = payload as DynamicDialog
                val fragment = target as PlanFragment

                fragment.mMenuSharedViewModels.dynamicDialogEvent.postValue(null)
                try {
                    if (dialog.actionButtonURL.isNotEmpty()) {
                        val uri = AppUtils.parseUri(dialog.actionButtonURL)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        fragment.startActivity(intent)
                    }
                } catch (e: Exception) {
                    fragment.showMessage(fragment.getString(R.string.no_link_are_available))
                }
                return Unit
            }

            // The list counterpart of type 16: it builds list item content from the remembered
            // colors and the current range held in the list state.
            24 -> {
                val remembered = target as ValueState<*>
                val rememberedColor = remembered.value as ListColors

                val ps = payload as ListController
                val range = (ps.state.rangeState as RangeValue<*>).value as ItemRange
                val anim = StyledRange(range, rememberedColor)
                return ListItemContent(ps, rememberedColor, anim)
            }

            // Launches CoachTask for the view model in the given scope without waiting for it.
            25 -> {
                val scope = target as CoroutineScope
                val coachViewModel = payload as CoachViewModel

                scope.launch(block = CoachTask(coachViewModel, null))
                return Unit
            }

            // A null adapter fragment skips the call, but a non-null fragment that isn't an
            // ActionListener makes the cast throw.
            26 -> {
                val planAdapter = target as PlanAdapter
                val exercise = payload as SingleExercise
                val listener = planAdapter.fragment as ActionListener?
                listener?.onExerciseSelected(exercise)
                return Unit
            }
            // Only the provider "password" opens the email auth sheet; any other value, null
            // included, opens the Google auth sheet.
            27 -> {
                val fragmentView = payload as ChangeProviderFragment
                val selectedProvider = target as String?

                if (selectedProvider!="password") {
                    val action = NavigationAction(R.id.action_changeProviderFragment_to_authGoogleBottomSheet)
                    AppUtils.findNavController(fragmentView).navigate(action)
                } else {
                    val action = NavigationAction(R.id.action_changeProviderFragment_to_authBottomSheet)
                    AppUtils.findNavController(fragmentView).navigate(action)
                }
                return Unit
            }
            // The live data runs RecordLiveDataTask for this record in the view model's coroutine
            // context. It is observed with the fragment's view lifecycle owner, so observation
            // ends when the view is destroyed.
            28 -> {
                val ps = target as DailyPlanFragment
                val dailyRecord = payload as DailyRecord
                val planViewModel = ps.planViewModel

                val planRecordLiveData = liveData(
                    planViewModel.coroutineContext,
                    block = RecordLiveDataTask(null, dailyRecord, planViewModel)
                )
                observeLiveData(planRecordLiveData, ps.viewLifecycleOwner, PlanChangeObserver(ps, 3))
                return Unit
            }

            else -> {
                // Builder-fragment restore: it puts the item back on the meal, starts the restore
                // in the view model's scope without waiting for it, and clears the error state at
                // once.
                val pair = target as Pair<MealItem, Meal>
                val fragment = payload as MealPlanBuilderFragment
                val meal = pair.second
                val mealItem = pair.first
                meal.addMealItems(com.bumptech.glide.c_2.N(mealItem))
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = RestoreMealItemTask(viewModel, mealItem, meal, null))
                fragment.viewModel.errorState.value = null
                return Unit
            }
        }
    }
}
