/*
 * Packs many small check-in actions into one function object, with kind selecting which action
 * runs on invoke. Some kinds return a value the caller must cast: a Boolean argument flag, the
 * repository source's current value, unit labels from the user's metric preferences, or whether
 * mass or length units are imperial. The rest run for their effect and return Unit: launching the
 * camera, clearing photos, posting a refresh event, or asking mMenuSharedViewModels to navigate.
 * Each invoke reads the fragment again, so results follow its current state rather than its state
 * at construction.
 */
package checkin

import android.content.Intent
import android.os.Bundle
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity

class CheckInLambda(val fragment: CheckInFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Missing arguments and a missing key both yield false.
        0 -> fragment.arguments?.getBoolean("ARGS_UPDATE_VIEW") ?: false
        1 -> fragment.viewModel.repository.source.currentValue
        // Both unit lookups go through requireContext, which throws if the fragment is not
        // attached to a context.
        2 -> fragment.mUserViewModel!!.preferences!!.metricPreferences
            .massUnitOfMeasurementForUserWeight(fragment.requireContext())
        3 -> fragment.mUserViewModel!!.preferences!!.metricPreferences
            .lengthUnitOfMeasurementForBodyMeasures(fragment.requireContext())
        4 -> {
            // The PHOTO_WEIGHT_PROGRESS extra is set to true. Any result from the launched screen
            // arrives through cameraLauncher, not through this return value.
            val intent = Intent(fragment.requireContext(), CameraDefaultActivity::class.java)
            intent.putExtra("PHOTO_WEIGHT_PROGRESS", true)
            fragment.cameraLauncher.launch(intent, null)
            Unit
        }
        5 -> {
            // first() needs photoUrls to hold at least one URL; an empty list throws
            // NoSuchElementException before the clear.
            val list = fragment.photoUrls
            // Keep a copy of the weight whose photo is already uploaded
            if (list.first().contains("https://firebasestorage.googleapis.com/")) {
                // A null currentWeight skips the copy and leaves savedWeight unchanged. The copy
                // is always taken before the list is cleared.
                val weight = fragment.currentWeight
                if (weight != null) {
                    fragment.savedWeight = SerializationUtils.deepCopy(weight) as Weight
                }
            }
            // Clearing the list and then calling updateImages drops every photo URL and refreshes
            // the shown images.
            list.clear()
            fragment.updateImages()
            Unit
        }
        6 -> {
            // Kinds 6, 8 and 9 all do the same thing. postValue may be called off the main thread,
            // and repeated posts before delivery collapse into the last value.
            fragment.viewModel.refreshEvent.postValue(true)
            Unit
        }
        // The comparison is exact and case-sensitive: "imperial" gives true, while "Imperial" or
        // any other value gives false.
        7 -> fragment.mUserViewModel!!.preferences!!.metricPreferences.massVolumeUnit == "imperial"
        8 -> {
            fragment.viewModel.refreshEvent.postValue(true)
            Unit
        }
        9 -> {
            fragment.viewModel.refreshEvent.postValue(true)
            Unit
        }
        10 -> {
            // Kinds 10, 12 to 21 and the else branch all send "pantalla" 2 and differ only in
            // "destino", which cycles through 0 to 3. Kind 10 gives 0, 12 to 14 give 1 to 3, 15 to
            // 18 give 0 to 3, and 19 to 21 give 0 to 2.
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            // Opens menu screen 2 at the given destination
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 0)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        // Kind 11 sits among the navigation kinds but only checks lengthUnit and navigates
        // nowhere.
        11 -> fragment.mUserViewModel!!.preferences!!.metricPreferences.lengthUnit == "imperial"
        12 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 1)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        13 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 2)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        14 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 3)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        15 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 0)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        16 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 1)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        17 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 2)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        18 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 3)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        19 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 0)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        20 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 1)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        21 -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 2)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
        else -> {
            val mMenuSharedViewModels = fragment.mMenuSharedViewModels
            val bundle = Bundle()
            bundle.putInt("pantalla", 2)
            bundle.putInt("destino", 3)
            mMenuSharedViewModels.navigateTo(bundle)
            Unit
        }
    }
}
