/*
 * Declares a bare checked exception with no fields, message or constructors of its own.
 */
package li.dwofo.idoelf.isajdi.ewfsw.camera;

public class CameraUnavailableException extends Exception {
}
