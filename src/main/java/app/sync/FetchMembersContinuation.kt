/*
 * Streams team member snapshots for the signed-in user into a producer channel, and cancels the
 * producer straight away when there is no user id.
 */
package app.sync

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun TeamFacade.fetchMembers(it: ProducerScope<Any?>) {
    if (dailyRecordRepository.currentUserIdOrNull() == null) {
        it.coroutineContext.cancel()
        return
    }

    val userIdStatic = dailyRecordRepository.requireUserId()

    val slur = realtimeSource.fetchAllMemberRealTime(userIdStatic)
    val members = memberRepository.members()
    val registration = slur.addSnapshotListener(
        MembersSnapshotListener(
            it,
            this,
            userIdStatic,
            members
        )
    )

    // Holds the producer open until the collector stops, then removes the snapshot registration.
    it.awaitClose {
        registration.remove()
        it.close()
    }
}
