package i.zenrovia.app.on;

/**
 * Mouse events of a wt stage: world coordinates first, then screen coordinates.
 */
public interface OnWtMouse {
	void mouseMoved(int worldX, int worldY, int screenX, int screenY);

	/**
	 * Scroll amounts arrive as floats, with no coordinates attached.
	 */
	void scrolled(float amountX, float amountY);
}
