package app.healthconnect

import androidx.health.connect.client.permission.HealthPermission
import app.analytics.flags.ClassNameSets
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.WeightRecord

/**
 * The Health Connect permission sets the progress screens ask healthconnect.HealthConnectManager for;
 * each is a part of HealthConnectManager.PERMISSIONS.
 */
object HealthConnectPermissions {

    /** Exercise and NEAT sync: exercise sessions and steps, read and written. */
    val syncPermissions: Set<String> = ClassNameSets.mixedClassNames

    /** Weights and body fat, read and written (the weight and body fat records of the progress tab). */
    val weightPermissions: Set<String> = setOf(
        HealthPermission.getReadPermission(WeightRecord::class),
        HealthPermission.getWritePermission(WeightRecord::class),
        HealthPermission.getReadPermission(BodyFatRecord::class),
        HealthPermission.getWritePermission(BodyFatRecord::class)
    )
}
