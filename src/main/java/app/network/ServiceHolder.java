/*
 * Holds one final RegularItemsFacade; both constructors set only that field from their facade
 * argument.
 */
package app.network;

import app.sync.LogRepository;
import app.sync.RegularItemsFacade;

public final class ServiceHolder {

    public final RegularItemsFacade service;

    public ServiceHolder(RegularItemsFacade service) {
        this.service = service;
    }

    public ServiceHolder(LogRepository logRepository, RegularItemsFacade service) {
        this.service = service;
    }
}
