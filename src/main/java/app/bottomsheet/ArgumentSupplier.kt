/*
 * Produces the sheet's lazily read values from its arguments bundle, one per action code: the food
 * being reported, a new upload record, the report flag, or an entry animation. Each call reads the
 * bundle again. Codes 1 and 3 build a new object on every call. A missing bundle or key falls back
 * to null, false or an empty string instead of throwing.
 */
package app.bottomsheet

import android.os.Build
import android.view.animation.AnimationUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct
import java.util.Date

/**
 * Valores perezosos de UploadProductSheet según [action]: alimento a reportar,
 * producto a subir, si es reporte y la animación.
 */
class ArgumentSupplier(private val fragment: UploadProductSheet, private val action: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return fragment.arguments?.let {
                    // On API 33 and later the typed getSerializable overload is used. Older
                    // versions use the untyped call with a safe cast, so a stored value of another
                    // type gives null instead of a ClassCastException.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("ARGS_FOOD_TO_REPORT", Food::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable("ARGS_FOOD_TO_REPORT") as? Food
                    }
                }
            }
            1 -> {
                // The date is the moment of this call, and report takes whatever listObserver
                // holds at that point.
                return UploadedProduct(
                    date = Date(),
                    uploading = fragment.arguments?.getBoolean("ARGS_UPLOADING", false) ?: false,
                    barcoded = fragment.arguments?.getString("ARGS_BARCODE") ?: "",
                    report = fragment.listObserver.value
                )
            }
            2 -> {
                return fragment.arguments?.getBoolean("ARGS_IS_REPORT_FOOD", false) ?: false
            }
            else -> { return AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_right) }
        }
    }
}
