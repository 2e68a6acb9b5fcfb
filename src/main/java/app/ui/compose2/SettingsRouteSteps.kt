package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.navigation.UiHelpers
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * Steps the settings menu's routes (settingsRouteCoroutine) take, in the plainest forms their calls
 * show (readings: nothing else names them).
 */

/**
 * The navigation controller the settings menu's profile and family entries navigate with: the one
 * hosting the fragment (UiHelpers.findNavController). A null fragment throws.
 */
fun Fragment?.findNavControllerTabProgress(): NavController = UiHelpers.findNavController(this!!)

/** Opens the Health Connect screen through [launcher] in a coroutine of this scope. */
fun CoroutineScope.launchHealthConnectCoroutine(context: Context, launcher: ActivityResultLauncher<Intent>): Job =
    launch {
        launcher.launch(Intent(context, HealthConnectActivity::class.java))
    }

/** Launches [intent] through [launcher] with the given transition [options]. */
suspend fun launchIntentCoroutine(
    launcher: ActivityResultLauncher<Intent>,
    intent: Intent,
    options: ActivityOptionsCompat,
) {
    launcher.launch(intent, options)
}
