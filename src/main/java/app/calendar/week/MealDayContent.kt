/*
 * Holds four composable bodies behind one Function2<Composer, Int, Unit>, and the branch field
 * picks which one runs when the composer invokes it. Six untyped slots carry each body's inputs:
 * the secondary constructors fill them for branches 1 and 3, and invoke casts them back to the
 * types its branch expects. Branch 0 emits two nested layout nodes by hand, fills them with a
 * DailyRecordHeader, a MealMacrosSummary and one MealItemRow per item, then hands a
 * composition-local value to its ShareMealContent callback. Branch 1 passes a Boolean state and a
 * remembered setter to a composable. Branch 2 wraps a CoachActionRunner and sheet content, and
 * every other branch passes a DispatchAction with button colors and fixed padding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.week

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.flags.ExerciseViewModel
import app.animatedtext.CoachActionRunner
import app.coach.CoachViewModel
import app.compose.lambda.StateSetterAction
import oe.b0_2 as ComposeOutlines
import app.compose.util.ComposeNodeUpdater
import planconfig.PlanSettingsHandler as OptionsHandler
import app.planner2.MealItemComparator as ListIndexer
import P0.b
import app.ui.compose2.ComposeContentLambda
import app.ui.compose2.DispatchAction
import app.ui.compose2.ScreenContentLambda
import colors.ColorResources as ResourceColors
import app.ui.sheets.SheetContentLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.ArrayList
import androidx.compose.material3.Shapes

/**
 * Every slot is Any? because each branch stores different types in it. Branches 0 and 2 have no
 * secondary constructor, so their callers fill these slots directly in this order. A slot whose
 * object doesn't match its branch's cast throws ClassCastException during composition.
 */
class MealDayContent(
    val modifier: Any?,
    val density: Any?,
    val callback: Any?,
    val context: Any?,
    val user: Any?,
    val meal: Any?,
    val branch: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Maps palette to modifier, state to density, list to callback, context to context, user to
     * user and options to meal, which is exactly the layout branch 1 casts in invoke.
     */
    constructor(
        palette: ExerciseViewModel,
        state: androidx.compose.runtime.MutableState<*>,
        list: ArrayList<*>,
        user: User,
        context: Context,
        options: OptionsHandler
    ) : this(palette, state, list, context, user, options, 1)

    /**
     * Fills the slots for branch 3 (the day's share button), in the order ComposeActionLambda
     * passes them: the palette, the context, the two view holders the share action fills, the
     * parameters and the launcher.
     */
    constructor(
        palette: ExerciseViewModel,
        context: Context,
        firstView: kotlin.jvm.internal.Ref.ObjectRef<*>,
        secondView: kotlin.jvm.internal.Ref.ObjectRef<*>,
        params: ComposeParams,
        launcher: androidx.activity.result.ActivityResultLauncher<Any?>
    ) : this(palette, context, firstView, secondView, params, launcher, 3)

    /**
     * Branches 0, 1 and 2 have their own bodies; every other value, including 3, falls through to
     * the else body.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (branch) {
            0 -> {
                // The whole body is skipped when the masked changed flags equal 2 and the composer
                // allows skipping, so on that pass no slot is cast and no node is touched.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The same shape object is given to both calls that build cardModifier, so they
                // share one set of corners.
                val shape = density as androidx.compose.foundation.shape.RoundedCornerShape
                val cardModifier = androidx.compose.foundation.a_2.b(
                    com.bumptech.glide.d_2.o0(modifier as Modifier, 8f, shape, 0L, 0L, 28),
                    ResourceColors.colorOf(composer, 2131100403),
                    shape
                )

                // Outer column node
                val outerPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                // The position hash, composition locals and materialized modifier are captured
                // before the node starts, then applied to it right after it is created or reused.
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materializeModifier(cardModifier)
                composer.startReusableNode()
                // On first composition a fresh ComposeUiNode is created; on later passes useNode
                // reuses the existing one, so the Updater calls below only rewrite its properties.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(outerPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written on insertion, or when the remembered value no longer
                // equals the current compoundKeyHash. Otherwise the write is skipped.
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    ComposeNodeUpdater.updateKeyHash(outerKeyHash, composer, outerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(outerModifier, ComposeUiNode.SetModifier)

                // Inner column node with horizontal padding
                val innerPadding = androidx.compose.foundation.layout.b_2.o(Modifier, 10f, 0.0f, 10f, 0.0f, 10)
                // This node is built exactly like the outer one, and because the outer node is
                // still open it becomes that node's child.
                val innerPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = composer.materializeModifier(innerPadding)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    ComposeNodeUpdater.updateKeyHash(innerKeyHash, composer, innerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(innerModifier, ComposeUiNode.SetModifier)

                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(Modifier, 10f))
                // The context, user and meal slots carry this card's DailyRecord, User and Meal.
                // The same User and Meal objects feed the header, the macro summary and every item
                // row.
                val record = context as DailyRecord
                val mealUser = user as User
                val currentMeal = meal as Meal
                DailyRecordHeader(record, mealUser, currentMeal, composer, 0x248)
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(Modifier, 10f))
                P0.I2_2.c(
                    androidx.compose.foundation.layout.c_2.h(Modifier, 0.5f),
                    0.5f,
                    ResourceColors.colorOf(composer, 2131101574),
                    composer,
                    54,
                    0
                )
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(Modifier, 8f))
                MealMacrosSummary(currentMeal, mealUser, false, 11.sp, composer, 0xDC8, 0x0)
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(Modifier, 7f))
                // The loop and the isLast check use the list returned by the call that takes a
                // MealItemComparator, not items itself.
                val items: ArrayList<MealItem> = currentMeal.fetchMealItems()
                val indexed = Qj.o_2.l1(ListIndexer(0), items)
                // The fixed-key replaceable group wraps the loop so that a changing number of rows
                // stays inside one group. With no entries, the group is opened and closed empty.
                composer.startReplaceableGroup(-1416017279)
                var index = 0
                for (entry in indexed) {
                    val item = entry as MealItem
                    // isLast is true only at the final index. With 3 entries, rows 0 and 1 get
                    // false and row 2 gets true; a single entry gets true.
                    val isLast = index == indexed.size - 1
                    MealItemRow(
                        item,
                        mealUser,
                        isLast,
                        11.sp,
                        11.sp,
                        11.sp,
                        11.sp,
                        22,
                        composer,
                        0xDB6C48,
                        0x0
                    )
                    index++
                }
                composer.endReplaceableGroup()
                // Trailing spacer, then closes the inner column
                ComposeOutlines.q(Modifier, 15f, composer, composer, true)
                // Each startReusableNode above needs a matching endNode, closed innermost first,
                // before the surrounding group ends.
                composer.endNode()
                // The composition-local value is read on every non-skipped pass and handed to the
                // ShareMealContent callback, so the callback runs during composition after the
                // card's nodes are emitted.
                val owner = composer.consume(AndroidCompositionLocals_androidKt.f)
                (callback as ShareMealContent).invoke(owner)
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val sized = androidx.compose.foundation.layout.c_2.t(Modifier, 140f)
                // The modifier slot holds the ExerciseViewModel here. Its menuBackground colors
                // the rectangle-shaped background, and it is passed on to ComposeContentLambda as
                // well.
                val exercise = modifier as ExerciseViewModel
                val bordered = androidx.compose.foundation.a_2.b(sized, exercise.menuBackground(), RectangleShape)
                val state = density as androidx.compose.runtime.MutableState<*>
                // Reading state.value during composition makes this body rerun when the state
                // changes. The value must be a Boolean, or the cast throws.
                val flag = state.value as Boolean
                composer.startReplaceableGroup(0x2ea96228)
                // The setter is rebuilt only when the state object differs from the last pass or
                // nothing is stored yet (Composer.Empty). Recompositions with the same state
                // therefore reuse one StateSetterAction instead of allocating a new one.
                val changedState = composer.changed(state)
                var setter = composer.rememberedValue()
                if (changedState || setter == Composer.Empty) {
                    setter = StateSetterAction(state, 26)
                    composer.updateRememberedValue(setter)
                }
                val onToggle = setter as () -> Unit
                composer.endReplaceableGroup()
                // The remaining slots go to ComposeContentLambda along with the same state, so the
                // content and onToggle share one state object.
                val ctx = context as Context
                val list = callback as ArrayList<*>
                val options = meal as OptionsHandler
                P0.i_2.a(
                    flag,
                    onToggle,
                    bordered,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    0.0f,
                    0.0f,
                    b1.d_2.e(
                        -0x1c0628e8,
                        ComposeContentLambda(list, exercise, user as User, ctx, options, state, 1),
                        composer
                    ),
                    composer,
                    0x0,
                    0x7F8
                )
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Branch 2 reads modifier as ExerciseViewModel, callback as CoachViewModel,
                // context as FocusRequester, user as MutableState, meal as Context and density as
                // P0.h3_2. Each slot must hold exactly that type, or its cast fails.
                val placed = p0.d_2.p(Modifier)
                val sheetColor = (modifier as ExerciseViewModel).sheetBackground()
                val feed = callback as CoachViewModel
                // The same CoachViewModel goes to both the runner and SheetContentLambda, so the
                // runner's action and the sheet content work on one view model.
                val runner = CoachActionRunner(feed, 1)
                val text = context as androidx.compose.ui.focus.FocusRequester
                val state2 = user as androidx.compose.runtime.MutableState<*>
                val ctx2 = meal as Context
                val content = b1.d_2.e(0xcfff1a3, SheetContentLambda(text, state2, feed, ctx2), composer)
                P0.i2_2.a(
                    runner,
                    placed,
                    density as P0.h3_2,
                    0.0f,
                    false,
                    null,
                    sheetColor,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    0x0,
                    0xC06,
                    0x1BB8
                )
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val shapeValues = P0.o_2.a
                val exercise2 = modifier as ExerciseViewModel
                // buttonBackground is the only value taken from the view model for these colors.
                val colors = P0.o_2.a(exercise2.buttonBackground(), 0L, 0L, composer, 0xE)
                val cornerLocal = P0.a3_2.a
                // The Shapes object comes from the composition local at P0.a3_2.a, and its b
                // member becomes the button's shape. The shape therefore follows whatever Shapes
                // is provided above this call.
                val corner = (composer.consume(cornerLocal) as Shapes).b
                // The padding is 10.5 dp at start and end and 10 dp at top and bottom.
                val padding = PaddingValues(10.5.dp, 10.dp, 10.5.dp, 10.dp)
                // These casts mirror the branch-3 constructor: user holds params, callback and
                // context hold the first and second holders, density holds the Context and meal
                // holds the launcher.
                val params = user as ComposeParams
                val ref1 = callback as kotlin.jvm.internal.Ref.ObjectRef<*>
                val ref2 = context as kotlin.jvm.internal.Ref.ObjectRef<*>
                val ctx3 = density as Context
                val launcher = meal as androidx.activity.result.ActivityResultLauncher<*>
                // ref2 goes to both DispatchAction and ScreenContentLambda, so the action and the
                // content receive the same holder object.
                P0.I2_2.a(
                    DispatchAction(ctx3, ref1, ref2, params, launcher, 0x10),
                    null,
                    false,
                    corner,
                    colors,
                    null,
                    null,
                    padding,
                    b1.d_2.e(
                        -0x4226f712,
                        ScreenContentLambda(exercise2, ref2, 27),
                        composer
                    ),
                    composer,
                    0x30C00000,
                    0x166
                )
            }
        }
    }
}
