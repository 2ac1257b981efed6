// Stand-in: Kotlin's Function3 under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.ojdo.efooe;

public interface lsweifi_2<P1, P2, P3, R> {
    /** invoke. */
    R dlioefafw(P1 p1, P2 p2, P3 p3);
}
