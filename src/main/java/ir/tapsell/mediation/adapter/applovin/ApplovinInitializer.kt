package ir.tapsell.mediation.adapter.applovin

import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdConfigHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdFactoryHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdLoaderHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdapterComponentImpl
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAppOpenAdapter
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinBannerAdapter
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinBannerAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinComponents
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinInterstitialAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinInterstitialAdapter
import ir.tapsell.mediation.adapter.applovin.internal.ApplovinRewardedAdapter
import ir.tapsell.mediation.adapter.applovin.internal.WaterfallInfoMapper
import ir.tapsell.mediation.adnetwork.adapter.AdapterRegistry

class ApplovinInitializer : AbstractApplovinInitializer() {

    /**
     * Every ad type follows the same pattern: create its adapter on the first call, then reuse it
     * from the holder on later calls. All four adapters share one WaterfallInfoMapper, whichever
     * branch creates it first.
     */
    override fun createAdapterRegistry(): AdapterRegistry {
        // withType's result is reassigned each time, so every registration must be kept.
        var registry = AdapterRegistry.`for`(adNetwork)

        // Adapters are created once and shared through their holders
        component as AppLovinAdapterComponentImpl
        // The factory is checked inside this branch, so it is built only when an adapter actually
        // needs it.
        if (AppLovinAdLoaderHolder.instance == null) {
            if (AppLovinAdFactoryHolder.instance == null) {
                val mediationInfoAdapter = AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                AppLovinAdFactoryHolder.instance =
                    WaterfallInfoMapper(
                        mediationInfoAdapter
                    )
            }
            AppLovinAdLoaderHolder.instance = ApplovinRewardedAdapter(
                AppLovinAdFactoryHolder.instance!!, AppLovinComponents.coreComponent.context()
            )
        }
        // This is non-null here, since it was either assigned just above or set by an earlier
        // call.
        val rewardedLoader = AppLovinAdLoaderHolder.instance!!
        registry = registry.withType(
            AdType.REWARDED, rewardedLoader
        )

        component as AppLovinAdapterComponentImpl
        if (AppLovinInterstitialAdapterHolder.instance == null) {
            if (AppLovinAdFactoryHolder.instance == null) {
                val mediationInfoAdapter = AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                AppLovinAdFactoryHolder.instance =
                    WaterfallInfoMapper(
                        mediationInfoAdapter
                    )
            }
            AppLovinInterstitialAdapterHolder.instance =
                AppLovinInterstitialAdapter(
                    AppLovinAdFactoryHolder.instance!!, AppLovinComponents.coreComponent.context()
                )
        }
        val applovinAdLoader = AppLovinInterstitialAdapterHolder.instance!!
        registry = registry.withType(
            AdType.INTERSTITIAL, applovinAdLoader
        )

        component as AppLovinAdapterComponentImpl
        // The app-open adapter is kept in AppLovinAdConfigHolder.
        if (AppLovinAdConfigHolder.instance == null) {
            if (AppLovinAdFactoryHolder.instance == null) {
                val mediationInfoAdapter = AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                AppLovinAdFactoryHolder.instance =
                    WaterfallInfoMapper(
                        mediationInfoAdapter
                    )
            }
            AppLovinAdConfigHolder.instance =
                AppLovinAppOpenAdapter(
                    AppLovinAdFactoryHolder.instance!!, AppLovinComponents.coreComponent.context()
                )
        }
        val appLovinAdConfigProvider = AppLovinAdConfigHolder.instance!!
        registry = registry.withType(
            AdType.APP_OPEN, appLovinAdConfigProvider
        )

        component as AppLovinAdapterComponentImpl
        if (AppLovinBannerAdapterHolder.instance == null) {
            AppLovinBannerAdapterHolder.instance =
                AppLovinBannerAdapter(
                    AppLovinComponents.coreComponent.context(),
                    if (AppLovinAdFactoryHolder.instance == null) WaterfallInfoMapper(
                        AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                    ).also { AppLovinAdFactoryHolder.instance = it } else AppLovinAdFactoryHolder.instance!!,
                    AppLovinComponents.coreComponent.deviceInfoHelper()
                )
        }
        val appLovinBannerAdLoader = AppLovinBannerAdapterHolder.instance!!
        registry = registry.withType(
            AdType.BANNER, appLovinBannerAdLoader
        )

        // The returned registry maps REWARDED, INTERSTITIAL, APP_OPEN and BANNER.
        return registry
    }
}
