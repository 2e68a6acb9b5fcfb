package support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's activities (and of the chat screen): an AppCompatActivity. Code that
 * holds any screen of the app, such as the screenshot observers and the view model factories,
 * takes this type.
 */
public abstract class ScreenOwner extends AppCompatActivity {
}
