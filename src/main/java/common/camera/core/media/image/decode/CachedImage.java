package common.camera.core.media.image.decode;

/** A captured image kept in memory: its bytes and how to decode them. */
public final class CachedImage {
    public final byte[] bytes;
    public final FrameDecoder decoder;

    public CachedImage(byte[] bytes, FrameDecoder decoder) {
        this.bytes = bytes;
        this.decoder = decoder;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public FrameDecoder getDecoder() {
        return decoder;
    }
}
