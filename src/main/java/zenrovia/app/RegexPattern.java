package zenrovia.app;

/**
 * Holds the input, the pattern and the java.util.regex.Pattern flags it was built with.
 */
public class RegexPattern {
    final StringUtils owner;
    final String input;
    final String pattern;
    /**
     * A bit mask of Pattern flags, e.g. Pattern.CASE_INSENSITIVE | Pattern.MULTILINE. 0 means no
     * flags.
     */
    final int flags;

    public RegexPattern(StringUtils owner, String input, String pattern, int flags) {
        this.owner = owner;
        this.input = input;
        this.pattern = pattern;
        this.flags = flags;
    }
}
