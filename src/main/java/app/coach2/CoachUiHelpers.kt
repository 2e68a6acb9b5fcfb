package app.coach2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.room.util.query as roomQuery
import androidx.compose.runtime.livedata.observeAsState

/**
 * Helpers the minifier gathered in one class (app.coach2.CoachUiHelpers). Written so far: the Room
 * query helper the DAO code of TaggedHolder calls (the meal-item flattening is in CoachMealItems.kt); the coach
 * composables that other files call on this class are still to be added by their callers' parts.
 */
object CoachUiHelpers {
    /**
     * Runs [query] on [db] (Room's DBUtil.query): with [maybeCopy], a windowed cursor that fits in
     * memory is copied so the database connection is released at once.
     */
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        roomQuery(db, query, maybeCopy, null)

    /**
     * The coach chat's content in compiled form (ComposeContentLambda kind 16, its only caller; nothing
     * builds that kind). The coach's chat is drawn by the coach screens; no caller shows what this one
     * draws, so it draws nothing (reading).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CoachChatContent(
        params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams, viewModel: app.coach.CoachViewModel,
        fragment: androidx.fragment.app.Fragment,
        request: com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest,
        args: app.coach.CoachArgsSupplier, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
    }

    /**
     * The coach's message bar in the compiled form ComposeDialogLambda's second variant calls it: the
     * view model's input text in a field, and a send button handing the text to [onSend] (DispatchLambda
     * kind 24 sends it as the user's message) while the view model takes input.
     */
    @JvmStatic
    fun coachContent(viewModel: app.coach.CoachViewModel, onSend: (String) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) { CoachMessageBar(viewModel, onSend) }

    /**
     * The progress screen's sheet (sheets.ProgressBottomSheet) in the compiled form the progress tab's
     * restart lambda (ProgressToggleLambda kinds 0 and 1) calls it in.
     */
    @JvmStatic
    fun ProgressBottomSheet(
        viewModel: app.progress.ProgressTrackerViewModel?, show: Boolean, onDismiss: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) { sheets.ProgressBottomSheet(viewModel, show, onDismiss) }

    /**
     * The premium reminder of a compose screen (ComposeParamsFunction, every kind): for a signed-in
     * user who is not premium, a line saying the feature is for premium users and a button opening
     * the paywall from [fragment] (the parameters' fragment when none is given); nothing otherwise.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PremiumReminderGate(
        params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams,
        fragment: androidx.fragment.app.Fragment? = null,
    ) {
        val user = params.menuSharedViewModel?.userLiveData?.observeAsState()?.value
        val host = fragment ?: params.fragment
        if (user == null || user.isPremium || host == null) return
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.only_premium_users))
            androidx.compose.material3.Button(onClick = { app.ui.actions2.ViewUtils.showPaywall(host, source = "PREMIUM_REMINDER") }) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.premium))
            }
        }
    }
}
