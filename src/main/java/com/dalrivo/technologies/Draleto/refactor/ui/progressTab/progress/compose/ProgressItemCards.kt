package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/*
 * The two cards ProgressItemContent draws, under the names it calls them by: the health-sync
 * question is the first commit's AnimatedHealthConnectBanner, the progress card its
 * ProgressScreenContent (same argument shapes). Both need a user; without one nothing is drawn.
 */

@Composable
fun QuestionCardContent(user: User?, onSyncClick: () -> Any, onClose: () -> Unit) {
    if (user == null) return
    AnimatedHealthConnectBanner(user = user, onAddWeightClick = { onSyncClick() }, onDismiss = onClose)
}

@Composable
fun ProgressCardContent(isLoading: Boolean, user: User?, onCardClick: () -> Any, onUpdateClick: () -> Any) {
    if (user == null) return
    ProgressScreenContent(
        showPlaceholder = isLoading,
        user = user,
        onAddWeightClick = { onCardClick() },
        onDismiss = { onUpdateClick() },
    )
}
