/*
 * Renders several unrelated Compose-style screens through one Function2, whose kind field picks
 * the body that invoke runs. Every body receives a composer and an integer of change bits. Each
 * kind casts the four untyped captures (items, payload, state and host) differently, so a caller
 * must pass objects that match the kind it selects. Most bodies repeat one node sequence: a skip
 * check, then start a reusable node, create or reuse it, set the measure policy, locals, key hash
 * and modifier, emit the children and end the node. Kind 6 runs renderChatItems, which walks a
 * chat message list and sends each message type to its own card, with callbacks remembered per
 * item.
 */
package chat.ui

import actions.ChoiceAction
import actions.ItemAction
import analytics.EventLogger
import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.Fragment as C_2
import app.AppViews
import app.coach.CoachViewModel
import callbacks.ItemLayoutCallback
import chatparts.ChatComposables
import chatparts.ChatHelpers
import chatparts.ChatLambdas
import chatparts.NavigationAction
import chatparts.RedirectAction
import checks.Preconditions
import choices.ChoiceViews
import coachviews.CoachDialogs
import coachviews.CoachViews
import collections.CollectionOps
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.chatItems.data.ListDataFinal
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import core.UnitValue
import core.ValuePair
import dashboard.DashboardViewModel
import dimens.DpValue
import errors.UnmatchedBranchException
import events.ViewModelCallback
import feedback.FeedbackViews
import focus.FocusTarget
import font.Weight
import fonts.FontResources
import formatting.InputFormatter
import graphics.ColorValue
import graphics.Shapes
import graphics.SolidFill
import groups.GroupEnds
import handlers.ViewModelAction
import home.HomeViews
import indicator.IndicatorStyles
import indicator.StatePropertyReference
import com.google.firebase.firestore.FieldValue
import java.util.Date
import kotlin.jvm.internal.Ref
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.InsetsSpec
import layout.RowPolicies
import layout.Spacers
import levels.Level
import loading.LoadingViews
import markdown.MarkdownParser
import material.ComponentDefaults
import material.ComponentState
import material.Dividers
import material.Menus
import material.TextComponents
import meals.ItemSelectionAction
import meals.MealComparator
import meals.MealRows
import menus.MenuContent
import messages.ActionMessage
import messages.ChatMessages
import messages.ChoiceMessage
import messages.CoachCardMessage
import messages.EmptyItem
import messages.EventMessage
import messages.FeedbackItem
import messages.FeedbackMessage
import messages.FoodsMessage
import messages.HeaderMessage
import messages.InfoItem
import messages.InteractionState
import messages.ListMessage
import messages.MultiSelectMessage
import messages.OptionsItem
import messages.OptionsMessage
import messages.PlanMessage
import messages.PremiumMessage
import messages.QuestionMessage
import messages.RatingMessage
import messages.RecipesMessage
import messages.Redirect
import messages.ReplyMessage
import messages.SuggestionsMessage
import messages.TipMessage
import messages.TypingMessage
import modifiers.DrawAction
import modifiers.SizeChangeAction
import modifiers.StateAction
import node.NodeSetters
import options.OptionViews
import plans.PlanViews
import progress.ProgressViewModel
import ratings.RatingViews
import recipes.RecipeViews
import redirects.RedirectHandler
import resources.ColorResources
import richtext.RichTextViews
import runtime.ComposerApi
import runtime.ComposerMarkers
import runtime.GroupComposer
import runtime.MutableValueState
import runtime.NodeUpdates
import runtime.ReadableState
import shapes.CornerShape
import steps.StepsInputHandler
import strings.TextOps
import styles.TextStyles
import survey.SurveyViews
import text.TextStyleSpec
import textinput.KeyboardSettings
import textinput.TextFields
import theme.ThemeColors
import tips.TipViews
import titles.Titles
import toggles.ToggleAction
import typefaces.FontFamilies
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierChain
import ui.ModifierMaterializer
import units.TextUnits
import views.ChatViews
import widgets.ComposeUtils
import widgets.RedirectCards

/**
 * Composable lambda bodies merged into one class; [kind] selects the body that [invoke] runs.
 */
class ChatContentLambda(
    items: Any?,
    payload: Any?,
    state: Any?,
    host: Any?,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs. Values 0 to 6 map to explicit bodies, and any other value
     * runs the final branch, the home header column. The secondary constructor that takes four
     * typed arguments always sets 2.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Meaning by kind: 0 the size state holder, 1 the card shape, 2 the holder read through a
     * value property reference, 3 the expanded flag, 4 the range start date, 5 the text field
     * state, 6 the interaction state for option cards, and any other kind the user state. Each
     * branch casts it without a check, so a mismatched type fails the cast at composition.
     */
    @JvmField
    val payload: Any? = payload

    /**
     * Meaning by kind: 0 and 1 the incoming modifier chain, 2 the component state used to resolve
     * the indicator style, 3 the theme colors, 4 the progress view model, 5 an ObjectRef holding
     * the focus target, 6 the ChatMessages to render, and any other kind the fragment handed to
     * the bottom actions.
     */
    @JvmField
    val items: Any? = items

    /**
     * Meaning by kind: 0 the overlay host rendered after the content, 1 the user for the meal
     * rows, 2 the insets given to the draw action, 3 the selection state for the menu, 4 a map for
     * the date picker, 5 the steps goal UI state, 6 the fragment handed to the coach and carousel
     * views, and any other kind the dashboard view model.
     */
    @JvmField
    val host: Any? = host

    /**
     * Meaning by kind: 0 and 2 the content block drawn inside the box, 1 the DailyRecord whose
     * meals are listed, 3 a Context for the menu content, 4 the range end date, 5 the goal change
     * callback, 6 an ObjectRef whose element is read as the CoachViewModel, and any other kind the
     * event logger.
     */
    @JvmField
    val state: Any? = state

    /**
     * Builds kind 2. The typed arguments are moved into the primary order (items, payload, state,
     * host). As a result, payload becomes the value holder, items the component state, host the
     * insets and state the content block.
     */
    constructor(payload: MutableValueState?, items: ComponentState?, host: InsetsSpec?, state: ComposableBlock?) :
        this(items, payload, state, host, 2)

    /**
     * Takes the same captures as the primary constructor with a typed payload. Only the argument
     * order differs, and kind is passed through unchanged.
     */
    constructor(items: Any?, state: Any?, host: Any?, payload: MutableValueState?, kind: Int) :
        this(items, payload, state, host, kind)

    /**
     * Draws the chat transcript as one column. It opens a distinct replace group for each message
     * branch, so a message that switches type at the same position gets fresh slots instead of
     * another branch's remembered callbacks. Every start must meet its end before the next item is
     * handled, or the composer's group stack goes out of balance. Message action callbacks are
     * remembered and rebuilt only when impl.changed(item) reports a new item or the slot still
     * holds the EMPTY marker. A message type not listed here throws UnmatchedBranchException, so
     * any new type needs its own branch.
     */
    private fun renderChatItems(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerApi
        // Masking with 0xb keeps only the change bits used by the skip decision. A result of 2,
        // together with isSkipping, skips the whole column and returns Unit without emitting
        // anything.
        val skipBits = (changedArg as Number).toInt() and 0xb
        val unit = UnitValue.INSTANCE
        if (skipBits == 2) {
            val skipping = composer as GroupComposer
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return unit
            }
        }
        // Every child modifier in this method starts from this empty base.
        val modifier = EmptyModifier.INSTANCE
        val columnModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
        val top = Arrangements.TOP
        val start = Alignments.START
        // Measure policy for the outer column: children are stacked from the top and aligned to
        // the start edge.
        val columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
        val impl = composer as GroupComposer
        // Captured before the node starts, so it identifies this position in the composition. It
        // is compared further down with the remembered value to decide whether the key hash must
        // be pushed to the node again.
        val hash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, columnModifier)
        val factory = NodeSetters.CONSTRUCTOR
        // The node order matters: startReusableNode, then createNode on first insertion or useNode
        // when recomposing, then the setters, and only then the children. The endNode after the
        // message loop closes this node.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdates.set(impl, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
        NodeUpdates.set(impl, NodeSetters.SET_RESOLVED_LOCALS, locals)
        val keySetter = NodeSetters.SET_COMPOSITE_KEY_HASH
        // The key hash is written only on first insertion or when it differs from the remembered
        // slot value, so a recomposition with nothing changed leaves the node alone.
        if (impl.inserting || impl.rememberedValue() != hash) {
            ComposeUtils.applyKeyHash(hash, impl, hash, keySetter)
        }
        NodeUpdates.set(impl, NodeSetters.SET_MODIFIER, materialized)
        // Group around the whole message loop. The endReplaceGroup after the loop closes it, just
        // before the column node ends.
        impl.startReplaceGroup(1094875648)
        val chatMessages = items as ChatMessages
        // Messages render in list order. Each branch below emits exactly one balanced replace
        // group, even when it draws nothing.
        for (item in chatMessages.list) {
            if (item is HeaderMessage) {
                impl.startReplaceGroup(883310153)
                // A header becomes a section title built from its text, and no callback is
                // remembered for it.
                Titles.sectionTitle((item as HeaderMessage).text, 0L, ChatLambdas.titleContent, impl, 384)
                impl.end(false)
            } else if (item is ChatMessages) {
                // A nested ChatMessages entry draws nothing, but it still opens and closes its own
                // group so the slot layout for later items keeps the same shape.
                impl.startReplaceGroup(883585960)
                impl.end(false)
            } else {
                val isReply = item is ReplyMessage
                val emptyMarker = ComposerMarkers.EMPTY
                if (isReply) {
                    impl.startReplaceGroup(883869424)
                    val paddedModifier = androidx.compose.foundation.layout.b_2.m(modifier, 16f, 0.0f, 2)
                    impl.startReplaceGroup(1275446436)
                    // Remember pattern used throughout this method: the ItemLayoutCallback is kept
                    // across recompositions and rebuilt only when impl.changed reports a different
                    // item here or the slot still holds EMPTY. For example, the same ReplyMessage
                    // on the next recomposition reuses the stored callback instead of allocating a
                    // new one.
                    val itemChanged = impl.changed(item)
                    var layoutCallback = impl.rememberedValue()
                    if (itemChanged || layoutCallback === emptyMarker) {
                        layoutCallback = ItemLayoutCallback(item as ReplyMessage, 13)
                        impl.updateRememberedValue(layoutCallback)
                    }
                    val onLayout = layoutCallback as Function1<Any?, Any?>
                    impl.end(false)
                    // The remembered Function1 is combined into the reply's modifier, which then
                    // carries the inner column node built next.
                    val replyModifier = androidx.compose.ui.layout.a_2.f(paddedModifier, onLayout)
                    // Inner column for one reply, built with the same node sequence as the outer
                    // column. The end(true) after the text branches closes it.
                    val replyPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, start, impl, 0)
                    val replyHash = impl.compoundKeyHash.hashCode()
                    val replyLocals = impl.currentLocalMap()
                    val replyMaterialized = ModifierMaterializer.materialize(impl, replyModifier)
                    val replyFactory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(replyFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(impl, NodeSetters.SET_MEASURE_POLICY, replyPolicy)
                    NodeUpdates.set(impl, NodeSetters.SET_RESOLVED_LOCALS, replyLocals)
                    val replyKeySetter = NodeSetters.SET_COMPOSITE_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != replyHash) {
                        ComposeUtils.applyKeyHash(replyHash, impl, replyHash, replyKeySetter)
                    }
                    NodeUpdates.set(impl, NodeSetters.SET_MODIFIER, replyMaterialized)
                    val reply = item as ReplyMessage
                    // The spacer above each bubble is built from reply.topSpacing, so each message
                    // sets its own distance from the one before.
                    Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, reply.topSpacing))
                    val response: ReplyResponse? = reply.reply
                    // User-sent replies render their content unchanged with a footer and no click
                    // handling. Coach replies trim the content and get clickable rich text wired
                    // to a remembered ItemAction. In both branches a null reply or null content
                    // becomes an empty string.
                    if (reply.isUser) {
                        impl.startReplaceGroup(99954666)
                        // The 16 sp / 22 sp style is a copy of the ambient text style consumed
                        // here, so every field that copyWith does not override comes from whatever
                        // style is provided above.
                        val baseStyle = impl.consume(TextComponents.LOCAL_TEXT_STYLE) as TextStyleSpec
                        val fontSize = TextUnits.sp(16)
                        val lineHeight = TextUnits.sp(22)
                        val replyStyle = TextStyleSpec.copyWith(
                            baseStyle, 0L, fontSize, Weight(400), FontFamilies.of(FontResources.font(2131296258)),
                            0L, null, 0, lineHeight, null, null, 16646105,
                        )
                        val content = response?.content ?: ""
                        RichTextViews.richText(
                            MarkdownParser.parse(content, null), null, replyStyle, true, 0.0f, 0.0f,
                            ChatLambdas.replyContent, ChatComposables.replyExtras, impl, 14158848, 50,
                        )
                        ChatHelpers.messageFooter(modifier, reply.footer, impl, false)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(101418362)
                        val baseStyle = impl.consume(TextComponents.LOCAL_TEXT_STYLE) as TextStyleSpec
                        val fontSize = TextUnits.sp(16)
                        val lineHeight = TextUnits.sp(22)
                        val replyStyle = TextStyleSpec.copyWith(
                            baseStyle, 0L, fontSize, Weight(400), FontFamilies.of(FontResources.font(2131296258)),
                            0L, null, 0, lineHeight, null, null, 16646105,
                        )
                        // Trimming applies only to non-user replies. A null content skips the trim
                        // and yields an empty string.
                        val trimmed = response?.content?.let { TextOps.trim(it).toString() } ?: ""
                        val richText = MarkdownParser.parse(trimmed, null)
                        val clickableContent = ChatLambdas.clickableReplyContent
                        impl.startReplaceGroup(3303044)
                        val replyChanged = impl.changed(item)
                        var clickCallback = impl.rememberedValue()
                        // The click callback follows the same remember rule as the layout callback
                        // and is keyed on this item.
                        if (replyChanged || clickCallback === emptyMarker) {
                            clickCallback = ItemAction(item as ReplyMessage, 11)
                            impl.updateRememberedValue(clickCallback)
                        }
                        val onClick = clickCallback as Function0<Any?>
                        impl.end(false)
                        RichTextViews.clickableRichText(richText, null, true, replyStyle, clickableContent, onClick, impl, 24960, 2)
                        impl.end(false)
                    }
                    // end(true) closes the reply's inner column node, and end(false) closes the
                    // group opened for the reply branch.
                    impl.end(true)
                    impl.end(false)
                } else {
                    val isQuestion = item is QuestionMessage
                    // This cast runs for every item past the reply check, so in kind 6 state must
                    // be an ObjectRef even when no message reads it. Several branches below read
                    // its element as a CoachViewModel.
                    val stateRef = state as Ref.ObjectRef<*>
                    if (isQuestion) {
                        impl.startReplaceGroup(888386558)
                        val questionModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                        val questionPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, start, impl, 0)
                        val questionHash = impl.compoundKeyHash.hashCode()
                        val questionLocals = impl.currentLocalMap()
                        val questionMaterialized = ModifierMaterializer.materialize(impl, questionModifier)
                        val questionFactory = NodeSetters.CONSTRUCTOR
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(questionFactory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdates.set(impl, NodeSetters.SET_MEASURE_POLICY, questionPolicy)
                        NodeUpdates.set(impl, NodeSetters.SET_RESOLVED_LOCALS, questionLocals)
                        val questionKeySetter = NodeSetters.SET_COMPOSITE_KEY_HASH
                        if (impl.inserting || impl.rememberedValue() != questionHash) {
                            ComposeUtils.applyKeyHash(questionHash, impl, questionHash, questionKeySetter)
                        }
                        NodeUpdates.set(impl, NodeSetters.SET_MODIFIER, questionMaterialized)
                        // A question has three parts rendered top to bottom: the asked reply,
                        // optional choices taken from options, and the answer reply. An optional
                        // rating card sits between the choices and the answer.
                        val question = item as QuestionMessage
                        val options: OptionsItem? = question.options
                        val answer = question.answer
                        val asked = question.question
                        Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, asked.topSpacing))
                        val horizontalPadding = 16f
                        val questionTextModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
                        val textStyleLocal = TextComponents.LOCAL_TEXT_STYLE
                        val baseStyle = impl.consume(textStyleLocal) as TextStyleSpec
                        val fontSize = TextUnits.sp(16)
                        val lineHeight = TextUnits.sp(22)
                        val questionStyle = TextStyleSpec.copyWith(
                            baseStyle, 0L, fontSize, Weight(400), FontFamilies.of(FontResources.font(2131296258)),
                            0L, null, 0, lineHeight, null, null, 16646105,
                        )
                        val askedResponse: ReplyResponse? = asked.reply
                        // The question text is trimmed before parsing. A null reply or null
                        // content gives an empty string.
                        val questionText = askedResponse?.content?.let { TextOps.trim(it).toString() } ?: ""
                        RichTextViews.clickableRichText(
                            MarkdownParser.parse(questionText, null), questionTextModifier, true, questionStyle,
                            ChatLambdas.questionContent, ChatComposables.questionExtras, impl, 221616, 0,
                        )
                        impl.startReplaceGroup(3397256)
                        // Choices appear only when options exist and hold a choice list.
                        // ItemSelectionAction receives the options, the shared ObjectRef and this
                        // question, and unlike the reply callbacks it is built fresh on every
                        // composition.
                        if (options != null && options.choices != null) {
                            val selectionAction = ItemSelectionAction(options, stateRef, item as QuestionMessage, 5)
                            com.bumptech.glide.d_2.k(true, options.selection, options, selectionAction, impl, 196662)
                        }
                        impl.end(false)
                        // Fixed gap of 20 between the choices block and whatever follows it.
                        ChatHelpers.verticalGap(modifier, 20f, impl, 3471394)
                        val feedback: FeedbackItem? = question.feedback
                        // The rating card is drawn only when feedback is present and its level is
                        // non-null. Its action is another fresh ItemSelectionAction that carries
                        // the feedback, the ref and this question.
                        if (feedback != null) {
                            var level = feedback.level
                            if (level != null) {
                                if (level == null) {
                                    level = Level.LOW
                                }
                                val feedbackAction = ItemSelectionAction(feedback, stateRef, item as QuestionMessage, 6)
                                val feedbackExtras = ChatComposables.feedbackExtras
                                RatingViews.ratingCard(true, 3, feedback.rating, level, feedbackAction, feedbackExtras, feedback, impl, 196662)
                            }
                        }
                        val answerModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
                        // The answer style is rebuilt from the same ambient text style as the
                        // question, with the same size and line height.
                        val answerBaseStyle = impl.consume(textStyleLocal) as TextStyleSpec
                        val answerFontSize = TextUnits.sp(16)
                        val answerLineHeight = TextUnits.sp(22)
                        val answerStyle = TextStyleSpec.copyWith(
                            answerBaseStyle, 0L, answerFontSize, Weight(400), FontFamilies.of(FontResources.font(2131296258)),
                            0L, null, 0, answerLineHeight, null, null, 16646105,
                        )
                        // Unlike the question text above, the answer text is not trimmed. Null
                        // content renders as empty.
                        val answerResponse: ReplyResponse? = answer.reply
                        val answerText = answerResponse?.content ?: ""
                        RichTextViews.richText(
                            MarkdownParser.parse(answerText, null), answerModifier, answerStyle, true, 0.0f, 0.0f,
                            ChatLambdas.answerContent, ChatComposables.answerExtras, impl, 14158896, 48,
                        )
                        // A timestamp taken from answer.footer ends the question block, before
                        // end(true) closes its column node.
                        ComposeUtils.messageTimestamp(modifier, answer.footer, impl, true, false)
                        impl.end(true)
                        impl.end(false)
                    } else if (item is ListMessage) {
                        // A list message draws each ListDataFinal entry as a row of a marker and
                        // rich text inside its own column. A null item list leaves that column
                        // empty.
                        impl.startReplaceGroup(896654072)
                        val listItems = (item as ListMessage).items
                        val indentStep = 16f
                        val listModifier = androidx.compose.foundation.layout.b_2.m(modifier, indentStep, 0.0f, 2)
                        val listPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, start, impl, 0)
                        val listHash = impl.compoundKeyHash.hashCode()
                        val listLocals = impl.currentLocalMap()
                        val listMaterialized = ModifierMaterializer.materialize(impl, listModifier)
                        val listFactory = NodeSetters.CONSTRUCTOR
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(listFactory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdates.set(impl, NodeSetters.SET_MEASURE_POLICY, listPolicy)
                        NodeUpdates.set(impl, NodeSetters.SET_RESOLVED_LOCALS, listLocals)
                        val listKeySetter = NodeSetters.SET_COMPOSITE_KEY_HASH
                        if (impl.inserting || impl.rememberedValue() != listHash) {
                            ComposeUtils.applyKeyHash(listHash, impl, listHash, listKeySetter)
                        }
                        NodeUpdates.set(impl, NodeSetters.SET_MODIFIER, listMaterialized)
                        // Inner group around the entries. It is opened and closed even when
                        // listItems is null.
                        impl.startReplaceGroup(3610436)
                        if (listItems != null) {
                            var index = 0
                            for (element in listItems) {
                                val entry = element as ListDataFinal
                                val spacing: ValuePair
                                // Gap above an entry depends on its depth relative to the previous entry
                                if (index == 0) {
                                    // Example for depths [1, 1, 2, 3, 5]: the gaps are 4 (first
                                    // entry, unspecified color), 12 (same depth as the previous
                                    // entry), 20 (depth 2), 16 (depth 3) and 12 (any other depth).
                                    // The comparison with the previous entry is checked before the
                                    // depth cases, so two consecutive depth-2 entries get 12, not
                                    // 20.
                                    impl.startReplaceGroup(594821781)
                                    impl.end(false)
                                    val firstGap = DpValue(4f)
                                    val unspecified = ColorValue.UNSPECIFIED
                                    val firstColor = ColorValue(unspecified)
                                    spacing = ValuePair(firstGap, firstColor)
                                } else if ((listItems[index - 1] as ListDataFinal).depth == entry.depth) {
                                    impl.startReplaceGroup(595119691)
                                    val sameDepthGap = DpValue(12f)
                                    val sameDepthColor = ColorResources.color(impl, 2131101458)
                                    spacing = ChatViews.pairOf(sameDepthGap, ColorValue(sameDepthColor))
                                    impl.endReplaceGroup()
                                } else if (entry.depth == 1) {
                                    impl.startReplaceGroup(1820321638)
                                    spacing = ChatViews.pairOf(DpValue.box(24f), ColorValue.box(ColorResources.color(impl, 2131101306)))
                                    impl.endReplaceGroup()
                                } else if (entry.depth == 2) {
                                    impl.startReplaceGroup(1820326018)
                                    spacing = ChatViews.pairOf(DpValue.box(20f), ColorValue.box(ColorResources.color(impl, 2131101774)))
                                    impl.endReplaceGroup()
                                } else if (entry.depth == 3) {
                                    impl.startReplaceGroup(1820330281)
                                    spacing = ChatViews.pairOf(DpValue.box(indentStep), ColorValue.box(ColorResources.color(impl, 2131100503)))
                                    impl.endReplaceGroup()
                                } else {
                                    impl.startReplaceGroup(1820334341)
                                    spacing = ChatViews.pairOf(DpValue.box(12f), ColorValue.box(ColorResources.color(impl, 2131100459)))
                                    impl.endReplaceGroup()
                                }
                                // The spacer above the row is built from this gap value.
                                val gap = (spacing.first as DpValue).value
                                val spacingColor = spacing.second() as ColorValue
                                Spacers.spacer(
                                    impl,
                                    androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.g(modifier), gap),
                                )
                                val rowModifier = androidx.compose.foundation.layout.b_2.o(
                                    modifier,
                                    com.facebook.appevents.g_2.x(entry.depth - 1, 0) * indentStep, 0.0f, 0.0f, 0.0f, 14,
                                )
                                // Each entry is a row node with the marker first and the text
                                // after it, using start arrangement and top alignment.
                                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, impl, 0)
                                // This row gets its key hash, locals and factory through different
                                // helpers than the columns, but it keeps the same order: create or
                                // reuse, set, then compare the hash.
                                val rowHash = NodeUpdates.keyHash(impl).hashCode()
                                val rowLocals = impl.currentCompositionLocals()
                                val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
                                val rowFactory = NodeSetters.nodeFactory()
                                impl.startReusableNode()
                                if (impl.isInserting()) {
                                    impl.createNode(rowFactory)
                                } else {
                                    impl.useNode()
                                }
                                // The return value serves as the key-hash setter in the check that
                                // follows.
                                val rowKeySetter = ChatHelpers.applyRowPolicy(impl, rowPolicy, impl, rowLocals)
                                if (impl.isInserting() || impl.rememberedValue() != rowHash) {
                                    ComposeUtils.applyKeyHash(rowHash, impl, rowHash, rowKeySetter)
                                }
                                NodeUpdates.set(impl, NodeSetters.modifierSetter(), rowMaterialized)
                                val markerModifier = androidx.compose.foundation.layout.b_2.o(
                                    modifier, if (entry.ordered) 1f else 6f,
                                    0.0f, if (entry.ordered) 5f else 6f, 0.0f, 10,
                                )
                                // Ordered entries show their own marker text and unordered ones a
                                // bullet character. The numeric values passed to markerModifier
                                // just above also differ between the two cases.
                                val marker = if (entry.ordered) entry.marker else "\u2022"
                                val markerBaseStyle = impl.consume(TextComponents.localTextStyle()) as TextStyleSpec
                                val markerFontSize = TextUnits.sp(16)
                                val markerLineHeight = TextUnits.sp(22)
                                TextComponents.text(
                                    marker, markerModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyleSpec.copyWith(
                                        markerBaseStyle, 0L, markerFontSize, Weight(400), FontFamilies.of(FontResources.font(2131296257)),
                                        0L, null, 0, markerLineHeight, null, null, 16646105,
                                    ),
                                    impl, 0, 0, 131068,
                                )
                                val entryBaseStyle = impl.consume(TextComponents.localTextStyle()) as TextStyleSpec
                                val entryFontSize = TextUnits.sp(16)
                                val entryLineHeight = TextUnits.sp(22)
                                val entryStyle = TextStyleSpec.copyWith(
                                    entryBaseStyle, 0L, entryFontSize, Weight(400), FontFamilies.of(FontResources.font(2131296258)),
                                    0L, null, 0, entryLineHeight, null, null, 16646105,
                                )
                                // Entry text goes through parsePlain rather than parse, and a null
                                // text renders as empty. 350 is passed as the maximum text width.
                                val maxTextWidth = 350f
                                val entryText = entry.text ?: ""
                                RichTextViews.richText(
                                    MarkdownParser.parsePlain(entryText), null, entryStyle, true, maxTextWidth, 0.0f,
                                    ChatLambdas.listItemContent, ChatComposables.listItemExtras, impl, 14183424, 34,
                                )
                                // endNode closes the row. The spacer built with 10 follows every
                                // row and adds to the next entry's depth-based gap.
                                impl.endNode()
                                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(modifier, 10f))
                                // index follows the position in listItems, so the next entry can
                                // compare its depth with listItems[index - 1].
                                index++
                            }
                        }
                        impl.endReplaceGroup()
                        // Closes the list's column node, then the list message's replace group.
                        impl.endNode()
                        impl.endReplaceGroup()
                    } else {
                        val isOptions = item is OptionsMessage
                        // payload must be a MutableValueState for every item that reaches this
                        // point. Its value is read as the InteractionState passed to the options,
                        // rating and multi-select cards.
                        val chatState: ReadableState = payload as MutableValueState
                        if (isOptions) {
                            impl.startReplaceGroup(902129757)
                            val optionsMessage = item as OptionsMessage
                            // The value is read during composition and handed to the card. The
                            // nullable cast accepts a missing interaction state.
                            val interaction = chatState.getValue() as InteractionState?
                            val optionsContent = ChatLambdas.optionsContent
                            impl.startReplaceGroup(1276043104)
                            // The options, rating, multi-select, feedback and suggestions branches
                            // each remember an ItemAction keyed on the item. They differ only in
                            // the message type and the integer tag passed in.
                            val itemChanged = impl.changed(item)
                            var selectCallback = impl.rememberedValue()
                            if (itemChanged || selectCallback === emptyMarker) {
                                selectCallback = ItemAction(item as OptionsMessage, 12)
                                impl.updateRememberedValue(selectCallback)
                            }
                            val onSelect = selectCallback as Function0<Any?>
                            impl.endReplaceGroup()
                            OptionViews.optionsCard(optionsMessage, interaction, optionsContent, onSelect, impl, 384)
                            impl.endReplaceGroup()
                        } else if (item is RatingMessage) {
                            impl.startReplaceGroup(903052503)
                            val ratingMessage = item as RatingMessage
                            val interaction = chatState.getValue() as InteractionState?
                            val ratingContent = ChatLambdas.ratingContent
                            impl.startReplaceGroup(1276072963)
                            val itemChanged = impl.changed(item)
                            var selectCallback = impl.rememberedValue()
                            if (itemChanged || selectCallback === emptyMarker) {
                                selectCallback = ItemAction(item as RatingMessage, 13)
                                impl.updateRememberedValue(selectCallback)
                            }
                            val onSelect = selectCallback as Function0<Any?>
                            impl.endReplaceGroup()
                            ChatViews.ratingCard(ratingMessage, interaction, ratingContent, onSelect, impl, 384)
                            impl.endReplaceGroup()
                        } else if (item is MultiSelectMessage) {
                            impl.startReplaceGroup(903975187)
                            val multiSelectMessage = item as MultiSelectMessage
                            val interaction = chatState.getValue() as InteractionState?
                            val multiSelectContent = ChatLambdas.multiSelectContent
                            impl.startReplaceGroup(1276102789)
                            val itemChanged = impl.changed(item)
                            var selectCallback = impl.rememberedValue()
                            if (itemChanged || selectCallback === emptyMarker) {
                                selectCallback = ItemAction(item as MultiSelectMessage, 3)
                                impl.updateRememberedValue(selectCallback)
                            }
                            val onSelect = selectCallback as Function0<Any?>
                            impl.endReplaceGroup()
                            SurveyViews.multiSelect(multiSelectMessage, interaction, multiSelectContent, onSelect, impl, 384)
                            impl.endReplaceGroup()
                        } else if (item is FeedbackMessage) {
                            impl.startReplaceGroup(904893221)
                            val feedbackMessage = item as FeedbackMessage
                            impl.startReplaceGroup(1276119228)
                            val itemChanged = impl.changed(item)
                            var selectCallback = impl.rememberedValue()
                            if (itemChanged || selectCallback === emptyMarker) {
                                selectCallback = ItemAction(item as FeedbackMessage, 4)
                                impl.updateRememberedValue(selectCallback)
                            }
                            val onSelect = selectCallback as Function0<Any?>
                            impl.endReplaceGroup()
                            FeedbackViews.feedbackCard(feedbackMessage, onSelect, impl, 0)
                            impl.endReplaceGroup()
                        } else if (item is SuggestionsMessage) {
                            impl.startReplaceGroup(905347619)
                            val suggestionsMessage = item as SuggestionsMessage
                            // ViewModelAction is built fresh each time with the shared ObjectRef.
                            // Only the per-item ItemAction is remembered.
                            val viewModelAction = ViewModelAction(stateRef, 4)
                            impl.startReplaceGroup(1276141057)
                            val itemChanged = impl.changed(item)
                            var selectCallback = impl.rememberedValue()
                            if (itemChanged || selectCallback === emptyMarker) {
                                selectCallback = ItemAction(item as SuggestionsMessage, 5)
                                impl.updateRememberedValue(selectCallback)
                            }
                            val onSelect = selectCallback as Function0<Any?>
                            impl.endReplaceGroup()
                            AppViews.suggestions(null, suggestionsMessage, true, viewModelAction, onSelect, impl, 384)
                            impl.endReplaceGroup()
                        } else if (item is TypingMessage) {
                            impl.startReplaceGroup(906359831)
                            // The typing indicator reads the CoachViewModel from the ref at
                            // composition. A null element passes through because the cast is
                            // nullable.
                            LoadingViews.typingIndicator(stateRef.element as CoachViewModel?, ChatLambdas.typingContent, impl, 56)
                            impl.endReplaceGroup()
                        } else {
                            val isCoachCard = item is CoachCardMessage
                            // host is cast to the fragment type for all the remaining branches,
                            // and a null host passes through as null.
                            val activity = host as C_2?
                            if (isCoachCard) {
                                impl.startReplaceGroup(906683099)
                                // Coach card messages pass false and the shared coachCardExtras.
                                // The action-message fallback further down passes action.isActive
                                // and a remembered dismiss callback instead.
                                CoachViews.coachCard(false, stateRef.element as CoachViewModel?, activity, ChatComposables.coachCardExtras, impl, 3648)
                                impl.endReplaceGroup()
                            } else if (item is TipMessage) {
                                impl.startReplaceGroup(907025804)
                                TipViews.tip(item as TipMessage, impl, 0)
                                impl.endReplaceGroup()
                            } else if (item is EventMessage) {
                                impl.startReplaceGroup(907269433)
                                com.facebook.appevents.i_2.e(item as EventMessage, stateRef.element as CoachViewModel?, impl, 448)
                                impl.endReplaceGroup()
                            } else {
                                if (item is ActionMessage) {
                                    impl.startReplaceGroup(907636101)
                                    val action = item as ActionMessage
                                    val actionReply: ReplyResponse? = action.reply
                                    // Logs the reply's action, or null, under the
                                    // chatMessageRedirect tag before the route lookup.
                                    Log.d("chatMessageRedirect", "action " + actionReply?.action)
                                    val dataReply: ReplyResponse? = action.reply
                                    // The target screen name comes from data["view"]. A null
                                    // reply, null data, missing key or non-string value all yield
                                    // null, which equals no route, so the coach card fallback
                                    // runs.
                                    val viewValue: Any? = dataReply?.data?.get("view")
                                    val viewName = viewValue as? String
                                    var match: Any? = null
                                    // Linear scan over Redirect.all in which the first
                                    // case-insensitive route match wins. For example, a view name
                                    // written in a different letter case still selects the
                                    // redirect with that route.
                                    for (candidate in Redirect.all) {
                                        if ((candidate as Redirect).route.equals(viewName, ignoreCase = true)) {
                                            match = candidate
                                            break
                                        }
                                    }
                                    // shown works as a flag: Unit when a redirect card was drawn,
                                    // null otherwise.
                                    val redirect = match as Redirect?
                                    impl.startReplaceGroup(1276214177)
                                    val shown: UnitValue?
                                    if (redirect == null) {
                                        shown = null
                                    } else {
                                        val appContext: Context? = DraletoApplication.context
                                        // The card title comes from the redirect's string
                                        // resource, resolved through AppViews.appContext().
                                        val title: String = AppViews.appContext().getString(redirect.titleRes)
                                        val redirectHandler = RedirectHandler(stateRef, redirect, 5)
                                        impl.startReplaceGroup(3989020)
                                        val itemChanged = impl.changed(item)
                                        var dismissCallback = impl.rememberedValue()
                                        if (itemChanged || dismissCallback === emptyMarker) {
                                            // Tag 0 is the dismiss action for the redirect card
                                            // and tag 1 the one for the coach card fallback. Each
                                            // is remembered under its own group key.
                                            dismissCallback = RedirectAction(item as ActionMessage, 0)
                                            impl.updateRememberedValue(dismissCallback)
                                        }
                                        val onDismiss = dismissCallback as Function0<Any?>
                                        impl.endReplaceGroup()
                                        RedirectCards.redirectCard(title, action.isActive, redirectHandler, onDismiss, impl, 0)
                                        shown = unit
                                    }
                                    impl.endReplaceGroup()
                                    // No redirect matches the reply's "view": fall back to the coach card
                                    if (shown == null) {
                                        val viewModel = stateRef.element as CoachViewModel?
                                        impl.startReplaceGroup(4002081)
                                        val itemChanged = impl.changed(item)
                                        var dismissCallback = impl.rememberedValue()
                                        if (itemChanged || dismissCallback === emptyMarker) {
                                            dismissCallback = RedirectAction(item as ActionMessage, 1)
                                            impl.updateRememberedValue(dismissCallback)
                                        }
                                        val onDismiss = dismissCallback as Function0<Any?>
                                        impl.endReplaceGroup()
                                        CoachViews.coachCard(action.isActive, viewModel, activity, onDismiss, impl, 576)
                                    }
                                    impl.endReplaceGroup()
                                    // continue skips the remaining type checks. By this point both
                                    // groups opened for the action message are already closed.
                                    continue
                                }
                                if (item is RecipesMessage) {
                                    impl.startReplaceGroup(909516995)
                                    // NavigationAction gets tag 0 for recipes and tag 1 for foods.
                                    // Both capture the ref and the fragment and are created anew
                                    // each composition, while only the close action is remembered.
                                    val navigation = NavigationAction(stateRef, activity, 0)
                                    val recipes = (item as RecipesMessage).recipes
                                    impl.startReplaceGroup(1276297118)
                                    val itemChanged = impl.changed(item)
                                    var closeCallback = impl.rememberedValue()
                                    if (itemChanged || closeCallback === emptyMarker) {
                                        closeCallback = ItemAction(item as RecipesMessage, 6)
                                        impl.updateRememberedValue(closeCallback)
                                    }
                                    val onClose = closeCallback as Function0<Any?>
                                    impl.endReplaceGroup()
                                    RecipeViews.recipeCarousel(recipes, navigation, onClose, impl, 70)
                                    impl.endReplaceGroup()
                                } else if (item is FoodsMessage) {
                                    impl.startReplaceGroup(910947180)
                                    val navigation = NavigationAction(stateRef, activity, 1)
                                    val foods = (item as FoodsMessage).foods
                                    impl.startReplaceGroup(1276350911)
                                    val itemChanged = impl.changed(item)
                                    var closeCallback = impl.rememberedValue()
                                    if (itemChanged || closeCallback === emptyMarker) {
                                        closeCallback = ItemAction(item as FoodsMessage, 7)
                                        impl.updateRememberedValue(closeCallback)
                                    }
                                    val onClose = closeCallback as Function0<Any?>
                                    impl.endReplaceGroup()
                                    HomeViews.foodsCarousel(foods, navigation, onClose, impl, 70)
                                    impl.endReplaceGroup()
                                } else if (item is PremiumMessage) {
                                    impl.startReplaceGroup(912586770)
                                    impl.startReplaceGroup(1276371609)
                                    val itemChanged = impl.changed(item)
                                    var closeCallback = impl.rememberedValue()
                                    if (itemChanged || closeCallback === emptyMarker) {
                                        closeCallback = ItemAction(item as PremiumMessage, 8)
                                        impl.updateRememberedValue(closeCallback)
                                    }
                                    val onClose = closeCallback as Function0<Any?>
                                    impl.endReplaceGroup()
                                    // The premium banner gets two callbacks: the close action
                                    // remembered per message, and a fresh ItemAction that carries
                                    // the ref.
                                    CoachDialogs.premiumBanner(true, onClose, ItemAction(stateRef, 9), impl, 6)
                                    impl.endReplaceGroup()
                                } else if (item is PlanMessage) {
                                    impl.startReplaceGroup(913364529)
                                    // Plan cards take a RedirectHandler built from the message and
                                    // the ref, and it is not remembered.
                                    PlanViews.planCard(item as PlanMessage, RedirectHandler(item as PlanMessage, stateRef, 6), impl, 0, 0)
                                    impl.endReplaceGroup()
                                } else if (item is FeedbackItem) {
                                    // FeedbackItem, OptionsItem, EmptyItem and InfoItem entries
                                    // draw nothing at the top level, but each still emits an empty
                                    // group of its own.
                                    impl.startReplaceGroup(914085186)
                                    impl.endReplaceGroup()
                                } else if (item is OptionsItem) {
                                    impl.startReplaceGroup(914178434)
                                    impl.endReplaceGroup()
                                } else if (item is EmptyItem) {
                                    impl.startReplaceGroup(914267714)
                                    impl.endReplaceGroup()
                                } else if (item is InfoItem) {
                                    impl.startReplaceGroup(914363938)
                                    impl.endReplaceGroup()
                                } else {
                                    // Any other type ends up here. Anything that is not a
                                    // ChoiceMessage closes a placeholder group and throws
                                    // UnmatchedBranchException, which stops composing the whole
                                    // list.
                                    if (item !is ChoiceMessage) {
                                        impl.startReplaceGroup(1275449054)
                                        impl.endReplaceGroup()
                                        throw UnmatchedBranchException(4)
                                    }
                                    impl.startReplaceGroup(914500183)
                                    val choice = item as ChoiceMessage
                                    // ChoiceAction receives the ref, the choice and the whole
                                    // chatMessages list.
                                    val choiceAction = ChoiceAction(stateRef, choice, chatMessages, 5)
                                    impl.startReplaceGroup(1276435836)
                                    val itemChanged = impl.changed(item)
                                    var closeCallback = impl.rememberedValue()
                                    if (itemChanged || closeCallback === emptyMarker) {
                                        closeCallback = ItemAction(choice, 10)
                                        impl.updateRememberedValue(closeCallback)
                                    }
                                    val onClose = closeCallback as Function0<Any?>
                                    impl.endReplaceGroup()
                                    ChoiceViews.choiceCard(choice, choiceAction, onClose, impl, 6)
                                    impl.endReplaceGroup()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Closes the loop group opened before iteration, then the outer column node. Unit is the
        // Function2 result.
        impl.endReplaceGroup()
        impl.endNode()
        return unit
    }

    /**
     * Called with the composer and the change bits. Each kind below casts the captures itself and
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = ComposerMarkers.EMPTY
        val modifier = EmptyModifier.INSTANCE
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                // Kinds 0 and 2 decide skipping through shouldExecute. shouldRun is false when the
                // low two change bits equal 2, and the lowest bit is passed along as a second
                // flag. Example: changed = 2 gives shouldRun false and flag 0, so the composer may
                // skip, while changed = 3 gives shouldRun true and flag 1.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as GroupComposer
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    // Remembered without a key, so the SizeChangeAction bound to the first holder
                    // stays in this slot even if a later composition passes a different holder.
                    // The later StateAction is remembered the same way, so the two calls must keep
                    // their order.
                    var sizeCallback = impl.rememberedValue()
                    val holder = payload as MutableValueState
                    if (sizeCallback === empty) {
                        sizeCallback = SizeChangeAction(holder, 3)
                        impl.updateRememberedValue(sizeCallback)
                    }
                    val onSized = sizeCallback as Function1<Any?, Any?>
                    // The size callback is combined with the incoming modifier chain from items,
                    // and a top-start box is then built on that modifier.
                    val boxModifier = androidx.compose.ui.layout.a_2.d(items as ModifierChain?, onSized)
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, true)
                    val hash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(impl, NodeSetters.SET_MEASURE_POLICY, boxPolicy)
                    NodeUpdates.set(impl, NodeSetters.SET_RESOLVED_LOCALS, locals)
                    val keySetter = NodeSetters.SET_COMPOSITE_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.applyKeyHash(hash, impl, hash, keySetter)
                    }
                    NodeUpdates.set(impl, NodeSetters.SET_MODIFIER, materialized)
                    (state as ComposableBlock).invoke(impl, 0)
                    var stateCallback = impl.rememberedValue()
                    if (stateCallback === empty) {
                        stateCallback = StateAction(holder, 19)
                        impl.updateRememberedValue(stateCallback)
                    }
                    val onAction = stateCallback as Function0<Any?>
                    (host as OverlayHost).render(onAction, impl, 6)
                    // end(true) closes the box node.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as GroupComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // Day card. The gap of 8 goes into the card's outer modifier together with the
                // shape, and it is reused for the spacers around the first divider and after each
                // meal.
                val gap = 8f
                val cardShape = payload as CornerShape?
                val cardModifier = androidx.compose.foundation.a_2.b(
                    com.bumptech.glide.d_2.o0(items as ModifierChain?, gap, cardShape, 0L, 0L, 24),
                    ColorResources.color(composer, 2131100403), payload as CornerShape?,
                )
                val top = Arrangements.TOP
                val start = Alignments.START
                val cardPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                val impl = composer as GroupComposer
                val hash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocalMap()
                // The outer column carries the card's styling, and a second column nested inside
                // it, built with the same factory and setters, holds the content.
                val materialized = ModifierMaterializer.materialize(composer, cardModifier)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdates.set(composer, setPolicy, cardPolicy)
                val setLocals = NodeSetters.SET_RESOLVED_LOCALS
                NodeUpdates.set(composer, setLocals, locals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeUtils.applyKeyHash(hash, impl, hash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdates.set(composer, setModifier, materialized)
                // startPadding equals endPadding, both 10. The inner column built here is the
                // second open node that endAll must close at the end of this branch.
                val endPadding = 10f
                val startPadding = endPadding
                val innerModifier = androidx.compose.foundation.layout.b_2.o(modifier, startPadding, 0.0f, endPadding, 0.0f, 10)
                val innerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                val innerHash = impl.compoundKeyHash.hashCode()
                val innerLocals = impl.currentLocalMap()
                val innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(composer, setPolicy, innerPolicy)
                NodeUpdates.set(composer, setLocals, innerLocals)
                if (impl.inserting || impl.rememberedValue() != innerHash) {
                    ComposeUtils.applyKeyHash(innerHash, impl, innerHash, setKeyHash)
                }
                NodeUpdates.set(composer, setModifier, innerMaterialized)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(modifier, startPadding))
                val record = state as DailyRecord
                val user = host as User?
                MealRows.dayHeader(72, composer, record, user)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(modifier, gap))
                val thickness = 0.5f
                Dividers.divider(androidx.compose.foundation.layout.c_2.h(modifier, thickness), thickness, ColorResources.color(composer, 2131101574), composer, 54, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(modifier, gap))
                // Group around the meal loop. It stays open until the final endAll.
                impl.startReplaceGroup(-342393255)
                val meals: ArrayList<Meal> = record.mealProgress.meals
                var mealIndex = 0
                // Meals are listed in the order given by MealComparator(2) rather than in stored
                // order. sorted runs again on every composition.
                for (element in CollectionOps.sorted(MealComparator(2), meals)) {
                    val meal = element as Meal
                    val mealItems: ArrayList<MealItem> = meal.fetchMealItems()
                    MealRows.mealHeader(meal, user, false, 0L, composer, 72, 12)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(modifier, 7f))
                    impl.startReplaceGroup(-342385987)
                    var itemIndex = 0
                    // Items are sorted with MealComparator(3). The last-row flag compares the
                    // running index with mealItems.size - 1, so with 3 items only the third row is
                    // flagged, and an empty list draws no rows.
                    for (mealItem in CollectionOps.sorted(MealComparator(3), mealItems)) {
                        MealRows.mealItemRow(mealItem as MealItem, user, itemIndex == mealItems.size - 1, 0L, 0L, 0L, 0L, 0.0f, composer, 72, 248)
                        itemIndex++
                    }
                    impl.end(false)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(modifier, 4f))
                    impl.startReplaceGroup(-342376645)
                    // The divider appears only between meals: with 3 meals it follows the first
                    // and second meals but not the last. The size comes from
                    // record.mealProgress.meals, the same list that was sorted.
                    if (mealIndex < record.mealProgress.meals.size - 1) {
                        Dividers.divider(null, thickness, ColorResources.color(composer, 2131101574), composer, 48, 1)
                    }
                    impl.end(false)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(modifier, gap))
                    mealIndex++
                }
                // Closes what is still open after the meal loop: the loop group and the two nested
                // column nodes.
                GroupEnds.endAll(impl, false, true, true)
                return unit
            }
            2 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as GroupComposer
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    // The box receives "Container" in its modifier. DrawAction captures a property
                    // reference to the holder's value, the insets and the resolved style, so the
                    // draw step reaches the value through the reference rather than a copy taken
                    // here.
                    val containerModifier = androidx.compose.ui.layout.a_2.c(modifier, "Container")
                    val holder = payload as MutableValueState?
                    val valueReference = StatePropertyReference(holder, MutableValueState::class.java, "value", "getValue()Ljava/lang/Object;", 0)
                    // The style is resolved from the ComponentState in items on every composition.
                    val resolvedStyle = IndicatorStyles.resolve(items as ComponentState?)
                    val defaultSize = ComponentDefaults.DEFAULT_SIZE
                    val insets = host as InsetsSpec?
                    val drawModifier = androidx.compose.ui.draw.a_2.c(containerModifier, DrawAction(valueReference, insets, resolvedStyle, 13))
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, true)
                    val hash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, drawModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(impl, NodeSetters.SET_MEASURE_POLICY, boxPolicy)
                    NodeUpdates.set(impl, NodeSetters.SET_RESOLVED_LOCALS, locals)
                    val keySetter = NodeSetters.SET_COMPOSITE_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.applyKeyHash(hash, impl, hash, keySetter)
                    }
                    NodeUpdates.set(impl, NodeSetters.SET_MODIFIER, materialized)
                    (state as ComposableBlock).invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as GroupComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // Dropdown menu. Its modifier starts from 140 and is combined with the theme's
                // menuBackground and a rectangle shape.
                val sizedModifier = androidx.compose.foundation.layout.c_2.t(modifier, 140f)
                val colors = items as ThemeColors
                val menuModifier = androidx.compose.foundation.a_2.b(sizedModifier, colors.menuBackground(), Shapes.RECTANGLE)
                val expandedState = payload as MutableValueState
                // The menu's open state is read from payload on each composition. The cast needs a
                // non-null Boolean.
                val expanded = expandedState.getValue() as Boolean
                val impl = composer as GroupComposer
                impl.startReplaceGroup(1097605447)
                var dismissCallback = impl.rememberedValue()
                // The dismiss action is remembered once without a key, so ToggleAction stays bound
                // to the first expandedState seen in this slot.
                if (dismissCallback === empty) {
                    dismissCallback = ToggleAction(expandedState, 15)
                    impl.updateRememberedValue(dismissCallback)
                }
                val onDismiss = dismissCallback as Function0<Any?>
                impl.end(false)
                val selectionState = host as MutableValueState?
                val context = state as Context?
                Menus.dropdown(
                    expanded, onDismiss, menuModifier, 0L, null, null, null, 0L, 0.0f, 0.0f,
                    ComposableBlocks.remember(586070665, MenuContent(context, colors, selectionState, expandedState, 1), impl),
                    impl, 48, 2040,
                )
                return unit
            }
            4 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as GroupComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val viewModel = items as ProgressViewModel
                // The selected date comes from the view model's state and may be null. The start
                // and end dates are asserted non-null with !!, so a null capture throws
                // NullPointerException here.
                val selectedDate = viewModel.selectedDate.getValue() as Date?
                val startDate = (payload as Date?)!!
                val endDate = (state as Date?)!!
                // ViewModelCallback is created anew on each composition and passed to the picker
                // as its change handler.
                val onChange = ViewModelCallback(viewModel, 22)
                CoachViews.dateRangePicker(viewModel, selectedDate, startDate, endDate, host as Map<*, *>?, onChange, composer, 37448)
                return unit
            }
            5 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as GroupComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // The field's modifier combines Alignments.CENTER with the focus target held by
                // the ObjectRef in items. A null element is accepted.
                val focusModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.a_2.a.a(modifier, Alignments.CENTER),
                    (items as Ref.ObjectRef<*>).element as FocusTarget?,
                )
                val fieldState = payload as MutableValueState
                val fieldValue = fieldState.getValue() as FieldValue?
                val fieldText: String = if (fieldValue == null) "" else fieldValue.annotated.text ?: ""
                val formatter = InputFormatter()
                val defaultStyle = TextStyleSpec.DEFAULT
                // The field style copies the body text style with a color resource and the other
                // values given here.
                val fieldStyle = TextStyleSpec.copyWith(
                    TextStyles.body(), ColorResources.color(composer, 2131099898), 0L, null, null, 0L, null, 3, 0L,
                    null, null, 16744446,
                )
                val keyboard = KeyboardSettings(3, 123)
                val cursorColor = ColorResources.color(composer, 2131099915)
                val cursorBrush = SolidFill(cursorColor)
                val impl = composer as GroupComposer
                impl.startReplaceGroup(-667612111)
                val onGoalChange = state as Function1<Any?, Any?>?
                val callbackChanged = impl.changed(onGoalChange)
                val stepsState = host as StepsGoalUIState?
                val inputsChanged = callbackChanged or impl.changed(stepsState) or impl.changed(fieldState)
                var changeHandler = impl.rememberedValue()
                if (inputsChanged || changeHandler === empty) {
                    changeHandler = StepsInputHandler(1, fieldState, onGoalChange, stepsState)
                    impl.updateRememberedValue(changeHandler)
                }
                val onValueChange = changeHandler as Function1<Any?, Any?>
                impl.end(false)
                // The field gets the current text, the remembered handler, the styled text, the
                // keyboard settings, an InputFormatter and a solid cursor color.
                TextFields.basicField(
                    fieldText, onValueChange, focusModifier, false, fieldStyle, keyboard, null, true, 0, 0, formatter,
                    null, null, cursorBrush, null, impl, 102236160, 0, 46744,
                )
                return unit
            }
            // Kind 6 hands over to renderChatItems, which runs its own skip check and returns
            // Unit.
            6 -> return renderChatItems(p1, p2)
            else -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as GroupComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // Home header for any other kind: a horizontally centered column holding the logo,
                // the greeting and the bottom actions, separated by weighted spacers.
                val paddedModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.c, 24f, 32f)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, centerHorizontally, composer, 48)
                val impl = composer as GroupComposer
                val hash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
                NodeUpdates.set(composer, NodeSetters.SET_RESOLVED_LOCALS, locals)
                val keySetter = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeUtils.applyKeyHash(hash, impl, hash, keySetter)
                }
                NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, materialized)
                HomeViews.headerLogo(composer, 0)
                val weight = 1.0f
                // Weight validation: the weight must be positive, and anything above
                // Float.MAX_VALUE is capped to it. With the constant 1 both checks pass and the
                // weight stays 1.
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val firstWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                // Both spacers get the same weight of 1, so they take equal shares of whatever
                // space weighting gives out.
                Spacers.spacer(composer, LayoutWeightElement(firstWeight, true))
                val userState: ReadableState = payload as MutableValueState
                // The user is read from the state twice, once for the greeting and once for the
                // actions, and a null user passes through to both.
                HomeViews.userGreeting(userState.getValue() as User?, composer, 8)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val secondWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight
                Spacers.spacer(composer, LayoutWeightElement(secondWeight, true))
                val user = userState.getValue() as User?
                val dashboard = host as DashboardViewModel?
                HomeViews.bottomActions(user, items as C_2?, state as EventLogger?, dashboard, composer, 584)
                // end(true) closes the header column node.
                impl.end(true)
                return unit
            }
        }
    }
}
