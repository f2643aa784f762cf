package app.billing;

import intrinsics.Intrinsics;

public final class PurchaseCallback implements reactive.OnSingleSubscribe {
  public final playbilling.Client client;

  public final purchases.PurchasedItem purchased;

  public PurchaseCallback(playbilling.Client client, purchases.PurchasedItem purchased) {
    this.client = client;
    this.purchased = purchased;
  }

  @Override
  public final void subscribe(singles.SingleCreate.Emitter emitter) {
    playbilling.Client client = this.client;
    Intrinsics.checkNotNullParameter(client, "$client");
    purchases.PurchasedItem purchased = this.purchased;
    Intrinsics.checkNotNullParameter(purchased, "$purchased");
    String sku = purchased.sku;
    params.PurchaseRequest request = new params.PurchaseRequest();
    request.sku = sku;
    client.completePurchase(request, new DelegatingCallback(0, emitter));
  }

}
