// Glide's RequestOptions under the name the minifier left (o7.g_2), as the member list and the team
// chat use it: E() is RequestOptions.circleCropTransform() (round avatars), q(width, height) is
// override(width, height). Hands on to Glide.
package o7;

import com.bumptech.glide.request.RequestOptions;

public class g_2 extends RequestOptions {

    /** RequestOptions.circleCropTransform() */
    public static RequestOptions E() {
        return RequestOptions.circleCropTransform();
    }

    /** override(width, height) */
    public RequestOptions q(int width, int height) {
        return override(width, height);
    }
}
