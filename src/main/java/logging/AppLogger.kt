package logging

/**
 * The local record source the application component builds over one DAO: the team DAO for the
 * auth and team repositories, the daily DAO for the meal repositories (createShoppingRepository).
 * The DAO is kept as given; its users know which one they were built with.
 */
class AppLogger(@JvmField val dao: Any)
