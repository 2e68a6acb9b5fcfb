// Stand-in for Health Connect's PermissionController under the readable name the health screens
// give it: the activity-result contract that asks the user for Health Connect permissions hands on
// to PermissionController.createRequestPermissionResultContract().
package permissions

import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.PermissionController

object PermissionContracts {
    /** Asks for a set of Health Connect permissions; the result is the set granted. */
    @JvmStatic
    fun createRequestContract(): ActivityResultContract<Set<String>, Set<String>> =
        PermissionController.createRequestPermissionResultContract()
}
