package i.zenrovia.app.on;

/**
 * Called by zenrovia.app.Main.create once the resources (zy) exist.
 */
public interface OnMainCreate {
	/**
	 * Runs after the resources exist, so main's resources can be used here.
	 */
	void create(zenrovia.app.Main main);
}
