package adapter

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.data.preferences.AppPreferences
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences

/**
 * The display settings the food lists read for the signed-in user: the energy unit and whether
 * portions are written in imperial mass and volume units. They come from the user's metric
 * preferences (the main screen's HomeViewModel, reached from the list's context); the kJ setting
 * of the app's preferences stands in while no user is loaded.
 */
object InfoManager {

    /** Whether energy is shown in kilojoules. */
    @JvmStatic
    fun isEnergyUnitKj(context: Context): Boolean =
        metricPreferences(context)?.isKj() ?: AppPreferences(context).isKjEnabled

    /** The unit energy is shown in: "kJ" or "kcal". */
    @JvmStatic
    fun getEnergyUnit(context: Context): String = if (isEnergyUnitKj(context)) "kJ" else "kcal"

    /** Whether portions are written in imperial mass and volume units (oz, fl oz). */
    @JvmStatic
    fun isShowMoreByDefault(context: Context): Boolean =
        metricPreferences(context)?.isImperialMassVolume() ?: false

    /** The metric preferences of the user the host activity's HomeViewModel holds, if any. */
    private fun metricPreferences(context: Context): MetricPreferences? {
        var current: Context? = context
        while (current is ContextWrapper && current !is ComponentActivity) current = current.baseContext
        val activity = current as? ComponentActivity ?: return null
        return ViewModelProvider(activity)[HomeViewModel::class.java].userLiveData.value?.preferences?.metricPreferences
    }
}
