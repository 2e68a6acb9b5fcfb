/*
 * Wraps one TeamFacade in a final source field set at construction.
 */
package app.continuation;

import app.sync.TeamFacade;

public final class ServiceHolder {
    public final TeamFacade source;

    public ServiceHolder(TeamFacade teamAdminService) {
        this.source = teamAdminService;
    }
}
