/*
 * Wraps a MealTypeAdapter as a function that takes an Intent and launches it through the adapter's
 * paywallResponse launcher with null launch options.
 */
package app.planner.ui

import android.content.Intent

class ActivityResultForwarder(
    private val owner: MealTypeAdapter,
    private val kind: Int,
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        // Each value of kind, including unlisted ones, ends in the same launch call, so the result
        // never depends on kind.
        when (kind) {
            0 -> owner.paywallResponse.launch(
                intent,
                null,
            )

            1 -> owner.paywallResponse.launch(
                intent,
                null,
            )

            2 -> owner.paywallResponse.launch(
                intent,
                null,
            )

            else -> owner.paywallResponse.launch(
                intent,
                null,
            )
        }
    }
}
