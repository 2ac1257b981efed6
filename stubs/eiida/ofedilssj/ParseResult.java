// Stand-in for the HTTP library's parse result (outside code, obfuscated name): holds the value
// that a response parser made.
package eiida.ofedilssj;

public final class ParseResult<T> {

    public final T value;

    public ParseResult(T value) {
        this.value = value;
    }
}
