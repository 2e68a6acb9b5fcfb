package dao

/**
 * The DAO behind AppComponent's regularItemDao provider: DraletoDatabase.exerciseRecord(), the
 * QuickItemModel DAO (QuickItemDaoImpl runs its queries).
 */
typealias RegularItemDao = app.feature.common.ExerciseRecord
