package app.team

import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import dao.TeamDao

/** The DAOs of the local database that the team screens read. */
class TeamDatabase(private val database: DraletoDatabase) {

    /** The TeamModel table. */
    val teamDao: TeamDao get() = database.teamDao()
}
