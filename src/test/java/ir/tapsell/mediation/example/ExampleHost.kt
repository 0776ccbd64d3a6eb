/*
 * Runs a whole session against the local AppLovin SDK in one Robolectric test that prints rather
 * than asserts. All four requests go out before a single settle, and all four shows before the
 * next one. So every load answer is printed before any show answer.
 */
package ir.tapsell.mediation.example

import android.Manifest
import android.app.Activity
import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.ad.views.banner.BannerContainer
import ir.tapsell.mediation.adapter.admob.gdpr.AdmobGdprManager
import ir.tapsell.mediation.adapter.applovin.gdpr.ApplovinGdprManager
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AppOpenAdapter
import ir.tapsell.mediation.adnetwork.adapter.BannerAdapter
import ir.tapsell.mediation.adnetwork.adapter.InterstitialAdapter
import ir.tapsell.mediation.adnetwork.adapter.RewardedAdapter
import ir.tapsell.mediation.internal.NetworkTypeDetector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The example: plays the mediation core on Robolectric. It loads the adapter, requests two ads of each
 * type, shows them, sets consent and prints the network type, printing all that comes back.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        val registry = Host(activity).loadAdapter("example-sdk-key")
        // Builds two ids per type, such as "rewarded-1" and "rewarded-2"; only the first of each
        // is ever shown.
        val ids = { type: String -> listOf("$type-1", "$type-2") }

        val rewarded = registry[AdType.REWARDED] as RewardedAdapter
        rewarded.requestNewAd(AdapterRequest.Rewarded("rewarded-unit", ids("rewarded")), activity, events)
        val interstitial = registry[AdType.INTERSTITIAL] as InterstitialAdapter
        interstitial.requestNewAd(AdapterRequest.Interstitial("interstitial-unit", ids("interstitial")), activity, events)
        val appOpen = registry[AdType.APP_OPEN] as AppOpenAdapter
        appOpen.requestNewAd(AdapterRequest.AppOpen("app-open-unit", ids("app-open")), activity, events)
        val banner = registry[AdType.BANNER] as BannerAdapter
        banner.requestNewAd(AdapterRequest.Banner("banner-unit", ids("banner")), activity, events)
        settle()

        rewarded.showAd("rewarded-1", AdOptions.Rewarded(), activity, events)
        interstitial.showAd("interstitial-1", AdOptions.Interstitial(), activity, events)
        appOpen.showAd("app-open-1", null, activity, events)
        val container = BannerContainer(activity)
        // The container becomes the content view before the banner is shown, so the banner view is
        // attached to a window, which is when MaxAdView reports its display and revenue.
        activity.setContentView(container)
        banner.showAd("banner-1", container, null, activity, events)
        settle()
        println("banner views in the container: ${container.childCount}")
        // Printing the child count before and after destroyBanner shows whether destroying the
        // banner also removed its view.
        banner.destroyBanner("banner-1")
        settle()
        println("banner views after destroy: ${container.childCount}")

        ApplovinGdprManager(activity.application).setUserConsent(activity, true)
        AdmobGdprManager(activity.application).setUserConsent(activity, true)
        settle()

        // Without ACCESS_NETWORK_STATE the detector answers Unknown, as NetworkTypeDetectorTest
        // shows, so the permission is granted first.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        println("network type: ${NetworkTypeDetector(activity).networkType()}")
    }
}
