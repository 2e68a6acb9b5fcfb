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

    /** Whether the recipe the badge belongs to is loaded (the sheet sets it false while a new recipe is shown). */
    var isLoaded: Boolean = false
        private set

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    /** The id of the recipe the badge is for (the recipe made last). */
    var recipeId: String? = null

    /** The last badge: the recipe's picture with its result ("success", "others", "internal"). */
    val badge = MutableStateFlow<Badge?>(null)

    /** A badge of the recipe sheet's request. */
    data class Badge(
        val image: android.graphics.Bitmap,
        val result: String,
        val isPremium: Boolean,
        val isError: Boolean,
        val origin: String?,
        val recipeId: String?,
    )

    /** Shows the badge of the request's [result] over [image] for the user's plan ([isPremium]) where it came from ([origin]). */
    fun updateBadge(image: android.graphics.Bitmap, result: String, isPremium: Boolean, isError: Boolean, origin: String?) {
        badge.value = Badge(image, result, isPremium, isError, origin, recipeId)
        isLoaded = true
    }

    /** Before the sheet opens a recipe: a shown badge and its picture are cleared. */
    fun clearIfNeeded() {
        if (badge.value != null) {
            badge.value = null
            imageFlow.value = null
            recipeId = null
        }
    }
}
