/*
 * Wraps one RegularItemsFacade in a final field and adds no behavior.
 */
package app.network;

import app.sync.RegularItemsFacade;

public final class RegularItemsWrapper {

    public final RegularItemsFacade service;

    public RegularItemsWrapper(RegularItemsFacade service) {
        this.service = service;
    }
}
