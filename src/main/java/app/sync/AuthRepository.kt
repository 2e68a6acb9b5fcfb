package app.sync

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import Yd.FastPreferences
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.await as awaitFuture
import kotlinx.coroutines.withContext
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import app.delegate.DelegateHolder
import app.user.repository.TypedWrapper
import app.zalretec.ZalreTecRepository
import utils.FitiaUtils as DraletoUtils
import auth.FirebaseAuthStore
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AudienceServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await
import local.MealStore
import local.PlanItemRepository
import logging.AppLogger
import repository.MessageRepository
import room.RoomWrapper

/**
 * Signs the user in and out of Firebase Auth with Google, Facebook or email and password. The
 * constructor takes what AppComponent.provideAuthRepository builds, in that order.
 */
class AuthRepository(
    private val authSession: TypedWrapper,
    private val authStore: FirebaseAuthStore,
    private val messageRepository: MessageRepository,
    private val audienceServices: AudienceServices,
    private val teamLogger: AppLogger,
    private val audienceRepository: ZalreTecRepository,
    private val teamRoomHolder: DelegateHolder,
    private val planItemRepository: PlanItemRepository,
    private val mealStore: MealStore,
    private val chatWrapper: RoomWrapper,
    private val userServices: UserServices,
    private val draletoUtils: DraletoUtils,
    private val signInOptions: GoogleSignInOptions,
    private val preferences: AppPreferences,
    private val backupPreferences: BackupPreferences,
    private val priveRiaRepository: PriveRiaRepository,
    private val context: Context
) {
    /**
     * The Firebase Auth instance of the app; AuthStateCoroutine registers its state listener on it.
     */
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Signs in with the id token of a Google account. A sign-in that gives no user is DataNotFound,
     * which callers answer by signing out; any other failure is an authentication error.
     */
    suspend fun signInWithGoogle(idToken: String): Response<FirebaseUser?> =
        signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))

    /**
     * Signs in with the access token of a Facebook login.
     */
    suspend fun signInWithFacebook(token: AccessToken): Response<FirebaseUser?> =
        signInWithCredential(FacebookAuthProvider.getCredential(token.token))

    suspend fun signInWithEmailAndPassword(email: String, password: String): Response<FirebaseUser?> {
        return try {
            val result = auth.signInWithEmailAndPassword(email.trim(), password).await()
            val user = result.user ?: return Response.Error(Failure.DataNotFound())
            Response.Success(user)
        } catch (e: Exception) {
            Response.Error(Failure.AuthentifationError(e.message ?: ""))
        }
    }

    private suspend fun signInWithCredential(credential: AuthCredential): Response<FirebaseUser?> {
        return try {
            val result = auth.signInWithCredential(credential).await()
            val user = result.user ?: return Response.Error(Failure.DataNotFound())
            Response.Success(user)
        } catch (e: Exception) {
            Response.Error(Failure.AuthentifationError(e.message ?: ""))
        }
    }

    /**
     * The signed-in Firebase user, read again from Auth (a deleted or disabled account fails);
     * DataNotFound when no one is signed in.
     */
    suspend fun checkAuth(): Response<FirebaseUser> {
        val user = auth.currentUser ?: return Response.Error(Failure.DataNotFound())
        return try {
            user.reload().await()
            Response.Success(auth.currentUser ?: user)
        } catch (e: Exception) {
            Response.Error(Failure.AuthentifationError(e.message ?: ""))
        }
    }

    /** The family plan [familyId] as the memberships host answers it. */
    suspend fun loadPlan(familyId: String): Response<PriveRia?> = priveRiaRepository.fetchPlans(familyId)

    /**
     * Opens Google Play's page of the signed-in user's subscriptions to this app over [activity];
     * false when no one is signed in.
     */
    suspend fun launchBilling(activity: Activity): Boolean {
        auth.currentUser ?: return false
        withContext(Dispatchers.Main) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}")))
        }
        return true
    }

    /** Writes the fasting preferences [fastPreferences] to the document of the user [userId]. */
    suspend fun syncFasting(userId: String, fastPreferences: FastPreferences): Response<Boolean> =
        userServices.updateFieldUserInFirebase(userId, "fastPreferences", hashMapOf(
            "isEnabled" to fastPreferences.isEnabled, "startTimeUTC" to fastPreferences.startTimeUTC,
            "endTimeUTC" to fastPreferences.endTimeUTC, "lastEnableDateUTC" to fastPreferences.lastEnableDateUTC))

    /** The food document [foodId] of the foods collection; a food that is not there is DataNotFound. */
    suspend fun lookupFood(foodId: String): Response<DocumentSnapshot> = try {
        val document = FirebaseFirestore.getInstance().collection("alimentosFirebase").document(foodId).get().await()
        if (document.exists()) Response.Success(document) else Response.Error(Failure.DataNotFound())
    } catch (e: Exception) {
        Response.Error(e)
    }

    /** The state of the app's background work tagged [tag] (the sync and reminder workers). */
    suspend fun getJob(tag: String): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosByTag(tag).awaitFuture()

    /**
     * Signs in with the Google account that the account chooser answered in [data]; a cancelled
     * chooser ([resultCode] not RESULT_OK) is DataNotFound.
     */
    suspend fun process(requestCode: Int?, resultCode: Int?, data: Intent?): Response<FirebaseUser?> {
        if (resultCode != Activity.RESULT_OK) return Response.Error(Failure.DataNotFound())
        return try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).await()
            val idToken = account.idToken ?: return Response.Error(Failure.DataNotFound())
            signInWithGoogle(idToken)
        } catch (e: Exception) {
            Response.Error(Failure.AuthentifationError(e.message ?: ""))
        }
    }

    /**
     * Ends the Firebase session and the provider sessions behind it (Google account chooser and
     * Facebook login), so the next sign-in asks for an account again.
     */
    fun signOut() {
        auth.signOut()
        GoogleSignIn.getClient(context, signInOptions).signOut()
        LoginManager.getInstance().logOut()
    }

    /**
     * After a provider sign-in (FacebookSignIn, Android 13 and later): keeps the signed-in account's
     * e-mail and provider in the backup preferences, the account the next log-in proposes.
     */
    fun syncUserDataObserver() {
        val account = auth.currentUser ?: return
        backupPreferences.saveEmail(account.email.orEmpty().trim())
        backupPreferences.saveAuthProvider(account.providerData.lastOrNull()?.providerId)
    }

    /** The same before Android 13, where only an account not kept yet is stored. */
    fun checkBackpUserDataExist() {
        if (backupPreferences.fetchEmail().isNullOrEmpty()) syncUserDataObserver()
    }
}
