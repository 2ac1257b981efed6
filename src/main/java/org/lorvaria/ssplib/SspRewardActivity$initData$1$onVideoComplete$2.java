package org.lorvaria.ssplib;

import android.view.MotionEvent;
import android.view.View;

import li.ijodfili.idoelf.isajdi.fileol_2;

/**
 * Stores where the end-cover image was pressed in the offer's URL macro map, as string values
 * under two keys.
 */
public final class SspRewardActivity$initData$1$onVideoComplete$2 implements View.OnTouchListener {

    public final SspRewardActivity$initData$1 listener;

    public SspRewardActivity$initData$1$onVideoComplete$2(SspRewardActivity$initData$1 listener) {
        this.listener = listener;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the first press is recorded, not moves or
        // release; a press at x=120.5 stores "120.5".
        if (event.getAction() == 0) {
            SspAdOffer adData = listener.activity.sspAdOffer;
            if (adData != null) {
                String key = fileol_2.idoelf("");
                Object value = event.getX();
                adData.setUrlMacroMap(key, String.valueOf(value));
            }
            SspAdOffer adData1 = listener.activity.sspAdOffer;
            if (adData1 != null) {
                String key1 = fileol_2.idoelf("");
                Object y = event.getY();
                adData1.setUrlMacroMap(key1, String.valueOf(y));
            }
        }

        // Returning false leaves the event unconsumed, so the view still gets it for its own
        // handling.
        return false;

    }
}
