package app.zalretec

import app.feature.common.ZalreTecDao
import app.user.repository.TypedWrapper

/**
 * A local repository over one DAO of the application component: the audience, challenge-group
 * or progress-sync DAO, or, with the auth session, the body-measure DAO (ZalreTec) whose entries
 * the daily-record sync writes.
 */
class ZalreTecRepository(
    @JvmField val dao: Any,
    @JvmField val authSession: TypedWrapper?
) {
    constructor(dao: Any) : this(dao, null)

    /** The body-measure DAO this repository was built with. */
    val zalreTecDao: ZalreTecDao
        get() = dao as ZalreTecDao
}
