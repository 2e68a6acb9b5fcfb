package profile

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paywall.ManageSubscriptionHelpUsToImprove
import app.sync.DraletoEventLogger
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import profilemodel.ProfileData
import java.util.Date

/**
 * View model of the profile screens (the user's own and a team member's public profile): the
 * profile's figures ([profileData]), its photo ([profilePicture]; a new one is uploaded to
 * Firebase Storage and saved as the user's pictureURL), the loading state, the answers of the
 * subscription-cancellation survey, and the last response a profile action got
 * ([responseLiveData]). [analyticsService] logs the family-plan events of the profile.
 */
class ProfileViewModel(
    private val userRepository: UserRepository,
    val analyticsService: DraletoEventLogger? = null,
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val profilePicture = MutableLiveData<String?>()
    val profileData = MutableLiveData<ProfileData?>()
    val responseLiveData = MutableLiveData<Response<*>>()

    /** Whether a dialog of the profile is open (so it is not opened twice). */
    val isDialogShown = MutableLiveData(false)

    fun setDialogShown(shown: Boolean) {
        isDialogShown.value = shown
    }

    fun setPictureUrl(url: String?) {
        profilePicture.value = url
    }

    /** Shows the profile of [user] from its daily records and created recipes. */
    fun showProfile(user: User, records: List<DailyRecord>, recipes: Int, isOwnProfile: Boolean) {
        profileData.value = ProfileData.fromRecords(user, records, recipes, isOwnProfile)
        if (profilePicture.value == null) profilePicture.value = user.pictureURL
    }

    /**
     * The picture picked in [result] (RESULT_OK with a content uri) becomes [user]'s photo; a
     * cancelled pick changes nothing.
     */
    fun uploadProfilePicture(user: User, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        uploadProfilePhoto(uri, "imagenes_perfil_usuarios/" + user.userID)
    }

    /**
     * Uploads the picture at [uri] to [storagePath] in Firebase Storage and saves its download
     * address as the user's pictureURL; [profilePicture] shows it once saved. The outcome goes to
     * [responseLiveData].
     */
    fun uploadProfilePhoto(uri: Uri, storagePath: String) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response: Response<Boolean> = try {
                val reference = FirebaseStorage.getInstance().reference.child(storagePath)
                reference.putFile(uri).await()
                val url = reference.downloadUrl.await().toString()
                val saved = userRepository.updateUserFields(hashMapOf("pictureURL" to url), true)
                if (saved is Response.Success) profilePicture.postValue(url)
                saved
            } catch (e: Exception) {
                Response.Error(e)
            }
            responseLiveData.postValue(response)
            isLoading.postValue(false)
        }
    }

    /**
     * Stores why the user cancels the subscription: the ticked [options] (by their firebaseId) and
     * the free text [otherReason], as a new document of "CancellationReasons" with the user's id
     * and the date.
     */
    fun sendCancellationReasons(options: List<ManageSubscriptionHelpUsToImprove>, otherReason: String) {
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val answer = hashMapOf<String, Any>(
            "userID" to userId,
            "reasons" to options.map { it.firebaseId },
            "otherReason" to otherReason,
            "date" to Date(),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val response: Response<Boolean> = try {
                FirebaseFirestore.getInstance().collection("CancellationReasons").document().set(answer).await()
                Response.Success(true)
            } catch (e: Exception) {
                Response.Error(e)
            }
            responseLiveData.postValue(response)
        }
    }
}
