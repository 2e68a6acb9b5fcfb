package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.callbacks3.ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment
import app.onboarding2.OnBoardingViewModel
import app.planner2.PlannerViewModel
import app.priveria.ui.ReportAttributionScreen
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The onboarding's "where did you hear of us" question (SelfReportedAttributionFragment): the first
 * commit's ReportAttributionScreen with the onboarding activity's view models, going on to the
 * account's sign-up options with the survey's answers; back leaves the question.
 */
@Composable
fun SelfReportedAttribution(navController: NavController) {
    val fragment = LocalView.current.findFragment<Fragment>()
    val params = remember(fragment) {
        val provider = ViewModelProvider(fragment.requireActivity())
        ComposeParams(
            fragment = fragment,
            menuSharedViewModel = provider[HomeViewModel::class.java],
            planViewModel = provider[PlannerViewModel::class.java],
        )
    }
    val answers = ViewModelProvider(fragment.requireActivity())[OnBoardingViewModel::class.java].userLastData!!
    ReportAttributionScreen(
        params,
        onBackPressed = { navController.popBackStack() },
        actionSelfRepored = ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment(answers),
    )
}
