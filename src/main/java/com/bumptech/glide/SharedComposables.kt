package com.bumptech.glide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.di.AppComponent
import app.di.BaseApplication
import app.navigation.UiHelpers
import app.paywall2.PriveRiaSource
import app.priveria.ui.PriveRiaMethod
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import priveria.PriveRiaController

/**
 * Sheet contents the minifier merged into this package, in the compiled form ComposeContentLambda2
 * calls them in.
 */
object SharedComposables {

    /**
     * The family plan sheet's content (ComposeContentLambda2 kind 16): the first commit's screen of
     * the sheet's step ([stateLazy], its method) from UiHelpers: joining (the plan's owner, join =
     * [actionListener]: PriveRiaSheetActions 2), already in a plan (leave it), already premium (the
     * info) and plan full (the remove notice). Their buttons go to a [PriveRiaController] whose close
     * is [dispatcher] (PriveRiaSheetActions 3) and whose leave takes the user out of the stored plan
     * on the memberships host. The generic error, which no UiHelpers screen shows, keeps the plan's
     * title and the close button. Where it was opened from ([userViewModel], its source) is kept
     * for the actions.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PriveRiaContent(
        fragment: PriveRiaBottomSheet,
        stateLazy: PriveRiaMethod,
        userViewModel: PriveRiaSource,
        actionListener: () -> Any,
        dispatcher: () -> Any,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) {
            val controller = remember(fragment) {
                PriveRiaController(component(fragment).createPriveRiaRepository(), fragment.lifecycleScope) { dispatcher() }
            }
            LaunchedEffect(controller) {
                controller.show(stateLazy, component(fragment).createPriveRiaRepository().loadStoredPriveRia())
            }
            when (stateLazy) {
                PriveRiaMethod.FAMILY_PLAN_JOIN_MASTER, PriveRiaMethod.FAMILY_PLAN_JOIN_MEMBER ->
                    UiHelpers.PriveRiaMembersList(controller, actionListener, currentComposer, 0)
                PriveRiaMethod.FAMILY_PLAN_ALREADY_MEMBER -> UiHelpers.PriveRiaLeaveScreen(controller, currentComposer, 0)
                PriveRiaMethod.FAMILY_PLAN_ALREADY_PREMIUM -> UiHelpers.PriveRiaInfoScreen(controller, currentComposer, 0)
                PriveRiaMethod.FAMILY_PLAN_FULL -> UiHelpers.PriveRiaRemoveScreen(controller, currentComposer, 0)
                PriveRiaMethod.FAMILY_PLAN_GENERIC_ERROR -> Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(stringResource(R.string.plan_family_plan), style = MaterialTheme.typography.titleLarge)
                    OutlinedButton(onClick = { dispatcher() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.close))
                    }
                }
            }
        }
    }

    private fun component(fragment: PriveRiaBottomSheet): AppComponent =
        (fragment.requireContext().applicationContext as BaseApplication).generatedComponent() as AppComponent
}
