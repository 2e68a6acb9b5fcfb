package teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sync.TeamFacade
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.FilterWaitingRoomTeamsRequest
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Challenge
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

/**
 * The user's team as the team screens share it (activity-scoped): the team loaded from the server
 * ([team], [currentTeam] for the screens that edit it in place), the team being created or edited
 * ([selectedTeam], [teamState]), and the writes of the team, its challenges and its members'
 * notification choices, through [teamFacade].
 */
class TeamViewModel(private val teamFacade: TeamFacade) : BaseViewModel() {

    /** The user's team once loaded; null while loading or when the user has none. */
    val team = MutableLiveData<Team?>()

    /** The team the settings and result screens show and edit in place. */
    val currentTeam = MutableLiveData<Team?>()

    /** The team being created or edited (name, visibility, size, challenge). */
    val selectedTeam = MutableLiveData<Team?>()

    /** The team whose interests are being chosen. */
    val teamState = MutableLiveData<Team?>()

    /** The answer of the last team write. */
    val teamResult = MutableLiveData<Response<Boolean>>()

    /** The time zone the chat's times are shown in; empty until the team is loaded. */
    val timeZone = MutableLiveData("")

    /** The id of the shown team, or of the user's team when none is loaded. */
    val teamID: String?
        get() = team.value?.id?.takeIf { it.isNotEmpty() } ?: teamFacade.teamId

    fun getCurrentTeamID(): String? = teamID

    /** The goal of the team being set up (0 lose, 1 gain weight), -1 while it has none. */
    fun objectiveIndex(): Int = teamState.value?.challenges?.lastOrNull()?.goal ?: -1

    /** Loads the user's team with its members and challenges; the team screens observe it. */
    fun fetchTeamData(): LiveData<Response<Team>> = liveData(Dispatchers.IO) {
        val response = loadTeam()
        if (response is Response.Success) publish(response.data)
        emit(response)
    }

    /** Loads the user's team again in the background (when the team tab comes back). */
    fun refreshTeam() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = loadTeam()
            if (response is Response.Success) publish(response.data)
        }
    }

    /**
     * Saves the team: its document's fields (a new team gets an id), with [user] as its first
     * member and admin when the team is new.
     */
    fun saveTeam(team: Team, user: User): LiveData<Response<Boolean>> = liveData(Dispatchers.IO) {
        val fields = team.toFields()
        fields["language"] = user.language
        val isNew = team.id.isEmpty()
        val saved = writeTeam(team, fields)
        var result = saved
        if (saved is Response.Success && isNew) {
            val member = mapOf(
                "name" to user.name,
                "country" to user.country,
                "pictureURL" to user.pictureURL,
                "isAdmin" to true,
            )
            val memberSaved = teamFacade.services.updateMember(team.id, user.id, member)
            if (memberSaved is Response.Error) result = memberSaved
            team.members.add(Member.fromFields(user.id, member))
            val challengeSaved = team.challenges.lastOrNull()?.let { teamFacade.services.saveChallenge(team.id, it.toFields()) }
            if (challengeSaved is Response.Error) result = challengeSaved
        }
        teamResult.postValue(result)
        emit(result)
    }

    /** Saves the fields of an edited team ([fields] as the edit screen names them). */
    fun saveTeam(team: Team, fields: HashMap<String, out Any?>): LiveData<Response<Boolean>> = liveData(Dispatchers.IO) {
        val saved = writeTeam(team, fields)
        teamResult.postValue(saved)
        emit(saved)
    }

    /** Stores a new challenge of the shown team (its "retoID", dates, goal and totals). */
    fun loadChallenges(challenge: HashMap<String, out Any?>): LiveData<Response<Boolean>> = liveData(Dispatchers.IO) {
        val id = selectedTeam.value?.id?.takeIf { it.isNotEmpty() } ?: teamID
        if (id == null) {
            emit(Response.Error(Failure.DataNotFound()))
            return@liveData
        }
        emit(teamFacade.services.saveChallenge(id, challenge))
    }

    /** Adds [seconds] to the time the user spent on the team screens. */
    fun registerTimeSpent(seconds: Int) {
        val id = teamID ?: return
        val userId = teamFacade.currentUserId.ifEmpty { return }
        viewModelScope.launch(Dispatchers.IO) {
            teamFacade.services.updateMember(id, userId, mapOf("timeSpentSeconds" to FieldValue.increment(seconds.toLong())))
        }
    }

    /** Stores whether [memberId] gets the team chat's notifications. */
    fun toggleChatNotifications(teamId: String, memberId: String, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            teamFacade.services.updateMember(teamId, memberId, mapOf("chatNotificationsEnabled" to enabled))
        }
    }

    /** Stores whether [memberId] is told about inactive members. */
    fun toggleInactiveMemberNotifications(teamId: String, memberId: String, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            teamFacade.services.updateMember(teamId, memberId, mapOf("inactiveMembersNotificationsEnabled" to enabled))
        }
    }

    /**
     * Sends [message] from [sender] to the team's chat as a text message (type 1); emits the
     * response (the new message's id). Without a team it emits DataNotFound.
     */
    fun sendMessage(message: String, sender: User): LiveData<Response<String>> = liveData(Dispatchers.IO) {
        val id = teamID
        if (id == null) {
            emit(Response.Error(Failure.DataNotFound()))
            return@liveData
        }
        emit(teamFacade.services.sendMessage(id, sender.userID, 1, mapOf("body" to message)))
    }

    // ---- The waiting room ----

    /** The waiting room's teams with their member counts (the list WaitingRoomTeams shows). */
    val waitingRoomTeams = MutableLiveData<List<Pair<Team, Long>>>()

    /** The user's ID token when the sign-in already has it at hand, empty otherwise. */
    fun getToken(): String {
        val task = FirebaseAuth.getInstance().currentUser?.getIdToken(false) ?: return ""
        return if (task.isComplete && task.isSuccessful) task.result?.token ?: "" else ""
    }

    /** Loads the public teams of the user's language that still take members; failures go to the failure observer. */
    fun fetchWaitingRoomTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = loadWaitingRoom(null)) {
                is Response.Success -> waitingRoomTeams.postValue(response.data)
                is Response.Error -> changeStateFailure(response.failure)
            }
        }
    }

    /** The waiting room narrowed by [body] (objectives, free places, forbidden words); the list is published too. */
    fun filterWaitingRoomTeams(body: FilterWaitingRoomTeamsRequest): LiveData<Response<List<Pair<Team, Long>>>> =
        liveData(Dispatchers.IO) {
            val response = loadWaitingRoom(body)
            when (response) {
                is Response.Success -> waitingRoomTeams.postValue(response.data)
                is Response.Error -> changeStateFailure(response.failure)
            }
            emit(response)
        }

    /** Starts a new team for the create-team screen (public, the default size) and emits it. */
    fun getCreateTeamData(): LiveData<Response<Team>> = liveData(Dispatchers.IO) {
        val newTeam = Team()
        selectedTeam.postValue(newTeam)
        teamState.postValue(newTeam)
        emit(Response.Success(newTeam))
    }

    /** Makes [user] a member of [teamId] and loads that team as the user's team. */
    fun joinTeam(teamId: String, user: User): LiveData<Response<Boolean>> = liveData(Dispatchers.IO) {
        val member = mapOf(
            "name" to user.name,
            "country" to user.country,
            "pictureURL" to user.pictureURL,
            "isAdmin" to false,
        )
        val joined = teamFacade.joinTeam(teamId, member)
        if (joined is Response.Success) {
            val loaded = loadTeam()
            if (loaded is Response.Success) publish(loaded.data)
        } else if (joined is Response.Error) {
            changeStateFailure(joined.failure)
        }
        emit(joined)
    }

    /**
     * The team whose invitation code is [code]; a team named with one of [forbiddenKeywords] is
     * not found. The found team becomes the selected team.
     */
    fun getTeamByCode(code: String, forbiddenKeywords: List<String>): LiveData<Response<Team>> = liveData(Dispatchers.IO) {
        val response = teamFacade.services.fetchTeamByCode(code.trim())
        if (response is Response.Success) {
            val found = Team.fromFields(response.data)
            if (forbiddenKeywords.any { found.name.lowercase().contains(it) }) {
                emit(Response.Error(Failure.DataNotFound()))
            } else {
                selectedTeam.postValue(found)
                // The waiting room lists the team the code names (a private team is in no public list): its row is put first.
                waitingRoomTeams.postValue(listOf(found to found.membersCount.toLong()) + waitingRoomTeams.value.orEmpty().filter { it.first.id != found.id })
                emit(Response.Success(found))
            }
        } else {
            val error = response as Response.Error
            changeStateFailure(error.failure)
            emit(error)
        }
    }

    private suspend fun loadWaitingRoom(filter: FilterWaitingRoomTeamsRequest?): Response<List<Pair<Team, Long>>> {
        val language = (filter?.user?.language ?: teamFacade.loadUserModel(false)?.appLanguage)?.takeIf { it.isNotEmpty() } ?: "ES"
        val response = teamFacade.services.fetchPublicTeams(language)
        if (response !is Response.Success) return response as Response.Error
        val forbidden = filter?.forbiddenKeywords ?: emptyList()
        val teams = response.data.map { Team.fromFields(it) }.onEach { candidate ->
            // The goal the filter compares is the current challenge's, stored apart from the team's document.
            val challenges = teamFacade.services.fetchChallenges(candidate.id)
            if (challenges is Response.Success) candidate.challenges.addAll(challenges.data.map { Challenge.fromFields(it) })
        }.filter { candidate ->
            val allowedName = forbidden.none { candidate.name.lowercase().contains(it) }
            val hasPlace = filter?.onlyWithFreePlaces != true || candidate.membersCount < candidate.maxMembers
            val sharesObjective = filter == null || filter.objectives.isEmpty() ||
                candidate.currentChallenge.goal.toString() in filter.objectives
            val sharesInterests = filter?.matchInterests != true ||
                candidate.interestsFood.any { filter.user.interestFood.contains(it.id.toIntOrNull()) } ||
                candidate.interestsActivities.any { filter.user.interestActivities.contains(it.id.toIntOrNull()) }
            allowedName && hasPlace && sharesObjective && sharesInterests && candidate.id != teamID
        }
        return Response.Success(teams.map { it to it.membersCount.toLong() })
    }

    /**
     * Sends [message] from the signed-in user to [team]'s chat (a text message, type 1), as the
     * waiting room's message to a team; emits the new message's id.
     */
    fun sendTeamMessage(message: String, team: Team): LiveData<Response<String>> = liveData(Dispatchers.IO) {
        val senderId = teamFacade.currentUserId
        if (team.id.isEmpty() || senderId.isEmpty()) {
            emit(Response.Error(Failure.DataNotFound()))
            return@liveData
        }
        emit(teamFacade.services.sendMessage(team.id, senderId, 1, mapOf("body" to message)))
    }

    private suspend fun writeTeam(team: Team, fields: Map<String, Any?>): Response<Boolean> {
        if (team.id.isEmpty()) {
            return when (val created = teamFacade.services.createTeam(fields)) {
                is Response.Success -> {
                    team.id = created.data
                    Response.Success(true)
                }
                is Response.Error -> created
            }
        }
        return teamFacade.services.updateTeam(team.id, fields)
    }

    private suspend fun loadTeam(): Response<Team> {
        val teamResponse = teamFacade.fetchTeam(null)
        if (teamResponse !is Response.Success) return teamResponse as Response.Error
        val loaded = Team.fromFields(teamResponse.data)
        val members = teamFacade.fetchTeamMembers(loaded.id)
        if (members is Response.Success) loaded.members.addAll(members.data)
        val challenges = teamFacade.services.fetchChallenges(loaded.id)
        if (challenges is Response.Success) {
            loaded.challenges.addAll(challenges.data.map { Challenge.fromFields(it) }.sortedBy { it.id.toIntOrNull() ?: 0 })
        }
        loaded.membersCount = loaded.members.size
        return Response.Success(loaded)
    }

    /** Puts the loaded team in place on the main thread, before its loader's response reaches the views. */
    private suspend fun publish(loaded: Team) = withContext(Dispatchers.Main) {
        team.value = loaded
        currentTeam.value = loaded
        timeZone.value = TimeZone.getDefault().id
    }
}
