/*
 * Fills a lazy list with the screen's rows in a fixed top-to-bottom order: top bar, header,
 * content block, one row per member, a 40 dp gap, a footer and a final spacer that reports its
 * height. The class is itself a function of LazyListScope, so an instance can be passed wherever
 * list content is expected. It holds no state of its own. The MutableState holders and Ref objects
 * it receives are handed to the child composables as they are, so children given the same holder
 * read the same value.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.ui.compose2.PriveRiaItemContent
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.helpers2.ActivityHolder

/**
 * Each constructor value is forwarded unchanged to one or more child composables.
 * isDifferentProduct is the only plain value, so it keeps whatever it was when the instance was
 * built.
 */
class PriveRiaContent (
    private val priveRiaState: MutableState<PriveRiaUIState?>,
    private val userState: MutableState<User?>,
    private val isBottomSheet: MutableState<Boolean>,
    private val fragment: Fragment,
    private val isDifferentObservationText: MutableState<Boolean>,
    private val isDifferentProduct: Boolean,
    private val sharedPreferencesDraleto: MutableState<Any?>,
    private val coroutineScope: CoroutineScope,
    private val ui: Ref.ObjectRef<Any?>,
    private val viewCallback: ActivityHolder,
    private val isDiffentProductOfPriveRia: MutableState<Boolean>,
    private val productText: Ref.ObjectRef<Any?>,
    private val priveRiaMemberToDelete: MutableState<Any?>,
    private val context: Context,
    private val onHeightFotterChanged: MutableState<Int>,
) : (LazyListScope) -> Unit {
    /**
     * Rows appear in the order they are added here. Only the member rows get explicit keys.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            HomeBackTopAppBar(
                isVisible = isBottomSheet,
            )
        }

        lazyListScope.item {
            PriveRiaHeader(
                isBottomSheet = isBottomSheet,
                fragment = fragment,
            )
        }

        lazyListScope.item {
            PriveRiaItemContent(
                userState = userState,
                isDifferentObservationText = isDifferentObservationText,
                isDifferentProduct = isDifferentProduct,
                priveRiaState = priveRiaState,
                sharedPreferencesDraleto = sharedPreferencesDraleto,
                coroutineScope = coroutineScope,
                ui = ui,
                viewCallback = viewCallback,
                isDiffentProductOfPriveRia = isDiffentProductOfPriveRia,
                productText = productText,
            )
        }

        // If priveRiaState holds null, the list is empty and no member rows are added. If
        // userState holds no user, an empty string is passed to the sort call in place of a user
        // id.
        val members =
            priveRiaState.value
                ?.fetchMembersSorted(userState.value?.userID ?: "")
                ?: emptyList()

        // Lazy list keys must be unique. A null entry falls back to its string form ("null"), so
        // two null entries would collide.
        lazyListScope.items(
            items = members,
            key = { member -> member?.userId ?: "$member" },
        ) { member ->
            FamilyMemberItem(
                member = member,
                currentUserId = userState.value?.userID,
                priveRiaState = priveRiaState,
                memberToDelete = priveRiaMemberToDelete,
            )
        }

        // This gap sits between the last member row and the footer.
        lazyListScope.item {
            Spacer(modifier = Modifier.height(40.dp))
        }

        lazyListScope.item {
            PriveRiaFooter(
                ui = ui,
                priveRiaState = priveRiaState,
                fragment = fragment,
                context = context,
                isDifferentProduct = isDifferentProduct,
            )
        }
        // Last item, used only to report a height through onHeightFotterChanged.
        lazyListScope.item {
            Spacer(
                modifier =
                    Modifier.onGloballyPositioned {
                        // The height is written only while the stored value is still 0 and the
                        // measured height is non-zero, so only the first non-zero height is kept.
                        // Trace: stored 0 and measured 0 leaves 0; stored 0 and measured 120
                        // stores 120; a later measure of 130 leaves 120.
                        if (onHeightFotterChanged.value == 0 && it.size.height != 0) {
                            onHeightFotterChanged.value = it.size.height
                        }
                    },
            )
        }
    }

}
