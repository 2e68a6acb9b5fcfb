/*
 * Emits one of five Compose UIs from a single three-argument function object, chosen by kind: 0 a
 * clickable icon-and-label row, 1 a sheet body handed to ZalreTecSheet, 2 a recipe list item, 3 a
 * recipe bottom panel, and any other value an import screen body. The caller passes a receiver
 * scope as p1, the active Composer as p2 and integer change flags as p3. The stored arg1–arg4 and
 * flag are cast per kind, so an instance only works with the exact types its branch casts to; any
 * other type throws ClassCastException. Layout nodes are built by hand on the Composer. Each
 * startReusableNode is followed by node creation or reuse, then measure policy, locals, key hash
 * and modifier updates, then the children, then a matching endNode. Remembered callbacks sit in
 * replace groups that must open and close in the same order on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import app.priveria.ui.ActionInvoker
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animatedcontent.AnimatedContentLambda
import app.importData.ImportDataViewModel
import app.recipe.RecipeViewModel
import app.resources.ColorResources
import app.ui.compose.ShimmerModifiers as ShimmerLoadingArticleKt
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import app.runtime.ComposableLambdas
import constraints.ConstraintPolicies
import constraintstate.ConstraintRemembers
import csv.ImportCsvLambda
import actions.ClickAction
import app.importdata.ui.ImportCsvScreens
import androidx.activity.compose.ManagedActivityResultLauncher
import app.layout.Boxes as BoxPolicies
import app.layout.Columns as ColumnPolicies
import layout.LayoutHelpers
import app.layout.Rows as RowPolicies
import layouts.MultiMeasureLayouts
import material.Dividers
import material.Texts
import nodes.NodeHelpers
import painters.PainterResources
import recipecontent.ConstraintContentLambda
import recipedetail.InsightButtonCallback
import app.recipe.detail.RecipeDetailComposablesKt
import runtime.RuntimeHelpers
import zalretec.ZalreTecSheet
import sheets.StateUpdateLambda
import strings.StringResources
import text.BasicTexts
import app.ui.header.HeaderComponents as SubscriptionStatusBanner
import typography.AppTypography
import modifiers.ClickModifiers as ModifierUtils
import app.ui.actions2.TextSizeUtils
import java.util.Date

/**
 * Composable content lambdas selected by [kind]: a clickable list row, the body measure sheet,
 * the recipe detail item, the recipe bottom panel and the import screen body.
 */
class ComposeScreenLambda(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val flag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind-2 instance. The parameter order differs from the stored order: the view model
     * becomes arg1, the MutableState arg2, the User arg3 and the Density arg4. That is the layout
     * the kind-2 branch casts back.
     */
    constructor(arg1: RecipeViewModel, arg3: User, arg2: MutableState<RecipeUiState>, flag: Boolean, arg4: Density) :
        this(2, arg1, arg2, arg3, arg4, flag)

    /**
     * Builds an instance with kind 4. No when arm names 4, so it runs the import screen branch.
     * The back callback is stored as arg1, the UI state holder as arg2, the view model as arg3 and
     * the activity result launcher as arg4.
     */
    constructor(arg1: () -> Unit, arg3: ImportDataViewModel, flag: Boolean, arg4: ManagedActivityResultLauncher<Any?, Any?>, arg2: MutableState<ImportDataUiState>) :
        this(4, arg1, arg2, arg3, arg4, flag)

    /**
     * Builds a kind-3 instance. arg1 is a plain RecipeUiState value rather than a state holder, so
     * the panel reads the snapshot captured at construction. arg4 is a State<Dp> that is read at
     * composition time for the bottom spacer. Kinds 0 and 1 can only be built through the primary
     * constructor.
     */
    constructor(arg1: RecipeUiState, arg2: RecipeViewModel, arg3: User, flag: Boolean, arg4: State<Dp>) :
        this(3, arg1, arg2, arg3, arg4, flag)

    /**
     * Every branch returns Unit. p3 must be a Number or the cast throws. Kinds 0, 1, 2 and the
     * import branch can skip recomposition from the flags, while kind 3 has no skip check and
     * composes its panel on every invocation.
     */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> { // clickable row with icon and label
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Composes unless the masked flags equal 16 while the composer is skipping. For
                // example, changed = 16 gives 16 and 81 = 16, so a skipping composer jumps to the
                // group end and keeps the previous row. changed = 17 gives 17 and 81 = 17, so the
                // row is composed again.
                if ((changed and 81) != 16 || !composer.skipping) {
                    // When flag is false this branch starts no node and emits nothing, although it
                    // still does not skip.
                    if (flag) {
                        val fillWidth = Modifier.fillMaxWidth(1.0f)
                        val ref = arg1 as kotlin.jvm.internal.A_2
                        val state = arg2 as MutableState<*>
                        val fragment = arg3 as androidx.fragment.app.Fragment
                        val context = arg4 as Context
                        // The whole full-width row carries one click handler, so a tap anywhere in
                        // it reaches OnClickLambda. The handler captures ref, state, fragment and
                        // context together with the selector 3.
                        val rowModifier = ModifierUtils.clickable(fillWidth, OnClickLambda(ref, state, fragment, context, 3))
                        val verticalAlignment = Alignment.CenterVertically
                        // Children are placed from the start and centred vertically, so the icon
                        // and the label share one baseline-independent vertical centre.
                        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                        val compositeHashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        // The key hash, the composition locals and the materialized modifier are
                        // all read before startReusableNode. They therefore describe this position
                        // in the parent, and composed modifiers are resolved against the current
                        // locals.
                        val materialized = composer.materialize(rowModifier)
                        // On the first composition a new ComposeUiNode is created; on later passes
                        // the existing node is reused. The endNode after the label closes this
                        // row, and removing it would leave the node stack unbalanced.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.updateNode(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                        RuntimeHelpers.updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                        // The composite key hash is written only on insertion or when the value
                        // remembered in this slot differs, so an unchanged row skips that node
                        // update.
                        if (composer.inserting || composer.rememberedValue() != compositeHashCode) {
                            NodeHelpers.updateCompositeKeyHash(compositeHashCode, composer, compositeHashCode, ComposeUiNode.SetCompositeKeyHash)
                        }
                        RuntimeHelpers.updateNode(composer, ComposeUiNode.SetModifier, materialized)
                        // Children are emitted in order: a 20dp gap, the painter-resource image
                        // drawn by c_2.b, a 14dp gap, then the label. Reordering these calls
                        // reorders the row.
                        LayoutHelpers.spacer(composer, Modifier.width(20.dp))
                        com.bumptech.glide.c_2.b(
                            PainterResources.painterResource(2131232404, composer, 0),
                            "", null, null, null, 0.0f, null, composer, 56, 124
                        )
                        LayoutHelpers.spacer(composer, Modifier.width(14.dp))
                        val label = StringResources.stringResource(composer, 2132018509)
                        // The label starts from the ambient style read from Texts.localTextStyle
                        // and overrides only colour and the 16sp size. Other attributes, such as
                        // font weight, follow whatever the surrounding composition provides.
                        val localStyle = composer.consume(Texts.localTextStyle)
                        val fontSize = 16.sp
                        BasicTexts.basicText(
                            label,
                            null,
                            localStyle.copy(color = ColorResources.colorResource(composer, 2131099815), fontSize = fontSize),
                            null, 0, false, 0, 0, null, null, composer, 0, 1018
                        )
                        composer.endNode()
                    }
                } else {
                    // Skipping leaves the row from the previous pass in place without re-reading
                    // any of the captured arguments.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> { // body measure bottom sheet content
                val sheetScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip rule as kind 0. When composing, it passes arg1 and arg4 to
                // ZalreTecSheet as callbacks, together with arg2 as the data, arg3 as the date and
                // flag. The leading 4096 is a flags value handed through unchanged.
                if ((changed and 81) != 16 || !composer.skipping) {
                    val selectedData = arg2 as ZalreTecImmutable
                    val onAddContent = arg1 as () -> Unit
                    val selectedDate = arg3 as Date
                    ZalreTecSheet(4096, composer, onAddContent, arg4 as () -> Unit, selectedData, selectedDate, flag)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> { // recipe detail list item
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !composer.skipping) {
                    // Each field is read through recipeState.value within the same pass. Reading a
                    // MutableState during composition subscribes this item, so assigning a new
                    // RecipeUiState recomposes it.
                    val recipeState = arg2 as MutableState<RecipeUiState>
                    val recipe = recipeState.value
                    val foodList = recipeState.value.foodList
                    // The scan is skipped only when foodList is a Collection with no elements; in
                    // every other case the loop runs.
                    val isEmptyList = foodList is Collection<*> && foodList.isEmpty()
                    var isAlcoholicActive = false

                    // Stops at the first food whose category equals the literal. For example, with
                    // three foods where the second matches, only two items are visited and
                    // isAlcoholicActive becomes true. A null food yields a null category, which
                    // never matches.
                    if (!isEmptyList) {
                        val iterator = foodList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().food?.category == "Bebidas Alcoh\u00f3licas") {
                                isAlcoholicActive = true
                                break
                            }
                        }
                    }

                    val macros = recipeState.value.macrosOrder
                    val recipeLabel = recipeState.value.nutritionalLabelCalculated
                    val user = arg3 as User
                    val userIsPremium = com.google.android.gms.internal.mlkit_common.a_2.z(user)
                    val calories = recipeState.value.kcalToShow
                    val recipeServingDescription = recipeState.value.recipeServingDescription
                    val viewModel = arg1 as RecipeViewModel
                    val density = arg4 as Density
                    // The serving callback is constructed anew on each pass of this branch. It
                    // captures flag, density, the state holder and the view model.
                    val onServingChange = ServingChangeLambda(flag, density, recipeState, viewModel)
                    val isRecipeUnlock = recipeState.value.isRecipeUnlock
                    composer.startReplaceGroup(-1216175245)
                    // The state-update callback is remembered. It is rebuilt only when
                    // composer.changed reports a different recipeState holder, or on the first
                    // pass when the slot is still Composer.Empty. The replace group keeps this
                    // slot at a fixed position.
                    val stateChanged = composer.changed(recipeState)
                    var onStateAction = composer.rememberedValue()
                    if (stateChanged || onStateAction == Composer.Empty) {
                        onStateAction = StateUpdateLambda(recipeState, 8)
                        composer.updateRememberedValue(onStateAction)
                    }
                    composer.endReplaceGroup()
                    // Every derived value, both callbacks and the User go to d_2.r, with the view
                    // model cast from arg1 a second time and 16814144 as the trailing flags
                    // argument.
                    com.bumptech.glide.d_2.r(
                        recipe,
                        arg1 as RecipeViewModel,
                        isAlcoholicActive,
                        macros,
                        recipeLabel,
                        userIsPremium,
                        calories,
                        user,
                        recipeServingDescription,
                        onServingChange,
                        isRecipeUnlock,
                        onStateAction as () -> Unit,
                        composer,
                        16814144
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> { // recipe bottom panel shown inside AnimatedVisibility
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The panel spans the full width and is painted with the resource colour on a
                // rectangle behind the box that holds every other element of this branch.
                val panelBackground = Modifier.fillMaxWidth(1.0f)
                    .background(ColorResources.colorResource(composer, 2131101444), RectangleShape)
                val state = arg1 as RecipeUiState
                // The click handler built from ClickAction(19) is attached only while the list is
                // not scrolling. While scrolling, the box keeps its background but has no click
                // modifier.
                val boxModifier = if (!state.isScrollingLazyColumn) {
                    panelBackground.then(ModifierUtils.clickable(Modifier, ClickAction(19)))
                } else panelBackground
                val topStart = Alignment.TopStart
                val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val boxHashCode = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                // The box node opened here stays open until the second of the two closing endNode
                // calls at the end of this branch. Everything below is its content.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                RuntimeHelpers.updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxHashCode) {
                    NodeHelpers.updateCompositeKeyHash(boxHashCode, composer, boxHashCode, ComposeUiNode.SetCompositeKeyHash)
                }
                RuntimeHelpers.updateNode(composer, ComposeUiNode.SetModifier, boxMaterialized)
                val fillWidth = Modifier.fillMaxWidth(1.0f)
                // imePadding is added only while the quantity field is focused, so the column is
                // padded by the on-screen keyboard insets only in that state.
                val columnModifier = if (state.isQuantityFocused) {
                    fillWidth.then(Modifier.imePadding())
                } else fillWidth
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHashCode = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                // The column node is nested inside the box and is closed by the first of the two
                // final endNode calls.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                RuntimeHelpers.updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnHashCode) {
                    NodeHelpers.updateCompositeKeyHash(columnHashCode, composer, columnHashCode, ComposeUiNode.SetCompositeKeyHash)
                }
                RuntimeHelpers.updateNode(composer, ComposeUiNode.SetModifier, columnMaterialized)
                Dividers.horizontalDivider(Modifier.fillMaxWidth(1.0f), 0.5f, ColorResources.colorResource(composer, 2131101585), composer, 54, 0)
                LayoutHelpers.spacer(composer, Modifier.height(14.dp))
                val user = arg3 as User
                val viewModel = arg2 as RecipeViewModel
                RecipeDetailComposablesKt.RecipeNameEditor(viewModel, state, user, composer, 520)
                // The value 20 is reused as the gap after the name editor and as the horizontal
                // padding of both the compare button and the constraint section. Changing it
                // shifts all three together.
                val largeSpacing = 20f
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing.dp))
                // Wrapping the optional compare button in a replace group keeps later slots
                // aligned whether isCompareFood is true or false on a given pass.
                composer.startReplaceGroup(-697305315)
                if (state.isCompareFood) {
                    val compareWidth = Modifier.fillMaxWidth(1.0f).padding(horizontal = largeSpacing.dp)
                    val compareColor = ColorResources.colorResource(composer, 2131099915)
                    val smallSpacing = 10f
                    val compareBackground = compareWidth
                        .background(compareColor, RoundedCornerShape(smallSpacing.dp))
                        .padding(vertical = 17.dp)
                    composer.startReplaceGroup(-697292151)
                    // composer.changed compares by equality. A new RecipeUiState equal to the
                    // previous one keeps the old InsightButtonCallback, while any differing state
                    // rebuilds it with the new snapshot.
                    val stateChanged = composer.changed(state)
                    var onCompareClick = composer.rememberedValue()
                    if (stateChanged || onCompareClick == Composer.Empty) {
                        onCompareClick = InsightButtonCallback(state, 13)
                        composer.updateRememberedValue(onCompareClick)
                    }
                    composer.endReplaceGroup()
                    // Clicks are debounced by one second.
                    val compareModifier = ModifierUtils.debouncedClickable(compareBackground, 1000L, onCompareClick as () -> Unit)
                    val compareBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val compareHashCode = composer.compositeKeyHashCode.hashCode()
                    val compareLocals = composer.currentCompositionLocalMap
                    val compareMaterialized = composer.materialize(compareModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, ComposeUiNode.SetMeasurePolicy, compareBoxPolicy)
                    RuntimeHelpers.updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, compareLocals)
                    if (composer.inserting || composer.rememberedValue() != compareHashCode) {
                        NodeHelpers.updateCompositeKeyHash(compareHashCode, composer, compareHashCode, ComposeUiNode.SetCompositeKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, ComposeUiNode.SetModifier, compareMaterialized)
                    // The button text is centred with 12dp side padding. Its size comes from
                    // TextSizeUtils.scaledTextSize for 16 and its family from a single font
                    // resource.
                    val compareTextModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 12.dp)
                    val compareText = StringResources.stringResource(composer, 2132017766)
                    val compareStyle = TextStyle(
                        fontSize = TextSizeUtils.scaledTextSize(composer, 16),
                        fontFamily = FontFamily(Font(2131296287))
                    )
                    Texts.text(
                        compareText, compareTextModifier, 0L, 0L, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                        null, compareStyle, composer, 48, 0, 130044
                    )
                    // Closes the compare box node. A 10dp gap then separates the button from the
                    // constraint section.
                    composer.endNode()
                    LayoutHelpers.spacer(composer, Modifier.height(smallSpacing.dp))
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-697259226)
                // When isFromCompareFoodAndTallaria is set, the whole constraint layout section is
                // left out, including its remembered measurer and scope.
                if (!state.isFromCompareFoodAndTallaria) {
                    composer.startReplaceGroup(-697256377)
                    var contentModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = largeSpacing.dp)
                    // While loading, the shimmer modifier with 8dp rounded corners is chained
                    // after the padding, so it covers only the padded content area.
                    if (state.isLoading) {
                        contentModifier = contentModifier.then(
                            ShimmerLoadingArticleKt.shimmerForegroundEffect(Modifier, RoundedCornerShape(8.dp), null, composer, 0, 2)
                        )
                    }
                    composer.endReplaceGroup()
                    // ConstraintLayout: remembered measurer, scope and remeasure flag.
                    composer.startReplaceableGroup(-270267587)
                    // The three groups below share one key and are told apart only by position.
                    // Reordering them would hand each slot the remembered object belonging to
                    // another group.
                    composer.startReplaceableGroup(-3687241)
                    val rememberedMeasurer = composer.rememberedValue()
                    val measurer = if (rememberedMeasurer == Composer.Empty) ConstraintRemembers.createMeasurer(composer) else rememberedMeasurer
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val layoutScope = if (rememberedScope == Composer.Empty) ConstraintRemembers.createScope(composer) else rememberedScope
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-3687241)
                    var remeasureState = composer.rememberedValue()
                    // The remeasure flag starts as false and is stored on the first composition.
                    // Later passes reuse the same MutableState.
                    if (remeasureState == Composer.Empty) {
                        remeasureState = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureState)
                    }
                    composer.endReplaceableGroup()
                    // The returned pair must be unpacked in this order. The first element is the
                    // MeasurePolicy for the layout, and the second is the callback handed to the
                    // content lambda.
                    val policyAndCallback = ConstraintPolicies.rememberMeasurePolicy(
                        layoutScope, remeasureState as MutableState<Boolean>, measurer, composer
                    )
                    val measurePolicy = policyAndCallback.first as MeasurePolicy
                    val onHelpersChanged = policyAndCallback.second as () -> Unit
                    // Semantics come from a SemanticsLambda over the measurer. The content is
                    // registered under key -819894182 and captures the layout scope, the callback,
                    // the state and the view model.
                    MultiMeasureLayouts.multiMeasureLayout(
                        contentModifier.semantics(false, SemanticsLambda(measurer as androidx.constraintlayout.compose.DesignInfoProvider, 13) as SemanticsPropertyReceiver.() -> Unit),
                        ComposableLambdas.composableLambda(
                            composer,
                            -819894182,
                            ConstraintContentLambda(layoutScope, onHelpersChanged, state, viewModel, 2)
                        ),
                        measurePolicy,
                        composer,
                        48
                    )
                    // Closes the outer -270267587 group. It must stay inside the
                    // isFromCompareFoodAndTallaria check so that the opening and closing calls
                    // always run together.
                    composer.endReplaceableGroup()
                }
                composer.endReplaceGroup()
                // Two bottom gaps follow. The first is fixed at 15dp. The second is 0dp when flag
                // and focus are both true, and otherwise takes the current value of arg4. For
                // example, flag false with arg4 at 56dp gives a 56dp gap.
                LayoutHelpers.spacer(composer, Modifier.height(15.dp))
                LayoutHelpers.spacer(
                    composer,
                    Modifier.height(if (flag && state.isQuantityFocused) 0.dp else (arg4 as State<Dp>).value)
                )
                // The same condition that zeroes the spacer is passed to b_2.d, together with
                // fadeIn and ExitTransition.None. Its content is remembered under key 1888209410
                // from AnimatedContentLambda over the state.
                androidx.compose.animation.b_2.d(
                    state.isQuantityFocused && flag,
                    null,
                    fadeIn(),
                    ExitTransition.None,
                    null,
                    ComposableLambdas.rememberComposableLambda(1888209410, AnimatedContentLambda(state, 9), composer),
                    composer,
                    1575942,
                    18
                )
                // The first endNode closes the column and the second closes the box. Both are
                // required because the two nodes were started above in that order.
                composer.endNode()
                composer.endNode()
                Unit
            }
            else -> { // import screen content
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the padding bits (changed and 14) are unset, the flags gain 4 when the
                // padding differs from the last pass and 2 otherwise. For example, changed = 16
                // with unchanged padding gives dirty = 18, and 18 and 91 = 18, so a skipping
                // composer skips. Changed padding gives 20, and 20 and 91 = 16, so the body is
                // composed.
                val dirty = if ((changed and 14) == 0) {
                    changed or (if (composer.changed(padding)) 4 else 2)
                } else changed
                if ((dirty and 91) != 18 || !composer.skipping) {
                    // The column fills the screen, is inset by the incoming PaddingValues, and is
                    // then passed to d_2.q0 together with the result of d_2.j0(composer).
                    val scrollModifier = com.bumptech.glide.d_2.q0(
                        Modifier.fillMaxSize().padding(padding),
                        com.bumptech.glide.d_2.j0(composer)
                    )
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHashCode = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    RuntimeHelpers.updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHashCode) {
                        NodeHelpers.updateCompositeKeyHash(columnHashCode, composer, columnHashCode, ComposeUiNode.SetCompositeKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, ComposeUiNode.SetModifier, columnMaterialized)
                    // The top bar receives TopBarType.EMPTY, an empty title string and an
                    // elevation of 5.
                    val topBarType = TopBarType.EMPTY
                    val elevation = 5f
                    composer.startReplaceGroup(1442745167)
                    val onBack = arg1 as () -> Unit
                    // The back action wraps onBack in ActionInvoker with selector 19. It is
                    // rebuilt only when onBack changes by equality, or on the first pass.
                    val onBackChanged = composer.changed(onBack)
                    var onBackClick = composer.rememberedValue()
                    if (onBackChanged || onBackClick == Composer.Empty) {
                        onBackClick = ActionInvoker(19, onBack)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.endReplaceGroup()
                    SubscriptionStatusBanner.TopAppBar(
                        null, topBarType, onBackClick as () -> Unit, null, "", elevation, 0.0f, 0, 0L, composer, 1769520, 917
                    )
                    LayoutHelpers.spacer(composer, Modifier.height(14.dp))
                    // The title and the subtitle share ImportCsvScreens.screenPadding as
                    // horizontal inset, so both align with the import content below. The title
                    // uses the heading style at 26sp and the subtitle the body style at 16sp, in
                    // the same colour.
                    val screenPadding = ImportCsvScreens.screenPadding
                    val titleModifier = Modifier.padding(horizontal = screenPadding.dp)
                    val title = StringResources.stringResource(composer, 2132021764)
                    BasicTexts.basicText(
                        title,
                        titleModifier,
                        AppTypography.heading().copy(color = ColorResources.colorResource(composer, 2131099898), fontSize = 26.sp),
                        null, 0, false, 0, 0, null, null, composer, 48, 1016
                    )
                    LayoutHelpers.spacer(composer, Modifier.height(10.dp))
                    val subtitleModifier = Modifier.padding(horizontal = screenPadding.dp)
                    BasicTexts.basicText(
                        StringResources.stringResource(composer, 2132018328),
                        subtitleModifier,
                        AppTypography.body().copy(color = ColorResources.colorResource(composer, 2131099898), fontSize = 16.sp),
                        null, 0, false, 0, 0, null, null, composer, 48, 1016
                    )
                    LayoutHelpers.spacer(composer, Modifier.height(30.dp))
                    // The launcher is wrapped in a new ImportCsvLambda on each pass. csvData is
                    // read from the state holder, so a new ImportDataUiState recomposes this body.
                    val onImportCsv = ImportCsvLambda(arg4 as ManagedActivityResultLauncher<Any?, Any?>, 1)
                    val uiState = arg2 as MutableState<ImportDataUiState>
                    val csvData = uiState.value.csvData
                    ImportCsvScreens.ImportCsvContent(arg3 as ImportDataViewModel, onImportCsv, csvData, flag, composer, 8)
                    // The upload error block is shown only when uiData is non-null and its
                    // csvShowUploadError is true. The replace group keeps slot positions stable
                    // whichever way the condition goes.
                    composer.startReplaceGroup(1442796092)
                    val uiData = uiState.value.uiData
                    if (uiData != null && uiData.csvShowUploadError) {
                        ImportCsvScreens.UploadErrorContent(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the scrolling column started for this screen body.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
