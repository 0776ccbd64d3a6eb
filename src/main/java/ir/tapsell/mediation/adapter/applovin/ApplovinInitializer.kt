/*
 * Builds the AppLovin adapter registry, adding rewarded, interstitial, app-open and banner
 * adapters in that order. Each adapter is created only while its holder is still null, so a second
 * call reuses the same four instances. One WaterfallInfoMapper is created on first need and then
 * shared by all of them. Context, the mediation info adapter and the device info helper come from
 * AppLovinComponents, which buildComponent in the base class must already have filled.
 */
package ir.tapsell.mediation.adapter.applovin

import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAppOpenAdapter
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAppOpenAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinBannerAdapter
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinBannerAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinComponents
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinInterstitialAdapter
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinInterstitialAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinRewardedAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.ApplovinRewardedAdapter
import ir.tapsell.mediation.adapter.applovin.internal.WaterfallInfoMapper
import ir.tapsell.mediation.adapter.applovin.internal.WaterfallInfoMapperHolder
import ir.tapsell.mediation.adnetwork.adapter.AdapterRegistry

class ApplovinInitializer : AbstractApplovinInitializer() {

    override fun createAdapterRegistry(): AdapterRegistry {
        // adNetwork is fixed to AdNetwork.Name.Applovin by the base class. Each withType result is
        // assigned back to registry, so every step builds on the previous one.
        var registry = AdapterRegistry.`for`(adNetwork)

        // Adapters are created once and shared through their holders
        // The mapper is checked inside this branch, so it is built only when an adapter actually
        // needs it.
        if (AppLovinRewardedAdapterHolder.instance == null) {
            if (WaterfallInfoMapperHolder.instance == null) {
                WaterfallInfoMapperHolder.instance =
                    WaterfallInfoMapper(
                        AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                    )
            }
            // The !! holds because the mapper holder was filled just above if it was empty.
            AppLovinRewardedAdapterHolder.instance = ApplovinRewardedAdapter(
                WaterfallInfoMapperHolder.instance!!, AppLovinComponents.coreComponent.context()
            )
        }
        // The holder is registered even on later calls where no new adapter was built, so the
        // registry always lists the shared instance.
        registry = registry.withType(
            AdType.REWARDED, AppLovinRewardedAdapterHolder.instance!!
        )

        // Follows the same create-once pattern as rewarded. If the rewarded adapter already
        // existed, the mapper may be created here instead.
        if (AppLovinInterstitialAdapterHolder.instance == null) {
            if (WaterfallInfoMapperHolder.instance == null) {
                WaterfallInfoMapperHolder.instance =
                    WaterfallInfoMapper(
                        AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                    )
            }
            AppLovinInterstitialAdapterHolder.instance =
                AppLovinInterstitialAdapter(
                    WaterfallInfoMapperHolder.instance!!, AppLovinComponents.coreComponent.context()
                )
        }
        registry = registry.withType(
            AdType.INTERSTITIAL, AppLovinInterstitialAdapterHolder.instance!!
        )

        // App-open follows the same pattern, reusing whichever mapper an earlier branch created.
        if (AppLovinAppOpenAdapterHolder.instance == null) {
            if (WaterfallInfoMapperHolder.instance == null) {
                WaterfallInfoMapperHolder.instance =
                    WaterfallInfoMapper(
                        AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                    )
            }
            AppLovinAppOpenAdapterHolder.instance =
                AppLovinAppOpenAdapter(
                    WaterfallInfoMapperHolder.instance!!, AppLovinComponents.coreComponent.context()
                )
        }
        registry = registry.withType(
            AdType.APP_OPEN, AppLovinAppOpenAdapterHolder.instance!!
        )

        if (AppLovinBannerAdapterHolder.instance == null) {
            // Unlike the other three, the banner adapter takes the context first, the mapper
            // second, and also the device info helper. The mapper is created inline and stored
            // with also when the holder is empty.
            AppLovinBannerAdapterHolder.instance =
                AppLovinBannerAdapter(
                    AppLovinComponents.coreComponent.context(),
                    if (WaterfallInfoMapperHolder.instance == null) WaterfallInfoMapper(
                        AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                    ).also { WaterfallInfoMapperHolder.instance = it } else WaterfallInfoMapperHolder.instance!!,
                    AppLovinComponents.coreComponent.deviceInfoHelper()
                )
        }
        registry = registry.withType(
            AdType.BANNER, AppLovinBannerAdapterHolder.instance!!
        )

        return registry
    }
}
