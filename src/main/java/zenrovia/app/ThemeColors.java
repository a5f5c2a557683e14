package zenrovia.app;

/**
 * Colours of the default skin that zy builds (zy.mrys), as RRGGBBAA ints: light backgrounds with
 * dark text.
 */
public class ThemeColors {
    private zy assets;

    /**
     * Hex literals above 0x7FFFFFFF are legal ints and come out negative. Only the bit pattern
     * matters, and the final FF means opaque.
     */
    public int backgroundColor = 0xEEEEEEFF;
    public int focusbackgroundColor = 0xBDBDBDFF;
    public int knobColor = 0x757575FF;
    public int checkedColor = 0xFFCC80FF;
    public int fontColor = 0x212121FF;
    public int cursorColor = 0x1E88E5FF;
    public int selectionColor = 0x90CAF9FF;
    public int checkboxOffColor = 0x9E9E9EFF;
    public int checkboxOnColor = 0x43A047FF;

    public ThemeColors(zy assets) {
        this.assets = assets;
    }
}
