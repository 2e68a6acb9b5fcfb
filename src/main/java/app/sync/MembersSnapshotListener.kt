package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the team's members to [producer] on each change of the members collection (fetchMembers);
 * [members], read before listening, stand until the first snapshot. An error closes the producer.
 */
class MembersSnapshotListener(
    private val producer: ProducerScope<Any?>,
    private val facade: TeamFacade,
    private val userId: String,
    private val members: List<Member>
) : EventListener<QuerySnapshot> {

    init {
        producer.trySend(members)
    }

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            producer.close(error)
            return
        }
        val live = value?.documents?.map { Member.fromFields(it.id, it.data ?: emptyMap()) } ?: return
        producer.trySend(live)
    }
}
