package app.session.task

import android.os.Bundle
import app.planner2.PlanFragment2

/**
 * The plan page's answer to the Geass sheet's "try now" ("ARGS_NEW_FEATURE_TRY_NOW"): with
 * openLogBottomItem set, the sheet for logging items opens on the page.
 */
fun PlanFragment2.newFeatureResultCallbackFunction(requestKey: String, bundle: Bundle) {
    if (bundle.getBoolean("openLogBottomItem", false)) {
        showLogMealSheet()
    }
}
