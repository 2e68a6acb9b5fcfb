package app.data

import android.content.Context
import app.data.preferences.AppPreferences
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import generated.ComponentInjectable

/**
 * Removes what the app keeps on this device for the signed-in account: every table of the app's
 * database and its settings file. Run off the main thread once the account is gone (the account
 * screen's delete answer), before the onboarding starts again.
 */
object LocalDataCleaner {

    fun clear(context: Context) {
        val component = (context.applicationContext as ComponentInjectable).generatedComponent() as AppComponent
        (component.database.get() as DraletoDatabase).clearAllTables()
        AppPreferences.getPreferences(context).edit().clear().commit()
    }
}
