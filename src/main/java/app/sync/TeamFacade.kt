package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Medal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import android.content.Context
import app.adapter2.ProxyHandler
import app.delegate.DelegateHolder
import app.user.repository.TypedWrapper
import app.zalretec.ZalreTecRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.InterestModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.TeamsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.DailyRecordRepository
import logging.AppLogger
import repository.MessageRepository
import room.RoomWrapper
import java.util.Date
import java.util.UUID
import utils.FitiaUtils as DraletoUtils

/**
 * The user's team: its members, its join requests and its chat, on Firestore through
 * [teamsServices]. The team is the one [messageRepository] keeps for the stored user. The
 * constructor takes what AppComponent.createTeamFacade builds, in that order.
 */
class TeamFacade(
    private val authSession: TypedWrapper,
    private val chatWrapper: RoomWrapper,
    private val teamMessageHolder: DelegateHolder,
    private val groupRepository: ZalreTecRepository,
    private val teamLogger: AppLogger,
    private val audienceRepository: ZalreTecRepository,
    private val teamRoomHolder: DelegateHolder,
    private val interestHandler: ProxyHandler,
    private val teamsServices: TeamsServices,
    private val userServices: UserServices,
    private val draletoUtils: DraletoUtils,
    private val eventLogger: DraletoEventLogger,
    private val messageRepository: MessageRepository,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    private val logServices: LogServices,
    private val context: Context
) {

    private val userId: String
        get() = authSession.getUser()?.id ?: ""

    /** The values kept on this device for the stored user (team id, last chat visit). */
    val localDataSource: MessageRepository get() = messageRepository

    private fun currentTeamId(): String? = messageRepository.teamId?.takeIf { it.isNotEmpty() }

    /** The id of the user's team; null when the user has none. */
    val teamId: String? get() = currentTeamId()

    /** The signed-in user's id. */
    val currentUserId: String get() = userId

    /** The services the team screens write through (team, challenges, members). */
    val services: TeamsServices get() = teamsServices

    /**
     * Makes the signed-in user a member of [teamId] ([member]: name, country, picture) and keeps
     * that team as the user's team.
     */
    suspend fun joinTeam(teamId: String, member: Map<String, Any?>): Response<Boolean> {
        val id = userId.ifEmpty { return Response.Error(Failure.DataNotFound()) }
        val joined = teamsServices.updateMember(teamId, id, member)
        if (joined is Response.Success) messageRepository.teamId = teamId
        return joined
    }

    /** The team document of [teamId] (the user's team when null). */
    suspend fun fetchTeam(teamId: String?): Response<Map<String, Any?>> {
        val id = teamId ?: currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return teamsServices.fetchTeam(id)
    }

    /** The members of [teamId] (the user's team when not given). */
    suspend fun fetchTeamMembers(teamId: String? = null): Response<List<Member>> {
        val id = teamId ?: currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return when (val response = teamsServices.fetchTeamMembers(id)) {
            is Response.Success -> Response.Success(response.data.map { Member.fromFields(it["id"].toString(), it) })
            is Response.Error -> response
        }
    }

    /** One member of the user's team, by user id. */
    suspend fun fetchMember(memberId: String?): Response<Member> {
        val id = memberId ?: userId
        return when (val response = fetchTeamMembers()) {
            is Response.Success -> response.data.firstOrNull { it.id == id }?.let { Response.Success(it) }
                ?: Response.Error(Failure.DataNotFound())
            is Response.Error -> response
        }
    }

    /** The people waiting to join the user's team. */
    suspend fun fetchPendingRequests(): Response<List<Member>> {
        val id = currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return when (val response = teamsServices.fetchPendingRequests(id)) {
            is Response.Success -> Response.Success(response.data.map { Member.fromFields(it["id"].toString(), it) })
            is Response.Error -> response
        }
    }

    /**
     * A page of [pageSize] chat messages sent before [before] (the latest page when null). Reading
     * the latest page marks the chat as read.
     */
    suspend fun fetchChatMessages(before: Date?, pageSize: Int): Response<List<TeamChatMessage>> {
        val id = currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return when (val response = teamsServices.fetchMessages(id, before, pageSize.toLong())) {
            is Response.Success -> {
                if (before == null) messageRepository.lastReadTeamChat = System.currentTimeMillis()
                Response.Success(response.data.mapNotNull { document ->
                    try {
                        TeamChatMessage.getTeamMessageFromDocumentSnapshot(document)
                    } catch (e: Exception) {
                        // A message without a date or type cannot be shown; it is skipped.
                        null
                    }
                })
            }
            is Response.Error -> response
        }
    }

    /** Sends a text message to the team chat. */
    suspend fun sendTextMessage(body: String): Response<String> {
        val id = currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return teamsServices.sendMessage(id, userId, TYPE_TEXT, hashMapOf("body" to body))
    }

    /**
     * Uploads a photo or video ([type] "image" or a video type, file [extension]) and sends it to
     * the team chat as a message that points at the upload.
     */
    suspend fun sendMediaMessage(bytes: ByteArray, extension: String, type: String, isVertical: Boolean): Response<String> {
        val id = currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        val fileName = "${UUID.randomUUID()}.$extension"
        return when (val upload = teamsServices.uploadMedia(id, fileName, bytes)) {
            is Response.Success -> teamsServices.sendMessage(
                id, userId, if (type == "image") TYPE_IMAGE else TYPE_VIDEO,
                hashMapOf("url" to upload.data, "vertical" to isVertical)
            )
            is Response.Error -> upload
        }
    }

    /** The requests to join [teamId] (the user's team when null), only [userId]'s when given. */
    suspend fun fetchTeamInvites(teamId: String?, userId: String?): Response<List<Member>> {
        val id = teamId ?: currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return when (val response = teamsServices.fetchPendingRequests(id)) {
            is Response.Success -> Response.Success(response.data.map { Member.fromFields(it["id"].toString(), it) }
                .filter { userId == null || it.id == userId })
            is Response.Error -> response
        }
    }

    /** How many members and challenges [teamId] (the user's team when null) has. */
    suspend fun fetchTeamStats(teamId: String?): Response<Map<String, Int>> {
        val id = teamId ?: currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        val members = teamsServices.fetchTeamMembers(id)
        if (members is Response.Error) return members
        val challenges = teamsServices.fetchChallenges(id)
        if (challenges is Response.Error) return challenges
        return Response.Success(mapOf(
            "members" to (members as Response.Success).data.size,
            "challenges" to (challenges as Response.Success).data.size,
        ))
    }

    /** The signed-in user as a member of their team. */
    suspend fun loadProfile(): Response<Member> = fetchMember(userId)

    /** Writes the signed-in user's name, country and picture to their member document. */
    suspend fun saveProfile(): Response<Boolean> {
        val team = currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        val user = authSession.getUser()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        return teamsServices.updateMember(team, user.id, hashMapOf("name" to user.name, "country" to user.country, "pictureURL" to user.pictureURL))
    }

    /**
     * The stored user; with [refresh] the user's team is checked first: a team that no longer
     * lists the user as a member is forgotten.
     */
    suspend fun loadUserModel(refresh: Boolean): UserModel? {
        val user = authSession.getUser() ?: return null
        if (refresh) {
            val members = fetchTeamMembers()
            if (members is Response.Success && members.data.none { it.id == user.id }) {
                messageRepository.teamId = null
            }
        }
        return user
    }

    /** Sets the flag [field] of the signed-in user's member document in their team. */
    suspend fun updateFlag(field: String, value: Boolean): Response<Boolean> {
        val team = currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return teamsServices.updateMember(team, userId, hashMapOf(field to value))
    }

    /**
     * The medal of [teamId]'s current challenge for the team's [place] (0 gold, 1 silver, 2
     * bronze; none past the third place), added to the user's medals once.
     */
    fun loadMedal(place: Int, continuation: Continuation<Any?>, teamId: String?): Any? =
        suspend { awardMedal(place, teamId) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun awardMedal(place: Int, teamId: String?): Response<Medal?> {
        if (place !in 0..2) return Response.Success(null)
        val team = when (val response = fetchTeam(teamId)) {
            is Response.Success -> Team.fromFields(response.data)
            is Response.Error -> return response
        }
        val user = authSession.getUserWithRelations()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        val medal = Medal(Medal.fetchMedalID(team), place, Date())
        if (user.medals.none { it.uid == medal.uid }) {
            try {
                FirebaseFirestore.getInstance().collection(UserServices.USERS_COLLECTION).document(user.id)
                    .collection(MEDALS_COLLECTION).document(medal.uid)
                    .set(hashMapOf("uid" to medal.uid, "category" to medal.category, "registrationDate" to medal.registrationDate))
                    .await()
            } catch (e: Exception) {
                return Response.Error(e, e.message ?: "")
            }
        }
        return Response.Success(medal)
    }

    /** The signed-in user's notification settings in their team (the member document's flags). */
    suspend fun loadPreferences(): Response<Map<String, Boolean>> {
        val team = currentTeamId() ?: return Response.Error(Failure.DataNotFound())
        return when (val response = teamsServices.fetchTeamMembers(team)) {
            is Response.Success -> Response.Success(
                response.data.firstOrNull { it["id"] == userId }.orEmpty()
                    .filterValues { it is Boolean }.mapValues { it.value as Boolean }
            )
            is Response.Error -> response
        }
    }

    /**
     * Stores the server's interests (name, orderNumber, status, score of each) in the interest
     * table, where the interests screen reads them by kind.
     */
    suspend fun syncInterests(): Response<Boolean> = when (val response = teamsServices.fetchInterests()) {
        is Response.Success -> {
            response.data.forEach {
                interestHandler.insertInterest(InterestModel(it["id"].toString(), it["name"]?.toString() ?: "",
                    (it["orderNumber"] as? Number)?.toInt() ?: 0, (it["status"] as? Number)?.toInt() ?: 0, (it["score"] as? Number)?.toInt() ?: 0))
            }
            Response.Success(true)
        }
        is Response.Error -> response
    }

    /** Marks the team chat as read now; answers the time kept. */
    suspend fun read(): Long {
        val now = System.currentTimeMillis()
        messageRepository.saveLastChatVisit(now)
        return now
    }

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_VIDEO = 3
        /** The user's medals, one document each under the user's document. */
        const val MEDALS_COLLECTION = "medallas"
    }

    /** The source of the team's live documents that [fetchMembers] listens to: this facade. */
    val realtimeSource: TeamFacade get() = this

    /** The stored members that [fetchMembers] starts from: this facade ([members]). */
    val memberRepository: TeamFacade get() = this

    /**
     * The members collection of the team of [userId] (the team id kept on this device; a user
     * without one is the owner of the team under their own id), for a snapshot listener.
     */
    fun fetchAllMemberRealTime(userId: String): com.google.firebase.firestore.Query =
        FirebaseFirestore.getInstance().collection(TeamsServices.TEAMS_COLLECTION)
            .document(currentTeamId() ?: userId).collection(TeamsServices.MEMBERS_COLLECTION)

    /** The members of the user's team as the server answers them now; none when that fails. */
    suspend fun members(): List<Member> = (fetchTeamMembers() as? Response.Success)?.data.orEmpty()

    /**
     * A chat message that arrived live (RealTimeListener): the user's own messages, sent here or
     * on another device, are read, so the last read time moves on to them. [type] is the
     * message's kind as its document keeps it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleMessage(message: TeamChatMessage, type: Int) {
        if (message.senderUID == userId && message.sentDate.time > messageRepository.lastReadTeamChat) {
            messageRepository.lastReadTeamChat = message.sentDate.time
        }
    }
    /** The people waiting to join the user's team, as last read by [syncTeamInvites]. */
    var pendingInvites: List<Member> = emptyList()
        private set

    /** The challenges (the team's plans) of the user's team, as last read by [syncTeamPlans]. */
    var teamPlans: List<Map<String, Any?>> = emptyList()
        private set

    /**
     * After a sign-in (WeightSyncJob): stores the user's team (name, picture and how many members it
     * has now) in the TeamModel table. A user without a team stores nothing.
     */
    suspend fun syncTeamMembers(): Response<Boolean> {
        val id = currentTeamId() ?: return Response.Success(false)
        val team = teamsServices.fetchTeam(id)
        if (team is Response.Error) return team
        val members = teamsServices.fetchTeamMembers(id)
        if (members is Response.Error) return members
        val fields = (team as Response.Success).data
        (teamLogger.dao as dao.TeamDao).insertTeam(
            com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.TeamModel(
                id, fields["name"] as? String ?: "", fields["pictureURL"] as? String,
                (members as Response.Success).data.size
            )
        )
        return Response.Success(true)
    }

    /** Reads again who is waiting to join the user's team ([pendingInvites]). */
    suspend fun syncTeamInvites(): Response<Boolean> {
        if (currentTeamId() == null) return Response.Success(false)
        return when (val response = fetchPendingRequests()) {
            is Response.Success -> { pendingInvites = response.data; Response.Success(true) }
            is Response.Error -> response
        }
    }

    /** Reads again the challenges of the user's team ([teamPlans]). */
    suspend fun syncTeamPlans(): Response<Boolean> {
        val id = currentTeamId() ?: return Response.Success(false)
        return when (val response = teamsServices.fetchChallenges(id)) {
            is Response.Success -> { teamPlans = response.data; Response.Success(true) }
            is Response.Error -> response
        }
    }
}
