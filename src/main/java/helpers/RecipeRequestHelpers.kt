package helpers

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.data.preferences.AppPreferences
import app.recipe.RecipeDescriptionBottomSheet
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/*
 * The recipe sheet's request helpers under the names its callbacks use (RecipeCallbacks kinds 12,
 * 14 and 19). No file tells more of them than their names: each is the plainest form its name gives.
 */

/** True the first time this sheet asks for its favourites, false after that ([RecipeDescriptionBottomSheet.favoritesRequested]). */
fun RecipeDescriptionBottomSheet.isFirstFavoritesRequest(): Boolean {
    if (favoritesRequested) return false
    favoritesRequested = true
    return true
}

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
