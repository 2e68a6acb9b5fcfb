/*
 * Builds the cancellation-flow screen by driving a Compose composer directly: it fetches a home
 * view model and a paywall view model from the hosting activity, turns the user's country and the
 * current product into price labels, and emits a scrollable column with a toolbar, texts, a row of
 * two price cards and two buttons. Every group and node it opens is closed again in the same
 * nesting order, and the three callbacks are wrapped and remembered so they are rebuilt only when
 * a new instance arrives. Both cards read one shared remembered height state. At the end a restart
 * block is registered that calls the function again.
 */
package app.paywall

import android.content.Context
import android.view.View
import androidx.compose.foundation.BackgroundModifiers
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.layout.PositionModifiers
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import viewmodels.ViewModelKt.viewModel
import buttons.AppButtons
import colors.ColorResources
import com.bumptech.glide.IconImages as Images
import com.bumptech.glide.ScrollModifiers
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import app.ui.compose2.ActionInvoker2
import toolbar.NavigationIcon as IconType
import components.MeasuredHeightUpdater
import toolbar.ActionIcon as TrailingContentType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.font.Font
import fonts.FontFamilies
import R3.a_2 as HiltFactories
import app.pushnotification.sheet.HomeViewModel
import layout.Arrangements
import layout.ColumnScopeInstance
import layout.weight
import app.layout.Columns
import foundation.InsetsAccess as InsetsHolders
import layout.RowScopeWeights
import app.layout.Rows
import foundation.Spacers
import app.layout.WindowInsetsHolder
import material.Texts
import node.ComposeUiNodes
import nodes.Borders
import nodes.NodeHelpers
import outlines.Outlines
import painters.PainterResources
import androidx.compose.ui.platform.LocalDensity
import pricing.CountryPricing
import app.pricing.ProductPriceState
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.end
import runtime.block
import app.state.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import shapes.RoundedShapes
import shortcuts.Shortcuts
import spacing.LayoutOutlines
import strings.StringResources
import app.paywall2.PaywallViewModel
import androidx.compose.ui.text.TextStyle
import typography.TextStyles
import typography.copyDefault
import ui.Alignments
import modifier.ComposedModifiers
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.instance
import app.units.TextUnits
import widgets.ComposeWidgets

/**
 * Pantalla del flujo de cancelación: muestra el precio de la suscripción en la moneda del usuario
 * y dos acciones.
 */
fun CancellationFlowScreen(
    modifier: ModifierCompanion,
    onBack: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The body talks to the runtime through the concrete composer; every group opened below,
    // starting with the restart group, has to be closed in matching order or the slot table gets
    // out of step.
    val c = composer as ComposerImpl
    // Opens the restart group that endRestartGroup closes at the very end; the scope returned
    // there is what lets this function be re-run on its own.
    c.startRestartGroup(663704261)
    // Marca qué lambdas cambiaron desde la última composición.
    val dirty = changed or (if (c.changedInstance(onBack)) 32 else 16) or
        (if (c.changedInstance(onPrimaryAction)) 256 else 128) or
        (if (c.changedInstance(onSecondaryAction)) 2048 else 1024)
    val currentModifier: ModifierCompanion
    // Skips only when every tracked bit says unchanged: with changed = 0 and no new lambdas, dirty
    // = 16 | 128 | 1024 = 1168 and the masked value equals 1168. If onBack is a new instance,
    // dirty = 32 | 128 | 1024 = 1184, the masked value is 1152, and the body runs. Bit 1 of
    // changed lies inside the mask too, so a call carrying it never skips.
    if ((dirty and 0x16d1) == 1168 && c.skipping) {
        c.skipToGroupEnd()
        // When skipped nothing is emitted; the incoming modifier is kept so the restart block
        // passes the same value on.
        currentModifier = modifier
    } else {
        // In the composing branch every child modifier is built on the companion instance, not on
        // the modifier argument.
        currentModifier = ModifierCompanion.instance
        val context = c.consume(LocalContext) as Context
        // With no activity reachable from the current view, neither view model is fetched, both
        // stay null and every price below falls back to its default.
        val activity = Outlines.findActivity(c.consume(LocalView) as View, "getContext(...)")
        // ref carries the paywall view model out of this block; it is also handed to the launched
        // effect further down.
        val ref = Shortcuts.startGroupWithRef(-1052405977, c)
        var state: ViewModel? = null
        if (activity != null) {
            state = viewModel(
                HomeViewModel::class.java,
                activity,
                null,
                Shortcuts.hiltViewModelFactory(c, 1890788296, activity, c, 1729797275),
                activity.defaultViewModelCreationExtras,
                c,
                36936,
                0
            )
            // Ends must match starts one for one; these two and the pair after the paywall model
            // close groups nested under the same two keys used for each factory, and dropping one
            // would leave the slot table unbalanced.
            c.end(false)
            c.end(false)
            c.startReplaceableGroup(1890788296)
            val factory = HiltFactories.a(activity, c)
            c.startReplaceableGroup(1729797275)
            val paywallModel = viewModel(
                PaywallViewModel::class.java,
                activity,
                null,
                factory,
                activity.defaultViewModelCreationExtras,
                c,
                36936,
                0
            )
            c.end(false)
            c.end(false)
            ref.element = paywallModel
        }
        // Runs in both branches, closing the group opened together with ref, so the group
        // structure is the same whether or not an activity exists.
        c.end(false)
        val homeViewModel = state as HomeViewModel?
        val userData = homeViewModel?.userStateFlow
        c.startReplaceGroup(-1052399177)
        // Observed with the flow's current value as the initial one, so the first frame already
        // shows the stored user instead of null.
        val userState =
            if (userData == null) null else ComposeWidgets.observeAsState(userData, userData.value, c, 8)
        c.end(false)
        val paywallViewModel = ref.element as PaywallViewModel?
        val productFlow = paywallViewModel?.productState
        c.startReplaceGroup(-1052396457)
        // Null when there is no paywall model; every later read of the product goes through this
        // nullable state.
        val productState = if (productFlow == null) null else ComposeUtils.collectAsState(productFlow, c, 8)
        var remembered = Outlines.endGroupThenRemembered(c, false, -1052395166)
        val empty = ComposerEmpty.empty
        // The currency symbol is stored only once, from whatever product is present in the first
        // composition, or "" if there is none; later compositions never overwrite it.
        if (remembered === empty) {
            val priceCurrencySymbol =
                (productState?.value as ProductPriceState?)?.product?.priceCurrencySymbol ?: ""
            remembered = ComposeUtils.mutableStateOf(priceCurrencySymbol)
            c.updateRememberedValue(remembered)
        }
        val currencySymbolState = remembered as MutableState<*>
        c.end(false)
        // A live product symbol wins; the remembered one is used only while the product state or
        // its product is null, for instance when a product seen earlier is gone.
        val currencySymbol = (productState?.value as ProductPriceState?)?.product?.priceCurrencySymbol
            ?: currencySymbolState.value as String
        // Without a user, or without an activity, the country defaults to "US"; lookups use upper
        // case, so "mx" and "MX" find the same entry.
        val country = (userState?.value as User?)?.country ?: "US"
        // Both pricing maps are read through unchecked casts; a value that is not a map, or an
        // entry that is not a string, throws at runtime instead of falling back.
        val currencyCode = (CountryPricing.currencyByCountry.value as Map<*, *>)[country.uppercase()] as String?
        val currencyName = if (currencyCode != null) {
            ((CountryPricing.pricingByCurrency.value as Map<*, *>)[currencyCode.uppercase()] as CountryPricing?)
                ?.displayName
        } else {
            null
        }
        // The label needs a display name: with symbol "€" and name "Euro" it reads "€ Euro", but
        // an unknown country or currency gives "" even when a symbol is known.
        val priceLabel = if (currencyName != null) currencySymbol + " " + currencyName else ""
        val product = (productState?.value as ProductPriceState?)?.product
        // Recomputed on every composition from the current product and tagged with the
        // cancellation-flow source; null when there is no product, which turns both labels of the
        // second card into "".
        val paywallProductUiState: PaywallProductUiState? = product?.fetchPaywallProductUiState(
            context,
            ProductBillingClient.PaywallProductUIStateSource.CANCELLATION_FLOW
        )
        c.startReplaceGroup(-1052380248)
        // The height state starts at 0 and is shared by both cards: each reads its minimum height
        // from it, and each card's positioning callback is given it, so a value written by either
        // card applies to both.
        val rememberedHeight = c.rememberedValue()
        val cardHeightState =
            (if (rememberedHeight === empty) Outlines.rememberNewDpState(0, c) else rememberedHeight) as MutableState<*>
        c.end(false)
        val density = c.consume(LocalDensity) as Density
        // The effect is keyed on the constant Unit, so recompositions never change its key; it
        // receives ref, through which it can reach the paywall model once that has been set.
        ComposeUtils.launchedEffect(c, CancellationFlowEffect(ref, null), Unit)

        // These values feed the paddings, spacers, corner radius and icon size below; changing one
        // changes every place that uses it.
        val largePadding = 40f
        val smallSpacing = 10f
        val mediumPadding = 20f
        val cardTopSpacing = 13f
        val iconSize = 70f
        val iconTextSpacing = 8f
        val cardTextPadding = 12f
        val sectionSpacing = 15f
        val footerPadding = 25f

        // The root column fills the screen and scrolls vertically with a remembered scroll state,
        // so content taller than the window stays reachable.
        val scrollModifier =
            ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSizeModifier, ScrollModifiers.rememberScrollState(c))
        val columnArrangement = Arrangements.top
        val startAlignment = Alignments.start
        val rootPolicy = Columns.columnMeasurePolicy(columnArrangement, startAlignment, c, 0)
        val rootKeyHash = c.compoundKeyHash.hashCode()
        val rootLocals = c.currentCompositionLocalMap
        val rootModifier = ComposedModifiers.materialize(c, scrollModifier)
        val nodeFactory = ComposeUiNodes.nodeFactory
        // Each layout node is emitted the same way: start a reusable node, create it on first
        // insertion or reuse the existing one, then push measure policy, composition locals, key
        // hash and modifier; the matching end comes after its children.
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.useNode()
        }
        val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
        ComposeUtils.setNodeValue(c, setMeasurePolicy, rootPolicy)
        val setLocals = ComposeUiNodes.setCompositionLocals
        ComposeUtils.setNodeValue(c, setLocals, rootLocals)
        val setKeyHash = ComposeUiNodes.setCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the stored one, so it
        // is not rewritten on every recomposition.
        if (c.inserting || c.rememberedValue() != rootKeyHash) {
            NodeHelpers.updateCompositeKeyHash(rootKeyHash, c, rootKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNodes.setModifier
        ComposeUtils.setNodeValue(c, setModifier, rootModifier)
        val columnScope = ColumnScopeInstance.instance
        val navigationIcon = IconType.ARROW
        val trailingContent = TrailingContentType.EMPTY
        c.startReplaceGroup(693961934)
        // True only when the onBack bits are exactly 32, meaning a new instance was passed; then,
        // or when nothing is stored yet, a fresh wrapper replaces the remembered one, and
        // otherwise the toolbar keeps the same click handler.
        val onBackChanged = (dirty and 0x70) == 32
        var onBackRemembered = c.rememberedValue()
        if (onBackChanged || onBackRemembered === empty) {
            onBackRemembered = ActionInvoker2(26, onBack)
            c.updateRememberedValue(onBackRemembered)
        }
        val onBackClick = onBackRemembered as () -> Unit
        c.end(false)
        // Toolbar with a back arrow, no trailing content and an empty title; its click goes
        // through the remembered onBack wrapper.
        ComposeWidgets.toolbar(
            navigationIcon,
            trailingContent,
            onBackClick,
            null,
            "",
            0.0f,
            0.0f,
            0,
            0L,
            c,
            196662,
            980
        )
        // Weighted spacer in the root column; together with the one after the inner column it
        // shares out leftover height around that column.
        Spacers.spacer(c, columnScope.weight(currentModifier, 1.0f, true))

        // Inner column holding everything between the toolbar and the buttons; it fills the
        // available width and height.
        val contentModifier =
            SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(currentModifier, 1.0f), 1.0f)
        val contentPolicy = Columns.columnMeasurePolicy(columnArrangement, startAlignment, c, 0)
        val contentKeyHash = c.compoundKeyHash.hashCode()
        val contentLocals = c.currentCompositionLocalMap
        val contentMaterialized = ComposedModifiers.materialize(c, contentModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.useNode()
        }
        ComposeUtils.setNodeValue(c, setMeasurePolicy, contentPolicy)
        ComposeUtils.setNodeValue(c, setLocals, contentLocals)
        if (c.inserting || c.rememberedValue() != contentKeyHash) {
            NodeHelpers.updateCompositeKeyHash(contentKeyHash, c, contentKeyHash, setKeyHash)
        }
        ComposeUtils.setNodeValue(c, setModifier, contentMaterialized)
        // This spacer and the one closing the column both have weight 1, so the texts and cards
        // sit centred vertically in whatever height is left.
        Spacers.spacer(c, columnScope.weight(currentModifier, 1.0f, true))
        // Horizontal padding of largePadding keeps the title aligned with the subtitle below.
        val titleModifier =
            PaddingModifiers.padding(SizeModifiers.fillMaxWidth(currentModifier, 1.0f), largePadding, 0.0f, 2)
        val title = StringResources.stringResource(c, 2132019488)
        val localTextStyle = TextStyles.localTextStyle
        Texts.text(
            title,
            titleModifier,
            TextStyle.copyDefault(
                c.consume(localTextStyle) as TextStyle,
                ColorResources.colorResource(c, 2131099815),
                TextUnits.sp(22),
                null,
                FontFamilies.fontFamily(Font(2131296287)),
                0L,
                null,
                3,
                0L,
                null,
                null,
                16744412
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            c,
            48,
            1016
        )
        Spacers.spacer(c, SizeModifiers.height(currentModifier, smallSpacing))
        val subtitleModifier = PaddingModifiers.padding(currentModifier, largePadding, 0.0f, 2)
        // The subtitle fills its format string with priceLabel, so when the label is "" the
        // sentence is shown with an empty price.
        Texts.text(
            StringResources.formattedStringResource(2132019486, arrayOf<Any>(priceLabel), c),
            subtitleModifier,
            TextStyle.copyDefault(
                c.consume(localTextStyle) as TextStyle,
                ColorResources.colorResource(c, 2131099815),
                TextUnits.sp(16),
                null,
                null,
                0L,
                null,
                3,
                0L,
                null,
                null,
                16744444
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            c,
            48,
            1016
        )
        // The card row starts after a vertical gap of largePadding, spans the width with
        // mediumPadding on the sides, and spreads its children with space between them, aligned to
        // the top.
        val rowBase = Outlines.heightSpacerThenFillWidth(currentModifier, largePadding, c, currentModifier, 1.0f)
        val rowModifier = PaddingModifiers.padding(rowBase, mediumPadding, 0.0f, 2)
        val rowPolicy = Rows.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.top, c, 6)
        val rowKeyHash = c.compoundKeyHash.hashCode()
        val rowLocals = c.currentCompositionLocalMap
        val rowMaterialized = ComposedModifiers.materialize(c, rowModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.useNode()
        }
        ComposeUtils.setNodeValue(c, setMeasurePolicy, rowPolicy)
        ComposeUtils.setNodeValue(c, setLocals, rowLocals)
        if (c.inserting || c.rememberedValue() != rowKeyHash) {
            NodeHelpers.updateCompositeKeyHash(rowKeyHash, c, rowKeyHash, setKeyHash)
        }
        ComposeUtils.setNodeValue(c, setModifier, rowMaterialized)

        // Primera tarjeta: precio en la moneda del usuario.
        val firstCardModifier = BackgroundModifiers.background(
            SizeModifiers.heightIn(
                RowScopeWeights.weight(currentModifier, 1.0f),
                (cardHeightState.value as Dp).value,
                0.0f,
                2
            ),
            ColorResources.colorResource(c, 2131100975),
            RoundedShapes.roundedCorner(smallSpacing)
        )
        // The positioning callback is remembered and rebuilt only when density changes, so it
        // keeps the same identity across ordinary recompositions.
        c.startReplaceGroup(1128174108)
        val densityChanged = c.changed(density)
        var firstCardRemembered = c.rememberedValue()
        if (densityChanged || firstCardRemembered === empty) {
            firstCardRemembered = MeasuredHeightUpdater(density, cardHeightState, 4)
            c.updateRememberedValue(firstCardRemembered)
        }
        val firstCardPositioned = firstCardRemembered as (Any?) -> Unit
        c.end(false)
        // Attached after the minimum-height and background modifiers, so the callback sees the
        // card with those already applied.
        val firstCardMeasured = PositionModifiers.onGloballyPositioned(firstCardModifier, firstCardPositioned)
        val centerAlignment = Alignments.centerHorizontally
        // Children of each card are centred horizontally.
        val firstCardPolicy = Columns.columnMeasurePolicy(columnArrangement, centerAlignment, c, 48)
        val firstCardKeyHash = c.compoundKeyHash.hashCode()
        val firstCardLocals = c.currentCompositionLocalMap
        val firstCardMaterialized = ComposedModifiers.materialize(c, firstCardMeasured)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.useNode()
        }
        ComposeUtils.setNodeValue(c, setMeasurePolicy, firstCardPolicy)
        ComposeUtils.setNodeValue(c, setLocals, firstCardLocals)
        if (c.inserting || c.rememberedValue() != firstCardKeyHash) {
            NodeHelpers.updateCompositeKeyHash(firstCardKeyHash, c, firstCardKeyHash, setKeyHash)
        }
        ComposeUtils.setNodeValue(c, setModifier, firstCardMaterialized)
        Spacers.spacer(c, SizeModifiers.height(currentModifier, cardTopSpacing))
        val firstIconModifier = SizeModifiers.size(currentModifier, iconSize)
        Images.image(
            PainterResources.painterResource(2131232538, c, 0),
            "",
            firstIconModifier,
            null,
            null,
            0.0f,
            null,
            c,
            440,
            120
        )
        // The price label sits below the icon after an iconTextSpacing gap, with cardTextPadding
        // on both sides.
        val firstPriceBase = Outlines.heightSpacerThenFillWidth(currentModifier, iconTextSpacing, c, currentModifier, 1.0f)
        Texts.text(
            priceLabel,
            PaddingModifiers.padding(firstPriceBase, cardTextPadding, 0.0f, 2),
            TextStyle.copyDefault(
                c.consume(localTextStyle) as TextStyle,
                ColorResources.colorResource(c, 2131099815),
                TextUnits.sp(18),
                null,
                FontFamilies.fontFamily(Font(2131296287)),
                0L,
                null,
                3,
                0L,
                null,
                null,
                16744412
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            c,
            48,
            1016
        )
        Spacers.spacer(c, SizeModifiers.height(currentModifier, smallSpacing))
        val firstCaptionModifier = PaddingModifiers.padding(currentModifier, cardTextPadding, 0.0f, 2)
        Texts.text(
            StringResources.stringResource(c, 2132019082),
            firstCaptionModifier,
            TextStyle.copyDefault(
                c.consume(localTextStyle) as TextStyle,
                ColorResources.colorResource(c, 2131099815),
                TextUnits.sp(14),
                null,
                null,
                0L,
                null,
                3,
                0L,
                null,
                null,
                16744444
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            c,
            48,
            1016
        )
        // Adds the bottom gap of the first card and closes its node.
        Shortcuts.spacerThenEnd(currentModifier, sectionSpacing, c, true)

        // Segunda tarjeta: precio total y precio por día de la oferta.
        val secondCardModifier = Borders.border(
            BackgroundModifiers.background(
                SizeModifiers.heightIn(
                    LayoutOutlines.widthSpacerThenWeight(currentModifier, smallSpacing, c, currentModifier, 1.0f),
                    (cardHeightState.value as Dp).value,
                    0.0f,
                    2
                ),
                ColorResources.colorResource(c, 2131100976),
                RoundedShapes.roundedCorner(smallSpacing)
            ),
            1,
            ColorResources.colorResource(c, 2131100977),
            RoundedShapes.roundedCorner(smallSpacing)
        )
        // The second card differs from the first by a leading gap of smallSpacing, its own
        // background and a border of width 1 in another colour; it reads the same height state,
        // and its callback is likewise kept until density changes.
        c.startReplaceGroup(1128243228)
        val densityChangedAgain = c.changed(density)
        var secondCardRemembered = c.rememberedValue()
        if (densityChangedAgain || secondCardRemembered === empty) {
            secondCardRemembered = MeasuredHeightUpdater(density, cardHeightState, 5)
            c.updateRememberedValue(secondCardRemembered)
        }
        val secondCardPositioned = secondCardRemembered as (Any?) -> Unit
        c.end(false)
        val secondCardMeasured = PositionModifiers.onGloballyPositioned(secondCardModifier, secondCardPositioned)
        val secondCardPolicy = Columns.columnMeasurePolicy(columnArrangement, centerAlignment, c, 48)
        val secondCardKeyHash = c.compoundKeyHash.hashCode()
        val secondCardLocals = c.currentCompositionLocalMap
        val secondCardMaterialized = ComposedModifiers.materialize(c, secondCardMeasured)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.useNode()
        }
        ComposeUtils.setNodeValue(c, setMeasurePolicy, secondCardPolicy)
        ComposeUtils.setNodeValue(c, setLocals, secondCardLocals)
        if (c.inserting || c.rememberedValue() != secondCardKeyHash) {
            NodeHelpers.updateCompositeKeyHash(secondCardKeyHash, c, secondCardKeyHash, setKeyHash)
        }
        ComposeUtils.setNodeValue(c, setModifier, secondCardMaterialized)
        Spacers.spacer(c, SizeModifiers.height(currentModifier, cardTopSpacing))
        val secondIconModifier = SizeModifiers.size(currentModifier, iconSize)
        Images.image(
            PainterResources.painterResource(2131233131, c, 0),
            "",
            secondIconModifier,
            null,
            null,
            0.0f,
            null,
            c,
            440,
            120
        )
        val totalModifier = PaddingModifiers.padding(
            Outlines.heightSpacerThenFillWidth(currentModifier, iconTextSpacing, c, currentModifier, 1.0f),
            mediumPadding,
            0.0f,
            2
        )
        // Both second-card labels come from the product UI state and become "" when that state is
        // null.
        val priceTotalLabel = paywallProductUiState?.priceTotalLabel ?: ""
        Texts.text(
            priceTotalLabel,
            totalModifier,
            TextStyle.copyDefault(
                c.consume(localTextStyle) as TextStyle,
                ColorResources.colorResource(c, 2131099815),
                TextUnits.sp(18),
                null,
                FontFamilies.fontFamily(Font(2131296287)),
                0L,
                null,
                3,
                0L,
                null,
                null,
                16744412
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            c,
            48,
            1016
        )
        Spacers.spacer(c, SizeModifiers.height(currentModifier, smallSpacing))
        val perDayModifier = PaddingModifiers.padding(currentModifier, footerPadding, 0.0f, 2)
        // The per-day price goes into a format string, so only the amount disappears when there is
        // no product.
        val priceByDay = paywallProductUiState?.priceByDay ?: ""
        Texts.text(
            StringResources.formattedStringResource(2132019499, arrayOf<Any>(priceByDay), c),
            perDayModifier,
            TextStyle.copyDefault(
                c.consume(localTextStyle) as TextStyle,
                ColorResources.colorResource(c, 2131099815),
                TextUnits.sp(14),
                null,
                null,
                0L,
                null,
                3,
                0L,
                null,
                null,
                16744444
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            c,
            48,
            1016
        )
        // Closes the second card and then the row, in that order.
        NodeHelpers.spacerThenEndTwice(currentModifier, sectionSpacing, c, true, true)
        val noteModifier = PaddingModifiers.padding(
            Outlines.heightSpacerThenFillWidth(currentModifier, mediumPadding, c, currentModifier, 1.0f),
            footerPadding,
            0.0f,
            2
        )
        // A note under the row in its own colour, padded by footerPadding after a mediumPadding
        // gap.
        Texts.text(
            StringResources.stringResource(c, 2132019487),
            noteModifier,
            TextStyle.copyDefault(
                c.consume(localTextStyle) as TextStyle,
                ColorResources.colorResource(c, 2131100971),
                TextUnits.sp(14),
                null,
                null,
                0L,
                null,
                3,
                0L,
                null,
                null,
                16744444
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            c,
            48,
            1016
        )
        // Bottom weighted spacer of the inner column, paired with the one at its top.
        Spacers.spacer(c, columnScope.weight(currentModifier, 1.0f, true))
        // Closes the inner column node; the buttons below belong to the root column.
        c.end(true)
        Spacers.spacer(c, columnScope.weight(currentModifier, 1.0f, true))
        val primaryModifier = PaddingModifiers.padding(currentModifier, mediumPadding, 0.0f, 2)
        val primaryText = StringResources.stringResource(c, 2132019255)
        c.startReplaceGroup(694164658)
        // Same check for onPrimaryAction: the 0x380 bits equal 256 only when a new instance
        // arrived.
        val onPrimaryChanged = (dirty and 0x380) == 256
        var onPrimaryRemembered = c.rememberedValue()
        if (onPrimaryChanged || onPrimaryRemembered === empty) {
            onPrimaryRemembered = ActionInvoker2(27, onPrimaryAction)
            c.updateRememberedValue(onPrimaryRemembered)
        }
        val onPrimaryClick = onPrimaryRemembered as () -> Unit
        c.end(false)
        // Primary button padded by mediumPadding; its click runs the remembered wrapper around
        // onPrimaryAction.
        AppButtons.primaryButton(
            primaryModifier,
            false,
            primaryText,
            null,
            0L,
            null,
            false,
            0,
            0.0f,
            onPrimaryClick,
            c,
            6,
            506
        )
        Spacers.spacer(c, SizeModifiers.height(currentModifier, smallSpacing))
        val secondaryModifier = PaddingModifiers.padding(currentModifier, mediumPadding, 0.0f, 2)
        val secondaryText = StringResources.stringResource(c, 2132017562)
        val secondaryTextColor = ColorResources.colorResource(c, 2131100956)
        c.startReplaceGroup(694178132)
        // Same check for onSecondaryAction: the 0x1c00 bits equal 2048 only when it changed.
        val onSecondaryChanged = (dirty and 0x1c00) == 2048
        var onSecondaryRemembered = c.rememberedValue()
        if (onSecondaryChanged || onSecondaryRemembered === empty) {
            onSecondaryRemembered = ActionInvoker2(28, onSecondaryAction)
            c.updateRememberedValue(onSecondaryRemembered)
        }
        val onSecondaryClick = onSecondaryRemembered as () -> Unit
        c.end(false)
        // The second action reuses the same button composable with its own text colour and other
        // arguments, so only styling separates the two buttons.
        AppButtons.primaryButton(
            secondaryModifier,
            false,
            secondaryText,
            null,
            secondaryTextColor,
            null,
            false,
            2131100955,
            0.0f,
            onSecondaryClick,
            c,
            6,
            362
        )
        val insetsByView = WindowInsetsHolder.VIEW_MAP
        // Ends the root column with spacing for the navigation-bar inset plus sectionSpacing,
        // keeping the last button clear of the system bar.
        LayoutOutlines.bottomSpacers(InsetsHolders.current(c).navigationBars, c, sectionSpacing, currentModifier, c)
        // Closes the root node, the last of the five nodes emitted here.
        c.end(true)
    }
    // When a scope comes back, its block is set so the runtime can re-run this function by itself.
    val scope = c.endRestartGroup()
    if (scope != null) {
        // The re-run passes changed or 1; bit 1 lies inside the skip mask, so that call always
        // composes its body instead of skipping.
        scope.block = { restartComposer: Composer, _: Int ->
            CancellationFlowScreen(
                currentModifier,
                onBack,
                onPrimaryAction,
                onSecondaryAction,
                restartComposer,
                changed or 1
            )
        }
    }
}
