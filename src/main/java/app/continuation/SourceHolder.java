/*
 * Holds a single TeamFacade in a final source field assigned by its constructor.
 */
package app.continuation;

import app.sync.TeamFacade;

public final class SourceHolder {
    public final TeamFacade source;

    public SourceHolder(TeamFacade teamAdminService) {
        this.source = teamAdminService;
    }
}
