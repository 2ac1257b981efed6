/*
 * Wraps a lower-level failure in a checked exception, keeping it as the cause.
 */
package li.dwofo.idoelf.isajdi.ewfsw.camera;

public class CameraException extends Exception {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
