package com.badlogic.gdx.scenes.scene2d;

/**
 * Actor with the pinyin setters the widgets and games use. It paints nothing itself; subclasses
 * draw. An OnYyAct given to sjxw is called once per act, after the actor's own actions.
 */
public class yy extends Actor {
	private OnYyAct actListener = null;

	@Override
	public void act(float delta) {
		// Actions run first, so the listener sees the positions they set this frame.
		super.act(delta);
		if (actListener != null) {
			actListener.act(this, delta);
		}
	}

	/**
	 * Gives this actor a body in the engine, built from its current bounds; see Box2dEngine.tj.
	 */
	public void box2d(Box2dEngine engine, float friction, float restitution, float density, int category, int bodyType) {
		engine.tj(this, friction, restitution, density, category, bodyType);
	}

	/**
	 * Edges count as inside, as in jl.cd.
	 */
	public boolean cd(int x, int y) {
		// Uses the unscaled, unrotated bounds.
		return getX() <= x && getX() + getWidth() >= x
				&& getY() <= y && getY() + getHeight() >= y;
	}

	/**
	 * Overlap with the area at (x, y) of size w by h; touching edges do not overlap, as in jl.cd.
	 */
	public boolean cd(int x, int y, int w, int h) {
		// E.g. an actor at x 0 with width 10 and an area at x 10 do not overlap.
		return getX() < x + w && getX() + getWidth() > x && getY() < y + h
				&& getY() + getHeight() > y;
	}

	public dz dz() {
		return new dz(this);
	}

	public void g(float height) {
		setHeight(height);
	}

	public void jdz(Action action) {
		addAction(action);
	}

	public void jxy(float x, float y) {
		moveBy(x, y);
	}

	public void jxzjd(float degrees) {
		rotateBy(degrees);
	}

	public float k() {
		return getWidth();
	}

	public void k(float width) {
		setWidth(width);
	}

	public void sfx(float scale) {
		setScaleX(scale);
	}

	public void sfy(float scale) {
		setScaleY(scale);
	}

	public void sjxw(OnYyAct listener) {
		// Only one listener is held; null removes it.
		actListener = listener;
	}

	public float x() {
		return getX();
	}

	public void x(float x) {
		setX(x);
	}

	public float y() {
		return getY();
	}

	public void y(float y) {
		setY(y);
	}

	/**
	 * Sets the origin from an align name such as "left" or "center" (Aid_Tool.getAlign).
	 */
	public void ydxy(String align) {
		// The origin goes to that point of the actor's current size; a later resize does not move
		// it.
		setOrigin(Aid_Tool.getAlign(align));
	}
}
