// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.utils.common

import android.content.Context
import com.jakewharton.rxrelay3.PublishRelay

/** The relay kept under key, made and stored on first use. */
fun <K, T : Any> MutableMap<K, PublishRelay<T>>.fetchOrCreate(key: K): PublishRelay<T> =
    getOrPut(key) { PublishRelay.create() }

/** dp in pixels at this display's density. */
fun Context.normalizedPixel(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
