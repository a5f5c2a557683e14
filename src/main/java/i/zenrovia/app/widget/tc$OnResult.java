package i.zenrovia.app.widget;

/**
 * Receives the object bound to the tc button that was clicked (tc.sjjg).
 */
public interface tc$OnResult {
    void result(Object object);
}
