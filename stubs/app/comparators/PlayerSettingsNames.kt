// media3-ui's PlayerControlView settings parts (private in media3-ui) in the shape the minifier left
// them (package app.comparators): the control view's settings popup with its main list (whose
// entries show a subtext each), the track lists it opens, the options' view holders, and the
// layout manager that shows, hides and expands the controls.
package app.comparators

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

/** The settings of a player control view: the player, the popup and the lists it shows. */
open class OptionsDialog(context: Context) : FrameLayout(context) {
    var player: Player? = null

    /** The main settings list; entry 1 is the audio track entry. */
    val settingsAdapter = SettingsAdapter(2)

    val settingsPopup = PopupWindow(context)

    /** The view the popup opens under. */
    var anchorView: View = this

    /** The audio track list and the text track list. */
    var primaryOptions: RecyclerView.Adapter<*>? = null
    var secondaryOptions: RecyclerView.Adapter<*>? = null

    /** Whether the toggle (full screen) is on. */
    var toggleState = false
        private set

    fun updateToggle(on: Boolean) {
        toggleState = on
    }

    /** Shows [options] in the popup, under [anchor]. */
    fun showOptions(options: RecyclerView.Adapter<*>?, anchor: View) {
        settingsPopup.dismiss()
        val list = RecyclerView(context)
        list.adapter = options
        settingsPopup.contentView = list
        settingsPopup.showAsDropDown(anchor)
    }

    /** The settings popup, under the name the option lists close it by. */
    val dialog: PopupWindow get() = settingsPopup

    /** The main settings entries' subtexts (the current choice of each). */
    class SettingsAdapter(size: Int) {
        val subtexts = arrayOfNulls<String>(size)
    }

    companion object {
        /** Applies a chosen playback speed to the dialog's player. */
        @JvmStatic
        fun onOptionSelected(dialog: OptionsDialog, option: Float) {
            dialog.player?.setPlaybackSpeed(option)
        }
    }
}

/**
 * The playback speed list of the settings popup: the speeds, their labels, and the index of the
 * current one.
 */
class OptionsDialogHolder(
    val optionsDialog: OptionsDialog,
    val options: FloatArray,
    private val labels: Array<String>,
    var selectedIndex: Int,
) : RecyclerView.Adapter<OptionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(TextView(parent.context), optionsDialog)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        (holder.itemView as TextView).text = labels[position]
        holder.itemView.isSelected = position == selectedIndex
    }

    override fun getItemCount(): Int = options.size
}

/** A track list of the settings popup. */
class TrackOptionsAdapter(val dialog: OptionsDialog)

/** A row of the main settings list. */
class OptionViewHolder(itemView: View, val dialog: OptionsDialog) : RecyclerView.ViewHolder(itemView)

/** Hides the controls after a timeout and animates the extra controls in and out. */
class ControlsLayoutManager(private val controls: View, private val timeoutMs: Long = 5000L) {
    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { controls.visibility = View.GONE }

    val expandAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { controls.alpha = it.animatedValue as Float }
    }
    val collapseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener { controls.alpha = it.animatedValue as Float }
    }

    /** Shows the controls and restarts the hide timeout. */
    fun resetTimeout() {
        handler.removeCallbacks(hide)
        controls.visibility = View.VISIBLE
        handler.postDelayed(hide, timeoutMs)
    }
}
