/*
 * Plays the mediation core for the tests. Host supplies the core and mediator components, resolves
 * network names and loads the AppLovin adapter. settle drains the core's cpuExecutor and the main
 * looper. Events turns every listener call into a line of text. A test creates a Host, calls
 * loadAdapter, makes requests or shows with an Events object, calls settle and then compares
 * Events.list.
 */
package ir.tapsell.mediation.example

import android.app.Activity
import android.content.Context
import android.os.Looper
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.adapter.applovin.ApplovinInitializer
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAppOpenAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinBannerAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinInterstitialAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinRewardedAdapterHolder
import ir.tapsell.mediation.adapter.applovin.internal.WaterfallInfoMapperHolder
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue
import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.adnetwork.adapter.AdapterRegistry
import ir.tapsell.mediation.adnetwork.adapter.MediationInfoAdapter
import ir.tapsell.mediation.adnetwork.adapter.init.AdNetworkInitializationListener
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.core.di.CoreComponent
import ir.tapsell.mediation.core.internal.TapsellInternals
import ir.tapsell.mediation.core.internal.cpuExecutor
import ir.tapsell.mediation.core.utils.DeviceInfoHelper
import ir.tapsell.mediation.di.MediatorComponent
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** The mediation core's part: it gives the adapter its components, loads it and hears its answers. */
class Host(private val activity: Activity) : CoreComponent, MediatorComponent, MediationInfoAdapter {
    override fun context(): Context = activity.applicationContext

    /**
     * Builds a new DeviceInfoHelper on every call.
     */
    override fun deviceInfoHelper() = DeviceInfoHelper(context())

    override fun mediationInfoAdapter() = this

    /**
     * Lower-cases the name, so fill responses read "applovin" although loadLocally names the
     * network "AppLovin".
     */
    override fun resolveAdNetworkName(name: String) = name.lowercase()

    /** Loads the adapter as a new app process does, and gives the registry it answers with. */
    fun loadAdapter(key: String, initializer: ApplovinInitializer = ApplovinInitializer()): AdapterRegistry {
        // Robolectric keeps static state from one test to the next; a new process starts with none.
        WaterfallInfoMapperHolder.instance = null
        AppLovinRewardedAdapterHolder.instance = null
        AppLovinInterstitialAdapterHolder.instance = null
        AppLovinAppOpenAdapterHolder.instance = null
        AppLovinBannerAdapterHolder.instance = null
        // The component is built and registered before initialize runs, as AppLovinComponents
        // requires. FullscreenAdsTest removes this entry to exercise the unregistered path.
        TapsellInternals.components[initializer.componentType] = initializer.buildComponent(this, this)
        var answer: AdapterRegistry? = null
        initializer.initialize(context(), AdNetworkConfig(key), object : AdNetworkInitializationListener {
            override fun onSuccess(registry: AdapterRegistry) {
                answer = registry
            }
        })
        // settle lets any work initialize posted to either thread finish; if onSuccess never ran,
        // answer!! throws NullPointerException.
        settle()
        return answer!!
    }
}

/** Lets the main thread and the core's background thread run until both are idle. */
fun settle() = repeat(4) {
    val done = CountDownLatch(1)
    cpuExecutor { done.countDown() }
    done.await(5, TimeUnit.SECONDS)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Prints and records what the adapter tells the core. */
class Events : AdNetworkRequestListener, AdapterAdStateListener.Rewarded, AdapterAdStateListener.Interstitial,
    AdapterAdStateListener.AppOpen, AdapterAdStateListener.Banner {
    /**
     * Synchronized because listener calls may arrive from the main thread and from the executor
     * thread.
     */
    val list: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private fun add(event: String) {
        println(event)
        list += event
    }

    /**
     * Formats fill responses like "[applovin FILLED 0ms null]": network, status, latency in ms and
     * error message, which prints as null when absent.
     */
    private fun List<AdNetworkFillResponse>.text() =
        joinToString(prefix = "[", postfix = "]") { "${it.adNetwork} ${it.status} ${it.latency.value}ms ${it.errorMessage}" }

    override fun onSuccess(zoneId: String, infoAdapter: List<AdNetworkFillResponse>) = add("success $zoneId ${infoAdapter.text()}")

    override fun onFailure(zoneId: String, errorCause: String, infoAdapter: List<AdNetworkFillResponse>) =
        add("failure $zoneId $errorCause ${infoAdapter.text()}")

    override fun onAdImpression() = add("impression")

    override fun onAdClicked() = add("click")

    override fun onRewarded() = add("reward")

    override fun onAdFailed(message: String) = add("failed $message")

    /**
     * For example, MaxAd's default revenue gives "paid 0.0 PRECISE USD".
     */
    override fun onPaidEvent(revenue: AdRevenue) = add("paid ${revenue.value} ${revenue.precision} ${revenue.currency}")
}
