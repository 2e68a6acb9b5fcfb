package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription

import account.AccountViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import com.bumptech.glide.UsedFeaturesSection

/**
 * The benefits the user loses by cancelling: the premium features, the ones the user has used
 * first (UsedFeaturesSection). The user is read from the local store when the screen opens.
 */
@Composable
fun ShowBenefitsLost(viewModel: AccountViewModel) {
    LaunchedEffect(Unit) { viewModel.syncUserFFullExecution() }
    val user = viewModel.userLiveData.observeAsState().value ?: return
    UsedFeaturesSection(user)
}
