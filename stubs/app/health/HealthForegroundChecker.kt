// Health Connect's foreground callback (package app.health): the binder TaskRunner kind 23 tells
// whether the app is in the foreground (IGetIsInForegroundCallback, transaction 1).
package app.health

import android.os.IBinder

interface HealthForegroundChecker {
    val binder: IBinder
}
