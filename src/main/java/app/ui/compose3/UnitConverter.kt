package app.ui.compose3

import android.content.Context
import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.RegulatUserDietActivity

/** Screens the weight screen opens. */
object UnitConverter {
    /** The diet settings screen, where the goal (and its start date) is set. */
    fun getIntent(context: Context): Intent = Intent(context, RegulatUserDietActivity::class.java)
}
