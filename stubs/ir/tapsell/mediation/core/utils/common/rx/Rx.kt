// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.core.utils.common.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Calls callBack with each value the source emits. */
fun <T : Any> Observable<T>.justDo(callBack: (T) -> Unit): Disposable = subscribe(callBack)
