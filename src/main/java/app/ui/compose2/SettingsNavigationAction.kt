/*
 * Runs one of several settings actions, chosen by caseIndex, when invoked as a no-argument
 * callback. Four constructors pack unrelated arguments into the untyped fields primary, secondary,
 * extra and stateHolder, and invoke casts them back according to the index. The first three
 * constructors fix the index at 4, 0 and 1, while the fourth takes it from the caller and stores a
 * callback in stateHolder. The cases open the meal-plan builder, navigate to a report screen or
 * fetch the user first, build a value from sheet parameters, save or queue survey answers, and
 * submit typed text on a coroutine. isSafe gates launches and navigation, chooses the survey event
 * family, and blocks text submission.
 */
package app.ui.compose2

import app.planner2.isPremium
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import app.input.TextInputViewModel
import app.navigation.ComposeNavigation
import app.survey.SurveyQuestion
import app.livedata.observeLiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class SettingsNavigationAction : Function0<Any> {
    @JvmField
    public val caseIndex: Int

    @JvmField
    public val isSafe: Boolean

    @JvmField
    public val primary: Any?

    @JvmField
    public val secondary: Any?

    @JvmField
    public val stateHolder: Any?

    @JvmField
    public val extra: Any?

    public constructor(
        stateHolder: MutableState<String?>?,
        isSafe: Boolean,
        keyboardController: SoftwareKeyboardController?,
        coroutineScope: CoroutineScope,
        inputViewModel: TextInputViewModel
    ) {
        // Index 4 has no branch of its own and is handled by the else branch of invoke.
        caseIndex = 4
        this.stateHolder = stateHolder
        this.isSafe = isSafe
        primary = keyboardController
        secondary = coroutineScope
        extra = inputViewModel
    }

    public constructor(
        composeParams: ComposeParams,
        context: Context,
        isSafe: Boolean,
        mealPlanBuilderLauncher: ActivityResultLauncher<Intent>,
        userState: MutableState<User?>
    ) {
        caseIndex = 0
        primary = composeParams
        secondary = context
        this.isSafe = isSafe
        extra = mealPlanBuilderLauncher
        stateHolder = userState
    }

    public constructor(
        isSafe: Boolean,
        composeParams: ComposeParams,
        context: Context,
        userState: MutableState<User?>,
        openView: String
    ) {
        caseIndex = 1
        this.isSafe = isSafe
        primary = composeParams
        secondary = context
        stateHolder = userState
        extra = openView
    }

    /**
     * The caller's index decides how invoke casts each field. With index 2, for example,
     * stateHolder must be a SheetValue-to-Boolean function.
     */
    public constructor(
        isSafe: Boolean,
        primary: Any?,
        secondary: Any?,
        extra: Any?,
        callback: Function<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.isSafe = isSafe
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        stateHolder = callback
    }

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val composeParams = primary as ComposeParams
                val context = secondary as Context
                val mealPlanBuilderLauncher = extra as ActivityResultLauncher<Intent>
                val userState = stateHolder as MutableState<*>
                val profileViewModel = composeParams.profileViewModel
                if (profileViewModel != null) {
                    // Loading is cleared before the premium check, so it is reset on both paths.
                    profileViewModel.setLoading(false)
                }
                // A null user in the state throws here, before the view model is touched any
                // further.
                val user: User = (userState.value as User?)!!
                if (user.isPremium()) {
                    val fragment = composeParams.fragment!!
                    val options = x.c_2.c(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, fragment.requireActivity())
                    val intent = Intent(context, MealPlanBuilderActivity::class.java)
                    intent.putExtra("IS_FROM_MENU_ACTIVITY", true)
                    val draletoAnalyticsmanager = composeParams.draletoAnalyticsmanager
                    if (draletoAnalyticsmanager != null) {
                        // The analytics event is logged for every premium user, even when isSafe
                        // is false and nothing is launched.
                        draletoAnalyticsmanager.logMealPlanBuilderOpened("settings")
                    }
                    if (isSafe) {
                        // The activity starts through the result launcher, so its result returns
                        // to whoever registered mealPlanBuilderLauncher.
                        mealPlanBuilderLauncher.launch(intent, options)
                    }
                } else {
                    ComposeNavigation.openPremium(composeParams, null, null, "MealPlanBuilder", 7)
                }
            }

            1 -> {
                val composeParams = primary as ComposeParams
                val context = secondary as Context
                val userState = stateHolder as MutableState<*>
                val openView = extra as String
                Log.d("ISSAFEFRAGMENT", isSafe.toString())
                val user: User = (userState.value as User?)!!
                // A user with an email navigates straight to the report screen. With an empty
                // email (length 0), the current user is fetched first and handled by
                // ReportBugObserver.
                if (user.email.length > 0) {
                    if (isSafe) {
                        val navController = ComposeNavigation.navController(composeParams)
                        val bundle = Bundle()
                        bundle.putString("openView", openView)
                        // The report type and the requesting view name travel as arguments to the
                        // destination.
                        bundle.putInt("ARGS_TYPE", ReportBugEnum.REPORT_BUG.type)
                        // Each of the four slide animations is set, so forward and back
                        // transitions both slide in opposite directions.
                        navController.navigate(
                            2131362051,
                            bundle,
                            NavOptions.Builder()
                                .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
                                .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
                                .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
                                .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
                                .build()
                        )
                    }
                } else if (isSafe) {
                    // A missing view model or fragment throws at the non-null assertions, and that
                    // is caught here. It shows a short toast (duration 0 is LENGTH_SHORT) instead
                    // of crashing.
                    try {
                        val menuSharedViewModel = composeParams.menuSharedViewModel!!
                        val data = menuSharedViewModel.fetchCurrentUser()
                        val fragment = composeParams.fragment!!
                        val viewLifecycleOwner: LifecycleOwner = fragment.getViewLifecycleOwner()
                        observeLiveData(data, viewLifecycleOwner, ReportBugObserver(composeParams, context, 0))
                    } catch (e: Exception) {
                        Toast.makeText(context, context.getString(2132018302), 0).show()
                    }
                }
            }

            2 -> {
                val initialValue = extra as androidx.compose.material3.SheetValue
                val confirmValueChange = stateHolder as Function1<androidx.compose.material3.SheetValue, Boolean>
                val positionalThreshold = primary as Function0<Float>
                val velocityThreshold = secondary as Function0<Float>
                // This is the only case that returns a built value instead of Unit, with isSafe
                // passed through as the first argument.
                return P0.h3_2(isSafe, positionalThreshold, velocityThreshold, initialValue, confirmValueChange)
            }

            3 -> {
                val composeParams = primary as ComposeParams
                val question = extra as SurveyQuestion
                val onFinished = stateHolder as Function0<*>
                when (isSafe) {
                    true -> {
                        val menuSharedViewModel = composeParams.menuSharedViewModel
                        if (menuSharedViewModel != null) {
                            val eventName: String =
                                if (question.questionType == "closed") "purchase closed" else "purchase open"
                            // When isSafe is true, the answers held in secondary are saved at once
                            // under the purchase event name.
                            menuSharedViewModel.saveSurveyAnswers(eventName, secondary as List<*>)
                        }
                    }

                    false -> {
                        val menuSharedViewModel = composeParams.menuSharedViewModel
                        if (menuSharedViewModel != null) {
                            val eventName: String =
                                if (question.questionType == "closed") "onboarding closed" else "onboarding open"
                            // When isSafe is false, the answers and an onboarding event name are
                            // only stored on the view model for later.
                            menuSharedViewModel.pendingSurveyAnswers = secondary
                            menuSharedViewModel.pendingSurveyName = eventName
                        }
                    }
                }
                // onFinished runs in both branches, even when the view model is null and nothing
                // was saved.
                onFinished.invoke()
            }

            else -> {
                val coroutineScope = secondary as CoroutineScope
                val textState = stateHolder as MutableState<*>?
                if (textState != null) {
                    val value = textState.value as String?
                    if (value != null && value.length > 0 && !isSafe) {
                        val keyboardController = primary as SoftwareKeyboardController?
                        if (keyboardController != null) {
                            // The keyboard is hidden before submission starts, if a controller was
                            // supplied.
                            keyboardController.hide()
                        }
                        val inputViewModel = extra as TextInputViewModel?
                        coroutineScope.launch {
                            inputViewModel?.submit(value)
                        }
                    }
                }
            }
        }
        // Every case except case 2 returns Unit.
        return Unit
    }
}
