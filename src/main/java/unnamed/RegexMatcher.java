/*
 * Holds one compiled pattern, tests whether a whole character sequence matches it, and gives the
 * pattern's source text from toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexMatcher implements Serializable {
    public final Pattern pattern;

    public RegexMatcher(String regex) {
        Pattern pattern = Pattern.compile(regex);
        pattern.getClass();
        this.pattern = pattern;
    }

    public final boolean matches(CharSequence sequence) {
        sequence.getClass();
        // matches() needs the entire input to match, not just part of it; a null sequence throws
        // at getClass.
        return this.pattern.matcher(sequence).matches();
    }

    @Override
    public final String toString() {
        String text = this.pattern.toString();
        text.getClass();
        return text;
    }
}
