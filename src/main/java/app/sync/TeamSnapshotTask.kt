package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * One snapshot of the chat of team [key] that [FlowCollector] received: a failed listen closes the
 * flow with its error, as does a team that is no longer the user's; otherwise the messages not yet
 * in [items] are added to it and the whole list is sent on.
 */
class TeamSnapshotTask(
    private val error: FirebaseFirestoreException?,
    private val producerScope: ProducerScope<List<TeamChatMessage>>,
    private val teamFacade: TeamFacade,
    private val snapshot: QuerySnapshot?,
    private val key: String,
    private val items: ArrayList<TeamChatMessage>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (error != null || teamFacade.teamId != key) {
            producerScope.close(error)
            return Unit
        }
        val known = items.map { it.uid }.toHashSet()
        snapshot?.documents.orEmpty().forEach { document ->
            val message = try {
                TeamChatMessage.getTeamMessageFromDocumentSnapshot(document)
            } catch (e: Exception) {
                // A message without a date or type cannot be shown; it is skipped.
                null
            }
            if (message != null && known.add(message.uid)) items.add(message)
        }
        producerScope.trySend(ArrayList(items))
        return Unit
    }
}
