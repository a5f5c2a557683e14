package i.zenrovia.app.on;

/**
 * Touch events of a wt stage: world coordinates first, then screen coordinates.
 */
public interface OnWtTouch {
	void touchDown(int worldX, int worldY, int screenX, int screenY, int pointer, int button);

	/**
	 * A drag carries the pointer but no button, unlike touchDown and touchUp.
	 */
	void touchDragged(int worldX, int worldY, int screenX, int screenY, int pointer);

	void touchUp(int worldX, int worldY, int screenX, int screenY, int pointer, int button);
}
