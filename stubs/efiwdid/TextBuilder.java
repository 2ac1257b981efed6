// Stand-in for a small string-building helper of the obfuscated runtime: a StringBuilder wrapper.
package efiwdid;

public final class TextBuilder {

    private final StringBuilder builder;

    private TextBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static TextBuilder create(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(int value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
