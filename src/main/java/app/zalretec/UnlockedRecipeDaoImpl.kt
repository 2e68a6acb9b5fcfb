/*
 * Looks up the current week's unlocked-recipe record for a user through the database handle and
 * converter of the wrapped ExerciseItemRecord. The row key is not passed in but derived from the
 * start of the current week together with the user ID, so the same call finds a different row once
 * the week rolls over.
 */
package app.zalretec

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.feature.common.ExerciseItemRecord
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UnlockedRecipeModel
import java.util.Date

public class UnlockedRecipeDaoImpl(
  unlockedRecipeDao: ExerciseItemRecord,
) {
  public val unlockedRecipeDao: ExerciseItemRecord
  init {
    this.unlockedRecipeDao = unlockedRecipeDao
  }
  /**
   * Returns the first matching row, or null when the user has no record for this week; the stored
   * unlockedRecipesIds string is turned back into a list by the converter.
   */
  public fun getUnlockedRecipe(userID: String): UnlockedRecipeModel? {
    val _sql: String = "SELECT * FROM UNLOCKEDRECIPEMODEL WHERE userID = ? AND uid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userID)
    _argIndex = 2
    // The uid depends on the current date, so two calls in different weeks bind different keys for
    // the same user.
    val _tmp: String = UnlockedRecipeModel.generateUnlockedRecipeIDModel(AppUtils.getWeekStart(Date()), userID)
    _statement.bindString(_argIndex, _tmp)
    unlockedRecipeDao.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(unlockedRecipeDao.__db, _statement, false)
    try {
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUnlockedRecipesIds: Int = getColumnIndexOrThrow(_cursor, "unlockedRecipesIds")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _result: UnlockedRecipeModel?
      if (_cursor.moveToFirst()) {
        val _tmpUid: String
        _tmpUid = _cursor.getString(_cursorIndexOfUid)
        val _tmpUnlockedRecipesIds: MutableList<String>
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfUnlockedRecipesIds)
        _tmpUnlockedRecipesIds = unlockedRecipeDao.converter.fromStringToList(_tmp_1)
        val _tmpUserID: String
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
        _result = UnlockedRecipeModel(_tmpUid,_tmpUnlockedRecipesIds,_tmpUserID)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
