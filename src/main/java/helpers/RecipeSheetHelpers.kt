package helpers

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem

/**
 * The recipe sheet's calls under the names it uses (`RecipeCallbacks`), each handing on to the
 * app's view helpers.
 */

/** Opens the paywall, telling it where it was opened from; its intent goes through [onIntent]. */
fun Fragment.openPremiumFeature(onIntent: (Intent) -> Unit, source: String) =
    ViewUtils.showPaywall(this, null, onIntent, source)

/** The favourites menu of a saved recipe ([items]) at [anchor]. */
fun Fragment.showFavoritesMenuItem(context: Context, items: List<PopupMenuItem>, anchor: View) =
    ViewUtils.showPopupMenu(this, context, items, anchor)

/** A snackbar on [view] (the sheet's root layout) with [iconRes] before [message]. */
fun Fragment.showSnackbarRelativeLayout(view: View, message: String, iconRes: Int, isError: Boolean) =
    showSnackbar(view, message, iconRes, isError)
