package dao

import androidx.room.RoomSQLiteQuery
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.UserWithRelations
import java.util.concurrent.Callable

/**
 * The query callable behind TypedWrapper's observed user (Room's generated callable): each run reads
 * the signed-in user with its relations, the read getUserWithRelations does. variant 0 serves the
 * LiveData and 1 the Flow. query is the statement the observer was created with; it is released
 * when the callable is dropped, as Room's generated callables do.
 */
class UserQueryCallable(
    private val userDao: UserDao,
    private val query: RoomSQLiteQuery,
    private val variant: Int
) : Callable<UserWithRelations?> {

    override fun call(): UserWithRelations? =
        TypedWrapper(userDao, MedalDao(userDao.database)).getUserWithRelations()

    protected fun finalize() {
        query.release()
    }

    override fun toString(): String = "UserQueryCallable(${if (variant == 0) "LiveData" else "Flow"}, ${query.sql})"
}
