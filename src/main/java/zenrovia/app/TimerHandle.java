/*
 * Wraps one Tool, kept in a package-visible final field that the constructor sets.
 */
package zenrovia.app;

public class TimerHandle {
    final Tool tool;

    public TimerHandle(Tool tool) {
        this.tool = tool;
    }
}
