package testing

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's component, as the tests reach its repositories. */
val component: AppComponent
    get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

/** [signIn] of the user of [token] (premium or not) with today's day holding a lunch; answers the user. */
fun storeSignedInDayWithLunch(token: String, premium: Boolean): User = signIn(token, premium, listOf(2))

/** Runs the main looper (and its clock) until [done], at most 30 s. */
fun await(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "never: $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/**
 * Runs the main looper until [menu] has the user and its plan the day, as a user sees the plan before tapping
 * another tab: the tabs' screens read both and send the user back to the splash without them.
 */
fun awaitMainScreen(menu: MenuActivity) = await("the main screen has the user and the day") {
    menu.menuSharedViewModel.userLiveData.value != null && menu.plannerViewModel.dailyRecordLive.value != null
}

/** The first fragment, at any depth, that matches [what]. */
fun FragmentManager.find(what: (Fragment) -> Boolean): Fragment? =
    fragments.firstOrNull(what) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(what) }
