/*
 * A LiveData observer for the integration fragment, with the handling picked by variant. Variant 0
 * handles a response that clears the stored integration state. Variants 1 and 2 report accepted
 * exercise permissions to the calling activity. Variant 3 replaces the Compose content and
 * registers observers. Any other variant handles a connect response. Each branch casts the value
 * unchecked to the type it expects, so a variant paired with the wrong LiveData throws
 * ClassCastException. A successful connect chains a new observer with variant 2.
 */
package healthconnect

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.analytics.flags.ClassNameSets
import app.livedata.observeLiveData
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment

class FitIntegrationObserver(
    private val fragment: GoogleFitIntegrationFragment,
    private val variant: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (variant) {
            0 -> {
                // Success stores the integration as off. An error only shows the generic error
                // text and leaves the stored state unchanged.
                val response = value as Response<*>
                when (response) {
                    is Response.Success<*> -> {
                        fragment.healthConnectPreferences.setHealthConnectIntegrationState(false)
                    }
                    is Response.Error -> {
                        val errorMessage = fragment.getString(R.string.error)
                        ViewUtils.showMessage(fragment, errorMessage)
                    }
                }
            }
            1 -> {
                // Only true sets a result. False leaves the activity's current result in place.
                val showBottomContinue = value as Boolean
                if (showBottomContinue) {
                    val activity = fragment.activity
                    activity?.let {
                        val intent = Intent().apply {
                            putExtra("have_accepted_all_exercise_permission", true)
                        }
                        // The caller receives this result and extra when the activity finishes.
                        it.setResult(Activity.RESULT_OK, intent)
                    }
                }
            }
            2 -> {
                // Same effect as variant 1. This variant is the one attached below to the
                // permissions check after a successful connect.
                val isFromExercises = value as Boolean
                if (isFromExercises) {
                    val activity = fragment.activity
                    activity?.let {
                        val intent = Intent().apply {
                            putExtra("have_accepted_all_exercise_permission", true)
                        }
                        it.setResult(Activity.RESULT_OK, intent)
                    }
                }
            }
            3 -> {
                val mUser = value as User
                // binding is force-unwrapped, so this branch must run while the fragment's view
                // exists.
                val composeView = fragment.binding!!.composeView
                composeView.setContent {
                    CoachUiState(fragment)
                }
                // The observers are registered again after the content is replaced.
                fragment.setupObservers()
            }
            else -> {
                val response = value as Response<*>
                when (response) {
                    is Response.Success<*> -> {
                        // Success stores the integration as on and reports the connection under
                        // the key "healthConnect" before permissions are checked.
                        fragment.healthConnectPreferences.setHealthConnectIntegrationState(true)
                        fragment.mMenuSharedViewModels.onIntegrationConnected("healthConnect")
                        val permissions = fragment.viewModel.hasAllPermissions()
                        // The permission result sets RESULT_OK only when it emits true.
                        observeLiveData(permissions, fragment.viewLifecycleOwner, FitIntegrationObserver(fragment, 2))
                    }
                    is Response.Error -> {
                        // The failure is mapped to a string code. Each known code gets its own
                        // handling, and unknown codes fall to the last branch.
                        val failureMessage = fragment.getFailureMessage(response.failure)
                        when (failureMessage) {
                            "ERROR_NOT_HAVE_ENOUGH_PERMISSIONS" -> {
                                println(response.failure)
                                // Missing permissions start the permission launcher with every
                                // class name in ClassNameSets, and the switch is left as it is.
                                fragment.healthConnectLauncher.launch(
                                    ClassNameSets.allClassNames, null
                                )
                            }
                            "ERROR_SDK_UNAVAILABLE" -> {
                                val errorMessage = fragment.getString(R.string.sdk_unavailable)
                                ViewUtils.showMessage(fragment, errorMessage)
                                // Both unavailable-SDK cases show a specific message and turn the
                                // switch back off.
                                fragment.setSwitchChecked(false)
                            }
                            "ERROR_SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED" -> {
                                val errorMessage = fragment.getString(R.string.sdk_unavailable_provider_update_required)
                                ViewUtils.showMessage(fragment, errorMessage)
                                fragment.setSwitchChecked(false)
                            }
                            else -> {
                                println(response.failure)
                                // Unrecognized failures are only printed, and the switch is reset
                                // without showing a message.
                                fragment.setSwitchChecked(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
