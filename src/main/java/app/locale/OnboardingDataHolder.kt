package app.locale

import com.dalrivo.technologies.Draleto.R

/**
 * The weight-change velocities of the survey: value is the text a user's document keeps as
 * "velocidad" (the diet's weightChangeVelocity; "normal" the survey's default), labelResId the
 * label the settings show.
 */
enum class OnboardingDataHolder(val value: String, val labelResId: Int) {
    RECOMMENDED("normal", R.string.recommended_velocity_label);

    /** The velocity a diet keeps (weightChangeVelocity) when this entry's label is picked: [value]. */
    val changeVelocity: String get() = value
}
