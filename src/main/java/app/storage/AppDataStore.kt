package app.storage

/**
 * The app's data store PremiumManager is built with. PremiumManager only keeps it; no code calls a
 * member of it, so it declares none.
 */
class AppDataStore
