// Stand-in for the Crisp SDK's theme provider (im.crisp:crisp-sdk is not served by Maven): the chat
// screen uses the plain AppCompat light theme, the SDK's own themes not being available.
package im.crisp.client.internal.ui;

public final class ThemeProvider {
    private ThemeProvider() {}

    public static int getThemeResId() {
        return androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;
    }
}
