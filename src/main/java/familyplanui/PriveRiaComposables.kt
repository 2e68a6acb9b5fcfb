package familyplanui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaSubscriptionResponse
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState

/**
 * The family plan item's composables in the compiled form PriveRiaItemContent calls them in. No
 * file tells their content beyond what they are given, so each shows that plainly.
 */
object PriveRiaComposables {

    /**
     * The plan's subscription status: "premium" when the user or their family access is premium,
     * else the premium button ([onGetPremium]). The preferences are kept as the caller passes them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SubscriptionStatusBanner(
        user: User?,
        access: PriveRiaSubscriptionResponse?,
        preferences: AppPreferences,
        isPremium: Boolean,
        onGetPremium: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) {
            val premium = isPremium || access?.premium == true
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                if (premium) {
                    Text(stringResource(R.string.premium), fontWeight = FontWeight.Bold)
                } else {
                    Button(onClick = onGetPremium, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.premium))
                    }
                }
            }
        }
    }

    /**
     * The plan's members, the user's in bold, each tappable ([onMemberClick]); nothing while the
     * plan isn't loaded ([accessLoaded] false or no plan).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PriveRiaMembersCard(
        user: User?,
        uiState: PriveRiaUIState?,
        isPremium: Boolean,
        accessLoaded: Boolean,
        onMemberClick: (PriveRiaMember) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) {
            val members = uiState?.fetchMembersSorted(user?.userID ?: "")?.filterNotNull().orEmpty()
            if (accessLoaded) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    members.forEach { member ->
                        Text(
                            member.name,
                            modifier = Modifier.fillMaxWidth().clickable { onMemberClick(member) }.padding(vertical = 6.dp),
                            fontWeight = if (member.userId == user?.userID) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }
}
