package app.team

/** The user's teams; the main screen follows the stored teams through [localDataSource]. */
class TeamRepository(val localDataSource: TeamLocalDataSource)
