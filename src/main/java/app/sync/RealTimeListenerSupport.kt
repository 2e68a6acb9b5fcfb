package app.sync

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import utils.FitiaUtils
import java.util.Date

// Reads and forms under the names RealTimeListener (the real-time sync's snapshot listener) uses.

/** A document's number field as a Double; null when it is missing or no number. */
internal fun Map<String, Any>.getDouble(key: String): Double? = when (val value = this[key]) {
    is Number -> value.toDouble()
    null -> null
    else -> value.toString().toDoubleOrNull()
}

/** This device's messaging token, which the days it wrote carry as fcmToken. */
internal fun FitiaUtils.getDeviceFcmToken(context: Context): String = getFcmToken(context)

/** A weight row from a weight document's fields (its id, the user, pesoKg, fechaRegistro, images, source). */
internal fun WeightModel(
    idWeightRegistro: String,
    idUser: String,
    peso: Double,
    register: Date,
    images: List<String>,
    source: String?,
): WeightModel = WeightModel(
    uid = idWeightRegistro,
    userID = idUser,
    value = peso,
    registrationDateUTC = register,
    images = images,
    source = source,
)
