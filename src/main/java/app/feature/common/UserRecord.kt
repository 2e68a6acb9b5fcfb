package app.feature.common

/**
 * DraletoDatabase.userRecord() builds the UserModel DAO (AppComponent's userDao, the first DAO of
 * the auth session).
 */
typealias UserRecord = UserSession
