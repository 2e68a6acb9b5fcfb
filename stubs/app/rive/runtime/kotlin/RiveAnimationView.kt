// Stand-in for rive-android's RiveAnimationView (app.rive:rive-android is not served by the
// registry, and its native renderer could not run under Robolectric anyway). It keeps what the
// screens hand it — the Rive file (read from the raw resource, checked for the "RIVE" header), the
// artboard and state machine, the animations playing and the state machine inputs and text runs —
// and draws nothing of the file: no Rive renderer exists here.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The bytes of the Rive file last set; null before [setRiveResource] or [setRiveBytes]. */
    var riveBytes: ByteArray? = null
        private set

    var artboardName: String? = null
        private set
    var stateMachineName: String? = null
        private set
    var fit: Fit = Fit.CONTAIN
    var alignment: Alignment = Alignment.CENTER

    /** The animations (or state machines) playing, by name, with how they loop and their direction. */
    private val playing = LinkedHashMap<String, Pair<Loop, Direction>>()
    private var playingAll = false

    /** State machine inputs as last set: "<state machine>/<input>" to a Float, Boolean or fired count. */
    private val inputs = HashMap<String, Any>()

    /** Text runs as last set, by run name. */
    private val textRuns = HashMap<String, String>()

    val isPlaying: Boolean
        get() = playingAll || playing.isNotEmpty()

    /** Names of the animations playing. */
    val playingAnimations: Set<String>
        get() = playing.keys

    /**
     * Loads the Rive file [resId] (a raw resource) with [artboardName] (the file's default when
     * null) and plays [animationName] or [stateMachineName] when [autoplay] is set.
     */
    @JvmOverloads
    fun setRiveResource(
        @RawRes resId: Int,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
        loop: Loop = Loop.AUTO,
    ) {
        val bytes = resources.openRawResource(resId).use { it.readBytes() }
        setRiveBytes(bytes, artboardName, animationName, stateMachineName, autoplay, fit, alignment, loop)
    }

    @JvmOverloads
    fun setRiveBytes(
        bytes: ByteArray,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
        loop: Loop = Loop.AUTO,
    ) {
        // A Rive file starts with the four bytes "RIVE".
        val isRive = bytes.size >= 4 && String(bytes, 0, 4, Charsets.US_ASCII) == "RIVE"
        if (!isRive) throw IllegalArgumentException("Not a Rive file")
        riveBytes = bytes
        this.artboardName = artboardName
        this.stateMachineName = stateMachineName
        this.fit = fit
        this.alignment = alignment
        playing.clear()
        playingAll = false
        inputs.clear()
        textRuns.clear()
        if (autoplay) {
            when {
                animationName != null -> play(animationName, loop)
                stateMachineName != null -> play(stateMachineName, loop, areStateMachines = true)
                else -> play(loop)
            }
        }
        invalidate()
    }

    /** Plays every animation of the artboard. */
    @JvmOverloads
    fun play(loop: Loop = Loop.AUTO, direction: Direction = Direction.AUTO, settleInitialState: Boolean = true) {
        playingAll = true
        invalidate()
    }

    /** Plays the animation (or state machine, when [areStateMachines]) [animationName]. */
    @JvmOverloads
    fun play(
        animationName: String,
        loop: Loop = Loop.AUTO,
        direction: Direction = Direction.AUTO,
        areStateMachines: Boolean = false,
        settleInitialState: Boolean = true,
    ) {
        playing[animationName] = loop to direction
        invalidate()
    }

    fun pause() {
        playing.clear()
        playingAll = false
    }

    fun pause(animationName: String) {
        playing.remove(animationName)
    }

    fun stop() {
        pause()
    }

    /** Goes back to the state the file started in. */
    fun reset() {
        pause()
        inputs.clear()
        textRuns.clear()
        invalidate()
    }

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {
        inputs["$stateMachineName/$inputName"] = value
        invalidate()
    }

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) {
        inputs["$stateMachineName/$inputName"] = value
        invalidate()
    }

    /** Fires the trigger input [inputName]; the count of fires is kept. */
    fun fireState(stateMachineName: String, inputName: String) {
        val key = "$stateMachineName/$inputName"
        inputs[key] = ((inputs[key] as? Int) ?: 0) + 1
        invalidate()
    }

    /** The value last given to the input [inputName] of [stateMachineName], or null. */
    fun getInputValue(stateMachineName: String, inputName: String): Any? = inputs["$stateMachineName/$inputName"]

    fun setTextRunValue(textRunName: String, textValue: String) {
        textRuns[textRunName] = textValue
        invalidate()
    }

    fun getTextRunValue(textRunName: String): String? = textRuns[textRunName]
}
