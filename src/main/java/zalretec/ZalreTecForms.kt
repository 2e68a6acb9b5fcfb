@file:JvmName("ZalreTecForms")

package zalretec

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import java.util.Date

// The body-measure model under the names the measure sheet's save action (SaveZalreTecAction2)
// writes: the check-in id as idWeight, the day as date, the fat entry type as fatPorcentageType.

/** A new body measure of the check-in [idWeight] on [date], its fat entered as [fatPorcentageType]. */
fun ZalreTec(idWeight: String, date: Date, fatPorcentageType: Int): ZalreTec =
    ZalreTec(uid = idWeight, registrationDateUTC = date).also { it.fatPercentageType = fatPorcentageType }

/** ZalreTec.copy with the day as date; the fat entry type is kept. */
fun ZalreTec.copy(
    date: Date,
    neck: Double? = this.neck,
    waist: Double? = this.waist,
    hip: Double? = this.hip,
    arm: Double? = this.arm,
    forearm: Double? = this.forearm,
    thigh: Double? = this.thigh,
    calf: Double? = this.calf,
    chest: Double? = this.chest,
): ZalreTec = copy(
    registrationDateUTC = date,
    neck = neck,
    waist = waist,
    hip = hip,
    arm = arm,
    forearm = forearm,
    thigh = thigh,
    calf = calf,
    chest = chest,
).also { it.fatPercentageType = fatPercentageType }
