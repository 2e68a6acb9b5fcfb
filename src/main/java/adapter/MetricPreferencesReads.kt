package adapter

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences

/** Whether lengths are shown in imperial units, read as a property by the exercise search rows. */
internal val MetricPreferences.isImperialLength: Boolean
    get() = isImperialLength()
