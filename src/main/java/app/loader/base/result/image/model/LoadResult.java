package app.loader.base.result.image.model;

/** A loaded image: its bytes and its decoding options (null: decode plainly). */
public final class LoadResult {
    public final byte[] bytes;
    public final ImageOptions options;

    public LoadResult(byte[] bytes, ImageOptions options) {
        this.bytes = bytes;
        this.options = options;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ImageOptions getOptions() {
        return options;
    }
}
