/*
 * Gives the core an instance of AppLovinAdapterComponent, which has no members.
 */
package ir.tapsell.mediation.adapter.applovin.internal

internal class AppLovinAdapterComponentImpl : AppLovinAdapterComponent
