/*
 * Applies one step of the app's Room schema upgrade history to a SupportSQLiteDatabase. The step
 * is chosen by the version value given at construction, not by the start and end versions passed
 * on to Migration. Most steps add columns or create tables. A few rebuild a table by creating a
 * copy, moving the rows, dropping the old table and renaming the copy. Step 12 is different:
 * inside its own transaction it reads the user row, adds preference columns, and rewrites the keys
 * of daily records, meals, weights and body measures, repointing the listed tables that refer to
 * them; if any failure was flagged, the messaging token is deleted at the end.
 */
package app.database.migrations

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.compose.util.execAll
import app.util.dates.AppUtils
import analytics2.CrashLogger
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import tl.StringUtils

/**
 * Room runs this object when upgrading from startVersion to endVersion, while version only picks
 * which branch of migrate runs, so each range must be paired with the matching version number when
 * instances are built.
 */
class VersionMigration(
    startVersion: Int,
    endVersion: Int,
    private val version: Int
) : Migration(
    startVersion, endVersion
) {
    /**
     * Runs the statements for the selected step in order. Any SQLite error thrown by execSQL
     * reaches Room and fails the upgrade, except the per-row failures caught inside step 12.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Values 0 through 28 have their own branches; any other value, for example 29 or -1,
        // falls to else and adds imageUrl to ShoppingListItemModel.
        when (version) {
            // Alarm ids are copied from alarmInfo into the new SystemIdInfo table before alarmInfo
            // is dropped, so the copy must come first. INSERT OR IGNORE then adds at most one
            // worktag row per workspec from its worker class name, and skips rows that would clash
            // with an existing key instead of aborting.
            0 -> database.execAll(
                "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, " + "`system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) " + "REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                "INSERT INTO SystemIdInfo(work_spec_id, system_id) " + "SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo",
                "DROP TABLE IF EXISTS alarmInfo",
                "INSERT OR IGNORE INTO worktag(tag, work_spec_id) " + "SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec"
            )

            // Resets schedule_requested_at to 0 only for rows that still hold -1, have a nonzero
            // interval_duration and have a state outside 2, 3 and 5; all other rows keep their
            // value.
            1 -> database.execSQL(
                "UPDATE workspec SET schedule_requested_at=0" + " WHERE state NOT IN (2, 3, 5) " + "AND schedule_requested_at=-1 AND interval_duration<>0"
            )

            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so both
            // columns declare DEFAULT -1, and every existing workspec row receives it.
            2 -> {
                database.execSQL(
                    "ALTER TABLE workspec ADD COLUMN " + "`trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1"
                )
                database.execSQL(
                    "ALTER TABLE workspec ADD COLUMN " + "`trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1"
                )
            }

            // The CASCADE clauses make progress rows follow an updated WorkSpec id or disappear
            // when that WorkSpec is deleted. IF NOT EXISTS lets the step run on a database that
            // already has the table.
            3 -> database.execSQL(
                "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, " + "`progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES " + "`WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
            )

            // IF NOT EXISTS means a database that already has this index is left unchanged.
            4 -> database.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` " + "ON `workspec` (`period_start_time`)"
            )

            // The required default gives every existing row 0 in run_in_foreground.
            5 -> database.execSQL(
                "ALTER TABLE workspec ADD COLUMN " + "`run_in_foreground` INTEGER NOT NULL DEFAULT 0"
            )

            6 -> database.execSQL(
                "ALTER TABLE workspec ADD COLUMN " + "`out_of_quota_policy` INTEGER NOT NULL DEFAULT 0"
            )

            // The column is nullable and has no default, so existing users get NULL in
            // lastPurchaseDate.
            7 -> database.execSQL("ALTER TABLE USERMODEL ADD COLUMN lastPurchaseDate INTEGER")
            // SQLite's ALTER TABLE cannot change the type or constraints of existing columns, so
            // the table is rebuilt: create ProductsBillingClientModel_temp with the wanted
            // definition, copy the nine listed columns, drop the original, then rename the copy.
            // The order matters. Dropping before copying would lose the rows, and renaming before
            // dropping would collide with the existing name. A row with NULL in a column the copy
            // declares NOT NULL makes the INSERT fail and aborts the step.
            8 -> {
                database.execAll(
                    "CREATE TABLE ProductsBillingClientModel_temp (\n" + "                storeID TEXT PRIMARY KEY NOT NULL,\n" + "                price TEXT NOT NULL,\n" + "                priceByMonth TEXT NOT NULL,\n" + "                currencySymbol TEXT NOT NULL,\n" + "                disccount TEXT NOT NULL,\n" + "                precioTachado TEXT NOT NULL,\n" + "                productDetails TEXT, \n" + "                priceDouble REAL NOT NULL,\n" + "                token TEXT NOT NULL\n" + "            )",  // Copiar datos de la tabla original a la nueva
                    """
            INSERT INTO ProductsBillingClientModel_temp (storeID, price, priceByMonth, currencySymbol, disccount, precioTachado, productDetails, priceDouble, token)
            SELECT storeID, price, priceByMonth, currencySymbol, disccount, precioTachado, productDetails, priceDouble, token FROM ProductsBillingClientModel""",  // Borrar tabla original
                    "DROP TABLE ProductsBillingClientModel",  // Renombrar la nueva tabla a la original
                    "ALTER TABLE ProductsBillingClientModel_temp RENAME TO ProductsBillingClientModel"
                )
            }

            // Both date columns and the UserModel backup date are nullable, so existing rows get
            // NULL and no default is needed.
            9 -> {
                database.execSQL("ALTER TABLE DailyRecordModel ADD COLUMN lastModifiedDate INTEGER")
                database.execSQL("ALTER TABLE DailyRecordModel ADD COLUMN lastBackupDate INTEGER")
                database.execSQL("ALTER TABLE UserModel ADD COLUMN lastDailyRecordsBackupDate INTEGER")
            }

            // NOT NULL forces the empty-string default, which every existing weight row receives
            // in images.
            10 -> database.execSQL("ALTER TABLE WEIGHTMODEL ADD COLUMN images TEXT NOT NULL DEFAULT('')")
            // Neither CREATE TABLE has IF NOT EXISTS, so the step raises an error if PlanSyncModel
            // or PlanSyncMemberModel already exists. SQLite keywords are case-insensitive, so NOT
            // NULl parses as NOT NULL.
            11 -> {
                database.execAll(
                    "ALTER TABLE USERMODEL ADD COLUMN planSyncId TEXT NOT NULL DEFAULT('')",
                    "CREATE TABLE PlanSyncModel (planSyncID TEXT PRIMARY KEY NOT NULl,\n" + "                                                creationDate INTEGER NOT NULL,\n" + "                                                status TEXT NOT NULL,\n" + "                                                availablePlannerFoodIds TEXT NOT NULL,\n" + "                                                selectedMeals TEXT NOT NULL,\n" + "                                                suggestionType INTEGER NOT NULL,\n" + "                                                accessDeepLink TEXT NOT NULL) ",

                    " CREATE TABLE PlanSyncMemberModel(id TEXT PRIMARY KEY NOT NULL, planSyncID TEXT NOT NULL,joinDate INTEGER NOT NULL, isMaster INTEGER NOT NULL, name TEXT NOT NULL, pictureUrl TEXT NOT NULL, syncPlan INTEGER NOT NULL, syncFavorites INTEGER NOT NULL, syncShoppingList INTEGER NOT NULL)",

                    "ALTER TABLE DAILYRECORDMODEL ADD COLUMN planSyncStatus TEXT"
                )

                // isGenerated defaults to 0 for existing daily records. userUID on FOODMODEL and
                // RECIPEMODEL is nullable and starts as NULL.
                database.execSQL("ALTER TABLE DAILYRECORDMODEL ADD COLUMN isGenerated INTEGER NOT NULL DEFAULT(0)")

                database.execSQL("ALTER TABLE FOODMODEL ADD COLUMN userUID TEXT")
                database.execSQL("ALTER TABLE RECIPEMODEL ADD COLUMN userUID TEXT")
            }

            // Becomes true when any row, or the whole step, throws. The finally block reads it to
            // decide whether to delete the messaging token.
            12 -> {
                var isAndroid10Detected = false
                // beginTransaction pairs with endTransaction in finally. Changes are kept only if
                // setTransactionSuccessful is reached, so an exception escaping to the outer catch
                // rolls back everything done in this step.
                try {
                    database.beginTransaction()

                    AppUtils.addDays(-40, Date())

                    // Only the first USERMODEL row is read. If that table is empty, realUserID
                    // stays blank and the daily-record query below filters on that blank value.
                    var realUserID = ""
                    var cursor =
                        database.query(
                            "SELECT * FROM USERMODEL LIMIT " +
                                    "1"
                        )
                    // use closes each cursor when its block ends, which is why the same variable
                    // can be reassigned to the next query.
                    cursor.use {
                        Log.d("MIGRATION_2_TO_3", "FoodModel size -> ${cursor.count}")
                        // moveToFirst returns false on an empty result, leaving realUserID
                        // unchanged.
                        if (cursor.moveToFirst()) {
                            realUserID = cursor.getString(cursor.getColumnIndex("id"))
                        }
                    }

                    // The user id is set under the key userid before any recordException call
                    // below.
                    CrashLogger.getInstance().setCustomKey("userid", realUserID)

                    //migrationAddColumns
                    database.execSQL("ALTER TABLE NotificationPreferencesModel ADD COLUMN timeStringWeightNotificationPreferences TEXT NOT NULL DEFAULT('')")
                    // The NOT NULL columns need the empty-string default so existing preference
                    // rows stay valid. endTimeStringWaterNotificationPreferences is nullable and
                    // gets NULL.
                    database.execSQL("ALTER TABLE NotificationPreferencesModel ADD COLUMN timeStringBodyMeasuresNotificationPreferences TEXT NOT NULL DEFAULT('')")
                    database.execSQL("ALTER TABLE NotificationPreferencesModel ADD COLUMN startTimeStringWaterNotificationPreferences TEXT NOT NULL DEFAULT('')")
                    database.execSQL("ALTER TABLE NotificationPreferencesModel ADD COLUMN endTimeStringWaterNotificationPreferences TEXT")

                    println("userID $realUserID")
                    //Obtenemos todos los dailyrecords que pertenecen a este user
                    cursor = database.query(
                        query = SimpleSQLiteQuery(
                            "SELECT dailyRecordID, registrationDate FROM DailyRecordModel WHERE userID =  ?",
                            arrayOf<String>(realUserID)
                        )
                    )
                    // Iterates only this user's daily records. Each row has its own try, so a bad
                    // row is recorded, sets the flag and is skipped, while updates already made to
                    // earlier rows stay in the transaction.
                    cursor.use {
                        while (cursor.moveToNext()) {
                            try {

                                val oldDailyRecordID =
                                    cursor.getString(cursor.getColumnIndex("dailyRecordID"))
                                // registrationDate is read as epoch milliseconds. The unconverted
                                // Date feeds the new ID, while its UTC conversion is written back
                                // to the row.
                                val registrationDate =
                                    Date(
                                        cursor.getLong(cursor.getColumnIndex("registrationDate"))
                                    )

                                // The new ID is the old ID's last four characters followed by
                                // formatDayMonthYear of the unconverted time. For an old ID of
                                // only three characters, takeLast(4) returns all three. A NULL
                                // dailyRecordID makes !! throw, and the per-row catch handles it.
                                val registrationDateUTC =
                                    AppUtils.toUtcDate(
                                        registrationDate
                                    )
                                // Nuevo ID: últimos 4 caracteres del ID anterior + fecha del registro
                                val newDailyRecordID =
                                    oldDailyRecordID!!
                                        .takeLast(4) + AppUtils.formatDayMonthYear(
                                        registrationDate.time
                                    )

                                //Actualizamos el dailyRecordID y la fecha al valor UTC
                                database.execSQL(
                                    "UPDATE DailyRecordModel SET registrationDate = ? WHERE dailyRecordID = ?",
                                    arrayOf<Any>(
                                        registrationDateUTC.time,
                                        oldDailyRecordID
                                    )
                                )
                                // The date is written first because that UPDATE finds the row by
                                // oldDailyRecordID. Once this statement changes the key, the old
                                // ID no longer matches anything.
                                database.execSQL(
                                    "UPDATE DailyRecordModel SET dailyRecordID = ? WHERE dailyRecordID = ?",
                                    arrayOf(
                                        newDailyRecordID,
                                        oldDailyRecordID
                                    )
                                )

                                //Actualizamos todos sus meals, single, recurrent y default exercises

                                database.execSQL(
                                    "UPDATE MealModel set dailyRecordID = ? WHERE dailyRecordID = ?",
                                    arrayOf(
                                        newDailyRecordID,
                                        oldDailyRecordID
                                    )
                                )
                                // Meals and the three exercise tables are repointed by matching
                                // the old key, so their references follow the renamed record. A
                                // table with no matching rows is left unchanged.
                                database.execSQL(
                                    "UPDATE SingleExerciseModel set dailyRecordID = ? WHERE dailyRecordID = ?",
                                    arrayOf(
                                        newDailyRecordID,
                                        oldDailyRecordID
                                    )
                                )
                                database.execSQL(
                                    "UPDATE RecurrentExerciseModel set dailyRecordID = ? WHERE dailyRecordID = ?",
                                    arrayOf(
                                        newDailyRecordID,
                                        oldDailyRecordID
                                    )
                                )
                                database.execSQL(
                                    "UPDATE DefaultExerciseModel set dailyRecordID = ? WHERE dailyRecordID = ?",
                                    arrayOf(
                                        newDailyRecordID,
                                        oldDailyRecordID
                                    )
                                )

                            } catch (e: Exception) {
                                println("RERTTTOROROR")
                                CrashLogger.getInstance().recordException(e)
                                // Setting the flag here makes the finally block delete the
                                // messaging token, even though the transaction still commits.
                                isAndroid10Detected = true
                                e.printStackTrace()
                            }
                        }
                    }

                    // Reads every MealModel row, not only rows for realUserID. Their dailyRecordID
                    // values were already rewritten above; this pass changes only mealID.
                    cursor =  database.query("SELECT mealID, registrationDate FROM MealModel")
                    cursor.use {
                        while (cursor.moveToNext()) {
                            try {
                                val oldMealID = cursor.getString(cursor.getColumnIndex("mealID"))
                                val registrationDate =
                                    Date(
                                        cursor.getLong(cursor.getColumnIndex("registrationDate"))
                                    )

                                val registrationDateUTC =
                                    AppUtils.toUtcDate(
                                        registrationDate
                                    )
                                // Keeps the part of the old ID from the index that
                                // StringUtils.indexOf returns through to the end. If that index
                                // falls outside 0..length, substring throws and the row is
                                // recorded and skipped.
                                val finalMealIDCadena =
                                    oldMealID.substring(
                                        StringUtils.indexOf(
                                            oldMealID,
                                            "_",
                                            0,
                                            false,
                                            6
                                        ), oldMealID.length
                                    )

                                // The new meal ID joins the old ID's last four characters,
                                // formatDayMonthYear of the stored registrationDate, and that
                                // tail. Unlike daily records, the meal's registrationDate column
                                // is not rewritten.
                                val newMealID =
                                    oldMealID
                                        .takeLast(4) + AppUtils.formatDayMonthYear(
                                        registrationDate.time
                                    ) + finalMealIDCadena

                                //Actualizamos el mealID
                                database.execSQL(
                                    "UPDATE MealModel SET mealID = ? WHERE mealID = ?",
                                    arrayOf(newMealID, oldMealID)
                                )

                                //Actualizamos todos sus items asociados
                                database.execSQL(
                                    "UPDATE PlannerFoodModel SET mealUID = ? WHERE mealUID = ?",
                                    arrayOf(newMealID, oldMealID)
                                )
                                // PlannerFoodModel, FoodModel, RecipeModel and QuickItemModel
                                // refer to meals through mealUID, and each is repointed from the
                                // old ID to the new one.
                                database.execSQL(
                                    "UPDATE FoodModel SET mealUID = ? WHERE mealUID = ?",
                                    arrayOf(newMealID, oldMealID)
                                )
                                database.execSQL(
                                    "UPDATE RecipeModel SET mealUID = ? WHERE mealUID = ?",
                                    arrayOf(newMealID, oldMealID)
                                )
                                database.execSQL(
                                    "UPDATE QuickItemModel SET mealUID = ? WHERE mealUID = ?",
                                    arrayOf(newMealID, oldMealID)
                                )
                            } catch (e: Exception) {
                                // Handled like daily-record failures: recorded, flagged, and the
                                // loop moves to the next meal.
                                CrashLogger.getInstance().recordException(e)
                                isAndroid10Detected = true
                                e.printStackTrace()
                            }
                        }
                    }

                    // Weight entries already store a UTC value in registrationDateUTC, so that
                    // value feeds the new uid directly and no date column is changed.
                    cursor = database.query("SELECT uid, registrationDateUTC FROM WeightModel")
                    cursor.use {
                        while (cursor.moveToNext()) {
                            try {
                                val oldUID = cursor.getString(cursor.getColumnIndex("uid"))
                                val registrationDate =
                                    Date(
                                        cursor.getLong(cursor.getColumnIndex("registrationDateUTC"))
                                    )
                                // The new uid is the last four characters of oldUID plus
                                // formatDayMonthYear of that time. No other statement here refers
                                // to weight uids, so only WEIGHTMODEL is updated.
                                val newUID =
                                    oldUID
                                        .takeLast(4) + AppUtils.formatDayMonthYear(
                                        registrationDate.time
                                    )

                                //Actualizamos UID
                                database.execSQL(
                                    "UPDATE WEIGHTMODEL set uid = ? WHERE uid = ?",
                                    arrayOf(newUID, oldUID)
                                )
                            } catch (e: Exception) {
                                isAndroid10Detected = true
                                CrashLogger.getInstance().recordException(e)
                                e.printStackTrace()
                            }
                        }
                    }

                    // Rekeys BodyMesureModel the same way as weights, building each new uid from
                    // its last four characters and registrationDateUTC.
                    cursor = database.query("SELECT uid, registrationDateUTC FROM BodyMesureModel")
                    cursor.use {
                        while (cursor.moveToNext()) {
                            try {
                                val oldUID = cursor.getString(cursor.getColumnIndex("uid"))
                                val registrationDate =
                                    Date(
                                        cursor.getLong(cursor.getColumnIndex("registrationDateUTC"))
                                    )
                                val newUID =
                                    oldUID
                                        .takeLast(4) + AppUtils.formatDayMonthYear(
                                        registrationDate.time
                                    )

                                //Actualizamos UID
                                database.execSQL(
                                    "UPDATE BodyMesureModel set uid = ? WHERE uid = ?",
                                    arrayOf(newUID, oldUID)
                                )
                            } catch (e: Exception) {
                                isAndroid10Detected = true
                                CrashLogger.getInstance().recordException(e)
                                e.printStackTrace()
                            }
                        }
                    }

                    // Reached only if nothing escaped the loops or the earlier statements. Row
                    // failures caught inside the loops do not stop this commit.
                    database.setTransactionSuccessful()
                    println("se termino")
                } catch (e: Exception) {
                    // Catches errors outside the per-row handlers, such as a failed ALTER TABLE or
                    // a query against a missing table; each one is printed, flagged and recorded.
                    e.printStackTrace()
                    isAndroid10Detected = true
                    CrashLogger.getInstance().recordException(e)
                    // Rethrowing makes Room treat the step as failed. The finally block runs first
                    // and rolls back, because setTransactionSuccessful was not reached.
                    throw e
                } finally {
                    // endTransaction commits if setTransactionSuccessful was called and rolls back
                    // otherwise; it runs on every path.
                    database.endTransaction()

                    if (isAndroid10Detected){
                        println("forzandoo")
                        // deleteToken removes the current messaging registration token whenever
                        // any failure was flagged, whether the transaction committed or rolled
                        // back.
                        FirebaseMessaging.getInstance().deleteToken()
                    }
                }
            }

            // Adds five meal-slot columns to USERMODEL, each NOT NULL with an empty-string
            // default; the dinner column is added separately after the batch.
            13 -> {
                database.execAll(
                    "ALTER TABLE USERMODEL ADD COLUMN selectedPlannerFoodsBreakfast TEXT NOT NULL DEFAULT('')",
                    "ALTER TABLE USERMODEL ADD COLUMN selectedPlannerFoodsMidMorning TEXT NOT NULL DEFAULT('')",
                    "ALTER TABLE USERMODEL ADD COLUMN selectedPlannerFoodsLunch TEXT NOT NULL DEFAULT('')",
                    "ALTER TABLE USERMODEL ADD COLUMN selectedPlannerFoodsMidAfternoon TEXT NOT NULL DEFAULT('')"
                )
                database.execSQL("ALTER TABLE USERMODEL ADD COLUMN selectedPlannerFoodsDinner TEXT NOT NULL DEFAULT('')")
            }

            // pictureURL and pictureUri are nullable. The card transform columns give existing
            // meals a rotation of 0, a scale of 1 and offsets of 0.
            14 -> {
                database.execAll(
                    "ALTER TABLE MEALMODEL ADD COLUMN pictureURL TEXT",
                    "ALTER TABLE MEALMODEL ADD COLUMN cardRotation REAL NOT NULL DEFAULT(0)",
                    "ALTER TABLE MEALMODEL ADD COLUMN cardScale REAL NOT NULL DEFAULT(1)",
                    "ALTER TABLE MEALMODEL ADD COLUMN cardOffsetX REAL NOT NULL DEFAULT(0)"
                )
                database.execSQL("ALTER TABLE MEALMODEL ADD COLUMN cardOffsetY REAL NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE MEALMODEL ADD COLUMN pictureUri TEXT")
            }

            // shortcuts is nullable, so existing users get NULL.
            15 -> database.execSQL("ALTER TABLE USERMODEL ADD COLUMN shortcuts TEXT")
            // NOT NULL requires the empty-string default, which existing users receive.
            16 -> database.execSQL("ALTER TABLE USERMODEL ADD COLUMN mealProportions TEXT NOT NULL DEFAULT('')")
            // from is backquoted because FROM is an SQL keyword. Without IF NOT EXISTS, the
            // statement raises an error if SyncExerciseModel already exists.
            17 -> database.execSQL(
                "CREATE TABLE `SyncExerciseModel` (`uniqueID` TEXT NOT NULL, `dailyRecordID` TEXT NOT NULL, `creationDateUTC` INTEGER NOT NULL, `isStrength` INTEGER NOT NULL, `burnedCalories` REAL NOT NULL, `name` TEXT NOT NULL, `timeInterval` REAL NOT NULL, `typeExerciseHealth` TEXT NOT NULL, `from` TEXT NOT NULL, PRIMARY KEY(`uniqueID`))"
            )

            // Existing preference rows start with 0 in caloriesToAdjust.
            18 -> database.execSQL("ALTER TABLE PreferencesModel ADD COLUMN caloriesToAdjust REAL NOT NULL DEFAULT(0)")
            // didDismissCopyView is nullable. The two PreferencesModel switches default to 1, and
            // the dismissal and AI flags default to 0 for existing rows.
            19 -> {
                database.execAll(
                    "ALTER TABLE MEALMODEL ADD COLUMN didDismissCopyView INTEGER",
                    "ALTER TABLE PreferencesModel ADD COLUMN isCopyFromYesterdayEnabled INTEGER NOT NULL DEFAULT(1)",
                    "ALTER TABLE PreferencesModel ADD COLUMN isServingsAdjustmentEnabled INTEGER NOT NULL DEFAULT(1)",
                    "ALTER TABLE DAILYRECORDMODEL ADD COLUMN didDimissAdjustServingsView INTEGER NOT NULL DEFAULT(0)"
                )
                database.execSQL("ALTER TABLE FOODMODEL ADD COLUMN isGeneratedByAI INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE RECIPEMODEL ADD COLUMN isGeneratedByAI INTEGER NOT NULL DEFAULT(0)")
            }

            // useCase is nullable with no default.
            20 -> database.execSQL("ALTER TABLE UserModel ADD COLUMN useCase TEXT")
            // The four time-window columns are nullable INTEGERs, so all existing preference rows
            // start with NULL.
            21 -> {
                database.execAll(
                    "ALTER TABLE PREFERENCESMODEL ADD COLUMN isEnabled INTEGER",
                    "ALTER TABLE PREFERENCESMODEL ADD COLUMN startTimeUTC INTEGER",
                    "ALTER TABLE PREFERENCESMODEL ADD COLUMN endTimeUTC INTEGER ",
                    "ALTER TABLE PREFERENCESMODEL ADD COLUMN lastEnableDateUTC INTEGER"
                )

                // Because of IF NOT EXISTS, the FastModel statement does nothing on a database
                // that already has the table. The three fasting notification switches default to 1
                // for existing rows.
                database.execAll(
                    """
                CREATE TABLE IF NOT EXISTS FastModel (
                    uid TEXT PRIMARY KEY NOT NULL,
                    startDateUTC INTEGER NOT NULL,
                    endDateUTC INTEGER NOT NULL,
                    finishDateUTC INTEGER,
                    duration REAL,
                    status TEXT NOT NULL,
                    entryType TEXT)
                           """,
                    "ALTER TABLE NotificationPreferencesModel ADD COLUMN isFastStartTimeNotificationEnabled INTEGER NOT NULL DEFAULT(1)",
                    "ALTER TABLE NotificationPreferencesModel ADD COLUMN isFastEndTimeNotificationEnabled INTEGER NOT NULL DEFAULT(1)",
                    "ALTER TABLE NotificationPreferencesModel ADD COLUMN isFastLiveActivityNotificationEnabled INTEGER NOT NULL DEFAULT(1)"
                )
            }

            // priceWithDiscount starts as NULL for stored products.
            22 -> database.execSQL("ALTER TABLE ProductsBillingClientModel ADD COLUMN priceWithDiscount TEXT")
            // UnlockedRecipeModel is created only if missing. activationState is added below as a
            // nullable UserModel column.
            23 -> {
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS UnlockedRecipeModel (
                    uid TEXT PRIMARY KEY NOT NULL,
                    unlockedRecipesIds Text NOT NULL,
                    userID TEXT NOT NULL)
                           """
                )
                database.execSQL("ALTER TABLE UserModel ADD COLUMN activationState TEXT")
            }

            24 -> {
                // nutritionTableType is nullable, but the DEFAULT gives existing food and recipe
                // rows the value owned instead of NULL.
                database.execSQL("ALTER TABLE FoodModel ADD COLUMN nutritionTableType TEXT DEFAULT('owned')")
                database.execSQL("ALTER TABLE RecipeModel ADD COLUMN nutritionTableType TEXT DEFAULT('owned')")
                // orderSelected is nullable and has no default.
                database.execSQL("ALTER TABLE MealModel ADD COLUMN orderSelected INTEGER")
            }

            // The repetitiveRegularItemUID link columns are nullable on all three item tables, so
            // existing items start unlinked with NULL.
            25 -> {
                database.execAll(
                    "ALTER TABLE UserModel ADD COLUMN mealVarietyLevel TEXT",
                    """
                CREATE TABLE IF NOT EXISTS RepetitiveRegularItemModel (
                    uid TEXT PRIMARY KEY NOT NULL,
                    objectId TEXT NOT NULL,
                    firestoreId TEXT,
                    datesUTC TEXT NOT NULL,
                    selectedMealTypes TEXT NOT NULL,
                    regularItem TEXT NOT NULL,
                    type INTEGER NOT NULL
                )
                           """,
                    "ALTER TABLE PlannerFoodModel ADD COLUMN repetitiveRegularItemUID TEXT",
                    "ALTER TABLE FoodModel ADD COLUMN repetitiveRegularItemUID TEXT "
                )

                database.execSQL("ALTER TABLE RecipeModel ADD COLUMN repetitiveRegularItemUID TEXT")
            }

            // Rebuilds LocalizedPlannerFood with the same create, copy, drop and rename order as
            // step 8, because existing column definitions cannot be changed in place.
            26 -> {
                // The copy supplies the literals 0 and 0.0 for orderSelected and selectedSize
                // instead of reading them from the old table, so every migrated row starts with
                // those values. Columns are matched by position in the two lists, so both lists
                // must stay in the same order.
                database.execAll(
                    """
            CREATE TABLE LocalizedPlannerFood_new (
                uniqueID TEXT PRIMARY KEY NOT NULL,
                caloriesPerGram REAL NOT NULL,
                carbsPerGram REAL NOT NULL,
                category TEXT NOT NULL,
                cookingState TEXT NOT NULL,
                fatPerGram REAL NOT NULL,
                fatSatPerGram REAL NOT NULL,
                fatTransPerGram REAL NOT NULL,
                fiberPerGram REAL NOT NULL,
                firestoreDocId TEXT NOT NULL,
                iconURL TEXT NOT NULL,
                includeInBreakfast INTEGER NOT NULL,
                includeInDinner INTEGER NOT NULL,
                includeInLunch INTEGER NOT NULL,
                includeInMidAftertoon INTEGER NOT NULL,
                includeInMidMorning INTEGER NOT NULL,
                isVisible INTEGER NOT NULL,
                macroType TEXT NOT NULL,
                name TEXT NOT NULL,
                neverWith TEXT NOT NULL,
                onlyWith TEXT NOT NULL,
                plannerCategory TEXT NOT NULL,
                proteinPerGram REAL NOT NULL,
                recommendations TEXT NOT NULL,
                servingSettings TEXT NOT NULL,
                sizeConvertionFactor REAL NOT NULL,
                sodiumPerGram REAL NOT NULL,
                sugarsPerGram REAL NOT NULL,
                energyUnit TEXT NOT NULL,
                orderSelected INTEGER NOT NULL DEFAULT(0),
                selectedSize REAL
            )
        """,
                    """
            INSERT INTO LocalizedPlannerFood_new (
    uniqueID, caloriesPerGram, carbsPerGram, category, cookingState, fatPerGram, fatSatPerGram, 
    fatTransPerGram, fiberPerGram, firestoreDocId, iconURL, includeInBreakfast, 
    includeInDinner, includeInLunch, includeInMidAftertoon, includeInMidMorning, isVisible, 
    macroType, name, neverWith, onlyWith, plannerCategory, proteinPerGram, recommendations, 
    servingSettings, sizeConvertionFactor, sodiumPerGram, sugarsPerGram, energyUnit, 
    orderSelected, selectedSize)
SELECT uniqueID, caloriesPerGram, carbsPerGram, category, cookingState, fatPerGram, fatSatPerGram, 
    fatTransPerGram, fiberPerGram, firestoreDocId, iconURL, includeInBreakfast, 
    includeInDinner, includeInLunch, includeInMidAftertoon, includeInMidMorning, isVisible, 
    macroType, name, neverWith, onlyWith, plannerCategory, proteinPerGram, recommendations, 
    servingSettings, sizeConvertionFactor, sodiumPerGram, sugarsPerGram, energyUnit, 
    0, 0.0  FROM LocalizedPlannerFood
        """,
                    "DROP TABLE LocalizedPlannerFood",
                    "ALTER TABLE LocalizedPlannerFood_new RENAME TO LocalizedPlannerFood"
                )
            }

            // mealSuggestionFilterPreferences is nullable. SQLite ignores the extra spaces around
            // the statement.
            27 -> {
                database.execSQL(" ALTER TABLE PreferencesModel ADD COLUMN mealSuggestionFilterPreferences TEXT      ")
            }

            // subcollection on FOODMODEL is nullable and starts as NULL for existing foods.
            28 -> {
                database.execSQL(" ALTER TABLE FOODMODEL ADD COLUMN subcollection TEXT  ")
            }

            else -> database.execSQL("ALTER TABLE ShoppingListItemModel ADD COLUMN imageUrl TEXT NOT NULL DEFAULT('')")
        }
    }

}
