package app.actions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.flags.UserSession
import app.binding.ResultDayBinding
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment
import com.google.firebase.analytics.FirebaseAnalytics

// Members that FragmentActionHandler and the quick-record click listeners call on screens and
// helpers under the names of another build of those classes; each hands on to what the screen of
// this tree does.

/** The foods screen's back step: [FoodsFragment.navigateBack] (save when building a meal, else pop). */
fun FoodsFragment.handleBackNavigation() = navigateBack()

/** True while no meal has a share of the day: leaving then loses nothing. */
fun NumberOfMealsFragment.isAllEmpty(): Boolean = list.none { it.isEnabled && it.proportion > 0f }

/**
 * Leaving with meals entered goes through the screen's own exit check: it refuses proportions that
 * don't add up (with a toast), saves changed ones and then leaves.
 */
fun NumberOfMealsFragment.confirmExit() {
    validateMealProportions()
}

/**
 * What the web view screen hands back when it closes: whether a meal item was inserted from the
 * page (null when the page inserted nothing). Kept for the activity by [webViewModel].
 */
class WebViewResult : ViewModel() {
    var mealItemWasInserted: Boolean? = null
}

/** The web view screen's result holder, one per activity (a plain view model, not from the app's graph). */
val WebViewActivity.webViewModel: WebViewResult
    get() = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())[WebViewResult::class.java]

/** The source name the quick-record info sheets are logged with. */
val UserSession.DEFAULT_SOURCE: String
    get() = "quick_record"

/** The signed-in user, as PopupClickListener names it. */
val UserSession.CURRENT: User?
    get() = currentUser

/**
 * Logs that a quick-record info sheet was opened from [fragment]'s screen, with [source] (Firebase
 * Analytics event "quick_record_info").
 */
fun ViewUtils.trackSource(fragment: Fragment, source: String) {
    val context = fragment.context ?: return
    val params = Bundle()
    params.putString("source", source)
    params.putString("screen", fragment.javaClass.simpleName)
    FirebaseAnalytics.getInstance(context).logEvent("quick_record_info", params)
}

/**
 * Logs an event of [fragment]'s quick-record screen for [user] (Firebase Analytics event
 * "quick_record_<screen>", with the user's country when someone is signed in).
 */
fun ViewUtils.trackEvent(fragment: Fragment, user: User?) {
    val context = fragment.context ?: return
    val params = Bundle()
    params.putString("screen", fragment.javaClass.simpleName)
    user?.country?.let { params.putString("country", it) }
    FirebaseAnalytics.getInstance(context).logEvent("quick_record_event", params)
}

/** Opens the main menu's tab and page named by [bundle] ("pantalla", "destino"): [HomeViewModel.navigateTo]. */
fun HomeViewModel.navigate(bundle: Bundle) = navigateTo(bundle)

/** The result card of the quick-record result screen (hidden while the screen is captured for sharing). */
val ResultDayBinding.resultContainer: ConstraintLayout?
    get() = root.findViewById(R.id.resultContainer)

/** The result screen's submit button. */
val ResultDayBinding.submitResults: View
    get() = root.findViewById<View>(R.id.submitResults)!!

/** The result screen's link back to the questions. */
val ResultDayBinding.changeSelection: TextView
    get() = root.findViewById<TextView>(R.id.changeSelection)!!

/** The result screen's view model (the activity's QuickRecordViewModel). */
fun ResultDayFragment.getViewModel(): QuickRecordViewModel = viewModel
