package resources

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication

/** The application context for code that has none of its own (strings of toasts and messages). */
object AppResources {
    @JvmStatic
    fun context(): Context = DraletoApplication.context
}
