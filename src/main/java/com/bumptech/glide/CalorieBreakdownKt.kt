/*
 * Two composables build content for a progress screen. stepsGoalContent renders a step-goal
 * picker: a text field whose local TextFieldValue is seeded from the incoming StepsGoalUIState,
 * three preset options that overwrite that value, and a confirm button that sends the field's
 * current text to onStepsSelected. Typing and preset taps report text through onStepsChanged
 * first. RechangeContent unpacks a ComposeParams and nests two AnimatedContent switches inside a
 * DraggableBox, with statusRechange deciding which boolean drives each switch and which way the
 * slides run. UI state changes go back only through the updateUIState callback, as copies of the
 * current state.
 */
package com.bumptech.glide

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.TypesSteps

/**
 * Keeps its own copy of the field text so the field responds to typing right away. Only the
 * confirm button calls onStepsSelected; dismissing calls onDismiss and sends no text.
 */
@Composable
fun stepsGoalContent(
    state: StepsGoalUIState?,
    onStepsSelected: (String) -> Unit,
    onStepsChanged: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Each preset below is highlighted by comparing this value with its TypesSteps constant; a
    // null state leaves all three unhighlighted.
    val numberSteps = state?.numberSteps
    // Keyed on the incoming stepTextFieldState, so whenever the parent supplies a different
    // TextFieldValue the local copy is reset to it. Between such changes, typed text lives only
    // here. For example, if the user types 7000 and the parent then pushes a new value, the typed
    // 7000 is replaced.
    val textFieldState = remember(state?.stepTextFieldState) {
        mutableStateOf(state?.stepTextFieldState)
    }
    // One requester is shared by the text field and every clickable wrapper around it, so a tap
    // anywhere in the input area focuses the same field.
    val focusRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxWidth()) {
        BottomSheetHandle()
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(2131233513),
                contentDescription = "",
                modifier = Modifier.size(26.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            BasicText(
                text = stringResource(2132021169),
                style = labelTextStyle.copy(color = colorResource(2131099815))
            )
            // The weighted spacer takes the free width, pushing the dismiss icon to the row's end
            // while the icon and title stay together at the start.
            Spacer(modifier = Modifier.weight(1f))
            // Dismissing calls only onDismiss; any typed text is not reported through
            // onStepsSelected.
            Image(
                painter = painterResource(2131233332),
                contentDescription = "",
                modifier = Modifier.customClickable { onDismiss() },
                colorFilter = ColorFilter.tint(colorResource(2131099815))
            )
        }
        Spacer(modifier = Modifier.height(28.dp))
        BasicText(
            text = stringResource(2132021168),
            modifier = Modifier.fillMaxWidth(),
            style = bodyTextStyle.copy(
                color = colorResource(2131100233),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Tapping anywhere around the input moves focus into the text field
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .customClickable { focusRequester.requestFocus() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background is drawn first and the padding is applied after it, so the 10 by 16
            // dp padding sits inside the rounded pill. The outline is added only in light theme.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 60.dp)
                    .background(colorResource(2131101589), RoundedCornerShape(24.dp))
                    .let {
                        // In dark theme the modifier chain passes through unchanged, so there is
                        // no border.
                        if (!isSystemInDarkTheme()) {
                            it.then(
                                Modifier.border(
                                    0.5.dp,
                                    colorResource(2131101590),
                                    RoundedCornerShape(24.dp)
                                )
                            )
                        } else {
                            it
                        }
                    }
                    .padding(horizontal = 10.dp, vertical = 16.dp)
                    .customClickable { focusRequester.requestFocus() },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .customClickable { focusRequester.requestFocus() },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .customClickable { focusRequester.requestFocus() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Overrides the selection colours for this field only: handles use the
                        // resource colour, and selected text uses the same colour at 40% alpha.
                        CompositionLocalProvider(
                            LocalTextSelectionColors provides TextSelectionColors(
                                handleColor = colorResource(2131099915),
                                backgroundColor = colorResource(2131099915).copy(alpha = 0.4f)
                            )
                        ) {
                            // A null local state falls back to an empty TextFieldValue. Each edit
                            // updates the local state before calling onStepsChanged, so the field
                            // shows the new text even if the parent never echoes it back.
                            BasicTextField(
                                value = textFieldState.value ?: TextFieldValue(),
                                onValueChange = {
                                    textFieldState.value = it
                                    onStepsChanged(it.text)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                            )
                        }
                        // Declared after the text field in the same Box, so it is drawn over the
                        // field at the centre end, inset 30 dp from the edge.
                        Image(
                            painter = painterResource(2131233512),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 30.dp)
                        )
                    }
                    BasicText(
                        text = stringResource(2132021167),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = appFontFamily,
                            lineHeight = 18.sp
                        ).copy(color = colorResource(2131099898))
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // A preset writes its string into the local field and reports it through
            // onStepsChanged, but does not confirm it. The highlight follows state.numberSteps
            // rather than the field, so it moves only when the parent sends a new state.
            StepsOption(
                step = TypesSteps.THREE_THOUSAND_STEPS.stringValue,
                isCurrentStep = numberSteps == TypesSteps.THREE_THOUSAND_STEPS,
                onStepsSelected = {
                    textFieldState.value = TextFieldValue(TypesSteps.THREE_THOUSAND_STEPS.stringValue)
                    onStepsChanged(TypesSteps.THREE_THOUSAND_STEPS.stringValue)
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            StepsOption(
                step = TypesSteps.SIX_THOUSAND_STEPS.stringValue,
                isCurrentStep = numberSteps == TypesSteps.SIX_THOUSAND_STEPS,
                onStepsSelected = {
                    textFieldState.value = TextFieldValue(TypesSteps.SIX_THOUSAND_STEPS.stringValue)
                    onStepsChanged(TypesSteps.SIX_THOUSAND_STEPS.stringValue)
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            StepsOption(
                step = TypesSteps.TEN_THOUSAND_STEPS.stringValue,
                isCurrentStep = numberSteps == TypesSteps.TEN_THOUSAND_STEPS,
                onStepsSelected = {
                    textFieldState.value = TextFieldValue(TypesSteps.TEN_THOUSAND_STEPS.stringValue)
                    onStepsChanged(TypesSteps.TEN_THOUSAND_STEPS.stringValue)
                }
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        BasicText(
            text = stringResource(2132020631),
            modifier = Modifier.fillMaxWidth(),
            style = bodyTextStyle.copy(
                color = colorResource(2131101592),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Confirms whatever text the local field holds, which may be typed or from a preset. If
        // the local state is null, it sends an empty string.
        ActionButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(2132020856),
            width = 100.dp,
            onClick = {
                onStepsSelected(textFieldState.value?.text.orEmpty())
            }
        )
        // A spacer as tall as the navigation bar inset keeps the button above the system bar, and
        // the next spacer adds a fixed 10 dp.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Picks between the recalculate view, the weight-tracking view and a tooltip by nesting two
 * AnimatedContent blocks, with a second content slot for the weekly tracker.
 */
@Composable
fun RechangeContent(
    composeParams: ComposeParams,
) {
    val weeklyProgressState = composeParams.state
    val viewModelScope = composeParams.viewModelScope
    val updaterUIState = composeParams.updateUIState
    val uiState = composeParams.stateUI
    // The draggable part can be dragged only while visibility is false. Its shown or hidden flag
    // is read from isShowDraggableComposable and written back through a copied UI state. The 300
    // dp box is clipped to 24 dp corners and uses the surface colour in dark theme and
    // secondaryContainer otherwise.
    DraggableBox(
        content1 = {
            AnimatedContent(
                if (!weeklyProgressState.statusRechange) true else uiState.visibleStateDetails,
                transitionSpec = {
                    if (!weeklyProgressState.statusRechange) {
                        // When statusRechange is false, the target is fixed at true and no
                        // transition runs, so RecalculateContent stays in place.
                        EnterTransition.None togetherWith ExitTransition.None
                    } else {
                        // Booleans order false before true, so this branch runs only for a change
                        // from false to true. The new content then slides in from the left while
                        // the old slides out to the right; the reverse change mirrors this.
                        if (targetState > initialState) { //normal
                            (slideInHorizontally { -it } + fadeIn()) togetherWith
                                    (slideOutHorizontally { it } + fadeOut())
                        } else {
                            (slideInHorizontally { it } + fadeIn()) togetherWith
                                    (slideOutHorizontally { -it } + fadeOut())
                        }
                    }
                }
            ) {
                // A true target shows RecalculateContent at 280 dp, which leaves room within the
                // 300 dp box.
                if (it) {
                    RecalculateContent(
                        composeParams, Modifier.height(280.dp)
                    )
                } else {
                    // When statusRechange is true, the inner target is fixed at true and
                    // BasicComposable is chosen. Otherwise uiState.visibility picks between
                    // BasicComposable and the tooltip.
                    AnimatedContent(
                        if (weeklyProgressState.statusRechange) true else uiState.visibility,
                        transitionSpec = {
                            if (weeklyProgressState.statusRechange) {
                                // With statusRechange set, a change from false to true slides the
                                // new view in from the right, and the reverse slides it in from
                                // the left. Without statusRechange, both the entering and leaving
                                // views move toward the left.
                                if (targetState > initialState) {   //register weight
                                    (slideInHorizontally { it } + fadeIn()) togetherWith
                                            (slideOutHorizontally { -it } + fadeOut())
                                } else {                            //recalculate
                                    (slideInHorizontally { -it } + fadeIn()) togetherWith
                                            (slideOutHorizontally { it } + fadeOut())
                                }
                            } else {
                                (slideInHorizontally { -it } + fadeIn()) togetherWith
                                        (slideOutHorizontally { -it } + fadeOut())
                            }
                        }
                    ) {
                        if (it) {
                            // Builds fresh parameters with weight tracking enabled each time this
                            // branch composes.
                            val basicContentParams =
                                BasicContentParams.Builder().trackingWeight(true).build()
                            BasicComposable(
                                basicContentParams = basicContentParams,
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            LegacyTrackerTooltip(
                                title = if (weeklyProgressState.weightCurrentMonday == 0.0) {
                                    stringResource(R.string.daily常, weeklyProgressState.weightreal.toString())
                                } else {
                                    stringResource(
                                        R.string.daily常, weeklyProgressState.weightCurrentMonday.toInt().toString()
                                    )
                                },
                                trackerMessage = stringResource(R.string.f_daily_tracker),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        },
        content2 = {
            if (weeklyProgressState.isPlan && !uiState.visibility && !uiState.visibleStateDetails) {
                // Shown only when isPlan is true and both visibility and visibleStateDetails are
                // false; otherwise the second slot stays empty.
                WeeklyTrackerRechangeProgress(
                    weeklyProgressState, viewModelScope, updaterUIState
                )
            }
        },
        isVisibilityDraggable = !uiState.visibility,
        onShouldVisibility = { uiState.isShowDraggableComposable },
        onVisibilityChange = {
            updaterUIState(uiState.copy(isShowDraggableComposable = it))
        },
        boxModifier = Modifier
            .height(300.dp)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(
                if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surface
                else MaterialTheme.colorScheme.secondaryContainer
            ),
    )
}
