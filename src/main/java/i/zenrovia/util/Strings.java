package i.zenrovia.util;

public final class Strings {

    /**
     * The value's text; null stays null.
     */
    public static String asString(Object o) {
        // Unlike String.valueOf, null gives null rather than the text "null".
        return o == null ? null : o.toString();
    }
}
