// The Facebook SDK's InstrumentManager.start feature callbacks as the minifier left them (J4.g_2,
// kind 8 crash reports, 9 error reports, 10 ANR reports): each turns its reporting on once the
// feature is enabled, as the SDK does, through the SDK's public handlers.
package J4;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

public final class g_2 implements FeatureManager.Callback {
    private final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (!enabled) {
            return;
        }
        switch (kind) {
            case 8:
                CrashHandler.Companion.enable();
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    ExceptionAnalyzer.enable();
                    CrashShieldHandler.enable();
                }
                if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                    ThreadCheckHandler.enable();
                }
                break;
            case 9:
                ErrorReportHandler.enable();
                break;
            default:
                ANRHandler.enable();
                break;
        }
    }
}
