package app.team

/** The Room side of the teams: the team tables of the local [database]. */
class TeamLocalDataSource(val database: TeamDatabase)
