/*
 * Wraps one ServiceProvider, stored at construction in the final component field.
 */
package app.di;

public final class ProviderHolder {
    public final ServiceProvider component;

    public ProviderHolder(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }
}
