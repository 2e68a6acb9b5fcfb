package viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

/**
 * The teams onboarding's profile: the picture and name the user shows to the other members of a
 * team. The picture goes to Storage under the user's folder and its address into the user's
 * document ("pictureURL"); the name and other fields are written to the user's document.
 */
class TeamsViewModel : ViewModel() {

    /** The address of the picture last uploaded; null until one was. */
    val pictureUrl = MutableLiveData<String?>()

    /** Whether an upload is running. */
    val isUploading = MutableLiveData(false)

    /**
     * Uploads the picture at [uri] as the signed-in user's profile picture and stores its address
     * in the user's document and in [pictureUrl].
     */
    fun uploadImage(context: Context, uri: Uri) {
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return
        isUploading.value = true
        val reference = FirebaseStorage.getInstance().reference.child("users/$userId/profile_${System.currentTimeMillis()}.jpg")
        reference.putFile(uri)
            .continueWithTask { task ->
                task.exception?.let { throw it }
                reference.downloadUrl
            }
            .addOnCompleteListener { task ->
                isUploading.value = false
                if (task.isSuccessful) {
                    val url = task.result.toString()
                    pictureUrl.value = url
                    userDocument(userId).update(mapOf("pictureURL" to url))
                } else {
                    Log.e("TeamsViewModel", "picture upload failed (${context.packageName})", task.exception)
                }
            }
    }

    /**
     * Writes [fields] into [user]'s document; the result is Success(true) once written, or the
     * error.
     */
    fun updateUserProfile(fields: Map<String, Any?>, user: User): LiveData<Response<Boolean>> {
        val result = MutableLiveData<Response<Boolean>>()
        userDocument(user.userID).update(fields)
            .addOnSuccessListener { result.value = Response.Success(true) }
            .addOnFailureListener { result.value = Response.Error(it, it.message ?: "") }
        return result
    }

    /**
     * The address of the picture shown for a user without one of their own: the default picture
     * kept in Storage ("defaults/default_user.png"); null when it can't be had.
     */
    fun loadDefaultPicture(): LiveData<String?> {
        val result = MutableLiveData<String?>()
        FirebaseStorage.getInstance().reference.child(DEFAULT_PICTURE).downloadUrl
            .addOnSuccessListener { result.value = it.toString() }
            .addOnFailureListener { result.value = null }
        return result
    }

    private fun userDocument(userId: String) =
        FirebaseFirestore.getInstance().collection("Usuarios").document(userId)

    companion object {
        private const val DEFAULT_PICTURE = "defaults/default_user.png"
    }
}
