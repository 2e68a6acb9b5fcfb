package local

import app.zalretec.QuickItemDaoImpl
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import dao.RegularItemDao

/**
 * The quick items (calories and macros logged without a food) stored in Room, through
 * [regularItemDao], the QuickItemModel DAO. DailyRecordSyncRepository writes the items of each
 * synced day through here.
 */
class RegularItemsRepository(@JvmField val regularItemDao: RegularItemDao) {

    private val quickItems = QuickItemDaoImpl(regularItemDao)

    /** Inserts (or replaces) the items in one transaction. */
    fun insertAll(items: List<QuickItemModel>) {
        if (items.isEmpty()) return
        quickItems.insertAll(items.toMutableList())
    }

    /** Updates the stored rows of the items (matched by uniqueID) in one transaction. */
    fun updateAll(items: List<QuickItemModel>) {
        if (items.isEmpty()) return
        quickItems.updateAll(ArrayList(items))
    }

    /** Deletes the stored rows of the items (matched by uniqueID) in one transaction. */
    fun deleteAll(items: List<QuickItemModel>) {
        if (items.isEmpty()) return
        val db = regularItemDao.__db
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            db.compileStatement("DELETE FROM `QuickItemModel` WHERE `uniqueID` = ?").use { statement ->
                for (item in items) {
                    statement.bindString(1, item.uniqueID)
                    statement.executeUpdateDelete()
                    statement.clearBindings()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
