package testing

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import app.analytics.flags.UserSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import devserver.DevBackend
import im.crisp.client.Crisp
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.MultipleFailureException
import org.junit.runners.model.Statement
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.Collections
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Each test starts as a new process of the app would: Robolectric runs the tests of a class in one JVM, each
 * with a new application, so before that application is created this resets what a new process starts
 * without (the signed-in user held in memory, the Firebase replacements' and the local server's stores, the
 * chat session, FileProvider's paths) and sets the default handler of uncaught exceptions to [AppProcess.uncaught], which keeps
 * them for [AppProcess.Rule]. Crashlytics hands an uncaught exception on to the default handler, and with
 * none set it ends the JVM.
 *
 * Robolectric finds it through META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class AppProcess : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        uncaught.clear()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught exception on thread \"${thread.name}\":")
            error.printStackTrace()
            uncaught += error
        }
        UserSession.currentUser = null
        UserSession.savedFlag = false
        UserSession.origin = null
        FirebaseAuth.getInstance().let { if (it.currentUser != null) it.signOut() }
        FirebaseFirestore.getInstance().clearPersistence()
        DevBackend.get().reset()
        Crisp.resetChatSession(null)
        // FileProvider keeps the paths of the first files directory it served; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Fails the test, with their stack traces, when an exception went uncaught on any thread during it. */
    class Rule : TestRule {
        override fun apply(base: Statement, description: Description) = object : Statement() {
            override fun evaluate() {
                val errors = mutableListOf<Throwable>()
                try {
                    base.evaluate()
                } catch (e: Throwable) {
                    errors += e
                }
                synchronized(uncaught) { uncaught.mapTo(errors) { AssertionError("uncaught on another thread: $it", it) } }
                MultipleFailureException.assertEmpty(errors)
            }
        }
    }

    companion object {
        /**
         * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) lives as long as the JVM. It posts one message to the
         * main looper (and one frame callback) for all the work queued behind it, and posts again only after that message ran;
         * one still queued when an earlier test ended went with that test's looper, and the dispatcher would wait for it
         * forever (no recomposition, no snapshot notifications in the later tests). Its flags still say so: post again.
         * Called before the tests of a class whose later tests wait on a recomposition (ProfileSettingsMenuTest); where a later
         * test idles the looper while an infinite transition runs (OnboardingTest), the resumed frames never let idle() end.
         */
        fun resumeComposeDispatch() {
            @Suppress("UNCHECKED_CAST")
            val lazyMain = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<CoroutineContext>
            if (!lazyMain.isInitialized()) return
            val main = lazyMain.value[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            val callback = field("dispatchCallback").get(main)
            if (field("scheduledTrampolineDispatch").getBoolean(main)) (field("handler").get(main) as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch").getBoolean(main)) main.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }

        /** The exceptions that went uncaught since this test's application was set up. */
        val uncaught: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
    }
}
