package dao

/**
 * The second DAO of the auth session (TypedWrapper(userDao, sessionDao) keeps it as its medal DAO):
 * the MedalModel DAO that DraletoDatabase.sessionRecord() builds.
 */
typealias SessionDao = MedalDao
