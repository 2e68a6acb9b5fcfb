/*
 * Runs one of four actions on a SuccessFastingBottomSheet, chosen by action. Action 0 locks the
 * action button, logs fastingEndDiscard and observes discardFast for the sheet's fast through
 * DataObserver kind 0. Actions 1 and 2 switch the card between a styled state and a plain state.
 * Any other value reads IS_ONLY_FOR_SUCCESS from the activity intent.
 */
package app.fasting

import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.time.DurationUtils
import app.ui.actions2.ViewUtils
import livedata.LiveDataUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import unnamed.AnalyticsEvents

class SuccessSheetAction(
    private val sheet: SuccessFastingBottomSheet,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        val sheet = sheet
        return when (action) {
            0 -> {
                // Deshabilitar el botón
                with(sheet) {
                    fastingBinding!!.apply {
                        btnActionSuccess.alpha = 0.5F
                        btnActionSuccess.isEnabled = false
                    }
                    // fast and its duration must be non-null, or the !! throws.
                    val duration = sheet.fast?.duration!!
                    (DurationUtils.splitDuration(duration).hours as Number).toInt()
                    // Divides the duration by 3600.0, so a duration of 5400 gives 1.5 hours.
                    val durationInHours = sheet.fast!!.duration!! / 3600.0
                    val analyticsManager = draletoAnalyticManager
                    // True only for the exact status string completed.
                    val completed = sheet.fast?.status == "completed"
                    val bundle = Bundle()
                    bundle.putDouble("hours", durationInHours)
                    bundle.putBoolean("completed", completed)
                    Log.d("logEvent", "---------- fastingEndDiscard $bundle ==============")
                    AnalyticsEvents.logEvent(analyticsManager.eventTracker(), "fastingEndDiscard")
                    // Llamar al ViewModel
                    LiveDataUtils.observe(
                        fastingViewModel.discardFast(sheet.fast!!),
                        viewLifecycleOwner,
                        DataObserver(sheet, 0)
                    )
                    Unit
                }
            }

            // Styled state: a gradient background with corner radius 30, a visible logo and a 20dp
            // top margin on tvDuration; action 2 reverses each of these.
            1 -> {
                // Crear un degradado
                val gradientDrawable = sheet.createBackgroundGradient()
                gradientDrawable.cornerRadius = 30.0F
                sheet.fastingBinding!!.clContainer.background = gradientDrawable


                ViewUtils.setVisible(sheet.fastingBinding!!.logo, true)

                // Modificar los márgenes del LinearLayout
                sheet.fastingBinding!!.tvDuration.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = ViewUtils.dpToPx(20F)  // Convertir 20dp a pixeles
                    }.also {
                        // Assigning layoutParams back makes the view request a layout, so the new
                        // margin takes effect.
                        layoutParams = it
                    }
                }
                Unit
            }

            2 -> {
                with(sheet) {
                    // Cambiar la visibilidad de la imagen
                    ViewUtils.setVisible(fastingBinding!!.logo, false)

                    // Desactivar el fondo del contenedor
                    fastingBinding!!.clContainer.background = null

                    // Modificar los márgenes del LinearLayout
                    fastingBinding!!.tvDuration.apply {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // The plain state uses 10dp, half the styled margin of 20dp.
                            topMargin = ViewUtils.dpToPx(10F)  // Convertir 10dp a pixeles
                        }.also {
                            layoutParams = it
                        }
                    }
                }
                Unit
            }

            else -> {
                // Yields false when the activity, intent or extras is null, or when the extra is
                // absent.
                return sheet.activity?.intent?.extras?.getBoolean("IS_ONLY_FOR_SUCCESS", false) ?: false
            }
        }
    }
}
