package dao

/**
 * The user DAO under the name the phase summary's fetchers cast the session's first DAO to
 * (talrotra): the same object as [UserDao].
 */
typealias UserDaoImpl = app.feature.common.UserSession
