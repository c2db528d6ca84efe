package app.image;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BillingResponseHandler implements BillingClientStateListener {
   public final CancellableContinuation pendingState;
   public final SubscriptionRepository repository;

   public BillingResponseHandler(CancellableContinuation continuation, SubscriptionRepository repository) {
      this.pendingState = continuation;
      this.repository = repository;
   }

   public final void onBillingSetupFinished(BillingResult billingResult) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      CancellableContinuation pendingState = this.pendingState;
      if (pendingState.isActive()) {
         boolean success;
         // Response code 0 is BillingClient's OK; any other code counts as failure.
         if (billingResult.getResponseCode() == 0) {
            success = true;
         } else {
            success = false;
         }

         MutableStateFlow stateFlow = this.repository.getConnectingFlow();

         // Retries until compareAndSet accepts the value just read and FALSE; only then does pendingState
         // receive the result, so connectingFlow ends false whether or not billing succeeded.
         while (true) {
            Object value = stateFlow.getValue();
            ((Boolean) value).booleanValue();
            if (stateFlow.compareAndSet(value, Boolean.FALSE)) {
               pendingState.resumeWith(success);
               return;
            }
         }
      }
   }

   // The next query reconnects: connect() checks isReady first.
   public final void onBillingServiceDisconnected() {
   }
}
