package dao

/**
 * The DAO that TaggedHolder(faqDao) reads the stored store products through (the subscription
 * side): DraletoDatabase.reportDao().
 */
typealias FaqDao = QonversionProductDao
