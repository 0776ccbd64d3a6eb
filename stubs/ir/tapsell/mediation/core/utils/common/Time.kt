// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.core.utils.common

import java.util.concurrent.TimeUnit

data class Time(val value: Long, val unit: TimeUnit)

fun millis(value: Long) = Time(value, TimeUnit.MILLISECONDS)
