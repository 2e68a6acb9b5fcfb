/*
 * Session-level component holding the app component, a self-reference and one SwitchingProvider
 * with id 0, wrapped by Memoizer.memoize at construction. Unwrapped, that provider returns a new
 * CloseableSet on every get.
 */
package app.di;

import managers.SessionScope;

import managers.ViewScope;

import generated.Reporter;

import providers.Provider;

import providers.Memoizer;

public final class SessionComponent implements SessionScope, ViewScope, Reporter {
    public final SessionComponent self = this;
    public final Provider switchingProvider;
    public final AppComponent appComponent;

    public SessionComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.switchingProvider = Memoizer.memoize(new SwitchingProvider());
    }
}
