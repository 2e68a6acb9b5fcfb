/*
 * Reads and writes TemporaryDiscount records for the current user through a ProxyHandler. Each
 * call takes the user id from the UserSession returned by TypedWrapper.getFirst. Any Exception,
 * including one from that lookup, is returned inside Response.Error rather than thrown.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscountModel;

import app.adapter2.ProxyHandler;
import app.feature.common.UserSession;
import app.user.repository.TypedWrapper;

public final class TemporaryDiscountRepository {
    public final ProxyHandler dao;
    public final TypedWrapper userProvider;

    /**
     * The parameter names differ from the fields: tokenProvider is stored as dao and sessionStore
     * as userProvider.
     */
    public TemporaryDiscountRepository(ProxyHandler tokenProvider, TypedWrapper sessionStore) {
        this.dao = tokenProvider;
        this.userProvider = sessionStore;
    }

    public final Response getTemporaryDiscount() {
        try {
            // The user id lookup sits inside the try, so a failing cast or session read also ends
            // as Response.Error.
            TemporaryDiscountModel discountModel = this.dao.getLatestDiscount(((UserSession) this.userProvider.getFirst()).getUserId());
            // When no discount is stored, the result is still Response.Success, carrying null.
            // Callers therefore tell "none" apart from failure by the Response subtype, not by
            // null.
            return new Response.Success(discountModel != null ? discountModel.toTemporaryDiscount() : null);
        } catch (Exception exception) {
            // The caught exception goes back to the caller inside Response.Error instead of being
            // rethrown.
            return new Response.Error(exception, "");
        }
    }

    public final Response getTemporaryDiscountById(int i) {
        try {
            // Works like getTemporaryDiscount, but the lookup is narrowed by the int type argument
            // as well as the user id.
            TemporaryDiscountModel discountModel = this.dao.getDiscountByType(i, ((UserSession) this.userProvider.getFirst()).getUserId());
            return new Response.Success(discountModel != null ? discountModel.toTemporaryDiscount() : null);
        } catch (Exception exception) {
            return new Response.Error(exception, "");
        }
    }

    public final Response saveTemporaryDiscount(TemporaryDiscount temporaryDiscount) {
        try {
            // toModel tags the discount with the current user id before the insert.
            // Response.Success(true) is returned once insertDiscount returns normally.
            this.dao.insertDiscount(temporaryDiscount.toModel(((UserSession) this.userProvider.getFirst()).getUserId()));
            return new Response.Success(true);
        } catch (Exception exception) {
            return new Response.Error(exception, "");
        }
    }
}
