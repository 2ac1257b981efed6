// Stand-in for the HTTP library's parse result (outside code, obfuscated name): holds the value
// that a response parser made.
package eiida.ofedilssj;

public final class li_2<T> {

    public final T value;

    public li_2(T value) {
        this.value = value;
    }
}
