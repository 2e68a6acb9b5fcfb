package schema

/**
 * The tables of DraletoDatabase as the DAO code reads them: each table's columns in entity order,
 * with their SQLite affinity and whether they are NOT NULL, and the primary key. SchemaCallback
 * creates and checks the tables from this list and SpecMigration brings an older file up to it.
 * Dates are INTEGER epoch milliseconds and lists are JSON TEXT (see converters.Converters).
 *
 * Only the tables whose columns the app code spells out are listed. The daily-record tables
 * (DailyRecordModel, MealModel, FoodModel, RecipeModel, PlannerFoodModel and the four exercise
 * tables) hold key, owner, day and JSON columns (local.DailyRecordRows); the other tables of the
 * InvalidationTracker list still have to be added here from their entity classes.
 */
object TableSpecs {

    class Column(val name: String, val affinity: String, val notNull: Boolean) {
        fun definition(): String = "`$name` $affinity" + if (notNull) " NOT NULL" else ""

        /**
         * The form used by ALTER TABLE ADD COLUMN on an existing table: SQLite only accepts a NOT
         * NULL column there with a default, so existing rows get 0 or ''.
         */
        fun addDefinition(): String = if (notNull) {
            definition() + if (affinity == "TEXT") " DEFAULT('')" else " DEFAULT(0)"
        } else {
            definition()
        }
    }

    class Table(val name: String, val primaryKey: String, vararg columns: Column) {
        val columns: List<Column> = columns.toList()

        fun createSql(): String =
            "CREATE TABLE IF NOT EXISTS `$name` (" + columns.joinToString(", ") { it.definition() } +
                ", PRIMARY KEY(`$primaryKey`))"
    }

    @JvmField
    val TABLES: List<Table> = listOf(
        Table(
            "TeamModel", "id",
            Column("id", "TEXT", true),
            Column("name", "TEXT", true),
            Column("pictureURL", "TEXT", false),
            Column("membersCount", "INTEGER", true)
        ),
        Table(
            "UserModel", "id",
            Column("id", "TEXT", true),
            Column("name", "TEXT", true),
            Column("email", "TEXT", true),
            Column("birthday", "INTEGER", true),
            Column("height", "INTEGER", true),
            Column("gender", "TEXT", true),
            Column("country", "TEXT", true),
            Column("pictureURL", "TEXT", true),
            Column("isFreelancer", "INTEGER", true),
            Column("isPremium", "INTEGER", true),
            Column("accountCreationDate", "INTEGER", true),
            Column("language", "TEXT", true),
            Column("databaseLanguage", "TEXT", true),
            Column("interestFood", "TEXT", true),
            Column("interestActivities", "TEXT", true),
            Column("repetitiveMeal", "TEXT", false),
            Column("description", "TEXT", false),
            Column("urlInstagram", "TEXT", false),
            Column("urlTiktok", "TEXT", false),
            Column("urlYoutube", "TEXT", false),
            Column("urlFacebook", "TEXT", false),
            Column("selectedPlannerFoods", "TEXT", true),
            Column("selectedPlannerFoodsBreakfast", "TEXT", true),
            Column("selectedPlannerFoodsMidMorning", "TEXT", true),
            Column("selectedPlannerFoodsLunch", "TEXT", true),
            Column("selectedPlannerFoodsMidAfternoon", "TEXT", true),
            Column("selectedPlannerFoodsDinner", "TEXT", true),
            Column("selectedPlannerFoodsToFilter", "TEXT", true),
            Column("firebaseToken", "TEXT", true),
            Column("purchaseToken", "TEXT", true),
            Column("referralID", "TEXT", true),
            Column("lastDailyRecordsBackupDate", "INTEGER", false),
            Column("planSyncId", "TEXT", true),
            Column("shortcuts", "TEXT", false),
            Column("useCase", "TEXT", false),
            Column("activationState", "TEXT", false),
            Column("androidAccountCreationVersionCode", "INTEGER", false),
            Column("iOSAccountCreationBuild", "INTEGER", false),
            Column("usedFeatures", "TEXT", false),
            Column("perfectWeeks", "TEXT", false),
            Column("lastPurchaseDate", "INTEGER", false),
            Column("progressCardsOrder", "TEXT", false),
            Column("creationDate", "INTEGER", true),
            Column("isPlannerOn", "INTEGER", true),
            Column("requireUpdatePlan", "INTEGER", true),
            Column("plannerSuggestionType", "INTEGER", true),
            Column("isUsingEquivalentServingSizes", "INTEGER", true),
            Column("numberOfMeals:", "INTEGER", true),
            Column("goal", "TEXT", true),
            Column("targetWeight", "REAL", true),
            Column("initialWeight", "REAL", true),
            Column("weightChangeVelocity", "TEXT", true),
            Column("selectedMealTypes", "TEXT", true),
            Column("mealProportions", "TEXT", true),
            Column("mealVarietyLevel", "TEXT", false),
            Column("phaseStartDateUTC", "INTEGER", false),
            Column("needsUpdate", "INTEGER", true),
            Column("startDate", "INTEGER", true),
            Column("endDate", "INTEGER", true)
        ),
        Table(
            "PreferencesModel", "uid",
            Column("uid", "TEXT", true),
            Column("mealSuggestionFilterPreferences", "TEXT", false),
            Column("defaultContainerType", "INTEGER", false),
            Column("defaultContainerVolumeInMl", "REAL", false),
            Column("defaultNumberOfContainers", "INTEGER", false),
            Column("selectedContainerType", "INTEGER", false),
            Column("selectedContainerVolumeMl", "REAL", false),
            Column("selectedNumberOfContainers", "INTEGER", false),
            Column("baseCalories", "REAL", true),
            Column("calorieDeficitPercentage", "REAL", true),
            Column("macrosDistributionType", "TEXT", true),
            Column("caloriesGoal", "REAL", true),
            Column("proteinsGoal", "REAL", true),
            Column("carbsGoal", "REAL", true),
            Column("fatsGoal", "REAL", true),
            Column("isAutomaticCaloriesAdjustmentEnabled", "INTEGER", true),
            Column("lastAutomaticCaloriesAdjustmentDate", "INTEGER", false),
            Column("weightForCaloriesCalculation", "REAL", true),
            Column("caloriesToAdjust", "REAL", true),
            Column("isCopyFromYesterdayEnabled", "INTEGER", true),
            Column("isServingsAdjustmentEnabled", "INTEGER", true),
            Column("setting", "TEXT", true),
            Column("phyisicalActivityLevel", "INTEGER", true),
            Column("isStrength", "INTEGER", true),
            Column("healthSyncType", "TEXT", false),
            Column("massVolumeUnit", "TEXT", true),
            Column("lengthUnit", "TEXT", true),
            Column("energyUnit", "TEXT", true),
            Column("isEnabled", "INTEGER", false),
            Column("startTimeUTC", "INTEGER", false),
            Column("endTimeUTC", "INTEGER", false),
            Column("lastEnableDateUTC", "INTEGER", false),
            Column("steps_target", "INTEGER", false)
        ),
        Table(
            "WeightModel", "uid",
            Column("uid", "TEXT", true),
            Column("userID", "TEXT", true),
            Column("value", "REAL", true),
            Column("registrationDateUTC", "INTEGER", true),
            Column("images", "TEXT", true),
            Column("source", "TEXT", false)
        ),
        Table(
            "RecurrentExerciseModel", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("dailyRecordID", "TEXT", true),
            Column("creationDateUTC", "INTEGER", true),
            Column("isStrength", "INTEGER", true),
            Column("burnedCalories", "REAL", true),
            Column("objectID", "TEXT", true),
            Column("name", "TEXT", true),
            Column("category", "TEXT", true),
            Column("duration", "REAL", true),
            Column("timeUnit", "INTEGER", true),
            Column("met", "REAL", true),
            Column("timePerWeek", "INTEGER", true)
        ),
        Table(
            "InterestModel", "uid",
            Column("uid", "TEXT", true),
            Column("name", "TEXT", true),
            Column("orderNumber", "INTEGER", true),
            Column("status", "INTEGER", true),
            Column("score", "INTEGER", true)
        ),
        Table(
            "MemberProgressRecordModel", "uid",
            Column("uid", "TEXT", true),
            Column("registrationDateUTC", "INTEGER", true),
            Column("statusCode", "INTEGER", true)
        ),
        Table(
            "QuickItemModel", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("mealUID", "TEXT", true),
            Column("name", "TEXT", true),
            Column("registrationDate", "INTEGER", true),
            Column("isEaten", "INTEGER", true),
            Column("mOrder", "INTEGER", true),
            Column("calories", "REAL", true),
            Column("proteins", "REAL", false),
            Column("carbs", "REAL", false),
            Column("fats", "REAL", false)
        ),
        Table(
            "TeamChatMessageModel", "uid",
            Column("uid", "TEXT", true),
            Column("senderUID", "TEXT", true),
            Column("sentDate", "INTEGER", true),
            Column("url", "TEXT", true),
            Column("isVertical", "INTEGER", true),
            Column("body", "TEXT", true),
            Column("type", "INTEGER", true)
        ),
        Table(
            "TemporaryDiscountModel", "uid",
            Column("uid", "INTEGER", true),
            Column("startDate", "INTEGER", true),
            Column("userID", "TEXT", true),
            Column("endDate", "INTEGER", true),
            Column("type", "INTEGER", true)
        ),
        Table(
            "NotificationPreferencesModel", "userID",
            Column("userID", "TEXT", true),
            Column("isEnabledNotificationPreferencesModel", "INTEGER", true),
            Column("oneTimeNotificationAlreadySet", "TEXT", true),
            Column("mealNotifications", "TEXT", true),
            Column("isQuickRecordNotificationEnabled", "INTEGER", true),
            Column("isEnabledWaterNotificationPreferences", "INTEGER", true),
            Column("hoursIntervalWaterNotificationPreferences", "INTEGER", true),
            Column("startTimeWaterNotificationPreferences", "INTEGER", true),
            Column("endTimeWaterNotificationPreferences", "INTEGER", false),
            Column("startTimeStringWaterNotificationPreferences", "TEXT", true),
            Column("endTimeStringWaterNotificationPreferences", "TEXT", false),
            Column("isEnabledBodyMeasuresNotificationPreferences", "INTEGER", true),
            Column("activeWeekdaysMeasuresNotificationPreferences", "TEXT", true),
            Column("timeBodyMeasuresNotificationPreferences", "INTEGER", true),
            Column("timeStringBodyMeasuresNotificationPreferences", "TEXT", true),
            Column("isEnabledWeightNotificationPreferences", "INTEGER", true),
            Column("activeWeekdaysWeightNotificationPreferences", "TEXT", true),
            Column("timeWeightNotificationPreferences", "INTEGER", true),
            Column("timeStringWeightNotificationPreferences", "TEXT", true),
            Column("isFastStartTimeNotificationEnabled", "INTEGER", true),
            Column("isFastEndTimeNotificationEnabled", "INTEGER", true),
            Column("isFastLiveActivityNotificationEnabled", "INTEGER", true)
        ),
        Table(
            "LocalizedPlannerFood", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("caloriesPerGram", "REAL", true),
            Column("carbsPerGram", "REAL", true),
            Column("category", "TEXT", true),
            Column("cookingState", "TEXT", true),
            Column("fatPerGram", "REAL", true),
            Column("fatSatPerGram", "REAL", true),
            Column("fatTransPerGram", "REAL", true),
            Column("fiberPerGram", "REAL", true),
            Column("firestoreDocId", "TEXT", true),
            Column("iconURL", "TEXT", true),
            Column("includeInBreakfast", "INTEGER", true),
            Column("includeInDinner", "INTEGER", true),
            Column("includeInLunch", "INTEGER", true),
            Column("includeInMidAftertoon", "INTEGER", true),
            Column("includeInMidMorning", "INTEGER", true),
            Column("isVisible", "INTEGER", true),
            Column("macroType", "TEXT", true),
            Column("name", "TEXT", true),
            Column("neverWith", "TEXT", true),
            Column("onlyWith", "TEXT", true),
            Column("plannerCategory", "TEXT", true),
            Column("proteinPerGram", "REAL", true),
            Column("recommendations", "TEXT", true),
            Column("servingSettings", "TEXT", true),
            Column("sizeConvertionFactor", "REAL", true),
            Column("sodiumPerGram", "REAL", true),
            Column("sugarsPerGram", "REAL", true),
            Column("energyUnit", "TEXT", true),
            Column("orderSelected", "INTEGER", true),
            Column("selectedSize", "REAL", false),
            Column("isRecomended", "INTEGER", true)
        ),
        Table(
            "ProductsBillingClientModel", "storeID",
            Column("storeID", "TEXT", true),
            Column("price", "TEXT", true),
            Column("priceByMonth", "TEXT", true),
            Column("currencySymbol", "TEXT", true),
            Column("disccount", "TEXT", true),
            Column("precioTachado", "TEXT", true),
            Column("productDetails", "TEXT", false),
            Column("priceDouble", "REAL", true),
            Column("token", "TEXT", true),
            Column("priceWithDiscount", "TEXT", false)
        ),
        Table(
            "FastModel", "uid",
            Column("uid", "TEXT", true),
            Column("startDateUTC", "INTEGER", true),
            Column("endDateUTC", "INTEGER", true),
            Column("finishDateUTC", "INTEGER", false),
            Column("duration", "REAL", false),
            Column("status", "TEXT", true),
            Column("entryType", "TEXT", false)
        ),
        Table(
            "SyncExerciseModel", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("dailyRecordID", "TEXT", true),
            Column("creationDateUTC", "INTEGER", true),
            Column("isStrength", "INTEGER", true),
            Column("burnedCalories", "REAL", true),
            Column("name", "TEXT", true),
            Column("timeInterval", "REAL", true),
            Column("typeExerciseHealth", "TEXT", true),
            Column("from", "TEXT", true)
        ),
        Table(
            "UnlockedRecipeModel", "uid",
            Column("uid", "TEXT", true),
            Column("unlockedRecipesIds", "TEXT", true),
            Column("userID", "TEXT", true)
        ),
        Table(
            "RepetitiveRegularItemModel", "uid",
            Column("uid", "TEXT", true),
            Column("objectId", "TEXT", true),
            Column("firestoreId", "TEXT", false),
            Column("datesUTC", "TEXT", true),
            Column("selectedMealTypes", "TEXT", true),
            Column("regularItem", "TEXT", true),
            Column("type", "INTEGER", true)
        ),
        Table(
            "FamilyModel", "id",
            Column("id", "INTEGER", true),
            Column("planType", "TEXT", true),
            Column("maxCapacity", "INTEGER", true),
            Column("inviteCode", "TEXT", true),
            Column("members", "TEXT", false)
        ),
        // The user's body measures (BodyMesureModel): uid and registrationDateUTC are the columns
        // VersionMigration rewrites; userID links a row to its user as in WeightModel.
        Table(
            "BodyMesureModel", "uid",
            Column("uid", "TEXT", true),
            Column("userID", "TEXT", true),
            Column("registrationDateUTC", "INTEGER", true),
            Column("cadera", "REAL", false),
            Column("cintura", "REAL", false),
            Column("cuello", "REAL", false),
            Column("pecho", "REAL", false),
            Column("brazo", "REAL", false),
            Column("muslo", "REAL", false),
            Column("forearm", "REAL", false),
            Column("calf", "REAL", false),
            Column("bodyFat", "REAL", false),
            Column("bodyFatABM", "INTEGER", false)
        ),
        // The cups the user won (MedalModel), linked to the user by userID.
        Table(
            "MedalModel", "uid",
            Column("uid", "TEXT", true),
            Column("userID", "TEXT", true),
            Column("category", "INTEGER", true),
            Column("registrationDate", "INTEGER", true)
        ),
        Table(
            "PlannerFoodModel", "uid",
            Column("uid", "INTEGER", true),
            Column("uniqueID", "TEXT", true),
            Column("mealUID", "TEXT", true),
            Column("name", "TEXT", true),
            Column("registrationDate", "INTEGER", true),
            Column("isEaten", "INTEGER", true),
            Column("order", "INTEGER", true),
            Column("category", "TEXT", true),
            Column("country", "TEXT", true),
            Column("firestoreId", "TEXT", false),
            Column("isCreatedByUser", "INTEGER", true),
            Column("isFavorite", "INTEGER", true),
            Column("objectId", "TEXT", true),
            Column("selectedNumberOfServingsRaw", "TEXT", true),
            Column("servingUnit", "TEXT", true),
            Column("totalServingName", "TEXT", true),
            Column("totalServingSize", "REAL", true),
            Column("servingsCustom", "TEXT", true),
            Column("servings", "TEXT", true),
            Column("nutritionLabel", "TEXT", true),
            Column("selectedNumberOfServingType", "TEXT", true),
            Column("language", "TEXT", true),
            Column("brand", "TEXT", true),
            Column("cookingState", "TEXT", false),
            Column("selectedCokkingState", "TEXT", true),
            Column("neverWith", "TEXT", true),
            Column("onlyWith", "TEXT", true),
            Column("imgURL", "TEXT", false)
        ),
        // The daily records of the plan and the rows that hang from them, as local.DailyRecordRows
        // keeps them: the key and owner columns, the day (epoch ms) and the whole row as JSON.
        Table(
            "DailyRecordModel", "dailyRecordID",
            Column("dailyRecordID", "TEXT", true),
            Column("userID", "TEXT", true),
            Column("registrationDate", "INTEGER", false),
            Column("json", "TEXT", true)
        ),
        Table(
            "MealModel", "mealID",
            Column("mealID", "TEXT", true),
            Column("dailyRecordID", "TEXT", true),
            Column("registrationDate", "INTEGER", false),
            Column("json", "TEXT", true)
        ),
        Table(
            "FoodModel", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("mealUID", "TEXT", true),
            Column("registrationDate", "INTEGER", false),
            Column("json", "TEXT", true)
        ),
        Table(
            "RecipeModel", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("mealUID", "TEXT", true),
            Column("registrationDate", "INTEGER", false),
            Column("json", "TEXT", true)
        ),
        Table(
            "SingleExerciseModel", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("dailyRecordID", "TEXT", true),
            Column("registrationDate", "INTEGER", false),
            Column("json", "TEXT", true)
        ),
        Table(
            "DefaultExerciseModel", "uniqueID",
            Column("uniqueID", "TEXT", true),
            Column("dailyRecordID", "TEXT", true),
            Column("registrationDate", "INTEGER", false),
            Column("json", "TEXT", true)
        ),
    )
}
