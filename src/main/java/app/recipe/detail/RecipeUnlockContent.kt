/*
 * Builds a panel that prompts the user to unlock a recipe, in two variants with the same layout: a
 * divider, a title, a rounded pill button and trailing spacers. RecipeUnlockContent picks every
 * string and pill colour from one flag derived from unlockedRecipeIdSize. It sends pill taps to
 * onUnlockRecipeClick and taps on its extra link text to onPremiumLinkClick.
 * RecipeOldUnlockContent shows fixed texts and sends pill taps to onOldUnlockRecipeClick. Both
 * read isLoading to overlay shimmerForegroundEffect and isScrollingLazyColumn to decide on a no-op
 * container click, and both end with a gap taken from the bottomSpacing State.
 */
package app.recipe.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import texts.HighlightedText
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import modifiers.debounceClickable
import modifiers.noRippleClickable

/**
 * Because it is declared on AnimatedVisibilityScope, callers can only invoke it from inside such a
 * scope, for example an AnimatedVisibility content block.
 */
@Composable
fun AnimatedVisibilityScope.RecipeUnlockContent(uiState: RecipeUiState, bottomSpacing: State<Dp>) {
    val backgroundModifier = Modifier
        .fillMaxWidth()
        .background(colorResource(2131101455))
    // While the list is not scrolling, an empty noRippleClickable handler is chained after the
    // background, so taps on the panel itself run no action. During scrolling, only the background
    // modifier is used.
    val containerModifier = if (!uiState.isScrollingLazyColumn) {
        backgroundModifier.then(Modifier.noRippleClickable {})
    } else {
        backgroundModifier
    }
    Box(modifier = containerModifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = colorResource(2131101585)
            )
            Spacer(modifier = Modifier.height(14.dp))
            // Three or more unlocked recipe ids select the unlocked branch for every text and
            // colour below. For example, a size of 3 or 5 gives true and a size of 2 gives false.
            val isUnlocked = uiState.unlockedRecipeIdSize >= 3

            val primaryText = if (isUnlocked) {
                stringResource(R.string.unlock_recipe)
            } else {
                // The count shown is 3 minus the unlocked count, clamped to 0..3 and formatted as
                // a string. A size of 1 gives "2" and a size of 0 gives "3". A negative size such
                // as -1 gives 4, which is clamped to "3". Since this branch only runs for sizes
                // below 3, the result is at least "1".
                stringResource(R.string.recipe_viewed, (3 - uiState.unlockedRecipeIdSize).coerceAtLeast(0).coerceAtMost(3).toString())
            }

            val secondaryText = if (isUnlocked) {
                stringResource(2132018813)
            } else {
                stringResource(2132020606)
            }

            val pillText = if (isUnlocked) {
                stringResource(R.string.recipe_non_can_add_description)
            } else {
                stringResource(2132021720)
            }

            // The pill icon and the pill label share pillContentColor, so both change tint
            // together with the pill background.
            val pillContentColor = if (isUnlocked) {
                colorResource(R.color.disabledText)
            } else {
                colorResource(2131100403)
            }
            val pillBackgroundColor = if (isUnlocked) {
                colorResource(R.color.cardColor)
            } else {
                colorResource(R.color.white)
            }

            // The shimmer is added after the padding and only while loading, so the title keeps
            // the same padding in both states.
            var titleModifier: Modifier = Modifier.padding(horizontal = 5.dp)
            if (uiState.isLoading) {
                titleModifier = titleModifier.then(Modifier.shimmerForegroundEffect())
            }
            Text(
                text = primaryText,
                modifier = titleModifier,
                style = TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296287))
                )
            )
            Spacer(modifier = Modifier.height(20.dp))

            // The shimmer begins the pill's modifier chain, so while loading it wraps the
            // background, padding and click handler that follow it.
            val pillModifier: Modifier = if (uiState.isLoading) {
                Modifier.shimmerForegroundEffect()
            } else {
                Modifier
            }
            Row(
                modifier = pillModifier
                    .background(color = pillBackgroundColor, shape = RoundedCornerShape(50))
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .debounceClickable(1000L) { onUnlockRecipeClick(uiState) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131232753),
                    contentDescription = "",
                    modifier = Modifier.width(15.dp).height(18.dp),
                    colorFilter = ColorFilter.tint(pillContentColor)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = pillText,
                    style = TextStyle(
                        color = pillContentColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(2131296287))
                    )
                )
            }
            Spacer(modifier = Modifier.height(20.dp))

            var premiumModifier: Modifier = Modifier.padding(horizontal = 5.dp)
            if (uiState.isLoading) {
                premiumModifier = premiumModifier.then(Modifier.shimmerForegroundEffect())
            }
            // The link modifier keeps the optional shimmer and adds the click. The tap passes
            // onPremiumLinkClick the RecipeUiState value this panel was composed with, not a live
            // State.
            HighlightedText(
                premiumModifier.debounceClickable(1000L) { onPremiumLinkClick(uiState) },
                secondaryText,
                "Acme Plus",
                "Acme Plus",
                TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296286)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Reading bottomSpacing.value here ties this column to that State, so the trailing gap
            // recomposes whenever the spacing changes.
            Spacer(modifier = Modifier.height(bottomSpacing.value))
        }
    }
}

/**
 * Uses the same container, divider and pill as RecipeUnlockContent but has no unlock-count
 * branching. Its texts and cardColor pill are fixed, and no premium link is drawn.
 */
@Composable
fun AnimatedVisibilityScope.RecipeOldUnlockContent(uiState: RecipeUiState, bottomSpacing: State<Dp>) {
    val backgroundModifier = Modifier
        .fillMaxWidth()
        .background(colorResource(2131101455))
    val containerModifier = if (!uiState.isScrollingLazyColumn) {
        backgroundModifier.then(Modifier.noRippleClickable {})
    } else {
        backgroundModifier
    }
    Box(modifier = containerModifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = colorResource(2131101585)
            )
            Spacer(modifier = Modifier.height(14.dp))
            val primaryText = stringResource(
                R.string.recipe_non_can_add
            )

            val secondaryText = stringResource(
                R.string.recipe_non_can_add_description,
            )

            val pillBackgroundColor = colorResource(R.color.cardColor)

            // The title uses 8.dp padding and centred text, while RecipeUnlockContent uses a 5.dp
            // title without textAlign.
            var titleModifier: Modifier = Modifier.padding(horizontal = 8.dp)
            if (uiState.isLoading) {
                titleModifier = titleModifier.then(Modifier.shimmerForegroundEffect())
            }
            Text(
                text = primaryText,
                modifier = titleModifier,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296287))
                )
            )
            Spacer(modifier = Modifier.height(20.dp))

            val pillModifier: Modifier = if (uiState.isLoading) {
                Modifier.shimmerForegroundEffect()
            } else {
                Modifier
            }
            // Pill taps go to onOldUnlockRecipeClick with the composed uiState snapshot. Unlike
            // the other variant, this pill has no locked or unlocked colour switch.
            Row(
                modifier = pillModifier
                    .background(color = pillBackgroundColor, shape = RoundedCornerShape(50))
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .debounceClickable(1000L) { onOldUnlockRecipeClick(uiState) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and label are always tinted disabledText, the same colour the other
                // variant uses in its unlocked state.
                Image(
                    painter = painterResource(2131232753),
                    contentDescription = "",
                    modifier = Modifier.width(15.dp).height(18.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.disabledText))
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The pill label is recipe_non_can_add_description, the same string the other
                // variant shows in its pill once three or more recipes are unlocked.
                Text(
                    text = secondaryText,
                    style = TextStyle(
                        color = colorResource(R.color.disabledText),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(2131296287))
                    )
                )
            }
            // These three spacers repeat the other variant's trailing 20.dp, 8.dp and
            // bottomSpacing gaps even though no link sits between them. That adds 28.dp of fixed
            // space before the bottomSpacing amount.
            Spacer(modifier = Modifier.height(20.dp))
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.height(bottomSpacing.value))
        }
    }
}
