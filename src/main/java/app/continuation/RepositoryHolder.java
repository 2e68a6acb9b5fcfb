/*
 * Keeps one CompositeHelper in a final source field, which the constructor sets once.
 */
package app.continuation;

import app.sync.CompositeHelper;

public final class RepositoryHolder {
    public final CompositeHelper source;

    public RepositoryHolder(CompositeHelper orchestrationRepository) {
        this.source = orchestrationRepository;
    }
}
