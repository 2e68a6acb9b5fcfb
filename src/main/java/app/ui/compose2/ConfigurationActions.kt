package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.meals.ui.CoachHelpers
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import app.livedata.observeLiveData

class ConfigurationActions(
    private val composeParams: ComposeParams,
    private val context: Context,
    private val variant: Int
) : () -> Unit {

    /**
     * The two-argument form uses variant 2, which opens the app settings page.
     */
    constructor(context: Context, composeParams: ComposeParams) : this(composeParams, context, 2)

    override fun invoke() {
        // Variants 0 and 1 check SDK availability and pass observer variant 1 or 0, which the
        // observer handles the same way.
        if (variant == 0 || variant == 1) {
            val intent = Intent(i3.a_2.b)
            val viewModel = composeParams.configurationPlanViewModel

            // Without a configuration view model nothing is observed.
            viewModel?.healthConnection()?.let { data ->
                observeLiveData(
                    data,
                    CoachHelpers.getFragmentLifecycleOwner(composeParams, "getViewLifecycleOwner(...)"),
                    ComposeResponseObserver(
                        context,
                        intent,
                        composeParams,
                        if (variant == 0) 1 else 0
                    )
                )
            }
            return
        }

        // Opens this app's page in the system settings
        val packageName = context.packageName
        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", packageName, null)
        )

        intent.addFlags(268435456)
        // Without a fragment the settings page is not opened.
        composeParams.fragment?.startActivity(intent)
    }
}

/**
 * Opens this app's page in the system settings at once (ConfigurationActions' variant 2), as the
 * Health Connect instructions' rows do when tapped.
 */
fun ConfigurationActions(composeParams: ComposeParams, context: Context) {
    ConfigurationActions(composeParams, context, 2).invoke()
}

/**
 * After a refused Health Connect permission: opens Health Connect's settings (where the permissions
 * are granted); without Health Connect, this app's page in the system settings.
 */
fun SettingsActions(composeParams: ComposeParams, context: Context) {
    val intent = Intent(androidx.health.connect.client.HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        ConfigurationActions(composeParams, context, 2).invoke()
    }
}
