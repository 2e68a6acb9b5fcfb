package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.preferences.AppPreferences
import app.navigation.UiHelpers
import app.pushnotification.sheet.HomeViewModel
import app.ui.compose2.PriveRiaContent
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import priveria.coroutines.PriveRiaViewModel

/**
 * The family plan's settings screen (SettingsPriveRiaFragment): the family plan list
 * ([PriveRiaContent]: the plan, its members with the signed-in user first, the invite button) of the
 * activity's PriveRiaViewModel and the signed-in user. A member the owner marks for removal is shown
 * in the member sheet (UiHelpers.FamilyMemberItem), whose delete takes the member out of the plan;
 * closing the sheet keeps the member. The screen is not the list's sheet form, so the list shows no
 * back arrow of its own: back leaves ([onNavigateBack]).
 */
@Composable
fun PriveRiaScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val fragment = LocalView.current.findFragment<Fragment>()
    val activity = fragment.requireActivity()
    val viewModel = hiltViewModel<PriveRiaViewModel>(viewModelStoreOwner = activity)
    val user = ViewModelProvider(activity)[HomeViewModel::class.java].userLiveData.observeAsState()
    val uiState = viewModel.uiState.collectAsState()
    val priveRiaState = remember { mutableStateOf<PriveRiaUIState?>(null) }
    priveRiaState.value = uiState.value
    val userState = remember { mutableStateOf<User?>(null) }
    userState.value = user.value
    val memberToDelete = remember { mutableStateOf<Any?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val content = remember(fragment) {
        PriveRiaContent(
            priveRiaState, userState, mutableStateOf(false), fragment, mutableStateOf(false), false,
            mutableStateOf(AppPreferences(context)), coroutineScope, Ref.ObjectRef(), activity, mutableStateOf(false),
            Ref.ObjectRef(), memberToDelete, context, mutableStateOf(0),
        )
    }
    BackHandler(onBack = onNavigateBack)
    LazyColumn(content = content)
    (memberToDelete.value as PriveRiaMember?)?.let { member ->
        UiHelpers.FamilyMemberItem(
            member,
            { marked ->
                memberToDelete.value = null
                // The plan is shown again as the host answers it once the member is out.
                coroutineScope.launch(Dispatchers.IO) {
                    viewModel.priveRiaRepository.removeMember(marked as PriveRiaMember)
                    viewModel.loadPriveRia(forceRefresh = true, showError = true)
                }
            },
            { memberToDelete.value = null },
            currentComposer,
            0,
        )
    }
}
