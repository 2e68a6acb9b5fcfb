package Qd

import androidx.annotation.StringRes
import com.dalrivo.technologies.Draleto.R

/**
 * The paces of the onboarding's goal step: [velocity] is the value stored in the onboarding data
 * ("Recomendado", "Acelerado", "Lento") and [labelRes] the label shown for it.
 */
enum class VelocityOption(val velocity: String, @StringRes val labelRes: Int) {
    RECOMMENDED("Recomendado", R.string.recommended_velocity_label),
    ACCELERATED("Acelerado", R.string.accelerated_velocity_label),
    SLOW("Lento", R.string.slow_velocity_label),
}
