package app.analytics.flags

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import keyboard.KeyboardHeightCallback

/**
 * Measures the soft keyboard: an invisible, full-height popup over the activity is resized by the
 * keyboard (adjust-resize), and the height it loses is the keyboard's height, reported to
 * [keyboardHeightObserver] whenever it changes.
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {
    /** The popup's content: it is laid out again each time the keyboard opens, closes or resizes. */
    var popupWindow: View? = FrameLayout(activity)

    /** Who hears the height; null while nobody listens. */
    var keyboardHeightObserver: KeyboardHeightCallback? = null

    /** The same listener as [keyboardHeightObserver], under the name the sheet's callbacks use. */
    var listener: KeyboardHeightCallback?
        get() = keyboardHeightObserver
        set(value) {
            keyboardHeightObserver = value
        }

    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    init {
        contentView = popupWindow
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        popupWindow?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Shows the measuring popup over the activity once its window is attached (the popup belongs to
     * the activity's window, so it needs no system overlay permission).
     */
    fun verifyAndRequestOverlayPermission() {
        attach()
    }

    /** Shows the measuring popup if it isn't shown yet and the activity's window can hold it. */
    fun attach() {
        val parent = activity.findViewById<View>(android.R.id.content) ?: return
        if (!isShowing && parent.windowToken != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * Starts measuring: the popup is shown over the activity now if its content view is attached,
     * else as soon as it is (posted to the content view).
     */
    fun start() {
        val parent = activity.findViewById<View>(android.R.id.content) ?: return
        if (parent.windowToken != null) attach() else parent.post { attach() }
    }

    override fun dismiss() {
        popupWindow?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        keyboardHeightObserver = null
        super.dismiss()
    }

    private fun measure() {
        val view = popupWindow ?: return
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        val keyboardHeight = (screenHeight - visible.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight
            keyboardHeightObserver?.onKeyboardHeightChanged(keyboardHeight)
        }
    }
}
