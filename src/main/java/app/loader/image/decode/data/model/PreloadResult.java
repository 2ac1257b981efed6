package app.loader.image.decode.data.model;

/** A preloaded picture: its bytes and, where one was set, its decoder. */
public final class PreloadResult {
    private final byte[] bytes;
    private final Decoder decoder;

    public PreloadResult(byte[] bytes, Decoder decoder) {
        this.bytes = bytes;
        this.decoder = decoder;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public Decoder getDecoder() {
        return decoder;
    }
}
