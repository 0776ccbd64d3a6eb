// Stand-in for AppLovin's SDK, an ad service that no machine here can reach: it loads and shows ads
// locally, so that the adapter's code runs.
package com.applovin.mediation

/**
 * A loaded ad. No auction runs here, so no ad earns anything: each reports a revenue of 0.0 USD,
 * and as that figure is known for certain, its precision is "exact".
 */
class MaxAd(
    val waterfall: MaxAdWaterfallInfo?,
    val revenue: Double = 0.0,
    val revenuePrecision: String = "exact"
)

class MaxError(
    val code: Int,
    val message: String,
    val waterfall: MaxAdWaterfallInfo? = null,
    val mediatedNetworkErrorCode: Int = 0,
    val mediatedNetworkErrorMessage: String = ""
)

/**
 * Carries no label or amount, unlike AppLovin's MaxReward, which reports both.
 */
class MaxReward

enum class MaxAdFormat { BANNER }

/** The networks asked for one ad, in order. */
class MaxAdWaterfallInfo(val networkResponses: List<MaxNetworkResponseInfo>)

class MaxNetworkResponseInfo(
    val adLoadState: AdLoadState,
    val mediatedNetwork: MaxMediatedNetworkInfo,
    val latencyMillis: Long,
    val error: MaxError?
) {
    enum class AdLoadState { AD_LOADED, AD_LOAD_NOT_ATTEMPTED, FAILED_TO_LOAD }
}

class MaxMediatedNetworkInfo(val name: String)
