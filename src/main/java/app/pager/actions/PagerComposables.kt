package app.pager.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.calendar.week.ShareTemplateCard as TemplateCard
import app.calendar.week.PlanBackgroundImage as BackgroundImage
import app.calories.CaloriesSetupAction
import app.calories.PaywallEntryActions
import app.calories.PremiumBadgeTitle as BadgeTitle
import app.calories.PremiumFeaturesRow as FeaturesRow
import app.compose.compiled.runComposable
import app.compose2.PlanComposeContent
import app.database.DatabaseViewModel
import app.importdata.ui.weightUnitOption as UnitOption
import app.priveria.ui.PaywallActions
import app.ui.dispatch.dialogs.SelectableItem
import app.ui.dispatch.dialogs.ShareTemplateHandler
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import zalretec.ZalreTecInstructions

// The composables SwitchLambda calls in compiled form (the arguments, then the composer and the
// changed flags). Those the app draws elsewhere hand on to it; the others are written from their
// names and arguments.

/** The records list: one row per record, a spinner while [loading] (nothing is there yet). */
fun RecordList(viewModel: DatabaseViewModel, records: List<Any?>, loading: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        if (loading && records.isEmpty()) {
            CircularProgressIndicator(Modifier.padding(24.dp))
        } else {
            LazyColumn(Modifier.fillMaxWidth()) {
                items(records) { record ->
                    Text(record.toString(), Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp))
                    HorizontalDivider()
                }
            }
        }
    }

fun ShareTemplateCard(item: SelectableItem, selected: Boolean, onSelect: ShareTemplateHandler, composer: Composer, changed: Int) =
    runComposable(composer, changed) { TemplateCard(item, selected, onSelect) }

fun PlanBackgroundImage(params: ComposeParams, expanded: Boolean, host: PlanComposeContent, composer: Composer, changed: Int) =
    runComposable(composer, changed) { BackgroundImage(params, expanded, host) }

/** The premium features row; a tap buys the paywall's selected plan. */
fun PremiumFeaturesRow(user: User, visible: Boolean, actions: PaywallActions, composer: Composer, changed: Int) =
    runComposable(composer, changed) { FeaturesRow(user, visible) { actions.onPrimaryAction() } }

internal fun PremiumBadgeTitle(user: User, showBadge: Boolean, onClick: CaloriesSetupAction, composer: Composer, changed: Int) =
    runComposable(composer, changed) { BadgeTitle(user, showBadge, onClick) }

/** A bottom sheet over the screen, shown while [visible], with the user's name and plan. */
@OptIn(ExperimentalMaterial3Api::class)
fun ShowBottomSheet(params: ComposeParams, user: User, visible: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        if (visible) {
            ModalBottomSheet(onDismissRequest = { params.fragment?.activity?.onBackPressedDispatcher?.onBackPressed() }) {
                Column(Modifier.fillMaxWidth().padding(20.dp)) {
                    Text(user.name, fontWeight = FontWeight.Bold)
                    Text(stringResource(R.string.premium))
                }
            }
        }
    }

/**
 * The card of one body-measure zone in the measuring pager: its name, zone title and subtitle, and
 * the pager's position; the subtitle shows when [expanded].
 */
fun ZalreTecCard(instructions: ZalreTecInstructions, pagerState: PagerState, expanded: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(instructions.nameRes), fontWeight = FontWeight.Bold)
                Text(stringResource(instructions.zoneTitleRes))
                if (expanded) Text(stringResource(instructions.zoneSubtitleRes))
                Text("${pagerState.currentPage + 1} / ${pagerState.pageCount}")
            }
        }
    }

/** The premium entry of the screen, shown while [visible]: a button that opens the paywall in [host]. */
fun PaywallEntry(visible: Boolean, actions: PaywallEntryActions, host: FragmentActivity, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        if (visible) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Button(onClick = { actions.openPaywall(host) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.premium))
                }
            }
        }
    }

/** A weight unit option; the tap hands on the option's index (1 when it becomes selected). */
fun weightUnitOption(text: String, selected: Boolean, onSelect: (Int) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { UnitOption(text, selected) { onSelect(if (it) 1 else 0) } }
