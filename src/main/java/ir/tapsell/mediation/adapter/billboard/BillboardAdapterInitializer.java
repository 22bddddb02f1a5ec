/*
 * Builds the adapter registry for the billboard network by mapping each of four ad types to an
 * adapter taken from the component's providers.
 */
package ir.tapsell.mediation.adapter.billboard;

import ads.common.AdType;

import app.billboard.BillboardComponentImpl;

import app.adapter.AdapterRegistry;

public final class BillboardAdapterInitializer extends AbstractBillboardInitializer {
  @Override
  public AdapterRegistry createAdapterRegistry() {
    // getComponent() is cast to BillboardComponentImpl, so any other component type throws
    // ClassCastException. Each provider's get() is called once per registry built.
    return AdapterRegistry.Factory.create(getAdNetwork())
            .register(AdType.REWARDED, ((BillboardComponentImpl) getComponent()).rewardedAdapterProvider.get())
            .register(AdType.INTERSTITIAL, ((BillboardComponentImpl) getComponent()).interstitialAdapterProvider.get())
            .register(AdType.BANNER, ((BillboardComponentImpl) getComponent()).bannerAdapterProvider.get())
            .register(AdType.NATIVE, ((BillboardComponentImpl) getComponent()).nativeAdapterProvider.get());
  }
}
