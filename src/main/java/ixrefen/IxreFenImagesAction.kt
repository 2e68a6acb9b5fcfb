/*
 * Holds several no-argument actions for the check-in images fragment, chosen by kind. Kinds 0 and
 * 1 return the mass unit for user weight and the length unit for body measures from the user's
 * metric preferences. Kind 2 hides both pinch-to-zoom hints. The remaining kinds send a share
 * request bundle to the shared menu view model. Every branch yields a value, so the class fits
 * Function0<Any>.
 */
package ixrefen

import android.os.Bundle
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenImagesFragment
import app.ui.actions2.ViewUtils

class IxreFenImagesAction(
    private val fragment: IxreFenImagesFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            // Both unit lookups need the user view model and its preferences to be non-null; a
            // null in either throws NullPointerException instead of falling back to a default.
            0 ->
                fragment.mUserViewModel!!.preferences!!
                    .metricPreferences
                    .massUnitOfMeasurementForUserWeight(
                        fragment.requireContext(),
                    )
            1 ->
                fragment.mUserViewModel!!.preferences!!
                    .metricPreferences
                    .lengthUnitOfMeasurementForBodyMeasures(
                        fragment.requireContext(),
                    )
            2 -> {
                // Throws if binding is null, so this kind only works while the fragment's view
                // binding is set.
                ViewUtils.setVisible(fragment.binding!!.lottiePinchToZoom, false)
                ViewUtils.setVisible(fragment.binding!!.lottiePinchToZoomInfo, false)
                // Unit is returned explicitly so that branches run only for side effects still
                // satisfy the Any result type.
                Unit
            }
            // Kinds 3 to 6 all use pantalla 7 and differ only in destino, which runs 0 to 3. They
            // fill the share menu slots in IxreFenImagesClickListener in that order.
            3 -> {
                fragment.mMenuSharedViewModels.handleSavedState(
                    Bundle().apply {
                        putInt("pantalla", 7)
                        putInt("destino", 0)
                    },
                )
                Unit
            }
            4 -> {
                fragment.mMenuSharedViewModels.handleSavedState(
                    Bundle().apply {
                        putInt("pantalla", 7)
                        putInt("destino", 1)
                    },
                )
                Unit
            }
            5 -> {
                fragment.mMenuSharedViewModels.handleSavedState(
                    Bundle().apply {
                        putInt("pantalla", 7)
                        putInt("destino", 2)
                    },
                )
                Unit
            }
            else -> {
                // Any kind above 5, not only 6, reaches this branch and sends destino 3.
                fragment.mMenuSharedViewModels.handleSavedState(
                    Bundle().apply {
                        putInt("pantalla", 7)
                        putInt("destino", 3)
                    },
                )
                Unit
            }
        }
}
