/*
 * Routes each chat action from the coach to a screen, sheet or dialog opened over
 * DraletoCoachFragment. CollectActionsSuspend passes coachViewModel.actionsChannel to
 * CoachActionCollector, whose emit receives each action. emit drops null values, folds the six
 * team actions into JOIN_TEAMS, and then picks one branch. A branch starts an activity with string
 * or Boolean extras, shows a sheet or dialog on the given fragmentManager under a tag, shows an
 * alert, or launches a coroutine on the fragment's lifecycleScope. Some branches read state held
 * by the fragment's view models: chatId and source from coachViewModel, and the user from
 * userViewModel.
 */
package app.coach

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import checkin.CheckInBottomSheet
import coachdata.ChatAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsInterfaceFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.OpenDraletoCoachData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia.SettingsPriveRiaFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity
import createfood.CreateFoodBottomSheet
import app.recipes.CustomRecipeFragment as CreateRecipeBottomSheetFragment
import app.ui.actions2.showAlertDialog
import app.dialogs2.ExportPlanBottomSheet
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import im.crisp.client.data.SessionEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import logitem.newInstance
import app.referral.ReferralBottomSheet
import app.locale.SearchSource
import app.dialog.TemplateBottomSheetFragment as ShareBottomSheet
import app.share.ShareInputType as ShareType
import app.time.nowMillis
import water.WaterBottomSheet
import widgets.WidgetWalkThroughBottomSheet

/**
 * Turns each confirmed ChatAction (CoachViewModel.actionsChannel) into one screen, sheet or dialog opened from the
 * coach fragment.
 */
class CoachActionCollector(
    private val fragment: DraletoCoachFragment,
    private val fragmentManager: FragmentManager,
    private val context: android.content.Context,
) : FlowCollector<ChatAction?> {

    /**
     * Called by the collecting coroutine for each value the flow delivers. It returns early for
     * null, and for CONTACT_SUPPORT when no user is loaded; in every other case it runs at most
     * one branch.
     */
    override suspend fun emit(value: ChatAction?) {
        // A null emission changes nothing.
        val action = (value ?: return)
        // All team related actions are handled the same way as JOIN_TEAMS
        val mappedAction = when (action) {
            // For example, INVITE_TO_TEAMS becomes JOIN_TEAMS, so it takes the source check in
            // that branch. Any action not listed here passes through unchanged.
            ChatAction.JOIN_TEAMS,
            ChatAction.INVITE_TO_TEAMS,
            ChatAction.LEAVE_TEAMS,
            ChatAction.SEND_MESSAGE_TO_TEAM,
            ChatAction.CREATE_TEAM,
            ChatAction.TEAM_NOTIFICATION -> ChatAction.JOIN_TEAMS
            else -> action
        }
        // The match is on mappedAction, not action, so the six team values only reach the
        // JOIN_TEAMS branch. Values with no branch fall to else and are ignored.
        when (mappedAction) {
            ChatAction.USER_DATA_SETTINGS -> {
                fragment.startActivity(
                    Intent(context, ProfilePlanActivity::class.java).apply {
                        // ProfilePlanActivity gets FITI_COACH as the string userDataSettings.
                        // TARGET_CALORIES and MANAGE_SUBSCRIPTION send other strings under the
                        // same key, while FASTING sends FITI_COACH to FasticActivity as a Boolean.
                        putExtra("FITI_COACH", "userDataSettings")
                    }
                )
            }
            ChatAction.CUSTOMIZE_APPERANCE -> {
                // chatId is read once from the current uiState value when the action arrives and
                // is not observed afterwards. It is nullable.
                val teamId = fragment.coachViewModel.uiState.value.chatId
                SettingsInterfaceFragment().also {
                    // With no teamId the Bundle stays empty and the sheet gets no
                    // OpenDraletoCoachData.
                    it.arguments = Bundle().apply { teamId?.let { id -> this.putSerializable("OpenDraletoCoachData", OpenDraletoCoachData(id)) } }
                    it.show(fragmentManager, SettingsInterfaceFragment::class.java.simpleName)
                }
            }

            ChatAction.ACTIVITY_LEVEL -> {
                fragment.startActivity(Intent(context, ExerciseLevelActivity::class.java))
            }
            ChatAction.MEALS_SETTINGS -> {
                NumberOfMealsFragment().also {
                    it.arguments = Bundle().apply {
                        // Both flags share one Bundle: the fragment is told it is a bottom sheet
                        // and that it was not opened from fasting. SYNC_PLAN reuses the same
                        // ARGS_IS_BOTTOMSHEET key.
                        putBoolean("ARGS_IS_BOTTOMSHEET", true)
                        putBoolean("ARGS_IS_FROM_FASTING", false)
                    }
                    it.show(fragmentManager, NumberOfMealsFragment::class.java.simpleName)
                }
            }
            ChatAction.RESTORE_ALL -> {
                val title = context.getString(R.string.format_searchbar_clear_history)
                val message = context.getString(R.string.clear_tracking_message)
                // clearAllDataBySections runs only from the positive (delete) button. The negative
                // button's lambda is empty, so keeping the data triggers no extra work.
                val clearHistoryDialog = AlertDialogObject(
                    title = title,
                    message = message,
                    positiveButtonText = context.getString(R.string.delete),
                    negativeButtonText = context.getString(R.string.keep_it),
                    negativeAction = {},
                    positiveAction = { clearAllDataBySections(context, fragment) }
                )

                // The alert goes through the fragment's showAlertDialog extension, not through the
                // fragmentManager held by this class.
                fragment.showAlertDialog(clearHistoryDialog)
            }
            ChatAction.TARGET_CALORIES -> {
                fragment.startActivity(
                    Intent(context, ProfilePlanActivity::class.java).apply {
                        putExtra("FITI_COACH", "goalAndCaloriesSettings")
                    }
                )
            }

            ChatAction.REFERRAL_INVITE -> {
                val bottomSheetFrame = ReferralBottomSheet().apply {
                    arguments = Bundle().apply {
                        putString("ARGS_SOURCE", "")
                    }
                }
                bottomSheetFrame.show(fragmentManager, "ReferralBottomSheet")
            }
            ChatAction.FASTING -> {
                fragment.startActivity(Intent(context, FasticActivity::class.java).apply { putExtra("FITI_COACH", true) })
            }
            ChatAction.SYNC_PLAN -> {
                SyncPlanFragment().also { frag ->
                    frag.arguments = Bundle().apply {
                        putBoolean("ARGS_IS_BOTTOMSHEET", true)
                    }
                    frag.show(fragmentManager, SyncPlanFragment::class.java.simpleName)
                }
            }
            ChatAction.WIDGETS_WALKTHROUGH -> {
                val bottomSheetFrame = WidgetWalkThroughBottomSheet().apply {
                    arguments = Bundle().apply {
                        putBoolean("ARGS_IS_FROM_DRALETO_COACH", true)
                    }
                }
                bottomSheetFrame.show(
                    fragmentManager,
                    "WidgetWalkThroughBottomSheet"
                )
            }
            ChatAction.WATER_TRACKING -> {
                val bottomSheetFrame = WaterBottomSheet().apply {
                    // An empty Bundle is still set, so the sheet's arguments are not null when it
                    // reads them. EXPORT_PDF_PLAN does the same.
                    arguments = Bundle()
                }
                bottomSheetFrame.show(
                    fragmentManager,
                    "WaterBottomSheet"
                )
            }
            ChatAction.SHARE_MODE -> {
                // The share type is built from the localized share_mode string, resolved through
                // the fragment rather than the stored context.
                val shareObject = ShareType(
                    fragment.getString(R.string.share_mode)
                )

                val bottomSheetFrame = ShareBottomSheet().apply {
                    arguments = Bundle().apply {
                        putBoolean("IS_FROM_SCREENSHOT", false)
                        // putSerializable only compiles if ShareType is Serializable.
                        // IS_FROM_SCREENSHOT is set to false for this entry point.
                        putSerializable("ARGS_INPUT_SHARE_TYPE", shareObject)
                    }
                }
                bottomSheetFrame.show(
                    fragmentManager,
                    "ShareBottomSheet"
                )

            }

            ChatAction.EXPORT_PDF_PLAN -> {
                val bottomSheetFrame = ExportPlanBottomSheet().apply {
                    arguments = Bundle()
                }
                bottomSheetFrame.show(fragmentManager, "EXPORT_PLAN")
            }
            ChatAction.ADD_FOOD -> {
                val bottomSheetFrame = CreateFoodBottomSheet.newInstance()
                bottomSheetFrame.show(fragmentManager, "CreateFoodBottomSheet")
            }
            ChatAction.ADD_RECIPE -> {
                val bottomSheetFrame = CreateRecipeBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        // Putting null stores the key with no value, so reading RECIPE_CUSTOM_ITEM
                        // in the sheet gives null.
                        putSerializable("RECIPE_CUSTOM_ITEM", null)
                    }
                }
                bottomSheetFrame.show(
                    fragmentManager,
                    "CreateRecipeBottomSheetFragment"
                )
            }
            ChatAction.SEARCH_ALL_DATABASE -> {
                // Both database searches open LogItemBottomSheet with SEARCH_DATABASE under the
                // same tag. Only the type string differs: dataBaseFavorites here and
                // dataBaseMyFoods in the next branch.
                val bottomSheet = LogItemBottomSheet.newInstance(
                    null,
                    SearchSource.SEARCH_DATABASE,
                    type = "dataBaseFavorites"
                )
                bottomSheet.show(fragmentManager, "LogItemBottomSheet")
            }
            ChatAction.SEARCH_USER_DATABASE -> {
                val bottomSheet = LogItemBottomSheet.newInstance(
                    null,
                    SearchSource.SEARCH_DATABASE,
                    type = "dataBaseMyFoods"
                )
                bottomSheet.show(fragmentManager, "LogItemBottomSheet")
            }
            ChatAction.SEARCH_COMPARE_FOODS -> {
                fragment.startActivity(Intent(context, CompareFoodActivity::class.java))
            }
            ChatAction.REPORT_BUG -> {
                // REPORT_BUG and REPORT_DATABASE build the same ReportBugDialog. Only ARGS_TYPE
                // differs, holding the Int type of the matching ReportBugEnum entry.
                val reportType = ReportBugEnum.REPORT_BUG.type
                val dialog = ReportBugDialog().apply {
                    arguments = Bundle().apply {
                        putInt("ARGS_TYPE", reportType)
                        putBoolean("IS_FROM_POPUP", true)
                    }
                }
                dialog.show(fragmentManager, ReportBugDialog::class.java.simpleName)
            }
            ChatAction.REPORT_DATABASE -> {
                val reportType = ReportBugEnum.REPORT_DATABASE.type
                val dialog = ReportBugDialog().apply {
                    arguments = Bundle().apply {
                        putInt("ARGS_TYPE", reportType)
                        putBoolean("IS_FROM_POPUP", true)
                    }
                }
                dialog.show(fragmentManager, ReportBugDialog::class.java.simpleName)
            }
            ChatAction.CHECK_IN -> {
                // The five check-in sheet branches differ only in the from string, and CHECK_IN
                // and CHECK_IN_METRICS send the same one. Each stamps date with nowMillis() at the
                // moment the action arrives.
                CheckInBottomSheet.newInstance(
                    fromTabs = true,
                    fromWidget = false,
                    date = nowMillis(),
                    from = "checkInBottomsheet"
                ).show(
                    fragmentManager,
                    "CheckInBottomSheet"
                )
            }
            ChatAction.CHECK_IN_PHOTO -> {
                CheckInBottomSheet.newInstance(
                    fromTabs = true,
                    fromWidget = false,
                    date = nowMillis(),
                    from = "checkInBottomsheetPhoto"
                ).show(
                    fragmentManager,
                    "CheckInBottomSheet"
                )
            }
            ChatAction.CHECK_IN_METRICS -> {
                CheckInBottomSheet.newInstance(
                    fromTabs = true,
                    fromWidget = false,
                    date = nowMillis(),
                    from = "checkInBottomsheet"
                ).show(
                    fragmentManager,
                    "CheckInBottomSheet"
                )
            }

            ChatAction.CHECK_IN_M_M -> {
                CheckInBottomSheet.newInstance(
                    fromTabs = true,
                    fromWidget = false,
                    date = nowMillis(),
                    from = "checkInBottomsheetBodyFatOpen"
                ).show(
                    fragmentManager,
                    "CheckInBottomSheet"
                )
            }

            ChatAction.CHECK_IN_M_M2 -> {
                CheckInBottomSheet.newInstance(
                    fromTabs = true,
                    fromWidget = false,
                    date = nowMillis(),
                    from = "checkInBottomsheetBodyMeasuresOpen"
                ).show(
                    fragmentManager,
                    "CheckInBottomSheet"
                )
            }
            // Both check-in modes send CHECKINS_VIEWMODE as VIEW_LIST_MODE, so only openView tells
            // the list view and the image view apart.
            ChatAction.CHECK_IN_LIST_MODE -> {
                fragment.startActivity(
                    Intent(context, CheckInsActivity::class.java).apply {
                        putExtra("CHECKINS_VIEWMODE", "VIEW_LIST_MODE")
                        putExtra("openView", "checkInsListMode")
                    }
                )
            }
            ChatAction.CHECK_IN_IMAGE_MODE -> {
                fragment.startActivity(
                    Intent(context, CheckInsActivity::class.java).apply {
                        putExtra("CHECKINS_VIEWMODE", "VIEW_LIST_MODE")
                        putExtra("openView", "checkInsImageMode")
                    }
                )
            }
            ChatAction.CONTACT_SUPPORT -> {
                // Without a loaded user this return leaves emit early and nothing opens.
                val user = fragment.userViewModel.user.value ?: return
                val chatViewModel = fragment.chatViewModel
                // The order is: the user is registered through chatViewModel, ChatActivity is
                // started, then the Crisp segment and the orange event are pushed. startActivity
                // returns without waiting for the activity, so the Crisp calls run before the chat
                // screen appears.
                chatViewModel.createNewUser(user = user)
                fragment.startActivity(Intent(context, ChatActivity::class.java))
                Crisp.setSessionSegment("paywall_premium")
                Crisp.pushSessionEvent(SessionEvent("event_paywall_premium", SessionEvent.Color.ORANGE))
            }

            // The launch belongs to the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before loading ends.
            ChatAction.LOAD_AND_SHOW_SHEET -> {
                // Loading runs in its own coroutine, so emit returns before the sheet is shown.
                fragment.lifecycleScope.launch { fragment.showLoadingAndStreakSheet(fragmentManager) }
            }
            ChatAction.JOIN_TEAMS -> {
                val chatSource = fragment.coachViewModel.source
                // source is compared with the literal central. When it matches, the activity's
                // bottom navigation is switched to the coach_fragment item. If the activity is
                // gone or has no bottom_navigation view, the safe calls make this do nothing. Any
                // other source starts SplashActivity with openView set to team.
                if (chatSource == "central") {
                    val bottomNavigationView = fragment.activity?.findViewById<BottomNavigationView?>(R.id.bottom_navigation)
                    bottomNavigationView?.selectedItemId = R.id.coach_fragment
                } else {
                    fragment.startActivity(
                        Intent(context, SplashActivity::class.java).apply {
                            putExtra("openView", "team")
                        }
                    )
                }
            }
            ChatAction.BUILDER_MEAL_PLAN -> fragment.startActivity(Intent(context, MealPlanBuilderActivity::class.java))
            ChatAction.MANAGE_SUBSCRIPTION -> {
                fragment.startActivity(
                    Intent(fragment.requireContext(), ProfilePlanActivity::class.java).apply {
                        putExtra("FITI_COACH", "manageSubscription")
                    }
                )
            }
            ChatAction.MANAGE_FAMILY_MEMBERS ->{
                val bottomSheet = SettingsPriveRiaFragment().apply {
                    arguments = Bundle().apply {
                        // This flag uses the lowercase key is_bottom_sheet, unlike the
                        // ARGS_IS_BOTTOMSHEET key used by MEALS_SETTINGS and SYNC_PLAN.
                        putBoolean("is_bottom_sheet", true)
                    }
                }
                // The screen (a plain fragment) opens over the coach on the fragment's parent
                // manager, not on the fragmentManager passed in.
                fragment.parentFragmentManager.beginTransaction().add(android.R.id.content, bottomSheet, SettingsPriveRiaFragment::class.java.simpleName).addToBackStack(null).commit()
            }
            ChatAction.HEALTH_CONNECT -> {
                val intent = Intent(fragment.context, HealthConnectActivity::class.java)
                intent.putExtra("CUSTOM_ANIMATION", true)
                fragment.startActivity(intent)
            }
            ChatAction.SHOPPING_LIST -> {
                fragment.startActivity(
                    Intent(fragment.requireContext(), ProfilePlanActivity::class.java).apply {
                        // SHOPPING_LIST and SEARCHER_EMAIL open ProfilePlanActivity with an
                        // openView extra instead of the FITI_COACH key used by the other
                        // ProfilePlanActivity branches.
                        putExtra("openView", "shoppingList")
                    }
                )
            }
            ChatAction.SEARCHER_EMAIL -> {
                fragment.startActivity(Intent(fragment.requireContext(), ProfilePlanActivity::class.java).apply {
                    putExtra("openView", "profile")
                })
            }
            else -> {}
        }
    }
}
