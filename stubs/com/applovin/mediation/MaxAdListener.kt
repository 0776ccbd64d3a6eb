// Stand-in for AppLovin's SDK, an ad service that no machine here can reach: it loads and shows ads
// locally, so that the adapter's code runs.
package com.applovin.mediation

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
