// Stand-in for the image-picker library (outside code, not rebuilt): what the picker offers.
package app.picker.lib.core.model;

import app.picker.lib.engine.impl.DefaultCameraEngine;
import app.picker.lib.engine.impl.DefaultImageLoader;
import app.widget.core.ui.engine.CompressEngine;
import app.widget.core.ui.engine.CropEngine;
import app.widget.core.ui.engine.ImageEngine;
import app.widget.core.ui.engine.PathOption;

public final class PickerConfig {
    private int maxCount = 1;
    private int spanCount = 4;
    private int sortType;
    private boolean showCamera;
    private boolean showVideo;
    private boolean showGif;
    private boolean crop;
    private boolean original;
    private String title;
    private String directory;
    private PickerSelection selection;
    private FilterPresenter presenter;
    private PathOption pathOption;
    private Object imageLoader;
    private Object cameraEngine;
    private Object compressEngine;
    private Object cropEngine;

    public int getMaxCount() {
        return maxCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getSortType() {
        return sortType;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isShowGif() {
        return showGif;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isOriginal() {
        return original;
    }

    public String getTitle() {
        return title;
    }

    public String getDirectory() {
        return directory;
    }

    public PickerSelection getSelection() {
        return selection;
    }

    public FilterPresenter getPresenter() {
        return presenter;
    }

    public static final class Builder {
        private final PickerConfig c = new PickerConfig();

        public Builder setMaxCount(int v) { c.maxCount = v; return this; }
        public Builder setSpanCount(int v) { c.spanCount = v; return this; }
        public Builder setColumnCount(int v) { c.spanCount = v; return this; }
        public Builder setSortType(int v) { c.sortType = v; return this; }
        public Builder setShowCamera(boolean v) { c.showCamera = v; return this; }
        public Builder setCameraEnabled(boolean v) { c.showCamera = v; return this; }
        public Builder setShowVideo(boolean v) { c.showVideo = v; return this; }
        public Builder setShowGif(boolean v) { c.showGif = v; return this; }
        public Builder setGifEnabled(boolean v) { c.showGif = v; return this; }
        public Builder setCrop(boolean v) { c.crop = v; return this; }
        public Builder setOriginalEnabled(boolean v) { c.original = v; return this; }
        public Builder setTitle(String v) { c.title = v; return this; }
        public Builder setDirectory(String v) { c.directory = v; return this; }
        public Builder setPathOption(PathOption v) { c.pathOption = v; return this; }
        public Builder setSelection(PickerSelection v) { c.selection = v; return this; }
        public Builder setPresenter(FilterPresenter v) { c.presenter = v; return this; }
        public Builder setImageLoader(DefaultImageLoader v) { c.imageLoader = v; return this; }
        public Builder setImageEngine(ImageEngine v) { c.imageLoader = v; return this; }
        public Builder setCameraEngine(DefaultCameraEngine v) { c.cameraEngine = v; return this; }
        public Builder setCompressEngine(CompressEngine v) { c.compressEngine = v; return this; }
        public Builder setCropEngine(CropEngine v) { c.cropEngine = v; return this; }
        public Builder setMultiSelect(boolean v) { c.maxCount = v ? -1 : 1; return this; }
        public Builder setShowPreview(boolean v) { return this; }
        public Builder setSourceOption(Object v) { return this; }
        public Builder setMediaFilter(Object v) { return this; }
        public Builder setMediaSorter(Object v) { return this; }
        public Builder setExtraConfig(Object v) { return this; }

        public PickerConfig build() {
            return c;
        }
    }

    /** The builder under the form the video feed calls; what this stand-in's picker has no use for is dropped. */
    public static final class PickerConfigBuilder {
        private final Builder builder = new Builder();

        public PickerConfigBuilder setMaxSize(int v) { return this; }
        public PickerConfigBuilder setImageEngine(Object v) { builder.c.imageLoader = v; return this; }
        public PickerConfigBuilder setInitialPaths(java.util.List<String> v) { return this; }
        public PickerConfigBuilder setShowCamera(boolean v) { builder.setShowCamera(v); return this; }
        public PickerConfigBuilder setShowGif(boolean v) { builder.setShowGif(v); return this; }
        public PickerConfigBuilder setShowVideo(boolean v) { builder.setShowVideo(v); return this; }
        public PickerConfigBuilder setSpanCount(boolean v, int portrait, int landscape) { builder.setSpanCount(portrait); return this; }
        public PickerConfigBuilder setTitle(String v) { builder.setTitle(v); return this; }
        public PickerConfigBuilder setCallback(Object v) { return this; }
        public PickerConfigBuilder setListener(Object v) { return this; }
        public PickerConfigBuilder setMode(int v) { return this; }
        public PickerConfigBuilder setSingleSelect(boolean v) { if (v) builder.setMaxCount(1); return this; }

        public PickerConfig build() {
            return builder.build();
        }
    }
}
