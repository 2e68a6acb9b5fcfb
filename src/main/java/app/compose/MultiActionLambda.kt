/*
 * Packs many unrelated one-argument callbacks into one class. The mode picks the branch, and
 * target holds the object that branch acts on, cast to the type that branch needs. Each branch
 * casts its argument first, so a wrong argument type throws ClassCastException. Branches that are
 * handed a Throwable ignore its value and only react to being called.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.input.pointer.PointerInteropFilter as ScreenCollectorLambda
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import app.planner.ui.MealTypeAdapter
import app.food.viewmodel.FoodViewModel
import app.databasetab.PredicateWrapper
import app.progress.ProgressTrackerViewModel
import app.recipe.RecipeViewModel
import app.recipe.detail.RecipeHeaderContent
import app.planner.ui.MultipleDaysDialogFragment
import app.logging.LogHelper
import app.chat.ChatMessage
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Single-argument callback whose behaviour depends on [mode].
 * [target] holds the captured object.
 */
class MultiActionLambda(@JvmField var target: Any?, @JvmField val mode: Int) :
    (Any?) -> Any? {

    /**
     * A no-argument instance has mode 0 and a null target, so invoking it only casts the argument
     * to Boolean.
     */
    constructor() : this(null, 0)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val disallowIntercept = p1 as Boolean
            val filter = target as ScreenCollectorLambda?
            if (filter != null) {
                filter.disallowIntercept = disallowIntercept
            }
            Unit
        }
        1 -> {
            p1 as Throwable?
            (target as hb.u_2).cancel(false)
            Unit
        }
        2 -> {
            // A null descriptor throws IllegalArgumentException before anything is delegated to
            // target's c.c.
            val descriptor = p1 as sk.c_2?
            if (descriptor == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null")
            }
            (target as Ck.a_2).c.c(descriptor)
            Unit
        }
        3 -> {
            // Only the lookup's bounds check has an effect: an index outside 0 until size throws
            // IndexOutOfBoundsException, and the branch always returns null.
            val index = (p1 as Number).toInt()
            (target as List<*>)[index]
            null
        }
        4 -> {
            val intent = p1 as Intent
            (target as MealTypeAdapter).resultLauncher.a(intent, null)
            Unit
        }
        5 -> {
            // A new ComposeView is made on every call, bound to the given Context and showing
            // content built from the FoodViewModel.
            val v = ComposeView(p1 as Context)
            val content = PredicateWrapper(target as FoodViewModel, 0)
            v.setContent(b1.c_2(2127881742, content, true))
            v
        }
        6 -> {
            @Suppress("UNUSED_VARIABLE") val position = (p1 as n1.b_2).a_4
            println("ontapppp")
            // When the fragment has no bottom sheet behaviour, the tap only prints.
            val behavior = (target as MultipleDaysDialogFragment).bottomSheetBehavior
            if (behavior != null) {
                behavior.N0 = false
            }
            Unit
        }
        7 -> {
            p1 as Throwable?
            (target as T0.g_2).cancel()
            Unit
        }
        8 -> {
            val scope = p1 as k2.g_2
            val reference = target as k2.j_2
            G.n_2.M(scope.e, reference)
            val parent = scope.c
            val firstAnchor = parent.b
            H.g_2.A(scope.d, firstAnchor, 0.0f, 6)
            val secondAnchor = parent.d
            H.g_2.A(scope.f, secondAnchor, 0.0f, 6)
            scope.c(k2.t_2(k2.s_2.e))
            scope.a(k2.t_2(k2.s_2.f))
            Unit
        }
        9 -> {
            val composeView = ComposeView(p1 as Context)
            val viewModel = target as RecipeViewModel
            composeView.setContent { RecipeHeaderContent(viewModel) }
            composeView
        }
        10 -> {
            @Suppress("UNUSED_VARIABLE") val position = (p1 as n1.b_2).a_4
            android.util.Log.d("Widget", "onDragStart")
            // A null target skips the toggle, so only the log line is written.
            target?.let { (it as ProgressTrackerViewModel).toggleFullScreen(true) }
            Unit
        }
        11 -> {
            p1 as Throwable?
            LogHelper.log(
                "Acknowledge purchase coroutine cancelled for token: ",
                (target as Purchase).purchaseToken, "PaymentRepository"
            )
            Unit
        }
        12 -> {
            val name = p1 as Qk.f_2
            // Looks up name in the built-ins package scope. A missing scope calls pk.h_2.a(11) and
            // then throws NullPointerException. A classifier that is missing or is not an sk.e_2
            // throws an AssertionError that names it.
            val module = (target as pk.h_2).k()
            val packageFqName = pk.n_2.l_2
            val memberScope = (module.k0(packageFqName) as vk.v_2).k
            if (memberScope == null) {
                pk.h_2.a(11)
                throw NullPointerException()
            }
            val classifier = memberScope.e(name, Ak.c_2.FROM_BUILTINS)
            if (classifier == null) {
                throw AssertionError("Built-in class ${packageFqName.c(name)} is not found")
            }
            if (classifier !is sk.e_2) {
                throw AssertionError("Must be a class descriptor $name, but was $classifier")
            }
            classifier
        }
        13 -> {
            val isVisible = p1 as Boolean
            val message = target as ChatMessage
            val id = message.id
            val reply: ReplyResponse? = message.reply
            Log.d("GEMINI MESASGE", "Meesage id visible $id\nContent ${reply?.content} isVisible $isVisible")
            Unit
        }
        14 -> {
            p1 as il.f_2
            val descriptor = (target as vk.a_2).e
            descriptor.e.invoke() as hl.A_2
        }
        15 -> {
            val coordinates = p1 as LayoutCoordinates
            val state = (target as y0.b0_2).d()
            // The coordinates are stored only when d() returns a state; otherwise they are
            // dropped.
            if (state != null) {
                state.c = coordinates
            }
            Unit
        }
        16 -> {
            val matrix = (p1 as androidx.compose.ui.graphics.Matrix).values
            val coordinates = target as LayoutCoordinates
            // M is called only when coordinates.k() is true; otherwise the matrix values are not
            // touched here.
            if (coordinates.k()) {
                E1.t0_2.i(coordinates).M(coordinates, matrix)
            }
            Unit
        }
        else -> {
            p1 as Throwable?
            @Suppress("UNCHECKED_CAST")
            (target as wl.m_2<Unit>).resumeWith(Result.success(Unit))
            Unit
        }
    }
}
