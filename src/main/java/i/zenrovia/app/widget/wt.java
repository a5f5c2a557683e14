/*
 * Extends scene2d's Stage with short-named forwards to its root group, actions, focus and
 * listeners. It adds hooks that pass key, mouse and touch input to optional OnWt listeners before
 * the normal Stage handling. Touch and mouse-move positions are unprojected through the stage
 * camera. Listeners receive both the world position truncated to int and the raw screen position.
 * A list of yy blockers can absorb a touch: when a touch-down's world point passes a blocker's cd
 * test, the touch listener is skipped for that down and for the drags and ups that follow. Each
 * input override returns Stage's own result.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Aid_Tool;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.dz;
import com.badlogic.gdx.scenes.scene2d.xj;
import com.badlogic.gdx.scenes.scene2d.yy;
import com.badlogic.gdx.scenes.scene2d.yyData;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import i.zenrovia.app.on.OnWtKey;
import i.zenrovia.app.on.OnWtMouse;
import i.zenrovia.app.on.OnWtTouch;

import java.util.ArrayList;
import java.util.Iterator;

public class wt extends Stage {
	public Main screen;
	/**
	 * These hold the same viewport, camera and batch the Stage uses. The camera serves for
	 * unprojecting input and for the xj helper.
	 */
	public Viewport viewport;
	public Camera camera;
	public SpriteBatch batch;
	
	/**
	 * True when the constructor made its own viewport and batch; dispose then also frees that
	 * batch.
	 */
	public boolean cj = false;
	private yyData extra = null;
	
	/* set when a touch-down landed on a blocker; drag and up are then not reported */
	private boolean touchBlocked = false;
	/**
	 * Null until a blocker is added or removed; cppcyssc() sets it back to null. Duplicate entries
	 * are kept, and a touch is blocked when any entry hits.
	 */
	private ArrayList blockers = null;
	private xj helper = null;
	
	private OnWtKey keyListener = null;
	/**
	 * Shared by every input hook; each call overwrites it before unprojecting, so its value only
	 * holds within that call.
	 */
	private Vector3 touchPoint = new Vector3();
	private OnWtTouch touchListener = null;
	private OnWtMouse mouseListener = null;
	
	public wt(Main screen) {
		super(screen._Viewport, screen._Batch);
		this.screen = screen;
		this.viewport = screen._Viewport;
		this.camera = screen._Viewport.getCamera();
		this.batch = screen._Batch;
	}
	
	public wt(Viewport viewport, SpriteBatch batch, Main screen) {
		super(viewport, batch);
		this.screen = screen;
		this.viewport = viewport;
		this.camera = viewport.getCamera();
		this.batch = batch;
	}
	
	/* with cj set the stage gets its own viewport and batch instead of the screen's */
	public wt(Main screen, boolean cj) {
		// The separate viewport stretches to the screen viewport's world width and height with a
		// new OrthographicCamera. The fields are read back from Stage afterwards, so in both
		// branches they match what super received.
		super(cj ? new ScalingViewport(Scaling.stretch, screen._Viewport.getWorldWidth(), screen._Viewport.getWorldHeight(), new OrthographicCamera()) : screen._Viewport, 
			  cj ? new SpriteBatch() : screen._Batch);
		this.cj = cj;
		this.screen = screen;
		this.viewport = super.getViewport();
		this.camera = super.getCamera();
		this.batch = (SpriteBatch) super.getBatch();
	}
	
	public wt cj(Main screen) {
		return new wt(screen);
	}
	
	public wt cj(Main screen, boolean separate) {
		return new wt(screen, separate);
	}
	
	public ArrayList cppcys() {
		return blockers;
	}
	
	/**
	 * Clears and drops the list, so no touch is blocked until cppcystj adds an item again.
	 */
	public void cppcyssc() {
		if (blockers != null) {
			blockers.clear();
		}
		blockers = null;
	}
	
	public void cppcyssc(yy blockerItem) {
		if (blockers == null) {
			blockers = new ArrayList();
		}
		
		// ArrayList.remove takes out only the first equal entry, so an item added twice still
		// blocks after one removal.
		blockers.remove(blockerItem);
	}
	
	public void cppcystj(yy blockerItem) {
		if (blockers == null) {
			blockers = new ArrayList();
		}
		
		blockers.add(blockerItem);
	}
	
	public dz dz() {
		return new dz(super.getRoot());
	}
	
	public dz dz(Actor actor) {
		return new dz(actor);
	}
	
	public dz dz(Actor actor, boolean enableCache) {
		return new dz(actor, enableCache);
	}
	
	public Array dzlb() {
		return super.getRoot().getActions();
	}
	
	public Action[] dzlbsz() {
		return super.getRoot().getActions().toArray(Action.class);
	}
	
	public void dzqqxr(boolean enabled) {
		super.setActionsRequestRendering(enabled);
	}
	
	public boolean dzqqxr() {
		return super.getActionsRequestRendering();
	}
	
	public boolean dzzt() {
		return super.getRoot().hasActions();
	}
	
	public float g() {
		return super.getHeight();
	}
	
	public Actor hq(float x, float y, boolean touchable) {
		return super.hit(x, y, touchable);
	}
	
	public Actor hq(String name) {
		return super.getRoot().findActor(name);
	}

	public void hz() {
		hz(batch);
	}
	
	public void hz(SpriteBatch batch) {
		// Unlike Stage.draw, this neither updates the camera nor sets the projection nor begins
		// and ends the batch. The caller must therefore have begun the batch with a suitable
		// projection. Alpha starts at 1, and an invisible root draws nothing.
		Group root = super.getRoot();
		if (root.isVisible()) {
			root.draw(batch, 1.0F);
		}
	}

	public void j(int index, Actor actor) {
		super.getRoot().addActorAt(index, actor);
	}

	public void j(Actor actor) {
		super.addActor(actor);
	}

	public void jdz(Action action) {
		super.addAction(action);
	}
	
	public void jdz(Action action, boolean removeOldActions) {
		// Clearing the root's actions first makes the new action the only one running.
		if (removeOldActions) {
			super.getRoot().clearActions();
		}
		
		super.addAction(action);
	}

	public void jh(Actor anchor, Actor actor) {
		super.getRoot().addActorAfter(anchor, actor);
	}

	public boolean jhys(int first, int second) {
		return super.getRoot().swapActor(first, second);
	}

	public boolean jhys(Actor first, Actor second) {
		return super.getRoot().swapActor(first, second);
	}

	public void jq(Actor anchor, Actor actor) {
		super.getRoot().addActorBefore(anchor, actor);
	}

	public boolean jsj(EventListener listener) {
		return addListener(listener);
	}

	public float k() {
		return super.getWidth();
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// The listener is told first and its return value is ignored; Stage still handles the key
		// and supplies the result.
		if (keyListener != null) {
			keyListener.keyDown(keycode);
		}
		return super.keyDown(keycode);
	}
	
	@Override
	public boolean keyTyped(char c) {
		if (keyListener != null) {
			keyListener.keyTyped(c);
		}
		return super.keyTyped(c);
	}
	
	@Override
	public boolean keyUp(int keycode) {
		if (keyListener != null) {
			keyListener.keyUp(keycode);
		}
		return super.keyUp(keycode);
	}

	public void lj() {
		super.act();
	}
	
	@Override
	public boolean mouseMoved(int x, int y) {
		if (mouseListener != null) {
			// unproject turns the screen point, with y pointing down, into world units through the
			// camera. The int cast truncates toward zero, so 12.7 becomes 12 and -0.5 becomes 0.
			touchPoint.set(x, y, 0);
			camera.unproject(touchPoint);
			
			mouseListener.mouseMoved((int) touchPoint.x, 
									 (int) touchPoint.y, 
									 x, y);
		}
		return super.mouseMoved(x, y);
	}
	
	public void px(int align) {
		Aid_Tool.px(align, super.getActors());
	}
	
	public void px(String align) {
		px(Aid_Tool.getAlign(align));
	}
	
	public void qbpx(int align) {
		qbpx(align, super.getActors());
	}
	
	public void qbpx(int align, Array actors) {
		// Reads the backing array up to size. The cast requires items to be typed Actor[], as the
		// stage's actor list is; an array created without that component type would fail here.
		Actor[] items = (Actor[]) actors.items;
		int itemCount = actors.size;
		
		for (int i = 0; i < itemCount; i++) {
			Actor item = items[i];
			// Top-level actors are not aligned here, only the children of each group at every
			// depth. px(int) handles the top level.
			if (item instanceof Group) {
				SnapshotArray children = ((Group) item).getChildren();
				Aid_Tool.px(align, children);
				
				/* align recursive for group children */
				qbpx(align, children);
			}
		}
	}
	
	public void qbpx(String align) {
		qbpx(Aid_Tool.getAlign(align));
	}
	
	public void sc(int index) {
		sc(index, true);
	}

	public void sc(int index, boolean unfocus) {
		super.getRoot().removeActorAt(index, unfocus);
	}

	public void sc(Actor actor) {
		sc(actor, true);
	}

	public void sc(Actor actor, boolean unfocus) {
		super.getRoot().removeActor(actor, unfocus);
	}
	
	public void scdz(Action action) {
		super.getRoot().removeAction(action);
	}

	public void scjj(Actor actor) {
		super.unfocus(actor);
	}

	public void scqb() {
		super.clear();
	}

	public void scqbjj() {
		super.unfocusAll();
	}
	
	@Override
	public boolean scrolled(float x, float y) {
		if (mouseListener != null) {
			// Scroll amounts go to the listener unchanged, with no unprojection.
			mouseListener.scrolled(x, y);
		}
		return super.scrolled(x, y);
	}

	public void scsj() {
		cancelTouchFocus();
	}

	public boolean scsj(EventListener listener) {
		return removeListener(listener);
	}

	public void setOnWtKey(OnWtKey listener) {
		keyListener = listener;
	}

	public void setOnWtMouse(OnWtMouse listener) {
		mouseListener = listener;
	}

	public void setOnWtTouch(OnWtTouch listener) {
		touchListener = listener;
	}

	public void sf() {
		dispose();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Stage disposes only a batch it made itself, so the one made for cj is disposed here.
		if (cj) batch.dispose();
	}

	public boolean sfzys() {
		return super.getRoot().hasChildren();
	}

	public yyData sj() {
		// Created on the first call; sjcz replaces it with a new instance each time.
		if (extra == null) {
			extra = new yyData();
		}
		return extra;
	}

	public void sjaj(OnWtKey listener) {
		setOnWtKey(listener);
	}

	public void sjcp(OnWtTouch listener) {
		setOnWtTouch(listener);
	}

	public yyData sjcz() {
		extra = new yyData();
		return extra;
	}
	
	public void sjsb(OnWtMouse listener) {
		setOnWtMouse(listener);
	}

	public void srcl() {
		// Gdx.input holds a single processor, so this replaces any earlier one. Setting this stage
		// is what routes input into the hooks below.
		Gdx.input.setInputProcessor(this);
	}

	public void srcl(InputProcessor processor) {
		Gdx.input.setInputProcessor(processor);
	}

	public void srcl(Stage stage) {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (touchListener != null) {
			// Reset on every down, so a blocked earlier touch does not silence this one. The flag
			// is shared by all pointers, so the latest down decides for every following drag and
			// up.
			touchBlocked = false;
			touchPoint.set(x, y, 0);
			camera.unproject(touchPoint);
			
			/* check registered blocking items */
			int posX = (int) touchPoint.x;
			int posY = (int) touchPoint.y;
			
			if (blockers != null) {
				yy item;
				
				Iterator blockerIter = blockers.iterator();
				while (blockerIter.hasNext()) {
					item = ((yy) blockerIter.next());
					// The first blocker whose cd test hits the truncated world point ends the
					// check. The listener is skipped, but Stage still receives the event.
					if (item.cd(posX, posY)) {
						touchBlocked = true;
						return super.touchDown(x, y, pointer, button);
					}
				}
			}

			touchListener.touchDown(posX, 
									posY, 
									x, y, pointer, button);
		}

		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (touchListener != null) {
			// After a blocked touch-down, drags are also kept from the listener, while Stage
			// handles them as usual.
			if (touchBlocked) {
				return super.touchDragged(x, y, pointer);
			}
			
			touchPoint.set(x, y, 0);
			camera.unproject(touchPoint);

			touchListener.touchDragged((int) touchPoint.x, 
									   (int) touchPoint.y, 
									   x, y, pointer);
		}
		return super.touchDragged(x, y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (touchListener != null) {
			// Likewise for the release; touchBlocked stays set until the next touch-down clears
			// it.
			if (touchBlocked) {
				return super.touchUp(x, y, pointer, button);
			}
			
			touchPoint.set(x, y, 0);
			camera.unproject(touchPoint);

			touchListener.touchUp((int) touchPoint.x, 
								  (int) touchPoint.y, 
								  x, y, pointer, button);
		}
		return super.touchUp(x, y, pointer, button);
	}

	public xj xj() {
		// Created on first use with the stage camera and reused afterwards.
		if (helper == null) {
			helper = new xj(camera);
		}

		return helper;
	}
	
	public Group ysz() {
		return super.getRoot();
	}
	
	public void ysz(Group group) {
		super.setRoot(group);
	}
	
	public Actor zlb(int index) {
		return super.getRoot().getChild(index);
	}
	
	public Array zlb() {
		return super.getActors();
	}
	
	public int zlbcd() {
		return super.getActors().size;
	}

	/**
	 * The cast to Actor[] depends on the backing array's component type.
	 */
	public Actor[] zlbsz() {
		return (Actor[]) super.getActors().toArray();
	}
}
