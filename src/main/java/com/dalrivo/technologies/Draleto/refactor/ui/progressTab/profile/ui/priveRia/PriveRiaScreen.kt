package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalrivo.technologies.Draleto.R
import priveria.coroutines.PriveRiaViewModel

/**
 * The family plan's settings screen (SettingsPriveRiaFragment): the plan's members as the activity's
 * PriveRiaViewModel holds them, and the way back ([onNavigateBack]). No file tells more of its
 * content. Outside a ComponentActivity there is no view model and the list is empty.
 */
@Composable
fun PriveRiaScreen(onNavigateBack: () -> Unit) {
    val activity = LocalView.current.context as? ComponentActivity
    val viewModel = activity?.let { hiltViewModel<PriveRiaViewModel>(viewModelStoreOwner = it) }
    val state = viewModel?.uiState?.collectAsState()
    val members = state?.value?.priveRia?.members.orEmpty()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onNavigateBack) { Text(stringResource(R.string.close)) }
        Text(stringResource(R.string.plan_family_plan))
        members.forEach { member -> Text(member.name) }
    }
}
