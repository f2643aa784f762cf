package app.billing;

import intrinsics.Intrinsics;

public final class ClientCallback implements reactive.OnObservableSubscribe {
  public final playbilling.Client client;

  public final BillingActionHandler handler;

  public ClientCallback(playbilling.Client client, BillingActionHandler handler) {
    this.client = client;
    this.handler = handler;
  }

  @Override
  public final void subscribe(observables.ObservableCreate.Emitter emitter) {
    playbilling.Client client = this.client;
    Intrinsics.checkNotNullParameter(client, "$client");
    BillingActionHandler handler = this.handler;
    client.queryPurchases(new requests.PurchasesQuery(), new PurchasesListener(handler, emitter));
  }

}
