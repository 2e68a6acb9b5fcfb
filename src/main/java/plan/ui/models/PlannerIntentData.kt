/*
 * Holds an error description, an optional second description, a throwable and a nullable flag.
 */
package plan.ui.models

data class PlannerIntentData(
    val errorDescription: String,
    val errorDescription2: String = "",
    val failure: Throwable? = null,
    val isCapability: Boolean? = null
)
