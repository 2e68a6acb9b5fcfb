package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel
import app.data.preferences.AppPreferences
import app.ui.compose2.ProfileSettingsAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The interface (appearance) settings' content, which SettingsInterfaceFragment shows: the app's
 * theme, following the system, light or dark, the one stored marked. No file tells more of what it
 * offers; a row runs the first commit's theme action (ProfileSettingsAction 9, 7 and 8), which applies
 * the night mode and stores it through the fragment's AccountViewModel (the activity's).
 */
@Composable
fun InterfaceContent() {
    val fragment = LocalView.current.findFragment<SettingsInterfaceFragment>()
    val params = remember(fragment) {
        ComposeParams(fragment = fragment).apply {
            accountViewModel = ViewModelProvider(fragment.requireActivity())[AccountViewModel::class.java]
        }
    }
    // The stored theme's ordinal (AppUtils.DarkModeType: 0 system, 1 light, 2 dark).
    val stored = remember { mutableStateOf(AppPreferences(fragment.requireContext()).getDarkMode()) }
    val menuState = remember { mutableStateOf<Any?>(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.screens_interface_settings_title), style = MaterialTheme.typography.titleMedium)
        ThemeRow(R.string.screens_interface_theme_system, 0, 9, stored, params, menuState)
        ThemeRow(R.string.screens_interface_theme_light, 1, 7, stored, params, menuState)
        ThemeRow(R.string.screens_interface_theme_dark, 2, 8, stored, params, menuState)
    }
}

@Composable
private fun ThemeRow(label: Int, mode: Int, action: Int, stored: MutableState<Int>, params: ComposeParams, menuState: MutableState<Any?>) {
    val select = {
        ProfileSettingsAction(params, menuState, action).invoke()
        stored.value = mode
    }
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = select).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = stored.value == mode, onClick = select)
        Text(stringResource(label))
    }
}
