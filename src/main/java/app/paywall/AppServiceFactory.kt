/*
 * Runs one of ten numbered cases, chosen at construction, using the stored context, and returns
 * the outcome as Any?. Branches 0 and 9 open a web page with an ACTION_VIEW intent and return
 * Unit. Branches 1 and 2 return y7.c_2.x called with the context and a data-file path, and branch
 * 4 returns CDNAssetLoader.c(context). Every other id, including any above 9, returns a new
 * AppPreferences.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import components.ActionCallback
import app.data.preferences.AppPreferences
import app.rive.runtime.kotlin.core.CDNAssetLoader

internal class AppServiceFactory(
    private val context: Context,
    private val mainRef: Int
) : Function0<Any?> {

    /**
     * Selects branch 0, so invoke opens the subscriptions page.
     */
    constructor(context: Context, callback: ActionCallback) : this(context, 0)

    override fun invoke(): Any? {
        var result: Any? = null
        when (this.mainRef) {
            0 -> {
                // There is no resolveActivity check here, so if nothing handles the intent,
                // startActivity throws ActivityNotFoundException.
                this.context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://apps.apple.com/account/subscriptions")
                    )
                )
                result = Unit
            }

            1 -> {
                result = y7.c_2.x(this.context, "aqs/sessionConfigsDataStore.data")
            }

            2 -> {
                result = y7.c_2.x(this.context, "aqs/sessionDataStore.data")
            }

            3 -> {
                result = AppPreferences(this.context)
            }

            4 -> {
                result = CDNAssetLoader.c(this.context)
            }

            5 -> {
                result = AppPreferences(this.context)
            }

            6 -> {
                result = AppPreferences(this.context)
            }

            7 -> {
                result = AppPreferences(this.context)
            }

            8 -> {
                result = AppPreferences(this.context)
            }

            9 -> {
                val intent2 = Intent("android.intent.action.VIEW")
                intent2.data =
                    Uri.parse("https://calendar.google.com/calendar/u/0/appointments/schedules/SCHEDULE_ID_PLACEHOLDER")
                // Launches only when some activity resolves the intent; otherwise nothing happens,
                // and Unit is returned either way.
                if (intent2.resolveActivity(this.context.packageManager) != null) {
                    this.context.startActivity(intent2)
                }
                result = Unit
            }

            else -> {
                result = AppPreferences(this.context)
            }
        }
        return result
    }
}
