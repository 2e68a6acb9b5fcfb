package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the onboarding's attribution question (SelfReportedAttributionFragment): the
 * compose_host layout, its root and the ComposeView the question is drawn in (ComposeHostBinding's
 * views).
 */
public final class JobRepository implements ViewBinding {
    private final ComposeHostBinding host;

    public final ComposeView composeView;

    private JobRepository(ComposeHostBinding host) {
        this.host = host;
        this.composeView = host.composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return host.getRoot();
    }

    @NonNull
    public static JobRepository inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return new JobRepository(ComposeHostBinding.inflate(inflater, parent, false));
    }
}
