package dao

/**
 * The UserModel DAO, the first DAO of the auth session TypedWrapper(userDao, sessionDao): the
 * object DraletoDatabase.userRecord() builds. WeightDaoImpl, TemporaryDiscountRepository and
 * WeightDataLoader read the session's first as UserSession, so that class is this DAO.
 */
typealias UserDao = app.feature.common.UserSession
