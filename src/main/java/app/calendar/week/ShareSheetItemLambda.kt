/*
 * Builds two lazy-list item lambdas: a tappable share-to-stories button and a paywall section. The
 * share item launches saveScreenshotToStoriesCoroutine in the given scope on each tap. The paywall
 * item shifts itself upward by padding, follows translationState as a vertical translation, and
 * delegates its content to UiHelpers.ShowComplementaryAdsSectionForAllUsersNotAuth.
 */
package app.calendar.week

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation.UiHelpers
import app.ui.actions2.SerializationUtils
import app.ui.actions2.TextSizeUtils
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ShareRequest

/**
 * Returns the item content instead of emitting it, so a caller can hand it to a lazy list. The
 * same shareState object is mutated on every tap.
 */
fun shareToStoriesItem(
    params: ComposeParams,
    scope: CoroutineScope,
    view: View?,
    context: Context,
    shareState: ShareRequest,
    padding: Dp,
): @Composable LazyItemScope.() -> Unit =
    {
        Column(
            modifier =
                SerializationUtils.customClickable(Modifier) {
                    // Each tap starts a separate coroutine that captures the view again, so
                    // several taps save several images.
                    scope.launch { context.saveScreenshotToStoriesCoroutine(view, shareState, params) }
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                // Equal spacers on both sides widen the row by twice padding around the 40dp icon.
                Spacer(modifier = Modifier.width(padding))
                Box(
                    modifier =
                        Modifier
                            .size(40.dp)
                            .background(AppUtils.themedColor(2131101397), RoundedCornerShape(100)),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(2131232806),
                        contentDescription = "",
                        modifier = Modifier,
                        colorFilter = ColorFilter.tint(AppUtils.themedColor(2131099898)),
                    )
                }
                Spacer(modifier = Modifier.width(padding))
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(2132019086),
                color = AppUtils.themedColor(2131099898),
                fontSize = TextSizeUtils.scaledSp(12),
            )
        }
    }

fun paywallSectionItem(
    padding: Dp,
    translationState: State<Float>,
    userState: MutableState<User?>?,
    symbol: String,
    paywallState: MutableState<PaywallUIState?>?,
    onPurchaseClick: () -> Unit,
    onDismissClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit =
    {
        Box(
            modifier =
                Modifier
                    .offset(y = -padding)
                    .graphicsLayer { translationY = translationState.value },
        ) {
            // A null user state, user or language all fall back to the same empty language.
            val language = userState?.value?.language ?: ""
            // Falls back to the monthly free-trial product when nothing is selected yet
            val productSelected = paywallState?.value?.productSelected ?: "P1M_free_trial"
            // The purchase and dismiss callbacks are forwarded unchanged.
            UiHelpers.ShowComplementaryAdsSectionForAllUsersNotAuth(
                language,
                symbol,
                productSelected,
                0f,
                onPurchaseClick,
                onDismissClick,
            )
        }
    }
