package serial

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast

/**
 * The typed (API 33) reads of the serializable results the fasting hours sheet answers with
 * (ARGS_CALLBACK: the fast, ARGS_USER_CALLBACK: the user), as its result listener calls them.
 */
object BundleSerializables {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun readFast(bundle: Bundle): Fast? = bundle.getSerializable("ARGS_CALLBACK", Fast::class.java)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun readUser(bundle: Bundle): User? = bundle.getSerializable("ARGS_USER_CALLBACK", User::class.java)
}
