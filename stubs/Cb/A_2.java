// An API-level outline the minifier left (Cb.A_2): g is PackageManager.getInstallSourceInfo (API 30)
// for the Play Store package, whose installer the app's origin check reads.
package Cb;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;

public final class A_2 {
    private A_2() {
    }

    /** packageManager.getInstallSourceInfo("com.android.vending") */
    public static InstallSourceInfo g(PackageManager packageManager) throws PackageManager.NameNotFoundException {
        return packageManager.getInstallSourceInfo("com.android.vending");
    }
}
