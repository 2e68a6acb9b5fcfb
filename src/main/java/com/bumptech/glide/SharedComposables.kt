package com.bumptech.glide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.paywall2.PriveRiaSource
import app.priveria.ui.PriveRiaMethod
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet

/**
 * Sheet contents the minifier merged into this package, in the compiled form ComposeContentLambda2
 * calls them in.
 */
object SharedComposables {

    /**
     * The family plan sheet's content (ComposeContentLambda2 kind 16). No file tells more of it than
     * its two actions, so it shows the plan's title, the continue button ([actionListener]:
     * PriveRiaSheetActions 2) and the close button ([dispatcher]: PriveRiaSheetActions 3); the way
     * in ([stateLazy], the sheet's method) and where it was opened from ([userViewModel], its source)
     * are kept for the actions.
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
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(stringResource(R.string.plan_family_plan), style = MaterialTheme.typography.titleLarge)
                Button(onClick = { actionListener() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.accept))
                }
                OutlinedButton(onClick = { dispatcher() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.close))
                }
            }
        }
    }
}
