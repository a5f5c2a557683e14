package zenrovia.app;

/**
 * Holds the value to convert; the one-argument constructor starts with null.
 */
public class Converter {
    final DataTool dataTool;
    final Object value;

    public Converter(DataTool dataTool) {
        this(dataTool, null);
    }

    /**
     * Both fields are final, so a Converter's value never changes once it is built.
     */
    public Converter(DataTool dataTool, Object value) {
        this.dataTool = dataTool;
        this.value = value;
    }
}
