/*
 * Starts one of three activities through a shared result launcher, chosen by an integer type.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity

class LauncherNavigationAction(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
    private val type: Int
): Function0<Unit> {
    override fun invoke() {
        when(this.type) {
            // Types 0, 1 and 2 build identical intents. Each opens OnBoardingActivity with
            // FLAG_ACTIVITY_PREVIOUS_IS_TOP and isRedoingDiet set to true.
            0 -> {
                val intent = Intent(this.context, OnBoardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                intent.putExtra("isRedoingDiet", true)
                this.launcher.launch(intent, null)
            }
            1 -> {
                val intent = Intent(this.context, OnBoardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                intent.putExtra("isRedoingDiet", true)
                this.launcher.launch(intent, null)
            }
            2 -> {
                val intent = Intent(this.context, OnBoardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                intent.putExtra("isRedoingDiet", true)
                this.launcher.launch(intent, null)
            }
            // Type 3 opens HealthConnectActivity with no extras.
            3 -> { this.launcher.launch(Intent(this.context, HealthConnectActivity::class.java), null) }
            else -> {
                // Any other type, for example 4 or -1, opens CameraDefaultActivity with
                // PHOTO_WEIGHT_PROGRESS set to true. All branches pass null options, and results
                // return to the launcher's callback.
                val intent = Intent(this.context, CameraDefaultActivity::class.java)
                intent.putExtra("PHOTO_WEIGHT_PROGRESS", true)
                this.launcher.launch(intent, null)
            }
        }
    }
}
