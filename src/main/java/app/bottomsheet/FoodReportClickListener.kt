/*
 * Routes each button of the upload sheet to its action through one listener class keyed by an
 * integer code. Codes 0 and 1 open the same camera activity with isKJ and a message type. They
 * differ only in the message string and in the launcher that receives the result. Code 2 opens the
 * barcode activity, code 3 toggles a favourite flag, and any other code shows a dialog. Launchers
 * and binding are read from the sheet at click time, so the launchers must be registered and the
 * view created before a click arrives.
 */
package app.bottomsheet

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeActivity

/**
 * Maneja los clics de los botones de UploadProductSheet según [action]:
 *   - 0: cámara para la foto del paquete → cameraLauncher
 *   - 1: cámara para la tabla nutricional → scanLauncher
 *   - 2: lector de código de barras → galleryLauncher
 *   - 3: alterna "guardar en favoritos" y el check
 *   - otro: muestra UploadProductDialog
 */
class FoodReportClickListener(private val fragment: UploadProductSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val intent = Intent(fragment.requireContext(), CameraDefaultActivity::class.java)
                intent.putExtra("ARGS_IS_KJ", fragment.isKJ)
                intent.putExtra("ARGS_MESSAGE_TYPE", "MESSAGE_PACKAGE")
                fragment.cameraLauncher.launch(intent)
            }
            1 -> {
                val intent = Intent(fragment.requireContext(), CameraDefaultActivity::class.java)
                intent.putExtra("ARGS_IS_KJ", fragment.isKJ)
                intent.putExtra("ARGS_MESSAGE_TYPE", "MESSAGE_NUTRITIONAL_LABE")
                fragment.scanLauncher.launch(intent)
            }
            2 -> {
                val intent = Intent(fragment.requireContext(), BarcodeActivity::class.java)

                // The barcode screen's result returns through galleryLauncher, so that launcher's
                // result handler receives it.
                fragment.galleryLauncher.launch(intent)
            }
            3 -> {
                // The check icon's visibility drives the state. saveInFavorite is set to the
                // opposite of what the icon shows, and then the icon is flipped, which keeps the
                // two in step. binding!! throws if the view has already been destroyed.
                if (fragment.binding!!.ivCheck.isVisible) {
                    fragment.uploadedProduct.saveInFavorite = false
                    ViewUtils.setVisible(fragment.binding!!.ivCheck, false)
                }else {
                    fragment.uploadedProduct.saveInFavorite = true
                    ViewUtils.setVisible(fragment.binding!!.ivCheck, true)
                }

            }
            else -> { UploadProductDialog().show(fragment.parentFragmentManager, "") }
        }
    }
}
