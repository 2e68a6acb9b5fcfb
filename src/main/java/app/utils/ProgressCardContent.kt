package app.utils

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R

/*
 * The body-measurement section's card (app.paywall.ScreenLambda kind 1, inside the section of
 * zalretec.ZalreTecSectionLambda): a header that closes the section, then two lines of text. No
 * file tells more of what the card shows.
 */

@Composable
fun ProgressCardHeader(onClose: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.progress_card_title), modifier = Modifier.weight(1f))
        IconButton(onClick = onClose) {
            Icon(painter = painterResource(R.drawable.close_menu_button_vector), contentDescription = null)
        }
    }
}

@Composable
fun ProgressCardInfo() {
    Text(text = stringResource(R.string.progress_card_info), modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun ProgressCardNutrition() {
    Text(text = stringResource(R.string.progress_card_nutrition), modifier = Modifier.padding(horizontal = 16.dp))
}
