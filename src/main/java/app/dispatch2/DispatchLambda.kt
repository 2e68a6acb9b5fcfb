/*
 * Bundles many unrelated two-argument callbacks into one Function2 class: each instance holds a
 * target object and an integer mode, and invoke picks a branch by mode. Each branch casts the
 * target and both arguments to the types it expects, then calls into that target. The branches
 * cover snapshot apply notifications, scroll requests, composable bodies that forward a Composer,
 * alignment callbacks that return packed offsets, a grid span lookup, opening an image, and
 * fragment result listeners. Nothing is kept between calls beyond what the target holds. The
 * creator must pair each mode with a target and arguments of matching types, or the casts throw
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import app.recipe.detail.ViewAction
import androidx.compose.ui.Alignment
import alignment.align
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import bundles.BundleReader
import app.ui.callbacks4.SwitchObserver
import charts.ChartTouchHandler
import charts.FlowConfig
import charts.LineChartData
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.*
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.TeamChatFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.TeamViewImage
import composition.ComposeFlags
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.Snapshot as StateSnapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver as StateObserver
import androidx.compose.runtime.Composer
import app.dashboard.PlaceholderFragment
import androidx.compose.ui.geometry.Offset as ChartPoint
import androidx.compose.foundation.lazy.grid.GridItemSpan as ItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as SpanScope
import Q7.AppHelpers
import imagecache.BitmapStore
import app.importData.ImportDataViewModel
import importscreens.importIntroScreen
import importscreens.numberedSteps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.HeaderModel
import app.feature.common.AlphaModifiers
import androidx.navigation.fragment.NavHostFragment as Lib
import firebaseanalytics.b
import observers.LiveDataObservers
import app.priveria.ui.PaywallActions
import plans.MealPlanFragment
import pointer.PointerChange
import providers.AppContextProvider
import scrolling.ScrollByTask
import scrolling.ScrollNode
import scrolling.launchScope
import selection.SelectionItem
import serial.BundleSerializables
import app.locale.DateFormatProvider
import app.locale.EnergyUnit
import app.locale.ExpirationDate
import app.locale.MassVolumeUnit
import app.calendar.week.DispatchLambda as DeferredAction
import app.ui.helpers2.AppUiHelpers
import androidx.compose.ui.unit.LayoutDirection
import unit.PackedOffset
import unit.PackedSize
import app.ui.actions2.SerializationUtils
import app.ui.actions2.StringResources
import app.ui.actions2.ViewUtils
import app.progress.FetchResponseFlow
import app.progress.UserUpdater
import java.util.Date
import java.util.Locale

/**
 * The target is untyped and only cast inside invoke, so a wrong mode and target pairing is not
 * caught when the object is built; it fails only when the callback runs.
 */
class DispatchLambda(
    val target: Any?,
    val mode: Int
) : kotlin.jvm.functions.Function2<Any?, Any?, Any> {

    /**
     * This secondary constructor drops its middle argument, so an object built with it behaves the
     * same as one built with only target and mode.
     */
    constructor(target: Any?, unused: Int, mode: Int) : this(target, mode)

    /**
     * The return type depends on the branch: true for scrolling, a PackedOffset for the alignment
     * modes, an ItemSpan for the span mode, and Unit for every other mode.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                // The first argument is the set of changed state objects; the snapshot in the
                // second argument is cast but never read.
                val notification = p1 as Set<Any?>
                val _notification = p2 as StateSnapshot?

                // Queue the applied changes; retry until the swap succeeds
                while (true) {
                    val this_update = target as StateObserver
                    val curValue = this_update.pendingChanges.get()
                    // The new set is merged with whatever is already pending. If nothing is
                    // pending, the set is stored alone. One pending set becomes a two-element
                    // list. An existing list gets the set appended, so pending [A] plus B gives
                    // [A, B]. Any other value raises a compose runtime error.
                    val update: Collection<Any?> = when (curValue) {
                        null -> notification
                        is Set<*> -> listOf(curValue, notification)
                        is List<*> -> curValue + listOf(notification)
                        else -> composeRuntimeError("Unexpected notification")
                    }

                    // compareAndSet fails if another thread changed pendingChanges after the get.
                    // In that case the loop re-reads the value and rebuilds the merge, so no
                    // notification is dropped.
                    if (this_update.pendingChanges.compareAndSet(curValue, update)) {
                        // The executor is used only when drainChanges returns true. It receives a
                        // DeferredAction that wraps this same observer with mode 23.
                        if (this_update.drainChanges()) {
                            this_update.onChangedExecutor.invoke(DeferredAction(this_update, 23) as () -> Unit)
                        }
                        return Unit
                    }
                }
            }
            1 -> {
                // The scroll deltas arrive as two Floats. The scroll runs in a coroutine launched
                // on the node's scope, so this branch returns true at once without waiting for the
                // scroll to finish.
                val x = p1 as Float
                val y = p2 as Float
                val node = target as ScrollNode
                node.launchScope().launch(block = ScrollByTask(node, x, y, null))
                return true
            }
            2 -> {
                val composer = p1 as Composer
                // The Int in the second argument is cast but not used. The flags passed on come
                // from ComposeFlags.updateChanged, not from this value.
                p2 as Int
                val flags = ComposeFlags.updateChanged(1)
                AppHelpers.HeaderWithIcon(target as HeaderModel, composer, flags)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeFlags.updateChanged(1)
                AppContextProvider.ValueContent(target as Long, composer, flags)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val actions = target as PaywallActions
                DispatchSections.ActionsContent(actions, composer, ComposeFlags.updateChanged(1))
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                DispatchSections.LoadingPlaceholder(target as ViewAction, composer, ComposeFlags.updateChanged(1))
                return Unit
            }
            6 -> {
                val size = p1 as PackedSize
                val direction = p2 as LayoutDirection
                // Width sits in the high 32 bits of the packed size
                val width = (size.packedValue shr 32).toInt()
                val horizontal = target as Alignment.Horizontal
                // The content is aligned as zero width inside the full width, so the result is an
                // x offset. It is shifted into the high 32 bits with y left at 0; centring in a
                // width of 200 gives x 100, stored as 100 shl 32.
                val packed = (horizontal.align(0, width, direction).toLong() shl 32) or (0L and 0xFFFFFFFFL)
                return PackedOffset(packed)
            }
            7 -> {
                val size = p1 as PackedSize
                val direction = p2 as LayoutDirection
                // Height sits in the low 32 bits of the packed size
                val height = (size.packedValue and 0xFFFFFFFFL).toInt()
                val vertical = target as Alignment.Vertical
                // Vertical alignment takes no layout direction. Its result fills the low 32 bits
                // and x stays 0.
                val packed = (0L shl 32) or (vertical.align(0, height).toLong() and 0xFFFFFFFFL)
                return PackedOffset(packed)
            }
            8 -> {
                val size = p1 as PackedSize
                val direction = p2 as LayoutDirection
                val area = target as Alignment
                // A zero size is aligned inside the whole packed size in a single call, so the
                // returned long already holds both x and y.
                return PackedOffset(area.align(0L, size.packedValue, direction))
            }
            9 -> {
                val key = p1 as SpanScope
                val index = p2 as Int
                // The index is cast but unused; the span comes from applying the wrapped span
                // function to the scope alone.
                return (target as (SpanScope) -> ItemSpan).invoke(key)
            }
            10 -> {
                val bitmap = p1 as Bitmap
                val url = p2 as String
                val fragment = target as TeamChatFragment

                Log.d("ByteArrayTest", "open image")
                fragment.chatViewModel
                // The bitmap is put in BitmapStore rather than in the Intent, so only the URL and
                // the two dimensions travel as extras.
                BitmapStore.put(bitmap)
                val intent = Intent(fragment.requireContext(), TeamViewImage::class.java)

                Log.d("ByteArrayTest", url)
                intent.putExtra("urlPhoto", url)
                intent.putExtra("width", bitmap.width)
                intent.putExtra("heigth", bitmap.height)

                fragment.startActivity(intent)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeFlags.updateChanged(9)
                // Unlike the neighbouring composable branches, this one passes flags built from
                // updateChanged(9) along with the string array.
                numberedSteps(target as Array<String>, composer, flags)
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeFlags.updateChanged(1)
                importIntroScreen(target as ImportDataViewModel, composer, flags)
                return Unit
            }
            13 -> {
                val key = p1 as String
                val result = p2 as Bundle
                val fragment = target as PlanFragment

                // As a result listener, this branch ignores both the key and the bundle. Any
                // result navigates to authFragment with an empty argument bundle.
                Lib.findNavController(fragment).navigate(R.id.authFragment, Bundle(), null)

                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeFlags.updateChanged(1)
                LineChartData.Chart(target as MealPlanFragment, composer, flags)
                return Unit
            }
            15 -> {
                val change = p1 as PointerChange
                val point = p2 as ChartPoint
                val handler = target as ChartTouchHandler
                // Only the position is used. The handler receives the offset's packed value, and
                // the pointer change is cast but not touched.
                handler.moveTo(point.packedValue)
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeFlags.updateChanged(1)
                (target as FlowConfig).Render(composer, flags)
                return Unit
            }
            17 -> {
                val key = p1 as String
                val bundle = p2 as Bundle
                val fragment = target as LanguageUnitsFragment

                val results: ArrayList<SelectionItem>?

                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and above the list is read through BundleReader; below that, it is
                    // read with getParcelableArrayList under ARGS_VALUE. A null list skips every
                    // update below.
                    results = BundleReader.readParcelableList(bundle)
                } else {
                    results = bundle.getParcelableArrayList("ARGS_VALUE")
                }

                results?.let {
                    // Tomar el primer resultado
                    val selected = it.first()
                    // The edits below apply to the User returned by SerializationUtils.deepCopy.
                    // mUserViewModel must be non-null, or the !! throws.
                    val user = SerializationUtils.deepCopy(fragment.mUserViewModel!!) as User
                    // Judging by the text view each branch updates, kind 0 is language, 1
                    // mass/volume unit, 2 length unit, 3 energy unit and 4 database language. Any
                    // other kind changes nothing.
                    when (selected.kind) {
                        0 -> {
                            // Loading is shown and touch is blocked before the language fetch
                            // starts, and neither is undone in this branch.
                            ViewUtils.showLoading(fragment, true)
                            ViewUtils.setTouchBlocked(fragment, true)
                            (fragment.binding!!.languageText as AppCompatTextView).text = selected.label
                            // Index 0 maps to ES and every other index maps to EN; the uppercased
                            // form is stored in shared preferences and used for the fetch.
                            val language = if (selected.index == 0) "ES" else "EN"

                            val bundleLanguageCode = Bundle().apply {
                                putString("languageCode", language)
                            }
                            FirebaseAnalytics.getInstance(fragment.requireContext()).b(bundleLanguageCode, "language_changed")
                            user.language = language
                            fragment.mSharedPreferences.appLanguage = language.uppercase(Locale.ROOT)
                            val viewModel = fragment.planViewModel.value
                            // The fetch runs as a liveData builder in the view model's coroutine
                            // context. It is observed with the fragment's view lifecycle owner, so
                            // observation stops when the view is destroyed.
                            val data = liveData(
                                viewModel.viewModelScope.coroutineContext,
                                block = FetchResponseFlow(viewModel, language.uppercase(Locale.ROOT))::invoke
                            )
                            LiveDataObservers.observeWith(data, fragment.viewLifecycleOwner, SwitchObserver(fragment, 20))
                        }
                        1 -> {
                            (fragment.binding!!.massVolumeUnitText as AppCompatTextView).text = selected.label
                            // The label must equal a unit's displayName exactly; if no unit
                            // matches, the API value falls back to "metric".
                            user.preferences!!.metricPreferences.massVolumeUnit = (MassVolumeUnit.values().find { it.displayName == selected.label })?.apiValue ?: "metric"

                            // Each unit change refreshes the meal plan with the edited preferences
                            // and the current date. The same holds for the length and energy
                            // branches.
                            fragment.planViewModel.value.refreshMealPlan(user.preferences!!, Date())
                        }
                        2 -> {
                            (fragment.binding!!.lengthUnitText as AppCompatTextView).text = selected.label
                            user.preferences!!.metricPreferences.lengthUnit = (ExpirationDate.values().find { it.displayName == selected.label })?.apiValue ?: "metric"
                            fragment.planViewModel.value.refreshMealPlan(user.preferences!!, Date())
                        }
                        3 -> {
                            (fragment.binding!!.energyUnitText as AppCompatTextView).text = selected.label
                            // The energy label is compared case-insensitively under Locale.ROOT,
                            // with "kcal" as the fallback API value.
                            user.preferences!!.metricPreferences.energyUnit = (EnergyUnit.values().find { it.displayName.lowercase(Locale.ROOT) == selected.label.lowercase(Locale.ROOT) })?.apiValue ?: "kcal"
                            fragment.planViewModel.value.refreshMealPlan(user.preferences!!, Date())
                        }
                        4 -> {
                            (fragment.binding!!.databaseLanguageText as AppCompatTextView).text = selected.label
                            // Each entry's localized label is compared with the selection. If none
                            // matches, code is null and the !! throws NullPointerException.
                            user.databaseLanguage = DateFormatProvider.values().firstOrNull { (StringResources.getString(it.labelRes, fragment.requireContext()) == selected.label) }?.code!!
                            val viewModel = fragment.planViewModel.value
                            val updater = UserUpdater(viewModel, user, null)
                            // The user update is launched on Dispatchers.IO in the view model's
                            // scope. Unlike kinds 1 to 3, no meal plan refresh follows.
                            viewModel.viewModelScope.launch(Dispatchers.IO, block = updater)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any mode not matched above, including values outside 0 to 17, lands here and
                // treats its arguments as a result key and bundle.
                val key = p1 as String
                val bundle = p2 as Bundle
                val fragment = target as PlaceholderFragment

                val sdkInt = Build.VERSION.SDK_INT
                // Below API 33 the Fast is read as a Serializable under ARGS_CALLBACK and the User
                // under ARGS_USER_CALLBACK. The as? casts yield null on a wrong type instead of
                // throwing.
                val ret1 = if (sdkInt >= 33) {
                    BundleSerializables.readFast(bundle) as Fast?
                } else {
                    bundle.getSerializable("ARGS_CALLBACK") as? Fast
                }
                val ret = if (sdkInt >= 33) {
                    BundleSerializables.readUser(bundle) as User?
                } else {
                    bundle.getSerializable("ARGS_USER_CALLBACK") as? User
                }
                val mes = "RESONSE " + ret1 + " user " + ret
                System.out.println(mes)
                // The list is redrawn only when both a Fast and a User came back, and only if the
                // recycler view has an adapter.
                if (ret != null && ret1 != null) {
                    fragment.binding!!.recyclerView.adapter?.notifyDataSetChanged()
                }
                return Unit
            }
        }
    }
}
