// Stand-in: Kotlin's Function2 under a renamed package (outside code). Kept apart from kotlin's own
// Function2 so that a suspend lambda may implement it raw; li_2 hands such a lambda on to kotlinx.
package aooios.ojdo.efooe;

public interface dwofo_2<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
