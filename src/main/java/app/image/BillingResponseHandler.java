package app.image;

import com.android.billingclient.api.BillingResult;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import v9.Intrinsics;

public final class BillingResponseHandler {
   public final bi.j_2 pendingState;
   public final SubscriptionRepository repository;

   public BillingResponseHandler(bi.k_2 continuation, SubscriptionRepository repository) {
      this.pendingState = continuation;
      this.repository = repository;
   }

   public final void onBillingResult(BillingResult billingResult) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      bi.j_2 pendingState = this.pendingState;
      if (pendingState.a()) {
         boolean success;
         // Response code 0 is BillingClient's OK; any other code counts as failure.
         if (billingResult.a == 0) {
            success = true;
         } else {
            success = false;
         }

         ei.o1_2 stateFlow = this.repository.premiumState;

         // Retries until j accepts the value just read and FALSE; only then does pendingState
         // receive the result, so premiumState ends false whether or not billing succeeded.
         while (true) {
            Object value = stateFlow.getValue();
            ((Boolean) value).booleanValue();
            if (stateFlow.j(value, Boolean.FALSE)) {
               pendingState.h(success);
               return;
            }
         }
      }
   }
}
