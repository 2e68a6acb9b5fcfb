/*
 * Tracks a weight update in analytics, but only for a date whose start of day BundleFactory
 * allows.
 */
package app.weight

import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import app.util.dates.AppUtils
import app.priveria.ui.BundleFactory
import java.util.Date

suspend fun WeightRegistrationUpdate(
    date: Date,
    weight: Weight,
    repository: WeightProgressManager,
    savedWeight: Weight
) {
    if (!BundleFactory.isAllowedDate(AppUtils.startOfDay(date))) return

    // Tracking needs a value and either a negative a_2.b result on the real registration date or
    // that date falling after the end of today.
    if(weight.value!=null && (a_2.b(weight.fetchRealRegistrationDate(repository.context)) < 0 || weight.fetchRealRegistrationDate(repository.context) > AppUtils.endOfDay(
            Date()))){
        repository.analyticsTracker.trackWeight(savedWeight, weight.value!!)
    }
}
