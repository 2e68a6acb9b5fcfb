package healthconnect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemedContentWithBackground
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment

/**
 * The compose part of the Health Connect integration screen (its composeView), shown once the
 * menu's view model holds a user: Health Connect's name and a button that connects it (it clicks
 * the screen's switch, as FitIntegrationSupplier's variant 1 does).
 */
@Composable
fun CoachUiState(fragment: GoogleFitIntegrationFragment) {
    val user by fragment.mMenuSharedViewModels.userLiveData.observeAsState()
    if (user == null) return
    ThemedContentWithBackground(false) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp, vertical = 12.dp)) {
            Text(text = stringResource(R.string.health_connect))
            Button(onClick = { FitIntegrationSupplier(fragment, 1).invoke() }) {
                Text(text = stringResource(R.string.health_connect))
            }
        }
    }
}
