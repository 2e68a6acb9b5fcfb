package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.dorroto.TallariaRequest
import app.sync.DraletoEventLogger
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment
import app.data.preferences.AppPreferences

/** The feedback sheet's waits after the thanks animation: before an edit is reported done, and before a created plan's steps run. */
object FeedbackConfig {
    const val DELAY_EDIT_MS = 800L
    const val DELAY_CREATE_MS = 800L
}

/** Where a paywall was opened from (its back-stack tag). */
enum class PaywallAnchor { MEALS_SCREEN_CREATE_MEAL }

/**
 * The plan being created, kept until the user may have it: [Base] keeps it in the feedback view model's
 * pending values (the plans screen paints a pending card from them).
 */
sealed class PlanDraftStore {
    abstract fun savePendingDraftRequest()

    class Base(private val viewModel: FeedbackViewModel) : PlanDraftStore() {
        /** Marks today's plan as pending (the light draft the plans screen shows). */
        fun savePendingTodayIntent() {
            viewModel.pendingTodayIntent.postValue(true)
        }

        override fun savePendingDraftRequest() {
            viewModel.pendingDraftRequest.postValue(viewModel.lastRequest.value)
        }
    }
}

/**
 * The feedback sheet's view model: what the sheet sent (the text-to-food request or the rating and comment of a
 * recipe or plan), the events it posts to the screens behind it, and the draft it keeps for after a purchase.
 */
class FeedbackViewModel : ViewModel() {
    val lastRequest = MutableLiveData<Any?>()
    val tallariaFeedback = MutableLiveData<Boolean>()
    val finishedFeedbackEdit = MutableLiveData<Unit>()
    val pendingPlanTodayNoticeRequested = MutableLiveData<Unit>()
    val pendingShowOnceThanksSentinel = MutableLiveData<Unit>()
    val pendingTodayIntent = MutableLiveData<Boolean>()
    val pendingDraftRequest = MutableLiveData<Any?>()

    /** Sends a text-to-food answer's feedback to the "Feedback" collection; its comment and rating go along with the next one. */
    fun createWithIAFeedback(request: TallariaRequest) {
        lastRequest.value = request
        utils.LazyUtils.previousComments = request.comentario
        utils.LazyUtils.previousRating = request.aiRating
        viewModelScope.launch { app.tallaria.TallariaFeedbackStore().processRequest(request) }
    }

    /** A simple recipe's rating and comment, to the "Feedback" collection. */
    fun sendFeedback(rate: Int?, suggestions: String, type: String?, recipe: Recipe, message: String?) =
        send(hashMapOf("rating" to rate, "comment" to suggestions, "type" to type, "recipeId" to recipe.objectId, "message" to message))

    /** A created plan's (or item's) rating and comment, to the "Feedback" collection. */
    fun sendFeedbackSavePlan(rate: Int?, suggestions: String, type: String?, simpleRecipe: Boolean?, selectedItem: Any?, isEdit: Boolean) =
        send(hashMapOf("rating" to rate, "comment" to suggestions, "type" to type, "simpleRecipe" to simpleRecipe,
            "recipeId" to (selectedItem as? Recipe)?.objectId, "foodId" to (selectedItem as? Food)?.objectId, "edit" to isEdit))

    private fun send(fields: HashMap<String, Any?>) {
        lastRequest.value = fields
        fields["userID"] = app.analytics.flags.UserSession.currentUser?.userID ?: ""
        fields["registrationDate"] = java.util.Date()
        fields["platform"] = "android"
        viewModelScope.launch {
            runCatching { FirebaseFirestore.getInstance().collection("Feedback").add(fields).await() }
        }
    }

    /** After a purchase the kept draft is the plan the user now has: it is handed on and cleared. */
    fun saveDraftPromise() {
        pendingDraftRequest.value?.let { lastRequest.postValue(it) }
        pendingDraftRequest.postValue(null)
    }
}

/** The paywall opened over the feedback sheet: the app's paywall screen, hosted in its own frame. */
class UpgradeSubscriptionFragment(private val hostContext: Context) : Fragment() {
    var restorePurchaseTitle = false
    var onPurchaseSuccess: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(hostContext).apply { id = View.generateViewId() }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(frame.id, CustomPaywallFragment().also { it.arguments = arguments }).commit()
        }
        return frame
    }
}

/** True when the user has no active subscription (billing answers unpaid, so a paywall is due). */
fun AppCompatActivity.isSubscriptionSuspendedFun(activity: androidx.fragment.app.FragmentActivity?): Boolean =
    !DraletoEventLogger.isPremiumUser

/** Fades the view in (400 ms). */
fun View.fadeIn() = SerializationUtils.fadeIn(this, 400L)

/** A tap on a rating face: the phone vibrates when the user allows it. */
fun ViewUtils.recordTap(fragment: Fragment, vibrate: Boolean) = vibrate(fragment, vibrate)

/** Whether any rating face is still selected. */
fun ViewUtils.isPartiallySelected(fragment: SavePlanContinuation): Boolean =
    fragment.selected1 || fragment.selected2 || fragment.selected3 || fragment.selected4 || fragment.selected5

/** Whether the user is held to the free plans' limit (no subscription): the sheet then thanks them once before closing. */
fun ViewUtils.shouldNagFree3PlansLimit(context: Context): Boolean = !DraletoEventLogger.isPremiumUser

/** The vibration setting (taps vibrate while it is on). */
fun AppPreferences.tapPreference(): Boolean = isPhoneVibrationEnabled()

/** The feedback event of a food (the recipe event's counterpart). */
fun DraletoEventLogger.foodSendFeedback(food: Food, rating: Int, source: String) {
    val bundle = Bundle()
    bundle.putString("name", food.name)
    bundle.putInt("rating", rating)
    bundle.putString("source", source)
    logEvent(bundle, "foodSendFeedback")
}
