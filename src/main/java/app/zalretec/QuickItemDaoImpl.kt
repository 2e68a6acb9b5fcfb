/*
 * Wraps a Room DAO object held in quickItemDao and uses its database handle, insert and update
 * adapters and type converter directly to read and write QuickItemModel rows. Bulk inserts and
 * updates each run in their own transaction, so a batch is applied entirely or rolled back. The
 * read path binds a parameterized query, looks up column indexes once, and maps each cursor row
 * into a QuickItemModel. saveAll and insertItem delegate to the wrapped DAO and report failures to
 * CrashLogger, treating full device storage apart from other exceptions.
 */
package app.zalretec

import android.database.Cursor
import android.database.sqlite.SQLiteFullException
import analytics2.CrashLogger
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.feature.common.ExerciseRecord
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import java.util.Date

class QuickItemDaoImpl(val quickItemDao: ExerciseRecord) {
	/**
	 * Inserts the whole list in one transaction; if the adapter throws part way through,
	 * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
	 */
	public fun insertAll(quickItems: MutableList<QuickItemModel>): Unit {
		quickItemDao.__db.assertNotSuspendingTransaction()
		quickItemDao.__db.beginTransaction()
		try {
			quickItemDao.insertAdapter.insert(quickItems)
			quickItemDao.__db.setTransactionSuccessful()
		} finally {
			quickItemDao.__db.endTransaction()
		}
	}

	/**
	 * Returns up to 30 items whose mealUID starts with the given value and whose registrationDate
	 * is before the end of the current day, newest first. For mealUid "m1" the pattern is "m1%",
	 * which matches both "m1" and "m10".
	 */
	public fun getRecentByMealUid(mealUid: String): ArrayList<QuickItemModel> {
		val _sql: String = "SELECT * FROM QUICKITEMMODEL WHERE mealUID LIKE ? and registrationDate < ? ORDER BY registrationDate DESC LIMIT ? "
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
		var _argIndex: Int = 1
		_statement.bindString(_argIndex, mealUid + "%")
		_argIndex = 2
		val _tmp: Date = AppUtils.endOfDay(Date())
		val _tmp_1: Long? = quickItemDao.converter.toTimestamp(_tmp)
		// If the converter yields no timestamp, NULL is bound, and a comparison with NULL is never
		// true in SQL, so the query then returns no rows.
		if (_tmp_1 == null) {
			_statement.bindNull(_argIndex)
		} else {
			_statement.bindLong(_argIndex, _tmp_1)
		}
		_argIndex = 3
		_statement.bindLong(_argIndex, 30)
		quickItemDao.__db.assertNotSuspendingTransaction()
		// Column indexes are resolved by name once, before the loop, and getColumnIndexOrThrow
		// fails the call if any expected column is absent from the result.
		val _cursor: Cursor = query(quickItemDao.__db, _statement, false)
		try {
			val _cursorIndexOfUniqueID: Int = getColumnIndexOrThrow(_cursor, "uniqueID")
			val _cursorIndexOfMealUID: Int = getColumnIndexOrThrow(_cursor, "mealUID")
			val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
			val _cursorIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_cursor, "registrationDate")
			val _cursorIndexOfIsEaten: Int = getColumnIndexOrThrow(_cursor, "isEaten")
			val _cursorIndexOfMOrder: Int = getColumnIndexOrThrow(_cursor, "mOrder")
			val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
			val _cursorIndexOfProteins: Int = getColumnIndexOrThrow(_cursor, "proteins")
			val _cursorIndexOfCarbs: Int = getColumnIndexOrThrow(_cursor, "carbs")
			val _cursorIndexOfFats: Int = getColumnIndexOrThrow(_cursor, "fats")
			val _result: ArrayList<QuickItemModel> = ArrayList<QuickItemModel>(_cursor.count)
			while (_cursor.moveToNext()) {
				val _item: QuickItemModel
				val _tmpUniqueID: String
				_tmpUniqueID = _cursor.getString(_cursorIndexOfUniqueID)
				val _tmpMealUID: String
				_tmpMealUID = _cursor.getString(_cursorIndexOfMealUID)
				val _tmpName: String
				_tmpName = _cursor.getString(_cursorIndexOfName)
				val _tmpRegistrationDate: Date
				val _tmp_2: Long?
				if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
					_tmp_2 = null
				} else {
					_tmp_2 = _cursor.getLong(_cursorIndexOfRegistrationDate)
				}
				val _tmp_3: Date? = quickItemDao.converter.fromTimestamp(_tmp_2)
				// A row with a NULL registrationDate aborts the whole read with
				// IllegalStateException instead of being skipped.
				if (_tmp_3 == null) {
					throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
				} else {
					_tmpRegistrationDate = _tmp_3
				}
				val _tmpIsEaten: Boolean
				val _tmp_4: Int
				_tmp_4 = _cursor.getInt(_cursorIndexOfIsEaten)
				// isEaten is stored as an integer; any nonzero value maps to true, so 1 and 2 both
				// read as eaten.
				_tmpIsEaten = _tmp_4 != 0
				val _tmpMOrder: Int
				_tmpMOrder = _cursor.getInt(_cursorIndexOfMOrder)
				val _tmpCalories: Double
				_tmpCalories = _cursor.getDouble(_cursorIndexOfCalories)
				// Only proteins, carbs and fats keep a NULL as null; calories is read with
				// getDouble without a NULL check.
				val _tmpProteins: Double?
				if (_cursor.isNull(_cursorIndexOfProteins)) {
					_tmpProteins = null
				} else {
					_tmpProteins = _cursor.getDouble(_cursorIndexOfProteins)
				}
				val _tmpCarbs: Double?
				if (_cursor.isNull(_cursorIndexOfCarbs)) {
					_tmpCarbs = null
				} else {
					_tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs)
				}
				val _tmpFats: Double?
				if (_cursor.isNull(_cursorIndexOfFats)) {
					_tmpFats = null
				} else {
					_tmpFats = _cursor.getDouble(_cursorIndexOfFats)
				}
				_item = QuickItemModel(_tmpUniqueID,_tmpMealUID,_tmpName,_tmpRegistrationDate,_tmpIsEaten,_tmpMOrder,_tmpCalories,_tmpProteins,_tmpCarbs,_tmpFats)
				_result.add(_item)
			}
			return _result
		} finally {
			// Closing the cursor and returning the statement to Room's pool happen even when
			// mapping a row throws.
			_cursor.close()
			_statement.release()
		}
	}

	/**
	 * Delegates to the wrapped DAO's insertAll; both failure branches log to CrashLogger and
	 * rethrow, so callers still receive the exception.
	 */
	public fun saveAll(quickItemModel: ArrayList<QuickItemModel>) {
		try {
			quickItemDao.insertAll(quickItemModel)
			Response.Success(true)
		} catch (e: SQLiteFullException) {
			// A full device storage is logged and rethrown
			e.printStackTrace()
			CrashLogger.instance.logMessage("INSERT_FOOD_DEBUG_TAG", "Falta de espacio en el dispositivo")
			CrashLogger.instance.recordException(e)
			println("Ocurrió un error por falta de memoria: ${e.message}")
			Response.Error(e)
			throw e
		} catch (e:Exception) {
			CrashLogger.instance.logMessage("INSERT_FOOD_DEBUG_TAG", e.message.toString())
			CrashLogger.instance.recordException(e)
			e.printStackTrace()
			throw e
		}
	}

	/**
	 * Returns whatever the wrapped DAO's insertItem returns, or -1 when storage is full; that case
	 * is logged and swallowed, while any other exception is logged and rethrown.
	 */
	public fun insertItem(quickItemModel: QuickItemModel): Long {
		try {
			val result = quickItemDao.insertItem(quickItemModel)
			return result
		} catch (e: SQLiteFullException) {
			e.printStackTrace()
			CrashLogger.instance.logMessage("INSERT_FOOD_DEBUG_TAG",
				"Falta de espacio en el dispositivo")
			CrashLogger.instance.recordException(e)
			println("Ocurrió un error por falta de memoria: ${e.message}")
			return -1
		} catch (e : Exception){
			CrashLogger.instance.logMessage("INSERT_FOOD_DEBUG_TAG", e.message.toString())
			CrashLogger.instance.recordException(e)
			e.printStackTrace()
			throw e
		}
	}

	/**
	 * Applies the update adapter to every item in one transaction, so either all updates persist
	 * or none do.
	 */
	public fun updateAll(quickItemModel: ArrayList<QuickItemModel>): Unit {
		quickItemDao.__db.assertNotSuspendingTransaction()
		quickItemDao.__db.beginTransaction()
		try {
			quickItemDao.updateAdapter.handleMultiple(quickItemModel)
			quickItemDao.__db.setTransactionSuccessful()
		} finally {
			quickItemDao.__db.endTransaction()
		}
	}
}
