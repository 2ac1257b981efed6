package app.capture.core.io.frame.data;

/** A captured frame: its bytes and the processor that makes the picture from them (none for a plain file). */
public class CaptureResult {
    public final byte[] data;
    public final CaptureProcessor processor;

    public CaptureResult(byte[] data, CaptureProcessor processor) {
        this.data = data;
        this.processor = processor;
    }

    public byte[] getData() {
        return data;
    }

    public CaptureProcessor getProcessor() {
        return processor;
    }
}
