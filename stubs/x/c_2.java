// Stands in for AndroidX core's ActivityOptionsCompat under the name the minifier left (x.c_2):
// c(enterAnim, context) is ActivityOptionsCompat.makeCustomAnimation with the given enter animation
// and the app's matching exit (slide_out_left, as the app's navigation pairs slide_in_right with
// it); the options hand every call on to the library's options.
package x;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

public class c_2 extends ActivityOptionsCompat {
    private final ActivityOptionsCompat options;

    public c_2(ActivityOptionsCompat options) {
        this.options = options;
    }

    /**
     * The platform's options (a scene transition made with ActivityOptions) as compat options, as
     * the library's own wrapper of them does.
     */
    public c_2(@NonNull ActivityOptions platformOptions) {
        this(new PlatformOptions(platformOptions));
    }

    /** ActivityOptionsCompat over the platform's ActivityOptions. */
    private static final class PlatformOptions extends ActivityOptionsCompat {
        private final ActivityOptions platform;

        PlatformOptions(ActivityOptions platform) {
            this.platform = platform;
        }

        @Nullable
        @Override
        public Bundle toBundle() {
            return platform.toBundle();
        }

        @Override
        public void update(@NonNull ActivityOptionsCompat otherOptions) {
            if (otherOptions instanceof PlatformOptions) {
                platform.update(((PlatformOptions) otherOptions).platform);
            }
        }

        @Override
        public void requestUsageTimeReport(@NonNull PendingIntent receiver) {
            platform.requestUsageTimeReport(receiver);
        }

        @NonNull
        @Override
        public ActivityOptionsCompat setLaunchBounds(@Nullable Rect screenSpacePixelRect) {
            return new PlatformOptions(platform.setLaunchBounds(screenSpacePixelRect));
        }

        @Nullable
        @Override
        public Rect getLaunchBounds() {
            return platform.getLaunchBounds();
        }
    }

    /** ActivityOptionsCompat.makeCustomAnimation(context, enterAnim, R.anim.slide_out_left) */
    @NonNull
    public static c_2 c(int enterAnim, @NonNull Context context) {
        return new c_2(ActivityOptionsCompat.makeCustomAnimation(
                context, enterAnim, com.dalrivo.technologies.Draleto.R.anim.slide_out_left));
    }

    @Nullable
    @Override
    public Bundle toBundle() {
        return options.toBundle();
    }

    @Override
    public void update(@NonNull ActivityOptionsCompat otherOptions) {
        options.update(otherOptions);
    }

    @Override
    public void requestUsageTimeReport(@NonNull PendingIntent receiver) {
        options.requestUsageTimeReport(receiver);
    }

    @NonNull
    @Override
    public ActivityOptionsCompat setLaunchBounds(@Nullable Rect screenSpacePixelRect) {
        return options.setLaunchBounds(screenSpacePixelRect);
    }

    @Nullable
    @Override
    public Rect getLaunchBounds() {
        return options.getLaunchBounds();
    }
}
