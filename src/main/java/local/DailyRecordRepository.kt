package local

import app.user.repository.TypedWrapper
import dao.DailyRecordDao

/**
 * The daily records of the signed-in user in Room: [dailyRecordDao] holds the rows and
 * [authSession] (UserDao first, SessionDao second) tells whose they are.
 */
class DailyRecordRepository(
    @JvmField val dailyRecordDao: DailyRecordDao,
    @JvmField val authSession: TypedWrapper
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
