package local

import app.user.repository.TypedWrapper
import dao.PlanItemDao

/** The signed-in user's plan items in Room: [planItemDao] holds the rows, [authSession] the user. */
class PlanItemRepository(
    @JvmField val planItemDao: PlanItemDao,
    @JvmField val authSession: TypedWrapper
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
