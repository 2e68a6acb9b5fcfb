package app.weight

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import healthconnect.HealthConnectManager
import java.time.ZoneId

/**
 * Writes [weights] (kilograms, on their real registration day) to Health Connect as weight records
 * entered by hand. Success(false) when the provider isn't available or nothing has a value; a
 * refused write comes back as Error.
 */
suspend fun HealthConnectManager.insertWeights(weights: List<Weight>): Response<Boolean> {
    if (sdkStatus() != HealthConnectClient.SDK_AVAILABLE) return Response.Success(false)
    val records = weights.mapNotNull { weight ->
        val kilograms = weight.value ?: return@mapNotNull null
        val time = weight.fetchRealRegistrationDate(context).toInstant()
        WeightRecord(
            time,
            ZoneId.systemDefault().rules.getOffset(time),
            Mass.kilograms(kilograms),
            Metadata.manualEntry()
        )
    }
    if (records.isEmpty()) return Response.Success(false)
    return try {
        client.insertRecords(records)
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e)
    }
}
