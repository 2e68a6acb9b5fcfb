package app.ui.compose3

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.analytics.flags.LauncherHolder
import app.analytics.flags.PermissionRequester
import java.util.UUID

/**
 * The Health Connect permission requester of a composable screen, remembered while it is shown:
 * its request is registered with the screen's activity result registry under a key kept across
 * recreation, and unregistered when the screen leaves composition.
 */
@Composable
fun rememberImageLoader(): PermissionRequester {
    val context = LocalContext.current
    val registry = checkNotNull(LocalActivityResultRegistryOwner.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val requester = remember(context, registry, key) {
        PermissionRequester(context, LauncherHolder(RegistryCaller(registry, key)))
    }
    DisposableEffect(requester) {
        onDispose { requester.launcher.launcher?.launcher?.unregister() }
    }
    return requester
}

/** Registers requests with [registry] under [key] (for callers that are not a fragment or activity). */
private class RegistryCaller(
    private val registry: ActivityResultRegistry,
    private val key: String,
) : ActivityResultCaller {

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = registry.register(key, contract, callback)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = registry.register(key, contract, callback)
}
