/*
 * Runs the rewarded, interstitial and app-open adapters through one shared script. kinds wraps
 * each adapter's request and show calls together with a listener of the kind its ads report to.
 * loadAndShow picks one by index: 0 rewarded, 1 interstitial, 2 app open. Clicks and display
 * failures are sent straight to such a listener, because MaxFullscreenAd never reports clicks and
 * only fails a show that has nothing loaded.
 */
package ir.tapsell.mediation.adapter.applovin

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdapterComponent
import ir.tapsell.mediation.adapter.applovin.internal.AppOpenShowListener
import ir.tapsell.mediation.adapter.applovin.internal.ApplovinRevenueListener
import ir.tapsell.mediation.adapter.applovin.internal.ApplovinRewardedListener
import ir.tapsell.mediation.adapter.applovin.internal.InterstitialDisplayListener
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.adapter.AdapterRegistry
import ir.tapsell.mediation.adnetwork.adapter.AppOpenAdapter
import ir.tapsell.mediation.adnetwork.adapter.InterstitialAdapter
import ir.tapsell.mediation.adnetwork.adapter.RewardedAdapter
import ir.tapsell.mediation.core.internal.TapsellInternals
import ir.tapsell.mediation.example.Events
import ir.tapsell.mediation.example.Host
import ir.tapsell.mediation.example.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullscreenAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = Events()

    /** One full-screen ad type as the core drives it, with the listener its shown ads report to. */
    private class Kind(val request: (String, List<String>) -> Unit, val show: (String) -> Unit, val showListener: MaxAdListener)

    /**
     * Every call reports to the single events object, so each test reads all answers from
     * events.list in arrival order.
     */
    private fun kinds(registry: AdapterRegistry): List<Kind> {
        val rewarded = registry[AdType.REWARDED] as RewardedAdapter
        val interstitial = registry[AdType.INTERSTITIAL] as InterstitialAdapter
        val appOpen = registry[AdType.APP_OPEN] as AppOpenAdapter
        return listOf(
            Kind(
                { zone, ids -> rewarded.requestNewAd(AdapterRequest.Rewarded(zone, ids), activity, events) },
                { rewarded.showAd(it, AdOptions.Rewarded(), activity, events) },
                ApplovinRewardedListener(events)
            ),
            Kind(
                { zone, ids -> interstitial.requestNewAd(AdapterRequest.Interstitial(zone, ids), activity, events) },
                { interstitial.showAd(it, AdOptions.Interstitial(), activity, events) },
                InterstitialDisplayListener(events)
            ),
            Kind(
                { zone, ids -> appOpen.requestNewAd(AdapterRequest.AppOpen(zone, ids), activity, events) },
                { appOpen.showAd(it, null, activity, events) },
                AppOpenShowListener(events)
            )
        )
    }

    /**
     * Requests "a" and "b", shows "b" and clicks, then expects the given show events followed by
     * "click".
     */
    private fun loadAndShow(kind: Int, shown: List<String>) {
        val ad = kinds(Host(activity).loadAdapter("sdk-key"))[kind]
        ad.request("unit", listOf("a", "b"))
        settle()
        assertEquals(listOf("success a [applovin FILLED 0ms null]", "success b [applovin FILLED 0ms null]"), events.list)
        events.list.clear()
        ad.show("b")
        settle()
        ad.showListener.onAdClicked(MaxAd(null))
        settle()
        assertEquals(shown + "click", events.list)
    }

    /**
     * The rewarded order is impression, reward, paid, following MaxFullscreenAd.showAd: displayed,
     * rewarded, revenue paid.
     */
    @Test
    fun rewardedAdLoadsShowsAndRewards() = loadAndShow(0, listOf("impression", "reward", "paid 0.0 PRECISE USD"))

    @Test
    fun interstitialAdLoadsAndShows() = loadAndShow(1, listOf("impression", "paid 0.0 PRECISE USD"))

    @Test
    fun appOpenAdLoadsAndShows() = loadAndShow(2, listOf("impression", "paid 0.0 PRECISE USD"))

    @Test
    fun failedLoadsAndShowsReachTheListener() {
        val blankUnit = "-1: Ad unit id is blank; 0: "
        val notReady = "-24: Ad is not ready; 0: "
        // For each kind, one ad is requested under a blank zone and one under "unit"; then "shown"
        // is shown once and the failure paths are checked.
        kinds(Host(activity).loadAdapter("sdk-key")).forEach { kind ->
            events.list.clear()
            // A zone of one space counts as blank in loadLocally, so "failed" fails with code -1.
            kind.request(" ", listOf("failed"))
            kind.request("unit", listOf("shown"))
            settle()
            assertEquals("failure failed $blankUnit [applovin FAILED 0ms $blankUnit]", events.list[0])
            // Showing an ad that never loaded throws, and so does showing "shown" a second time:
            // the adapter must forget an ad once it has been shown.
            assertThrows(AdNotFoundException::class.java) { kind.show("failed") }
            kind.show("shown")
            settle()
            assertThrows(AdNotFoundException::class.java) { kind.show("shown") }
            events.list.clear()
            // A display failure reaches the core as onAdFailed with the text "code: message;
            // network code: network message".
            kind.showListener.onAdDisplayFailed(MaxAd(null), MaxError(-24, "Ad is not ready"))
            settle()
            assertEquals(listOf("failed $notReady"), events.list)
        }

        events.list.clear()
        // With an empty SDK key, the load is expected to fail because the SDK reports that it is
        // not initialised.
        kinds(Host(activity).loadAdapter(""))[0].request("unit", listOf("no-key"))
        settle()
        val noKey = "-1: SDK is not initialized with an SDK key; 0: "
        assertEquals(listOf("failure no-key $noKey [applovin FAILED 0ms $noKey]"), events.list)
    }

    @Test
    fun revenuePrecisionIsMappedOnlyWhileTheComponentIsRegistered() {
        Host(activity).loadAdapter("sdk-key")
        val listener = ApplovinRevenueListener(events)
        // The precision strings map as estimated → ESTIMATED, exact → PRECISE, publisher_defined →
        // PUBLISHER_PROVIDED and anything else → UNKNOWN.
        listOf("estimated", "exact", "publisher_defined", "undefined").forEach {
            listener.onAdRevenuePaid(MaxAd(null, 0.25, it))
        }
        settle()
        // Once the component entry is removed, even "exact" comes out UNKNOWN, while the value 0.5
        // and USD still pass through.
        TapsellInternals.components.remove(AppLovinAdapterComponent::class.java)
        listener.onAdRevenuePaid(MaxAd(null, 0.5, "exact"))
        settle()
        assertEquals(
            listOf("ESTIMATED", "PRECISE", "PUBLISHER_PROVIDED", "UNKNOWN").map { "paid 0.25 $it USD" } + "paid 0.5 UNKNOWN USD",
            events.list
        )
    }
}
