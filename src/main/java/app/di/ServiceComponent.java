/*
 * Service-level component holding only the app component it is given. The body adds nothing past
 * the constructor, so any methods its interfaces declare must have bodies there.
 */
package app.di;

import Zf.FastingComponentMarker;

import generated.Reporter;

import services.ServiceEntryPoint;

import slides.ServiceCallback;

public final class ServiceComponent implements ServiceEntryPoint, FastingComponentMarker, ServiceCallback, Reporter, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
