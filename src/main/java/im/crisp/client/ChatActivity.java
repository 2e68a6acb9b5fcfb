/*
 * Hosts the chat screen. On creation it requires a Crisp configuration, applies the chat theme and
 * layout, installs a window-insets listener on the content frame, and adds the chat fragment only
 * on a fresh start. Its start, stop, resume and destroy callbacks pass its state on to the
 * connection lifecycle, the activity registry and Crisp.
 */
package im.crisp.client;

import androidx.core.graphics.Insets;

import app.chat.ui.AppUtilsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.V_2;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import dispatch2.CallbackDispatcher;

import im.crisp.client.internal.fragment.ChatFragment;
import im.crisp.client.internal.ui.ActivityRegistry;
import im.crisp.client.internal.ui.ThemeProvider;
import im.crisp.client.internal.connection.ConnectionLifecycle;

import java.util.WeakHashMap;

import support.ScreenOwner;
import com.dalrivo.technologies.Draleto.R;

public final class ChatActivity extends ScreenOwner {
    private void addChatFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        ChatFragment fragment = new ChatFragment();
        transaction.add(R.id.crisp_fragment_chat_placeholder, fragment, null);
        transaction.commit();
    }

    // Pads the content for the system bars, and for the keyboard while it is visible.
    private static WindowInsetsCompat applyWindowInsets(FrameLayout layout, View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(519);
        WindowInsetsCompat compat = insets;
        Insets imeInsets = compat.getInsets(8);
        boolean imeVisible = compat.isVisible(8);
        int left = systemBars.left;
        // Keyboard height replaces the system-bar bottom rather than adding to it: with a 48 px
        // bar and a visible 300 px keyboard the padding is 300, and with the keyboard hidden it is
        // 48; top padding is always 0.
        int bottom = imeVisible ? imeInsets.bottom : systemBars.bottom;
        layout.setPadding(left, 0, systemBars.right, bottom);
        // The same insets object is returned unchanged, so the child views still receive the
        // insets.
        return insets;
    }

    /**
     * Public static entry point that delegates unchanged to applyWindowInsets.
     */
    public static WindowInsetsCompat onApplyWindowInsets(FrameLayout layout, View view, WindowInsetsCompat insets) {
        return applyWindowInsets(layout, view, insets);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtilsKt.setLightStatusBar(getWindow(), false);
        super.onCreate(savedInstanceState);
        // Without a configuration the activity fails at once with an AssertionError instead of
        // showing a chat.
        if (Crisp.getConfiguration() != null) {
            setTheme(ThemeProvider.getThemeResId());
            setContentView(R.layout.crisp_activity_chat);
            FrameLayout layout = (FrameLayout) findViewById(R.id.crisp_content_chat);
            CallbackDispatcher dispatcher = new CallbackDispatcher(layout, 11);
            WeakHashMap tags = V_2.a;
            ViewCompat.setOnApplyWindowInsetsListener(layout, dispatcher);
            // On recreation the fragment manager restores the existing fragment, so adding another
            // here would duplicate it.
            if (savedInstanceState == null) {
                addChatFragment();
            }
            return;
        }
        throw new AssertionError("Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(String websiteID) first!");
    }

    @Override
    public void onDestroy() {
        // Crisp is told the chat is gone before the activity finishes tearing down.
        Crisp.onChatDestroyed();
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Registration repeats on every resume, so the registry sees this activity each time it
        // returns to the foreground.
        ActivityRegistry.getInstance().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The connection is tied to visibility: it starts here and stops in onStop, using the
        // application context rather than the activity.
        ConnectionLifecycle.start(getApplicationContext());
    }

    @Override
    public void onStop() {
        ConnectionLifecycle.stop(getApplicationContext());
        super.onStop();
    }
}
