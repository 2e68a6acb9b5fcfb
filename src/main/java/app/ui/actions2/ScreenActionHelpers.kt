package app.ui.actions2

import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

// Screen steps under the names the merged click listeners (app.categories.SwitchingClickListener,
// app.cancelform.ui.ClickActionListener) call them by, each handing on to ViewUtils.

/**
 * A premium-only action asked for by a free user: the paywall opened from [source]; [callback] runs
 * once the paywall closes with a purchase.
 */
fun requirePremium(fragment: Fragment, callback: () -> Unit, source: String) =
    ViewUtils.showPaywall(fragment, callback, source)

/** Whether the screen can go on with a request that needs the network (ViewUtils.hasConnection). */
fun procedureNoInternetConnection(fragment: Fragment): Boolean = ViewUtils.hasConnection(fragment)

/** Shows [dialog] (ViewUtils.showAlertDialog). */
fun Fragment.setAlertDialog(dialog: AlertDialogObject) = ViewUtils.showAlertDialog(this, dialog)
