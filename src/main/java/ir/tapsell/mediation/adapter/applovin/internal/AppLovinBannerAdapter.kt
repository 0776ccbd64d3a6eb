/*
 * Loads, shows and destroys AppLovin banners, keeping one entry per mediation request id.
 * requestNewAd queues a BannerLoadTask on uiExecutor for each id. showAd finds the MaxAdView for
 * the id in adViews and subscribes the listener's click, impression and failure callbacks to that
 * id's relays. It then records the container and queues a BannerShowLambda. destroyBanner undoes
 * this by removing the view, the container and the relays for the id. showAd and destroyBanner
 * both throw AdNotFoundException when adViews has no view for the id.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity
import android.content.Context

import com.applovin.mediation.ads.MaxAdView
import com.jakewharton.rxrelay3.PublishRelay

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.ad.views.banner.BannerContainer
import ir.tapsell.mediation.adnetwork.AdNetwork
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.adnetwork.adapter.BannerAdapter
import ir.tapsell.mediation.adnetwork.adapter.ErrorStage
import ir.tapsell.mediation.core.internal.uiExecutor
import ir.tapsell.mediation.core.utils.DeviceInfoHelper
import ir.tapsell.mediation.core.utils.common.rx.justDo
import ir.tapsell.mediation.utils.common.fetchOrCreate

internal class AppLovinBannerAdapter(
    internal val context: Context,
    internal val infoAdapter: WaterfallInfoMapper,
    internal val deviceInfoHelper: DeviceInfoHelper
) : BannerAdapter() {
    /**
     * Banner views keyed by mediation id. Every other map here uses the same keys.
     */
    internal val adViews = LinkedHashMap<String, MaxAdView>()
    private val containers = LinkedHashMap<String, BannerContainer>()

    /**
     * Event relays per mediation id. showAd creates them with fetchOrCreate if they are absent and
     * attaches the listener's callbacks.
     */
    internal val clickSubjects = LinkedHashMap<String, PublishRelay<Boolean>>()
    internal val impressionSubjects = LinkedHashMap<String, PublishRelay<Boolean>>()
    internal val failureSubjects = LinkedHashMap<String, PublishRelay<String>>()

    override fun destroyBanner(id: String) {
        // remove returns null for an unknown id. In that case the exception is thrown before the
        // container and relays for that id are touched, so they stay in place.
        adViews.remove(id)?.run {
            uiExecutor(BannerDestroyTask(this))
        } ?: throw AdNotFoundException(
            AdNetwork.Name.Applovin,
            type,
            id,
            ErrorStage.DESTROY
        )
        // A missing container is accepted, because containers only gets an entry when showAd runs
        // for this id.
        containers.remove(id)?.run {
            uiExecutor(
                BannerClearTask(
                    this
                )
            )
        }
        // The subjects go too, with the listener callbacks that showAd subscribed to them.
        clickSubjects.remove(id)
        impressionSubjects.remove(id)
        failureSubjects.remove(id)
    }

    override fun requestNewAd(
        request: AdapterRequest.Banner,
        activity: Activity?,
        listener: AdNetworkRequestListener
    ) {
        // Each id gets its own load task, so a request with three ids starts three separate loads.
        request.mediationRequestIds.forEach { id ->
            uiExecutor(
                BannerLoadTask(
                    request,
                    activity,
                    this,
                    id,
                    listener
                )
            )
        }
    }

    override fun showAd(
        id: String,
        container: BannerContainer,
        banner: AdOptions.Banner?,
        activity: Activity,
        listener: AdapterAdStateListener.Banner
    ) {
        adViews[id]?.also {
            clickSubjects.fetchOrCreate(id).justDo(callBack = BannerClickedCallback(listener))
            impressionSubjects.fetchOrCreate(id).justDo(callBack = BannerImpressionCallback(listener))
            failureSubjects.fetchOrCreate(id).justDo(callBack = BannerFailureLambda(listener))
            // The container is recorded so that destroyBanner can clear it later.
            containers[id] = container
            uiExecutor(BannerShowLambda(this, it, listener, container))
        } ?: throw AdNotFoundException(
            AdNetwork.Name.Applovin,
            type,
            id,
        )
    }
}
