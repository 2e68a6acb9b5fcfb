/*
 * Implements the abstract database for Room. Each accessor hands out one object per database
 * instance, built on its first call with this database as the constructor argument. Room calls
 * createInvalidationTracker and createOpenHelper while the database object is being created and
 * initialised. The helper wraps SchemaCallback and the schema hashes, and the tracker names the
 * tables whose writes notify observers. clearAllTables goes through the same open helper and
 * deletes every row of each table in TableSpecs.TABLES. The auto-migration and type-converter
 * methods tell Room that no auto-migrations exist and that no listed class needs a converter from
 * the builder.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.feature.common.AbstractFormatEncoder
import app.feature.common.AlphaModifiers
import app.feature.common.AudienceRecord
import app.feature.common.ZalreTecDao
import dao.ChallengeDao
import app.feature.common.EventRecord
import dao.ExerciseDao
import app.feature.common.ExerciseItemRecord
import app.feature.common.ExerciseRecord
import app.feature.common.PriveRiaDao
import app.feature.common.PriveRiaRecord
import app.feature.common.FoodRecord
import dao.GoalDao
import dao.LocalizedPlannerFoodDao
import dao.NotificationPreferencesDao
import app.feature.common.GoalRecord
import app.feature.common.InterestDao
import dao.MealDao
import app.feature.common.MealItemRecord
import app.feature.common.MealPlanRecord
import app.feature.common.MemberProgressRecordDao
import app.feature.common.NoteRecord
import app.feature.common.ParamRecord
import app.feature.common.PlannerFoodDao
import dao.PreferencesDao
import dao.ProgressSyncDao
import app.feature.common.RecipeRecord
import dao.ReportDao
import app.feature.common.RuleRecord
import app.feature.common.SessionRecord
import app.feature.common.TeamChatDao
import dao.TeamDao
import app.feature.common.TeamRecord
import app.feature.common.UserRecord
import app.feature.common.UserSession
import app.feature.common.WeightDao
import app.feature.common.WeightRecord
import migrations.SchemaCallback
import schema.TableSpecs
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Room's implementation of DraletoDatabase. It wires the accessors, the table list used for change
 * tracking, the open helper and the type-converter requirements.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraletoDatabase_Impl : DraletoDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still produce one
   * instance. Later calls return that same object for the life of this database.
   */
  private val _userRecord: Lazy<UserRecord> = lazy {
    UserRecord(this)
  }

  private val _preferencesDao: Lazy<PreferencesDao> = lazy {
    PreferencesDao(this)
  }

  private val _weightDao: Lazy<WeightDao> = lazy {
    WeightDao(this)
  }

  private val _zalreTecDao: Lazy<ZalreTecDao> = lazy {
    ZalreTecDao(this)
  }

  private val _goalRecord: Lazy<GoalRecord> = lazy {
    GoalRecord(this)
  }

  private val _exerciseRecord: Lazy<ExerciseRecord> = lazy {
    ExerciseRecord(this)
  }

  private val _teamRecord: Lazy<TeamRecord> = lazy {
    TeamRecord(this)
  }

  private val _teamChatDao: Lazy<TeamChatDao> = lazy {
    TeamChatDao(this)
  }

  private val _audienceRecord: Lazy<AudienceRecord> = lazy {
    AudienceRecord(this)
  }

  private val _recipeRecord: Lazy<RecipeRecord> = lazy {
    RecipeRecord(this)
  }

  private val _mealDao: Lazy<MealDao> = lazy {
    MealDao(this)
  }

  private val _mealItemRecord: Lazy<MealItemRecord> = lazy {
    MealItemRecord(this)
  }

  private val _plannerFoodDao: Lazy<PlannerFoodDao> = lazy {
    PlannerFoodDao(this)
  }

  private val _progressSyncDao: Lazy<ProgressSyncDao> = lazy {
    ProgressSyncDao(this)
  }

  private val _memberProgressRecordDao: Lazy<MemberProgressRecordDao> = lazy {
    MemberProgressRecordDao(this)
  }

  private val _interestDao: Lazy<InterestDao> = lazy {
    InterestDao(this)
  }

  private val _teamDao: Lazy<TeamDao> = lazy {
    TeamDao(this)
  }

  private val _challengeDao: Lazy<ChallengeDao> = lazy {
    ChallengeDao(this)
  }

  private val _mealPlanRecord: Lazy<MealPlanRecord> = lazy {
    MealPlanRecord(this)
  }

  private val _exerciseDao: Lazy<ExerciseDao> = lazy {
    ExerciseDao(this)
  }

  private val _eventRecord: Lazy<EventRecord> = lazy {
    EventRecord(this)
  }

  private val _noteRecord: Lazy<NoteRecord> = lazy {
    NoteRecord(this)
  }

  private val _exerciseItemRecord: Lazy<ExerciseItemRecord> = lazy {
    ExerciseItemRecord(this)
  }

  private val _priveRiaDao: Lazy<PriveRiaDao> = lazy {
    PriveRiaDao(this)
  }

  private val _foodRecord: Lazy<FoodRecord> = lazy {
    FoodRecord(this)
  }

  private val _reportDao: Lazy<ReportDao> = lazy {
    ReportDao(this)
  }

  private val _sessionRecord: Lazy<SessionRecord> = lazy {
    SessionRecord(this)
  }

  private val _weightRecord: Lazy<WeightRecord> = lazy {
    WeightRecord(this)
  }

  private val _ruleRecord: Lazy<RuleRecord> = lazy {
    RuleRecord(this)
  }

  private val _paramRecord: Lazy<ParamRecord> = lazy {
    ParamRecord(this)
  }

  private val _userSession: Lazy<UserSession> = lazy {
    UserSession(this)
  }

  private val _goalDao: Lazy<GoalDao> = lazy {
    GoalDao(this)
  }

  private val _priveRiaRecord: Lazy<PriveRiaRecord> = lazy {
    PriveRiaRecord(this)
  }

  /**
   * These two follow the same pattern as the fields above, so each LocalizedPlannerFoodDao or
   * NotificationPreferencesDao is created at most once per database.
   */
  private val _localizedPlannerFoodDao: Lazy<LocalizedPlannerFoodDao> = lazy {
    LocalizedPlannerFoodDao(this)
  }

  private val _notificationPreferencesDao: Lazy<NotificationPreferencesDao> = lazy {
    NotificationPreferencesDao(this)
  }

  /**
   * Empties every table in one transaction, then checkpoints the WAL and vacuums the file outside
   * it, as Room's generated clearAllTables does.
   */
  public override fun clearAllTables() {
    // This throws when called on the main thread, unless the builder allowed main-thread queries,
    // so callers must run it in the background.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // With an empty table list nothing is deleted, but the transaction still commits and the
      // cleanup below still runs.
      for (table in TableSpecs.TABLES) {
        // Table names are wrapped in backticks, so names that clash with SQL keywords still parse.
        _db.execSQL("DELETE FROM `${table.name}`")
      }
      super.setTransactionSuccessful()
    } finally {
      // If a DELETE throws before setTransactionSuccessful, ending the transaction rolls back
      // every delete made so far, and none of the tables are partly cleared.
      super.endTransaction()
      // This sits in finally, so the checkpoint runs even after a rollback. The cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when an outer transaction is still open the
      // vacuum is skipped and only the deletes and the checkpoint happen.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Only the table names listed here can trigger observers. A table added to the schema but
   * missing from this list would change without notifying queries that watch it.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: no table has a shadow table and no view maps to base tables.
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, shadowTablesMap, viewTables, "UserModel", "PreferencesModel", "MedalModel", "WeightModel", "BodyMesureModel", "DailyRecordModel", "SingleExerciseModel", "RecurrentExerciseModel", "DefaultExerciseModel", "TeamModel", "ChallengeModel", "InterestModel", "MemberModel", "MemberNotificationsPreferencesModel", "MemberProgressRecordModel", "QuickItemModel", "FoodModel", "RecipeModel", "MealModel", "PlannerFoodModel", "UploadedProductsModel", "TeamChatMessageModel", "TemporaryDiscountModel", "NotificationPreferencesModel", "LocalPlannerFoodModel", "ShoppingListItemModel", "ProductsBillingClientModel", "ProductsQonversionModel", "LocalizedPlannerFood", "PlanSyncModel", "PlanSyncMemberModel", "FastModel", "SyncExerciseModel", "UnlockedRecipeModel", "RepetitiveRegularItemModel", "FamilyModel")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper compares these identity hashes with the one stored in the file when it opens.
    // SchemaCallback is the delegate that creates and validates the tables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, SchemaCallback(this),
        "a94607315682119146b5f475ade6b6f4", "d0210a397771bcebe10661af0e48aab8")
    // The name comes from the builder configuration. A null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory also comes from the configuration, so a factory set on the builder replaces the
    // framework default here.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * This returns an empty list and ignores the specs it receives, so only the migrations
   * registered on the builder can upgrade the file.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * The empty set means the builder does not have to supply any AutoMigrationSpec instance.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each class maps to an empty list, so Room checks that none of them needs a builder-provided
   * type converter. The map also holds AbstractFormatEncoder and AlphaModifiers, which have no
   * accessor here.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(UserSession::class.java, Collections.emptyList())
    _typeConvertersMap.put(TeamDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SessionRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(ZalreTecDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(WeightDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PreferencesDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RuleRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(GoalRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(MealDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PriveRiaRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(EventRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(AbstractFormatEncoder::class.java, Collections.emptyList())
    _typeConvertersMap.put(ExerciseDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TeamRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(MemberProgressRecordDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AudienceRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(InterestDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TeamChatDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RecipeRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(ExerciseRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(ParamRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(FoodRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(GoalDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(UserRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(PlannerFoodDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AlphaModifiers::class.java, Collections.emptyList())
    _typeConvertersMap.put(MealPlanRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(ChallengeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(NoteRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(MealItemRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(ReportDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ExerciseItemRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(WeightRecord::class.java, Collections.emptyList())
    _typeConvertersMap.put(ProgressSyncDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PriveRiaDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Every accessor from here down only reads its lazy field: the first call builds the object, and
   * each later call returns that same instance.
   */
  public override fun userRecord(): UserRecord = _userRecord.value

  public override fun preferencesDao(): PreferencesDao = _preferencesDao.value

  public override fun weightDao(): WeightDao = _weightDao.value

  public override fun zalreTecDao(): ZalreTecDao = _zalreTecDao.value

  public override fun goalRecord(): GoalRecord = _goalRecord.value

  public override fun exerciseRecord(): ExerciseRecord = _exerciseRecord.value

  public override fun teamRecord(): TeamRecord = _teamRecord.value

  public override fun teamChatDao(): TeamChatDao = _teamChatDao.value

  public override fun audienceRecord(): AudienceRecord = _audienceRecord.value

  public override fun recipeRecord(): RecipeRecord = _recipeRecord.value

  public override fun mealDao(): MealDao = _mealDao.value

  public override fun mealItemRecord(): MealItemRecord = _mealItemRecord.value

  public override fun plannerFoodDao(): PlannerFoodDao = _plannerFoodDao.value

  public override fun progressSyncDao(): ProgressSyncDao = _progressSyncDao.value

  public override fun memberProgressRecordDao(): MemberProgressRecordDao =
      _memberProgressRecordDao.value

  public override fun interestDao(): InterestDao = _interestDao.value

  public override fun teamDao(): TeamDao = _teamDao.value

  public override fun challengeDao(): ChallengeDao = _challengeDao.value

  public override fun mealPlanRecord(): MealPlanRecord = _mealPlanRecord.value

  public override fun exerciseDao(): ExerciseDao = _exerciseDao.value

  public override fun eventRecord(): EventRecord = _eventRecord.value

  public override fun noteRecord(): NoteRecord = _noteRecord.value

  public override fun exerciseItemRecord(): ExerciseItemRecord = _exerciseItemRecord.value

  public override fun priveRiaDao(): PriveRiaDao = _priveRiaDao.value

  public override fun foodRecord(): FoodRecord = _foodRecord.value

  public override fun reportDao(): ReportDao = _reportDao.value

  public override fun sessionRecord(): SessionRecord = _sessionRecord.value

  public override fun weightRecord(): WeightRecord = _weightRecord.value

  public override fun ruleRecord(): RuleRecord = _ruleRecord.value

  public override fun paramRecord(): ParamRecord = _paramRecord.value

  public override fun userSession(): UserSession = _userSession.value

  public override fun goalDao(): GoalDao = _goalDao.value

  public override fun priveRiaRecord(): PriveRiaRecord = _priveRiaRecord.value

  public override fun localizedPlannerFoodDao(): LocalizedPlannerFoodDao = _localizedPlannerFoodDao.value

  /**
   * This is the last accessor. Like the others, it never builds a second object for the same
   * database.
   */
  public override fun notificationPreferencesDao(): NotificationPreferencesDao =
      _notificationPreferencesDao.value
}
