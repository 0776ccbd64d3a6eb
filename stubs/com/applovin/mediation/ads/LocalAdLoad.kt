// Stand-in for AppLovin's SDK, an ad service that no machine here can reach: it loads and shows ads
// locally, so that the adapter's code runs.
package com.applovin.mediation.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxMediatedNetworkInfo
import com.applovin.mediation.MaxNetworkResponseInfo
import com.applovin.mediation.MaxNetworkResponseInfo.AdLoadState
import com.applovin.sdk.AppLovinSdk

/**
 * Answers a load on the main thread with a waterfall of one AppLovin response: an ad when the SDK
 * was initialised with a key and the ad unit id is not blank, else an error.
 */
internal fun loadLocally(context: Context, adUnitId: String, onLoaded: (MaxAd) -> Unit, onFailed: (MaxError) -> Unit) {
    val start = SystemClock.elapsedRealtime()
    Handler(Looper.getMainLooper()).post {
        val latency = SystemClock.elapsedRealtime() - start
        val cause = when {
            !AppLovinSdk.getInstance(context).isInitialized -> "SDK is not initialized with an SDK key"
            adUnitId.isBlank() -> "Ad unit id is blank"
            else -> null
        }
        // The waterfall always holds one response named "AppLovin", whereas AppLovin's MAX lists
        // every mediated network it tried.
        fun waterfall(state: AdLoadState, error: MaxError?) =
            MaxAdWaterfallInfo(listOf(MaxNetworkResponseInfo(state, MaxMediatedNetworkInfo("AppLovin"), latency, error)))
        if (cause == null) {
            onLoaded(MaxAd(waterfall(AdLoadState.AD_LOADED, null)))
        } else {
            onFailed(MaxError(LOAD_FAILED, cause, waterfall(AdLoadState.FAILED_TO_LOAD, MaxError(LOAD_FAILED, cause))))
        }
    }
}

private const val LOAD_FAILED = -1
