package fasting

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast

/**
 * The serializable values of a fasting result bundle, read with BundleCompat.getSerializable (API 33
 * and later); the keys are the ones the older API levels read directly.
 */
object FastBundleCompat {
    /** The fast the result carries, under "ARGS_CALLBACK". */
    @JvmStatic
    fun getFast(bundle: Bundle): Fast? = BundleCompat.getSerializable(bundle, "ARGS_CALLBACK", Fast::class.java)

    /** The updated user, under "ARGS_USER_CALLBACK". */
    @JvmStatic
    fun getUser(bundle: Bundle): User? = BundleCompat.getSerializable(bundle, "ARGS_USER_CALLBACK", User::class.java)
}
