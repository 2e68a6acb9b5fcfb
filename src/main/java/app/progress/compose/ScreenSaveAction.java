/*
 * Restart callback for the photo section. It keeps the list, UI state, both callbacks, title and
 * timestamp, and when invoked with a Composer it calls PhotoSection again with them. Its flags
 * always come from ComposeUtils.changedFlags(457), whatever changed value the constructor
 * received.
 */
package app.progress.compose;

import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final
 class ScreenSaveAction implements Function2 {
    public final List items;
    public final PhotoViewUIState config;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final String title;
    public final long timestamp;

    public ScreenSaveAction(List list, PhotoViewUIState photoViewUIState, Function0 function0, Function0 function02, String str, long timestamp, int changed) {
        this.items = list;
        this.config = photoViewUIState;
        this.onClick = function0;
        this.onDismiss = function02;
        this.title = str;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object function, Object obj) {
        // The first invoke argument must be the Composer; the second is ignored.
        PackagePhotosKt.PhotoSection(this.items, this.config, this.onClick, this.onDismiss, this.title, this.timestamp, (Composer) function, ComposeUtils.changedFlags(457));
        return Unit.INSTANCE;
    }
}
