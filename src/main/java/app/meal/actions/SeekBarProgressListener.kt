package app.meal.actions

import android.content.Context
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.jvm.internal.Ref

/**
 * Escucha el progreso del SeekBar. Si el thumb queda cerca de un extremo ([snapPoints]),
 * lo aparta al 5 % o al 95 % del máximo (nunca a cero).
 *
 * Si no, calcula los puntos visibles (excluyendo los cercanos al thumb), los pasa al
 * [MarkerDrawable] y, cuando cambia el valor, refleja el progreso escalado en el
 * rechangeViewModel de [params].
 *
 * Al comenzar o terminar el arrastre, cambia la imagen del thumb del SeekBar directamente.
 */
class SeekBarProgressListener(
    private val snapPoints: List<Float>,
    private val stops: List<Float>,
    private val seekBarMarkerliner: MarkerDrawable,
    private val params: ComposeParams,
    private val progressSelected: Ref.FloatRef,
    private val context: Context,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        // Convertimos el progreso en un rango entre 0 y 1
        val width = progress.toFloat() / seekBar.max
        // Buscar el punto de snap más cercano al thumb
        val closestSnapPoint = snapPoints.firstOrNull { point ->
            Math.abs(point - width) < 0.05f
        }
        // Only the first point within 0.05 is taken, not necessarily the nearest. Writing progress
        // here calls this listener again whenever the value changes. With max 100, width 0.02
        // becomes progress 5.
        if (closestSnapPoint != null) {
            // Apartar el progreso del extremo más cercano
            seekBar.progress = ((if (width < 0.5f) 0.05f else (1 - 0.05f)) * seekBar.max).toInt()
            // El progreso nunca se deja en cero
            if (seekBar.progress == 0) {
                // With max below 20, 5 percent truncates to 0. For example, max 10 gives 0.5 and
                // then 0, so progress is forced to 1.
                seekBar.progress = 1
            }
            println("FINALPROGRESS ${seekBar.progress}")
        } else {
            // Points within 0.05 of the thumb are hidden from the marker on every change that does
            // not snap.
            val visibleSnapPoints = stops.filter { point ->
                Math.abs(point - width) > 0.05f
            }
            seekBarMarkerliner.points = visibleSnapPoints
            seekBarMarkerliner.invalidateSelf()
            // El valor del slider es el progreso multiplicado por 15
            if (params.rechangeViewModel!!.sliderValue.value != -1f && progressSelected.element != (progress * 15.0f)) {
                progressSelected.element =
                    (progress * 15.0f)
                params.rechangeViewModel!!.let {
                    it.sliderValue.value =
                        progressSelected.element
                }

                params.rechangeViewModel!!.isNetworkBusy.value =
                    true
                viewUtil(params.fragment!!)
                if (params.rechangeViewModel!!.isBusy.value) {
                    // Lectura de isBusy sin efecto adicional
                }

            }
        }
    }
    /**
     * The thumb drawable is swapped on press and restored on release; a null seekBar is left
     * unchanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.ic_ellipse_work_press)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.ic_ellipse_work)

    }
}
