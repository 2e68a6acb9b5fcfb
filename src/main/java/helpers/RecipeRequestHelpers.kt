package helpers

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.data.preferences.AppPreferences
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import java.util.Collections
import java.util.WeakHashMap

/*
 * The recipe sheet's request helpers under the names its callbacks use (RecipeCallbacks kinds 12,
 * 14 and 19). No file tells more of them than their names: each is the plainest form its name gives.
 */

/** The fragments that asked for their favourites already (kept only while the fragment lives). */
private val favoritesRequested: MutableSet<Fragment> = Collections.newSetFromMap(WeakHashMap())

/** True the first time this fragment asks for its favourites, false after that. */
fun Fragment.isFirstFavoritesRequest(): Boolean = synchronized(favoritesRequested) { favoritesRequested.add(this) }

/** A request may be made for [fragment] while it is attached and its view is shown. */
@Suppress("UnusedReceiverParameter")
fun Fragment.isRequestCenter(fragment: Fragment): Boolean = ViewUtils.isFragmentActive(fragment)

/** Keeps [time] as the time of the last request (the preference AppPreferences.getSavedTime reads). */
fun Fragment.setSharePreferencesIsSomeTime(time: Long) {
    val context = context ?: return
    AppPreferences(context).getSharedPreferences().edit().putLong("SAVED_TIME", time).apply()
}

/**
 * Tells a guest that the option needs an account, as the plan's guest-mode dialog does
 * (app.helpers2.showGuestModeDialog); [onClosed] runs when the dialog's button is tapped.
 * Nothing shows while the fragment is not attached.
 */
fun Fragment.showCreateAccountDialog(onClosed: () -> Unit) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setMessage(R.string.planner_guest_mode_message)
        .setPositiveButton(R.string.ok) { _, _ -> onClosed() }
        .show()
}
