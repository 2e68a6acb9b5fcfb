package com.dalrivo.technologies.Draleto.refactor.data.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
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
import app.database.migrations.VersionMigration
import schema.SpecMigration

/**
 * Room database for the local tables. DraletoDatabase_Impl implements each accessor by building the
 * object on the first call and returning that same instance afterwards.
 */
abstract class DraletoDatabase : RoomDatabase() {

    /**
     * Accessor names mix Dao and Record suffixes, but both kinds are built the same way, with the
     * database passed to the constructor.
     *
     * The DAO names AppComponent casts its providers to are the classes these accessors build (the
     * names are typealiases of them in dao/ and app/feature/common/). Provider field (ServiceProvider
     * case) -> accessor: planItemDao (0) weightDao, userDao (2) userRecord, sessionDao (3)
     * sessionRecord, mealDao (4) zalreTecDao, ruleDao (14) ruleRecord, goalDao (15) goalRecord,
     * logDao (16) goalDao, weightDao (17) weightRecord, dailyRecordDao (18) exerciseItemRecord,
     * planDao (19) preferencesDao, chatDao (20) priveRiaRecord, teamMessageDao (21) teamChatDao,
     * groupDao (22) challengeDao, teamDao (23) teamRecord, audienceDao (24) audienceRecord,
     * teamRoomDao (25) memberProgressRecordDao, interestDao (26) interestDao, eventDao (36)
     * eventRecord, dailyDao (37) recipeRecord, regularItemDao (38) exerciseRecord, paramDao (39)
     * paramRecord, plannerFoodDao (40) plannerFoodDao, mealPlanDao (41) mealPlanRecord, mealItemDao
     * (44) mealItemRecord, shoppingDao (45) localizedPlannerFoodDao, exerciseDao (46) exerciseDao,
     * noteDao (49) noteRecord, scheduleDao (50) notificationPreferencesDao, faqDao (51) reportDao,
     * foodDao (52) foodRecord, trackingDao (56) progressSyncDao, weightDao2 (58) weightDao,
     * priveRiaDao (71) priveRiaDao. The holders fix several of these: TypedWrapper pairs UserDao
     * with MedalDao, PreferencesDao with the auth session and the auth session with
     * NotificationPreferencesDao; ProxyHandler takes TemporaryDiscountDao; TaggedHolder takes
     * LocalizedPlannerFoodDao or QonversionProductDao; DelegateHolder takes TeamChatDao or
     * MemberProgressRecordDao.
     */
    abstract fun userRecord(): UserRecord

    abstract fun preferencesDao(): PreferencesDao

    abstract fun weightDao(): WeightDao

    abstract fun zalreTecDao(): ZalreTecDao

    abstract fun goalRecord(): GoalRecord

    abstract fun exerciseRecord(): ExerciseRecord

    abstract fun teamRecord(): TeamRecord

    abstract fun teamChatDao(): TeamChatDao

    abstract fun audienceRecord(): AudienceRecord

    abstract fun recipeRecord(): RecipeRecord

    abstract fun mealDao(): MealDao

    abstract fun mealItemRecord(): MealItemRecord

    abstract fun plannerFoodDao(): PlannerFoodDao

    abstract fun progressSyncDao(): ProgressSyncDao

    abstract fun memberProgressRecordDao(): MemberProgressRecordDao

    abstract fun interestDao(): InterestDao

    abstract fun teamDao(): TeamDao

    abstract fun challengeDao(): ChallengeDao

    abstract fun mealPlanRecord(): MealPlanRecord

    abstract fun exerciseDao(): ExerciseDao

    abstract fun eventRecord(): EventRecord

    abstract fun noteRecord(): NoteRecord

    abstract fun exerciseItemRecord(): ExerciseItemRecord

    abstract fun priveRiaDao(): PriveRiaDao

    abstract fun foodRecord(): FoodRecord

    abstract fun reportDao(): ReportDao

    abstract fun sessionRecord(): SessionRecord

    abstract fun weightRecord(): WeightRecord

    abstract fun ruleRecord(): RuleRecord

    abstract fun paramRecord(): ParamRecord

    abstract fun userSession(): UserSession

    abstract fun goalDao(): GoalDao

    abstract fun priveRiaRecord(): PriveRiaRecord

    /** The LocalizedPlannerFood DAO: AppComponent's shoppingDao (ServiceProvider case 45). */
    abstract fun localizedPlannerFoodDao(): LocalizedPlannerFoodDao

    /** The NotificationPreferencesModel DAO: AppComponent's scheduleDao (ServiceProvider case 50). */
    abstract fun notificationPreferencesDao(): NotificationPreferencesDao

    /**
     * Each entry upgrades exactly one schema version, and together they form an unbroken chain
     * from 1 to 49. Removing any entry leaves every version below it with no path up. Declaration
     * order is not version order. Versions 1 to 3, 10 to 30 and 38 to 39 use VersionMigration, and
     * the rest use SpecMigration.
     */
    companion object {
        /**
         * The third argument is not unique across entries: 17 appears here and in MIGRATION_47_48.
         * So it does not identify a step on its own.
         */
        val MIGRATION_19_20 = VersionMigration(19, 20, 17)
        val MIGRATION_29_30 = VersionMigration(29, 30, 28)
        val MIGRATION_35_36 = SpecMigration(35, 36, 5)
        val MIGRATION_47_48 = SpecMigration(47, 48, 17)
        val MIGRATION_17_18 = VersionMigration(17, 18, 15)
        val MIGRATION_25_26 = VersionMigration(25, 26, 24)
        val MIGRATION_27_28 = VersionMigration(27, 28, 26)
        val MIGRATION_40_41 = SpecMigration(40, 41, 10)
        val MIGRATION_16_17 = VersionMigration(16, 17, 14)
        val MIGRATION_24_25 = VersionMigration(24, 25, 23)
        val MIGRATION_10_11 = VersionMigration(10, 11, 8)
        val MIGRATION_6_7 = SpecMigration(6, 7, 21)
        val MIGRATION_4_5 = SpecMigration(4, 5, 19)
        val MIGRATION_12_13 = VersionMigration(12, 13, 10)
        val MIGRATION_7_8 = SpecMigration(7, 8, 22)
        val MIGRATION_48_49 = SpecMigration(48, 49, 18)
        val MIGRATION_20_21 = VersionMigration(20, 21, 19)
        val MIGRATION_14_15 = VersionMigration(14, 15, 12)
        val MIGRATION_13_14 = VersionMigration(13, 14, 11)
        /**
         * This is the only VersionMigration above version 30, and the steps on either side of it
         * are SpecMigration.
         */
        val MIGRATION_38_39 = VersionMigration(38, 39, 7)
        val MIGRATION_1_2 = VersionMigration(1, 2, 18)
        val MIGRATION_23_24 = VersionMigration(23, 24, 22)
        val MIGRATION_26_27 = VersionMigration(26, 27, 25)
        val MIGRATION_18_19 = VersionMigration(18, 19, 16)
        val MIGRATION_15_16 = VersionMigration(15, 16, 13)
        val MIGRATION_3_4 = SpecMigration(3, 4, 9)
        val MIGRATION_22_23 = VersionMigration(22, 23, 21)
        val MIGRATION_9_10 = SpecMigration(9, 10, 24)
        val MIGRATION_8_9 = SpecMigration(8, 9, 23)
        val MIGRATION_46_47 = SpecMigration(46, 47, 16)
        val MIGRATION_31_32 = SpecMigration(31, 32, 1)
        val MIGRATION_21_22 = VersionMigration(21, 22, 20)
        val MIGRATION_42_43 = SpecMigration(42, 43, 12)
        val MIGRATION_11_12 = VersionMigration(11, 12, 9)
        val MIGRATION_2_3 = VersionMigration(2, 3, 29)
        val MIGRATION_30_31 = SpecMigration(30, 31, 0)
        val MIGRATION_5_6 = SpecMigration(5, 6, 20)
        val MIGRATION_45_46 = SpecMigration(45, 46, 15)
        val MIGRATION_36_37 = SpecMigration(36, 37, 6)
        val MIGRATION_41_42 = SpecMigration(41, 42, 11)
        val MIGRATION_28_29 = VersionMigration(28, 29, 27)
        val MIGRATION_37_38 = SpecMigration(37, 38, 7)
        val MIGRATION_39_40 = SpecMigration(39, 40, 8)
        val MIGRATION_34_35 = SpecMigration(34, 35, 4)
        val MIGRATION_43_44 = SpecMigration(43, 44, 13)
        val MIGRATION_44_45 = SpecMigration(44, 45, 14)
        val MIGRATION_33_34 = SpecMigration(33, 34, 3)
        val MIGRATION_32_33 = SpecMigration(32, 33, 2)

        /**
         * The names app/di/ServiceProvider.kt registers with the builder: MIGRATION_N is the step
         * from version N to N + 1.
         */
        val MIGRATION_1: Migration = MIGRATION_1_2
        val MIGRATION_2: Migration = MIGRATION_2_3
        val MIGRATION_3: Migration = MIGRATION_3_4
        val MIGRATION_4: Migration = MIGRATION_4_5
        val MIGRATION_5: Migration = MIGRATION_5_6
        val MIGRATION_6: Migration = MIGRATION_6_7
        val MIGRATION_7: Migration = MIGRATION_7_8
        val MIGRATION_8: Migration = MIGRATION_8_9
        val MIGRATION_9: Migration = MIGRATION_9_10
        val MIGRATION_10: Migration = MIGRATION_10_11
        val MIGRATION_11: Migration = MIGRATION_11_12
        val MIGRATION_12: Migration = MIGRATION_12_13
        val MIGRATION_13: Migration = MIGRATION_13_14
        val MIGRATION_14: Migration = MIGRATION_14_15
        val MIGRATION_15: Migration = MIGRATION_15_16
        val MIGRATION_16: Migration = MIGRATION_16_17
        val MIGRATION_17: Migration = MIGRATION_17_18
        val MIGRATION_18: Migration = MIGRATION_18_19
        val MIGRATION_19: Migration = MIGRATION_19_20
        val MIGRATION_20: Migration = MIGRATION_20_21
        val MIGRATION_21: Migration = MIGRATION_21_22
        val MIGRATION_22: Migration = MIGRATION_22_23
        val MIGRATION_23: Migration = MIGRATION_23_24
        val MIGRATION_24: Migration = MIGRATION_24_25
        val MIGRATION_25: Migration = MIGRATION_25_26
        val MIGRATION_26: Migration = MIGRATION_26_27
        val MIGRATION_27: Migration = MIGRATION_27_28
        val MIGRATION_28: Migration = MIGRATION_28_29
        val MIGRATION_29: Migration = MIGRATION_29_30
        val MIGRATION_30: Migration = MIGRATION_30_31
        val MIGRATION_31: Migration = MIGRATION_31_32
        val MIGRATION_32: Migration = MIGRATION_32_33
        val MIGRATION_33: Migration = MIGRATION_33_34
        val MIGRATION_34: Migration = MIGRATION_34_35
        val MIGRATION_35: Migration = MIGRATION_35_36
        val MIGRATION_36: Migration = MIGRATION_36_37
        val MIGRATION_37: Migration = MIGRATION_37_38
        val MIGRATION_38: Migration = MIGRATION_38_39
        val MIGRATION_39: Migration = MIGRATION_39_40
        val MIGRATION_40: Migration = MIGRATION_40_41
        val MIGRATION_41: Migration = MIGRATION_41_42
        val MIGRATION_42: Migration = MIGRATION_42_43
        val MIGRATION_43: Migration = MIGRATION_43_44
        val MIGRATION_44: Migration = MIGRATION_44_45
        val MIGRATION_45: Migration = MIGRATION_45_46
        val MIGRATION_46: Migration = MIGRATION_46_47
        val MIGRATION_47: Migration = MIGRATION_47_48
        val MIGRATION_48: Migration = MIGRATION_48_49
    }
}
