/*
 * A process-wide slot for the WaterfallInfoMapper; it starts null.
 */
package ir.tapsell.mediation.adapter.applovin.internal

/**
 * Keeps the one WaterfallInfoMapper, so that later registries reuse it.
 */
internal object WaterfallInfoMapperHolder {
    var instance: WaterfallInfoMapper? = null
}
