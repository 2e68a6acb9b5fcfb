package com.bumptech.glide

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.math.roundToInt

/**
 * The cooking-time slider of the meal suggestions' settings (c): a bar from 0 to [MAX_MINUTES]
 * minutes whose position is the rechange view model's slider value (the minutes the text above it
 * shows). Dragging it writes the new value there; [setRechangeValue] moves it when the value changes
 * elsewhere. The steps, the width and height states and the initialised flag handed to [bind] are
 * kept for the screen; the bar itself needs only the value and the view model.
 */
class RechangeProgressLayout(context: Context) : FrameLayout(context) {

    companion object {
        /** The slider's top: from 45 minutes on the screen shows its "no limit" text. */
        const val MAX_MINUTES = 45
    }

    private val seekBar = SeekBar(context).apply { max = MAX_MINUTES }
    private var composeParams: ComposeParams? = null
    private var initialized: MutableState<Boolean>? = null

    /** Steps at which the screen marks the bar (fractions of its length). */
    var steps: List<Float> = emptyList()
        private set

    init {
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    composeParams?.rechangeViewModel?.sliderValue?.value = progress.toFloat()
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(
        value: Float,
        initialSteps: List<Float>,
        desiredSteps: List<Float>,
        hiddenProgress: MutableState<Float?>,
        width: MutableIntState,
        height: MutableIntState,
        composeParams: ComposeParams,
        initialized: MutableState<Boolean>,
    ) {
        this.composeParams = composeParams
        this.initialized = initialized
        steps = initialSteps
        setRechangeValue(value)
        initialized.value = true
    }

    /** Moves the bar to [value] minutes (at most [MAX_MINUTES]). */
    fun setRechangeValue(value: Float) {
        val progress = value.roundToInt().coerceIn(0, MAX_MINUTES)
        if (seekBar.progress != progress) {
            seekBar.progress = progress
        }
    }
}
