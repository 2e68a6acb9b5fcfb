package teamchat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sync.TeamFacade
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * View model of the team chat and of the teams menu's badges: the messages (newest first), the
 * members, the pending join requests, the unread count, and sending text, photos and videos.
 * Team data goes through [chatRepository] (the team facade).
 */
class TeamChatViewModel(
    val chatRepository: TeamFacade,
) : ViewModel() {

    /** Messages shown in the chat, newest first (the list is drawn from the bottom). */
    val messages = MutableLiveData<ArrayList<TeamChatMessage>>(arrayListOf())
    val messageHistory: LiveData<ArrayList<TeamChatMessage>> get() = messages
    val chatMessages: LiveData<ArrayList<TeamChatMessage>> get() = messages
    var chatMessagesLoaded = false

    val members = MutableLiveData<List<Member>>(emptyList())
    val pendingRequests = MutableLiveData<List<Member>>(emptyList())
    val unreadCount = MutableLiveData(0)
    val unreadMessages: LiveData<Int> get() = unreadCount
    val teamNotifications = MutableLiveData<Int>(0)
    val notifications: LiveData<Int> get() = teamNotifications

    /** Turns true (and back to null) when the user was removed from the team. */
    val kickedLiveData = MutableLiveData<Boolean?>()

    /** Where the camera writes the photo or video being taken. */
    var photoUri: Uri? = null
    var videoUri: Uri? = null

    /** Listeners of the chat's real-time connection, cancelled when the team screens close. */
    var receptorChatSocketJob: Job? = null
    var receptorMsgSocketJob: Job? = null
    var serverConnection = false

    // ---- Loading ----------------------------------------------------------------------------

    /** Loads the latest page of messages; with [keepOlder] the older pages already shown stay after it. */
    fun fetchChatMessages(keepOlder: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = chatRepository.fetchChatMessages(null, PAGE_SIZE)) {
                is Response.Success -> {
                    val fresh = response.data.map { it.uid }.toSet()
                    val kept = if (keepOlder) (messages.value ?: arrayListOf()).filter { it.uid !in fresh } else emptyList()
                    messages.postValue(ArrayList((response.data + kept).sortedByDescending { it.sentDate }))
                    chatMessagesLoaded = true
                }
                is Response.Error -> response.failure.printStackTrace()
            }
        }
    }

    /** Loads the latest messages and the team's members. */
    fun fetchInitialMessages() {
        fetchChatMessages(false)
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = chatRepository.fetchTeamMembers()) {
                is Response.Success -> members.postValue(response.data)
                is Response.Error -> response.failure.printStackTrace()
            }
        }
    }

    /** Loads the page of messages sent before [lastMessage] and adds it after the shown ones. */
    fun fetchPreviousMessages(lastMessage: TeamChatMessage?): LiveData<Boolean> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        when (val response = chatRepository.fetchChatMessages(lastMessage?.sentDate, PAGE_SIZE)) {
            is Response.Success -> {
                val known = messages.value?.map { it.uid }?.toSet() ?: emptySet()
                val older = response.data.filter { it.uid !in known }.sortedByDescending { it.sentDate }
                messages.postValue(ArrayList((messages.value ?: arrayListOf()) + older))
                emit(older.isNotEmpty())
            }
            is Response.Error -> emit(false)
        }
    }

    /** Loads the people waiting to join the team. */
    fun fetchPendingRequests() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = chatRepository.fetchPendingRequests()) {
                is Response.Success -> pendingRequests.postValue(response.data)
                is Response.Error -> response.failure.printStackTrace()
            }
        }
    }

    // ---- Sending ----------------------------------------------------------------------------

    fun sendMessage(text: String) {
        val body = text.trim()
        if (body.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            if (chatRepository.sendTextMessage(body) is Response.Success) fetchChatMessages()
        }
    }

    /** Sends a photo (JPEG bytes); emits whether it was sent. */
    fun sendImageChat(byteArray: ByteArray, isVertical: Boolean): LiveData<Boolean> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val sent = chatRepository.sendMediaMessage(byteArray, "jpg", "image", isVertical) is Response.Success
        if (sent) fetchChatMessages()
        emit(sent)
    }

    /** Sends a file of [type] ("mp4" for videos) with [extension]. */
    fun sendFileChat(byteArray: ByteArray, extension: String, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (chatRepository.sendMediaMessage(byteArray, extension, type, true) is Response.Success) fetchChatMessages()
        }
    }

    /** Sends the video at [uri]. */
    fun sendVideoChat(uri: Uri, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@launch
            val extension = context.contentResolver.getType(uri)?.substringAfter('/') ?: "mp4"
            sendFileChat(bytes, extension, "mp4")
        }
    }

    // ---- Photos -----------------------------------------------------------------------------

    /**
     * The photo as JPEG bytes, scaled down so its longer side is at most [MAX_SIDE] pixels.
     */
    fun ByteArraySetSize(bitmap: Bitmap): ByteArray {
        val longer = maxOf(bitmap.width, bitmap.height)
        val scaled = if (longer > MAX_SIDE) {
            val ratio = MAX_SIDE.toFloat() / longer
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
        } else {
            bitmap
        }
        return ByteArrayOutputStream().use { out ->
            scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            out.toByteArray()
        }
    }

    /** [bitmap] turned by [degrees] (EXIF orientation 3, 6, 8). */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** [bitmap] mirrored (EXIF orientation 2: horizontally, 4: vertically). */
    fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix().apply { preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    override fun onCleared() {
        receptorChatSocketJob?.cancel()
        receptorMsgSocketJob?.cancel()
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 30
        private const val MAX_SIDE = 1280
        private const val JPEG_QUALITY = 85
    }
}
