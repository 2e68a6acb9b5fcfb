package app.recipe.detail

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import app.recipe.RecipeBottomSheet
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import badges.BadgeStateStore
import app.compose.compiled.runComposable
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.recipe.RecipeViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/** The recipe sheet's composables in the compiled form ComposeContentLambda2 calls them in. */
object RecipeDetailComposables {

    /**
     * The recipe sheet's screen (ComposeContentLambda2 kind 12): the first commit's sheet body
     * (RecipeDetailContent: handle, picture, the recipe's list and the add or unlock panel) in a
     * BoxWithConstraints, drawn from the state the sheet renders (else [viewModel]'s), with
     * [RecipeHeaderContent] over it. The food database's view model and the badge store are the
     * host activity's; the plan and main view models are kept for its actions.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeDetailScreen(
        viewModel: RecipeViewModel,
        user: User,
        planViewModel: PlannerViewModel?,
        menuSharedViewModel: HomeViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        runComposable(composer, changed) {
            val fragment = LocalView.current.findFragment<Fragment>()
            val uiState = viewModel.uiState.collectAsState()
            // The state the sheet draws (RecipeBottomSheet.render), else the view model's.
            @Suppress("UNCHECKED_CAST")
            val recipeState = (fragment as? RecipeBottomSheet)?.detailState as MutableState<Any?>?
                ?: remember { mutableStateOf<Any?>(null) }.apply { value = uiState.value }
            val listState = rememberLazyListState()
            val density = LocalDensity.current
            val activity = fragment.requireActivity()
            val databaseViewModel = ViewModelProvider(activity)[DatabaseViewModel::class.java]
            val badges = ViewModelProvider(activity)[BadgeStateStore::class.java]
            val maxHeightState = remember { mutableStateOf<Any?>(null) }
            val focusState = remember { mutableStateOf<Any?>(null) }
            val quantityState = remember { mutableStateOf<Any?>(null) }
            Box {
                BoxWithConstraints(Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) {
                    RecipeDetailContent(
                        listState, viewModel, databaseViewModel, LetterState(null, listState), density, maxHeightState,
                        recipeState, false, badges, focusState, user, quantityState,
                    ).invoke(p0.q_2(density, constraints), currentComposer, 0)
                }
                RecipeHeaderContent(viewModel)
            }
        }
    }

    /**
     * The recipe's picture at the top of the detail (RecipeDetailContent), in [modifier]'s place:
     * RecipeImage of [recipeState]. The list's state and the food database's view model are kept
     * for its actions.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeImageSection(
        modifier: Modifier,
        navigationHost: LazyListState,
        viewModel: RecipeViewModel,
        recipeState: RecipeUiState,
        listener: DatabaseViewModel,
        composer: Composer,
        composeVersion: Int,
    ) {
        runComposable(composer, composeVersion) {
            Box(modifier = modifier) { RecipeImage(viewModel, recipeState, currentComposer, 0) }
        }
    }

    /** A locked program (Geass) recipe: the unlock panel counting the free unlocks (RecipeUnlockContent). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeAnimatedDetails(viewModel: RecipeViewModel, recipeState: RecipeUiState, user: User, composer: Composer, composeVersion: Int) {
        runComposable(composer, composeVersion) {
            val bottomSpacing = remember { mutableStateOf(0.dp) }
            AnimatedVisibility(visible = true) { RecipeUnlockContent(recipeState, bottomSpacing) }
        }
    }

    /** Any other locked recipe: the single-state unlock panel (RecipeOldUnlockContent). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeAnimatedContent(viewModel: RecipeViewModel, recipeState: RecipeUiState, user: User, composer: Composer, composeVersion: Int) {
        runComposable(composer, composeVersion) {
            val bottomSpacing = remember { mutableStateOf(0.dp) }
            AnimatedVisibility(visible = true) { RecipeOldUnlockContent(recipeState, bottomSpacing) }
        }
    }

    /**
     * An unlocked recipe: the button that adds it to the meal (onClickAddRecipe) and, while
     * isVisibleMealsOptionsArrow, the arrow that opens the meal menu (onClickedMealOptionsMenu).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecipeAnimatedBody(viewModel: RecipeViewModel, recipeState: RecipeUiState, user: User, composer: Composer, composeVersion: Int) {
        runComposable(composer, composeVersion) {
            val view = LocalView.current
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                Button(
                    onClick = { recipeState.onClickAddRecipe() },
                    modifier = Modifier.weight(1f),
                ) { Text(stringResource(R.string.add)) }
                if (recipeState.isVisibleMealsOptionsArrow) {
                    IconButton(onClick = { recipeState.onClickedMealOptionsMenu(view) }) {
                        Icon(painterResource(R.drawable.icon_master_meals_24), contentDescription = stringResource(R.string.comida))
                    }
                }
            }
        }
    }
}
