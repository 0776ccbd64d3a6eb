/*
 * Defines the "AppLovin" log tag constant for this adapter's messages.
 */
package ir.tapsell.mediation.adapter.applovin.internal

internal object AppLovinLogTags {
    const val TAG = "AppLovin"
}
