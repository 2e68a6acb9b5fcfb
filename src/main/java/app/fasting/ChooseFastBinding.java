package app.fasting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ic.HeaderBinding;

/**
 * View binding of the fast-type screen (layout choose_fast_fragment_0123, ChooseFastFragment): the
 * root, the header and the four option rows (16:8, 18:6, 20:4 and a custom fast). The fragment
 * looks the views up itself and builds this binding.
 */
public final class ChooseFastBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final LinearLayout firstOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    @NonNull
    public final LinearLayout fourthOption;

    public ChooseFastBinding(@NonNull FrameLayout rootView, @NonNull HeaderBinding header,
            @NonNull LinearLayout firstOption, @NonNull LinearLayout secondOption,
            @NonNull LinearLayout thirdOption, @NonNull LinearLayout fourthOption) {
        this.rootView = rootView;
        this.header = header;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
