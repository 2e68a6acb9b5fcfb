package com.bumptech.glide

import app.animation3.PlanActionHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import healthconnect.FitIntegrationDialogFragment

// The plan's water header (PlanWaterHeader): its drop icon and its three-dot menu.

/**
 * The drop beside the water title: water can come from a health app, so it opens the health app
 * integration dialog, as the plan's other health entry points do. [user] and [dailyRecord] are the
 * header's; the dialog reads its own state.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeParams.onWaterSyncClick(user: User?, dailyRecord: DailyRecord?) {
    FitIntegrationDialogFragment().show(fragment!!.parentFragmentManager, "")
}

/** The header's three dots: the water reminder sheet (the plan's water action, PlanActionHandler 0). */
fun ComposeParams.onWaterMenuClick() {
    PlanActionHandler(this, 0).invoke()
}
