package ir.tapsell.mediation.adapter.admob.internal

/**
 * The type under which the core registers the AdMob adapter's component.
 */
interface AdmobComponent
