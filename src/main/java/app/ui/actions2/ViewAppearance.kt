package app.ui.actions2

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dalrivo.technologies.Draleto.R

/** How long a view takes to fade and slide into place. */
private const val ANIMATE_IN_DURATION_MS = 300L

/** Fades the view in from transparent while it slides up into place from a little below. */
fun View.animateIn() {
    alpha = 0f
    translationY = resources.displayMetrics.density * 24f
    animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(ANIMATE_IN_DURATION_MS)
        .start()
}

/** True while the fragment is added to its activity and its view exists. */
fun Fragment.isViewAvailable(): Boolean = isAdded && view != null

/** A continue button that can be tapped: enabled, opaque, with the selected background. */
fun View.enableButton(context: Context) {
    isEnabled = true
    alpha = 1f
    background = ContextCompat.getDrawable(context, R.drawable.button_select_bg)
}

/** A continue button that waits for input: disabled, faded, with the unselected background. */
fun View.disableButton(context: Context) {
    isEnabled = false
    alpha = 0.5f
    background = ContextCompat.getDrawable(context, R.drawable.button_not_select_bg)
}

/**
 * Puts text back into the field without the watcher seeing it: the watcher is taken off before the
 * text is set (the caller attaches it afterwards), and the cursor goes to the end.
 */
fun EditText.restoreText(watcher: TextWatcher, text: String) {
    removeTextChangedListener(watcher)
    setText(text)
    setSelection(text.length)
}

/** The same as view.setVisible(isVisible): VISIBLE when isVisible, otherwise GONE. */
fun setViewVisible(view: View, isVisible: Boolean) {
    view.setVisible(isVisible)
}

/** A click listener that runs action, ignoring further taps for intervalMillis while owner lives. */
fun View.onClick(intervalMillis: Long, owner: LifecycleOwner, action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(intervalMillis, this, owner) { action() })
}

/**
 * A form field that can be switched on and off: enabled and opaque, or disabled and faded. A
 * field that is switched off also loses the focus, so the keyboard does not stay on it.
 */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    isFocusableInTouchMode = enabled
    alpha = if (enabled) 1f else 0.5f
    if (!enabled) clearFocus()
}

/** This context with its resources in [language] (for example "EN"), see ViewUtils.localizedContext. */
fun Context.localizedContext(language: String): Context = ViewUtils.localizedContext(this, language)
