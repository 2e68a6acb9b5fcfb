package helpers

import android.content.Context
import android.graphics.Path
import android.os.Bundle
import androidx.fragment.app.e0_2
import barcode.ImageSource
import cache.FileCache
import cachekeys.CacheKey
import measurementflags.ConfigFlags as zzpc
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.locale.DiscountConstants
import constants.GenderOptions
import constants.PlanAnimationListener
import countries.CountryCodes
import features.FeatureFlags
import flagsource.FlagValueSource
import app.food.viewmodel.FoodDescriptionSheet
import logging.DebugLogger
import nativelib.ApkLibraryEntry
import org.json.JSONObject
import origin.ModelType
import session.SessionData
import settings.SettingsData
import settings.SettingsTransform
import text.StringLoader
import timeout.CoachUiState
import app.util.dates.AppUtils
import watchdog.WatchdogThread
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * Shared static helpers. Each instance also acts as a flag value source; [discriminator]
 * selects which value [get] returns.
 */
public class SharedHelpers(
    public val discriminator: Int,
) : SuccessContinuation<Void?, Boolean>,
    SettingsTransform,
    FileCache,
    FlagValueSource {
    /**
     * This cache stores nothing, so getFile always returns null and every lookup misses.
     */
    override fun putFile(
        key: CacheKey,
        logger: DebugLogger,
    ) {}

    override fun getFile(key: CacheKey): File? = null

    override fun buildSettings(
        country: CountryCodes,
        json: JSONObject,
    ): SettingsData = createConfig(country)

    /**
     * Always succeeds with true, whatever the previous task produced.
     */
    override fun then(task: Void?): Task<Boolean> = Tasks.forResult(true)

    /**
     * Only 26 to 29 are used by the shared instances; any other discriminator behaves like 29.
     */
    override fun get(): Any? {
        when (discriminator) {
            26 -> return java.lang.Boolean.valueOf(zzpx().zza())
            27 -> return zzpc.zzl()
            28 -> return zzpc.zzau()
            else -> return zzpc.zzJ()
        }
    }

    public companion object {
        @JvmField
        public val flagTask: SharedHelpers = SharedHelpers(26)

        @JvmField
        public val listTask: SharedHelpers = SharedHelpers(27)

        @JvmField
        public val secondListTask: SharedHelpers = SharedHelpers(28)

        @JvmField
        public val defaultListTask: SharedHelpers = SharedHelpers(29)

        /**
         * Inserts [node] into the timeout queue, ordered by remaining time, and starts the
         * watchdog thread on first use.
         */
        @JvmStatic
        public fun scheduleTimeout(
            node: CoachUiState,
            timeoutNanos: Long,
            hasDeadline: Boolean,
        ) {
            // The head is a sentinel that holds no timeout; creating it and starting the watchdog
            // happen together, so this block runs once per process while the head stays set.
            if (CoachUiState.head == null) {
                CoachUiState.head = CoachUiState()
                val thread = WatchdogThread("Okio Watchdog")
                // Daemon, so a watchdog waiting on the queue does not keep the process alive.
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // With both a timeout and a deadline, the earlier one wins: now=1000,
            // timeoutNanos=500, deadline=1200 gives timeoutAt=1000+min(500, 200)=1200.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node with neither a timeout nor a deadline must never be queued; callers check
                // before calling.
                throw AssertionError()
            }
            // Ordering uses time remaining from now, not raw timeoutAt, because System.nanoTime
            // values are only comparable by subtraction and may wrap.
            val remainingNanos = node.timeoutAt - now
            var prev = CoachUiState.head!!
            var next: CoachUiState?
            while (true) {
                next = prev.next
                // Strict less-than places a node after existing nodes with the same remaining
                // time, so ties keep insertion order.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = next
            prev.next = node
            // Only a new first node shortens the watchdog's current wait, so only then is it
            // woken.
            if (prev === CoachUiState.head) {
                CoachUiState.condition.signal()
            }
        }

        /**
         * Waits for the first queued node to time out and removes it from the queue. Returns the
         * head node when the queue stayed idle, or null when the wait ended early.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        public fun awaitTimeout(): CoachUiState? {
            // The head exists only after scheduleTimeout has run once; before that this throws.
            val node = CoachUiState.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                // Both checks after the wait are needed because the wait can end early on a
                // signal; the head is returned only if the queue was empty for the whole idle
                // period.
                CoachUiState.condition.await(CoachUiState.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                return if (CoachUiState.head!!.next == null &&
                    System.nanoTime() - startNanos >= CoachUiState.idleTimeoutNanos
                ) {
                    CoachUiState.head
                } else {
                    null
                }
            }
            // The first node is not yet due, so wait for its remaining time and return null; the
            // caller loops and re-reads the head, which may have changed while waiting.
            val waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                CoachUiState.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // Only the first node is removed; clearing its next keeps it from holding a reference
            // into the queue.
            CoachUiState.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        /**
         * Null is a no-op and only IOException is swallowed; other exceptions still propagate.
         */
        @JvmStatic
        public fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * The expiry is the current time plus 3,600,000 ms. The other values are fixed: 8, false,
         * 10.0, 1.2 and 60.
         */
        @JvmStatic
        public fun createConfig(originPlans: CountryCodes): SettingsData =
            SettingsData(
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(60),
                SessionData(7 + 1, 0 != 0),
                FeatureFlags(true, false, false),
                5.0 * 2,
                1.2e0,
                1 * 60,
            )

        /**
         * Mapping is by ordinal, so reordering PlanAnimationListener entries silently changes the
         * store id. Several ordinals share an id (5 and 7; 6, 8 and 12; 10 and 11), and ordinals
         * above 13 throw.
         */
        @JvmStatic
        public fun storeIdForPlan(plan: PlanAnimationListener): DiscountConstants =
            when (plan.ordinal) {
                0 -> DiscountConstants.STORE_ID_P1M_OLD
                1 -> DiscountConstants.STORE_ID_P3M_BASE
                2 -> DiscountConstants.STORE_ID_P6M_BASE
                3 -> DiscountConstants.STORE_ID_P12M_BASE
                4 -> DiscountConstants.STORE_ID_P3M_INTRO
                5 -> DiscountConstants.STORE_ID_P6M_INTRO
                6 -> DiscountConstants.STORE_ID_P12M_BASE_PROMO
                7 -> DiscountConstants.STORE_ID_P6M_INTRO
                8 -> DiscountConstants.STORE_ID_P12M_BASE_PROMO
                9 -> DiscountConstants.STORE_ID_ALTERNATE
                10 -> DiscountConstants.STORE_ID_ONE_YEAR_FREE_TRIAL_OFFER
                11 -> DiscountConstants.STORE_ID_ONE_YEAR_FREE_TRIAL_OFFER
                12 -> DiscountConstants.STORE_ID_P12M_BASE_PROMO
                13 -> DiscountConstants.STORE_ID_FAMILY_PLAN
                else -> throw NoWhenBranchMatchedException()
            }

        @JvmStatic
        public fun resolveStoreName(storeID: String): String {
            // An unknown id falls back to the name of the first DiscountConstants entry, so that
            // entry's position matters. An empty entries list would make first() throw.
            return DiscountConstants.entries.firstOrNull { it.storeId == storeID }?.storeName
                ?: DiscountConstants.entries.first().storeName
        }

        @JvmStatic
        public fun freeTrialStoreIds(): List<DiscountConstants> {
            return listOf(
                DiscountConstants.STORE_ID_FAMILY_PLAN_FREE_TRIAL_OFFER,
                DiscountConstants.STORE_ID_ONE_YEAR_FREE_TRIAL_OFFER,
                DiscountConstants.STORE_ID_ONE_YEAR_FREE_TRIAL,
                DiscountConstants.STORE_ID_ONE_YEAR_7_DAYS_FREE,
                DiscountConstants.STORE_ID_ONE_YEAR_FOURTY_PERCENT_OFFER
            )
        }

        @JvmStatic
        public fun getMacroDistributionLabel(
            context: Context,
            macroDistribution: String,
        ): String {
            // Keys are the stored Spanish values and must match exactly, including case and
            // accents. Any other value falls back to the recommended label.
            return when (macroDistribution) {
                "Recomendada" -> StringLoader.load(R.string.recommended, context)
                "Personalizada" -> StringLoader.load(R.string.customText, context)
                "Baja en Grasas" -> StringLoader.load(R.string.low_in_fat, context)
                "Baja en Carbs" -> StringLoader.load(R.string.low_in_carbohydrates_title, context)
                "Keto" -> StringLoader.load(R.string.Keto, context)
                "Alta en Proteína" -> StringLoader.load(R.string.high_in_protein, context)
                "Balanceada" -> StringLoader.load(R.string.balanced, context)
                else -> StringLoader.load(R.string.recommended, context)
            }
        }

        @JvmStatic
        public fun sortTeamsByFill(teams: List<Pair<Team, Long>>): ArrayList<Pair<Team, Long>> {
            // A team counts as full when its member count reaches or exceeds its maximum. The
            // count goes through Double to Int, which clamps values beyond the Int range.
            val fullTeams =
                ArrayList(
                    teams.filter { it.first.maxMembers <= it.second.toDouble().toInt() },
                )
            val nonFullTeams =
                ArrayList(
                    teams.filter { it.first.maxMembers > it.second.toDouble().toInt() },
                )
            val resultList = ArrayList<Pair<Team, Long>>()
            // Non-full teams come first; filter keeps the input order within each group.
            resultList.addAll(nonFullTeams)
            resultList.addAll(fullTeams)
            return resultList
        }

        @JvmStatic
        public fun filterTeamsByGoal(
            teams: List<Pair<Team, Long>>,
            favorites: Boolean,
            user: User,
            teamObjective: Int,
        ): List<Pair<Team, Long>> {
            // -1 means "derive from the user's diet goal". A derived objective is always 0 or 1,
            // so the other branch is reached only when the caller passes a value other than -1
            // outside 0..1.
            val currentObjective =
                teamObjective.takeIf { it != -1 } ?: when (user.diet.goal) {
                    "Perder Peso" -> 0
                    "Ganar Peso" -> 1
                    else -> 0
                }
            println("${"TEAMS WR OBJECTIVE ->"} $currentObjective")
            return if (currentObjective in 0..1) {
                teams.filter { item ->
                    val team = item.first
                    when {
                        // && binds tighter than ||, so this reads (no food and no activity
                        // interests) or favorites; in that case only the goal is compared.
                        user.interestFood.isEmpty() &&
                            user.interestActivities.isEmpty() ||
                            favorites -> team.currentChallenge.goal == currentObjective

                        else -> {
                            team.currentChallenge.goal == currentObjective &&
                                (
                                    team.interestsFood.any {
                                        // Interest ids are compared as Int, so ids outside the Int
                                        // range are truncated before matching.
                                        user.interestFood.contains(it.id.toInt())
                                    } ||
                                        team.interestsActivities.any {
                                            user.interestActivities.contains(it.id.toInt())
                                        }
                                )
                        }
                    }
                }
            } else {
                when {
                    user.interestFood.isEmpty() &&
                        user.interestActivities.isEmpty() ||
                        favorites -> teams

                    else ->
                        teams.filter { item ->
                            val team = item.first
                            val foodMatch = team.interestsFood.any { user.interestFood.contains(it.id.toInt()) }
                            val activityMatch = team.interestsActivities.any { user.interestActivities.contains(it.id.toInt()) }
                            foodMatch || activityMatch
                        }
                }
            }
        }

        @JvmStatic
        public fun fetchRankings(teams: List<Pair<Team, Long>>, user: User): List<Pair<Team, Long>> {
            teams.forEach {
                // Each team is mutated by fetching its ranking first, because the sort below reads
                // the fetched position.
                it.first.fetchRankingTeamForUser(user)
            }
            // Highest rank position comes first; teams with equal positions keep their input
            // order.
            return teams.sortedByDescending {
                it.first.getRankPosition()
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun excludeTeamsByName(
            teams: ArrayList<Pair<Team, Long>>,
            namesToExclude: ArrayList<String>,
        ): ArrayList<Pair<Team, Long>> {
            // The cast holds because filter collects into an ArrayList. An empty exclusion list
            // keeps every team.
            return teams.filter { it ->
                val teamName = it.first.name.lowercase()
                namesToExclude.count { exclusion ->
                    val patternString = "(?i)(?<!\\p{L})" + Pattern.quote(exclusion) + "(?!\\p{L})"
                    Pattern.compile(patternString).matcher(teamName).find()
                } == 0
            } as ArrayList<Pair<Team, Long>>
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun filterTeamsNearingEnd(teams: List<Pair<Team, Long>>): ArrayList<Pair<Team, Long>> {
            val currentDateUtc = e0_2.r()
            val teamsNotNearingEnd =
                teams.filter {
                    val team = it.first
                    val endDate = AppUtils.toDate(team.currentChallenge.endDate)
                    val daysToEnd = AppUtils.daysBetween(endDate, currentDateUtc)

                    team.currentChallenge.totalDays().let { duration ->
                        // Minimum days left, by challenge length in days.
                        val warningDays =
                            when (duration) {
                                14 -> 3
                                28 -> 7
                                42 -> 10
                                56 -> 14
                                else -> 3
                            }
                        // A team is kept only with at least warningDays left. For example, a
                        // 28-day challenge with daysToEnd of 6 is dropped, while one with 7 is
                        // kept.
                        daysToEnd >= warningDays
                    }
                } as ArrayList<Pair<Team, Long>>

            return teamsNotNearingEnd
        }

        /**
         * Looks through the app's APKs for [fileName] under one of the given ABIs.
         */
        @JvmStatic
        public fun findNativeLibraryEntry(
            apk: Context,
            abis: Array<String>,
            fileName: String,
            log: DebugLogger,
        ): ApkLibraryEntry? {
            for (dex in getApkPaths(apk)) {
                // Load the APK but retry up to 5 times before giving up.
                var file: ZipFile? = null
                // An APK that fails to open five times is skipped rather than ending the search.
                for (j in 0 until 5) {
                    try {
                        file = ZipFile(File(dex), ZipFile.OPEN_READ)
                        break
                    } catch (ignored: IOException) {
                    }
                }
                if (file == null) {
                    // We didn't succeed at loading the APK.
                    continue
                }
                // Try each prioritized ABI in order of preference.
                for (j in 0 until 5) {
                    for (i in abis.indices) {
                        val voterString = dex
                        // File.separatorChar is '/' on Android, which matches ZIP entry names.
                        val entryPath = "lib" + File.separatorChar + abis[i] + File.separatorChar + fileName
                        DebugLogger.debug("Looking for %s in APK %s...", entryPath, voterString)
                        val entry = file.getEntry(entryPath)
                        if (entry != null) {
                            // The returned entry keeps the ZipFile open; the caller owns closing
                            // it. Files are closed here only when no entry matched.
                            return ApkLibraryEntry().apply {
                                this.zipFile = file
                                this.zipEntry = entry
                            }
                        }
                    }
                }
                try {
                    file.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        /**
         * Builds a path with a single straight segment.
         */
        @JvmStatic
        public fun createLinePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
        ): Path =
            Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }

        /**
         * Returns the ABI folder names under which the APKs contain [libraryName].
         */
        @JvmStatic
        public fun findNativeLibraryAbis(
            context: Context,
            libraryName: String,
        ): Array<String> {
            // This matches "lib/<abi>/<libraryName>", with group 1 holding the single folder name.
            // libraryName is inserted raw, so a '.' in it matches any character. For example,
            // "lib/arm64-v8a/libfoo.so" with "libfoo.so" yields "arm64-v8a".
            val libraryRegex = "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName
            val libraryPattern = Pattern.compile(libraryRegex)
            // The set merges ABIs found in several APKs into one entry each; the order of the
            // returned array is unspecified.
            val libraryAbis = HashSet<String>()
            val apkPaths = getApkPaths(context)
            for (path in apkPaths) {
                val file: ZipFile
                try {
                    file = ZipFile(File(path), ZipFile.OPEN_READ)
                } catch (ignored: IOException) {
                    // Failure to open a ZIP (not found or not readable) is not a
                    // critical error.
                    continue
                }
                val entries = file.entries()
                while (entries.hasMoreElements()) {
                    val matchResult = libraryPattern.matcher(entries.nextElement().name)
                    // matches() requires the whole entry name to fit, so deeper paths or suffixed
                    // names are not counted.
                    if (matchResult.matches()) {
                        libraryAbis.add(matchResult.group(1))
                    }
                }
                try {
                    file.close()
                } catch (ignored: IOException) {
                }
            }
            return libraryAbis.toTypedArray()
        }

        /**
         * Confirm that the provided gender matches one of the available options.
         *
         * @param gender The gender string to validate.
         * @return True if the gender matches one of the genders listed, false otherwise.
         */
        @JvmStatic
        public fun isValidGender(gender: String): Boolean = gender in GenderOptions.all

        /**
         * Creates a configured [FoodDescriptionSheet] instance using the given parameters.
         *
         * Optional values are only written to the arguments when provided.
         *
         * @param mealItem The meal item associated to this fragment. Passed if provided.
         * @param updateFood Whether the food is being updated.
         * @param regulaItem A regular item created by AI. Passed if provided.
         * @param foodPlanner Flag to identify if the food-related action is initiated from the food planner.
         * @param fromPlannerTutorial Whether the fragment is accessed from the planner tutorial. Defaults to false.
         * @param isFromPlanFragment Whether the fragment is accessed from the plan view. Defaults to false.
         * @param fromLogItem Whether the fragment is accessed from a log item. Defaults to false.
         * @param isAddingButtonTallaria Whether the fragment is accessed from the tallaria adding button.
         * @param dateToAddInPlan The date to be used if the user is adding this food item to a plan.
         * @param addFoodToRecipe Whether the user is adding an ingredient to a recipe.
         * @param barcodeAfterScan Optional barcode string captured after scanning.
         * @param idFood The meal ID to add the item to in the plan.
         * @param isFromBlog Whether the fragment is accessed from the blog.
         * @param isFromDatabaseFragment Whether the fragment is accessed from the database screen.
         * @param barcodeMultipleItems Whether multiple items obtained from the barcode search should be displayed.
         * @param isFromPlanSearchBar Whether the fragment is accessed from the plan search bar.
         * @param trackId Optional tracking ID from food.
         * @param barcodeMultipleArgs Arguments required when processing multiple barcodes.
         * @param canCloneFoodFromBarcode Whether the barcode food can be cloned.
         * @param askAi Whether AI can be applied. Passed if provided.
         * @param isShareFood Whether the food item was shared by another user. Defaults to false.
         * @param initialSearchPosition The position of the item in the search results.
         * @param comesFromGeass Whether the fragment was accessed from the Geass flow.
         * @param updateAndAddToRecipe Whether this food item should update an ingredient within a recipe.
         * @param afterCreateFoodWithAI Flag to identify whether the food item was created using AI.
         * @param afterScanSpecialCases Whether the fragment is opened for special cases after a scan.
         * @param foodOrigin The origin of the food. Passed if provided.
         * @return A [FoodDescriptionSheet] instance with all the specified arguments.
         */
        @JvmStatic
        public fun createFoodFragment(
            mealItem: Food? = null,
            updateFood: Boolean? = false,
            regulaItem: Food? = null,
            foodPlanner: Boolean = false,
            fromPlannerTutorial: Boolean = false,
            isFromPlanFragment: Boolean = false,
            fromLogItem: Boolean = false,
            isAddingButtonTallaria: Boolean = false,
            dateToAddInPlan: Date? = null,
            addFoodToRecipe: Boolean = false,
            barcodeAfterScan: String? = null,
            idFood: Int? = null,
            isFromBlog: Boolean? = false,
            isFromDatabaseFragment: Boolean = false,
            barcodeMultipleItems: Boolean = false,
            isFromPlanSearchBar: Boolean = false,
            trackId: String? = null,
            barcodeMultipleArgs: ImageSource? = null,
            canCloneFoodFromBarcode: Boolean = false,
            askAi: Boolean? = null,
            isShareFood: Boolean = false,
            initialSearchPosition: Int? = null,
            comesFromGeass: Boolean = false,
            updateAndAddToRecipe: Boolean = false,
            afterCreateFoodWithAI: Boolean = false,
            afterScanSpecialCases: Boolean = false,
            foodOrigin: ModelType? = null,
        ): FoodDescriptionSheet {
            val fragment = FoodDescriptionSheet()
            val bundle =
                Bundle().apply {
                    regulaItem?.let { putSerializable("ARGS_REGULAR_ITEM_CREATED_BY_IA", it) }
                    mealItem?.let {
                        putSerializable("MEAL_ITEM", it)
                    }
                    putBoolean("ARGS_IS_FROM_LOG_ITEM", fromLogItem)
                    // Optional values are written only when present, so the reader can tell
                    // "absent" from a default.
                    idFood?.let {
                        putInt("MEAL_ID_TO_ADD_IN_PLAN", idFood)
                    }
                    putBoolean("ARGS_IS_FROM_PLANNER_TUTORIAL", fromPlannerTutorial)
                    putBoolean("ARGS_IS_FROM_DATABASE_FRAGMENT", isFromDatabaseFragment)
                    // updateFood must not be null despite its type; null throws here. The same
                    // applies to isFromBlog.
                    putBoolean("actualizarAlimento", updateFood!!)
                    putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", isFromPlanFragment)
                    putBoolean("IS_PLANNER_FOOD", foodPlanner)
                    putBoolean("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA", isAddingButtonTallaria)
                    dateToAddInPlan?.let {
                        putSerializable("DATE_TO_ADD_IN_PLAN", it)
                    }
                    putBoolean("ADD_FOOD_TO_RECIPE", addFoodToRecipe)
                    // These flags are always false, whatever the arguments.
                    putBoolean("ARGS_IS_FROM_ADDING_BUTTON", false)
                    putBoolean("IS_FROM_RECENT_MEAL", false)
                    putBoolean("ARGS_IS_INGREDIENT", false)
                    putBoolean("ARGS_IS_FROM_FAVORITES", false)
                    putBoolean("TUTORIAL_ON_BOARDING", false)
                    barcodeAfterScan?.let {
                        putString("ARGS_BARCODE_AFTER_SCAN", it)
                    }
                    putBoolean("AGRS_IS_FROM_BLOG", isFromBlog!!)
                    putBoolean("ARGS_IS_FROM_BARCODE_MULTIPLE_ITEMS", barcodeMultipleItems)
                    putBoolean("ARGS_HAVE_TO_SEARCH_DATA_IN_REMOTE", false)
                    putBoolean("ARGS_IS_FROM_PLAN_SEARCH_BAR", isFromPlanSearchBar)
                    trackId?.let {
                        putString("ARGS_TRACK_ID", it)
                    }
                    barcodeMultipleArgs?.let {
                        putSerializable("ARGS_MULTIPLE_BARCODE_ARGS", it)
                    }
                    putBoolean("CAN_CLONE_FOOD_BARCODE", canCloneFoodFromBarcode)
                    askAi?.let {
                        putBoolean("ARGS_CAN_APPLY_GEMINI", it)
                    }
                    putBoolean("ARGS_IS_SHARE_FOOD", isShareFood)
                    initialSearchPosition?.let {
                        putInt("ARGS_SEARCH_RESULT_POSITION", it)
                    }
                    putBoolean("ARGS_IS_FROM_DRALETO_GEASS", comesFromGeass)
                    putBoolean("ARGS_IS_UPDATE_AND_ADD_TO_RECIPE", updateAndAddToRecipe)
                    putBoolean("ARGS_IS_AFTER_CREATE_WITH_AI", afterCreateFoodWithAI)
                    putBoolean("ARGS_IS_AFTER_SCAN_SPECIAL_CASES", afterScanSpecialCases)
                    foodOrigin?.let {
                        putSerializable("ARGS_FOOD_ORIGIN", it)
                    }
                }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Get the list of apk paths including main and split config apks.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs: Array<String?>? = applicationInfo.splitSourceDirs
            // With no splits the result holds only the base APK.
            if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
                return arrayOf(applicationInfo.sourceDir)
            }
            val apkPaths = arrayOfNulls<String>(1 + splitSourceDirs.size)
            // The base APK is always at index 0, followed by the splits in the order the platform
            // reports them.
            apkPaths[0] = applicationInfo.sourceDir
            System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.size)
            return apkPaths as Array<String>
        }
    }
}
