package server

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Base64
import java.util.UUID
import testing.AppProcess

/**
 * The HTTP clients the app's component builds: every one asks a server on this machine that the
 * program started, and the app's interceptors (app.network) sign, retry and report their calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class BackendClientsTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * This is a getter, so the application's component is looked up again on every access.
     */
    private val component: AppComponent
        get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    /** A host that answers with the given codes in turn (then 200) and keeps the headers of each call. */
    private val calls = mutableListOf<Headers>()
    /**
     * Status codes still to be sent, taken first-in first-out; filled by code() before each
     * request.
     */
    private val answers = ArrayDeque<Int>()
    /**
     * Port 0 lets the system pick a free port, and binding to the loopback address keeps the
     * server local; backlog 0 means the system default.
     */
    private val host: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The "/" context matches every request path, so any URL on this port reaches this
        // handler.
        createContext("/") { exchange ->
            synchronized(calls) { calls += exchange.requestHeaders }
            // A response length of -1 sends headers with no body. For example, after code(503,
            // 502) the answers are 503, then 502, then 200 for every later request.
            exchange.sendResponseHeaders(synchronized(answers) { answers.removeFirstOrNull() } ?: 200, -1)
            exchange.close()
        }
        // With no executor set, exchanges run on the server's own thread, which is why both shared
        // collections are synchronized.
        start()
    }

    @After
    fun stop() {
        // Stopping with a delay of 0 does not wait for open exchanges to finish.
        host.stop(0)
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Queues the given codes, then makes one synchronous request through this client. It returns
     * the status the caller finally sees after the client's interceptors have done any retrying.
     * `use` closes the response.
     */
    private fun OkHttpClient.code(vararg answered: Int): Int {
        answers.addAll(answered.toList())
        return newCall(Request.Builder().url("http://127.0.0.1:${host.address.port}/api/v1/probe").build()).execute().use { it.code }
    }

    /**
     * The cast assumes the Retrofit instance was built with an OkHttpClient as its call factory;
     * any other factory fails with ClassCastException.
     */
    private fun Retrofit.http() = callFactory() as OkHttpClient

    @Test
    fun everyBackendClientAsksAServerRunningOnThisMachine() {
        // Twelve providers, each resolved and cast to Retrofit.
        val retrofits = listOf(
            component.auxiliaryProvider, component.settingsProvider, component.crashReporter, component.draletoApi,
            component.backendApi, component.syncStore, component.healthApi, component.notifier, component.experimentClient,
            component.backupProvider, component.reminderProvider, component.workerProvider,
        ).map { it.get() as Retrofit }
        for (retrofit in retrofits) {
            val url = retrofit.baseUrl()
            // The URL is the failure message, so a failing assertion names the client at fault.
            assertEquals("$url", "127.0.0.1", url.host)
            // Opening and closing a socket proves something is listening at that host and port; if
            // nothing is, the constructor throws and the test fails.
            Socket(url.host, url.port).close()
        }
    }

    @Test
    fun busyAnswersAreRetriedAndServerErrorsReachTheCaller() {
        val memberships = (component.backupProvider.get() as Retrofit).http()
        // The server answers 503, then 502, then 200, so the caller sees 200 only if both busy
        // answers were retried.
        assertEquals(200, memberships.code(503, 502))
        // Three recorded requests: two busy answers plus the successful retry.
        assertEquals(3, calls.size)
        assertEquals("a server error is not retried", 500, memberships.code(500))
        // The count goes from 3 to 4, so the 500 was sent once and passed straight to the caller.
        assertEquals(4, calls.size)
    }

    @Test
    fun callsWithoutTheirOwnTokenAreSignedAndSignedAgainAfterARefusal() = runBlocking {
        // A random address gives each run a new account, which becomes the current user.
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@example.org", "secret-123").result.user!!
        val backend = (component.settingsProvider.get() as Retrofit).http()

        // The server refuses the first request with 401 and accepts the second with 200.
        assertEquals(200, backend.code(401))
        // Two requests were made: the refused one and one resend.
        assertEquals(2, calls.size)
        // Both requests, the refused first one included, must carry the signed-in user's token and
        // the fixed headers.
        for (call in calls) {
            val token = call.getFirst("Authorization").removePrefix("Bearer ")
            // The token is a JWT: its second dot-separated part is base64url-encoded JSON holding
            // the user's claims.
            val claims = JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1])))
            assertEquals(user.uid, claims.getString("user_id"))
            assertEquals("Android", call.getFirst("X-Platform"))
            assertTrue(call.getFirst("Accept").contains("application/json"))
        }
    }
}
