package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment

/**
 * Whether the paywall was opened after the plan was redone (its activity's FROM_REDO_PLAN extra);
 * handed back with the paywall's result when it closes. False outside PayWallActivity.
 */
val PayWallFragment.isFromRedoPlan: Boolean
    get() = (activity as? PayWallActivity)?.isFromRedoPlan() == true
