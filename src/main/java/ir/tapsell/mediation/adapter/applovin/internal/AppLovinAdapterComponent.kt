package ir.tapsell.mediation.adapter.applovin.internal

/**
 * The type under which the core registers this adapter's component.
 */
interface AppLovinAdapterComponent
