/*
 * Provider that picks what get returns by the id fixed at construction. Id 0 yields a new
 * CloseableSet on every call, 1 the MetricsSource instance, 2 the RemoteConfigManager instance,
 * and any other id the SessionManager instance. Each shared instance is checked for null before it
 * is returned.
 */
package app.di;

import app.viewmodel.CloseableSet;

import perf.MetricsSource;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import Ag.ComponentHolder;

import providers.Provider;

import checks.Preconditions;

public final class SwitchingProvider implements Provider {
    public final int id;

    public SwitchingProvider() {
        this.id = 0;
    }

    public SwitchingProvider(ComponentHolder componentHolder, int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        int i = this.id;
        if (i == 0) {
            return new CloseableSet();
        }
        if (i == 1) {
            MetricsSource metricsSource = MetricsSource.getInstance();
            Preconditions.checkNotNullFromProvides(metricsSource);
            return metricsSource;
        }
        // Any id outside 0 to 2 lands here, so 3 or -1 both return the SessionManager.
        if (i != 2) {
            SessionManager sessionManager = SessionManager.getInstance();
            Preconditions.checkNotNullFromProvides(sessionManager);
            return sessionManager;
        }
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        Preconditions.checkNotNullFromProvides(remoteConfigManager);
        return remoteConfigManager;
    }
}
