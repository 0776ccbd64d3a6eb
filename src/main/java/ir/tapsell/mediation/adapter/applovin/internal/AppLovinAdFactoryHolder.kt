package ir.tapsell.mediation.adapter.applovin.internal

/**
 * Keeps the one WaterfallInfoMapper, so that later registries reuse it.
 */
internal object AppLovinAdFactoryHolder {
    var instance: WaterfallInfoMapper? = null
}
