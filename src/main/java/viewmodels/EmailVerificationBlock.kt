package viewmodels

import account.AccountViewModel
import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.tasks.await

/**
 * The LiveData block of the e-mail check screen's "resend" click: signs in again with the account's
 * current e-mail and [password], then sends the verification link to [email] again. Emits
 * Response.Success, or Response.Error with the failure the screen's result observer tells apart:
 * "noFirebaseUserAvailable" (nobody signed in), "cannotReauthenticate" (the password was refused),
 * "networkConnection", or the Firebase exception itself (e.g. the e-mail is already in use).
 */
class EmailVerificationBlock(
    private val viewModel: AccountViewModel,
    private val email: String,
    private val password: String,
) : suspend (LiveDataScope<Response<Unit>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Response<Unit>>) {
        scope.emit(resend())
    }

    private suspend fun resend(): Response<Unit> {
        val user = FirebaseAuth.getInstance().currentUser
            ?: return Response.Error(Failure.ErrorWithMessage("noFirebaseUserAvailable"))
        val currentEmail = user.email ?: viewModel.currentEmail
        if (currentEmail != null) {
            try {
                user.reauthenticate(EmailAuthProvider.getCredential(currentEmail, password)).await()
            } catch (e: FirebaseNetworkException) {
                return Response.Error(Failure.ErrorWithMessage("networkConnection"))
            } catch (e: Exception) {
                return Response.Error(Failure.ErrorWithMessage("cannotReauthenticate"))
            }
        }
        return try {
            user.verifyBeforeUpdateEmail(email).await()
            Response.Success(Unit)
        } catch (e: FirebaseNetworkException) {
            Response.Error(Failure.ErrorWithMessage("networkConnection"))
        } catch (e: FirebaseAuthUserCollisionException) {
            Response.Error(e)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
