package badges

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activity-scoped view model the plan tab asks for next to its other shared view models. The
 * plan tab obtains it (sharing one instance with the other screens of the host activity) and
 * collects its subscription state.
 */
class BadgeStateStore : ViewModel() {

    /**
     * The subscription state the plan page collects while started (PlanFlowCollectCoroutine). No
     * screen writes one, so it stays null.
     */
    val subscriptionState = MutableStateFlow<Any?>(null)

    /**
     * The recipe picture the recipe sheet loaded first (a Bitmap), kept for the sheet's header and
     * shared element (BitmapLoadListener stores it once; null until then).
     */
    val imageFlow = MutableStateFlow<Any?>(null)

    /** [imageFlow] under the name the recipe sheet's collectors read the picture by (RecipeImageCollector). */
    val loading: MutableStateFlow<Any?>
        get() = imageFlow

    /** The recipe sheet's badge states (idle, success, error; reading: nothing emits one yet). */
    val eventFlow = MutableStateFlow<Any?>(null)

    /** The sheet marks whether its recipe is loaded (false while a new one is shown); no screen reads it. */
    @Suppress("UNUSED_PARAMETER")
    fun setLoaded(loaded: Boolean) {}

    /** The id of the recipe the badge is for (the recipe made last). */
    var recipeId: String? = null

    /** Whether a badge of the recipe sheet's request was shown since the last [clearIfNeeded]. */
    private var badgeShown = false

    /** The badge of the request's [result] over [image] was shown (no screen draws it: only [clearIfNeeded] reads that it was). */
    @Suppress("UNUSED_PARAMETER")
    fun updateBadge(image: android.graphics.Bitmap, result: String, isPremium: Boolean, isError: Boolean, origin: String?) {
        badgeShown = true
    }

    /** Before the sheet opens a recipe: a shown badge and its picture are cleared. */
    fun clearIfNeeded() {
        if (badgeShown) {
            badgeShown = false
            imageFlow.value = null
            recipeId = null
        }
    }
}
