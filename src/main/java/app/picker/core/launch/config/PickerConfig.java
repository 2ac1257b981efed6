/*
 * Collects capture-screen picker options. Camera, video and maximum count go straight into the
 * picker library's own builder, while image display, loader, compressor and event listener are
 * kept in this builder's fields. build() returns the library config made from the library builder
 * alone.
 */
package app.picker.core.launch.config;

import app.picker.core.media.engine.PickerCompressor;
import app.picker.core.media.engine.PickerEventListener;
import app.picker.core.media.engine.PickerImageLoader;

/**
 * What the capture screen asks of the picker; its builder makes the picker library's config.
 */
public final class PickerConfig {
    public static final class PickerConfigBuilder {
        /**
         * Camera, video and count settings land here as soon as they are set, so the order of
         * setter calls does not matter.
         */
        public final app.picker.lib.core.model.PickerConfig.Builder builder = new app.picker.lib.core.model.PickerConfig.Builder();
        /**
         * Shown by default; like the fields below, it is kept on this builder and not passed into
         * the built library config.
         */
        public boolean showImages = true;
        public PickerImageLoader imageLoader;
        public PickerCompressor compressor;
        public PickerEventListener eventListener;

        public PickerConfigBuilder setShowCamera(boolean show) {
            builder.setShowCamera(show);
            return this;
        }

        public PickerConfigBuilder setShowImages(boolean show) {
            showImages = show;
            return this;
        }

        public PickerConfigBuilder setShowVideos(boolean show) {
            builder.setShowVideo(show);
            return this;
        }

        public PickerConfigBuilder setMaxCount(int count) {
            builder.setMaxCount(count);
            return this;
        }

        public PickerConfigBuilder setImageLoader(PickerImageLoader loader) {
            imageLoader = loader;
            return this;
        }

        public PickerConfigBuilder setCompressor(PickerCompressor compressor) {
            this.compressor = compressor;
            return this;
        }

        public PickerConfigBuilder setEventListener(PickerEventListener listener) {
            eventListener = listener;
            return this;
        }

        public app.picker.lib.core.model.PickerConfig build() {
            return builder.build();
        }
    }
}
