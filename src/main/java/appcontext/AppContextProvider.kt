package appcontext

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication

/**
 * The application context for models and helpers that have none of their own (unit labels,
 * default meal proportions, stored preferences). It is the context of DraletoApplication, so it is
 * there from the moment the application is attached.
 */
object AppContextProvider {

    @JvmStatic
    fun getAppContext(): Context = DraletoApplication.getAppContext()

    @JvmStatic
    fun getContext(): Context = getAppContext()

    @JvmStatic
    fun appContext(): Context = getAppContext()
}
