/*
 * Runnable that tracks an ad offer's impression only when its container is visible, first storing
 * the current time on the offer in milliseconds and then in seconds.
 */
package org.lorvaria.ssplib

import android.view.View
import android.view.ViewGroup
import li.ijodfili.idoelf.isajdi.fileol_2

/**
 * A null container is never tracked, because the safe call gives null, which never equals VISIBLE.
 */
class ImpressionRunnable(
    private val offer: SspAdOffer,
    private val adContainer: ViewGroup?
) : Runnable {

    override fun run() {
        // Impressions are only tracked while the ad container is actually shown
        if (adContainer?.visibility == View.VISIBLE) {
            val localTimeStamp = System.currentTimeMillis().toString()
            offer.setUrlMacroMap(fileol_2.idoelf(""), localTimeStamp)
            // Integer division drops milliseconds, so 12345 ms becomes 12.
            val unxiTimeStamp = (System.currentTimeMillis() / 1000).toString()
            offer.setUrlMacroMap(fileol_2.idoelf(""), unxiTimeStamp)
            SspAdTrack.doTrackImpression(offer, offer.adTrackUrlsImpression)
        }
    }
}
