// Firebase App Check interop's token call and result (InteropAppCheckTokenProvider.getToken,
// AppCheckTokenResult; firebase-appcheck-interop is not served) under the readable names the decompiled
// storage code gives them (tokens).
package tokens

import appcheck.AppCheckTokenProvider
import com.google.android.gms.tasks.Task

/** InteropAppCheckTokenProvider: getToken(forceRefresh) asks for the current App Check token. */
interface AppCheckProvider : AppCheckTokenProvider {
    fun getToken(forceRefresh: Boolean): Task<TokenResult>
}

/** AppCheckTokenResult: the token (a placeholder when fetching failed) and the failure, if any. */
abstract class TokenResult {
    abstract val token: String
    abstract val error: Exception?
}
