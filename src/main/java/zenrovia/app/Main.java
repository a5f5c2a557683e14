/*
 * Forwards libGDX lifecycle callbacks to the widget Main held in mian, which cj(widget) swaps.
 * Both constructors build a GameInfo, and create() builds its 资源 before running an optional
 * OnMainCreate hook. render, pause, resume, resize and dispose dereference mian, so a widget must
 * be set through cj before the first frame or they throw NullPointerException.
 */
package zenrovia.app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;

import i.zenrovia.app.on.OnMainCreate;

public class Main implements ApplicationListener {
	public AndroidApplication lei;
	public AndroidApplication 类;
	public GameInfo _GameInfo;
	public AndroidApplication _Main;

	public Screen cj() { return mian; }

	public Main(AndroidApplication application) {
		_Main = application;
		类 = application;
		lei = application;
		_GameInfo = new GameInfo(application, this);
	}

	public Main(AndroidApplication application, boolean test, String testPackageDir) {
		super();
		mian = null;
		onMainCreate = null;
		_Main = application;
		类 = application;
		lei = application;
		_GameInfo = new GameInfo(application, this);
		_GameInfo.Test = test;
		_GameInfo.TestPackageDir = testPackageDir;
	}

	/**
	 * zy stays null until create() runs, so this only works after create.
	 */
	public void loadList(String list[]) {
		_GameInfo.zy.j(list);
	}

	@Override
	public void create() {
		_GameInfo.zy = new 资源(_GameInfo);
		// The hook only runs if setOnMainCreate was called before create; it receives this Main so
		// it can pick the first widget with cj.
		if (onMainCreate != null)
			onMainCreate.create(this);
	}

	@Override
	public void render() {
		mian.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void pause() {
		mian.pause();
	}

	@Override
	public void resume() {
		mian.resume();
	}

	@Override
	public void dispose() {
		mian.dispose();
	}

	public void setOnMainCreate(OnMainCreate onMainCreate) {
		this.onMainCreate = onMainCreate;
	}

	/**
	 * The old widget is hidden before the new one is shown; onLoaded gets the new widget's own
	 * _Main, and passing null only hides the current one.
	 */
	public void cj(i.zenrovia.app.widget.Main mian) {
		if (this.mian != null)
			this.mian.hide();
		this.mian = mian;
		if (this.mian != null) {
			this.mian.show();
			this.mian.onLoaded(this.mian._Main);
		}
	}

	@Override
	public void resize(int width, int height) {
		mian.resize(width, height);
	}

	public i.zenrovia.app.widget.Main mian;
	private OnMainCreate onMainCreate;
}
