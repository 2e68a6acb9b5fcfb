/*
 * Packs many small, unrelated callbacks into one Function1, with the type code passed at
 * construction choosing the behavior. They cover logging observers, semantics property setters, a
 * draw block that caches content in a graphics layer, a keyframe animation spec, several
 * predicates, a list conversion and range formatting. Branches refer to each other by code: type 8
 * creates BlogDispatchFunction(9) to draw the content. Most branches cast the argument to the type
 * they expect, so a mismatched argument throws ClassCastException. Any code above 28 lands in the
 * Range formatter.
 */
package app.blog

import androidx.compose.material3.internal.ParentSemanticsNode
import animation.KeyframesConfig
import app.locale.AppFragments
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import drawcache.CacheScope
import drawcache.LayerRecordBlock
import easing.Easings
import effects.LayerDrawer
import graphics.LayerFactory
import lambdas.DispatchLambda
import layout.DrawRecorder
import layout.LayoutDrawScope
import layout.LayoutUtils
import semantics.ScrollRange
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import snapshots.ListUtils
import ui2.Loaded
import ui2.Range
import ui2.UiState

class BlogDispatchFunction(private val type: Int) : Function1<Any?, Any?> {

    /**
     * Side-effect branches return Unit; the others return the value the caller of Function1
     * expects.
     */
    private operator fun <T> invoke(arg: T): Any? {
        when (type) {
            0 -> {
                val user = arg as User
                println("user blog activity updated")
                return Unit
            }
            1 -> {
                val dailyRecord = arg as DailyRecord
                println("currentDailyRecordLiveDataUpdated ")
                return Unit
            }
            2 -> {
                SemanticsSetters.setIntProperty(arg as SemanticsReceiver, 0)
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                SemanticsSetters.setFlag(arg as SemanticsReceiver)
                return Unit
            }
            5 -> {
                SemanticsSetters.setFlag(arg as SemanticsReceiver)
                return Unit
            }
            6 -> {
                // Returns the argument unchanged; a null argument throws.
                return arg as Int
            }
            7 -> {
                val receiver = arg as SemanticsReceiver
                val range = ScrollRange(DispatchLambda(10), DispatchLambda(10), false)
                SemanticsKeys.scrollRange.assign(receiver, range)
                return Unit
            }
            8 -> {
                val cacheScope = arg as CacheScope
                val layerProvider = cacheScope.layerProvider
                val layer = (layerProvider!!.invoke() as LayerFactory).createLayer()
                // Type 9 only calls drawContent, so the layer records the node's ordinary content.
                val drawContent = BlogDispatchFunction(9)
                val layoutDirection = cacheScope.cacheParams.layoutDirection
                // size holds the width's float bits in its high 32 bits and the height's in its
                // low 32. For 100.7 by 50.2, toInt truncates these to 100 and 50, giving (100 shl
                // 32) or 50. The mask keeps a negative height from spreading into the width bits.
                val size = cacheScope.cacheParams.size()
                // Packs the float width and height into whole-pixel values
                val intSize = (Float.fromBits((size shr 32).toInt()).toInt().toLong() shl 32) or
                        (Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
                val contentScope = cacheScope.contentScope!!
                val canvasScope = contentScope.canvasScope
                val density = canvasScope.drawContext.density()
                val contentLayoutDirection = canvasScope.drawContext.layoutDirection()
                val recordBlock = LayerRecordBlock(drawContent, contentScope, cacheScope, layoutDirection, density, contentLayoutDirection)
                val coordinator = contentScope.coordinator
                // The content is recorded into the layer first, so the LayerDrawer handed to
                // onDrawWithContent on the next line has recorded content to use.
                layer.record(contentScope, contentScope.layoutDirection, intSize, DrawRecorder(contentScope, coordinator, recordBlock, 0))
                return cacheScope.onDrawWithContent(LayerDrawer(layer, 10))
            }
            9 -> {
                (arg as LayoutDrawScope).drawContent()
                return Unit
            }
            10 -> {
                return Unit
            }
            11 -> {
                return true
            }
            12 -> {
                SemanticsSetters.setMarker(arg as SemanticsReceiver)
                return Unit
            }
            13 -> {
                (arg as SemanticsReceiver).set(SemanticsKeys.unitFlag, Unit)
                return Unit
            }
            14 -> {
                val config = arg as KeyframesConfig
                // Over 6000 ms the value climbs in four steps of 90. Each rise takes 300 ms and
                // then holds for 1200 ms: it reaches 90 at 300, holds until 1500, reaches 180 at
                // 1800, and so on, ending at 360 from 4800 to 6000. Only the first keyframe sets
                // an easing.
                config.durationMillis = 6000
                config.keyframeAt(300, 90.0f).easing = Easings.primary
                config.keyframeAt(1500, 90.0f)
                config.keyframeAt(1800, 180.0f)
                config.keyframeAt(3000, 180.0f)
                config.keyframeAt(3300, 270.0f)
                config.keyframeAt(4500, 270.0f)
                config.keyframeAt(4800, 360.0f)
                config.keyframeAt(6000, 360.0f)
                return Unit
            }
            15 -> {
                SemanticsSetters.setFlag(arg as SemanticsReceiver)
                return Unit
            }
            16 -> {
                return Unit
            }
            17 -> {
                return Unit
            }
            18 -> {
                return ListUtils.toStateList(arg as List<*>)
            }
            19 -> {
                return Unit
            }
            20 -> {
                val node = arg as ParentSemanticsNode
                // Marks the node inactive, asks for its semantics to be recomputed, and returns
                // false.
                node.semanticsActive = false
                LayoutUtils.invalidateSemantics(node)
                return false
            }
            21 -> {
                val fragment = arg as AppFragments
                // Matches on the id or on a parentId of -1.
                return fragment.id == 15 || fragment.parentId == -1
            }
            22 -> {
                val fragment = arg as AppFragments
                return fragment.id == 16 || fragment.parentId == -1
            }
            23 -> {
                // Codes 23 to 27 perform the same string equality test.
                return (arg as String) == "521"
            }
            24 -> {
                return (arg as String) == "521"
            }
            25 -> {
                return (arg as String) == "521"
            }
            26 -> {
                return (arg as String) == "521"
            }
            27 -> {
                return (arg as String) == "521"
            }
            28 -> {
                // True for every state except Loaded.
                return (arg as UiState) !is Loaded
            }
            else -> {
                val it = (arg as Range)
                // Range(2, 5) gives "[2, 5)", which is half-open notation.
                return "[${it.start}, ${it.end})"
            }
        }
    }


    override fun invoke(layout: Any?): Any? {
        return invoke<Any?>(layout)
    }

}
