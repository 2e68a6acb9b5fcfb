/*
 * Composes the recipe detail sheet in a BoxWithConstraints scope. It stores the available height
 * in maxHeightState, draws a small handle and RecipeImageSection, and hands navigationHost and a
 * RecipeDetailListContent to S.e_2.r under two nested-scroll connections. It then builds a bottom
 * overlay whose positioned callback is a remembered StateUpdateCallback. The composable shown at
 * the bottom depends on isRecipeUnlock and isGeassRecipe, and every recipe read goes through
 * recipeState.value cast to RecipeUiState.
 */
package app.recipe.detail

import androidx.compose.ui.input.nestedscroll.nestedScroll
import T0.b0_2
import app.common.StateUpdateCallback
import app.database.DatabaseViewModel
import badges.BadgeStateStore
import app.recipe.RecipeViewModel
import app.util.CommonCalls
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import T0.*
import e2.U
import e2.c
import e2.g
import o1.f
import androidx.compose.runtime.Composer

/**
 * Only maxHeightState is written here; recipeState is read and passed on, focusState and
 * quantityState are only passed on, and scrollState, which holds a Density, goes to both the list
 * content and StateUpdateCallback.
 */
class RecipeDetailContent(

    @JvmField val navigationHost: androidx.compose.foundation.lazy.LazyListState,

    @JvmField val viewModel: RecipeViewModel,

    @JvmField val listener: DatabaseViewModel,

    @JvmField val nestedScrollConnection: LetterState,

    @JvmField val scrollState: androidx.compose.ui.unit.Density,

    @JvmField val maxHeightState: b0_2,

    @JvmField val recipeState: b0_2,

    @JvmField val isExpanded: Boolean,

    @JvmField val imageHolder: BadgeStateStore,

    @JvmField val focusState: b0_2,

    @JvmField val user: User,

    @JvmField val quantityState: b0_2,

) : Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, T0.n_2, Int, Unit> {

    override fun invoke(maxHeight: androidx.compose.foundation.layout.BoxWithConstraintsScope, composer: T0.n_2, version: Int) {
        // Skip recomposition when the scope is unchanged
        if (((if ((version and 0xe) == 0) version or (if ((composer as T0.s_2).g(maxHeight)) 4 else 2) else version) and 0x5b) == 18
            && (composer as T0.s_2).J()
        ) {
            composer.c0()
        } else {
            val scopeImpl = maxHeight as p0.q_2
            val constraints = scopeImpl.b
            // If the e2.a_2.c check fails, heightDp is positive infinity, so maxHeightState then
            // holds an infinite value wrapped by e2.f_2.
            val heightDp: Float = if (e2.a_2.c(constraints)) {
                scopeImpl.a.U(e2.a_2.g(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }
            maxHeightState.value = e2.f_2(heightDp)

            // Drag handle at the top of the sheet
            val modifierCompanion = h1.o_2.d
            val handleModifier = androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.b_2.o(modifierCompanion, 0.0f, 6f, 0.0f, 0.0f, 13),
                    5f
                ),
                36f
            )
            val handleAlignment = h1.c_2.e
            val boxScope = androidx.compose.foundation.layout.a_2.a
            p0.d_2.d(
                composer,
                h1.a_2.d(
                    androidx.compose.foundation.a_2.b(
                        boxScope.a(handleModifier, handleAlignment),
                        md.c_2.o(composer, 2131099835),
                        x0.f_2.b(2.5f)
                    ),
                    50.0f
                )
            )

            val imageModifier = boxScope.a(modifierCompanion, h1.c_2.f)
            RecipeDetailComposables.RecipeImageSection(
                modifier = imageModifier,
                navigationHost = navigationHost,
                viewModel = viewModel,
                recipeState = recipeState.value as RecipeUiState,
                listener = listener,
                composer = composer,
                composeVersion = 33280
            )
            // Takes the uniqueID of the middle food at index size / 2, falling back to the first
            // food's uniqueID when that is null. With 5 items index 2 is picked, with 4 items also
            // index 2, and with 1 item index 0, while an empty list leaves recipeId null.
            val recipeId =
                (recipeState.value as RecipeUiState).foodList.getOrNull(((recipeState.value as RecipeUiState).foodList.size / 2))?.uniqueID
                    ?: (recipeState.value as RecipeUiState).foodList.firstOrNull()?.uniqueID

            // The connection from H1.K_2.z is chained before nestedScrollConnection, and both are
            // given a null dispatcher.
            val listModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
                .nestedScroll(H1.K_2.z(composer), null)
                .nestedScroll(nestedScrollConnection, null)
            S.e_2.r(
                listModifier, navigationHost, null, false, null, null, null, false, null,
                RecipeDetailListContent(isExpanded, viewModel, imageHolder, recipeState, focusState, user, recipeId, scrollState),
                composer, 0, 508
            )

            // Bottom overlay box, measured through the remembered callback
            val bottomModifier = boxScope.a(modifierCompanion, h1.c_2.k)
            val composerImpl = composer as T0.s_2
            // Every i0 call in this method is closed by an r(false) on the same path before the
            // final r(true), so any new branch needs the same pairing.
            composerImpl.i0(1088273977)
            val density = scrollState
            val densityChanged = composerImpl.g(density)
            var callback = composerImpl.U()
            // The callback is rebuilt only when scrollState changed or the slot still holds
            // Composer.Empty, then stored with t0 so later passes reuse the same instance.
            if (densityChanged || callback === Composer.Empty) {
                callback = StateUpdateCallback(density, quantityState, 15)
                composerImpl.t0(callback)
            }
            val positionCallback = callback as Function1<*, *>
            composerImpl.r(false)
            val positionedModifier = androidx.compose.ui.layout.a_2.e(bottomModifier, positionCallback)
            val measurePolicy = p0.m_2.d(h1.c_2.d, false)
            // compoundKeyHash is read before the node work starts and is written through
            // applyCompositeKeyHash only when S is set or the value from U() differs from it.
            val compoundKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = h1.a_2.c(composer, positionedModifier)
            val nodeConstructor = G1.j_2.b
            composerImpl.m0()
            // The S flag chooses between handing nodeConstructor to l and calling w0; the T0.t_2.G
            // calls after it then set measurePolicy, localMap and the modifier against the G1.j_2
            // keys.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.w0()
            }
            T0.t_2.G(composer, G1.j_2.f, measurePolicy)
            T0.t_2.G(composer, G1.j_2.e, localMap)
            val setKeyHash = G1.j_2.g
            if (composerImpl.S || composerImpl.U() != compoundKeyHash) {
                CommonCalls.applyCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
            }
            T0.t_2.G(composer, G1.j_2.d, materializedModifier)
            val fullWidthModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
            // The same 10f sets the overlay's height and is passed as the sixth argument to
            // P0.O3_2.a.
            val shadowHeight = 10f
            P0.O3_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.h(fullWidthModifier, shadowHeight),
                    o1.q_2.f,
                    o1.I_2.a
                ),
                null, 0L, 0L, 0.0f, shadowHeight, RecipeDetailSingletons.surfaceContent, composer, 12779526, 94
            )

            // Locked recipes get RecipeAnimatedDetails when isGeassRecipe is true and
            // RecipeAnimatedContent otherwise, while unlocked recipes always get
            // RecipeAnimatedBody.
            if (!(recipeState.value as RecipeUiState).isRecipeUnlock) {
                composerImpl.i0(548236243)
                if ((recipeState.value as RecipeUiState).isGeassRecipe) {
                    composerImpl.i0(548270839)
                    RecipeDetailComposables.RecipeAnimatedDetails(
                        viewModel = viewModel,
                        recipeState = recipeState.value as RecipeUiState,
                        user = user,
                        composer = composer,
                        composeVersion = 520
                    )
                    composerImpl.r(false)
                } else {
                    composerImpl.i0(548506780)
                    RecipeDetailComposables.RecipeAnimatedContent(
                        viewModel = viewModel,
                        recipeState = recipeState.value as RecipeUiState,
                        user = user,
                        composer = composer,
                        composeVersion = 520
                    )
                    composerImpl.r(false)
                }
                composerImpl.r(false)
            } else {
                composerImpl.i0(548751928)
                RecipeDetailComposables.RecipeAnimatedBody(
                    viewModel = viewModel,
                    recipeState = recipeState.value as RecipeUiState,
                    user = user,
                    composer = composer,
                    composeVersion = 520
                )
                composerImpl.r(false)
            }
            composerImpl.r(true)
        }
    }
}
