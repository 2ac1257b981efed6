/*
 * Checks that ViewFactory.create falls back to a FileViewer for a null type and for text/plain.
 */
package app.core.main.ui.dialog;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ViewFactoryTest {
    @Test
    public void unknownOrNullTypeGetsFileViewer() {
        assertTrue(ViewFactory.create(null) instanceof FileViewer);
        assertTrue(ViewFactory.create("text/plain") instanceof FileViewer);
    }
}
