package com.bumptech.glide

import actions.ParamsAction
import actions.ParamsRestart
import actions.ParamsToggleAction
import actions.SheetContent
import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import animation.AnimateAsState
import animation.AnimationSpecs
import autosize.AutoSizeSteps
import autosize.BasicTexts
import checks.Checks
import clicks.ClickModifiers
import colors.ColorResources
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import coroutines.CoroutineScope
import draw.DrawModifiers
import app.ui.main.FlagSuspendAction
import app.dispatch2.DailyRecordList
import app.dispatch2.ItemsExtractor
import functions.Function0
import functions.Function2
import geometry.Rect
import geometry.RoundRect
import hosts.HostRestart
import labels.LabelRestart
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.Boxes
import layouts.Rows
import layouts.Spacers
import material.Dividers
import app.actions2.ModalComponents
import material.Texts
import models.ViewModelHelpers
import node.NodeSetters
import app.state.ComposeUtils
import app.state.Composer
import app.state.ComposerImpl
import runtime.Composers
import shapes.CornerShapes
import strings.StringResources
import text.TextStyle
import app.helpers.AppHelpers
import tracker.ProgressTrackerViewModel
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import units.TextUnits
import unnamed.TextStyles
import views.ActivityLookup
import widgets.Controls
import widgets.NodeHashes
import zalretec.ActionWrapperLambda

abstract class d_2 {

    companion object {

        @JvmStatic
        fun v(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundRect {
            // Unpack the packed x/y radius and repack it as one corner value used for all four corners.
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
            val corner = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return RoundRect(left, top, right, bottom, corner, corner, corner, corner)
        }

        /**
         * Same as v, but the bounds come from rect.
         */
        @JvmStatic
        fun w(cornerRadius: Long, rect: Rect): RoundRect {
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
            val corner = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return RoundRect(rect.left, rect.top, rect.right, rect.bottom, corner, corner, corner, corner)
        }

        @JvmStatic
        fun x(composeParams: ComposeParams, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(985666046)
            // The `!!` on rechangeViewModel throws during composition if it is null, so
            // composeParams must carry a view model before this runs.
            val filtersState = ComposeUtils.collectAsState(composeParams.rechangeViewModel!!.filtersEnabled, composerImpl, 8)
            val selectionState = ComposeUtils.collectAsState(composeParams.rechangeViewModel!!.selectedFoodIds, composerImpl, 8)
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The card fades to full opacity when filters are enabled and to half opacity when
            // disabled, over 300 ms.
            val alphaState = AnimateAsState.animateFloat(
                if (filtersState.value as Boolean) 1.0f else 0.5f,
                AnimationSpecs.tween(300, 0, null, 6),
                "",
                composerImpl,
                3120,
                20
            )
            val selection = selectionState.value as DailyRecordList
            val items = ItemsExtractor.extract(selection).items
            // The text choice sits in its own replace group, so flipping between the empty and
            // non-empty branch keeps the slot table aligned.
            composerImpl.startReplaceGroup(-434066961)
            val text: String
            // An empty list shows a fixed string. Otherwise the count is formatted into the text,
            // e.g. three items give "3".
            if (items.isEmpty()) {
                text = StringResources.stringResource(composerImpl, 2132020900)
            } else {
                text = context.getString(2132021233, items.size.toString())
            }
            composerImpl.end(false)
            val enabled = filtersState.value as Boolean
            val modifier = ModifierCompanion.INSTANCE
            // Only the enabled card reacts to clicks.
            val cardModifier = androidx.compose.foundation.layout.c_2.f(
                if (enabled) ClickModifiers.throttledClick(
                    DrawModifiers.alpha(modifier, (alphaState.value as Number).toFloat()),
                    1000L,
                    ParamsAction(composeParams, 24)
                ) else DrawModifiers.alpha(modifier, (alphaState.value as Number).toFloat()),
                1.0f
            )
            // The same 20 horizontal padding is reused for the card, the spacing after the text,
            // the toggle row and the divider, so they stay aligned.
            val horizontalPadding = 20f
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(cardModifier, horizontalPadding, 0.0f, 2)
            val backgroundColor = ColorResources.colorResource(composerImpl, 2131099746)
            val cornerRadius = 10f
            val backgroundModifier = androidx.compose.foundation.a_2.b(paddedModifier, backgroundColor, CornerShapes.rounded(cornerRadius))
            val lineWidth = 1f
            val borderedModifier = Controls.border(
                backgroundModifier,
                lineWidth,
                ColorResources.colorResource(composerImpl, 2131099747),
                CornerShapes.rounded(cornerRadius)
            )
            val boxPolicy = Boxes.measurePolicy(Alignments.cardContentAlignment, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val boxModifier = ComposedModifiers.materialize(composerImpl, borderedModifier)
            val nodeFactory = NodeSetters.nodeFactory
            composerImpl.startReusableNode()
            // A new node is created only on first insertion. On recomposition the existing node is
            // reused and only its values are updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, boxPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a redundant update on each recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHashes.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeUtils.setNodeValue(composerImpl, setModifier, boxModifier)
            val verticalPadding = 15.5f
            val textHorizontalPadding = 12f
            val textModifier = androidx.compose.foundation.layout.b_2.n(
                modifier,
                textHorizontalPadding,
                verticalPadding,
                textHorizontalPadding,
                verticalPadding
            )
            val fontSize = TextUnits.sp(16)
            Texts.text(
                text, textModifier, ColorResources.colorResource(composerImpl, 2131099898), fontSize, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262120
            )
            com.google.android.gms.internal.mlkit_common.a_2.r(composerImpl, true, modifier, horizontalPadding, composerImpl)
            val rowModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val verticalAlignment = Alignments.rowVerticalAlignment
            val rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, verticalAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocalMap = composerImpl.currentCompositionLocalMap()
            val rowMaterialized = ComposedModifiers.materialize(composerImpl, rowModifier)
            // The row is a second node with the same setup steps as the card box, sharing its
            // setters.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, rowPolicy)
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, rowLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                NodeHashes.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            ComposeUtils.setNodeValue(composerImpl, setModifier, rowMaterialized)
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            val labelSize = TextUnits.sp(14)
            Texts.text(
                StringResources.stringResource(composerImpl, 2132019606), weightElement,
                ColorResources.colorResource(composerImpl, 2131099898), labelSize, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composerImpl, 24576, 0, 262120
            )
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.t(modifier, 16f))
            Controls.switchToggle(
                null,
                filtersState.value as Boolean,
                ParamsToggleAction(composeParams, 6),
                ColorResources.colorResource(composerImpl, 2131099915),
                composerImpl,
                0,
                1
            )
            // end(true) closes the row node opened above.
            composerImpl.end(true)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 30f))
            Dividers.divider(
                androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2),
                lineWidth,
                ColorResources.colorResource(composerImpl, 2131101190),
                composerImpl,
                54,
                0
            )
            // The scope is null when nothing in the body read observable state. Otherwise it
            // re-runs this function with the same params and flags.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ParamsRestart(composeParams, changed, 10)
            }
        }

        @JvmStatic
        fun y(visible: Boolean, onDismiss: Function0?, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(394503207)
            val dirty = (if (composerImpl.changedBoolean(visible)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onDismiss)) 32 else 16)
            // 18 is 16 + 2, the "unchanged" marks for onDismiss and visible. The mask 0x5b also
            // requires the "changed" bits (4 and 32) to be clear. Only then may an already
            // skipping composer jump to the group end.
            if ((dirty and 0x5b) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val activity = ActivityLookup.findActivity(
                    composerImpl.consume(AndroidCompositionLocals_androidKt.f) as View,
                    "getContext(...)"
                )
                val modelRef = ViewModelHelpers.startModelRef(-928950221, composerImpl)
                // Without an activity, no model is stored in modelRef. recordsState is then null,
                // and the sheet content must handle that.
                if (activity != null) {
                    val model: ViewModel = ViewModelKt.viewModel(
                        ProgressTrackerViewModel::class.java, activity, null,
                        ViewModelHelpers.rememberFactory(composerImpl, 1890788296, activity, composerImpl, 1729797275),
                        activity.defaultViewModelCreationExtras, composerImpl, 36936, 0
                    )
                    composerImpl.end(false)
                    composerImpl.end(false)
                    modelRef.d = model
                }
                composerImpl.end(false)
                val sheetState = ModalComponents.rememberSheetState(true, composerImpl, 6, 2)
                // Composers.Empty marks a slot with nothing remembered yet. The coroutine scope is
                // created once per slot and then reused, so it survives recomposition.
                var rememberedScope = composerImpl.rememberedValue()
                val empty = Composers.Empty
                if (rememberedScope === empty) {
                    rememberedScope = ComposeUtils.createScope(composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                composerImpl.startReplaceGroup(-928942253)
                // Both checks must run, so the non-short-circuit "or" is used.
                val effectChanged = ((dirty and 0xe) == 4) or composerImpl.changed(sheetState)
                var rememberedEffect = composerImpl.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = FlagSuspendAction(visible, sheetState, null)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                val showEffect = rememberedEffect as Function2
                composerImpl.end(false)
                ComposeUtils.launchedEffect(composerImpl, showEffect, visible)
                // The hidden path must close the restart group and register its own restart block
                // before returning, because the shared endRestartGroup below is skipped. The
                // launched effect above still runs while hidden, so the sheet state follows
                // visible in both directions.
                if (!visible) {
                    val hiddenScope = composerImpl.endRestartGroup()
                    if (hiddenScope != null) {
                        hiddenScope.block = HostRestart(visible, onDismiss, changed, 2)
                    }
                    return
                }
                // A null model yields a null flow, and the replace group below is still entered so
                // the slot layout stays the same either way.
                val trackerViewModel = modelRef.d as ProgressTrackerViewModel?
                val recordsFlow = if (trackerViewModel != null) trackerViewModel.dailyRecordList else null
                composerImpl.startReplaceGroup(-928935379)
                val recordsState = if (recordsFlow != null) ComposeUtils.collectAsState(recordsFlow, composerImpl, 8) else null
                composerImpl.end(false)
                val sheetModifier = Spacers.sheetModifier(ModifierCompanion.INSTANCE)
                val containerColor = ColorResources.colorResource(composerImpl, 2131099873)
                composerImpl.startReplaceGroup(-928929984)
                // (dirty and 0x70) == 32 only when onDismiss was reported changed. The remembered
                // wrapper is then rebuilt so the sheet never calls a stale callback.
                val dismissChanged = (dirty and 0x70) == 32
                var rememberedDismiss = composerImpl.rememberedValue()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = ActionWrapperLambda(27, onDismiss)
                    composerImpl.updateRememberedValue(rememberedDismiss)
                }
                val onSheetDismiss = rememberedDismiss as Function0
                composerImpl.end(false)
                ModalComponents.modalBottomSheet(
                    onSheetDismiss, sheetModifier, sheetState, 0.0f, false, null, containerColor, 0L, 0.0f, 0L, null, null,
                    null,
                    ComposableLambdas.remember(
                        -1971015159,
                        SheetContent(recordsState, modelRef, coroutineScope, sheetState, onDismiss),
                        composerImpl
                    ),
                    composerImpl, 0, 3078, 7096
                )
            }
            // The restart block re-runs the sheet host with the same visible flag, callback and
            // flags.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = HostRestart(visible, onDismiss, changed, 3)
            }
        }

        @JvmStatic
        fun z(label: String?, selected: Boolean, onClick: Function0?, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(391074904)
            val dirty = changed or (if (composerImpl.changedBoolean(selected)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128)
            // Skipping needs 146, which is 128 + 16 + 2: onClick and selected unchanged, plus bit
            // 2 for label. Nothing here compares label, so bit 2 can only come from the caller's
            // changed flags. If the caller does not pass it, the chip never skips.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The same color resource is the unselected text color and the selected
                // background, so selection inverts the chip's colors.
                val textColor = if (selected) AppHelpers.groupedColor(composerImpl, -220426808, 2131101756, composerImpl, false)
                else AppHelpers.groupedColor(composerImpl, -220372248, 2131099815, composerImpl, false)
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    ModifierCompanion.INSTANCE,
                    if (selected) AppHelpers.groupedColor(composerImpl, 269990794, 2131099815, composerImpl, false)
                    else AppHelpers.groupedColor(composerImpl, 269992133, 2131101591, composerImpl, false),
                    CornerShapes.roundedPercent(50)
                )
                composerImpl.startReplaceGroup(269997200)
                // (dirty and 0x380) == 256 only when onClick was reported changed. Otherwise the
                // remembered wrapper is reused across recompositions.
                val clickChanged = (dirty and 0x380) == 256
                var rememberedClick = composerImpl.rememberedValue()
                if (clickChanged || rememberedClick === Composers.Empty) {
                    rememberedClick = ActionWrapperLambda(26, onClick)
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onChipClick = rememberedClick as Function0
                composerImpl.end(false)
                val chipModifier = androidx.compose.foundation.layout.b_2.l(
                    ClickModifiers.clickable(backgroundModifier, onChipClick),
                    30f,
                    10f
                )
                val boxPolicy = Boxes.measurePolicy(Alignments.chipContentAlignment, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composerImpl, chipModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.setNodeValue(composerImpl, NodeSetters.setMeasurePolicy, boxPolicy)
                ComposeUtils.setNodeValue(composerImpl, NodeSetters.setLocalMap, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHashes.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeUtils.setNodeValue(composerImpl, NodeSetters.setModifier, boxModifier)
                val defaultStyle = TextStyle.Default
                val style = TextStyle.copy(
                    TextStyles.base(), textColor, TextUnits.sp(14), null, null, 0L, null, 0, 0L, null, null,
                    16777212
                )
                // The label shrinks from 14sp down to 8sp in 0.25sp steps: (14 - 8) / 0.25 = 24
                // steps, or 25 candidate sizes.
                val minFontSize = TextUnits.sp(8)
                val maxFontSize = TextUnits.sp(14)
                val stepSize = TextUnits.spOf(0.25)
                BasicTexts.basicText(
                    label, null, style, null, 2, false, 1, 0, null,
                    AutoSizeSteps(minFontSize, maxFontSize, stepSize), composerImpl, 1075339270, 426
                )
                composerImpl.end(true)
            }
            // The restart block re-invokes the chip with the same label, selection, click handler
            // and flags.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = LabelRestart(label, selected, onClick, changed, 7)
            }
        }
    }

    abstract fun V(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun a0(target: Any?): Float

    abstract fun c0(): Boolean

    abstract fun f0(code: Int)

    abstract fun g0(typeface: Typeface, flag: Boolean)

    abstract fun k0(value: Boolean)

    abstract fun l0(value: Boolean)

    abstract fun n0(value: Float, target: Any?)

    abstract fun r0(method: TransformationMethod): TransformationMethod
}
