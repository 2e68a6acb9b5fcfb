package app.calendar.week

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.UiHelpers
import app.ui.actions2.SerializationUtils
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R

// Members the share sheet's items (ShareSheetItemLambda) call.

/** [modifier] made clickable: a tap runs [onClick]. */
fun SerializationUtils.customClickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * The premium offer under the share sheet for a user without premium: a button that buys the
 * selected product ([onPurchaseClick], which holds [productSelected]) and one that closes the offer
 * ([onDismissClick]). Reading: [language], [symbol] and [price] change nothing drawn here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun UiHelpers.Companion.ShowComplementaryAdsSectionForAllUsersNotAuth(
    language: String,
    symbol: String,
    productSelected: String,
    price: Float,
    onPurchaseClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(stringResource(R.string.premium), color = AppUtils.themedColor(2131099898), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        buttons.PrimaryButton(text = stringResource(R.string.continue_), onClick = onPurchaseClick)
        TextButton(onClick = onDismissClick) { Text(stringResource(R.string.close), color = AppUtils.themedColor(2131099898)) }
    }
}
