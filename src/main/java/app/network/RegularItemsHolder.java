/*
 * Keeps a single final reference to the RegularItemsFacade it is given.
 */
package app.network;

import app.sync.RegularItemsFacade;

public final class RegularItemsHolder {

    public final RegularItemsFacade service;

    public RegularItemsHolder(RegularItemsFacade service) {
        this.service = service;
    }
}
