package com.bumptech.glide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import hl.O_2
import hl.Z_2
import hl.a0_2
import java.util.ArrayDeque
import modifiers.clickableWithoutRipple

@Composable
fun b(
    isEnabled: Boolean,
    composeParams: ComposeParams,
    recipeFiltersSelected: Set<*>,
    onChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // The arrow sits at 0 degrees when expanded and 180 when collapsed, and turns over 300 ms
    // whenever isEnabled flips.
    val rotation by animateFloatAsState(
        targetValue = if (isEnabled) 0f else 180f,
        animationSpec = tween(300), label = ""
    )

    Spacer(modifier = Modifier.height(14.dp))

    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(horizontal = 20.dp)
            .clickableWithoutRipple { onChange(!isEnabled) },
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = stringResource(R.string.RecipeFilterToggle_label),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.darkGray),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.balo2_medium))
        )

        Image(
            painter = painterResource(R.drawable.BlurMealCardListItem),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .rotate(rotation),
        )

        Spacer(modifier = Modifier.width(5.dp))

    }

    AnimatedVisibility(
        visible = isEnabled,
        enter = slideInVertically { with(density) { -it.toDp().roundToPx() } } + expandVertically() + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        // Collapsing removes the options from composition once the exit animation ends.
        RecipeFilterOptions(recipeFiltersSelected, composeParams, context)
    }

    Spacer(modifier = Modifier.height(14.dp))
}

// Walks up the superclasses, skipping Java classes, and reports whether the first Kotlin class
// that has the callable's containing class as a supertype is not a built-in.
fun sk.e_2.b0(specialCallableDescriptor: sk.c_2): Boolean {
    val builtinContainerType = (specialCallableDescriptor.j_4() as sk.e_2).l()
    var superClass: sk.e_2? = Tk.d_2.j(this)
    while (superClass != null) {
        if (superClass !is Dk.c_2) {
            val subtype = superClass.l()
            // A null subtype is rejected with the same message a @NotNull parameter check would
            // produce.
            if (subtype == null) {
                val message = String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                    "findCorrespondingSupertype"
                )
                throw IllegalArgumentException(message)
            }
            // Breadth-first search from the subtype. Each node keeps the node it was reached from,
            // so the path back to the subtype can be replayed once a match is found.
            val queue = ArrayDeque<il.n_2>()
            var correspondingSupertype: Z_2? = null
            queue.add(il.n_2(subtype, null))
            val supertypeConstructor = builtinContainerType.s0()
            // The search is breadth-first, so the first match is the one reached through the
            // fewest supertype steps.
            while (!queue.isEmpty()) {
                val node = queue.poll()
                var currentType: hl.w_2 = node.a
                val constructor = currentType.s0()
                if (constructor == null) {
                    il.g_2.a(3)
                    throw NullPointerException()
                }
                if (supertypeConstructor == null) {
                    il.g_2.a(4)
                    throw NullPointerException()
                }
                // If this type's constructor isn't the target, enqueue its immediate supertypes
                // with this node as their parent and keep searching.
                if (!constructor.equals(supertypeConstructor)) {
                    for (immediateSupertype in constructor.k() as Collection<hl.w_2>) {
                        queue.add(il.n_2(immediateSupertype, node))
                    }
                    continue
                }
                // Walk from the match back towards the subtype, substituting each parent's type
                // arguments into the current type. The result is then written in terms of the
                // subtype's own arguments. It becomes nullable if any type on the path is marked
                // nullable.
                var isAnyMarkedNullable = currentType.x0()
                var parent = node.b
                while (parent != null) {
                    val parentType = parent.a
                    val arguments = parentType.j0() as Iterable<*>
                    val substitution = hl.M_2.b
                    // Non-invariant projections need a capturing substitution followed by approximation.
                    currentType = if (arguments.any { (it as O_2).a() != a0_2.INVARIANT }) {
                        val capturing = com.facebook.appevents.i_2.S(substitution.f(parentType.s0(), parentType.j0()))
                        Wl.e_2.A(hl.U_2(capturing).g(currentType, a0_2.INVARIANT)).b as hl.w_2
                    } else {
                        val plain = substitution.f(parentType.s0(), parentType.j0())
                        hl.U_2(plain).g(currentType, a0_2.INVARIANT)
                    }
                    isAnyMarkedNullable = isAnyMarkedNullable || parentType.x0()
                    parent = parent.b
                }
                val substitutedConstructor = currentType.s0()
                if (substitutedConstructor == null) {
                    il.g_2.a(3)
                    throw NullPointerException()
                }
                // Substitution must not change the constructor. A mismatch here throws an
                // AssertionError instead of returning a wrong supertype.
                if (!substitutedConstructor.equals(supertypeConstructor)) {
                    throw AssertionError(
                        "Type constructors should be equals!\n" +
                                "substitutedSuperType: " + il.g_2.n(substitutedConstructor) + ", \n\n" +
                                "supertype: " + il.g_2.n(supertypeConstructor) + " \n" +
                                substitutedConstructor.equals(supertypeConstructor)
                    )
                }
                correspondingSupertype = hl.X.g(currentType, isAnyMarkedNullable)
                break
            }
            // Only the first superclass with a matching supertype decides the result. Superclasses
            // further up are never examined.
            if (correspondingSupertype != null) {
                return !pk.h_2.z(superClass)
            }
        }
        // Move one superclass up. The loop stops when there is none left, and the function then
        // returns false.
        superClass = Tk.d_2.j(superClass)
    }
    return false
}

@Composable
fun c(composeParams: ComposeParams) {
    // Throws if composeParams carries no rechangeViewModel.
    val rechangeViewModel = composeParams.rechangeViewModel!!
    val km by rechangeViewModel.rechangeValue.collectAsState()

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    println("isPressedsTATE $isPressed")

    Column(Modifier.padding(horizontal = 20.dp)) {

        Spacer(modifier = Modifier.height(30.dp))

        Text(
            modifier = Modifier,
            text = stringResource(R.string.CalorieBreakdown_rechange),
            color = colorResource(R.color.darkGray),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.balo2_medium))
        )

        Spacer(modifier = Modifier.height(22.dp))

        // At 45 or above, the error text replaces the value. Below that, toInt truncates, so 12.9
        // shows as "12".
        val text = if (km >= 45f) stringResource(R.string.CalorieBreakdown_errorMax) else
            stringResource(
                R.string.CalorieBreakdown_rechange__1,
                km.toInt().toString()
            )

        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.darkGray),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(12.dp))

        val valoresDeseados = listOf(0.27f, 0.5f, 0.73f)
        val inicial = 1f / 4
        // Drops every target within 0.05 of the start value 0.25. Since 0.27 is only 0.02 away,
        // stepsInicial is [0.5, 0.73].
        val stepsInicial = valoresDeseados.filterNot { Math.abs(it - inicial) <= 0.05f }

        val ocultarProgressForm = remember { mutableStateOf<Float?>(null) }
        val motionLayoutInicializado = remember { mutableStateOf(false) }
        val ultimoStepPesoAlcanzado = remember { mutableIntStateOf(0) }
        val ultimoStepPesoAlcanzadoDos = remember { mutableIntStateOf(0) }
        // The factory runs once, so bind only sees the initial km. Later values reach the view
        // through update and setRechangeValue.
        AndroidView(
            factory = { context ->
                RechangeProgressLayout(context).apply {
                    bind(
                        km,
                        stepsInicial,
                        valoresDeseados,
                        ocultarProgressForm,
                        ultimoStepPesoAlcanzado,
                        ultimoStepPesoAlcanzadoDos,
                        composeParams,
                        motionLayoutInicializado
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size ->
                    ultimoStepPesoAlcanzado.intValue = size.width
                    ultimoStepPesoAlcanzadoDos.intValue = size.height
                }
                .height(55.dp),
            update = { view -> view.setRechangeValue(km) }
        )
        Spacer(modifier = Modifier.height(30.dp))

        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.divider_gray))
    }
}
