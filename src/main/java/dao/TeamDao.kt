package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.TeamModel

/**
 * DAO object of DraletoDatabase behind AppComponent's teamDao (the team logger): the TeamModel
 * table. DraletoDatabase_Impl builds it once with the database.
 */
class TeamDao(@JvmField val database: RoomDatabase) {

    /** The stored teams, read again whenever Room reports a change to the TeamModel table. */
    fun getTeams(): LiveData<List<TeamModel>> =
        database.invalidationTracker.createLiveData(arrayOf("TeamModel"), false) { loadTeams() }

    /** Stores [team] in the TeamModel table, replacing the row of the same id. */
    fun insertTeam(team: TeamModel) {
        val statement = database.compileStatement(
            "INSERT OR REPLACE INTO TeamModel (id, name, pictureURL, membersCount) VALUES (?, ?, ?, ?)"
        )
        database.beginTransaction()
        try {
            statement.bindString(1, team.id)
            statement.bindString(2, team.name)
            team.pictureURL?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            statement.bindLong(4, team.membersCount.toLong())
            statement.executeInsert()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.close()
        }
    }

    private fun loadTeams(): List<TeamModel> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM TeamModel", 0)
        val cursor = query(database, statement, false)
        try {
            val idColumn = cursor.getColumnIndexOrThrow("id")
            val nameColumn = cursor.getColumnIndexOrThrow("name")
            val pictureColumn = cursor.getColumnIndexOrThrow("pictureURL")
            val membersColumn = cursor.getColumnIndexOrThrow("membersCount")
            val teams = ArrayList<TeamModel>(cursor.count)
            while (cursor.moveToNext()) {
                teams.add(
                    TeamModel(
                        cursor.getString(idColumn),
                        cursor.getString(nameColumn),
                        if (cursor.isNull(pictureColumn)) null else cursor.getString(pictureColumn),
                        cursor.getInt(membersColumn)
                    )
                )
            }
            return teams
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
