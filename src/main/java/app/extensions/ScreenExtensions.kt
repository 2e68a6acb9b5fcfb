package app.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.StringResources
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import java.text.DateFormatSymbols

/**
 * Opens the paywall [intent] from this fragment, telling it where it was opened from ([source]);
 * [launch] starts it (ViewUtils.showPaywall; [mask] marks the arguments a compiled call left out).
 */
fun Fragment.openActivity(intent: android.content.Intent?, launch: ((android.content.Intent) -> Unit)?, source: String, mask: Int) =
    ViewUtils.showPaywall(this, intent, launch, source, mask)

/** Shows [dialog] over this fragment (ViewUtils.showDialog). */
fun Fragment.showDialog(dialog: AlertDialogObject) = ViewUtils.showDialog(this, dialog)

/** Whether this fragment is attached and [owner]'s view is still alive (ViewUtils.isAttached). */
fun Fragment.isAttached(owner: LifecycleOwner): Boolean = ViewUtils.isAttached(this, owner)

/** The name of this month (0 is January) in the app's language. */
fun Int.monthName(context: Context): String = StringResources.monthName(this, context)

/**
 * The week days [days] (Calendar.DAY_OF_WEEK numbers, 1 is Sunday) as their names in the
 * device's language, in the order given, joined by ", ".
 */
fun Context.days(days: List<*>): String {
    val names = DateFormatSymbols(resources.configuration.locales[0]).weekdays
    return days.mapNotNull { day -> (day as? Number)?.toInt()?.let { names.getOrNull(it) } }
        .filter { it.isNotEmpty() }
        .joinToString(", ")
}
