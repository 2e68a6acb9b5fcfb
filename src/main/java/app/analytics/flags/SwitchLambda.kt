/*
 * Bundles many unrelated callbacks into one `Function1`: each instance holds a captured `target`
 * and a `kind` number, and `invoke` picks the branch for that number. That branch casts `target`
 * and `input` to the types it expects and either returns a value or runs side effects. Branches
 * share no state except the `target` they were built with, and nothing in the class ties one call
 * to another. A `target` or `input` of the wrong type for the chosen `kind` ends in a
 * `ClassCastException`, and any `kind` outside 0 to 28 falls through to the migration-progress
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics.flags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import saveable.SavedStateHandleSaverKt
import androidx.media3.exoplayer.ExoPlayer
import app.data.LocalDataSources
import app.exercises.ExerciseListFragment
import app.exercises.RecentExercisesFragment
import app.exercises.ExerciseEditSheet
import app.helpers.DialogKeyListener
import app.helpers.getLocalizedText
import app.ui.actions2.setVisible
import app.ui.actions2.showAlertDialog
import app.ui.actions2.showMessage
import app.mealtypes.MealTypeOption
import draleto.fragments.support.MealItemsFragment
import app.quickitem.QuickItemSheet
import app.recipe.FoodNameDialog
import app.recipe.RecipeViewModel
import app.recipe.detail.RecipeHeaderContent
import app.rive.runtime.kotlin.fonts.FontHelper
import app.rive.runtime.kotlin.fonts.Fonts
import app.bottomsheet.UploadProductSheet
import app.usage.DailyUsageStore
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.UserWithRelations
import com.dalrivo.technologies.Draleto.refactor.ui.activities.MigrationLoadingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass.ScanFoodReportedData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticHistoryFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.ShortCut
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.DragStopCallback
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.time.LocalDate
import kotlin.jvm.functions.Function1
import kotlin.math.ceil
import V1.resolveRequest
import e2.*
import k2.*
import l1.*
import n1.*
import o1.*
import q1.*
import androidx.compose.ui.geometry.isSimple
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.node.TraversableNode

/**
 * An instance is useful only when `target` has the type that the `kind` branch casts it to. Both
 * are fixed at construction, so one instance always runs the same branch.
 */
class SwitchLambda(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    // Keeps only today's date in every string-set entry, drops the stale ones and stores how many were kept.
    private fun pruneStaleEntries(input: Any?): Any? {
        // The cast throws for anything but a mutable preferences object, so this helper only works
        // on an editable preferences snapshot.
        val preferences = input as androidx.datastore.preferences.core.MutablePreferences
        val usageStore = target as DailyUsageStore
        var count = 0L
        // Only entries holding a Set are touched; all other values are left as they are. The entries
        // are copied first, since removing a key changes the live map being walked.
        for (entry in preferences.asMap().entries.toList()) {
            if (entry.value is Set<*>) {
                val key = entry.key as androidx.datastore.preferences.core.Preferences.Key<Any>
                val value = entry.value as Set<*>
                // Today's key comes from `formatDate` on the current time and is compared with the
                // set's elements as they are stored.
                val today = usageStore.formatDate(System.currentTimeMillis())
                if (value.contains(today)) {
                    // A kept set shrinks to just today's element. For example, {"x", "y", today}
                    // becomes {today}, and the entry counts once.
                    preferences.set(key, java.util.Set.of(today))
                    count += 1L
                    continue
                }
                // A set that lacks today's element is removed whole, not emptied.
                preferences.remove(key)
            }
        }
        val countKey = DailyUsageStore.COUNT_KEY
        // A count of zero removes the key instead of storing 0. For example, three set entries of
        // which two hold today's element store 2.
        if (count == 0L) {
            preferences.remove(countKey)
        } else {
            preferences.set(countKey, count)
        }
        // The caller in branch 27 returns this null as the result of `invoke`.
        return null
    }

    /**
     * Branches that produce a value return it directly. Every other branch falls through to the
     * `Unit` at the end.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                (target as ManagedLauncher).onResult?.invoke(input)
            }

            // The input is read as a set of strings. A non-empty set reports granted and an empty
            // one reports denied.
            1 -> {
                val c = target as PermissionRequester
                if ((input as Set<String>).isNotEmpty()) {
                    c.callback?.invoke(PermissionsGranted)
                } else {
                    c.callback?.invoke(PermissionsDenied)
                }
                // The callback is cleared after a single report, so any later result for the same
                // requester notifies no one.
                c.callback = null
            }

            2 -> {
                // The request is rebuilt with its first argument set to null while weight, style,
                // synthesis and cache key are copied, and only the resolved `value` is returned.
                val request = input as V1.D_2
                return (target as V1.k_2).resolveRequest(
                    V1.D_2(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.resourceLoaderCacheKey),
                ).value
            }

            // A null record does nothing and leaves the fragment open.
            3 -> {
                val c = target as MealItemsFragment
                (input as DailyRecord?)?.let { dailyRecord ->
                    c.databaseViewModel.saveMealPlan()
                    // The message joins a string resource and the localized meal name with a
                    // space. `getMUserViewModel()!!` throws if the user view model is null.
                    showMessage(
                        c,
                        c.getString(2132019541) + " " +
                            c.mealSelected.mealTypeModel.fetchMealNameWithSelectedLanguage(
                                c.requireContext(),
                                c.getMUserViewModel()!!,
                            ),
                    )
                    if (c.isFromPlanner) {
                        c.plannerViewModel.reloadDailyRecord(dailyRecord)
                        // The planner is told about many inserted items at once, so no single
                        // `mealItem` is passed.
                        c.databaseViewModel.notifyPlanner(
                            ResponseMealItemPlanner(
                                mealItem = null,
                                meal = c.mealSelected,
                                dailyRecord = dailyRecord,
                                value = ResponseMealItemPlannerType.INSERT_MANY,
                            ),
                        )
                    }
                    c.dismiss()
                }
            }

            4 -> {
                // The scope is only type-checked. The returned value is built from the player and
                // the constant 6 alone.
                input as DisposableEffectScope
                return D0.m_2(target as ExoPlayer, 6)
            }

            5 -> {
                val c = target as QuickItemSheet
                // Only `Success` and `Error` are handled, and any other `Response` subtype throws.
                when (val response = input as Response<*>) {
                    is Response.Success -> {
                        // The success data is expected to be a pair holding the inserted
                        // `MealItem` first and the updated `DailyRecord` second.
                        val data = response.data as Pair<*, *>
                        // The meal type is found by matching `typeName` to the selected meal's
                        // name. The `!!` throws when no entry matches.
                        val mealType = MealTypeOption.entries.firstOrNull {
                            it.typeName == c.mealSelected.mealTypeModel.name
                        }!!
                        val text = c.getString(2132020549, getLocalizedText(mealType.label, c.requireContext()))
                        val dailyRecord = data.second as DailyRecord
                        showMessage(c, text)
                        if (c.isFromPlanner) {
                            // Only a sheet opened from the planner sends the single-item INSERT
                            // notice. The daily record below is updated in every success.
                            c.databaseViewModel.notifyPlanner(
                                ResponseMealItemPlanner(
                                    mealItem = data.first as MealItem,
                                    meal = c.mealSelected,
                                    dailyRecord = dailyRecord,
                                    value = ResponseMealItemPlannerType.INSERT,
                                ),
                            )
                        }
                        c.plannerViewModel.updateDailyRecord(dailyRecord)
                        if (c.isFromScanFoodWithLabel) {
                            // Premium status is refreshed only when the sheet was reached from
                            // label scanning.
                            c.databaseViewModel.updatePremiumStatus(c.getMUserViewModel()!!.isPremium)
                        }
                        c.dismiss()
                    }

                    is Response.Error -> {
                        // On error the sheet shows a message and stays open.
                        showMessage(c, c.getString(2132017282))
                    }

                    else -> throw I5.c_2()
                }
            }

            6 -> {
                val c = target as FoodNameDialog
                val it: View = input as View
                // Blank text sends nothing and leaves the dialog open. Otherwise the report needs
                // a non-null photo and meal, because both `!!` throw on null.
                if (c.binding!!.editText.text.toString().isNotEmpty()) {
                    c.reportViewModel.sendReport(
                        c.reportViewModel.photo.value!!,
                        c.binding!!.editText.text.toString(),
                        c.recipe,
                        c.reportViewModel.meal.value!!.mealTypeModel.id,
                        c.databaseViewModel.fragmentSource,
                    )
                    c.dismiss()
                }
            }

            7 -> {
                val it: ExerciseSearchMenu = input as ExerciseSearchMenu
                val host = target as ExerciseListFragment
                // The incoming menu object is changed in place, so its duration is 30.0 before it
                // is stored in the bundle, whatever it held before.
                it.duration = 30.0
                val isRecurrentExercise = host.isRecurrentExercise
                val isUpdateExercise = host.isUpdateExercise
                val date = host.date
                val bundle = Bundle()
                // The same argument keys are used in branch 8. The two branches differ only in the
                // duration reset and in `ARGS_IS_RECENT_EXERCISE`.
                bundle.putSerializable("ARGS_EXERCISE", it)
                bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", isRecurrentExercise)
                bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", isUpdateExercise)
                bundle.putSerializable("ARGS_DATE", date)
                bundle.putBoolean("ARGS_IS_RECENT_EXERCISE", false)
                val sheet = ExerciseEditSheet()
                sheet.arguments = bundle
                // The sheet goes to the parent fragment manager with an empty tag.
                sheet.show(host.parentFragmentManager, "")
            }

            8 -> {
                // Unlike branch 7, the exercise keeps its own duration and is marked as recent.
                val it: ExerciseSearchMenu = input as ExerciseSearchMenu
                val host = target as RecentExercisesFragment
                val isRecurrentExercise = host.isRecurrentExercise
                val isUpdateExercise = host.isUpdateExercise
                val date = host.date
                val bundle = Bundle()
                bundle.putSerializable("ARGS_EXERCISE", it)
                bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", isRecurrentExercise)
                bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", isUpdateExercise)
                bundle.putSerializable("ARGS_DATE", date)
                bundle.putBoolean("ARGS_IS_RECENT_EXERCISE", true)
                val sheet = ExerciseEditSheet()
                sheet.arguments = bundle
                sheet.show(host.parentFragmentManager, "")
            }

            9 -> {
                (target as Zd.B_2).a(input as c0.e_2<*, *>)
            }

            10 -> {
                val it: Int = input as Int
                (target as FasticHistoryFragment).run {
                    // The position is stored even when no dialog follows.
                    position = it
                    val history = fasticHistory
                    // The dialog appears only when the history list exists and the index is below
                    // its size. For example, index 3 with a list of 3 shows nothing.
                    if (history != null && it < history.size) {
                        showAlertDialog(
                            this,
                            AlertDialogObject(
                                title = getString(2132021850),
                                message = " ",
                                strAccept = getString(2132018205),
                                strCancel = getString(2132017559),
                                onBtnCancelListener = { dismiss() },
                                onBtnAcceptListener = { t: DialogFragment ->
                                    onItemClick(
                                        history,
                                        it,
                                        t,
                                    )
                                },
                            ),
                        )
                    }
                }
            }

            11 -> {
                val context = input as Context
                val recipeDetailViewModel = target as RecipeViewModel
                // Each call creates a new `ComposeView` whose content reads from the captured view
                // model. The caller owns the returned view.
                val view = ComposeView(context)
                view.setContent {
                    RecipeHeaderContent(recipeDetailViewModel)
                }
                return view
            }

            12 -> {
                return SavedStateHandleSaverKt.c(target as androidx.compose.runtime.saveable.Saver<Any?, Any>, input as T0.b0_2)
            }

            13 -> {
                return FontHelper.Companion.c(target as Fonts.Font, input as String)
            }

            14 -> {
                // The bound of WeightModel's day sequence: days up to and including target.
                return !(input as LocalDate).isAfter(target as LocalDate)
            }

            15 -> {
                val checked = input as WeightImmutable
                // Only `uid` is compared, so two weights with the same uid match even if their
                // other fields differ.
                return (target as WeightImmutable).uid == checked.uid
            }

            16 -> {
                return (target as Recipe).withServing(input as Serving)
            }

            17 -> {
                // The string is only type-checked, and the callback runs whatever its content is.
                input as String
                (target as DragStopCallback).invoke()
            }

            18 -> {
                val observer = target as f1.v_2
                // The lock on the observer's `g` field covers the whole read, lazy creation and
                // record sequence. The `!!` on `i` and `b` throw if either is null.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var valueMap = scopeMap.c
                    // The map is created only on first need. It is stored in `c` and passed to
                    // `f.m` together with the scope, so later calls reuse the same map.
                    if (valueMap == null) {
                        valueMap = androidx.collection.MutableObjectIntMap<Any>()
                        scopeMap.c = valueMap
                        scopeMap.f.m(scope, valueMap)
                    }
                    scopeMap.b(input, token, scope, valueMap)
                }
            }

            19 -> {
                val mealUIDs = target as HashSet<String>
                val model = input as RepetitiveMealModel
                // Only the first element of each of the four lists is checked. Empty lists add
                // nothing, and when all four are empty the result is false.
                return listOfNotNull(
                    model.foodItems.firstOrNull()?.mealUID,
                    model.quickItems.firstOrNull()?.mealUID,
                    model.recipeItems.firstOrNull()?.mealUID,
                    model.plannerFoodItems.firstOrNull()?.mealUID,
                ).any { uid -> mealUIDs.contains(uid) }
            }

            20 -> {
                val food = input as Food
                // Only the map's keys are consulted, and its values play no part in the result.
                return if ((target as MutableMap<String, String>).keys.contains(food.name)) {
                    // A name found among the keys gives, for example, "Rice 1.5 cup EDITADO - ".
                    // Otherwise the text is "Rice 1.5 cup -".
                    StringBuilder().apply {
                        append(food.name)
                        append(" ")
                        append(food.selectedNumberOfServingsRaw)
                        append(" ")
                        append(food.selectedServing.name)
                        append(" EDITADO - ")
                    }.toString()
                } else {
                    StringBuilder().apply {
                        append(food.name)
                        append(" ")
                        append(food.selectedNumberOfServingsRaw)
                        append(" ")
                        append(food.selectedServing.name)
                        append(" -")
                    }.toString()
                }
            }

            21 -> {
                val dataSources = target as LocalDataSources
                // A null input gives a `LiveData` holding null.
                val user = (input as UserWithRelations?)?.toUser()
                if (user != null) {
                    val shortCuts = user.shortCuts
                    // Default shortcuts replace only an existing empty list. A null shortcut list
                    // stays null.
                    if (shortCuts != null && shortCuts.isEmpty()) {
                        user.shortCuts = ShortCut.getDefaultShortCutList(dataSources.context)
                    }
                }
                // Each call returns a new `MutableLiveData` rather than updating an existing one.
                return MutableLiveData(user)
            }

            22 -> {
                input as View
                val c = target as UploadProductSheet
                // The key listener is installed before validation, so it is in place even when
                // validation fails.
                c.dialog?.setOnKeyListener(DialogKeyListener(true))
                // Outside publication mode both picture URLs must be non-empty. The `!!` throws if
                // either URL is null at this point.
                if (!c.isForPublication() &&
                    (
                        c.uploadedProduct().nutritionLabelPictureURL!!.isEmpty() ||
                            c.uploadedProduct().packagePictureURL!!.isEmpty()
                        )
                ) {
                    showMessage(c, c.getString(2132018318))
                } else {
                    setVisible(c.binding!!.loadingLayout.groupLoading, true)
                    c.uploadedProduct().notes = c.binding!!.etNotes.text.toString().trim()
                    if (c.getMUserViewModel()!!.isFreelancer) {
                        val barcode = c.uploadedProduct().barcode
                        // Freelancer analytics fire only for a non-empty barcode.
                        if (barcode != null && barcode.length > 0) {
                            c.draletoAnalyticManager.setFoodSentFreelancer(c.uploadedProduct().barcode ?: "")
                        }
                    }
                    c.databaseViewModel.setSearchQuery("")
                    // A product counts as reported only when `foodReported` is set and both
                    // picture URLs are non-null and non-empty.
                    val isReported = c.uploadedProduct().foodReported != null &&
                        c.uploadedProduct().packagePictureURL != null &&
                        c.uploadedProduct().nutritionLabelPictureURL != null &&
                        !c.uploadedProduct().packagePictureURL.isNullOrEmpty() &&
                        !c.uploadedProduct().nutritionLabelPictureURL.isNullOrEmpty()
                    // A reported product also opens the scan activity with both URLs and the
                    // report id. The upload below runs in both cases.
                    if (isReported) {
                        val intent = Intent(c.requireContext(), ScanFoodWithPhotoActivity::class.java)
                        intent.putExtra(
                            "ARGS_IS_FROM_REPORT_FOOD",
                            ScanFoodReportedData(
                                c.uploadedProduct().nutritionLabelPictureURL ?: "",
                                c.uploadedProduct().packagePictureURL ?: "",
                                c.uploadedProduct().reportID,
                            ),
                        )
                        c.scanFoodLauncher.launch(intent, null)
                    }
                    val uploadResult = c.uploadProductViewModel.uploadProduct(c.uploadedProduct(), c.isEditing)
                    // The upload result is observed on the view lifecycle, and `onProductUploaded`
                    // receives the reported flag computed earlier.
                    Vc.w_2.z(uploadResult, c.viewLifecycleOwner) { response ->
                        c.onProductUploaded(response, isReported)
                    }
                }
            }

            23 -> {
                val cacheScope = input as androidx.compose.ui.draw.CacheDrawScope
                val node = target as h0.A_2
                val result: androidx.compose.ui.draw.DrawResult
                // Both checks must hold for a border to be built. Otherwise the fallback result at
                // the end of this branch is drawn.
                if (cacheScope.a() * node.u >= 0f && n1.e_2.c(cacheScope.d.g()) > 0f) {
                    // When `e2.f_2.b(node.u, 0f)` holds, the stroke is 1 px. Otherwise it is the
                    // ceiling of `a()` times `u`.
                    val strokeWidthPx = if (e2.f_2.b(node.u, 0f)) {
                        1f
                    } else {
                        ceil(cacheScope.a() * node.u)
                    }
                    // The stroke is capped at the ceiling of half the value `n1.e_2.c` returns for
                    // the size. For example, a 4 px stroke with 5 there becomes min(4, 3) = 3.
                    val strokeWidth = Math.min(strokeWidthPx, ceil(n1.e_2.c(cacheScope.d.g()) / 2f))
                    val halfStroke = strokeWidth / 2f
                    // The size from `cacheScope.d.g()` packs width in the high 32 bits and height
                    // in the low 32, and offsets use the same layout. A stroke of 3 packs (1.5,
                    // 1.5) here.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The border rectangle is the full size less one stroke width on each axis.
                    // For example, 100 by 40 with a 3 px stroke gives (97, 37).
                    val borderWidth = Float.fromBits((cacheScope.d.g() shr 32).toInt()) - strokeWidth
                    val borderHeight = Float.fromBits((cacheScope.d.g() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (borderHeight.toRawBits().toLong() and 0xffffffffL) or
                        (borderWidth.toRawBits().toLong() shl 32)
                    val doubledStroke = strokeWidth * 2f
                    // When twice the stroke exceeds that size value, the shape is filled instead
                    // of stroked.
                    val fillArea = doubledStroke > n1.e_2.c(cacheScope.d.g())
                    val outline = node.w.a(cacheScope.d.g(), cacheScope.d.layoutDirection, cacheScope)
                    if (outline is o1.C_2) {
                        val brush: o1.P_2? = node.v
                        if (fillArea) {
                            result = cacheScope.b(Sh.B_2(outline, brush, 25))
                        } else {
                            // Config 1 with a color filter from the brush is used when a brush
                            // exists, and config 0 with no filter otherwise.
                            val imageConfig: Int
                            val colorFilter: o1.k_2?
                            if (brush != null) {
                                colorFilter = o1.k_2(o1.q_2.c(brush.a, 1f), 5)
                                imageConfig = 1
                            } else {
                                imageConfig = 0
                                colorFilter = null
                            }
                            val pathBounds = outline.b.f()
                            // The border cache and its path are created lazily and then reused
                            // across redraws.
                            if (node.t == null) {
                                node.t = h0.x_2()
                            }
                            val borderCache = node.t!!
                            var maskPath = borderCache.d
                            if (maskPath == null) {
                                maskPath = o1.i_2.a()
                                borderCache.d = maskPath
                            }
                            // The path is reset, then holds the outline's bounds rectangle, and is
                            // then combined with the outline path using op 0.
                            maskPath.j()
                            o1.f_2.b(maskPath, pathBounds)
                            maskPath.i(maskPath, outline.b, 0)
                            val bitmapRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                            // The bitmap size is the ceiling of the path bounds. For example,
                            // bounds spanning 10.2 to 50.7 give a width of ceil(40.5) = 41.
                            val bitmapWidth = ceil(pathBounds.c - pathBounds.a_4).toInt()
                            val bitmapSize = (ceil(pathBounds.d - pathBounds.b).toInt().toLong() and 0xffffffffL) or
                                (bitmapWidth.toLong() shl 32)
                            val cache = node.t!!
                            var imageBitmap = cache.a
                            var canvas = cache.b
                            val currentConfig = if (imageBitmap != null) o1.y_2(imageBitmap.a()) else null
                            // When the bitmap's current config is non-null with field `a` equal to
                            // 0, it counts as a match. In every other case the configs must be
                            // equal.
                            val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                                val existingConfig = if (imageBitmap != null) o1.y_2(imageBitmap.a()) else null
                                existingConfig != null && imageConfig == existingConfig.a
                            } else {
                                true
                            }
                            // The offscreen bitmap is rebuilt when missing, too small or of another config.
                            if (imageBitmap == null || canvas == null ||
                                Float.fromBits((cacheScope.d.g() shr 32).toInt()) > imageBitmap.a.width ||
                                Float.fromBits((cacheScope.d.g() and 0xffffffffL).toInt()) > imageBitmap.a.height ||
                                !configMatches
                            ) {
                                imageBitmap = o1.I_2.f(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    imageConfig,
                                )
                                cache.a = imageBitmap
                                canvas = o1.I_2.a(imageBitmap)
                                cache.b = canvas
                            }
                            var drawScope = cache.c
                            if (drawScope == null) {
                                drawScope = q1.b_2()
                                cache.c = drawScope
                            }
                            val drawSize = a.a_2.x0(bitmapSize)
                            val layoutDirection = cacheScope.d.layoutDirection
                            val drawParams = drawScope.d
                            // The reusable draw scope's density, direction, canvas and size are
                            // saved, pointed at this bitmap, and restored after drawing, so the
                            // shared scope does not keep this bitmap as its target.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // This call is paired with `canvas.restore()` after drawing.
                            canvas.d()
                            // The whole bitmap is cleared first, because a reused bitmap still
                            // holds the last frame's pixels.
                            q1.e_2.z(drawScope, o1.q_2.b, 0L, drawSize, 0f, 58, androidx.compose.ui.graphics.BlendMode.Clear)
                            // Shifting by the negated bounds origin puts the path's top-left at
                            // the bitmap's origin. The `finally` block shifts back even if drawing
                            // throws.
                            val translateLeft = -pathBounds.a_4
                            val translateTop = -pathBounds.b
                            val drawContext = drawScope.e
                            (drawContext.d as k2.t_2).k(translateLeft, translateTop)
                            try {
                                // The outline is stroked at twice the stroke width.
                                q1.e_2.g0(
                                    drawScope,
                                    outline.b,
                                    brush,
                                    0f,
                                    q1.i_2(doubledStroke, 0f, 0, 0, null, 30),
                                    52,
                                )
                                // Each scale is (size + 1) / size. For example, a width of 41
                                // gives 42/41, about 1.024, and the scale is applied around the
                                // draw scope's center.
                                val scaleX = (Float.fromBits((drawScope.g() shr 32).toInt()) + 1f) /
                                    Float.fromBits((drawScope.g() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.g() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
                                val center = drawScope.A0()
                                val previousContextSize = drawContext.x()
                                drawContext.k().d()
                                try {
                                    (drawContext.d as k2.t_2).j(center, scaleX, scaleY)
                                    // The mask path is drawn in `DstOut`, which removes stroke
                                    // pixels wherever the mask covers them. The transform is
                                    // undone in `finally`.
                                    q1.e_2.g0(drawScope, maskPath, brush, 0f, null, 28, androidx.compose.ui.graphics.BlendMode.DstOut)
                                } finally {
                                    drawContext.k().restore()
                                    drawContext.Q(previousContextSize)
                                }
                            } finally {
                                (drawContext.d as k2.t_2).k(-translateLeft, -translateTop)
                            }
                            canvas.restore()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // The finished bitmap is prepared and stored in `bitmapRef` for the
                            // draw callback, which also gets the bounds, size and filter.
                            imageBitmap.a.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            result = cacheScope.b(R1.w_2(pathBounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is o1.E_2) {
                        val brush: o1.P_2? = node.v
                        val roundRect = outline.b
                        // A simple round rect is stroked directly with the packed offset and size.
                        // Other round rects are built as paths.
                        if (roundRect.isSimple) {
                            val stroke = q1.i_2(strokeWidth, 0f, 0, 0, null, 30)
                            result = cacheScope.b(
                                h0.z_2(fillArea, brush, roundRect.e, halfStroke, strokeWidth, topLeft, borderSize, stroke),
                            )
                        } else {
                            if (node.t == null) {
                                node.t = h0.x_2()
                            }
                            val borderCache = node.t!!
                            var roundRectPath = borderCache.d
                            if (roundRectPath == null) {
                                roundRectPath = o1.i_2.a()
                                borderCache.d = roundRectPath
                            }
                            roundRectPath.j()
                            o1.f_2.c(roundRectPath, roundRect)
                            // When the shape is not filled, an inner round rect inset by the
                            // stroke width is combined with the outer path using op 0, and its
                            // radii are adjusted through `Vc.w_2.M`.
                            if (!fillArea) {
                                val insetPath = o1.i_2.a()
                                val insetRight = roundRect.b() - strokeWidth
                                val insetBottom = roundRect.a() - strokeWidth
                                val topLeftRadius = Vc.w_2.M(roundRect.e, strokeWidth)
                                val topRightRadius = Vc.w_2.M(roundRect.f, strokeWidth)
                                val bottomLeftRadius = Vc.w_2.M(roundRect.h, strokeWidth)
                                val bottomRightRadius = Vc.w_2.M(roundRect.g, strokeWidth)
                                o1.f_2.c(
                                    insetPath,
                                    n1.d_2(
                                        strokeWidth,
                                        strokeWidth,
                                        insetRight,
                                        insetBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius,
                                    ),
                                )
                                roundRectPath.i(roundRectPath, insetPath, 0)
                            }
                            result = cacheScope.b(Sh.B_2(roundRectPath, brush, 24))
                        }
                    } else {
                        // Only three outline types are handled, and any other type throws.
                        if (outline !is o1.D_2) {
                            throw I5.c_2()
                        }
                        val brush: o1.P_2? = node.v
                        // A filled rectangle covers the whole size from the origin. A stroked one
                        // uses the inset offset and border size.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.d.g() else borderSize
                        val style: q1.f_2 = if (fillArea) q1.h_2.a else q1.i_2(strokeWidth, 0f, 0, 0, null, 30)
                        result = cacheScope.b(h0.y_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    result = cacheScope.b(ge.v2_2(29))
                }
                return result
            }

            24 -> {
                val it = input as TraversableNode
                val c = target as kotlin.jvm.internal.Ref.BooleanRef
                // Once c.element is true it stays true, and every later call returns false.
                val found = if (!c.element) (it as l0.j1_2).r else true
                c.element = found
                return !found
            }

            25 -> {
                input as n1.b_2
                val node: h0.p_2 = target as h0.H_2
                // `z` runs only while `y` is true. The input is only type-checked.
                if (node.y) {
                    node.z.invoke()
                }
            }

            26 -> {
                val delta = input as Float
                val state = target as h0.x0_2
                // The requested position adds the fractional remainder carried in `e` from earlier
                // calls to the current value plus the delta.
                val targetValue = state.a.i() + delta + state.e
                val clamped = com.facebook.appevents.g_2.B(targetValue, 0f, state.d.i().toFloat())
                val clampedChanged = targetValue != clamped
                val scrollValue = state.a
                val consumed = clamped - scrollValue.i()
                // Only the whole part of the movement is applied, and the fraction is kept in `e`
                // for the next call. For example, current 10, delta 2.7 and carry 0.4 with `B`
                // returning 13.1 unchanged move to 13, leave 0.1 and return 2.7.
                val rounded = Math.round(consumed)
                scrollValue.k(scrollValue.i() + rounded)
                state.e = consumed - rounded
                // When `B` changes the requested value, the amount actually consumed is returned
                // instead of the full delta.
                return if (clampedChanged) consumed else delta
            }

            27 -> {
                return pruneStaleEntries(input)
            }

            28 -> {
                (target as GoogleFitIntegrationFragment).permissionsLauncher.launch(input as Intent, null)
            }

            else -> {
                val c = target as MigrationLoadingActivity
                (input as Response<Int>?)?.apply {
                    when (val it = this) {
                        is Response.Success -> {
                            // Only the value 100 counts as done and moves to the menu activity.
                            // Any other value is shown as progress, so 42 displays "42 %".
                            if (it.data == 100) {
                                println("Se realizo la migracion correctamente")
                                c.startActivity(
                                    Intent(c, MenuActivity::class.java),
                                )
                                c.finish()
                            } else {
                                c.binding.contentLoading.textMigration.text = "${it.data} %"
                            }
                        }

                        is Response.Error -> {
                            when (it.failure) {
                                is Failure.RealmInconsistentData -> {
                                    c.startActivity(
                                        Intent(c, OnBoardingActivity::class.java),
                                    )
                                    c.finish()
                                }
                                else -> {
                                    // Any other failure shows an alert that has only an accept
                                    // button and prints the failure.
                                    showAlertDialog(
                                        c,
                                        AlertDialogObject(
                                            title = c.getString(2132017282),
                                            message = it.failure.toString(),
                                            icon = 2131232026,
                                            strAccept = c.getString(2132017212),
                                            hideBtnCancel = true,
                                        ),
                                        false,
                                    )
                                    println(it.failure)
                                }
                            }
                        }
                    }
                }
                // The flag is cleared after every update, including progress updates that leave
                // the activity open.
                c.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // This is the result for every branch that does not return its own value.
        return Unit
    }
}
