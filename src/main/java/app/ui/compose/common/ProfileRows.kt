package app.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import app.util3.PublicProfileScreen
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import profile.ProfileViewModel

/*
 * The pieces of the profile's settings menu (app/ui/compose2/ProfileScreenKt.kt) that no file of the
 * tree holds, written from that screen's calls.
 */

/** The screen's back arrow (components.BackButton); [onClick] closes the screen (ComposeClickAction 17). */
@Composable
fun BackButton(onClick: () -> Any) = components.BackButton { onClick() }

/** The profile's own section above the settings: the user's public profile drawn by [PublicProfileScreen]. */
@Composable
fun ProfileFragmentSection(params: ComposeParams, fragment: Fragment?) {
    val profileViewModel = hiltViewModel<ProfileViewModel>(fragment!!)
    PublicProfileScreen(params, profileViewModel)
}

/** A settings row with an icon, a title and a switch; [onCheckedChange] gets the switch's new value. */
@Composable
fun ProfileSwitchItem(title: String, checked: Boolean, iconResId: Int, onCheckedChange: (Boolean) -> Any) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(15.dp))
        Image(painter = painterResource(iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = title, fontSize = 16.sp, modifier = Modifier.padding(start = 15.dp).weight(1f))
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
        Spacer(modifier = Modifier.width(15.dp))
    }
}

