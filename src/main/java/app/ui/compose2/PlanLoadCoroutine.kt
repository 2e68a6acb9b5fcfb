/*
 * Runs the plan view model's fetchPlan; planViewModel must be non-null.
 */
package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

suspend fun PlanLoadCoroutine(composeParams: ComposeParams) {
    composeParams.planViewModel!!.fetchPlan()
}
