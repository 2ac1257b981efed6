/*
 * Keeps one shared camera session. At construction it scans the cameras for the first back- and
 * front-facing ids. openCamera opens or reuses a CameraFactory.Device and caches its Parameters,
 * and releaseDelayed later tears the session down. choosePreviewSize and getAvailableSizes read
 * the cached parameters, so openCamera must run first. A background HandlerThread handles message
 * 1 by re-running releaseDelayed while the camera is not marked opened, so a release held back by
 * closeTime finishes later on that thread.
 */
package li.dwofo.idoelf.isajdi.ewfsw.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.common.core.media.size.AspectRatio;
import app.common.core.media.size.Size;
import li.protect.strings.runtime.StringDecoder;
import app.studio.core.base.media.model.FileEvent;
import app.base.core.util.storage.CameraMath;
import app.studio.core.base.util.Logger;

public class CameraManager2 {
    public static final String TAG = StringDecoder.decode("");


    /**
     * When presetInfos is set before construction, the constructor uses it instead of querying
     * Camera. openCamera then takes devices[id] instead of opening through CameraFactory, and
     * throws if devices is null.
     */
    public static CameraFactory.Device[] devices;
    public static Camera.CameraInfo[] presetInfos;

    public boolean opened;

    public Camera.Parameters parameters;

    public CameraFactory.Device activeCamera;


    public int cameraCount = 0;

    /**
     * -1 means no camera is open. backId and frontId stay -1 when no camera faces that way, unless
     * the scan throws.
     */
    public int currentId = -1;
    public int backId = -1;
    public int frontId = -1;
    public Camera.CameraInfo[] cameraInfo = null;

    public static CameraManager2 instance;

    /**
     * Cache of the aspect ratios found by getAvailableSizes. It is cleared when openCamera
     * switches ids and when releaseDelayed frees the device.
     */
    public final List<FileEvent> events;
    /**
     * Wall-clock millis before which releaseDelayed only defers. openCamera resets it to 0, so the
     * next release is immediate.
     */
    public long closeTime;
    public final Handler handler;
    public Size previewSize;

    public static boolean isOpened(CameraManager2 cmgr) {
        return cmgr.opened;
    }


    /**
     * Static synchronized, so concurrent first calls cannot create two managers, each with its own
     * HandlerThread.
     */
    public synchronized static CameraManager2 getInstance() {
        if (instance == null) {
            instance = new CameraManager2();
        }
        return instance;
    }


    public CameraManager2() {
        // The thread's looper drives EventHandler, so deferred releases run off the caller's
        // thread.
        HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
        thread.start();
        handler = new EventHandler(thread.getLooper());
        this.events = new ArrayList<>();


        // A RuntimeException from querying the cameras falls back to back id 0 and front id 1.
        try {
            if (presetInfos != null) {

                this.cameraCount = presetInfos.length;
                this.cameraInfo = presetInfos;
            } else {
                cameraCount = android.hardware.Camera.getNumberOfCameras();
                cameraInfo = new Camera.CameraInfo[cameraCount];
                for (int i = 0; i < cameraCount; i++) {
                    cameraInfo[i] = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, cameraInfo[i]);
                }

            }

            // Keeps only the first camera of each facing. For example, facings [back, back, front]
            // give backId 0 and frontId 2.
            for (int i = 0; i < cameraCount; i++) {
                if ((this.backId == -1) && (cameraInfo[i].facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK)) {
                    this.backId = i;
                } else if ((this.frontId == -1) && (cameraInfo[i].facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                    this.frontId = i;
                }
            }
        } catch (RuntimeException e) {
            this.backId = 0;
            this.frontId = 1;
        }
    }


    static {
        new ArrayList<>();
        new SimpleDateFormat(StringDecoder.decode(""));
    }


    /**
     * Returns the cached size once one is chosen. Otherwise parameters must already be set by
     * openCamera, and the supported picture sizes are scanned.
     */
    public Size choosePreviewSize() {
        if (this.previewSize != null)
            return this.previewSize;

        Size targetSize = new Size(1, 1);
        float targetRatio = (float) targetSize.getWidth() / targetSize.getHeight();
        Point screenSize = CameraMath.getScreenSize();
        // Height over width, so a portrait 1080x1920 screen gives 1.778, comparable with landscape
        // camera sizes such as 1920/1080.
        float screenRatio = screenSize.y / (float) screenSize.x;
        boolean found = false;
        // The starting distance comes from a 1:1 ratio. With the 1.778 screen, a size must come
        // within 0.778 to be picked. 4000x3000 (diff 0.444) would be picked, then 1920x1080 (diff
        // 0) would replace it.
        float ratioDiff = Math.abs(targetRatio - screenRatio);
        // pick the picture size whose aspect ratio is closest to the screen's
        for (Camera.Size previewSize : parameters.getSupportedPictureSizes()) {
            float previewRatio = previewSize.width / (float) previewSize.height;


            Logger.debug(TAG, StringDecoder.decode("") + previewSize.width + StringDecoder.decode("") + previewSize.height);


            // Strict comparison, so on a tie the earlier size in the list wins.
            if (ratioDiff > Math.abs(previewRatio - screenRatio)) {
                ratioDiff = Math.abs(previewRatio - screenRatio);
                targetSize = new Size(previewSize.width, previewSize.height);
                found = true;
            }
        }


        Logger.debug(TAG, StringDecoder.decode("") + targetSize.getWidth() + StringDecoder.decode("") + targetSize.getHeight());


        // If no size beats the 1:1 starting distance, the result is a Size of 16 by 9.
        if (found) {
            this.previewSize = targetSize;
        } else
            this.previewSize = new Size(16, 9);

        // The chosen size is also published to FileEvent's static fields for other code to read.
        FileEvent.selectedWidth = this.previewSize.getWidth();
        FileEvent.selectedHeight = this.previewSize.getHeight();

        return this.previewSize;
    }

    /**
     * Returns the shared events list itself, so a caller's reference sees later clears. With no
     * parameters, the list is emptied and returned.
     */
    public List<FileEvent> getAvailableSizes() {
        if (parameters == null) {
            events.clear();
            return events;
        }
        if ((this.events != null) && (this.events.size() > 0))
            return this.events;
        // Called for its side effect of caching previewSize and the FileEvent selected size.
        choosePreviewSize();

        // Each ratio is added at most once, in order of first match, within the 0.05 tolerance
        // given to AspectRatio.matches. For example, sizes 4000x3000 then 1920x1080 yield
        // [RATIO_4_3, RATIO_16_9].
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            Size nextSize = new Size(size.width, size.height);
            AspectRatio aspect43 = FileEvent.toAspectRatio(FileEvent.RATIO_4_3);
            AspectRatio aspect169 = FileEvent.toAspectRatio(FileEvent.RATIO_16_9);
            if ((aspect43.matches(nextSize, 0.05F)) && (!this.events.contains(FileEvent.RATIO_4_3))) {
                this.events.add(FileEvent.RATIO_4_3);
            } else if ((aspect169.matches(nextSize, 0.05F)) && (!this.events.contains(FileEvent.RATIO_16_9))) {
                this.events.add(FileEvent.RATIO_16_9);
            }
        }
        return this.events;
    }

    /**
     * Asking for a different id first reconnects and drops the current device. Any
     * RuntimeException while opening or resuming is rethrown as CameraException.
     */
    public synchronized CameraFactory.Device openCamera(int id) throws CameraException {
        if ((this.activeCamera != null) && (this.currentId != id)) {
            this.activeCamera.reconnect();
            this.events.clear();
            this.activeCamera = null;
            this.currentId = -1;
        }
        if (this.activeCamera == null)
            try {
                if (null != presetInfos) {
                    if (devices == null) {
                        throw new RuntimeException();
                    }
                    this.activeCamera = devices[id];
                } else {
                    this.activeCamera = CameraFactory.getInstance().open(id);
                }
                this.currentId = id;
                this.parameters = this.activeCamera.getParameters();
                // The freshly read parameters are applied straight back to the device.
                this.activeCamera.setParameters(this.parameters, 0);
            } catch (RuntimeException e) {
                throw new CameraException(e);
            }
        else {
            try {
                // Reusing the same device resumes it and reapplies the cached parameters.
                this.activeCamera.resume();
                this.activeCamera.setParameters(this.parameters, 0);
            } catch (IOException e) {
                throw new CameraException(e);
            } catch (RuntimeException e) {
                throw new CameraException(e);
            }
        }
        this.opened = true;
        // Cancels any pending deferred release, so the handler does not tear down the camera that
        // was just reopened.
        this.handler.removeMessages(1);
        this.closeTime = 0L;
        return this.activeCamera;
    }

    /**
     * If closeTime is still ahead, this clears opened, starts preview and schedules message 1 for
     * the remaining time. For example, 500 ms left means a retry in 500 ms. An openCamera call in
     * between removes that message.
     */
    public synchronized void releaseDelayed() {
        if (this.activeCamera == null) {
            return;
        }
        final long current = System.currentTimeMillis();
        // release time not reached yet: retry once it is
        if (current < this.closeTime) {
            if (this.opened) {
                this.opened = false;
                this.activeCamera.startPreview();
            }
            this.handler.sendEmptyMessageDelayed(1, closeTime - current);
            return;
        }
        // Once the time has passed, the device is reconnected and all session state is reset.
        // After that, getAvailableSizes returns an empty list until the next openCamera.
        activeCamera.autoFocus(null);
        this.opened = false;
        this.activeCamera.reconnect();
        this.events.clear();
        this.activeCamera = null;
        this.parameters = null;
        this.currentId = -1;
    }

    /**
     * Runs on the manager's HandlerThread. It locks the same monitor as the synchronized methods
     * before checking opened, so a reopen and a deferred release cannot interleave.
     */
    public class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                synchronized (CameraManager2.this) {
                    if (!CameraManager2.isOpened(CameraManager2.this))
                        CameraManager2.this.releaseDelayed();
                }
            }
        }
    }
}
