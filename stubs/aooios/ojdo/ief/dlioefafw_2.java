// Stand-in: Kotlin's DefaultConstructorMarker under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.ojdo.ief;

public final class dlioefafw_2 {
    private dlioefafw_2() {
    }
}
