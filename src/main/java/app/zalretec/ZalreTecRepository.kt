package app.zalretec

/**
 * A local repository over one DAO of the application component: the audience DAO (auth and team
 * repositories), the challenge-group DAO (team facade) or the progress-sync DAO (tracking
 * repository of the item facades, the calendar and the sync). Its users know which one they got.
 */
class ZalreTecRepository(@JvmField val dao: Any)
