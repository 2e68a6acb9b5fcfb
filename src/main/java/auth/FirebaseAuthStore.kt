package auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import network.NetworkClient

/**
 * The remote side of the signed-in account as AuthRepository gets it: Firestore for the user's
 * documents, Firebase Auth for the session and the cloud-function client.
 */
class FirebaseAuthStore(
    @JvmField val firestore: FirebaseFirestore,
    @JvmField val auth: FirebaseAuth,
    @JvmField val networkClient: NetworkClient
)
