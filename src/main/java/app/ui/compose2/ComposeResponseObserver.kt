/*
 * Reacts to each Response emitted by observed LiveData. A success starts the intent given at
 * construction. An error is matched on its message, and two SDK availability codes each show their
 * own billing-connection message on the fragment. Both variant values reach the same handler.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import app.ui.actions2.ViewUtils

class ComposeResponseObserver(
    private val context: Context,
    private val intent: Intent,
    private val composeParams: ComposeParams,
    private val variant: Int
) : Observer<Response<*>> {

    override fun onChanged(response: Response<*>) {
        if (variant == 0) {
            this.handleResponse(response)
        } else {
            this.handleResponse(response)
        }
    }


    private fun handleResponse(response: Response<*>) {
        when (response) {
            is Response.Success<*> -> {
                // The intent is started on every success, so repeated success emissions start it
                // again each time.
                context.startActivity(intent)
            }

            is Response.Error -> {
                // Error messages other than the two codes below show nothing to the user.
                when (getErrorMessage(response.failure)) {
                    "ERROR_SDK_UNAVAILABLE" -> {
                        // The fragment is asserted with !!, so a null fragment throws here instead
                        // of skipping the message.
                        ViewUtils.showMessage(
                            composeParams.fragment!!,
                            context.getString(R.string.connection_billing_dialog_error_unavailable_message)
                        )
                    }

                    "ERROR_SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED" -> {
                        ViewUtils.showMessage(
                            composeParams.fragment!!,
                            context.getString(R.string.connection_billing_dialog_error_update_message)
                        )
                    }
                }
            }
        }
    }
}
