/*
 * Dispatches a dialog click by kind: kind 0 calls d() on an A_2 target, and any other kind
 * replaces the j_2 target's dialog content and passes O0 to g0 when it is set.
 */
package app.login

import android.content.DialogInterface
import com.facebook.login.A_2
import com.facebook.login.j_2
import crash.CrashGuard

class LoginDialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind){
            0 -> {
                val currentLoginManager = target as A_2
                // The call is skipped when CrashGuard reports the class blocked, and a throwable
                // from d() goes to CrashGuard rather than propagating.
                if (!CrashGuard.isBlocked(AlertClickListener::class.java)) {
                    try {
                        currentLoginManager.d()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AlertClickListener::class.java, th)
                    }
                }
            }
            else -> {
                val currentLoginFragment = target as j_2
                val error = currentLoginFragment.Z(false)
                currentLoginFragment.dialog?.setContentView(error)
                val request = currentLoginFragment.O0
                if (request != null) {
                    currentLoginFragment.g0(request)
                }
            }
        }
    }
}
