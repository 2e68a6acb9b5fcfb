// Stand-in for the Facebook SDK's StartActivityDelegate (com.facebook.login.StartActivityDelegate)
// under the name the minifier gave it, with its activity getter as t(). asDelegate() hands it on as
// the real interface that LoginManager takes.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

public interface G_2 {
    void startActivityForResult(Intent intent, int requestCode);

    /** The activity the login is started from (StartActivityDelegate.getActivityContext). */
    Activity t();

    default StartActivityDelegate asDelegate() {
        G_2 self = this;
        return new StartActivityDelegate() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                self.startActivityForResult(intent, requestCode);
            }

            @Override
            public Activity getActivityContext() {
                return self.t();
            }
        };
    }
}
