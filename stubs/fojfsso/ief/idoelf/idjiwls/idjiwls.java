// Stand-in: Kotlin's FilesKt (kotlin.io) under a renamed package (outside code); hands on to kotlin-stdlib.
package fojfsso.ief.idoelf.idjiwls;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class idjiwls {

    private idjiwls() {
    }

    /** readText(file) in UTF-8. */
    public static String fileol(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
