/*
 * Flow collector for referral code responses in PaywallViewModel. On Success it passes a deep copy
 * of the ReferralCode, or null when the data is null, to referralCodeFlow.k. On Error it prints
 * the failure's stack trace. It returns Unit without suspending.
 */
package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode;

import helpers.CopyUtils;

public final class ReferralCodeResponseCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PaywallViewModel viewModel;

    public ReferralCodeResponseCollector(PaywallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Response response = (Response) obj;
        if (response instanceof Response.Success) {
            ReferralCode data = (ReferralCode) ((Response.Success) response).getData();
            // The response's own ReferralCode object is not passed on; only the result of
            // CopyUtils.deepCopy is.
            this.viewModel.referralCodeFlow.k(data != null ? (ReferralCode) CopyUtils.deepCopy(data) : null);
        } else {
            // Response is handled as either Success or Error; any other subtype throws I5.c_2
            // instead of being ignored.
            if (!(response instanceof Response.Error)) {
                throw new I5.c_2();
            }
            ((Response.Error) response).getFailure().printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
