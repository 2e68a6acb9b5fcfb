package helpers

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ClickUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem

/*
 * The fragment helpers the profile screen calls, each handing on to ViewUtils.
 */

/** A short toast of [message] while the fragment is attached (ViewUtils.showToast). */
fun Fragment.showToast(message: String) = ViewUtils.showToast(this, message)

/** Opens the paywall for [paywallName] (its source), with [intent] when the caller built one (ViewUtils.showPaywall). */
fun Fragment.launchPaywall(paywallName: String, intent: Intent? = null) =
    ViewUtils.showPaywall(this, intent, null, paywallName)

/** Shows [items] in a popup menu at [anchor] (ViewUtils.showPopupMenu). */
fun Fragment.showPopupMenu(context: Context, items: List<PopupMenuItem>, anchor: View) =
    ViewUtils.showPopupMenu(this, context, items, anchor)

/** Blocks ([blocked] true) or releases the screen's touches while it loads (ViewUtils.setTouchBlocked). */
fun Fragment.setInputEnabled(blocked: Boolean) = ViewUtils.setTouchBlocked(this, blocked)

/**
 * Sets [action] as [view]'s click listener (ClickUtils.setSafeClickListener): after a click the view
 * ignores taps for [delayMillis], waiting in [owner]'s lifecycle scope.
 */
fun runAfterDelay(delayMillis: Long, view: View, owner: LifecycleOwner, action: (View) -> Unit) =
    ClickUtils.setSafeClickListener(delayMillis, view, owner) { action(view) }
