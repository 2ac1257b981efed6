/*
 * Runs when the login page that StickerPanel$PageCallback.goToPage opens is closed. If the user is
 * still not logged in at that point, it logs an event and tears down the sticker page the way
 * close() does: it removes the edit view's stickers, clears the id-to-file map and the pending
 * events, and sets the panel mode back to 0.
 */
package app.editor.core.main.sticker.panel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import core.common.base.lib.analytics.EventLogger;
import li.app.editor.core.file.store.model.ref.FileRef;
import app.base.core.util.storage.StickerStats;
import app.editor.core.main.sticker.StickerEventQueue;

public class ResetTask implements Function0<Unit> {

    public final StickerPanel$PageCallback owner;

    public ResetTask(StickerPanel$PageCallback owner) {
        this.owner = owner;
    }




    @Override
    public Unit invoke() {
        boolean loggedIn = AccountHelper.checkLogin();
        // A successful login leaves the sticker page and its state as they are.
        if (!loggedIn){
            EventLogger.logEvent(StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null);

            StickerPanel.getEditView(owner.host).clearStickers();
            StickerPanel.hideStickerPage(owner.host);
            Map<String, FileRef> stickerInfos = StickerPanel$PageCallback.getStickerInfos(owner);
            stickerInfos.clear();
            // Uses the reset stats key rather than the close key, so this teardown is counted
            // separately from a user close.
            StickerStats.INSTANCE.onClose(StickerPanel.getResetStatsKey(owner.host));
            StickerEventQueue.INSTANCE.clearPending();
            StickerPanel.setMode(owner.host, 0);
        }
        return null;
    }
}
