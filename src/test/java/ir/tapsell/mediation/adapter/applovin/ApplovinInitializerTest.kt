/*
 * Checks that loading the AppLovin adapter initialises the SDK with the given key and the "max"
 * mediation provider. It also checks that the registry answers each of the four ad types with an
 * adapter of the matching kind.
 */
package ir.tapsell.mediation.adapter.applovin

import android.app.Activity
import com.applovin.sdk.AppLovinSdk
import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.adnetwork.adapter.AppOpenAdapter
import ir.tapsell.mediation.adnetwork.adapter.BannerAdapter
import ir.tapsell.mediation.adnetwork.adapter.InterstitialAdapter
import ir.tapsell.mediation.adnetwork.adapter.RewardedAdapter
import ir.tapsell.mediation.example.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplovinInitializerTest {
    @Test
    fun initialisesTheSdkAndAnswersWithFourReusedAdapters() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val initializer = ApplovinInitializer()
        // Host registers the initializer's component, runs initialize and returns the registry
        // passed to onSuccess.
        val registry = Host(activity).loadAdapter("sdk-key", initializer)

        val sdk = AppLovinSdk.getInstance(activity)
        assertEquals("sdk-key", sdk.sdkKey)
        assertEquals("max", sdk.mediationProvider)
        assertTrue(registry[AdType.REWARDED] is RewardedAdapter)
        assertTrue(registry[AdType.INTERSTITIAL] is InterstitialAdapter)
        assertTrue(registry[AdType.APP_OPEN] is AppOpenAdapter)
        assertTrue(registry[AdType.BANNER] is BannerAdapter)
        // A second registry from the same initializer, without Host clearing the holders, must
        // hold the very same adapter object for every AdType.
        val again = initializer.createAdapterRegistry()
        AdType.values().forEach { assertSame(registry[it], again[it]) }
    }
}
