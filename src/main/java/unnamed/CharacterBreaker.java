/*
 * Finds character boundaries in a text snapshot taken at construction, moving forward or backward
 * from an offset with the JDK character BreakIterator.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBreaker
extends ComposeSupport {
    public final BreakIterator breakIterator = BreakIterator.getCharacterInstance();

    public CharacterBreaker(CharSequence charSequence) {
        this.breakIterator.setText(charSequence.toString());
    }

    @Override
    public final int findParent(int offset) {
        // Returns the first boundary after offset, or BreakIterator.DONE when none follows.
        return this.breakIterator.following(offset);
    }

    @Override
    public final int findChild(int offset) {
        return this.breakIterator.preceding(offset);
    }
}
