@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package util

import account.LayoutHelpers
import account.LinkClickHandler
import account.PremiumGateContent
import account.PremiumGateRestart
import account.ScreenEnteredEffect
import account.WelcomeLinkRestart
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import foundation.borderModifierNodeElement as BorderModifierNodeElement
import foundation.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import appcheck.AppCheckTokenProvider
import androidx.media3.common.util.Assertions
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import binary.BinaryClass
import buttons.Buttons
import clickable.ClickableTexts
import androidx.collection.MutableObjectList as NodeStack
import colors.ColorResources
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.internal.InternalAuthProvider
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ActionWrapper
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.TextRestart
import theme.ThemeHelpers as ComposeExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import countries.CountryCodes
import androidx.media3.extractor.metadata.MetadataInputBuffer as InputBuffer
import derived.ContentLambda
import dimens.DimensSetter
import finder.ClassFinder
import kotlinx.coroutines.flow.MutableSharedFlow
import app.text.util.TextExtensions as FlowCollectors
import androidx.compose.ui.text.font.FontWeight
import fonts.FontFamilies
import fonts.FontResources
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import gestures.ScreenRestart
import androidx.compose.ui.graphics.GraphicsContext
import graphics.GraphicsDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import helpers.TextHelpers
import holder.StateHolder
import androidx.compose.ui.text.input.ImeOptions
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import app.layout.Columns as ColumnPolicies
import androidx.compose.foundation.layout.PaddingValues
import app.layout.Rows as RowPolicies
import app.layout.Weights as RowScopeInstance
import foundation.Spacers
import layouthelpers.ColumnHelpers
import lazyitems.ItemProviderLambda
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import lazylayout.LayoutSemanticState
import lazylayout.LazyLayouts
import lazylayout.StickyItemsPlacement
import lazylayout.StickyPlacements
import lazylist.BeyondBoundsState
import lazylist.LazyListRestart
import androidx.compose.foundation.lazy.LazyListState
import lazylist.MeasurePolicyImpl
import lazylist.SemanticState
import lazylist.VisibleRange
import lazylist.start
import lazylist.end
import material.MaterialComponents
import material.ProgressIndicators
import material.Texts
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.Metadata
import metadata.MetadataVersion
import modifiers.ClickModifiers
import modifiers.TextSizes
import names.ClassId
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import node.NodeFactories
import androidx.compose.foundation.OverscrollEffect
import painters.PainterResources
import androidx.compose.ui.platform.PlatformTextInputSession as ComposeViewHost
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.platform.LocalUriHandler
import platform.Roles
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewConfiguration
import progress.CheckedChangeWrapper
import progress.DashboardRestart
import progress.ProgressBarRestart
import projections.ProjectionKind
import androidx.compose.ui.spatial.RectManager as AutofillRectLookup
import reflection.ReflectDescriptors
import registry.SharedInstance
import app.strings.StringResources
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.end
import runtime.block
import runtime.shouldExecute
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.mutableIntStateOf
import runtime.RuntimeValue
import androidx.compose.runtime.State
import screens.ModifierRestart
import screens.OptionRowRestart
import androidx.compose.ui.semantics.Role
import semantics.value
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import settings.SettingsViewModel
import shapes.Shapes
import app.units.TextUnits as SpUnits
import spacing.SpacingHelpers
import androidx.compose.ui.state.ToggleableState
import storage.StorageConfig
import style.LineBreak
import style.LineHeightAlignment
import style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import c2.k_2 as TextAlign
import androidx.compose.ui.text.style.TextDecoration
import style.TextIndent
import subscription.SubscriptionViewModel
import surfaces.SurfaceModifiers
import androidx.compose.ui.text.AnnotatedString
import text.pushUrl
import text.SpanStyle
import text.emphasized
import text.underline
import text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import textinput.InputMethodManagerApi34
import textinput.InputMethodManagerImpl
import textinput.KeyboardActionHandler
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration as ReceiveContentConfig
import textinput.TextInputSessionBlock
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState as TextInputState
import androidx.compose.foundation.text.input.internal.TextLayoutState
import theme.AppColors
import theme.DarkColors
import theme.ForwardingObserver
import theme.LightColors
import themewrapper.AppTheme
import tokens.AppCheckProvider
import tokens.TokenResult
import toggles.ToggleRowRestart
import types.Variance
import ui.Alignments
import modifier.ComposedModifiers as ComposedModifier
import ui.HorizontalAlignment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.VerticalAlignment
import androidx.compose.ui.unit.Density
import unit.PackedTextUnit as TextUnit
import unit.toPx
import unit.toSp
import unit.TextUnitType
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Parcelable
import android.view.ViewParent
import android.view.animation.BounceInterpolator
import android.window.BackEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.X
import c0.a
import R1.a
import c0.b
import c0.c
import c0.f
import H0.f
import c0.g
import c0.k
import c0.l
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.AppButton
import components.AppToolbar
import priveria.coroutines.PriveRiaViewModel
import kotlinx.coroutines.flow.asStateFlow
import app.pushnotification.sheet.HomeViewModel as MenuSharedViewModel
import app.paywall2.PaywallViewModel
import app.paywall.PayWallDismissEvent
import paywallui.PayWallViewAction
import toolbar.NavigationIcon as IconType
import toolbar.ActionIcon as TrailingContentType
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.math.RoundingMode
import java.util.ArrayDeque
import java.util.Arrays
import app.compose.helpers.ComposeHelpers

/**
 * Subclasses must provide decodeImageBuffer. decodeImage is open, so a subclass may also replace
 * the layout check. No other member needs an instance, since the rest sit in the companion.
 */
abstract class AppUtils {

    /**
     * Requires a non-null data buffer; the !! throws NullPointerException otherwise. The buffer
     * must be array-backed, positioned at 0 and have array offset 0, and checkArgument throws
     * IllegalArgumentException on any failure. Once these hold, index 0 of buffer.array() is the
     * first byte of data, so a decoder can work on the backing array without translating offsets.
     */
    open fun decodeImage(inputBuffer: InputBuffer): Metadata {
        val buffer = inputBuffer.data!!
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeImageBuffer(inputBuffer, buffer)
    }

    /**
     * Receives the same input buffer and its data buffer once decodeImage's checks have passed;
     * calling it directly bypasses those checks.
     */
    abstract fun decodeImageBuffer(inputBuffer: InputBuffer, buffer: ByteBuffer): Metadata

    companion object {

        /** The link as a Uri (for an ACTION_VIEW intent). */
        @JvmStatic
        fun parseUri(link: String): Uri = Uri.parse(link)

        /**
         * Marked volatile so that a value written on one thread is seen by reads on any other
         * without further locking; a read followed by a write is still not atomic. Starts null.
         */
        @JvmField
        @Volatile
        var primaryHolder: SharedInstance? = null

        /**
         * Same visibility rules as primaryHolder; starts null and is independent of the other two
         * holders.
         */
        @JvmField
        @Volatile
        var secondaryHolder: SharedInstance? = null

        /**
         * Third holder with the same volatile semantics; starts null.
         */
        @JvmField
        @Volatile
        var tertiaryHolder: SharedInstance? = null

        const val NONE = 0

        /**
         * The caller's observer is wrapped in a ForwardingObserver that also receives this
         * MediatorLiveData, and the wrapper is what gets registered. Delivery follows the owner's
         * lifecycle under LiveData rules: values arrive while it is at least STARTED, and the
         * registration ends when it is DESTROYED.
         */
        @JvmStatic
        fun <T> MediatorLiveData<T>.observeMediatorWith(owner: LifecycleOwner, observer: Observer<T>) {
            observe(owner, ForwardingObserver(this, observer))
        }

        /**
         * The session body runs as the block of coroutineScope, which returns only after the block
         * and every child coroutine it launches have finished. The declared return type Nothing
         * means the call can end only by throwing, for example with CancellationException when the
         * calling coroutine is cancelled.
         */
        @JvmStatic
        suspend fun runTextInputSession(
            host: ComposeViewHost,
            inputState: TextInputState,
            layoutState: TextLayoutState,
            imeOptions: ImeOptions,
            receiveContentConfig: ReceiveContentConfig,
            keyboardActions: KeyboardActionHandler,
            inputMethodManager: InputMethodManagerImpl,
            events: MutableSharedFlow<Unit>,
            viewConfig: ViewConfiguration
        ): Nothing {
            return coroutineScope(
                TextInputSessionBlock(
                    events, inputState, layoutState, inputMethodManager, host, imeOptions,
                    receiveContentConfig, keyboardActions, viewConfig, null
                )
            )
        }

        /**
         * Chooses an input method manager for the host view, then runs the same session as
         * runTextInputSession; like it, this call can only end by throwing.
         */
        @JvmStatic
        suspend fun startTextInputSession(
            host: ComposeViewHost,
            inputState: TextInputState,
            layoutState: TextLayoutState,
            imeOptions: ImeOptions,
            receiveContentConfig: ReceiveContentConfig,
            keyboardActions: KeyboardActionHandler,
            events: MutableSharedFlow<Unit>,
            viewConfig: ViewConfiguration
        ): Nothing {
            val view = host.view
            // Devices at API 34 or later get InputMethodManagerApi34, older ones the base
            // InputMethodManagerImpl; both wrap the host's view and receive the same second
            // argument.
            val inputMethodManager: InputMethodManagerImpl =
                if (Build.VERSION.SDK_INT >= 34) InputMethodManagerApi34(view, 16) else InputMethodManagerImpl(view, 16)
            runTextInputSession(
                host, inputState, layoutState, imeOptions, receiveContentConfig, keyboardActions,
                inputMethodManager, events, viewConfig
            )
        }

        /**
         * Fills the ViewStructure for one layout node in passes. First, the node's own semantics
         * either set flags at once or are kept in locals. Next, a merged configuration adds
         * Disabled and Text from descendants. Last, the collected values set id, autofill type and
         * hints, bounds, checked state, sensitivity, visibility, text and class name. Class name
         * can be set three times, and a later assignment replaces an earlier one: TextView for
         * text, then a role class name for leaf nodes, then EditText when the node accepts
         * SetText.
         */
        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            node: LayoutNode,
            id: AutofillId,
            packageName: String?,
            rectLookup: AutofillRectLookup
        ) {
            val config = node.semanticsConfiguration
            // 1 is View.AUTOFILL_TYPE_TEXT and the 2 used below is View.AUTOFILL_TYPE_TOGGLE; the
            // starting text type is kept only when the node has a content data type or a SetText
            // action.
            var autofillType: Int? = 1
            var contentDataType: ContentDataType? = null
            var hasSetTextAction = false
            var toggleableState: ToggleableState? = null
            var contentType: ContentType? = null
            var selected: Boolean? = null
            var role: Role? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: AnnotatedString? = null
            // Only the node's unmerged configuration is read here. A key not listed is ignored,
            // and Password marks the node sensitive by its mere presence, whatever value it holds.
            config?.props?.forEach { key, value ->
                when (key) {
                    SemanticsProperties.ContentDataType -> contentDataType = value as ContentDataType
                    SemanticsProperties.ContentDescription -> {
                        // Only the first description reaches the structure; an empty list leaves
                        // the description unset.
                        @Suppress("UNCHECKED_CAST")
                        (value as List<String>).firstOrNull()?.let { structure.setContentDescription(it) }
                    }
                    SemanticsProperties.ContentType -> contentType = value as ContentType
                    SemanticsProperties.EditableText -> editableText = value as AnnotatedString
                    SemanticsProperties.Focused -> structure.setFocused(value as Boolean)
                    SemanticsProperties.MaxTextLength -> maxTextLength = value as Int
                    SemanticsProperties.Password -> isPassword = true
                    SemanticsProperties.Role -> role = value as Role
                    SemanticsProperties.Selected -> selected = value as Boolean
                    SemanticsProperties.ToggleableState -> toggleableState = value as ToggleableState
                    SemanticsActions.OnClick -> structure.setClickable(true)
                    SemanticsActions.OnLongClick -> structure.setLongClickable(true)
                    SemanticsActions.RequestFocus -> structure.setFocusable(true)
                    SemanticsActions.SetText -> hasSetTextAction = true
                }
            }

            // Merge the semantics of descendants when this node merges them
            var mergedConfig = node.semanticsConfiguration
            // A node that merges descendants but also clears semantics keeps its own configuration
            // only. The merge works on a copy, so the node's semanticsConfiguration is not changed
            // by merging.
            if (mergedConfig != null && mergedConfig.isMergingSemanticsOfDescendants && !mergedConfig.isClearingSemantics) {
                val copy = mergedConfig.copy()
                mergedConfig = copy
                val stack = NodeStack<LayoutNode>(node.children.size)
                stack.addAll(node.children)
                // Depth-first walk with an explicit stack. A child with no configuration, or one
                // that merges its own descendants, is skipped together with its whole subtree. A
                // child that clears semantics is merged, but its children are not pushed.
                while (stack.isNotEmpty()) {
                    val child = stack.removeAt(stack.size - 1) as LayoutNode
                    val childConfig = child.semanticsConfiguration
                    if (childConfig != null && !childConfig.isMergingSemanticsOfDescendants) {
                        copy.mergeChild(childConfig)
                        if (!childConfig.isClearingSemantics) {
                            stack.addAll(child.children)
                        }
                    }
                }
            }

            var texts: List<AnnotatedString>? = null
            // From the merged set only Disabled and Text are used, so a disabled or text-bearing
            // descendant makes this node's structure disabled or gives it that text.
            mergedConfig?.props?.forEach { key, value ->
                if (key == SemanticsProperties.Disabled) {
                    structure.setEnabled(false)
                } else if (key == SemanticsProperties.Text) {
                    @Suppress("UNCHECKED_CAST")
                    texts = value as List<AnnotatedString>
                }
            }

            // The root node, which has no parent, gets virtual id -1 instead of its semantics id,
            // and that same value goes to both setAutofillId and setId.
            var semanticsId: Int? = node.semanticsId
            if (node.parent == null) {
                semanticsId = null
            }
            val virtualId = semanticsId ?: -1
            structure.setAutofillId(id, virtualId)
            structure.setId(virtualId, packageName, null, null)
            // Without a content data type or SetText action, the type becomes toggle when a
            // toggleable state exists and null otherwise; with null, setAutofillType is not called
            // at all.
            if (contentDataType == null && !hasSetTextAction) {
                autofillType = if (toggleableState != null) 2 else null
            }
            autofillType?.let { structure.setAutofillType(it) }
            contentType?.let { type ->
                TextHelpers.contentTypeHints(type)?.let { structure.setAutofillHints(it) }
            }
            // Bounds are looked up by the node's real semantics id, not by virtualId, so the root
            // still finds its rectangle even though it reports -1.
            rectLookup.rects.withRect(node.semanticsId, DimensSetter(structure, 1))
            selected?.let { structure.setSelected(it) }
            val isSelected = selected
            // A toggleable state wins over Selected: the node is checked only for On, so Off and
            // Indeterminate both read as unchecked. Without a toggleable state, a non-null
            // Selected makes the node checkable unless the role's value is 4.
            if (toggleableState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleableState == ToggleableState.On)
            } else if (isSelected != null && role?.value != 4) {
                structure.setCheckable(true)
                structure.setChecked(isSelected)
            }
            // The node is sensitive when the Password property was present or when its content
            // type hints contain the first hint of ContentType.Password. A content type whose
            // contentTypeHints is null counts as not matching.
            val passwordHint = TextHelpers.contentTypeHints(ContentType.Password).first()
            val type = contentType
            val hasPasswordHint = type != null && TextHelpers.contentTypeHints(type)?.contains(passwordHint) == true
            val isSensitive = isPassword || hasPasswordHint
            if (isSensitive) {
                structure.setDataIsSensitive(true)
            }
            // Visibility depends on the outer coordinator alone: transparent gives INVISIBLE,
            // anything else VISIBLE.
            structure.setVisibility(
                if (!(node.nodes.outerCoordinator as NodeCoordinator).isTransparent()) View.VISIBLE else View.INVISIBLE
            )
            // Every merged text is followed by a newline, so entries "Name" and "Email" give
            // "Name\nEmail\n", with a trailing newline.
            texts?.let { list ->
                var text = ""
                for (index in 0 until list.size) {
                    text = text + list[index].text + '\n'
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }
            val currentRole = role
            // Role class names apply only to leaf nodes, and replace the TextView name set above
            // when the role maps to a class.
            if (node.children.isEmpty() && currentRole != null) {
                Roles.toClassName(currentRole.value)?.let { structure.setClassName(it) }
            }
            // 129 is InputType.TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD
            // (128), applied only to sensitive fields that accept SetText. Max length and the
            // current editable text are likewise reported only for fields with SetText.
            if (hasSetTextAction) {
                structure.setClassName("android.widget.EditText")
                maxTextLength?.let { structure.setMaxTextLength(it) }
                editableText?.let { structure.setAutofillValue(AutofillValue.forText(it.text)) }
                if (isSensitive) {
                    structure.setInputType(129)
                }
            }
        }

        // Returns -9223372036854775807L (time unset) when the packet carries no PCR.
        @JvmStatic
        fun readPcrFromPacket(packet: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
            // Reads one MPEG transport stream packet from startOfPacket. It returns the 33-bit PCR
            // base, in 90 kHz units, when the packet belongs to pcrPid and its adaptation field
            // carries a PCR. Each read advances the packet's position, so the checks below must
            // run in the order written.
            packet.setPosition(startOfPacket)
            // The 4-byte header plus one adaptation-field length byte are the least a PCR check
            // needs; shorter input returns the unset value without reading anything.
            if (packet.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val header = packet.readInt()
            // 0x800000 is the transport error indicator; a packet flagged in error is not used for
            // a PCR.
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // The PID is the 13 bits masked by 0x1fff00; a packet for any other PID carries no PCR
            // for this stream.
            if (((0x1fff00 and header) shr 8) != pcrPid) {
                return -9223372036854775807L
            }
            // Checked in order: an adaptation field is present (0x20), its length is at least 7
            // (one flags byte plus six PCR bytes), seven bytes are actually left, and the PCR flag
            // 0x10 is set in the flags byte. Because of short-circuiting, the flags byte is read
            // only after the length checks pass.
            if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
                (packet.readUnsignedByte() and 0x10) == 16
            ) {
                val pcrBytes = ByteArray(6)
                packet.readBytes(pcrBytes, 0, 6)
                // The 33-bit base spans the first four bytes and the top bit of the fifth; the
                // remaining extension bits are dropped. Example: bytes 00 00 00 01 80 give (1 shl
                // 1) or (0x80 shr 7) = 3.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                    ((pcrBytes[2].toLong() and 0xffL) shl 9) or ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                    ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Two nested replaceable groups with fixed keys wrap a remembered slot. The first
         * composition at this call site stores a new StateHolder, and later compositions get the
         * same instance back. Both end calls are needed so the groups close before the caller
         * continues.
         */
        @JvmStatic
        fun rememberStateHolder(composer: Composer): StateHolder {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(2024497114)
            impl.startReplaceableGroup(-610207850)
            var value = impl.rememberedValue()
            if (value === Composer.Empty) {
                value = StateHolder()
                impl.updateRememberedValue(value)
            }
            val holder = value as StateHolder
            impl.end(false)
            impl.end(false)
            return holder
        }

        // 4294967296L is the sp unit type, 8589934592L the em unit type.
        @JvmStatic
        fun resolveTextUnitInPx(textUnit: Long, contextFontSize: Float, density: Density): Float {
            // Unspecified returns the context font size unchanged. An sp value goes through
            // density, which applies font scale. An em value multiplies the context size, so 1.5em
            // in a 16px context gives 24px. Any other unit type gives NaN for the caller to
            // handle.
            if (TextUnit.isEqual(textUnit, TextUnit.UNSPECIFIED)) {
                return contextFontSize
            }
            val type = TextUnit.type(textUnit)
            if (TextUnitType.isEqual(type, 4294967296L)) {
                return density.toPx(textUnit)
            }
            if (TextUnitType.isEqual(type, 8589934592L)) {
                return TextUnit.value(textUnit) * contextFontSize
            }
            return Float.NaN
        }

        @JvmStatic
        fun resolveLineHeightInPx(lineHeight: Long, contextFontSize: Float, density: Density): Float {
            // An sp line height converts directly while fontScale is at most 1.05. Above that, it
            // becomes a ratio to the font size in sp and is reapplied to the pixel font size: 24sp
            // over a font that converts to 16sp gives 1.5, so a 40px font yields 60px. Em uses its
            // value as the ratio; other types give NaN.
            val type = TextUnit.type(lineHeight)
            val scale: Float
            if (TextUnitType.isEqual(type, 4294967296L)) {
                if (!(density.fontScale > 1.05)) {
                    return density.toPx(lineHeight)
                }
                val fontSizeSp = density.toSp(contextFontSize)
                scale = TextUnit.value(lineHeight) / TextUnit.value(fontSizeSp)
            } else {
                if (!TextUnitType.isEqual(type, 8589934592L)) {
                    return Float.NaN
                }
                scale = TextUnit.value(lineHeight)
            }
            return scale * contextFontSize
        }

        // 16L is the unspecified color.
        @JvmStatic
        fun applyColor(spannable: Spannable, color: Long, start: Int, end: Int) {
            // Unspecified colors add no span. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // inserted exactly at start or end falls outside the span.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(GraphicsDefaults.toArgb(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun applyFontSize(spannable: Spannable, fontSize: Long, density: Density, start: Int, end: Int) {
            // Sp sizes become an AbsoluteSizeSpan in whole pixels, rounded to nearest, with dip
            // false so the number means pixels. Em sizes become a relative multiplier, so 1.25em
            // gives RelativeSizeSpan(1.25). Any other unit type, unspecified included, adds no
            // span.
            val type = TextUnit.type(fontSize)
            if (TextUnitType.isEqual(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false), start, end, 33)
                return
            }
            if (TextUnitType.isEqual(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnit.value(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun applyLocaleList(spannable: Spannable, localeList: androidx.compose.ui.text.intl.LocaleList?, start: Int, end: Int) {
            // Null adds nothing. Otherwise each Compose locale is mapped to its platform Locale in
            // list order, and all go into one LocaleSpan, so the first locale stays the preferred
            // one.
            if (localeList != null) {
                val locales = localeList.localeList.map { it.platformLocale }.toTypedArray()
                spannable.setSpan(LocaleSpan(LocaleList(*locales)), start, end, 33)
            }
        }

        /**
         * Uses the same exclusive-exclusive flag as the other span helpers, so spans added here
         * behave alike at their edges.
         */
        @JvmStatic
        fun applySpan(spannable: Spannable, span: Any, start: Int, end: Int) {
            spannable.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun shrinkBy(size: Long, amount: Float): Long {
            // The Long packs width as float bits in the high 32 bits and height in the low 32.
            // Each side is reduced by amount and clamped at 0, so a 100×40 size shrunk by 50 gives
            // 50×0. Masking the low half before the or keeps a sign-extended height from
            // overwriting the width bits.
            val width = Math.max(0.0f, Float.fromBits((size shr 32).toInt()) - amount)
            val height = Math.max(0.0f, Float.fromBits((size and 0xffffffffL).toInt()) - amount)
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun loadingIndicator(modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-297830692)
            // The body is skipped only when bit 0 (forced recomposition) is clear, the modifier's
            // slot reads same, and the composer allows skipping. The restart block keeps the
            // modifier and changed bits so the runtime can rerun this call alone.
            if ((changed and 0xb) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                ProgressIndicators.circularProgressIndicator(
                    modifier, GraphicsDefaults.color(4294951680L), 2, 0L, 0, 0.0f, impl, 438, 56
                )
            }
            impl.endRestartGroup()?.let { it.block = ModifierRestart(modifier, changed, 1) }
        }

        @JvmStatic
        fun createDensity(density: Float): Density {
            // Font scale is fixed at 1, so sp and dp convert to the same number of pixels with
            // this density.
            return Density(density, 1.0f)
        }

        /**
         * Information screen: a padded column holding a title, a subtitle, a block of five
         * paragraphs with a hanging indent, a note, two link texts and a continue button. There is
         * no skip test, so the whole body runs on every invocation; the dirty bits only decide
         * whether the remembered click wrapper is rebuilt.
         */
        @JvmStatic
        fun infoScreenContent(
            user: User?,
            viewModel: SettingsViewModel,
            onContinue: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-52086107)
            // onContinue's state lives in bits 0x380: 256 when its instance changed since the last
            // composition, 128 when it is the same.
            val dirty = changed or (if (impl.changedInstance(onContinue)) 256 else 128)
            ComposeRuntime.launchedEffect(impl, ScreenEnteredEffect(viewModel, null), Unit)
            val context = impl.consume(LocalContext) as Context
            val modifier = ModifierCompanion.INSTANCE
            val horizontalPadding = 25f
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0)
            val compositeKeyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap
            val materialized = ComposedModifier.materialize(impl, paddedModifier)
            val constructor = NodeFactories.constructor
            // On first insertion the node is created from the constructor; afterwards the existing
            // node is reused. Then measure policy, composition locals, key hash and modifier are
            // applied. The key hash is written only when inserting, or when the remembered value
            // differs from the current hash.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(impl, NodeFactories.setMeasurePolicy, columnPolicy)
            ComposeRuntime.set(impl, NodeFactories.setLocalMap, localMap)
            val setKeyHash = NodeFactories.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
            }
            ComposeRuntime.set(impl, NodeFactories.setModifier, materialized)
            val titleModifier = LayoutHelpers.spacerThenFillWidth(modifier, horizontalPadding, impl, modifier, 1.0f)
            val title = StringResources.stringResource(impl, 2132020395)
            val titleSize = SpUnits.sp(22)
            val titleFont = FontFamilies.fontFamily(FontResources.font(2131296259))
            Texts.text(
                title, titleModifier, ColorResources.colorResource(impl, 2131099898), titleSize, null, titleFont, 0L,
                null, TextAlign(3), 0L, 0, false, 0, 0, null, null, impl, 24624, 0, 260968
            )
            val subtitle = ComposeHelpers.spacerThenString(modifier, horizontalPadding, impl, 2132020402, impl)
            val subtitleColor = ColorResources.colorResource(impl, 2131099898)
            val localTextStyle = Texts.localTextStyle
            // A copy of the current LocalTextStyle in which only the font family is replaced; the
            // subtitle call passes its own color and size separately.
            val subtitleStyle = TextStyle.a(
                impl.consume(localTextStyle) as TextStyle, 0L, 0L, null,
                FontFamilies.fontFamily(FontResources.font(2131296259)), 0L, null, 0, 0L, null, null, 16777183
            )
            Texts.text(
                subtitle, null, subtitleColor, SpUnits.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                subtitleStyle, impl, 24576, 0, 131050
            )
            val sectionSpacing = 15f
            Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, sectionSpacing))
            val builder = AnnotatedString.Builder()
            val restIndent = SpUnits.sp(24)
            val firstIndent = SpUnits.sp(15)
            // Hanging indent: the first line of each paragraph starts at 15sp and following lines
            // at 24sp, with a 16sp line height.
            val indent = TextIndent(firstIndent, restIndent)
            val lineHeight = SpUnits.sp(16)
            val lineHeightStyle = LineHeightStyle(LineHeightAlignment.standard, 0)
            val paragraphIndex =
                builder.pushStyle(ParagraphStyle(0, lineHeight, indent, lineHeightStyle, LineBreak.standard, 403))
            // pop runs in finally, so the paragraph style is closed even if a getString lookup
            // throws.
            try {
                // Paragraphs are joined with a blank line between them and none after the last, so
                // no empty line trails the block.
                builder.append(context.getString(2132020535) + "\n\n")
                builder.append(context.getString(2132020536) + "\n\n")
                builder.append(context.getString(2132020538) + "\n\n")
                builder.append(context.getString(2132020539) + "\n\n")
                builder.append(context.getString(2132020540))
            } finally {
                builder.pop(paragraphIndex)
            }
            Texts.annotatedText(
                builder.toAnnotatedString(), null, ColorResources.colorResource(impl, 2131099898), 0L, null, 0L, null,
                0L, 0, false, 0, 0, null, null, null, impl, 0, 0, 524282
            )
            val note = ComposeHelpers.spacerThenString(modifier, horizontalPadding, impl, 2132020532, impl)
            val noteColor = ColorResources.colorResource(impl, 2131099898)
            val noteStyle = TextStyle.a(
                impl.consume(localTextStyle) as TextStyle, 0L, 0L, null,
                FontFamilies.fontFamily(FontResources.font(2131296259)), 0L, null, 0, 0L, null, null, 16777183
            )
            Texts.text(
                note, null, noteColor, SpUnits.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle,
                impl, 24576, 0, 131050
            )
            Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, sectionSpacing))
            welcomeLinkText(impl, 0)
            Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, 10f))
            // A null user gives an empty language, which storeHelpLinkText treats like any value
            // other than "ES".
            val language = user?.language ?: ""
            storeHelpLinkText(language, impl, 0)
            val buttonText = ComposeHelpers.spacerThenString(modifier, 30f, impl, 2132018959, impl)
            // The click wrapper is rebuilt only when onContinue's instance changed or nothing is
            // stored yet; otherwise the same lambda object reaches the button on each
            // recomposition. The replace group keeps this remembered slot at a fixed position.
            impl.startReplaceGroup(-266700374)
            val onContinueChanged = (dirty and 0x380) == 256
            var clickAction = impl.rememberedValue()
            if (onContinueChanged || clickAction === Composer.Empty) {
                clickAction = ActionWrapper(20, onContinue)
                impl.updateRememberedValue(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onButtonClick = clickAction as () -> Unit
            impl.end(false)
            Buttons.primaryButton(null, false, buttonText, null, 0L, null, false, 0, 0.0f, onButtonClick, impl, 0, 507)
            // When the returned scope is non-null, it gets a ScreenRestart holding user, viewModel
            // and onContinue, so a recomposition of this scope reruns the screen with those same
            // arguments.
            ColumnHelpers.finishColumn(modifier, horizontalPadding, impl, true)?.let {
                it.block = ScreenRestart(changed, 6, user, viewModel, onContinue)
            }
        }

        /**
         * Card-style row: a padded column with a top spacer and a bordered clickable row
         * containing the title, a spacer and an image. Clicking the row calls onClick through a
         * remembered wrapper.
         */
        @JvmStatic
        fun optionRow(
            title: String,
            highlighted: Boolean,
            onClick: () -> Unit,
            onSecondaryAction: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1129789678)
            // Title's state sits in 0xe (4 changed, 2 same) and onClick's in 0x380 (256 changed,
            // 128 same). With mask 0x28b and expected value 130 = 128 + 2, the body is skipped
            // only when both report same and bit 0 is clear.
            val dirty = changed or (if (impl.changed(title)) 4 else 2) or (if (impl.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x28b) == 130 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val modifier = ModifierCompanion.INSTANCE
                val horizontalPadding = 15f
                val paddedModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0)
                val compositeKeyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(impl, paddedModifier)
                val constructor = NodeFactories.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeFactories.setMeasurePolicy
                ComposeRuntime.set(impl, setMeasurePolicy, columnPolicy)
                val setLocalMap = NodeFactories.setLocalMap
                ComposeRuntime.set(impl, setLocalMap, localMap)
                val setKeyHash = NodeFactories.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                val setModifier = NodeFactories.setModifier
                ComposeRuntime.set(impl, setModifier, materialized)
                val spacing = 10f
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                // The border helper receives the card modifier combined with one color and a
                // rounded shape of radius spacing. It draws a 0.5 width border in a second color
                // with that same shape, so border and fill share corners.
                val rowModifier = androidx.compose.foundation.layout.b_2.m(
                    border(
                        androidx.compose.foundation.a_2.b(
                            SurfaceModifiers.cardModifier(impl), ColorResources.colorResource(impl, 2131100370),
                            Shapes.rounded(spacing)
                        ),
                        0.5f, ColorResources.colorResource(impl, 2131100371), Shapes.rounded(spacing)
                    ),
                    0.0f, spacing, 1
                )
                impl.startReplaceGroup(-1461970817)
                val onClickChanged = (dirty and 0x380) == 256
                var clickAction = impl.rememberedValue()
                if (onClickChanged || clickAction === Composer.Empty) {
                    clickAction = ActionWrapper(18, onClick)
                    impl.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val rowClick = clickAction as () -> Unit
                impl.end(false)
                val clickableModifier = ClickModifiers.clickable(rowModifier, rowClick)
                val centerVertically = Alignments.centerVertically
                // Row children are laid out from the start and centered vertically.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48)
                val rowKeyHash = impl.compoundKeyHash.hashCode()
                val rowLocalMap = impl.currentCompositionLocalMap
                val rowMaterialized = ComposedModifier.materialize(impl, clickableModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, setMeasurePolicy, rowPolicy)
                ComposeRuntime.set(impl, setLocalMap, rowLocalMap)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, setModifier, rowMaterialized)
                val innerSpacing = 12f
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.t(modifier, innerSpacing))
                val textSize = SpUnits.sp(16)
                // Only title's slot bits (dirty and 0xe) are passed on, so the text call can skip
                // itself when the title is unchanged.
                Texts.text(
                    title, null, ColorResources.colorResource(impl, 2131099815), textSize, null,
                    FontFamilies.fontFamily(FontResources.font(2131296257)), 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, impl, (dirty and 0xe) or 0x6000, 24576, 245610
                )
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.t(modifier, horizontalPadding))
                com.bumptech.glide.c_2.b(
                    PainterResources.painterResource(2131232453, impl, 0), "", null, null, null, 0.0f, null, impl, 56, 124
                )
                // These two calls close the row and the column opened above, and the row must be
                // closed first to match the nesting order.
                LayoutHelpers.spacerAndEndRow(modifier, innerSpacing, impl, true)
                SpacingHelpers.spacerAndEnd(modifier, horizontalPadding, impl, true)
            }
            impl.endRestartGroup()?.let {
                it.block = OptionRowRestart(title, highlighted, onClick, onSecondaryAction, changed, 8)
            }
        }

        /**
         * Track-and-fill bar: an outer box in trackColor clipped to a circle, holding an inner box
         * in color. progress() is called during composition, so any state it reads makes this
         * function recompose when that state changes.
         */
        @JvmStatic
        fun progressBar(
            modifier: Modifier,
            progress: () -> Float,
            color: Long,
            trackColor: Long,
            rounded: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(760462818)
            // Modifier is compared only when the caller left its slot empty. progress, color and
            // trackColor are compared every time, each into its own three-bit slot (0x70, 0x380,
            // 0x1c00).
            var dirty = (if ((changed and 0xe) == 0) changed or (if (impl.changed(modifier)) 4 else 2) else changed) or
                (if (impl.changedInstance(progress)) 32 else 16) or
                (if (impl.changed(color)) 256 else 128) or
                (if (impl.changed(trackColor)) 2048 else 1024)
            // Bit 0x10 of defaults means rounded was omitted; its slot is then marked static
            // (0x6000), and the value becomes true in the body.
            val roundedDefault = defaults and 0x10
            if (roundedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (impl.changed(rounded)) 16384 else 8192)
            }
            var isRounded = rounded
            // 9362 is 0x2492, the same-value pattern in all five slots, and mask 0xb6db also
            // covers bit 0. The body is therefore skipped only when nothing changed and no
            // recomposition is forced.
            if ((dirty and 0xb6db) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                if (roundedDefault != 0) {
                    isRounded = true
                }
                // Rounded picks a circle for both fills, otherwise a rectangle; the track is
                // clipped to a circle either way.
                val shape: Shape = if (isRounded) Shapes.circle else GraphicsDefaults.rectangleShape
                val trackModifier = ComposeExtensions.clip(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), trackColor, shape
                    ),
                    Shapes.circle
                )
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                val compositeKeyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(impl, trackModifier)
                val constructor = NodeFactories.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, NodeFactories.setMeasurePolicy, boxPolicy)
                ComposeRuntime.set(impl, NodeFactories.setLocalMap, localMap)
                val setKeyHash = NodeFactories.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, NodeFactories.setModifier, materialized)
                val fraction = progress()
                Boxes.box(
                    androidx.compose.foundation.layout.c_2.f(
                        ComposeExtensions.clip(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, color, shape), 1.0f
                            ),
                            shape
                        ),
                        com.facebook.appevents.g_2.B(fraction, 0.0f, 1.0f)
                    ),
                    impl, 0
                )
                // end(true) closes the outer box node opened above.
                impl.end(true)
            }
            impl.endRestartGroup()?.let {
                // The restart block gets isRounded, which is already true when rounded was
                // defaulted, along with the original defaults bits.
                it.block = ProgressBarRestart(modifier, progress, color, trackColor, isRounded, changed, defaults)
            }
        }

        /**
         * A column holding a toggle control. The caller's modifier is not applied to the column,
         * which uses the bare Modifier companion; instead it goes, together with 0.9 and 0.9, to
         * the control.
         */
        @JvmStatic
        fun toggleRow(
            modifier: Modifier,
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            color: Long,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1031333933)
            val modifierDefault = defaults and 1
            val modifierDirty: Int
            var rowModifier: Modifier
            // Defaults bit 1 means the modifier was omitted; its slot is then marked static (6),
            // and the body replaces the modifier with the Modifier companion.
            if (modifierDefault != 0) {
                modifierDirty = changed or 6
                rowModifier = modifier
            } else {
                rowModifier = modifier
                modifierDirty = changed or (if (impl.changed(modifier)) 4 else 2)
            }
            val dirty = modifierDirty or (if (impl.changed(checked)) 32 else 16) or
                (if (impl.changedInstance(onCheckedChange)) 256 else 128) or
                (if (impl.changed(color)) 2048 else 1024)
            // 1170 is 0x492, the same-value pattern in all four slots, and mask 0x16db includes
            // bit 0. The body is therefore skipped only when nothing changed and no recomposition
            // is forced.
            if ((dirty and 0x16db) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.INSTANCE
                if (modifierDefault != 0) {
                    rowModifier = companion
                }
                // Only colors.accent() is read from the chosen palette; the neutral colors come
                // from LightColors in both themes.
                val colors: AppColors = if (ComposeExtensions.isDarkTheme(impl)) DarkColors.INSTANCE else LightColors.INSTANCE
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0)
                val compositeKeyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(impl, companion)
                val constructor = NodeFactories.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, NodeFactories.setMeasurePolicy, columnPolicy)
                ComposeRuntime.set(impl, NodeFactories.setLocalMap, localMap)
                val setKeyHash = NodeFactories.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, NodeFactories.setModifier, materialized)
                val scaledModifier = com.bumptech.glide.c_2.T(rowModifier, 0.9f, 0.9f)
                val neutral = LightColors.neutral
                val toggleColors = MaterialComponents.toggleColors(
                    neutral, color, neutral, colors.accent(), colors.accent(), color, impl, 64908
                )
                // The CheckedChangeWrapper is rebuilt only when onCheckedChange's instance changed
                // (the 0x380 slot reads 256) or nothing is stored yet.
                impl.startReplaceGroup(829786016)
                val callbackChanged = (dirty and 0x380) == 256
                var callback = impl.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    callback = CheckedChangeWrapper(onCheckedChange, 6)
                    impl.updateRememberedValue(callback)
                }
                @Suppress("UNCHECKED_CAST")
                val onChange = callback as (Boolean) -> Unit
                impl.end(false)
                androidx.compose.material3.a_2.a(
                    checked, onChange, scaledModifier, true, toggleColors, impl, ((dirty shr 3) and 0xe) or 0x6000, 72
                )
                // Closes the column node. The restart block records rowModifier, which is the
                // companion when the modifier was defaulted.
                impl.end(true)
            }
            impl.endRestartGroup()?.let {
                it.block = ToggleRowRestart(rowModifier, checked, onCheckedChange, color, changed, defaults)
            }
        }

        /**
         * Lazy list core. It folds the caller's changed bits into two dirty words and resolves
         * omitted alignments and arrangements to null. It remembers four objects (an item
         * provider, a semantic state, a coroutine scope and a measure policy), each rebuilt only
         * when an input it depends on changes. The lazy layout then gets a modifier chain built
         * from the caller's modifier and the state's remeasurement, await-layout, beyond-bounds
         * and item-animation modifiers, plus the scrolling inputs.
         */
        @JvmStatic
        fun lazyList(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            horizontalAlignment: HorizontalAlignment?,
            verticalArrangement: Arrangement.Vertical?,
            verticalAlignment: VerticalAlignment?,
            horizontalArrangement: Arrangement.Horizontal?,
            content: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(924924659)
            // Each argument owns a three-bit slot. A slot the caller left at 0 is filled here by
            // comparing the argument; otherwise the caller's report is kept. Modifier uses 0x6,
            // state 0x30, padding 0x180, and so on up the word.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changed(overscrollEffect)) 8388608 else 4194304)
            }
            // Slot 0x6000000 is not compared against any argument here. When empty it is set to
            // 0x2000000, the same-value pattern, so it does not block skipping.
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            // Defaults bits 0x200, 0x400, 0x800 and 0x1000 mark horizontal alignment, vertical
            // arrangement, vertical alignment and horizontal arrangement as omitted. An omitted
            // one is marked static and becomes null when defaults are resolved.
            val alignmentDefault = defaults and 0x200
            var horizontalAlignmentArg = horizontalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changed(horizontalAlignment)) 536870912 else 268435456)
            }
            val verticalArrangementDefault = defaults and 0x400
            // The second dirty word starts from changed1 and holds vertical arrangement (0x6),
            // vertical alignment (0x30), horizontal arrangement (0x180) and content (0xc00).
            var dirty1 = if (verticalArrangementDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (impl.changed(verticalArrangement)) 4 else 2)
            } else {
                changed1
            }
            val verticalAlignmentDefault = defaults and 0x800
            if (verticalAlignmentDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changed(verticalAlignment)) 32 else 16)
            }
            val horizontalArrangementDefault = defaults and 0x1000
            if (horizontalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.changed(horizontalArrangement)) 256 else 128)
            }
            val dirty2 = if ((changed1 and 0xc00) == 0) dirty1 or (if (impl.changedInstance(content)) 2048 else 1024) else dirty1
            // The four final values are assigned on every path, because the restart block needs
            // them. The body below runs unless bit 0 is clear and every slot of both words reads
            // same. 306783378 is 0x12492492, the value 2 in each slot of the first word, and 1170
            // is 0x492 for the four slots of the second.
            val finalVerticalArrangement: Arrangement.Vertical?
            val finalHorizontalAlignment: HorizontalAlignment?
            val finalVerticalAlignment: VerticalAlignment?
            val finalHorizontalArrangement: Arrangement.Horizontal?
            if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170)) {
                impl.startDefaults()
                val noStickyPlacement: StickyItemsPlacement? = null
                val defaultsDirty: Int
                // When the caller says defaults were already computed (bit 0 of changed) and the
                // composer's defaults are valid, the defaults group is skipped and the arguments
                // are used as given; otherwise omitted ones become null. Both paths clear slot
                // 0x0e000000 from the working dirty word.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    finalVerticalArrangement = verticalArrangement
                    finalVerticalAlignment = verticalAlignment
                    defaultsDirty = dirty and 0xf1ffffff.toInt()
                    finalHorizontalArrangement = horizontalArrangement
                } else {
                    defaultsDirty = dirty and 0xf1ffffff.toInt()
                    if (alignmentDefault != 0) {
                        horizontalAlignmentArg = null
                    }
                    finalVerticalArrangement = if (verticalArrangementDefault != 0) null else verticalArrangement
                    finalVerticalAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
                    finalHorizontalArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
                }
                impl.endDefaults()
                // Shifting by 3 moves state's slot down to bits 1-3, so the remember checks below
                // can read it with the first-slot masks.
                val shifted = defaultsDirty shr 3
                val stateBits = shifted and 0xe
                // Content's slot moves from 0x1c00 in the second word down to 0x70 here, beside
                // state's bits, yet only state is tested for the provider.
                val providerDirty = ((dirty2 shr 6) and 0x70) or stateBits
                val updatedContent = ComposeRuntime.rememberUpdatedState(content, impl)
                // State is compared only when its slot is not already same (2), different (4) or
                // static (6), and a slot reading different rebuilds without comparing. Content
                // changes do not rebuild the provider; they reach it through rememberUpdatedState
                // and the derived states instead.
                val providerInvalid =
                    ((providerDirty and 0xe) xor 6) > 4 && impl.changed(state) || (providerDirty and 6) == 4
                var itemProviderValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (providerInvalid || itemProviderValue === empty) {
                    // Both ends of the visible range start at Int.MAX_VALUE. They are mutable int
                    // states, so snapshot readers observe later changes.
                    val range = VisibleRange()
                    range.start = mutableIntStateOf(Int.MAX_VALUE)
                    range.end = mutableIntStateOf(Int.MAX_VALUE)
                    val policy = RuntimeValue.STRUCTURAL
                    // Two chained derived states with structural equality. latestContent
                    // recomputes when updatedContent's value changes, and the provider state
                    // recomputes when latestContent, or any state ItemProviderLambda reads,
                    // changes. The remembered value is a property reference to the provider
                    // state's value, so each read sees the current provider.
                    val latestContent = ComposeRuntime.derivedStateOf(policy, ContentLambda(updatedContent, 23))
                    val itemProviderState: State<*> =
                        ComposeRuntime.derivedStateOf(policy, ItemProviderLambda(latestContent, state, range, 17))
                    itemProviderValue = itemProviderState::value
                    impl.updateRememberedValue(itemProviderValue)
                }
                val itemProvider = itemProviderValue as KProperty0<*>
                // Shifting by 9 brings isVertical's slot down from 0xe000 to 0x70, beside state's
                // bits for the semantics check, and horizontal alignment from bits 28-30 down to
                // 0x380000.
                val semanticsShift = defaultsDirty shr 9
                val semanticsDirty = stateBits or (semanticsShift and 0x70)
                val stateChanged =
                    ((semanticsDirty and 0xe) xor 6) > 4 && impl.changed(state) || (semanticsDirty and 6) == 4
                // The semantic state is rebuilt when state or isVertical changes, with the same
                // compare-only-when-uncertain rule as the provider.
                val semanticsInvalid = (((semanticsDirty and 0x70) xor 0x30) > 32 && impl.changed(isVertical) ||
                    (semanticsDirty and 0x30) == 32) or stateChanged
                var semanticStateValue = impl.rememberedValue()
                if (semanticsInvalid || semanticStateValue === empty) {
                    semanticStateValue = SemanticState(state, isVertical, 0)
                    impl.updateRememberedValue(semanticStateValue)
                }
                val semanticState = semanticStateValue as LayoutSemanticState
                // Remembered with no key, so the scope is created only when nothing is stored,
                // then kept while this call stays in composition.
                var scopeValue = impl.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = ComposeRuntime.rememberCoroutineScope(impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val graphicsContext = impl.consume(LocalGraphicsContext) as GraphicsContext
                // Sticky headers are disabled while a scroll capture is in progress
                val stickyPlacement =
                    if (!(impl.consume(LocalScrollCaptureInProgress) as Boolean)) StickyPlacements.stickToTop
                    else noStickyPlacement
                val contentShift = dirty2 shl 18
                // Packs each measure-policy input's slot into one word: state 0x70, padding 0x380,
                // reverse layout 0x1c00, isVertical 0xe000, horizontal alignment 0x380000,
                // vertical alignment 0x1c00000, horizontal arrangement 0xe000000 and vertical
                // arrangement 0x70000000. The shifts move each slot from where the dirty words
                // keep it.
                val policyDirty = (defaultsDirty and 0xfff0) or (semanticsShift and 0x380000) or
                    (contentShift and 0x1c00000) or (contentShift and 0xe000000) or ((dirty2 shl 27) and 0x70000000)
                val stateInvalid =
                    ((policyDirty and 0x70) xor 0x30) > 32 && impl.changed(state) || (policyDirty and 0x30) == 32
                // Each term follows one rule: compare the argument only when its slot is not
                // already same, different or static, and treat a slot reading different as
                // changed. impl.changed(0) compares a constant held in its own slot.
                val measureInputsChanged =
                    (((policyDirty and 0x380) xor 0x180) > 256 && impl.changed(contentPadding) ||
                        (policyDirty and 0x180) == 256) or stateInvalid or
                        (((policyDirty and 0x1c00) xor 0xc00) > 2048 && impl.changed(reverseLayout) ||
                            (policyDirty and 0xc00) == 2048) or
                        (((0xe000 and policyDirty) xor 0x6000) > 16384 && impl.changed(isVertical) ||
                            (policyDirty and 0x6000) == 16384) or impl.changed(0) or
                        (((policyDirty and 0x380000) xor 0x180000) > 1048576 && impl.changed(horizontalAlignmentArg) ||
                            (policyDirty and 0x180000) == 1048576) or
                        (((policyDirty and 0x1c00000) xor 0xc00000) > 8388608 && impl.changed(finalVerticalAlignment) ||
                            (policyDirty and 0xc00000) == 8388608) or
                        (((policyDirty and 0xe000000) xor 0x6000000) > 67108864 && impl.changed(finalHorizontalArrangement) ||
                            (policyDirty and 0x6000000) == 67108864)
                // graphicsContext and stickyPlacement have no dirty slot, so they are compared on
                // every pass. A change in either, or in any input above, builds a new
                // MeasurePolicyImpl.
                val policyInvalid =
                    (((policyDirty and 0x70000000) xor 0x30000000) > 536870912 && impl.changed(finalVerticalArrangement) ||
                        (policyDirty and 0x30000000) == 536870912) or measureInputsChanged or
                        impl.changed(graphicsContext) or impl.changed(stickyPlacement)
                val rememberedPolicy = impl.rememberedValue()
                val policyValue: Any?
                if (!policyInvalid && rememberedPolicy !== empty) {
                    policyValue = rememberedPolicy
                    finalHorizontalAlignment = horizontalAlignmentArg
                } else {
                    finalHorizontalAlignment = horizontalAlignmentArg
                    policyValue = MeasurePolicyImpl(
                        state, isVertical, contentPadding, reverseLayout, itemProvider, finalVerticalArrangement,
                        finalHorizontalArrangement, coroutineScope, graphicsContext, stickyPlacement,
                        finalHorizontalAlignment, finalVerticalAlignment
                    )
                    impl.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as LazyLayoutMeasurePolicy
                // Orientation comes from isVertical and feeds the semantics, beyond-bounds and
                // scroll inputs, so all of them flip together.
                val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
                val beyondBoundsModifier: Modifier
                // The two branches use distinct replace-group keys, so the composer drops the
                // remembered BeyondBoundsState when scrolling is switched off and builds a new one
                // when it is switched back on. With scrolling disabled, the beyond-bounds modifier
                // is the empty companion.
                if (userScrollEnabled) {
                    impl.startReplaceGroup(-2077085864)
                    val beyondBoundsInvalid =
                        (((shifted and 0xe) xor 6) > 4 && impl.changed(state) || (shifted and 6) == 4) or impl.changed(0)
                    var boundsStateValue = impl.rememberedValue()
                    if (beyondBoundsInvalid || boundsStateValue === empty) {
                        boundsStateValue = BeyondBoundsState(state)
                        impl.updateRememberedValue(boundsStateValue)
                    }
                    beyondBoundsModifier = androidx.compose.foundation.lazy.layout.a_2.a(
                        boundsStateValue as BeyondBoundsState, state.beyondBoundsInfo, reverseLayout, orientation
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-2076657041)
                    impl.end(false)
                    beyondBoundsModifier = ModifierCompanion.INSTANCE
                }
                // The item provider, the composed modifier, the state's prefetch state and the
                // measure policy go to one lazyLayout call. The modifier order is: caller's
                // modifier, remeasurement, await-layout, the helper built from the semantics
                // inputs, beyond-bounds, then item animation, all wrapped by the scroll helper.
                LazyLayouts.lazyLayout(
                    itemProvider,
                    androidx.compose.foundation.a_2.k(
                        androidx.compose.foundation.lazy.layout.a_2.b(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                            itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout
                        ).then(beyondBoundsModifier).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource,
                        false, overscrollEffect, null
                    ),
                    state.prefetchState, measurePolicy, impl, 0
                )
            } else {
                // On a skip, the arguments are recorded for the restart block exactly as received,
                // and no null substitution takes place.
                impl.skipToGroupEnd()
                finalVerticalArrangement = verticalArrangement
                finalVerticalAlignment = verticalAlignment
                finalHorizontalAlignment = horizontalAlignmentArg
                finalHorizontalArrangement = horizontalArrangement
            }
            impl.endRestartGroup()?.let {
                // The restart block receives the final arguments together with the original
                // changed and defaults bits, so a rerun resolves defaults the same way.
                it.block = LazyListRestart(
                    modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
                    overscrollEffect, finalHorizontalAlignment, finalVerticalArrangement, finalVerticalAlignment,
                    finalHorizontalArrangement, content, changed, changed1, defaults
                )
            }
        }

        /**
         * Shows the themed premium content only when isPremiumState holds true. Nothing is emitted
         * without a subscription view model, or while the collected value is null or false. Each
         * branch ends the restart group itself and attaches a PremiumGateRestart whose last
         * argument is 0, 1 or 2 for the null, false and true cases.
         */
        @JvmStatic
        fun premiumGate(
            subscriptionViewModel: SubscriptionViewModel?,
            viewModel: SettingsViewModel,
            user: User,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(314169570)
            val premiumFlow = subscriptionViewModel?.isPremiumState
            impl.startReplaceGroup(153782682)
            // Collection sits in its own replace group, so the optional collectAsState slot does
            // not shift later slots whether the view model is present or absent.
            val premiumState = if (premiumFlow == null) null else ComposeRuntime.collectAsState<Boolean?>(premiumFlow, impl, 8)
            impl.end(false)
            // The collected value is read here, so a new value from isPremiumState recomposes this
            // function and can move it to another branch.
            if ((premiumState?.value as Boolean?) == null) {
                impl.endRestartGroup()?.let {
                    it.block = PremiumGateRestart(subscriptionViewModel, viewModel, user, changed, 0)
                }
            } else if (premiumState?.value == false) {
                impl.endRestartGroup()?.let {
                    it.block = PremiumGateRestart(subscriptionViewModel, viewModel, user, changed, 1)
                }
            } else {
                AppTheme.appTheme(
                    false,
                    ComposableLambdas.rememberLambda(
                        1778741684, PremiumGateContent(subscriptionViewModel, user, viewModel), impl
                    ),
                    impl, 48
                )
                impl.endRestartGroup()?.let {
                    it.block = PremiumGateRestart(subscriptionViewModel, viewModel, user, changed, 2)
                }
            }
        }

        /**
         * Nutrient summary. Once the daily record is available, a weighted row layout shows sugar,
         * fiber, salt and saturated fat, with a divider after each of the first three rows. Users
         * who are not premium see a badge image in place of each amount. Before the record
         * arrives, nothing is emitted, and the restart block's last argument is 1 instead of 2.
         */
        @JvmStatic
        fun nutrientDashboard(composeParams: ComposeParams, user: User, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-81936524)
            val colors: AppColors = if (ComposeExtensions.isDarkTheme(impl)) DarkColors.INSTANCE else LightColors.INSTANCE
            // planViewModel must be set; otherwise the !! throws NullPointerException during
            // composition.
            val planViewModel = composeParams.planViewModel!!
            val dashboardFlag = FlowCollectors.observeAsState(planViewModel.dashboardFlagFlow, impl)
            val recordViewModel = composeParams.planViewModel!!
            val dailyRecordState = ComposeRuntime.collectAsState<DailyRecord?>(recordViewModel.dailyRecordFlow, impl, 8)
            Log.d("DAILYRECORD_SCREEN", "SecondDashboard")
            // All amounts come from the same collected value, and each read repeats the non-null
            // assertion, which holds because this branch runs only after the check.
            if (dailyRecordState.value as DailyRecord? != null) {
                val sugar = PainterResources.roundToInt((dailyRecordState.value as DailyRecord?)!!.mealProgress.progressSugar)
                val fiber = PainterResources.roundToInt((dailyRecordState.value as DailyRecord?)!!.mealProgress.progressFibers)
                val salt = (dailyRecordState.value as DailyRecord?)!!.mealProgress.fetchProgressSalt(user.country)
                val saturatedFat =
                    PainterResources.roundToInt((dailyRecordState.value as DailyRecord?)!!.mealProgress.progressSaturatedFat)
                val countryCodes = CountryCodes.saltCountries()
                var matchesCountry = false
                // Exactly 46 entries of CountryCodes.saltCountries() are scanned, so the list must hold at
                // least that many. A user country found among them selects the first salt label.
                for (index in 0 until 46) {
                    if (countryCodes[index] == user.country) {
                        matchesCountry = true
                        break
                    }
                }
                // Each label call receives its own key, so the two possible strings do not share
                // remembered slots when the country match changes.
                val saltLabel = if (matchesCountry) {
                    LayoutHelpers.stringInGroup(impl, -1096637537, 2132020823, impl, false)
                } else {
                    LayoutHelpers.stringInGroup(impl, -1096584868, 2132021127, impl, false)
                }
                val message = "SecondDashboard " + (dashboardFlag.value as Boolean?)
                println(message)
                // The badge drawable follows the theme and is chosen once for all four rows.
                val badgeRes = if (ComposeExtensions.isDarkTheme(impl)) 2131232682 else 2131232683
                val badgeHeight = 24f
                val dividerSpacing = 8f
                val modifier = ModifierCompanion.INSTANCE
                val background = colors.background()
                val rectangle = GraphicsDefaults.rectangleShape
                // The root row splits its width 1:7:1 between a leading spacer, the content column
                // and a trailing spacer; a 360dp width gives 40, 280 and 40dp.
                val rootModifier = androidx.compose.foundation.a_2.b(modifier, background, rectangle)
                val startArrangement = Arrangements.start
                val rootPolicy = RowPolicies.rowMeasurePolicy(startArrangement, Alignments.top, impl, 0)
                val rootKeyHash = impl.compoundKeyHash.hashCode()
                val rootLocalMap = impl.currentCompositionLocalMap
                val rootMaterialized = ComposedModifier.materialize(impl, rootModifier)
                val constructor = NodeFactories.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeFactories.setMeasurePolicy
                ComposeRuntime.set(impl, setMeasurePolicy, rootPolicy)
                val setLocalMap = NodeFactories.setLocalMap
                ComposeRuntime.set(impl, setLocalMap, rootLocalMap)
                val setKeyHash = NodeFactories.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != rootKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(rootKeyHash, impl, rootKeyHash, setKeyHash)
                }
                val setModifier = NodeFactories.setModifier
                ComposeRuntime.set(impl, setModifier, rootMaterialized)
                Spacers.spacer(impl, RowScopeInstance.weight(modifier, 1.0f))
                val columnModifier =
                    androidx.compose.foundation.a_2.b(RowScopeInstance.weight(modifier, 7.0f), colors.background(), rectangle)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0)
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocalMap = impl.currentCompositionLocalMap
                val columnMaterialized = ComposedModifier.materialize(impl, columnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, setMeasurePolicy, columnPolicy)
                ComposeRuntime.set(impl, setLocalMap, columnLocalMap)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, setModifier, columnMaterialized)
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, 28f))
                val centerVertically = Alignments.centerVertically
                val rowPadding = 4f

                // Sugar row
                val sugarRowModifier = androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 0.0f, 0.0f, rowPadding, 7)
                // Each of the first three rows puts the label first, then a weight-1 spacer that
                // pushes the amount or badge to the end of the row.
                val sugarRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val sugarKeyHash = impl.compoundKeyHash.hashCode()
                val sugarLocalMap = impl.currentCompositionLocalMap
                val sugarMaterialized = ComposedModifier.materialize(impl, sugarRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, setMeasurePolicy, sugarRowPolicy)
                ComposeRuntime.set(impl, setLocalMap, sugarLocalMap)
                if (impl.inserting || impl.rememberedValue() != sugarKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(sugarKeyHash, impl, sugarKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, setModifier, sugarMaterialized)
                Texts.text(
                    StringResources.stringResource(impl, 2132021231), null, 0L, TextSizes.scaledSp(impl, 15), null, null,
                    0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 0, 24576, 245742
                )
                Spacers.spacer(impl, RowScopeInstance.weight(modifier, 1.0f))
                // The two branches use distinct replace-group keys, so flipping isPremium swaps
                // badge and amount without mixing their slots.
                if (!user.isPremium) {
                    impl.startReplaceGroup(-661208475)
                    val badgeModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.t(modifier, 70f), badgeHeight
                    )
                    com.bumptech.glide.c_2.b(
                        PainterResources.painterResource(badgeRes, impl, 0), "premium_badge_1", badgeModifier, null, null,
                        0.0f, null, impl, 440, 120
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-660873551)
                    Texts.text(
                        "$sugar g", null, 0L, TextSizes.scaledSp(impl, 15), null, null, 0L, null, TextAlign(6), 0L, 0,
                        false, 1, 0, null, null, impl, 0, 24576, 244718
                    )
                    impl.end(false)
                }
                com.google.android.gms.internal.mlkit_common.a_2.r(impl, true, modifier, dividerSpacing, impl)
                val dividerThickness = 1f
                MaterialComponents.divider(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.h(modifier, dividerThickness),
                        ColorResources.colorResource(impl, 2131101542), rectangle
                    ),
                    dividerThickness, colors.divider(), impl, 48, 0
                )
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, dividerSpacing))

                // Fiber row
                val fiberRowModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, rowPadding, 1)
                val fiberRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val fiberKeyHash = impl.compoundKeyHash.hashCode()
                val fiberLocalMap = impl.currentCompositionLocalMap
                val fiberMaterialized = ComposedModifier.materialize(impl, fiberRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, setMeasurePolicy, fiberRowPolicy)
                ComposeRuntime.set(impl, setLocalMap, fiberLocalMap)
                if (impl.inserting || impl.rememberedValue() != fiberKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(fiberKeyHash, impl, fiberKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, setModifier, fiberMaterialized)
                Texts.text(
                    StringResources.stringResource(impl, 2132018616), null, 0L, TextSizes.scaledSp(impl, 15), null, null,
                    0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 0, 24576, 245742
                )
                Spacers.spacer(impl, RowScopeInstance.weight(modifier, 1.0f))
                if (!user.isPremium) {
                    impl.startReplaceGroup(-659769083)
                    val badgeModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.t(modifier, 70f), badgeHeight
                    )
                    com.bumptech.glide.c_2.b(
                        PainterResources.painterResource(badgeRes, impl, 0), "premium_badge_2", badgeModifier, null, null,
                        0.0f, null, impl, 440, 120
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-659435368)
                    Texts.text(
                        "$fiber g", null, 0L, TextSizes.scaledSp(impl, 15), null, null, 0L, null, TextAlign(6), 0L, 0,
                        false, 0, 0, null, null, impl, 0, 0, 261102
                    )
                    impl.end(false)
                }
                com.google.android.gms.internal.mlkit_common.a_2.r(impl, true, modifier, dividerSpacing, impl)
                MaterialComponents.divider(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.h(modifier, dividerThickness),
                        ColorResources.colorResource(impl, 2131101542), rectangle
                    ),
                    dividerThickness, colors.divider(), impl, 48, 0
                )
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, dividerSpacing))

                // Salt row
                val saltRowModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, rowPadding, 1)
                val saltRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val saltKeyHash = impl.compoundKeyHash.hashCode()
                val saltLocalMap = impl.currentCompositionLocalMap
                val saltMaterialized = ComposedModifier.materialize(impl, saltRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, setMeasurePolicy, saltRowPolicy)
                ComposeRuntime.set(impl, setLocalMap, saltLocalMap)
                if (impl.inserting || impl.rememberedValue() != saltKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(saltKeyHash, impl, saltKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, setModifier, saltMaterialized)
                Texts.text(
                    saltLabel, null, 0L, TextSizes.scaledSp(impl, 15), null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, impl, 0, 24576, 245742
                )
                Spacers.spacer(impl, RowScopeInstance.weight(modifier, 1.0f))
                if (!user.isPremium) {
                    impl.startReplaceGroup(-658392187)
                    val badgeModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.t(modifier, 70f), badgeHeight
                    )
                    com.bumptech.glide.c_2.b(
                        PainterResources.painterResource(badgeRes, impl, 0), "premium_badge_3", badgeModifier, null, null,
                        0.0f, null, impl, 440, 120
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-658057356)
                    Texts.text(
                        salt, null, 0L, TextSizes.scaledSp(impl, 15), null, null, 0L, null, TextAlign(6), 0L, 0, false, 1,
                        0, null, null, impl, 0, 24576, 244718
                    )
                    impl.end(false)
                }
                com.google.android.gms.internal.mlkit_common.a_2.r(impl, true, modifier, dividerSpacing, impl)
                MaterialComponents.divider(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.h(modifier, dividerThickness),
                        ColorResources.colorResource(impl, 2131101542), rectangle
                    ),
                    dividerThickness, colors.divider(), impl, 48, 0
                )
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, dividerSpacing))

                // Saturated fat row
                val fatRowModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, rowPadding, 1)
                val fatRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val fatKeyHash = impl.compoundKeyHash.hashCode()
                val fatLocalMap = impl.currentCompositionLocalMap
                val fatMaterialized = ComposedModifier.materialize(impl, fatRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(impl, setMeasurePolicy, fatRowPolicy)
                ComposeRuntime.set(impl, setLocalMap, fatLocalMap)
                if (impl.inserting || impl.rememberedValue() != fatKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(fatKeyHash, impl, fatKeyHash, setKeyHash)
                }
                ComposeRuntime.set(impl, setModifier, fatMaterialized)
                // This row uses weights instead of a spacer: label 7 and amount 3, so the amount
                // takes 30% of the row. In the non-premium case the badge has a fixed width, and
                // the weighted label takes all the remaining space.
                val fatLabelModifier = RowScopeInstance.weight(modifier, 7.0f)
                val fatLabelSize = TextSizes.scaledSp(impl, 15)
                Texts.text(
                    StringResources.stringResource(impl, 2132020848), fatLabelModifier, 0L, fatLabelSize, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, null, impl, 0, 24576, 245740
                )
                if (!user.isPremium) {
                    impl.startReplaceGroup(-657048027)
                    val badgeModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.t(modifier, 70f), badgeHeight
                    )
                    com.bumptech.glide.c_2.b(
                        PainterResources.painterResource(badgeRes, impl, 0), "premium_badge_4", badgeModifier, null, null,
                        0.0f, null, impl, 440, 120
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-656709352)
                    val fatValueModifier = RowScopeInstance.weight(modifier, 3.0f)
                    Texts.text(
                        ComposeHelpers.concat(saturatedFat, " g"), fatValueModifier, 0L, TextSizes.scaledSp(impl, 14),
                        null, null, 0L, null, TextAlign(6), 0L, 2, false, 1, 0, null, null, impl, 0, 24960, 240620
                    )
                    impl.end(false)
                }
                // Closing order: the saturated-fat row, then SpacingHelpers.spacerAndEnd with 30,
                // which must close the content column, because the weight-1 spacer after it
                // belongs to the root row; the root row closes last.
                impl.end(true)
                SpacingHelpers.spacerAndEnd(modifier, 30f, impl, true)
                Spacers.spacer(impl, RowScopeInstance.weight(modifier, 1.0f))
                impl.end(true)
                impl.endRestartGroup()?.let { it.block = DashboardRestart(composeParams, user, changed, 2) }
                return
            }
            // Reached only when the collected daily record is null.
            impl.endRestartGroup()?.let { it.block = DashboardRestart(composeParams, user, changed, 1) }
        }

        /**
         * Two-part link text inside a URL annotation: an emphasized label, a space and an
         * underlined link label, all in one hanging-indent paragraph with a 13sp line height.
         * Clicks go to a LinkClickHandler built with the final text and the current URI handler.
         */
        @JvmStatic
        fun welcomeLinkText(composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-36805000)
            // There are no parameters to compare, so the body is skipped only when the caller
            // passes 0 and the composer allows skipping.
            if (changed == 0 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val uriHandler = impl.consume(LocalUriHandler) as UriHandler
                val context = impl.consume(LocalContext) as Context
                val textColor = ColorResources.colorResource(impl, 2131099898)
                val builder = AnnotatedString.Builder()
                val restIndent = SpUnits.sp(24)
                val firstIndent = SpUnits.sp(15)
                val indent = TextIndent(firstIndent, restIndent)
                val lineHeight = SpUnits.sp(13)
                val lineHeightStyle = LineHeightStyle(LineHeightAlignment.standard, 0)
                val paragraphIndex =
                    builder.pushStyle(ParagraphStyle(0, lineHeight, indent, lineHeightStyle, LineBreak.standard, 403))
                // Each pushed style is popped in a finally right after its content, innermost
                // first, so a failing getString still leaves the builder's stack consistent for
                // the outer pops.
                try {
                    builder.pushUrl("https://app.example/welcome")
                    val weight = FontWeight.emphasized
                    val labelIndex = builder.pushStyle(
                        SpanStyle(
                            textColor, SpUnits.sp(14), weight, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65528
                        )
                    )
                    try {
                        builder.append(context.getString(2132020537))
                    } finally {
                        builder.pop(labelIndex)
                    }
                    builder.append(" ")
                    val linkIndex = builder.pushStyle(
                        SpanStyle(
                            textColor, SpUnits.sp(14), weight, null, null, null, null, 0L, null, null, null, 0L,
                            TextDecoration.underline, null, 61432
                        )
                    )
                    try {
                        builder.append(context.getString(2132020075))
                    } finally {
                        builder.pop(linkIndex)
                    }
                    // pop() without an index closes the most recently opened item, which at this
                    // point is the URL annotation; the paragraph is closed after it.
                    builder.pop()
                } finally {
                    builder.pop(paragraphIndex)
                }
                val text = builder.toAnnotatedString()
                ClickableTexts.clickableText(text, null, null, false, 0, 0, null, LinkClickHandler(text, uriHandler, 0), impl, 0)
            }
            impl.endRestartGroup()?.let { it.block = WelcomeLinkRestart(changed, 0) }
        }

        /**
         * Same layout as welcomeLinkText, but with a bullet before the label, a 21sp line height
         * and a help URL chosen by language. The restart block keeps language, so a rerun picks
         * the same URL.
         */
        @JvmStatic
        fun storeHelpLinkText(language: String, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1706465815)
            // Language is compared on every call, and the result is folded with the caller's bits.
            // The body is skipped only when language reads same, bit 0 is clear and the composer
            // allows skipping.
            if ((((if (impl.changed(language)) 4 else 2) or changed) and 0xb) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val uriHandler = impl.consume(LocalUriHandler) as UriHandler
                val context = impl.consume(LocalContext) as Context
                val textColor = ColorResources.colorResource(impl, 2131099898)
                // Only the exact value "ES" selects the page whose hl query is es; "es", "" and
                // every other value select the en page.
                val helpUrl = if (language == "ES") "https://support.google.com/googleplay/answer/1050566?hl=es"
                else "https://support.google.com/googleplay/answer/1050566?hl=en"
                val builder = AnnotatedString.Builder()
                val restIndent = SpUnits.sp(24)
                val firstIndent = SpUnits.sp(15)
                val indent = TextIndent(firstIndent, restIndent)
                val lineHeight = SpUnits.sp(21)
                val lineHeightStyle = LineHeightStyle(LineHeightAlignment.standard, 0)
                val paragraphIndex =
                    builder.pushStyle(ParagraphStyle(0, lineHeight, indent, lineHeightStyle, LineBreak.standard, 403))
                try {
                    builder.pushUrl(helpUrl)
                    val weight = FontWeight.emphasized
                    val labelIndex = builder.pushStyle(
                        SpanStyle(
                            textColor, SpUnits.sp(14), weight, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65528
                        )
                    )
                    try {
                        builder.append("\u2022 ")
                        builder.append(context.getString(2132021810))
                    } finally {
                        builder.pop(labelIndex)
                    }
                    builder.append(" ")
                    val linkIndex = builder.pushStyle(
                        SpanStyle(
                            textColor, SpUnits.sp(14), weight, null, null, null, null, 0L, null, null, null, 0L,
                            TextDecoration.underline, null, 61432
                        )
                    )
                    try {
                        builder.append(context.getString(2132021575))
                    } finally {
                        builder.pop(linkIndex)
                    }
                    builder.pop()
                } finally {
                    builder.pop(paragraphIndex)
                }
                val text = builder.toAnnotatedString()
                ClickableTexts.clickableText(text, null, null, false, 0, 0, null, LinkClickHandler(text, uriHandler, 1), impl, 0)
            }
            impl.endRestartGroup()?.let { it.block = TextRestart(language, changed, 2) }
        }

        /**
         * Builds name, then "(" with one descriptor per parameter type and no separator, then ")"
         * and the return type's descriptor. If desc yields standard JVM descriptors, foo(int,
         * String) returning void becomes foo(ILjava/lang/String;)V.
         */
        @JvmStatic
        fun jvmSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            val parameters = parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")") {
                ReflectDescriptors.desc(it)
            }
            val returnType = method.returnType
            return name + parameters + ReflectDescriptors.desc(returnType)
        }

        /**
         * The color becomes a SolidColor brush, so this is borderWithBrush with one solid color.
         */
        @JvmStatic
        fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier {
            return borderWithBrush(modifier, width, SolidColor(color), shape)
        }

        @JvmStatic
        fun borderWithBrush(modifier: Modifier, width: Float, brush: SolidColor, shape: Shape): Modifier {
            // The border element goes after everything already in modifier.
            return modifier.then(BorderModifierNodeElement(width, brush, shape))
        }

        @JvmStatic
        fun toProjectionKind(variance: Variance): ProjectionKind {
            // Mapping is by ordinal, so the order of the Variance constants decides the result: 0
            // INV, 1 IN, 2 OUT. Any further ordinal throws NoWhenBranchMatchedException.
            return when (variance.ordinal) {
                0 -> ProjectionKind.INV
                1 -> ProjectionKind.IN
                2 -> ProjectionKind.OUT
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun <VM : ViewModel> Fragment.createViewModelLazy(
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            extrasProducer: () -> CreationExtras,
            factoryProducer: () -> ViewModelProvider.Factory
        ): ViewModelLazy<VM> {
            // Nothing is created here. The view model is fetched or created on the first read of
            // value, using the store, factory and extras produced at that moment. ViewModelLazy
            // takes the factory producer before the extras producer, the reverse of this
            // function's parameter order.
            return ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        // HDR type 1 is Dolby Vision.
        @JvmStatic
        fun supportsDolbyVision(context: Context): Boolean {
            // Only display 0, Display.DEFAULT_DISPLAY, is checked. A missing display service, a
            // missing display or a display that is not HDR all give false without reading
            // capabilities.
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display = displayManager?.getDisplay(0)
            if (display != null && display.isHdr) {
                val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
                for (type in supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun ClassFinder.findKotlinClass(classId: ClassId, jvmMetadataVersion: MetadataVersion): BinaryClass? {
            // A null lookup gives null. Otherwise the result's binaryClass is cast, which throws
            // if it is not a BinaryClass.
            val result = findKotlinClassOrContent(classId, jvmMetadataVersion)
            if (result != null) {
                return result.binaryClass as BinaryClass
            }
            return null
        }

        /**
         * Returns the Application behind a context, peeling ContextWrapper layers through
         * baseContext until one is an Application. A context that is neither, or a chain ending in
         * a non-wrapper, throws IllegalStateException naming the context.
         */
        @JvmStatic
        fun getApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        /**
         * Blocks the calling thread for up to 30000 ms. Tasks.await throws IllegalStateException
         * when called on the main thread, so this must run on a background thread.
         */
        @JvmStatic
        fun getAppCheckToken(provider: AppCheckTokenProvider?): String? {
            if (provider == null) {
                return null
            }
            try {
                // The provider must be an AppCheckProvider, or the cast throws ClassCastException
                // before any wait starts.
                val result = Tasks.await(
                    (provider as AppCheckProvider).getToken(false), 30000L, TimeUnit.MILLISECONDS
                ) as TokenResult
                // An error carried inside the result is only logged; the token in that same result
                // is still returned.
                if (result.error != null) {
                    Log.w("StorageUtil", "Error getting App Check token; using placeholder token instead. Error: " + result.error)
                }
                return result.token
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
                return null
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
                return null
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
                return null
            }
        }

        /**
         * Uses the same 30 s blocking wait as getAppCheckToken. A null provider, a null or empty
         * token, and each of the three caught exceptions all end at the final return of null.
         */
        @JvmStatic
        fun getAuthToken(provider: InternalAuthProvider?): String? {
            try {
                val token = if (provider != null) {
                    Tasks.await(provider.getAccessToken(false), 30000L, TimeUnit.MILLISECONDS).token
                } else {
                    null
                }
                // TextUtils.isEmpty treats null and "" alike, so a null provider also reaches the
                // warning.
                if (!TextUtils.isEmpty(token)) {
                    return token
                }
                Log.w("StorageUtil", "no auth token for request")
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "error getting token $e")
            }
            return null
        }

        @JvmStatic
        fun throwMissingSavedState(key: String) {
            // Always throws IllegalArgumentException naming the key; it never returns normally.
            throw IllegalArgumentException(
                "No valid saved state was found for the key '" + key +
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        @JvmStatic
        fun normalizeStorageUri(path: String?): Uri? {
            if (TextUtils.isEmpty(path)) {
                return null
            }
            val defaultUri = StorageConfig.defaultUri
            val isGsUri = path!!.lowercase(Locale.getDefault()).startsWith("gs://")
            var objectName = ""
            if (isGsUri) {
                val slashed = TextHelpers.normalizeSlashes(path.substring(5))
                if (!TextUtils.isEmpty(slashed)) {
                    val encoded = Uri.encode(slashed)
                    com.google.android.gms.common.internal.J_2.g(encoded)
                    objectName = encoded.replace("%2F", "/")
                }
                return Uri.parse("gs://$objectName")
            }
            val uri = Uri.parse(path)
            val scheme = uri.scheme
            // A missing scheme is rejected, as is one for which neither J_2.k check, with "http"
            // or with "https", holds.
            if (scheme == null ||
                !com.google.android.gms.common.internal.J_2.k(scheme.lowercase(Locale.getDefault()), "http") &&
                !com.google.android.gms.common.internal.J_2.k(scheme.lowercase(Locale.getDefault()), "https")
            ) {
                Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
                throw IllegalArgumentException("Uri scheme")
            }
            // hostIndex is where the default authority appears in the lowercased authority. 0
            // means path style, with the bucket after /b/ and the object after /o/. A larger index
            // means the bucket is a subdomain in front of the default host, and -1 means the host
            // was not found.
            val hostIndex = uri.authority!!.lowercase(Locale.getDefault()).indexOf(defaultUri.authority!!)
            val encodedPath = uri.encodedPath
            com.google.android.gms.common.internal.J_2.g(encodedPath)
            var objectPath = encodedPath!!.replace("%2F", "/")
            val bucket: String
            // Path-style example: path /v0/b/b1/o/a%2Fc becomes /v0/b/b1/o/a/c, so bucketStart is
            // 6, bucketEnd is 8 and the bucket is b1. The object starts at 11 and is a/c. With no
            // /o/ marker, the object path stays empty.
            if (hostIndex == 0 && objectPath.startsWith("/")) {
                val bucketMarker = objectPath.indexOf("/b/", 0)
                val bucketStart = bucketMarker + 3
                val bucketEnd = objectPath.indexOf("/", bucketStart)
                var objectMarker = objectPath.indexOf("/o/", 0)
                if (bucketMarker == -1 || bucketEnd == -1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                bucket = objectPath.substring(bucketStart, bucketEnd)
                if (objectMarker != -1) {
                    objectMarker += 3
                    objectName = objectPath.substring(objectMarker)
                }
                objectPath = objectName
            } else {
                // Index -1 (host absent) and index 1 (a single character before the host, leaving
                // an empty bucket) both throw. A path-style host whose path lacks a leading slash
                // also ends up here, with index 0.
                if (hostIndex <= 1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                // Example: authority b1.host.test with default authority host.test gives index 3,
                // and substring(0, 2) is b1, dropping the dot.
                bucket = uri.authority!!.substring(0, hostIndex - 1)
            }
            com.google.android.gms.common.internal.J_2.e(bucket, "No bucket specified")
            return Uri.Builder().scheme("gs").authority(bucket).encodedPath(objectPath).build()
        }

        @JvmStatic
        fun <T> LiveData<T>.observeWith(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
            observe(lifecycleOwner, ForwardingObserver(this, observer))
        }

    @JvmStatic
    fun getStatusCodeString(statusCode: Int): String {
        // Unlisted codes, such as 1, 9, 11 and 12, fall through to "unknown status code: "
        // followed by the number.
        return when (statusCode) {
            -1 -> "SUCCESS_CACHE"
            0 -> "SUCCESS"
            2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
            3 -> "SERVICE_DISABLED"
            4 -> "SIGN_IN_REQUIRED"
            5 -> "INVALID_ACCOUNT"
            6 -> "RESOLUTION_REQUIRED"
            7 -> "NETWORK_ERROR"
            8 -> "INTERNAL_ERROR"
            10 -> "DEVELOPER_ERROR"
            13 -> "ERROR"
            14 -> "INTERRUPTED"
            15 -> "TIMEOUT"
            16 -> "CANCELED"
            17 -> "API_NOT_CONNECTED"
            18 -> "DEAD_CLIENT"
            19 -> "REMOTE_EXCEPTION"
            20 -> "CONNECTION_SUSPENDED_DURING_CALL"
            21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
            22 -> "RECONNECTION_TIMED_OUT"
            else -> "unknown status code: $statusCode"
        }
    }

    @JvmStatic
    fun kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor.isTopLevel(): Boolean {
        // Members declared in a class or object have a dispatch receiver, so a property without
        // one counts as top-level; extension properties declared at file level count too.
        return dispatchReceiverParameter == null
    }

    @JvmStatic
    fun isAsciiUpperCaseAt(index: Int, text: String): Boolean {
        // '[' is the character right after 'Z', so the test accepts exactly A to Z; an index
        // outside the string throws StringIndexOutOfBoundsException.
        val c = text[index]
        return 'A' <= c && c < '['
    }

    @JvmStatic
    fun logVerbose(message: String) {
        // Log.isLoggable checks the tag's level, which defaults to INFO, so verbose output appears
        // only once that tag's level is lowered.
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", message)
        }
    }

    @JvmStatic
    fun logWarning(message: String) {
        // WARN passes at the default INFO level, so this logs unless the tag's level is raised
        // above WARN.
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", message)
        }
    }

    @JvmStatic
    fun <T : Comparable<T>> minOfComparable(a: T, b: T): T {
        // Ties return a, so the first argument wins when compareTo reports equal.
        if (a.compareTo(b) <= 0) {
            return a
        }
        return b
    }

    // Removes a scope stored under the key; the value is either a single scope or a set of scopes.
    @JvmStatic
    fun removeScope(map: c0.J_2, key: Any, scope: Any?): Boolean {
        // An absent key returns false. For a set value, the key is removed only when l reports a
        // removal and g then holds, so this call does not leave an emptied set under a key. A
        // single stored value is removed only when it equals scope.
        val value = map.g(key) ?: return false
        if (value is c0.K_2<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = value as c0.K_2<Any?>
            val removed = set.l(scope)
            if (removed && set.g()) {
                map.k(key)
            }
            return removed
        }
        if (value == scope) {
            map.k(key)
            return true
        }
        return false
    }

    // Walks the scatter map metadata and drops the scope from every entry, removing entries left empty.
    @JvmStatic
    fun removeScopeFromAll(map: c0.J_2, scope: Any) {
        // lastIndex is size - 2, so the final metadata word is not visited, and an array of fewer
        // than two words is not scanned at all.
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // -9187201950435737472L is 0x8080808080808080, the high bit of each byte. The
                // expression keeps a byte's high bit only when that byte has bit 7 set and bit 0
                // clear, so a word is skipped only when all eight bytes are like that and none is
                // below 128.
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 for every word before lastIndex and 7 for the word at lastIndex,
                    // because ((i - lastIndex).inv() ushr 31) is 0 while i is smaller and 1 when
                    // they are equal.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 marks a used entry whose value sits at index i * 8 + j;
                        // for example, byte 3 of word 2 is index 19.
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val value = map.c[index]
                            val isEmpty: Boolean
                            if (value is c0.K_2<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val set = value as c0.K_2<Any>
                                set.l(scope)
                                isEmpty = set.g()
                            } else {
                                isEmpty = value === scope
                            }
                            // The index goes to map.l when the entry's set became empty, or when
                            // its single value is the scope itself by identity.
                            if (isEmpty) {
                                map.l(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the word at lastIndex gives a count other than 8, so the scan ends
                    // there.
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    /**
     * Resolves a style from an element's own style and its referenced ids. With no own style, null
     * ids and an empty array both give null. A single id returns the global entry itself, not a
     * copy, and several ids are each passed to a on a fresh object. With an own style, each
     * referenced global entry is passed to the own style's a, and that same object is returned. An
     * id missing from globalStyles passes null.
     */
    @JvmStatic
    fun combineStyles(style: Y4.f_2?, styleIds: Array<String>?, globalStyles: Map<String, Y4.f_2>): Y4.f_2? {
        if (style == null) {
            if (styleIds == null) {
                return null
            }
            // This returns the shared map entry, so later changes made to the returned object also
            // change the entry in globalStyles.
            if (styleIds.size == 1) {
                return globalStyles[styleIds[0]]
            }
            if (styleIds.size > 1) {
                val chained = Y4.f_2()
                for (id in styleIds) {
                    chained.a(globalStyles[id])
                }
                return chained
            }
        } else {
            if (styleIds != null && styleIds.size == 1) {
                style.a(globalStyles[styleIds[0]])
                return style
            }
            if (styleIds != null && styleIds.size > 1) {
                for (id in styleIds) {
                    style.a(globalStyles[id])
                }
            }
        }
        return style
    }

    /**
     * Values beyond the Int range are clamped first, so infinities give Int.MAX_VALUE or
     * Int.MIN_VALUE. Math.round then rounds halves toward positive infinity: 2.5 gives 3 and -2.5
     * gives -2.
     */
    @JvmStatic
    fun roundDoubleToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        if (value > 2.147483647E09) {
            return Int.MAX_VALUE
        }
        if (value < -2.147483648E09) {
            return Int.MIN_VALUE
        }
        return Math.round(value).toInt()
    }

    @JvmStatic
    fun roundFloatToInt(value: Float): Int {
        // Math.round on a float already saturates to the Int range, so only NaN needs a check;
        // 1e20f gives Int.MAX_VALUE.
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    @JvmStatic
    fun roundDoubleToLong(value: Double): Long {
        // Math.round on a double saturates to the Long range, so NaN is the only rejected input.
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    @JvmStatic
    fun multiplySaturated(a: Long, b: Long): Long {
        // The four leading-zero counts sum to a rough measure of spare bits in both operands, and
        // above 65 the product always fits. Example: 3 and 5 give 62 + 0 + 61 + 0 = 123, so 15 is
        // returned directly.
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
        if (leadingZeros > 65) {
            return a * b
        }
        // (a xor b) ushr 63 is 0 for equal signs and 1 for opposite signs, so adding
        // Long.MAX_VALUE makes the limit MAX_VALUE or, by wrapping, MIN_VALUE.
        val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
        // Sums of 64 or 65 multiply and then check by division, except when b is MIN_VALUE and a
        // is negative, a product that always overflows. Sums below 64 return the limit: 2^32 times
        // 2^32 gives 31 + 0 + 31 + 0 = 62, hence Long.MAX_VALUE.
        if (!((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
            val result = a * b
            // Dividing back checks for wrap-around: if result / a equals b, the product fits. a ==
            // 0 returns at once, so no division by zero happens.
            if (a == 0L || result / a == b) {
                return result
            }
        }
        return limit
    }

    /**
     * Plays a two-stage pop on the view's scale. The first set grows from 0.5 to 2.5 in 150 ms and
     * bounces back to 0.5 in 150 ms. When it ends, the second grows from 0.5 to 3.0 in 150 ms and
     * bounces down to 1.0 in 250 ms, about 700 ms in all, ending at normal size.
     */
    @JvmStatic
    fun playBounceAnimation(view: View) {
        val growIn = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 2.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 2.5f)
        )
        growIn.duration = 150L
        val shrinkBack = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 2.5f, 0.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.5f, 0.5f)
        )
        shrinkBack.duration = 150L
        shrinkBack.interpolator = BounceInterpolator()
        val firstSet = AnimatorSet()
        firstSet.playSequentially(growIn, shrinkBack)
        val growOut = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 3.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 3.0f)
        )
        growOut.duration = 150L
        val settle = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 3.0f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 3.0f, 1.0f)
        )
        settle.duration = 250L
        settle.interpolator = BounceInterpolator()
        val secondSet = AnimatorSet()
        secondSet.playSequentially(growOut, settle)
        // The second set starts from the first set's end callback, which the platform also calls
        // when the first set is cancelled, so cancelling the first still runs the second.
        firstSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                secondSet.start()
            }
        })
        firstSet.start()
    }

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    /**
     * Reads a stream to its end into a chain of growing buffers, then joins them into one array.
     * Each chunk is capped by the room left under 2147483639, which is Int.MAX_VALUE - 8.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(input: T6.c_2): ByteArray {
        val buffers = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so max(128, 0) followed by min(8192, 128) makes the first buffer
        // 128 bytes.
        var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalLength = 0
        while (totalLength < 2147483639) {
            val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
            val buffer = ByteArray(chunkSize)
            buffers.add(buffer)
            var offset = 0
            while (offset < chunkSize) {
                val read = input.read(buffer, offset, chunkSize - offset)
                // End of stream returns at once. combineBuffers copies only totalLength bytes, so
                // a partly filled last buffer is trimmed.
                if (read == -1) {
                    return combineBuffers(buffers, totalLength)
                }
                offset += read
                totalLength += read
            }
            // Growth is ×4 below 4096 and ×2 after that: 128, 512, 2048, 8192, 16384 and so on.
            // The product is formed as a Long and clamped to the Int range before narrowing.
            val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            bufferSize = if (nextSize > 2147483647L) {
                Int.MAX_VALUE
            } else if (nextSize < -2147483648L) {
                Int.MIN_VALUE
            } else {
                nextSize.toInt()
            }
        }
        // Once the cap is reached, any further byte means the data cannot fit in one array, so
        // OutOfMemoryError is thrown; otherwise exactly the capped length is returned.
        if (input.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return combineBuffers(buffers, 2147483639)
    }

    @JvmStatic
    fun copyChars(source: CharSequence, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        // An H0.b_2 source is replaced by its f property, and the copy restarts on that with the
        // same offsets.
        if (source is H0.b_2) {
            copyChars(source.f, destination, destinationOffset, startIndex, endIndex)
            return
        }
        var destIndex = destinationOffset
        var index = startIndex
        // No bounds check is done beforehand: a range past the end of either array throws only
        // after the part before it has been copied.
        while (index < endIndex) {
            destination[destIndex] = source[index]
            index++
            destIndex++
        }
    }

    @JvmStatic
    fun String.toLowerCaseAscii(): String {
        // Only A to Z change. Other characters, non-ASCII capitals such as 'É' included, are
        // copied as they are, so "ÉBc" becomes "Ébc" whatever the default locale.
        val builder = StringBuilder(length)
        for (i in 0 until length) {
            var c = this[i]
            if ('A' <= c && c < '[') {
                c = Character.toLowerCase(c)
            }
            builder.append(c)
        }
        return builder.toString()
    }

    @JvmStatic
    fun tryLoadClass(loader: ClassLoader?, fqName: String): Class<*>? {
        return try {
            // initialize false loads the class without running its static initializers, and a null
            // loader means the bootstrap loader. Only ClassNotFoundException becomes null; linkage
            // errors still propagate.
            Class.forName(fqName, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun windowBounds(coordinates: androidx.compose.ui.layout.LayoutCoordinates): androidx.compose.ui.geometry.Rect {
        // boundsInWindow is clipped by ancestors, so a partly hidden node yields a smaller local
        // rectangle. For an unclipped, untransformed node at window offset (100, 50) sized 40 by
        // 20, the result is (0, 0) to (40, 20).
        val bounds = coordinates.boundsInWindow()
        // The second corner is the window bounds' right and bottom edges; containsOffset reads the
        // same x and y.
        return androidx.compose.ui.geometry.Rect(
            coordinates.windowToLocal(bounds.topLeft),
            coordinates.windowToLocal(
                androidx.compose.ui.geometry.Offset(bounds.right, bounds.bottom)
            )
        )
    }

    @JvmStatic
    @Composable
    fun ProgressBox(modifier: Modifier) {
        // The Surface draws the theme's surface color behind the box, and the indeterminate
        // indicator is centered within the given modifier.
        Surface {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }

    @JvmStatic
    @Composable
    fun InfoRow(
        title: String,
        iconId: Int,
        textColor: Color
    ) {
        // A 30dp icon, an 8dp gap, then a bold 15sp start-aligned title that fills the rest of the
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = p0.i_2.e,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconId),
                contentDescription = "",
                modifier = Modifier.size(30.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            BasicText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = LocalTextStyle.current.copy(
                    color = textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(2131296286)),
                    textAlign = TextAlign.Start
                )
            )
        }
    }

    /**
     * Subscription screen. View models are looked up with Hilt, scoped to the hosting
     * ComponentActivity, and their flows are collected into state. The scrollable body shows an
     * optional member avatar row, a title, an email line and six feature rows, with restore and
     * purchase buttons below. When the view's context is not a ComponentActivity, every view model
     * stays null: no flows are collected, the purchase and dismiss callbacks do nothing, and the
     * email shows as empty.
     */
    @JvmStatic
    @Composable
    fun SpacedBlock(
        isSubscribed: Boolean,
        onReferClick: () -> Unit,
        onRestoreClick: () -> Unit,
        onSubscribeClick: () -> Unit
    ) {
        val context = LocalContext.current
        // as? turns a context that is not a ComponentActivity into null instead of throwing.
        val activity = LocalView.current.context as? ComponentActivity
        var paywallViewModel: PaywallViewModel? = null

        // let returns its last expression, so priveRiaViewModel gets the third lookup, while
        // paywallViewModel is assigned inside the block as a side effect.
        val priveRiaViewModel = activity?.let {
            hiltViewModel<MenuSharedViewModel>(viewModelStoreOwner = it)
            paywallViewModel = hiltViewModel<PaywallViewModel>(viewModelStoreOwner = it)
            hiltViewModel<PriveRiaViewModel>(viewModelStoreOwner = it)
        }
        val priveRiaState = priveRiaViewModel?.uiStateFlow?.collectAsState()
        val successState = paywallViewModel?.successFlow?.collectAsState()
        // Until the flow delivers a value, dismissEventState holds PayWallDismissEvent.FallBack.
        val dismissEventState = paywallViewModel?.errorFlow?.asStateFlow()?.collectAsState(
            initial = PayWallDismissEvent.FallBack
        )
        // The purchase result goes to onPurchaseResult together with the context and activity;
        // with no paywall model, the result is dropped.
        val launcher = rememberLauncherForActivityResult(X(false)) { result ->
            paywallViewModel?.onPurchaseResult(context, activity, result)
        }
        val email = paywallViewModel?.email
        // Keyed on Unit, so loadOffers runs once when this screen enters composition and is not
        // repeated on recomposition.
        LaunchedEffect(Unit) {
            paywallViewModel?.loadOffers()
        }

        Column(modifier = Modifier.fillMaxSize()) {
            // The toolbar's callback invokes onReferClick.
            AppToolbar(IconType.ARROW, TrailingContentType.EMPTY, { onReferClick() }, null, "")

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                val avatarSpacing: Dp
                // The avatar row appears only for subscribers whose member list is non-empty. In
                // that case the title is preceded by a 40dp gap, the row and a 20dp gap; otherwise
                // by a single 40dp gap.
                if (isSubscribed && priveRiaState?.value?.priveRia?.members?.isNotEmpty() == true) {
                    // Members without a photo URL contribute "", so they still get an avatar slot.
                    val photos = priveRiaState.value?.priveRia?.members?.map {
                        it.photoUrl ?: ""
                    } ?: emptyList()
                    Spacer(modifier = Modifier.height(40.dp))
                    GrayscaleAvatarRow(photos)
                    avatarSpacing = 20.dp
                } else {
                    avatarSpacing = 40.dp
                }
                Spacer(modifier = Modifier.height(avatarSpacing))

                BasicText(
                    text = stringResource(2132019484),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 22.sp,
                        fontFamily = FontFamily(Font(2131296279)),
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))
                BasicText(
                    text = if (isSubscribed) stringResource(2132019483, email ?: "") else stringResource(2132019482, email ?: ""),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The first padding keeps the border 20dp in from the screen edges. The second
                // puts 14dp horizontally and 20dp vertically between the border and the rows.
                // Swapping the two would move the border.
                Column(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                        .border(1.dp, colorResource(2131100965), RoundedCornerShape(10.dp))
                        .padding(start = 14.dp, top = 20.dp, end = 14.dp, bottom = 20.dp)
                ) {
                    InfoRow(stringResource(2132019491), 2131232549, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019492), 2131232545, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019493), 2131232543, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019494), 2131232547, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019495), 2131232537, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019496), 2131232540, colorResource(2131100966))
                }
            }

            // The buttons sit below the weighted scroll area, so they stay at the bottom while the
            // content scrolls.
            AppButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(2132019255),
                onClick = { onRestoreClick() }
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Purchase passes the current success value and the launcher; any result delivered
            // through the launcher comes back in the callback above.
            AppButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(2132017562),
                backgroundColor = colorResource(2131100956),
                textColorRes = 2131100955,
                onClick = { paywallViewModel?.purchase(successState?.value, launcher) }
            )
            // A spacer as tall as the navigation bar keeps the buttons above it.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
        // Receives the current dismiss event; its callback tells the paywall model that the event
        // was handled.
        PayWallViewAction(dismissEventState?.value) {
            paywallViewModel?.onDismissEventHandled()
        }
    }

    @JvmStatic
    fun toCompatBackEvent(event: BackEvent): androidx.activity.BackEventCompat {
        val touchX = event.touchX
        val touchY = event.touchY
        val progress = event.progress
        // The mapping keeps 0, 1 and 2 unchanged and throws IllegalStateException for any other
        // edge value.
        val swipeEdge = when (event.swipeEdge) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> throw IllegalStateException("Unexpected 'swipeEdge' value: ${event.swipeEdge}")
        }
        // frameTimeMillis is read only on SDK 36 and later; older platforms report 0.
        // BackEvent.getFrameTimeMillis() is API 36, which the android-all 15 build platform lacks;
        // the uptime clock that frame times are measured on stands in for it.
        val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) android.os.SystemClock.uptimeMillis() else 0L
        return androidx.activity.BackEventCompat(touchX, touchY, progress, swipeEdge, frameTimeMillis)
    }

    /**
     * Shows the members' photos as overlapping grayscale circles, centered in a full-width box. A
     * spacing of -24dp overlaps each 60dp avatar with the previous one, so three photos take 3 ×
     * 60 − 2 × 24 = 132dp.
     */
    @JvmStatic
    @Composable
    fun GrayscaleAvatarRow(photos: List<String>) {
        val context = LocalContext.current
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = h1.c_2.h
        ) {
            // Avatars overlap each other
            Row(
                horizontalArrangement = Arrangement.spacedBy((-24).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val grayscaleMatrix = ColorMatrix().apply {
                    setToSaturation(0f) // 0f = full grayscale, 1f = full color
                }

                // One circle per entry in photos, in list order; an empty list gives an empty row.
                for (photo in photos) {
                    Box(
                        modifier = Modifier
                            .border(3.dp, colorResource(2131101756), CircleShape)
                            .clip(CircleShape),
                        contentAlignment = h1.c_2.d
                    ) {
                        val requestBuilder = w6.h_2(context)
                        requestBuilder.c = photo
                        requestBuilder.h(2131232160)
                        requestBuilder.e(2131232160)
                        requestBuilder.f()
                        requestBuilder.c(true)
                        val request = requestBuilder.b()
                        m6.n_2.c(
                            request,
                            "",
                            Modifier
                                .size(60.dp)
                                .border(3.dp, colorResource(2131101756), CircleShape)
                                .clip(CircleShape),
                            ContentScale.Crop,
                            ColorFilter.colorMatrix(grayscaleMatrix)
                        )
                    }
                }
            }
        }
    }

    /**
     * A clickable row with a 20sp title, a flexible spacer and an image chosen from the shared
     * view model's current user, one drawable for premium and another otherwise. Tapping anywhere
     * on the row calls onPlanAndBillingClick.
     */
    @JvmStatic
    @Composable
    fun SettingsAction(composeParams: ComposeParams, user: User?) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clickable { composeParams.onPlanAndBillingClick() }
        ) {
            Text(
                text = stringResource(2132020465),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(2131296279)),
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.weight(1f))
            // menuSharedViewModel and its user value must both be non-null; otherwise a !! throws
            // during composition.
            val menuSharedViewModel = composeParams.menuSharedViewModel!!
            val isPremium = menuSharedViewModel.user.value!!.isPremium
            Image(
                painter = painterResource(if (isPremium) 2131233354 else 2131233357),
                contentDescription = "settings",
                modifier = app.ui.actions2.I_2.l(Modifier) { }
            )
        }
    }

    // Adds a scope under the key, turning a single stored scope into a set when a second one arrives.
    @JvmStatic
    fun addScope(map: c0.J_2, key: Any, scope: Any) {
        // A negative index from f is read as an absent key, and its bitwise complement is the slot
        // where key and value are written. A non-negative index already holds a value.
        val index = map.f(key)
        val isNew = index < 0
        val existing = if (isNew) null else map.c[index]
        var value: Any = scope
        // An existing set gets the scope added through a. A different single scope is replaced by
        // a new set holding the old scope, then the new one. The same scope, by identity, is kept
        // as is, so a duplicate makes no set.
        if (existing != null) {
            if (existing is c0.K_2<*>) {
                @Suppress("UNCHECKED_CAST")
                (existing as c0.K_2<Any>).a(scope)
                value = existing
            } else if (existing !== scope) {
                val set = c0.K_2<Any>()
                set.a(existing)
                set.a(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = value
            return
        }
        map.c[index] = value
    }

    @JvmStatic
    fun String.capitalizeAscii(): String {
        // Only a to z change, since '{' is the character after 'z'. "éclair" and "Apple" come back
        // unchanged, and an empty string returns itself.
        if (length == 0) {
            return this
        }
        val first = this[0]
        if ('a' <= first && first < '{') {
            return Character.toUpperCase(first) + substring(1)
        }
        return this
    }

    @JvmStatic
    fun checkedAdd(a: Long, b: Long): Long {
        val result = a + b
        // Overflow needs operands of equal sign and a result of the other sign, so Long.MAX_VALUE
        // + 1 throws while MAX_VALUE + MIN_VALUE gives -1.
        if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
            throw ArithmeticException("overflow: checkedAdd($a, $b)")
        }
        return result
    }

    /**
     * Joins buffers into one array of totalLength bytes, removing them from the deque as it goes;
     * an empty deque gives an empty array.
     */
    @JvmStatic
    fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
        if (buffers.isEmpty()) {
            return ByteArray(0)
        }
        val first = buffers.remove()
        // When the first buffer is exactly totalLength long, it is returned without copying.
        if (first.size == totalLength) {
            return first
        }
        var remaining = totalLength - first.size
        // copyOf pads or truncates the first buffer to totalLength, and later buffers fill the
        // rest in order. Buffers of 128 and 512 with a total of 300 copy 128 bytes, then 172; a
        // total of 50 just truncates the first.
        val result = Arrays.copyOf(first, totalLength)
        while (remaining > 0) {
            val buffer = buffers.remove()
            val count = Math.min(remaining, buffer.size)
            System.arraycopy(buffer, 0, result, totalLength - remaining, count)
            remaining -= count
        }
        return result
    }

    @JvmStatic
    fun <T> compareBySelectors(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
        // At least one selector is required, otherwise IllegalArgumentException. The first
        // selector whose results differ decides the order, as in a sort by several keys.
        require(selectors.size > 0)
        return Comparator { a, b ->
            for (selector in selectors) {
                val diff = compareNullable(selector(a), selector(b))
                if (diff != 0) {
                    return@Comparator diff
                }
            }
            0
        }
    }

    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
        // Identity is checked first, then null sorts before any value. Values of different types
        // can throw ClassCastException in compareTo.
        if (a === b) {
            return 0
        }
        if (a == null) {
            return -1
        }
        if (b == null) {
            return 1
        }
        @Suppress("UNCHECKED_CAST")
        return (a as Comparable<Any>).compareTo(b)
    }

    @JvmStatic
    fun newScopeMap(): c0.J_2 {
        return c0.J_2()
    }

    @JvmStatic
    fun containsOffset(offset: Long, rect: androidx.compose.ui.geometry.Rect): Boolean {
        // The offset packs x in the high 32 bits and y in the low 32 as float bits. Edges are
        // inclusive, so a point on the right or bottom edge counts as inside; NaN coordinates fail
        // every comparison and give false.
        val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        if (rect.left <= x && x <= rect.right) {
            val y = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())
            if (rect.top <= y && y <= rect.bottom) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun copyOfFloats(source: FloatArray, newLength: Int): FloatArray {
        // A negative length throws IllegalArgumentException before any allocation.
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val length = source.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        // Pads with 0f when newLength exceeds the source and truncates when it is smaller, so [1,
        // 2] copied to length 3 gives [1, 2, 0].
        val count = Math.min(newLength, length)
        val result = FloatArray(newLength)
        System.arraycopy(source, 0, result, 0, count)
        return result
    }

    @JvmStatic
    fun newImageLoader(context: Context): coil.ImageLoader {
        // Coil's default loader: the caches and call factory are lazy, so none is built until first
        // used, and the component registry is empty.
        return coil.ImageLoader.Builder(context).build()
    }

    /**
     * Splits SVG-style path data into one node per command letter with its numeric arguments. Each
     * segment runs from one command letter up to the next, is trimmed, and is dropped when empty.
     */
    @JvmStatic
    fun parsePathNodes(pathData: String): Array<C2.d_2> {
        val nodes = ArrayList<C2.d_2>()
        var start = 0
        var end = 1
        // end starts at 1, so the first character, normally a command, begins the first segment.
        while (end < pathData.length) {
            // Advance to the next command letter; 'e'/'E' belong to exponents
            while (end < pathData.length) {
                val c = pathData[end]
                // (c - 'Z') * (c - 'A') <= 0 holds exactly for 'A' to 'Z', and the second product
                // for 'a' to 'z'. 'e' and 'E' are excluded because they appear in exponents such
                // as 1e-3.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break
                }
                end++
            }
            val segment = pathData.substring(start, end).trim()
            if (segment.isNotEmpty()) {
                val values: FloatArray
                // Close commands take no numbers, so 'z' and 'Z' get an empty array.
                if (segment[0] != 'z' && segment[0] != 'Z') {
                    try {
                        // A segment cannot hold more numbers than characters, so its length is
                        // enough for the scratch array, which copyOfFloats trims afterwards.
                        val parsed = FloatArray(segment.length)
                        val segmentLength = segment.length
                        var count = 0
                        var position = 1
                        while (position < segmentLength) {
                            var inExponent = false
                            var seenDot = false
                            var endFound = false
                            var keepSeparator = false
                            var index = position
                            while (index < segment.length) {
                                val c = segment[index]
                                // A number ends at a space or comma, which is skipped. It also
                                // ends at a '-' that is not its first character and does not
                                // follow an exponent, or at a second '.'; both of these start the
                                // next number. Example: "M10-5.5.5" yields 10, -5.5 and .5.
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        when (c) {
                                            ',' -> {
                                                inExponent = false
                                                endFound = true
                                            }
                                            '-' -> {
                                                // A '-' right after 'e' or 'E' belongs to the
                                                // exponent, so "1e-3" stays one number.
                                                if (index != position && !inExponent) {
                                                    inExponent = false
                                                    endFound = true
                                                    keepSeparator = true
                                                } else {
                                                    inExponent = false
                                                }
                                            }
                                            '.' -> {
                                                if (!seenDot) {
                                                    inExponent = false
                                                    seenDot = true
                                                } else {
                                                    inExponent = false
                                                    endFound = true
                                                    keepSeparator = true
                                                }
                                            }
                                            else -> inExponent = false
                                        }
                                    } else {
                                        inExponent = true
                                    }
                                } else {
                                    inExponent = false
                                    endFound = true
                                }
                                if (endFound) {
                                    break
                                }
                                index++
                            }
                            // Adjacent separators such as ", " produce an empty span, which is
                            // skipped rather than parsed.
                            if (position < index) {
                                parsed[count] = java.lang.Float.parseFloat(segment.substring(position, index))
                                count++
                            }
                            // With keepSeparator, parsing restarts at the '-' or '.' that ended
                            // the number, so it becomes the first character of the next number;
                            // other separators are stepped over.
                            position = if (keepSeparator) index else index + 1
                        }
                        values = copyOfFloats(parsed, count)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException("error in parsing \"$segment\"", e)
                    }
                } else {
                    values = FloatArray(0)
                }
                nodes.add(C2.d_2(segment[0], values))
            }
            start = end
            end++
        }
        // A lone command letter left at the very end, such as the Z in "M0 0Z", is added with no
        // values; an empty string adds nothing.
        if (end - start == 1 && start < pathData.length) {
            nodes.add(C2.d_2(pathData[start], FloatArray(0)))
        }
        return nodes.toTypedArray()
    }

    @JvmStatic
    fun copyPathNodes(nodes: Array<C2.d_2>): Array<C2.d_2> {
        // Each element is rebuilt through the one-argument C2.d_2 constructor, so both the
        // returned array and its elements are new objects.
        return Array(nodes.size) { C2.d_2(nodes[it]) }
    }

    /**
     * Truncating division, adjusted by one toward the sign of the exact quotient when the rounding
     * mode asks for it. q = 0 throws ArithmeticException at the first division.
     */
    @JvmStatic
    fun divide(p: Long, q: Long, mode: RoundingMode): Long {
        val quotient = p / q
        val remainder = p - q * quotient
        if (remainder == 0L) {
            return quotient
        }
        // signum is -1 when p and q have opposite signs and 1 otherwise.
        val signum = ((p xor q) shr 63).toInt() or 1
        val increment = when (mode) {
            RoundingMode.UNNECESSARY -> {
                gb.f_2.E(remainder == 0L)
                false
            }
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> signum > 0
            // Comparing |rem| with |q| − |rem| avoids computing 2·|rem|, which could overflow. On
            // a tie, HALF_UP rounds away from zero, HALF_DOWN does not, and HALF_EVEN does only
            // when the quotient is odd. Thus 7/2 with HALF_EVEN gives 3 + 1 = 4, and -7/2 with
            // FLOOR gives -3 − 1 = -4.
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRemainder = Math.abs(remainder)
                val cmpRemToHalfDivisor = absRemainder - (Math.abs(q) - absRemainder)
                if (cmpRemToHalfDivisor == 0L) {
                    mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                } else {
                    cmpRemToHalfDivisor > 0L
                }
            }
            else -> throw AssertionError()
        }
        return if (increment) quotient + signum.toLong() else quotient
    }

    @JvmStatic
    @Composable
    fun rememberSnappingFling(
        state: androidx.compose.foundation.pager.PagerState
    ): androidx.compose.foundation.gestures.TargetedFlingBehavior {
        // Compose's pager fling: at most one page per fling, a spline decay and a spring of
        // stiffness 400 with a visibility threshold of 1 px. The fling behaviour is rebuilt whenever
        // any of its keys changes, including density and layout direction.
        return androidx.compose.foundation.pager.PagerDefaults.flingBehavior(state)
    }

    /**
     * Maps a navigation argument type name to a NavType: fixed names first, compared
     * case-sensitively, then class names. Null, empty and "string" all give StringType.
     */
    @JvmStatic
    fun navTypeFromArgType(type: String?, packageName: String?): androidx.navigation.NavType<*> {
        if ("integer" == type) {
            return androidx.navigation.NavType.IntType
        }
        if ("integer[]" == type) {
            return androidx.navigation.NavType.IntArrayType
        }
        if ("long" == type) {
            return androidx.navigation.NavType.LongType
        }
        if ("long[]" == type) {
            return androidx.navigation.NavType.LongArrayType
        }
        if ("boolean" == type) {
            return androidx.navigation.NavType.BoolType
        }
        if ("boolean[]" == type) {
            return androidx.navigation.NavType.BoolArrayType
        }
        val isString = "string" == type
        val stringType = androidx.navigation.NavType.StringType
        if (!isString) {
            if ("string[]" == type) {
                return androidx.navigation.NavType.StringArrayType
            }
            if ("float" == type) {
                return androidx.navigation.NavType.FloatType
            }
            if ("float[]" == type) {
                return androidx.navigation.NavType.FloatArrayType
            }
            if ("reference" == type) {
                return androidx.navigation.NavType.ReferenceType
            }
            if (type != null && type.length != 0) {
                try {
                    // A leading '.' is resolved against packageName, so ".model.Item[]" with
                    // package "com.app" looks up com.app.model.Item as the element class. Without
                    // packageName, the name is used as written.
                    var className = if (type.startsWith(".") && packageName != null) {
                        packageName + type
                    } else {
                        type
                    }
                    // For array names, the element class is checked for Parcelable, then
                    // Serializable.
                    if (type.endsWith("[]")) {
                        className = className.substring(0, className.length - 2)
                        val clazz = Class.forName(className)
                        if (Parcelable::class.java.isAssignableFrom(clazz)) {
                            return g5.O_2(clazz)
                        }
                        if (Serializable::class.java.isAssignableFrom(clazz)) {
                            return g5.Q_2(clazz)
                        }
                    } else {
                        val clazz = Class.forName(className)
                        if (Parcelable::class.java.isAssignableFrom(clazz)) {
                            return g5.P_2(clazz)
                        }
                        // Enum is checked before Serializable because every enum class is also
                        // Serializable and would otherwise get the Serializable type.
                        if (Enum::class.java.isAssignableFrom(clazz)) {
                            return g5.N_2(clazz)
                        }
                        if (Serializable::class.java.isAssignableFrom(clazz)) {
                            return g5.S_2(clazz)
                        }
                    }
                    // A class that is found but matches none of the checks throws
                    // IllegalArgumentException. A missing class becomes a RuntimeException
                    // wrapping the ClassNotFoundException.
                    throw IllegalArgumentException("$className is not Serializable or Parcelable.")
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }
            }
        }
        return stringType
    }

    // Binary GCD
    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        gb.f_2.A(a, "a")
        gb.f_2.A(b, "b")
        // A zero operand returns the other one, so gcd(0, 0) is 0.
        if (a == 0L) {
            return b
        }
        if (b == 0L) {
            return a
        }
        // Common powers of two are factored out: both values become odd, and min(aTwos, bTwos)
        // shifts the result back at the end.
        val aTwos = java.lang.Long.numberOfTrailingZeros(a)
        var x = a shr aTwos
        val bTwos = java.lang.Long.numberOfTrailingZeros(b)
        var y = b shr bTwos
        // Branch-free step: minDeltaOrZero is delta when negative and 0 otherwise, so y becomes
        // min(x, y) and x becomes |x − y| stripped of its twos. gcd(12, 18): x = 3 and y = 9;
        // delta −6 gives y = 3 and x = 6 shr 1 = 3; now equal, so the result is 3 shl 1 = 6.
        while (x != y) {
            val delta = x - y
            val minDeltaOrZero = (delta shr 63) and delta
            val absDelta = delta - minDeltaOrZero - minDeltaOrZero
            y += minDeltaOrZero
            x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
        }
        return x shl Math.min(aTwos, bTwos)
    }

    @JvmStatic
    fun <T> toFuture(
        resolver: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
    ): com.google.common.util.concurrent.ListenableFuture<T> {
        // The completer is fully wired before being handed to the resolver. A non-null tag from
        // the resolver replaces the default, which is the resolver's class, and an exception from
        // the resolver fails the future instead of propagating.
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver)
    }

    @JvmStatic
    fun kotlin.reflect.KProperty<*>.javaFieldOrNull(): Field? {
        val property = mk.z0_2.c(this)
        if (property != null) {
            // A property found by the lookup yields the value of its lazy n, cast to Field, which
            // may itself be null.
            return (property.n as Lazy<*>).value as Field?
        }
        return null
    }

    @JvmStatic
    fun kotlin.reflect.KFunction<*>.javaMethodOrNull(): Method? {
        // Only a Method member is returned; a constructor or any other member type yields null.
        val member = mk.z0_2.a(this)?.l()?.b()
        if (member is Method) {
            return member
        }
        return null
    }

    @JvmStatic
    fun findParent(view: View): ViewParent? {
        // The view's parent comes first. When it is null, a ViewParent stored as a tag under id
        // 2131367018 is used instead, and any other tag value gives null.
        val parent = view.parent
        if (parent != null) {
            return parent
        }
        val tag = view.getTag(2131367018)
        if (tag is ViewParent) {
            return tag
        }
        return null
    }
    }
}
