/*
 * Drives the profile screen into the coach: the profile's coach entry opens the chat, replies of
 * type "options" and "toggle_actions" are handled, and the settings menu's coach row opens a
 * sheet. Each test first calls signIn, which saves a user and today's daily record in local
 * storage and signs in with Firebase Auth. It then builds ProfilePlanActivity and polls with
 * waitFor, which advances the main looper while background work finishes. The chat tests take
 * DraletoCoachActivity from the intent the profile started. They act either through the chat's
 * Compose semantics or through its view model, read the stored messages back through the coach
 * repository, and destroy the activity at the end.
 */
package nav

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date
import bottomsheets.CoachBottomSheet
import coachui.GeminiAction
import app.coach.mapReplyResponseToUIMessage
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import testing.AppProcess
import testing.clickSettingsRow
import testing.find
import testing.semanticsNodes
import testing.texts

/**
 * The coach's chat as a premium user's profile opens it: a message sent there gets the reply and is stored.
 * The settings menu's coach row shows the coach's feature sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CoachNavigationTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * FirebaseAuth is a process-wide singleton, so signing out after each test keeps the coach
     * user from carrying over.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * A getter rather than a stored field, so the component is read from the running application
     * whenever it is used.
     */
    private val component get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    /**
     * Polls done for up to 30 seconds of real time; a condition that is already true returns at
     * once without touching the looper.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "$what never happened" }
            // Advancing the main looper's clock by 50 ms runs posted and delayed tasks that fall
            // due; the real 20 ms sleep then gives background threads time to deliver results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun signIn(premium: Boolean = true) {
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("coach-profile").result.user!!.uid
        // One Date serves as the user's dates, the diet's start and the daily record's id and
        // registration date, so all of them refer to the same day.
        val today = Date()
        runBlocking {
            // The premium argument fills the user's premium flag; it defaults to true, and only
            // the settings-row test passes false.
            component.createUserLocalDataSource().saveUser(User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, premium, today, "ES", "EN",
                Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = uid),
            ))
            // The record's id is generated from the same today and uid the user was saved with.
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
            ))
        }
    }

    @Test
    fun aPremiumUsersProfileCoachEntryOpensTheChatWhichStoresTheSentMessage() {
        signIn()
        val profile = Robolectric.buildActivity(ProfilePlanActivity::class.java).setup().get()
        val host = profile.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        // Waits for the layout to be shown and for the shared user to be loaded, so the entry's
        // click is handled with a user present.
        waitFor("the profile's content and user") { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.let { it.binding?.constraintLayout?.isShown == true && it.mMenuSharedViewModels.userLiveData.value != null } == true }
        // The coach entry (ProfileCallback 2 on its field's click).
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).binding.editText.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so later reads see only
        // activities started after this one.
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(DraletoCoachActivity::class.java.name, started.component?.className)

        // The controller is kept so the activity can be paused, stopped and destroyed at the end
        // of the test.
        val controller = Robolectric.buildActivity(DraletoCoachActivity::class.java, started).setup()
        // single() fails if the activity holds no coach fragment or more than one.
        val chat = controller.get().supportFragmentManager.fragments.filterIsInstance<DraletoCoachFragment>().single().requireView()
        // The Compose content appears after setup, so the test waits until some merged semantics
        // node offers SetText, which marks the text field.
        waitFor("the chat's text field") { semanticsNodes(chat, merged = true).any { it.config.contains(SemanticsActions.SetText) } }
        // Invoking SetText puts the question in the field the way typing would.
        semanticsNodes(chat, merged = true).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("How much water should I drink?"))
        // Idling lets the new text reach state and recompose, so the Send button found next
        // reflects the entered message.
        shadowOf(Looper.getMainLooper()).idle()
        // Send is matched by both its text and an OnClick action, so a node that is only a label
        // is not picked.
        semanticsNodes(chat, merged = true).first { it.texts() == "Send" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The local backend answers with this fixed sentence, so finding it shows the round trip
        // reached the server and came back.
        waitFor("the coach's reply") { semanticsNodes(chat, merged = true).any { it.texts().contains("The coach is not available on the local backend.") } }

        // The user's chat on the server holds the message.
        val coach = AppComponent.provideCoachRepository(component)
        val messages = runBlocking {
            // single() asserts that exactly one chat exists, the one this message created.
            val chats = (coach.getChats(null) as Response.Success).data.chats
            (coach.getChatMessages(chats.single().id, null) as Response.Success).data.messages
        }
        // Filtering on role "user" leaves out the coach's reply, so only the sent question
        // remains.
        assertEquals(listOf("How much water should I drink?"), messages.filter { it.role == "user" }.map { it.content })
        // After destroy, a second of looper time runs the work the teardown posted before the next
        // test starts.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The coach's options card (options.OptionViews, ComposeActionLambda kind 17) in the chat the profile opens: a
     * reply of type "options" shows its answers (the local server's coach only answers text, so the reply is given
     * to the chat as the sending step gives it); the tapped answer is sent and stored as the user's message.
     */
    @Test
    fun aCoachOptionsReplyShowsItsAnswersAndTheTappedOneIsSent() {
        signIn()
        val profile = Robolectric.buildActivity(ProfilePlanActivity::class.java).setup().get()
        val host = profile.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        waitFor("the profile's content and user") { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.let { it.binding?.constraintLayout?.isShown == true && it.mMenuSharedViewModels.userLiveData.value != null } == true }
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).binding.editText.performClick()
        val controller = Robolectric.buildActivity(DraletoCoachActivity::class.java, shadowOf(profile).nextStartedActivity).setup()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<DraletoCoachFragment>().single()
        val viewModel = fragment.coachViewModel
        // The first message is sent through the view model, without the UI, so that a chat id
        // exists for the options reply.
        viewModel.sendUserMessage("What should I eat tonight?", false)
        // Waiting for both a chat id and no send in progress keeps the first send's completion
        // from racing the reply added below.
        waitFor("the chat") { viewModel.uiState.value.chatId != null && !viewModel.isSending }
        val chatId = viewModel.uiState.value.chatId!!
        val options = ReplyResponse(id = 9_000, chatId = chatId, role = "assistant", type = "options", content = "Which one?",
            data = mapOf("options" to listOf("Salad", "Soup")))
        // The reply is mapped with the same mapper the sending step uses, so it has the shape of a
        // live options message.
        val reply = ReplyResponse.mapReplyResponseToUIMessage(listOf(options), false, true)
        val chat = fragment.requireView()
        // Given again if a reload of the chat's stored messages replaced the list before it was drawn.
        waitFor("the options card") {
            // The reply is added again only when the message list lacks it, so repeated polling
            // rounds add no duplicates.
            if (!viewModel.uiState.value.messages.containsAll(reply)) viewModel.addMessages(reply, chatId)
            semanticsNodes(chat, merged = true).any { it.texts() == "Soup" }
        }
        semanticsNodes(chat, merged = true).first { it.texts() == "Soup" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val coach = AppComponent.provideCoachRepository(component)
        // A local function, so each call fetches the chat's messages afresh from the server and
        // keeps only the user's ones.
        fun sent() = runBlocking { (coach.getChatMessages(chatId, null) as Response.Success).data.messages }
            .filter { it.role == "user" }.map { it.content }
        // The tapped answer reaches the server asynchronously; once "Soup" appears, the full list
        // must be the first question followed by the answer.
        waitFor("the answer on the server") { sent().contains("Soup") }
        assertEquals(listOf("What should I eat tonight?", "Soup"), sent())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * A coach reply of type "toggle_actions" that turns the coach's actions off, confirmed by the user in the chat the
     * profile opens: the actions stay off in the stored preferences.
     */
    @Test
    fun aConfirmedToggleActionsReplyStoresItsValue() {
        signIn()
        val profile = Robolectric.buildActivity(ProfilePlanActivity::class.java).setup().get()
        val host = profile.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        waitFor("the profile's content and user") { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.let { it.binding?.constraintLayout?.isShown == true && it.mMenuSharedViewModels.userLiveData.value != null } == true }
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).binding.editText.performClick()
        val controller = Robolectric.buildActivity(DraletoCoachActivity::class.java, shadowOf(profile).nextStartedActivity).setup()
        val viewModel = controller.get().supportFragmentManager.fragments.filterIsInstance<DraletoCoachFragment>().single().coachViewModel
        val toggle = GeminiAction(id = "toggle-actions", type = "toggle_actions", params = mapOf("enable" to false))
        // The reply's action as the chat receives it, then the user's OK on its card.
        runBlocking { viewModel.executeGeminiAction(toggle, false) }
        runBlocking { viewModel.executeGeminiAction(toggle, true) }
        // A new AppPreferences on the application context reads the stored value that the
        // confirmed action wrote.
        assertFalse(AppPreferences(ApplicationProvider.getApplicationContext()).isActionToggleEnabled())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The settings menu's coach row (ComposeClickAction 16) shows the coach's sheet, expanded; its button closes it and
     * leads where the profile's coach entry leads: a free user to the coach's custom paywall, a premium user to the coach.
     */
    @Test
    fun theSettingsMenusCoachRowShowsTheCoachsSheet() {
        // The loop runs twice in this one test, free user first and then premium, signing in again
        // and building a new profile screen in each round.
        for (premium in listOf(false, true)) {
            signIn(premium)
            val profile = Robolectric.buildActivity(ProfilePlanActivity::class.java).setup().get()
            clickSettingsRow(profile, 2131232852)
            // Idling runs the click's work, so the sheet has been added by the time the fragment
            // manager is searched.
            shadowOf(Looper.getMainLooper()).idle()
            // The cast fails if no CoachBottomSheet was added.
            val sheet = profile.supportFragmentManager.find { it is CoachBottomSheet } as CoachBottomSheet
            assertTrue(sheet.requireDialog().isShowing)
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.mBottomSheetBehavior.state)
            // The layout it shares with the team notifications keeps their mute row hidden here.
            assertFalse(sheet.requireView().findViewById<android.view.View>(com.dalrivo.technologies.Draleto.R.id.chatMuteRow)!!.isShown)
            // btnNo is the sheet's button; after idling, isAdded being false shows that the
            // dismissal has completed.
            sheet.binding!!.btnNo.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(sheet.isAdded)
            // The intent started by the sheet's button, which the branches below check by user
            // type.
            val started = shadowOf(profile).nextStartedActivity
            if (premium) {
                assertEquals(DraletoCoachActivity::class.java.name, started.component?.className)
            } else {
                // For the free user, the paywall is built from that intent and polled until its
                // nav host's last child is the custom paywall fragment.
                val paywall = Robolectric.buildActivity(PayWallActivity::class.java, started).setup().get()
                val host = paywall.supportFragmentManager.findFragmentById(com.dalrivo.technologies.Draleto.R.id.paywallNavHost) as NavHostFragment
                waitFor("the coach's custom paywall") { host.childFragmentManager.fragments.lastOrNull() is CustomPaywallFragment }
                // The PAYWALL_COMES_FROM extra names the coach as the paywall's source.
                assertEquals("DRALETO_COACH", started.getStringExtra("PAYWALL_COMES_FROM"))
            }
        }
    }
}
