package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Date

// Written from app.compose.lambda.ComposeActionLambda (kind 13), the only caller of this compiled-form composable;
// nothing in the tree builds that kind, and no caller shows what it draws: it draws nothing (reading).
object ChatInfo {
    /** The progress compared between [startDate] and [endDate] over [items]; [onTap] on a tap. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun progressCompare(
        items: SnapshotStateList<*>?, startDate: Date?, endDate: Date?, onTap: Function0<*>?, composer: Composer, changed: Int,
    ) {
    }
}
