package app.sync

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * awaitClose suspends until the producer closes or is cancelled. Only then is the listener
 * removed, so it stays registered while the flow is collected.
 */
suspend fun AuthStateCoroutine(
    authState: ProducerScope<Any?>,
    firebaseAuth: AuthRepository
) {
    // AuthStateChangeListener's work on the public channel API: each auth change sends the current
    // user (null when signed out); the send result is not used.
    val listener = com.google.firebase.auth.FirebaseAuth.AuthStateListener { auth ->
        authState.trySend(auth.currentUser)
    }
    firebaseAuth.auth
        .addAuthStateListener(
            listener
        )
    val removeListener = ClickActionRunner(
        target = firebaseAuth,
        payload = listener,
        actionType = 0
    )
    authState.awaitClose {
        removeListener.invoke()
    }
}
