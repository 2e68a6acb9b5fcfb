/*
 * Reads and writes WeightModel rows through the database handle, prepared statements, adapters and
 * converter of the wrapped WeightDao. Each write runs inside a transaction that commits only after
 * setTransactionSuccessful, and each read maps cursor rows by column index, converting the stored
 * timestamp into a Date and the images string into a list. The queries differ only in their
 * filters: all rows, a time range, a source and user, a set of uids, or everything up to a time
 * for the user taken from session. replaceWeight and insertAllSafely both use the upsert adapter,
 * the first nesting a delete and an upsert in one outer transaction, the second logging failures
 * instead of throwing.
 */
package app.zalretec

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.feature.common.UserSession
import app.feature.common.WeightDao
import app.locale.WeightSource
import app.user.repository.TypedWrapper
import app.util.dates.AppUtils
import analytics2.CrashLogger
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.util.Date

/**
 * Holds the DAO whose internals it drives and a session wrapper whose first element must be a
 * UserSession for getWeightsUntil to work.
 */
public class WeightDaoImpl(
  weightDao: WeightDao,
  public val session: TypedWrapper,
) {
  public val weightDao: WeightDao
  init {
    this.weightDao = weightDao
  }
  /**
   * Runs the shared delete-all statement in a transaction; the outer finally returns the statement
   * to its pool even if the transaction throws.
   */
  public fun deleteAll(): Unit {
    weightDao.__db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = weightDao.deleteAllStatement.acquire()
    try {
      weightDao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        weightDao.__db.setTransactionSuccessful()
      } finally {
        weightDao.__db.endTransaction()
      }
    } finally {
      weightDao.deleteAllStatement.release(_stmt)
    }
  }

  /**
   * Inserts the list through insertAdapter in one transaction and lets any exception propagate,
   * unlike insertAllSafely, which upserts and swallows errors.
   */
  public fun insertAll(list: ArrayList<WeightModel>): Unit {
    weightDao.__db.assertNotSuspendingTransaction()
    weightDao.__db.beginTransaction()
    try {
      weightDao.insertAdapter.insert(list)
      weightDao.__db.setTransactionSuccessful()
    } finally {
      weightDao.__db.endTransaction()
    }
  }

  /**
   * Widens the range to whole days before binding: endOfDay(endDate) goes to the first placeholder
   * and startOfDay(startDate) to the second, both as raw epoch milliseconds from getTime rather
   * than through the converter. With start and end on the same day, the bound values span that
   * entire day.
   */
  public fun deleteBetween(startDate: Date, endDate: Date): Unit {
    weightDao.__db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = weightDao.deleteBetweenStatement.acquire()
    var _argIndex: Int = 1
    val _tmp: Date = AppUtils.endOfDay(endDate)
    _stmt.bindLong(_argIndex, _tmp.getTime())
    _argIndex = 2
    val _tmp_1: Date = AppUtils.startOfDay(startDate)
    _stmt.bindLong(_argIndex, _tmp_1.getTime())
    try {
      weightDao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        weightDao.__db.setTransactionSuccessful()
      } finally {
        weightDao.__db.endTransaction()
      }
    } finally {
      // The statement is returned to its pool whether or not the delete or the transaction failed.
      weightDao.deleteBetweenStatement.release(_stmt)
    }
  }

  /**
   * Returns every weight row, for all users, newest first.
   */
  public fun getAll(): ArrayList<WeightModel> {
    val _sql: String = "SELECT * FROM WEIGHTMODEL ORDER BY registrationDateUTC DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    weightDao.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(weightDao.__db, _statement, false)
    try {
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_cursor, "registrationDateUTC")
      val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      // The list is presized from the cursor's row count, so adding the rows never grows it.
      val _result: ArrayList<WeightModel> = ArrayList<WeightModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: WeightModel
        val _tmpUid: String
        _tmpUid = _cursor.getString(_cursorIndexOfUid)
        val _tmpUserID: String
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        val _tmpRegistrationDate: Date
        val _tmp: Long?
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate)
        }
        val _tmp_1: Date? = weightDao.converter.fromTimestamp(_tmp)
        // A NULL registrationDateUTC makes the whole read fail with IllegalStateException rather
        // than dropping that row.
        if (_tmp_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpRegistrationDate = _tmp_1
        }
        val _tmpImages: MutableList<String>
        val _tmp_2: String
        _tmp_2 = _cursor.getString(_cursorIndexOfImages)
        _tmpImages = weightDao.converter.fromStringToList(_tmp_2)
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _item = WeightModel(_tmpUid,_tmpUserID,_tmpValue,_tmpRegistrationDate,_tmpImages,_tmpSource)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the given user's weights whose registrationDateUTC lies in the inclusive range from
   * startTime to endTime and whose source column equals "healthConnect". endTime is bound first
   * because the first placeholder is the upper bound. No ORDER BY is given, so the row order is
   * whatever SQLite produces.
   */
  public fun getHealthConnectWeights(
    startTime: Date,
    endTime: Date,
    userId: String,
  ): ArrayList<WeightModel> {
    val draletoSource: WeightSource = WeightSource.DRALETO
    val _sql: String =
        "SELECT * FROM WEIGHTMODEL WHERE registrationDateUTC <= ? AND registrationDateUTC >= ? AND source = ? AND userID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    val _tmp: Long = endTime.getTime()
    _statement.bindLong(_argIndex, _tmp)
    _argIndex = 2
    val _tmp_1: Long = startTime.getTime()
    _statement.bindLong(_argIndex, _tmp_1)
    _argIndex = 3
    // Only entries imported from Health Connect
    _statement.bindString(_argIndex, "healthConnect")
    _argIndex = 4
    _statement.bindString(_argIndex, userId)
    weightDao.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(weightDao.__db, _statement, false)
    try {
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_cursor, "registrationDateUTC")
      val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _result: ArrayList<WeightModel> = ArrayList<WeightModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: WeightModel
        val _tmpUid: String
        _tmpUid = _cursor.getString(_cursorIndexOfUid)
        val _tmpUserID: String
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        val _tmpRegistrationDate: Date
        val _tmp_2: Long?
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRegistrationDate)
        }
        val _tmp_3: Date? = weightDao.converter.fromTimestamp(_tmp_2)
        if (_tmp_3 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpRegistrationDate = _tmp_3
        }
        val _tmpImages: MutableList<String>
        val _tmp_4: String
        _tmp_4 = _cursor.getString(_cursorIndexOfImages)
        _tmpImages = weightDao.converter.fromStringToList(_tmp_4)
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _item = WeightModel(_tmpUid,_tmpUserID,_tmpValue,_tmpRegistrationDate,_tmpImages,_tmpSource)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * upperBound comes first, matching the first placeholder; both bounds are inclusive and rows of
   * every user are included. If lowerBound is greater than upperBound, no row can pass both tests
   * and the list is empty.
   */
  public fun getWeightsBetween(upperBound: Long, lowerBound: Long): ArrayList<WeightModel>
      {
    val _sql: String =
        "SELECT * FROM WEIGHTMODEL WHERE registrationDateUTC <= ? AND registrationDateUTC >= ? ORDER BY registrationDateUTC DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, upperBound)
    _argIndex = 2
    _statement.bindLong(_argIndex, lowerBound)
    weightDao.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(weightDao.__db, _statement, false)
    try {
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_cursor, "registrationDateUTC")
      val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _result: ArrayList<WeightModel> = ArrayList<WeightModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: WeightModel
        val _tmpUid: String
        _tmpUid = _cursor.getString(_cursorIndexOfUid)
        val _tmpUserID: String
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        val _tmpRegistrationDate: Date
        val _tmp: Long?
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate)
        }
        val _tmp_1: Date? = weightDao.converter.fromTimestamp(_tmp)
        if (_tmp_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpRegistrationDate = _tmp_1
        }
        val _tmpImages: MutableList<String>
        val _tmp_2: String
        _tmp_2 = _cursor.getString(_cursorIndexOfImages)
        _tmpImages = weightDao.converter.fromStringToList(_tmp_2)
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _item = WeightModel(_tmpUid,_tmpUserID,_tmpValue,_tmpRegistrationDate,_tmpImages,_tmpSource)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Builds an IN clause with one placeholder per id, so three ids give "uid in (?,?,?)" and an
   * argument count of 3; ids are bound in list order from index 1. A repeated id still returns its
   * row once, and the results do not follow the order of ids.
   */
  public fun getByIds(ids: ArrayList<String>): ArrayList<WeightModel> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM WEIGHTMODEL WHERE uid in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in ids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    weightDao.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(weightDao.__db, _statement, false)
    try {
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_cursor, "registrationDateUTC")
      val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _result: ArrayList<WeightModel> = ArrayList<WeightModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: WeightModel
        val _tmpUid: String
        _tmpUid = _cursor.getString(_cursorIndexOfUid)
        val _tmpUserID: String
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        val _tmpRegistrationDate: Date
        val _tmp: Long?
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate)
        }
        val _tmp_1: Date? = weightDao.converter.fromTimestamp(_tmp)
        if (_tmp_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpRegistrationDate = _tmp_1
        }
        val _tmpImages: MutableList<String>
        val _tmp_2: String
        _tmp_2 = _cursor.getString(_cursorIndexOfImages)
        _tmpImages = weightDao.converter.fromStringToList(_tmp_2)
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _item_1 = WeightModel(_tmpUid,_tmpUserID,_tmpValue,_tmpRegistrationDate,_tmpImages,_tmpSource)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the current user's weights recorded at or before timestamp, newest first, as
   * WeightImmutable values that leave out the userID column.
   */
  public fun getWeightsUntil(timestamp: Long): ArrayList<WeightImmutable> {
    // The user comes from session rather than a parameter; a first element that is not a
    // UserSession throws ClassCastException before any query runs.
    val _user: String = (session.first as UserSession).getUserId()
    val _sql: String =
        "SELECT * FROM WEIGHTMODEL WHERE registrationDateUTC <= ? AND userID = ? ORDER BY registrationDateUTC DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, timestamp)
    _argIndex = 2
    _statement.bindString(_argIndex, _user)
    weightDao.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(weightDao.__db, _statement, false)
    try {
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_cursor, "registrationDateUTC")
      val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _result: ArrayList<WeightImmutable> = ArrayList<WeightImmutable>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: WeightImmutable
        val _tmpUid: String
        _tmpUid = _cursor.getString(_cursorIndexOfUid)
        // Unlike the other reads, value is read as nullable here, so a NULL weight stays null in
        // the result.
        val _tmpValue: Double?
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        }
        val _tmpRegistrationDateUTC: Date
        val _tmp: Long?
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate)
        }
        val _tmp_1: Date? = weightDao.converter.fromTimestamp(_tmp)
        if (_tmp_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpRegistrationDateUTC = _tmp_1
        }
        val _tmpImages: MutableList<String>
        val _tmp_2: String
        _tmp_2 = _cursor.getString(_cursorIndexOfImages)
        _tmpImages = weightDao.converter.fromStringToList(_tmp_2)
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _item = WeightImmutable(_tmpUid,_tmpValue,_tmpRegistrationDateUTC,_tmpImages,_tmpSource)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Deletes the row carrying the model's uid and then upserts the model, so the stored row ends up
   * holding exactly the new values. If either step throws, the outer setTransactionSuccessful is
   * never reached and the final endTransaction rolls both back, leaving the previous row in place.
   */
  public fun replaceWeight(weightModel: WeightModel): Unit {
    // The delete by uid and the upsert run inside one outer transaction and commit together.
    val weightUid = weightModel.uid
    weightDao.__db.assertNotSuspendingTransaction()
    weightDao.__db.beginTransaction()
    try {
    val _stmtDelete: SupportSQLiteStatement = weightDao.deleteByUidStatement.acquire()
    var _argIndex: Int = 1
    _stmtDelete.bindString(_argIndex, weightUid)
    try {
      weightDao.__db.beginTransaction()
      try {
        _stmtDelete.executeUpdateDelete()
        weightDao.__db.setTransactionSuccessful()
      } finally {
        weightDao.__db.endTransaction()
      }
    } finally {
      // The delete statement goes back to its pool before the upsert starts, whether or not the
      // delete succeeded.
      weightDao.deleteByUidStatement.release(_stmtDelete)
    }
    weightDao.__db.assertNotSuspendingTransaction()
    weightDao.__db.beginTransaction()
    try {
      weightDao.upsertAdapter.upsert(weightModel)
      weightDao.__db.setTransactionSuccessful()
    } finally {
      weightDao.__db.endTransaction()
    }
    // Marking the outer transaction successful only after both nested steps finish is what lets
    // their work be committed.
    weightDao.__db.setTransactionSuccessful()
    } finally {
      weightDao.__db.endTransaction()
    }
  }

  /**
   * Upserts the whole list in one transaction; any Exception, including one from the
   * suspending-transaction assertion, is recorded to CrashLogger and not rethrown, so the caller
   * gets no signal while the batch is rolled back.
   */
  fun insertAllSafely(list: ArrayList<WeightModel>) {
    try {
      weightDao.__db.assertNotSuspendingTransaction()
      weightDao.__db.beginTransaction()
      try {
        weightDao.upsertAdapter.upsert(list)
        weightDao.__db.setTransactionSuccessful()
      } finally {
        weightDao.__db.endTransaction()
      }

    }catch (e : Exception){
      CrashLogger.instance.recordException(e)
    }
  }
}
