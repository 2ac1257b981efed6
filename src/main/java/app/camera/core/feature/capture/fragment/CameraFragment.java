/*
 * Runs a camera screen: a CameraXView preview, a CaptureButton that selects and tunes filters and
 * starts shots, and a CameraElementViewGroup settings panel whose callbacks arrive through
 * CameraControlListener. onViewCreated reads the launch arguments and calls setupCamera.
 * setupCamera first copies the panel's stored settings into the preview, then wires the button and
 * orientation sources. capture() passes a fresh output file and elementListener to the preview;
 * each result is collected in selectedItems, and in multi-shot mode another capture is scheduled
 * until 3 or 5 items exist, after which the host activity receives the list. All view lookups go
 * through findViewCached, whose cache is emptied in onDestroyView.
 */
package app.camera.core.feature.capture.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.filter.camera.lite.R;
import com.bramerel.edit.free.view.CameraXView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.camera.core.toast.ToastUtils2;
import app.camera.core.base.BaseFragment2;
import li.protect.strings.runtime.StringDecoder;
import app.camera.core.feature.orientation.OrientationHelper;
import app.camera.core.feature.capture.listener.CaptureListener;
import app.camera.core.feature.capture.listener.ValueChangeListener;
import app.camera.core.feature.capture.control.CameraControlListener;
import app.ui.core.camera.result.callback.EditorCallback;
import app.model.core.entity.result.EditResult;
import app.base.core.util.storage.CameraMath;
import app.base.core.util.storage.FileUtils;
import app.camera.core.feature.tracking.EventTracker;
import app.camera.core.feature.sensor.OrientationCallback;
import app.camera.core.feature.statusbar.StatusBarChecker;
import app.camera.core.feature.statusbar.StatusBarUtils;
import app.picker.core.launch.config.PickerConfig;
import app.picker.core.media.engine.PickerCompressor;
import app.picker.core.media.engine.PickerEventListener;
import app.picker.core.media.engine.PickerImageLoader;
import app.picker.core.media.ratio.AspectRatio;
import app.picker.core.media.model.SelectedItem;
import app.filter.core.render.effect.model.CameraProvider;
import app.filter.core.render.effect.model.EffectDescriptor;

import fenvolor.CameraActivityCallback;
import fenvolor.CameraElementViewGroup;
import fenvolor.CaptureButton;
import fenvolor.GuidePreview;
import fenvolor.MainActivity2;

/**
 * Fragment that also acts as the panel's control listener, so every panel toggle lands in one of
 * the on... overrides below and is mirrored to the preview and to EventTracker.
 */
public final class CameraFragment extends BaseFragment2 implements CameraControlListener {
    /**
     * One full turn in degrees; a quarter of it (90) is the largest step applyRotation takes
     * between two snapped orientations.
     */
    private static final float MAX_ROTATION_ANGLE = 360.0f;

    /**
     * Views keyed by resource id, filled lazily by findViewCached and emptied in onDestroyView so
     * views from a destroyed layout are not handed out again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Preselection from the arguments; setupCamera treats type 2 as a category id and type 1 as a
     * filter id for the capture button, and -1 means no preselection.
     */
    public int selectedId = -1;
    public int selectedType = -1;
    /**
     * Results of the current shooting run; cleared in onFilterConfirmed before a new capture and
     * sized against 3 or 5 in elementListener.
     */
    public final ArrayList<SelectedItem> selectedItems = new ArrayList<>();
    /**
     * Delay choice read by capture(): 1 gives 3000 ms, 2 gives 5000 ms, anything else falls back
     * to the multi-shot rule.
     */
    public int timerMode;
    /**
     * Accumulated rotation of the on-screen controls, stored modulo 360 by applyRotation; it may
     * be negative because Java's % keeps the sign.
     */
    public float rotation;
    /**
     * Last snapped device angle (0, 90, 180 or 270) that applyRotation acted on.
     */
    public float lastOrientation;
    /**
     * When true the preview is told it came from the gallery and openGallery refuses to open the
     * picker again.
     */
    public boolean fromGallery;
    /**
     * Last ratio index given to setAspectRatio (0 to 3), passed to the host together with the
     * captured items.
     */
    public int aspectRatioMode;
    /**
     * Filter id of the most recently selected effect; -1 at setup makes the capture button reset
     * its ring.
     */
    public int filterType = -1;
    public String entrySource;
    public OrientationHelper orientationHelper;
    /**
     * Fed by the OrientationHelper built in setupCamera; it only forwards the reported orientation
     * to the preview, separate from the snapped UI rotation handled by orientationListener.
     */
    public final OrientationCallback orientationCallback = orientation -> {
        CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
        if (cameraXView != null) {
            cameraXView.setOrientation(orientation);
        }
    };
    public OrientationEventListener orientationListener;
    /**
     * Preview callbacks; a tap to focus only records a tracking event.
     */
    public CameraXView.CameraViewStatusListener cameraStatusListener = new CameraXView.CameraViewStatusListener() {
        @Override
        public void onFocusTapped() {
            EventTracker.trackEvent(
                    StringDecoder.read(""),
                    entrySource, StringDecoder.read(""),
                    null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 131064, null);
        }
    };
    /**
     * Receives capture results plus start and dismiss notices from the preview, which hide and
     * show the controls around a shot.
     */
    public EditorCallback elementListener = new EditorCallback() {
        @Override
        public void onResult(EditResult result) {
            // The result is cast straight to SelectedItem, so the preview must deliver that
            // subtype here.
            SelectedItem item = (SelectedItem) result;
            selectedItems.add(item);
            // Panel multi-shot mode read fresh for every result; 0 means single shot and goes
            // directly to the host.
            int timerMode = getElementMode();
            if (timerMode != 0) {
                //多重拍摄中
                CaptureButton captureButton = (CaptureButton) findViewCached(R.id.camera_capture_button);
                if (captureButton != null) {
                    captureButton.setSelectedRingCount(selectedItems.size());
                }
                //内容未满
                if (timerMode == 1
                        && selectedItems.size() < 3
                        || timerMode == 2
                        && selectedItems.size() < 5) {
                    CameraElementViewGroup cameraElementViewGroup = (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
                    if (cameraElementViewGroup != null) {
                        //多重拍摄延迟
                        cameraElementViewGroup.postDelayed(() -> {
                            CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
                            if (cameraXView != null) {
                                cameraXView.startPreview();
                            }
                            capture();
                        }, 500);
                    }
                    // Returning here keeps a partial run from reaching the host activity.
                    return;
                }
            }
            // Results are handed over only if the host implements CameraActivityCallback;
            // otherwise they stay in selectedItems.
            if (getActivity() instanceof CameraActivityCallback) {
                FragmentActivity activity = getActivity();
                ((CameraActivityCallback) activity)
                        .onSelectionConfirmed(selectedItems, aspectRatioMode);
            }
        }

        @Override
        public void onStart() {
            updateControls(false);
        }

        @Override
        public void onDismiss() {
            updateControls(true);
        }
    };

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayoutId(cn.fenvolor.R.layout.hp);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These defaults apply only when there are no arguments at all; with arguments present,
        // Bundle.getInt yields 0 for a missing key and getString yields null.
        entrySource = getArguments() != null ? getArguments().getString(StringDecoder.read("")) : null;
        selectedId = getArguments() != null ?
                getArguments().getInt(StringDecoder.read("")) :
                -1;
        selectedType = getArguments() != null ?
                getArguments().getInt(StringDecoder.read("")) :
                -1;
        fromGallery = getArguments() != null
                && getArguments().getBoolean(StringDecoder.read(""), false);
        // Common tracking parameters are set before setupCamera so later events carry the entry
        // source.
        EventTracker.setCommonParams(StringDecoder.read(""), entrySource,
                null, null, null, null, null, null, null, null, null, null, 4092, null);
        // Setup order: camera and listeners first, then the orientation listener, which is only
        // created here and is enabled in onResume.
        setupCamera();
        setupOrientationListener();
    }

    @SuppressLint("MissingPermission")
    public final void setupCamera() {
        restoreSettings();

        CameraElementViewGroup cameraElementViewGroup =
                (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
        if (cameraElementViewGroup != null) {
            cameraElementViewGroup.setElementClickListener(this);
        }

        CaptureButton captureButton =
                (CaptureButton) findViewCached(R.id.camera_capture_button);
        if (captureButton != null) {
            // Default progress background; setAspectRatio, already called from restoreSettings,
            // sets 1 for the square ratio and 2 otherwise, so this line resets it to 2.
            captureButton.setProgressBackground(2);
            if (filterType == -1) {
                captureButton.resetRing();
            }
            captureButton.setMListener(new CaptureListener() {
                // Kept so onFilterConfirmed can report the name of the filter that was active when
                // the shot was taken.
                public EffectDescriptor effect;

                @Override
                public void onFilterSelected(
                        EffectDescriptor effect,
                        int ratio,
                        boolean fromInit,
                        boolean isNeedAnimation
                ) {
                    this.effect = effect;
                    CameraFragment.this.filterType = effect.filterId;
                    // The title strip is shown only for a real effect when animation is requested;
                    // the none descriptor or a silent change hides it.
                    if (!Intrinsics.areEqual(effect, CameraProvider.Sentinel.noneDescriptor())
                            && isNeedAnimation
                    ) {
                        // Types 1 or 4 below 100 percent show a fixed title with an empty
                        // category; type 3 shows an empty title with a fixed category; any other
                        // effect shows its own name and category.
                        if ((effect.type == 1
                                || effect.type == 4) && effect.percent < 100) {
                            TextView filterTitleText =
                                    (TextView) findViewCached(R.id.tv_filter_title);
                            if (filterTitleText != null) {
                                filterTitleText.setText(captureButton
                                        .getContext()
                                        .getString(cn.fenvolor.R.string.ae1));
                            }
                            TextView category =
                                    (TextView) findViewCached(R.id.tv_filter_cate);
                            if (category != null) {
                                category.setText("");
                            }
                        } else if (effect.type == 3) {
                            TextView filterTitleText =
                                    (TextView) findViewCached(R.id.tv_filter_title);
                            if (filterTitleText != null) {
                                filterTitleText.setText("");
                            }
                            TextView category =
                                    (TextView) findViewCached(R.id.tv_filter_cate);
                            if (category != null) {
                                category.setText(captureButton
                                        .getContext()
                                        .getString(cn.fenvolor.R.string.ae3));
                            }
                        } else {
                            TextView filterTitleText =
                                    (TextView) findViewCached(R.id.tv_filter_title);
                            if (filterTitleText != null) {
                                filterTitleText.setText(effect.name);
                            }
                            TextView category =
                                    (TextView) findViewCached(R.id.tv_filter_cate);
                            if (category != null) {
                                category.setText(effect.category);
                            }
                        }
                        LinearLayout filterTitleLayOut =
                                (LinearLayout) findViewCached(R.id.ll_filter_title);
                        if (filterTitleLayOut != null) {
                            filterTitleLayOut.setVisibility(View.VISIBLE);
                            // The entry animation is skipped for the selection applied during
                            // initialisation.
                            if (!fromInit) {
                                filterTitleLayOut.setAnimation(
                                        AnimationUtils.loadAnimation(
                                                filterTitleLayOut.getContext(),
                                                cn.fenvolor.R.anim.cr));
                            }
                        }
                    } else {
                        LinearLayout filterTitleLayOut =
                                (LinearLayout) findViewCached(R.id.ll_filter_title);
                        if (filterTitleLayOut != null) {
                            filterTitleLayOut.clearAnimation();
                            filterTitleLayOut.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onHideFilterTitle() {
                    LinearLayout filterTitleLayout =
                            (LinearLayout) findViewCached(R.id.ll_filter_title);
                    if (filterTitleLayout != null) {
                        filterTitleLayout.clearAnimation();
                        filterTitleLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFilterChanged(EffectDescriptor effect) {
                    CameraXView cameraXView =
                            (CameraXView) findViewCached(R.id.cameraXView);
                    if (cameraXView != null) {
                        cameraXView.setFilter(effect);
                    }
                }

                @Override
                public void onFilterReset() {
                }

                @Override
                public void onFilterConfirmed() {
                    // Falls back to a fixed label when no effect has been chosen, the none effect
                    // is active, or the effect has no name.
                    String filterName;
                    if (effect == null) {
                        filterName = StringDecoder.read("");
                    } else if (Intrinsics.areEqual(effect, CameraProvider.Sentinel.noneDescriptor())) {
                        filterName = StringDecoder.read("");
                    } else {
                        if (effect != null) {
                            filterName = effect.name;
                            if (filterName == null) {
                                filterName = StringDecoder.read("");
                            }
                        } else {
                            filterName = StringDecoder.read("");
                        }
                    }
                    EventTracker.trackEvent(
                            StringDecoder.read(""),
                            entrySource,
                            StringDecoder.read(""),
                            null, null, null,
                            filterName,
                            null, null, null, null, null,
                            null, null, null, null, null, 131000, null);
                    // The list is emptied before capturing so a new run never mixes in items from
                    // a previous one.
                    selectedItems.clear();
                    capture();
                }
            });
            captureButton.setValueChangeListener(new ValueChangeListener() {
                @Override
                public void onValueChanged(int progress) {
                    CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
                    if (cameraXView != null) {
                        cameraXView.setFilterPercent(progress);
                    }
                }

                @Override
                public void onStartTracking() {
                }

                @Override
                public void onStopTracking(int progress) {
                }
            });
            // A preselection from the arguments wins; otherwise the button restores its default
            // progress for the current filterType.
            if (selectedId > -1) {
                if (selectedType == 2) {
                    captureButton.setCategoryId(selectedId);
                } else if (selectedType == 1) {
                    captureButton.setFilterId(selectedId);
                }
            } else {
                CaptureButton.setProgressDefault(captureButton, filterType, false, 2, null);
            }
        }

        // Feeds orientationCallback; it is disabled in onDestroyView.
        orientationHelper = new OrientationHelper(getActivity(), orientationCallback);
        if (orientationHelper != null) {
            orientationHelper.enable();
        }

        GuidePreview guidePreview =
                (GuidePreview) findViewCached(R.id.guide_preview);
        if (guidePreview != null) {
            // The panel's guide flag is the inverse of the guide preview's visibility; the lambda
            // returns Unit because the setter expects a Kotlin function.
            guidePreview.setOnVisibilityChange(isVisible -> {
                CameraElementViewGroup viewGroup =
                        (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
                if (viewGroup != null) {
                    viewGroup.setGuideVisible(!isVisible);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 拍照
     */
    public final void capture() {
        // The delay comes from timerMode first; only when timerMode is neither 1 nor 2 does the
        // multi-shot mode matter, for example timerMode 0 with mode 1 gives 3000 ms and with mode
        // 0 gives 0, while timerMode 2 gives 5000 ms in any mode.
        int mode = getElementMode();
        long timerDelay;
        switch (timerMode) {
            case 1:
                timerDelay = 3 * 1000;
                break;
            case 2:
                timerDelay = 5 * 1000;
                break;
            default:
                if (mode == 0) {
                    timerDelay = 0;
                } else {
                    timerDelay = 3 * 1000;
                }
        }
        CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
        if (cameraXView != null) {
            // Each shot gets a new timestamp-named file in the capture directory; the last flag
            // tells the preview whether a multi-shot run is in progress.
            cameraXView.startCapture(
                    timerDelay,
                    Uri.fromFile(createOutputFile(
                            FileUtils.getCaptureDirectory())),
                    elementListener,
                    getElementMode() != 0);
        }
    }

    @Override
    public void onCaptureEnd() {
        CaptureButton captureButton =
                (CaptureButton) findViewCached(R.id.camera_capture_button);
        if (captureButton != null) {
            captureButton.hideProgress();
        }
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131064, null);
    }

    @Override
    public void onClose() {
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131064, null);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onSwitchCamera() {
        CameraXView view = (CameraXView) findViewCached(R.id.cameraXView);
        if (view != null) {
            view.switchCamera();
        }

        // Flash state is read after the switch, so the event reports the state of the newly active
        // camera; a missing view leaves the parameter null.
        CameraXView viewTag = (CameraXView) findViewCached(R.id.cameraXView);
        Boolean isFlashMode = viewTag != null ? viewTag.flashOn : null;
        String param = null;
        if (Intrinsics.areEqual(isFlashMode, Boolean.TRUE)) {
            param = StringDecoder.read("");
        } else if (Intrinsics.areEqual(isFlashMode, Boolean.FALSE)) {
            param = StringDecoder.read("");
        }
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                param, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131056, null);
    }

    @Override
    public void onFlashChanged(boolean isFlashOn) {
        CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
        if (cameraXView != null) {
            cameraXView.setFlashMode(isFlashOn);
        }
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                gridStatus(isFlashOn),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, 131056, null);
    }

    @Override
    public void onTimerModeChanged(int mode) {
        // Stored first so the next capture() uses the new delay.
        timerMode = mode;
        int timerMode = this.timerMode;
        String param =
                timerMode != 1 ?
                        timerMode != 2 ?
                                StringDecoder.read("") :
                                StringDecoder.read("") :
                        StringDecoder.read("");
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                param, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131056, null);
    }

    @Override
    public void onAspectRatioSelected(int ratio) {
        setAspectRatio(ratio, true);
    }

    /**
     * Maps a ratio index to a preview ratio and button background: 0 uses the screen's own ratio
     * with preview mode 0, 1 gives 9:16, 2 gives 3:4 and 3 gives 1:1 (background 1); any other
     * index leaves the preview untouched and reports the screen ratio.
     */
    public final void setAspectRatio(int ratio, boolean needTrack) {
        aspectRatioMode = ratio;

        // Screen dimensions from CameraMath define the full-screen ratio used for index 0 and as
        // the fallback.
        Size screenSize = new Size(
                CameraMath.getScreenSize().x,
                CameraMath.getScreenSize().y);
        AspectRatio defaultRatio =
                AspectRatio.of(screenSize.getWidth(), screenSize.getHeight());

        AspectRatio finalStatus;
        String param;
        if (ratio == 0) {
            CameraXView cameraXView1 =
                    (CameraXView) findViewCached(R.id.cameraXView);
            if (cameraXView1 != null) {
                cameraXView1.updateAspectRatio(
                        needTrack,
                        0,
                        defaultRatio);
            }
            CaptureButton captureButton =
                    (CaptureButton) findViewCached(R.id.camera_capture_button);
            if (captureButton != null) {
                captureButton.setProgressBackground(2);
            }
            finalStatus = defaultRatio;
            param = StringDecoder.read("");
        } else if (ratio == 1) {
            finalStatus = AspectRatio.of(9, 16);
            CameraXView cameraXView2 =
                    (CameraXView) findViewCached(R.id.cameraXView);
            if (cameraXView2 != null) {
                cameraXView2.updateAspectRatio(needTrack, 1, finalStatus);
            }
            CaptureButton captureButton =
                    (CaptureButton) findViewCached(R.id.camera_capture_button);
            if (captureButton != null) {
                captureButton.setProgressBackground(2);
            }
            param = StringDecoder.read("");
        } else if (ratio == 2) {
            finalStatus = AspectRatio.of(3, 4);
            CameraXView cameraXView3 =
                    (CameraXView) findViewCached(R.id.cameraXView);
            if (cameraXView3 != null) {
                cameraXView3.updateAspectRatio(needTrack, 1, finalStatus);
            }
            CaptureButton captureButton =
                    (CaptureButton) findViewCached(R.id.camera_capture_button);
            if (captureButton != null) {
                captureButton.setProgressBackground(2);
            }
            param = StringDecoder.read("");
        } else if (ratio == 3) {
            finalStatus = AspectRatio.of(1, 1);
            CameraXView cameraXView4 =
                    (CameraXView) findViewCached(R.id.cameraXView);
            if (cameraXView4 != null) {
                cameraXView4.updateAspectRatio(
                        needTrack,
                        1, finalStatus);
            }
            CaptureButton captureButton =
                    (CaptureButton) findViewCached(R.id.camera_capture_button);
            if (captureButton != null) {
                captureButton.setProgressBackground(1);
            }
            param = StringDecoder.read("");
        } else {
            finalStatus = defaultRatio;
            param = StringDecoder.read("");
        }
        Intrinsics.areEqual(finalStatus, defaultRatio);
        if (needTrack) {
            EventTracker.trackEvent(
                    StringDecoder.read(""),
                    entrySource,
                    StringDecoder.read(""),
                    param, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, 131056, null);
        }
    }

    /**
     * Copies the panel's stored values into the preview and the fields; it does nothing when the
     * panel is absent, so the preview is then not configured here.
     */
    public final void restoreSettings() {
        CameraElementViewGroup cameraElementViewGroup =
                (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
        if (cameraElementViewGroup == null) {
            return;
        }
        // Each flag is true only when its stored value is exactly 1; any other value counts as
        // off.
        boolean isFrontCamera =
                cameraElementViewGroup
                        .getElementValue(20003) ==
                        1;
        boolean isFlashOn =
                cameraElementViewGroup
                        .getElementValue(20005) ==
                        1;
        boolean isGridVisible =
                cameraElementViewGroup
                        .getElementValue(20008) ==
                        1;
        // Ratio and timer are restored without tracking, so reopening the screen records no change
        // events.
        setAspectRatio(
                cameraElementViewGroup
                        .getElementValue(20007),
                false);
        timerMode =
                cameraElementViewGroup
                        .getElementValue(20006);

        CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
        if (cameraXView != null) {
            cameraXView.setFromGallery(fromGallery);
            cameraXView.setCameraFront(isFrontCamera);
            cameraXView.setGridViewVisible(isGridVisible);
            // Binds the camera to this fragment's lifecycle before setupCamera builds it with the
            // flags set just above.
            cameraXView.bindLifecycle(this);
            cameraXView.setFlashMode(isFlashOn);
            cameraXView.setCameraViewStatusListener(cameraStatusListener);
            cameraXView.setupCamera();
        }
    }

    /**
     * Creates the listener without enabling it; onResume enables it and onPause disables it.
     */
    public final void setupOrientationListener() {
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles are snapped to quarter turns with dead zones between ranges, for example
                // 100 gives 90 and 330 gives 0, while 45 or 135 match no branch and leave the
                // current rotation unchanged; an unknown orientation snaps to 0.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    applyRotation(0);
                } else if (orientation >= 0 && orientation < 31) {
                    applyRotation(0);
                } else if (orientation >= 60 && orientation < 121) {
                    applyRotation(90);
                } else if (orientation >= 150 && orientation < 211) {
                    applyRotation(180);
                } else if (orientation >= 240 && orientation < 301) {
                    applyRotation(270);
                } else if (orientation >= 330 && orientation < 360) {
                    applyRotation(0);
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Controls are shown again on each start, since a shot may have hidden them.
        updateControls(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guide playback and orientation tracking run only while resumed, matching onPause.
        GuidePreview guidePreview =
                (GuidePreview) findViewCached(R.id.guide_preview);
        if (guidePreview != null) {
            guidePreview.resume();
        }
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * Shows or hides the panel and capture controls; in multi-shot mode the ring is shown or
     * hidden instead of the whole button, and hiding sets the ring count to 3 for mode 1 and 5 for
     * other modes.
     */
    public final void updateControls(boolean visible) {
        int timerMode = getElementMode();
        if (visible) {
            CameraElementViewGroup cameraElementViewGroup =
                    (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
            if (cameraElementViewGroup != null) {
                cameraElementViewGroup.setVisibility(View.VISIBLE);
            }
            if (timerMode != 0) {
                CaptureButton captureButton =
                        (CaptureButton) findViewCached(R.id.camera_capture_button);
                if (captureButton != null) {
                    captureButton.showRing();
                }
            } else {
                CaptureButton captureButton =
                        (CaptureButton) findViewCached(R.id.camera_capture_button);
                if (captureButton != null) {
                    captureButton.setVisibility(View.VISIBLE);
                }
            }
            // The entry animation runs in both modes once the controls are visible.
            CaptureButton captureButton =
                    (CaptureButton) findViewCached(R.id.camera_capture_button);
            if (captureButton != null) {
                captureButton.animateIn();
            }
        } else {
            CameraElementViewGroup cameraElementViewGroup =
                    (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
            if (cameraElementViewGroup != null) {
                cameraElementViewGroup.setVisibility(View.INVISIBLE);
            }
            if (timerMode != 0) {
                CaptureButton captureButton =
                        (CaptureButton) findViewCached(R.id.camera_capture_button);
                if (captureButton != null) {
                    captureButton.hideRing();
                }
                CaptureButton captureButton1 =
                        (CaptureButton) findViewCached(R.id.camera_capture_button);
                if (captureButton1 != null) {
                    captureButton1.setRingCount(
                            timerMode == 1 ? 3 : 5);
                }
            } else {
                CaptureButton captureButton =
                        (CaptureButton) findViewCached(R.id.camera_capture_button);
                if (captureButton != null) {
                    captureButton.setVisibility(View.INVISIBLE);
                }
            }
            // The filter title is also hidden so it does not remain over the preview during a
            // shot.
            LinearLayout filterTitle =
                    (LinearLayout) findViewCached(R.id.ll_filter_title);
            if (filterTitle != null) {
                filterTitle.clearAnimation();
                filterTitle.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void stopPreview() {
        CameraXView cameraXView =
                (CameraXView) findViewCached(R.id.cameraXView);
        if (cameraXView != null) {
            cameraXView.pauseCamera();
        }
    }

    /**
     * Turns a snapped angle into an animated rotation of the controls: the step is at most 90
     * degrees and its sign follows the turn direction; for example, from 0 to 90 the step is 90,
     * the turn counts as clockwise and rotation drops by 90, while from 270 to 0 the difference
     * 270 becomes 360 - 270 = 90, also clockwise.
     */
    public final void applyRotation(float newOrientation) {
        // Repeated events for the same snapped angle do nothing, which avoids restarting the
        // animation.
        if (lastOrientation == newOrientation) return;
        float rotationDiff = Math.abs(newOrientation - lastOrientation);
        if (rotationDiff > MAX_ROTATION_ANGLE / 4) {
            rotationDiff = (int) MAX_ROTATION_ANGLE - rotationDiff;
        }
        // The 270 to 0 wrap counts as clockwise and 0 to 270 as counter-clockwise; otherwise a
        // larger angle means clockwise.
        final boolean clockwise =
                newOrientation == 0f && lastOrientation == 270f ||
                        ((lastOrientation != 0f || newOrientation != 270f) && newOrientation > lastOrientation);
        final float oldOrientation = rotation;
        float newRotation = 0;
        int direction = clockwise ? -1 : 1;
        if (direction == -1) {
            newRotation = oldOrientation - rotationDiff;
        } else if (direction == 1) {
            newRotation = oldOrientation + rotationDiff;
        }

        CameraElementViewGroup cameraElementViewGroup =
                (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
        if (cameraElementViewGroup != null) {
            // Panel elements and preview messages animate from the old to the new rotation
            // together, so both stay aligned.
            cameraElementViewGroup.rotateElements(oldOrientation, newRotation);
        }
        CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
        if (cameraXView != null) {
            cameraXView.animateMessage(oldOrientation, newRotation);
        }
        lastOrientation = newOrientation;
        // The stored rotation is wrapped to one turn, so repeated turns do not grow it without
        // bound.
        rotation = newRotation % MAX_ROTATION_ANGLE;
    }

    /**
     * Returns false as soon as any one of the four view checks fails; only when all pass is the
     * event recorded and true returned.
     */
    public final boolean onBackPressed() {
        CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
        if (!(cameraXView != null && cameraXView.hideMessageIfNeeded())) {
            return false;
        }
        GuidePreview guide = (GuidePreview) findViewCached(R.id.guide_preview);
        if (!(guide != null && guide.isReady())) {
            return false;
        }
        CameraElementViewGroup cameraElementViewGroup =
                (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
        if (!(cameraElementViewGroup != null && cameraElementViewGroup.isExpanded())) {
            return false;
        }
        CaptureButton captureButton =
                (CaptureButton) findViewCached(R.id.camera_capture_button);
        if (!(captureButton != null && captureButton.isIdle())) {
            return false;
        }
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131064, null);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        GuidePreview guidePreview = (GuidePreview) findViewCached(R.id.guide_preview);
        if (guidePreview != null) {
            guidePreview.pause();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (orientationHelper != null) {
            orientationHelper.disable();
        }
        clearViewCache();
    }

    @Override
    public void onGridVisibilityChanged(boolean isChecked) {
        CameraXView cameraXView = (CameraXView) findViewCached(R.id.cameraXView);
        if (cameraXView != null) {
            cameraXView.setGridViewVisible(isChecked);
        }
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                gridStatus(isChecked),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, 131056, null);
    }

    /**
     * Picks one of two labels from a flag; the grid, flash and status bar events all use it.
     */
    public final String gridStatus(boolean isChecked) {
        return StringDecoder.read(isChecked ? "" : "");
    }

    @Override
    public void onModeChanged(int mode) {
        int check = mode;
        String param =
                check != 1 ?
                        check != 2 ?
                                StringDecoder.read("") :
                                StringDecoder.read("") :
                        StringDecoder.read("");
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                param, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131056, null);
    }

    @Override
    public void onStatusBarModeChanged(boolean isDarkMode, int previousColor) {
        String param = gridStatus(isDarkMode);
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                param, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131056, null);
        FragmentActivity activity = getActivity();
        if (activity != null && StatusBarChecker.isSupported(activity)) {
            // -16777216 is opaque black (0xFF000000) and 0 is transparent, so the status bar is
            // colored only in dark mode, and only on activities StatusBarChecker supports.
            StatusBarUtils.setStatusBarColor(activity, isDarkMode ? -16777216 : 0);
            StatusBarUtils.setLightStatusBar(activity, isDarkMode);
        }
        GuidePreview guidePreview = (GuidePreview) findViewCached(R.id.guide_preview);
        if (guidePreview != null) {
            // The guide is reset after the status bar changes.
            guidePreview.resetGuide();
        }
    }

    /**
     * Multi-shot mode from the panel; 0 when the panel is missing, which makes every caller behave
     * as single shot.
     */
    public final int getElementMode() {
        CameraElementViewGroup cameraElementViewGroup =
                (CameraElementViewGroup) findViewCached(R.id.camera_element_view_group);
        return cameraElementViewGroup != null ?
                cameraElementViewGroup.getElementValue(20011) :
                0;
    }

    public final File createOutputFile(File outputDir) {
        // Locale.US keeps the digits in the timestamp ASCII whatever the device locale.
        String timeStamp =
                new SimpleDateFormat(StringDecoder.read(""), Locale.US)
                        .format(Long.valueOf(System.currentTimeMillis()));
        return new File(outputDir, timeStamp + StringDecoder.read(""));
    }

    @Override
    public void openGallery() {
        // A screen opened from the gallery only shows a toast and returns, so neither the picker
        // nor the event follows.
        if (fromGallery) {
            ToastUtils2.showToast(getContext(), cn.fenvolor.R.string.de);
            return;
        }
        Bundle extra = new Bundle();
        extra.putBoolean(StringDecoder.read(""), true);
        Context context = getContext();
        // The picker is launched only when the context is an Activity; the tracking event is
        // recorded either way.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            // Picker set up for images and videos, up to 4 selections, with no camera entry.
            PickerConfig.PickerConfigBuilder builder = new PickerConfig.PickerConfigBuilder();
            builder.setShowCamera(false);
            builder.setShowImages(true);
            builder.setShowVideos(true);
            builder.setMaxCount(4);
            builder.setImageLoader(new PickerImageLoader());
            builder.setCompressor(new PickerCompressor());
            builder.setEventListener(new PickerEventListener());
            MainActivity2.LAUNCHER.launch(
                    activity,
                    builder.build());
        }
        EventTracker.trackEvent(
                StringDecoder.read(""),
                entrySource, StringDecoder.read(""),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131064, null);
    }

    /**
     * Returns null before the view exists or after it is destroyed; misses are not cached, so a
     * later call looks the id up again.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View layoutView = getView();
            if (layoutView != null) {
                view = layoutView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
