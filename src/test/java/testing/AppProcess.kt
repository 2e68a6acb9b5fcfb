package testing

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

/**
 * Each test starts as a new process of the app would: Robolectric runs the tests of a class in one JVM, each
 * with a new application, so before that application is created this resets what a new process starts
 * without (the signed-in user held in memory, the Firebase replacements' and the local server's stores, the
 * chat session) and sets the default handler of uncaught exceptions to [AppProcess.uncaught], which keeps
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
        /** The exceptions that went uncaught since this test's application was set up. */
        val uncaught: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
    }
}
