/*
 * Drives a StickerPanel's sticker page. goToPage opens the page and asks for login, addPage loads
 * a chosen file as a bitmap sticker on the edit view, then close discards the session or dispose
 * applies it. stickerInfos maps each sticker id added in the session to its FileRef, and each add
 * also queues a pending StickerEntry. close empties both. dispose uses the map to hand un-uploaded
 * files to the host, then merges the pending entries into the reported list. zoomTo follows page
 * scrolling by moving the edit view's bottom margin.
 */
package app.editor.core.main.sticker.panel;

import android.graphics.Matrix;
import android.widget.RelativeLayout;

import cn.fenvolor.R;

import java.util.HashMap;
import java.util.Map;

import li.base.panel.BasePanel;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import core.common.base.lib.analytics.EventLogger;
import li.app.editor.core.file.store.model.ref.FileRef;
import app.editor.core.main.model.StickerInfo;
import li.app.editor.core.ui.contract.FilePageView;
import li.app.editor.core.ui.contract.PageBindingsKt;
import app.base.core.util.storage.StickerStats;
import app.editor.core.main.sticker.StickerEntry;
import app.editor.core.main.sticker.StickerEventQueue;
import app.editor.image.core.layer.item.CompositeBitmapSticker;
import app.editor.image.core.layer.item.TransformableItem;
import app.editor.core.util.ToastUtils2;

import core.base.common.activity.BaseActivity;

public class StickerPanel$PageCallback implements FilePageView {
    /**
     * Panel through which every method reaches the edit view, the mode and the stats keys.
     */
    public final StickerPanel host;
    /**
     * Zero means not yet recorded; see goToPage.
     */
    public int savedBottomMargin;
    public Map<String, FileRef> stickerInfos;
    /**
     * Tab last passed to goToPage; addPage's bitmap callback reads it to choose the sticker
     * category.
     */
    public int stickerType;

    public StickerPanel$PageCallback(StickerPanel host) {
        this.host = host;
        this.savedBottomMargin = 0;
        this.stickerInfos = new HashMap<>();
    }

    /**
     * Static accessor that lets ResetTask reach the map.
     */
    public static Map getStickerInfos(StickerPanel$PageCallback callback) {
        return callback.stickerInfos;
    }

    @Override
    public void zoomTo(int position, float offset, int state) {
        // Only this method checks for a missing edit view; the others assume it exists.
        if (StickerPanel.getEditView(host) == null) return;

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) StickerPanel.getEditView(host).getLayoutParams();

        // The offset is truncated, so a base of 100 and an offset of 12.7 give a margin of 112.
        params.bottomMargin = StickerPanel.getBaseBottomMargin(host) + (int) offset;

        StickerPanel.getEditView(host).setLayoutParams(params);

        // The border shows only for scroll state 0 and is hidden for any other state.
        if (state == 0) {
            StickerPanel.getEditView(host).setBorder(true);
        } else {
            StickerPanel.getEditView(host).setBorder(false);
        }
    }

    @Override
    public void showPage(int tab) {}

    @Override
    public void goToPage(int tab) {
        EventLogger.logScreen(StringDecoder.decode(""), StickerPanel.getSourceName(host), null);

        stickerType = tab;

        StickerPanel.getEditView(host).setIfHairOrNot(true);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) StickerPanel.getEditView(host).getLayoutParams();

        // Only the first open records the margin; because 0 means unrecorded, a real margin of 0
        // is read again on each open.
        if (savedBottomMargin == 0) {
            savedBottomMargin = params.bottomMargin;
        }

        // Starts the edit view at the base margin before any zoomTo offset applies.
        params.bottomMargin = StickerPanel.getBaseBottomMargin(host);
        StickerPanel.getEditView(host).setLayoutParams(params);

        StickerPanel.setMode(host, 10016);

        // The login page opens only when the host activity is a BaseActivity, but ResetTask is
        // registered either way, so a login page close without login undoes the sticker page.
        if (!AccountHelper.checkLogin()) {
            if (StickerPanel.getHostActivity(host) instanceof BaseActivity) {
                AccountHelper.startPage(
                        (BaseActivity) StickerPanel.getHostActivity(host),
                        StringDecoder.decode("")
                );
            }

            ResetTask action = new ResetTask(this);

            AccountHelper.registerPageCloseListener(action);
        }
    }


    /**
     * Discards the session: stickers leave the edit view, the page is hidden, and the id map and
     * pending events are dropped, so nothing queued in this session is reported.
     */
    @Override
    public void close() {
        EventLogger.logEvent(
                StringDecoder.decode(""),
                null, null, null, null);

        StickerPanel.getEditView(host).clearStickers();
        StickerPanel.hideStickerPage(host);
        stickerInfos.clear();

        StickerStats.INSTANCE.onClose(StickerPanel.getCloseStatsKey(host));

        StickerEventQueue.INSTANCE.clearPending();

        StickerPanel.setMode(host, 0);
    }


    @Override
    public void addPage(FileRef ref) {
        // Pruning runs before the count, so the limit check sees the view after pruning.
        StickerPanel.getEditView(host)
                .getStickerLayout()
                .getStickerView()
                .pruneStickers();

        int currentCount = StickerPanel.getEditView(host)
                .getStickerLayout()
                .getStickerView()
                .getStickerCount();

        int maxCount = 30;

        // At 30 or more stickers, a toast formatted with the limit is shown and the method returns
        // before loading, recording or counting stats.
        if (currentCount >= maxCount) {
            String msg = String.format(
                    StickerPanel.getContentView(host)
                            .getContext()
                            .getResources()
                            .getString(R.string.vd),
                    maxCount
            );

            ToastUtils2.show(
                    StickerPanel.getPanelView(host).getContext(),
                    msg
            );
            return;
        }

        // The callback reads stickerType when it runs: tab 4 gives category 0 and any other tab
        // gives 2, using the latest value goToPage set.
        StickerPanel.loadBitmap(host, ref.getUrl(), resource -> {
            int category;
            if (stickerType == 4) {
                category = 0;
            } else {
                category = 2;
            }

            // A null bitmap adds no sticker, but the id is still recorded below.
            if (resource == null) return;

            CompositeBitmapSticker current =
                    StickerPanel.getEditView(host).getCurrentSelectSticker();

            StickerInfo info =
                    new StickerInfo();

            info.type = category;
            info.url = ref.getUrl();
            info.id = ref.getId();

            CompositeBitmapSticker newSticker =
                    new CompositeBitmapSticker(info, resource);

            newSticker.setScaleMode(1);

            if (current != null) {
                StickerInfo currentInfo =
                        current.getStickerInfo();

                // a sticker of the same category is placed offset from the selected one
                if (currentInfo != null && currentInfo.type == category) {
                    Matrix shifted =
                            new Matrix(current.getMatrix());

                    // The copy is shifted 20 pixels on x and y so it does not sit exactly on top
                    // of the selected sticker.
                    shifted.postTranslate(20f, 20f);
                    newSticker.setMatrix(shifted);

                    StickerPanel.getEditView(host).addStickerNear(newSticker);
                } else {
                    // A selected sticker of another category, or one without info, gets the
                    // default placement.
                    StickerPanel.getEditView(host).addSticker(newSticker);
                }

            } else {
                StickerPanel.getEditView(host).addSticker(newSticker);
            }
        });


        // These steps run once loadBitmap returns and do not depend on its callback; a repeated id
        // overwrites its map entry but queues another pending entry.
        stickerInfos.put(ref.getId(), ref);

        StickerStats.INSTANCE.onStickerAdded(StickerPanel.getAddStatsKey(host), ref.getId());

        // The id goes in as the entry's value, the field that StickerEventQueue.removeByKey
        // matches on.
        StickerEventQueue.INSTANCE.addPending(
                new StickerEntry(
                        StringDecoder.decode(""),
                        ref.getId()
                )
        );
    }

    /**
     * 应用当前贴纸, 清空贴纸ID与素材的映射表
     */

    @Override
    public void dispose() {
        EventLogger.logEvent(
                StringDecoder.decode(""),
                null,
                null,
                null,
                null);


        // Used as a flag that becomes 1 once any sticker still needs uploading.
        int needUpLoad = 0;

        // Only CompositeBitmapSticker items whose info id was added in this session are handled,
        // because stickerInfos holds only this session's ids.
        for (TransformableItem item : StickerPanel.getEditView(host).getStickerList()) {
            if (!(item instanceof CompositeBitmapSticker)) continue;

            StickerInfo tag =
                    ((CompositeBitmapSticker) item).getStickerInfo();

            if (tag == null) continue;

            FileRef ref =
                    stickerInfos.get(tag.id);

            // Files already uploaded are skipped; the rest go into the host's unsaved map.
            if (ref != null && !ref.isUploaded()) {
                host.unsavedStickers.put(
                        tag.id,
                        ref
                );

                needUpLoad = 1;
            }
        }


        // Cleared only after the loop, which looks ids up in it.
        stickerInfos.clear();

        if (needUpLoad != 0) {
            host.editState.stickersChanged = true;
        }

        // Saving runs only when the edit view reports changes.
        if (StickerPanel.getEditView(host).hasChanges()) {
            StickerPanel.saveStickers(host);
        }

        StickerPanel.hideStickerPage(host);

        StickerStats.INSTANCE.onApply(
                StickerPanel.getApplyStatsKey(host)
        );

        // Unlike close, this keeps the session's pending events by moving them into the list that
        // flush reports.
        StickerEventQueue.INSTANCE.mergePending();

        StickerPanel.setMode(host, 0);
    }

    @Override
    public void setFile(FileRef ref, BasePanel panel) {
        // Delegates binding the file and panel to PageBindingsKt.applyFile.
        PageBindingsKt.applyFile(this, ref, panel);
    }

}
