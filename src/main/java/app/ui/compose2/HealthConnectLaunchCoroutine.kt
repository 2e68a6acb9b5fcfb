/*
 * Waits 500 ms, then launches HealthConnectActivity through the given launcher with a boolean
 * extra marking the exercise-level caller. Any result goes to the callback the launcher was
 * registered with.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import kotlinx.coroutines.delay

suspend fun launchHealthConnect(
    context: Context,
    healthConnectLauncher: ActivityResultLauncher<Intent>,
) {
    delay(500)
    val intent = Intent(context, HealthConnectActivity::class.java).apply {
        putExtra("ARGS_IS_FROM_LEVEL_EXERCISE_FRAGMENT", true)
    }
    healthConnectLauncher.launch(intent)
}
