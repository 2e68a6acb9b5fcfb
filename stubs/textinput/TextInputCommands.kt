// Compose UI's TextInputServiceAndroid (internal in Compose) as the decompiled dispatcher reaches it
// (package textinput): text input commands are queued on the view and applied together once per frame
// (app.dispatch.DispatchRunnable kind 18): restart the input connection, show or hide the keyboard.
package textinput

import android.view.View

/** The commands the input service queues (Compose's TextInputCommand). */
enum class FocusAction {
    /** StartInput: the editor takes the input connection and wants the keyboard. */
    Attach,

    /** StopInput: the editor gives the input connection up and the keyboard goes. */
    Detach,
    ShowKeyboard,
    HideKeyboard,
}

/** The queued commands: the first [size] entries of [content] are live. */
class CommandQueue {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size: Int = 0

    fun add(action: FocusAction) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = action
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/**
 * What the service works through: the view the editor is in, the input method manager (a lazily
 * looked-up [Lazy]) and the keyboard controller (a [room.RoomWrapper] around the
 * holder that shows and hides the keyboard).
 */
class InputMethodHelper(
    @JvmField val view: Any,
    @JvmField val inputMethodManager: Any,
    @JvmField val controller: Any,
)

/** The per-view command queue and the frame callback that is pending to apply it. */
class TextInputCommandQueue(
    @JvmField val view: View,
    @JvmField val helper: InputMethodHelper,
) {
    /** The posted callback that will apply the queue; null when none is posted. */
    @JvmField
    var pending: Runnable? = null

    @JvmField
    val queue = CommandQueue()

    /**
     * Queues [action]; [applyQueued] is posted to run on the next frame unless one is already pending
     * (the dispatcher's kind 18 is that callback).
     */
    fun send(action: FocusAction, applyQueued: Runnable) {
        queue.add(action)
        if (pending == null) {
            pending = applyQueued
            view.post(applyQueued)
        }
    }
}
