package app.fasting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/**
 * The fasting screen's argument-free action (FastingClickListener action 7, which no button is given
 * yet): to the fasting destination, action_to_fastingFragment.
 */
class FasticMainDirections : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_fastingFragment

    override val arguments: Bundle
        get() = Bundle()
}
