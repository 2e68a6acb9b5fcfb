/*
 * A single class takes on several unrelated roles, and the integer kind passed to its constructors
 * picks the branch used by resolveValue. Its companion holds stateless helpers: building a
 * platform FontFamily from font file infos, choosing the font nearest a requested bold/italic
 * style, filling the argument bundle of a log-item bottom sheet, and looking up dashboard entry
 * ids by key. createTypeface chains the font helpers: each array of font infos becomes a family,
 * the first is primary and later ones are fallbacks, and selectFont decides the style. The only
 * instance state is kind, fixed at construction.
 */
package app.compat

import app.iterators.EnumIterator
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import app.contract.Contract
import app.actions.LambdaDispatcher
import app.locale.MainDashboardFragment
import app.locale.SearchSource
import androidx.media3.extractor.text.SubtitleParser as Parser
import androidx.media3.extractor.text.SubtitleParser.Factory as ParserFactory
import app.compose.PlanComposeContentWithArgs
import androidx.media3.common.Format as SavePlanContinuation
import app.common.AppUtils
import app.holder.AppSettings
import app.holder.ValueSupplier
import app.helpers.AppHelpers
import kotlin.enums.EnumEntries
import app.gestures.GestureListener
import app.media.TimestampIterator
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as MatchPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as MatchResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as MatchSource
import androidx.core.provider.FontsContractCompat.FontInfo as FontFileInfo
import app.text.TextInfo
import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import measurementflags.ConfigFlags as zzpc
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzqy
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import java.io.IOException
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap

class TypefaceMealHelper(@JvmField val kind: Int) : TimestampIterator, Contract, MatchPolicy, ParserFactory, PlanComposeContentWithArgs, ValueSupplier {
    /**
     * The four shared instances differ only in kind: 26, 27 and 28 each reach their own branch of
     * resolveValue, and 29 falls to the else branch.
     */
    companion object {
        @JvmField
        val booleanProvider = TypefaceMealHelper(26)
        @JvmField
        val listProvider = TypefaceMealHelper(27)
        @JvmField
        val intProvider = TypefaceMealHelper(28)
        @JvmField
        val sizeProvider = TypefaceMealHelper(29)

        @JvmStatic
        fun findIdByName(key: String): Int? {
            // Linear scan over every enum entry; the first entry whose key equals the argument
            // wins, and null comes back when none matches, including when there are no entries.
            val entries: EnumEntries<*> = MainDashboardFragment.allEntries
            val iterator: EnumIterator = AppHelpers.newSubscriber(entries, entries)
            while (iterator.hasNext()) {
                val entry = iterator.next() as MainDashboardFragment
                if (entry.key == key) {
                    return entry.id
                }
            }
            return null
        }

        @JvmStatic
        fun selectFont(family: FontFamily, styleFlags: Int): Font {
            // Bit 1 of styleFlags asks for bold weight and bit 2 for italic slant, so 3 requests
            // bold italic and 0 requests normal upright.
            val style = FontStyle(
                if ((styleFlags and 1) != 0) FontStyle.FONT_WEIGHT_BOLD
                else FontStyle.FONT_WEIGHT_NORMAL,
                if ((styleFlags and 2) != 0) FontStyle.FONT_SLANT_ITALIC
                else FontStyle.FONT_SLANT_UPRIGHT
            )
            // A FontFamily is built from an initial font, so index 0 exists; the comparison is
            // strict, so on a tie the earlier font is kept.
            var best = family.getFont(0)
            var bestScore = styleDistance(style, best.style)
            for (index in 1 until family.size) {
                val current = family.getFont(index)
                val score = styleDistance(style, current.style)
                if (score < bestScore) {
                    bestScore = score
                    best = current
                }
            }
            return best
        }

        @JvmStatic
        fun buildFontFamily(
            fontInfos: Array<FontFileInfo>,
            resolver: ContentResolver
        ): FontFamily? {
            // Stays null until the first font loads; that font seeds the builder and later ones
            // are added to it.
            var builder: FontFamily.Builder? = null
            for (info in fontInfos) {
                try {
                    // A null descriptor skips this info; use closes the descriptor once the font
                    // has been built.
                    resolver.openFileDescriptor(info.uri, "r", null)?.use { descriptor: ParcelFileDescriptor ->
                        val font = Font.Builder(descriptor)
                            .setWeight(info.weight)
                            .setSlant(if (info.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.ttcIndex)
                            .build()
                        val current = builder
                        if (current == null) builder = FontFamily.Builder(font)
                        else current.addFont(font)
                    }
                } catch (e: IOException) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                }
            }
            // Null when no font loaded, which includes an empty array.
            return builder?.build()
        }

        @JvmStatic
        fun styleDistance(target: FontStyle, candidate: FontStyle): Int {
            // Integer division truncates, so a slant mismatch weighs as much as 200 weight units.
            // Example: target 700 upright against 400 italic gives 2 + 3 = 5, against 700 italic
            // gives 2, and against 750 upright gives 0.
            val slantCost = if (target.slant == candidate.slant) 0 else 2
            return slantCost + kotlin.math.abs(target.weight - candidate.weight) / 100
        }

        @JvmStatic
        fun isSupportedId(id: Int): Boolean =
            id in listOf(10, 11, 13, 14, 15, 16, 17)

        @JvmStatic
        fun newLogItemSheet(
            meal: Meal?,
            lastAction: SearchSource?,
            isFromPlanTutorial: Boolean,
            isFromPlanSearchBar: Boolean,
            openSpecificView: String?,
            defaultsMask: Int
        ): LogItemBottomSheet {
            // Each bit of defaultsMask replaces one argument with its default value.
            val action = if ((defaultsMask and 2) != 0) null else lastAction
            // Bits 2, 4, 0x40 and 0x400 reset a passed argument, while 8, 0x10, 0x80 and 0x100
            // turn a true default to false and 0x20 turns a false default to true. The mask never
            // affects meal.
            val fromPlanTutorial = if ((defaultsMask and 4) != 0) false else isFromPlanTutorial
            val isFromAddingFood = (defaultsMask and 8) == 0
            val isFromPlan = (defaultsMask and 0x10) == 0
            val forceOpenKeyboard = (defaultsMask and 0x20) != 0
            val fromPlanSearchBar = if ((defaultsMask and 0x40) != 0) false else isFromPlanSearchBar
            val forceRecipeSuggestions = (defaultsMask and 0x80) == 0
            val isAddingIngredientsToRecipe = (defaultsMask and 0x100) == 0
            val specificView = if ((defaultsMask and 0x400) != 0) null else openSpecificView
            return LogItemBottomSheet().apply {
                arguments = AppUtils.booleanBundle(
                    "ARGS_IS_FROM_ADDING_FOOD_TALLARIA", "ARGS_IS_FROM_PLAN_TUROAIL_FRAGMENT",
                    isFromAddingFood, fromPlanTutorial
                ).apply {
                    putBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", isFromPlan)
                    putBoolean("FORCE_OPEN_KEYBOARD", forceOpenKeyboard)
                    putBoolean("FORCE_RECIPE_SUGGESTIONS", forceRecipeSuggestions)
                    // A null meal leaves the key absent instead of storing null; the same holds
                    // for action below.
                    meal?.let { putSerializable("ARGS_MEALS", it) }
                    putBoolean("ARGS_IS_FROM_PLAN_SEARCH_BAR", fromPlanSearchBar)
                    action?.let { putSerializable("ARGS_LAST_ACTION", it) }
                    putBoolean("ARGS_IS_ADDING_INGRIDIENTS_TO_RECIPE", isAddingIngredientsToRecipe)
                    putBoolean("isFromShareAsTemplate", false)
                    // Unlike meal and action, a null specificView is still written under its key.
                    putString("OPEN_SPECIFIC_VIEW", specificView)
                }
            }
        }

        /**
         * Only the four exact names come back unchanged; any other value, including null or a
         * different case such as "LoseIt", yields null.
         */
        @JvmStatic
        fun normalizeAppName(name: String?): String? = when (name) {
            "cronometer" -> "cronometer"
            "loseIt" -> "loseIt"
            "macrofactor" -> "macrofactor"
            "myFitnessPal" -> "myFitnessPal"
            else -> null
        }
    }

    /**
     * supportsFormat returns false for every format, so callers that check it first never reach
     * this throw.
     */
    override fun create(item: SavePlanContinuation): Parser =
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    override fun getCueReplacementBehavior(item: SavePlanContinuation): Int =
        1

    override fun supportsFormat(item: SavePlanContinuation): Boolean =
        false

    constructor(dispatcher: LambdaDispatcher) : this(8)

    constructor() : this(2) {
        ConcurrentHashMap<Any, Any>()
    }

    override fun selectModule(
        context: Context,
        candidateApp: String,
        source: MatchSource
    ): MatchResult {
        // Copies the two versions reported by source into localVersion and remoteVersion.
        val matchResult = MatchResult()

        matchResult.localVersion = source.zzb(context, candidateApp)

        matchResult.remoteVersion = source.zza(context, candidateApp, true)

        val resultApp = matchResult.localVersion
        val resultWebDefined = matchResult.remoteVersion

        // Both zero gives 0, and a tie or a higher local version gives -1. Example: local 5 and
        // remote 5 give -1, local 3 and remote 4 give 1.
        matchResult.selection = if (resultApp == 0 && resultWebDefined == 0) 0 else if (resultApp >= resultWebDefined) -1 else 1

        return matchResult
    }

    /**
     * Every element of list must be an Array of font infos; a bad cast or an empty list throws,
     * and the catch turns that into null.
     */
    fun createTypeface(context: Context, list: List<*>, style: Int): Typeface? {
        val resolver = context.contentResolver
        try {
            // When the primary family cannot be built, null is returned before any fallback is
            // tried.
            val family = buildFontFamily(list[0] as Array<FontFileInfo>, resolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(family)
            for (index in 1 until list.size) {
                val fallbackFamily = buildFontFamily(list[index] as Array<FontFileInfo>, resolver)
                // A fallback that loads no font is skipped, and the remaining ones are still
                // added.
                if (fallbackFamily != null) builder.addCustomFallback(fallbackFamily)
            }
            // The style passed on is that of the nearest font in the primary family, not the
            // requested style itself.
            return builder.setStyle(selectFont(family, style).style).build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            return null
        }
    }

    /**
     * Together with isEmpty returning true and next returning false, this acts as an empty
     * iterator whose timestamp getters throw NoSuchElementException.
     */
    override fun getPeekTimestamp(): Long =
        throw NoSuchElementException()

    override fun getTextInfo(): TextInfo =
        throw IllegalStateException("not implemented")

    /**
     * A zero offset with the unit scale below leaves values unchanged.
     */
    override fun getOffset(): Float =
        0.0f

    override fun isEmpty(): Boolean =
        true

    constructor(
        context: Context,
        transformer: PageTransformer
    ) : this(23) {
        ViewConfiguration.get(context).getScaledTouchSlop()
        GestureDetector(context, GestureListener(this, 2))
    }


    override fun isScalingAllowed(value: Float): Boolean =
        throw IllegalStateException("not implemented")

    override fun getLastTimestamp(): Long =
        throw NoSuchElementException()

    override fun getScale(): Float =
        1.0f

    override fun skipTo(value: Float): Boolean =
        false

    override fun next(): Boolean =
        false

    override fun resolveValue(): Any? {
        val settings: List<*>? = if (kind == 26) null else AppSettings.all
        // The kind-28 result is converted to Int; every other kind, including 2, 8, 23 and 29,
        // takes the else branch.
        return when (kind) {
            26 -> zzpi.zzb()
            27 -> zzqy.zza()
            28 -> zzpc.zzaq().toInt()
            else -> zzpc.zzA()
        }
    }
}
