package i.zenrovia.app.on;

/**
 * Key events of a wt stage, passed on before the stage handles them.
 */
public interface OnWtKey {
	void keyDown(int keycode);

	/**
	 * Receives the typed character, separate from the key codes passed to keyDown and keyUp.
	 */
	void keyTyped(char character);

	void keyUp(int keycode);
}
