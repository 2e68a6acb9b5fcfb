package com.facebook.appevents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.dialogs2.SpinnerFragment
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment
import results.ReferralCodeCompleted

/** The paywall's referral-code screen in the compiled form ComposeContentLambda2 (kind 18) calls it in. */
object ReferralCodeScreens {

    /**
     * A field for the code and a button that checks it with the promo-code lookup of [viewModel]
     * (PaywallViewModel.observePromoCode): a code found runs [onValid] (the fragment's move on to the
     * paywall); any other answer ends the check (ReferralCodeCompleted, which the fragment's collector
     * handles). [fragment], [spinner] and [logger] are what the screen is handed; it reads none of them.
     */
    @JvmStatic
    fun ReferralCodeScreen(
        viewModel: PaywallViewModel,
        @Suppress("UNUSED_PARAMETER") fragment: PaywallReferralCodeFragment,
        @Suppress("UNUSED_PARAMETER") spinner: SpinnerFragment,
        onValid: () -> Any,
        @Suppress("UNUSED_PARAMETER") logger: Any?,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) {
            var code by remember { mutableStateOf("") }
            var submitted by remember { mutableStateOf<String?>(null) }
            Column(Modifier.fillMaxWidth().padding(20.dp)) {
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    label = { Text(stringResource(R.string.compose_referral_code_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(12.dp))
                Button(onClick = { submitted = code.trim() }, enabled = code.isNotBlank() && submitted == null) {
                    Text(stringResource(R.string.compose_apply))
                }
            }
            val checking = submitted
            if (checking != null) {
                val result by remember(checking) { viewModel.observePromoCode(checking) }.observeAsState()
                LaunchedEffect(result) {
                    when (result) {
                        null -> {}
                        is Response.Success<*> -> {
                            submitted = null
                            onValid()
                        }
                        else -> {
                            submitted = null
                            viewModel.setReferralResult(ReferralCodeCompleted(null))
                        }
                    }
                }
            }
        }
    }
}
