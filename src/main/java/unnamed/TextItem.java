/*
 * A named part holding a piece of text: `name` returns the text and `configure` does nothing.
 * `toString` depends on `kind`: kind 1 shows the text in angle brackets, and every other kind
 * falls back to `Object.toString`.
 */
package unnamed;

public final class TextItem implements NamedPart {
    public final String text;

    /**
     * Set from the constructor's `priority` argument. Only `toString` reads it.
     */
    public final byte kind;

    public TextItem(final String text, final byte priority) {
        super();
        this.kind = priority;
        this.text = text;
    }

    @Override  // unnamed.NamedPart
    public final String name() {
        return this.text;
    }

    @Override  // unnamed.NamedPart
    public final void configure(final PartBuilder builder) {
    }

    @Override  // java.lang.Object
    public final String toString() {
        switch(kind) {
            case 0x1:
                // For text "abc", the builder starts with "<" and `appendWithSuffix` adds the text
                // and a closing '>'.
                return HashUtils.appendWithSuffix(new StringBuilder("<"), this.text, '>');
        }
        return super.toString();
    }
}
