package app.meal.actions

import android.content.Context
import android.widget.SeekBar
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Runnable que configura el SeekBar y el [MarkerDrawable] después del primer layout:
 *  - Asigna bounds al marcador igual al tamaño del SeekBar (width × height).
 *  - Excluye del marcador los puntos snap que coinciden con la posición actual del thumb.
 *  - Registra el [SeekBarProgressListener] y marca el estado como listo para dibujar.
 */
class SeekBarSetupTask(
    private val drawables: ArrayList<Any?>,
    private val context: Context,
    private val seekBar: SeekBar,
    private val snapPoints: List<Float>,
    private val seekBarMarkerliner: MutableState<Any?>,
    private val seekBarWidth: MutableIntState,
    private val seekBarHeight: MutableIntState,
    private val params: ComposeParams,
    private val haveDrawable: MutableState<Boolean>,
) : Runnable {
    override fun run() {
        // Removing the previous marker from the overlay first stops a rerun from stacking two
        // markers.
        if (seekBarMarkerliner.value != null) {
            seekBar.overlay.remove(seekBarMarkerliner.value as MarkerDrawable)
        }
        seekBarMarkerliner.value = MarkerDrawable(
            drawables,
            context.getColor(R.color.greenDraleto),
        ).also { marker ->
            println("seekBarWidth ${seekBarWidth.intValue}")
            // Bounds come from the measured states. If they are still 0, the marker gets empty
            // bounds.
            marker.setBounds(0, 0, seekBarWidth.intValue, seekBarHeight.intValue)
            seekBarMarkerliner.value = marker
            seekBar.overlay.add(seekBarMarkerliner.value as MarkerDrawable)

            // Calculate the new position of the thumb in the range [0, 1]
            val width = seekBar.progress.toFloat() / seekBar.max
            // Progress 50 of max 100 gives 0.5, so a snap point at 0.52 is hidden and one at 0.6
            // stays.
            val filteredPoints =
                snapPoints.map { it }.filter { Math.abs(it - width) > 0.05f }.toMutableList()
            marker.points = filteredPoints
            marker.invalidateSelf()

        }

        val stops = listOf(0.0f, 1.0f)
        val marker = seekBarMarkerliner.value as MarkerDrawable
        // Starting at -1 means the first progress always counts as new, since an integer progress
        // times 15 can never equal -1.
        val lastProgressRef = Ref.FloatRef().also { it.element = -1.0f }
        // Arguments are positional. stops fills the listener's snapPoints slot and snapPoints
        // fills its stops slot, so end detection there runs against 0 and 1.
        seekBar.setOnSeekBarChangeListener(
            SeekBarProgressListener(
                stops,
                snapPoints,
                marker,
                params,
                lastProgressRef,
                context
            )
        )
        // This is set last, so it turns true only after the marker is attached and the listener is
        // registered.
        haveDrawable.value = true
    }
}
