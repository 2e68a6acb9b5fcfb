/*
 * Holds a single TemporaryDiscountRepository, fixed at construction and exposed as the final field
 * context.
 */
package app.flow;

import app.sync.TemporaryDiscountRepository;

public final class HolderI {

    public final TemporaryDiscountRepository context;

    public HolderI(TemporaryDiscountRepository temporaryDiscountRepository) {
        this.context = temporaryDiscountRepository;
    }
}
