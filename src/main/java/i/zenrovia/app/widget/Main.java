/*
 * Screen that sets up the drawing objects and a set of helper objects for a zenrovia.app.Main. The
 * constructor builds a SpriteBatch and an orthographic camera driven by a StretchViewport of the
 * given virtual size. It then creates each helper from the same _GameInfo and stores it both in a
 * field here and in the matching field of a new iapp. The Screen lifecycle methods and the
 * onLoading/onLoaded hooks have empty bodies here.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Box2dEngine;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import i.zenrovia.app.c.ig3d;
import zenrovia.app.gj;
import zenrovia.app.iapp;
import zenrovia.app.sj;
import zenrovia.app.st;
import zenrovia.app.StringUtils;
import zenrovia.app.Tool;
import zenrovia.app.DataTool;
import zenrovia.app.文件;
import zenrovia.app.系统;
import zenrovia.app.网络;
import zenrovia.app.资源;
import zenrovia.app.wj;
import zenrovia.app.wl;
import zenrovia.app.xt;
import zenrovia.app.zf;
import zenrovia.app.zy;

public class Main implements Screen {

	public zenrovia.app.Main _Main;
	public AndroidApplication activity;
	/**
	 * _DefaultStage, box2d and g3d start as null and are not assigned by the constructor.
	 */
	public Stage _DefaultStage=null;
	public SpriteBatch _Batch;
	public OrthographicCamera _Camera;
	public StretchViewport _Viewport;
	public Box2dEngine box2d=null;
	public ig3d g3d=null;
	public zy zy;

	public iapp iapp;
	public st st;
	public gj gj;
	public sj sj;
	public wj wj;
	public wl wl;
	public xt xt;
	public zf zf;

	public Tool 工具;
	public DataTool 数据;
	public 文件 文件;
	public 网络 网络;
	public 系统 系统;
	public StringUtils 字符;
	public 资源 资源;

	public Main(zenrovia.app.Main main,float vW, float vH) {
		super();
		// activity comes from the passed object's own _Main field, while _Main below keeps the
		// passed object itself.
		this.activity=main._Main;
		_Main=main;
		_Batch=new SpriteBatch();
		_Camera=new OrthographicCamera();
		// The camera is handed to the viewport so the viewport sets its projection. A
		// StretchViewport scales the vW by vH area to fill the screen, so the aspect ratio can
		// distort.
		_Viewport=new StretchViewport(vW,vH,_Camera);
		//初始化内置组件
		iapp=new iapp();
		st=new st(_Main._GameInfo);
		iapp.st=st;
		gj = new gj(_Main._GameInfo);
		iapp.gj=gj;
		sj = new sj(_Main._GameInfo);
		iapp.sj=sj;
		wj = new wj(_Main._GameInfo);
		iapp.wj=wj;
		wl = new wl(_Main._GameInfo);
		iapp.wl=wl;
		xt = new xt(_Main._GameInfo);
		iapp.xt=xt;
		zf = new zf(_Main._GameInfo);
		iapp.zf=zf;

		// zy is not built here but read from _GameInfo, and 资源 below reads the same _GameInfo.zy
		// value.
		zy=_Main._GameInfo.zy;
		iapp.zy=zy;
		工具 = new Tool(_Main._GameInfo);
		iapp.工具=工具;
		数据 = new DataTool(_Main._GameInfo);
		iapp.数据=数据;
		文件 = new 文件(_Main._GameInfo);
		iapp.文件=文件;
		网络 = new 网络(_Main._GameInfo);
		iapp.网络=网络;
		系统 = new 系统(_Main._GameInfo);
		iapp.系统=系统;
		字符 = new StringUtils(_Main._GameInfo);
		iapp.字符=字符;
		资源 = _Main._GameInfo.zy;
		iapp.资源=资源;
	}

	@Override
	public void show() {
	}
	
	@Override
	public void render(float delta) {
	}
	
	/**
	 * Not part of Screen; an empty per-frame hook alongside render.
	 */
	public void this_render(float delta) {}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}

	/**
	 * Empty hooks that receive the owning zenrovia.app.Main during and after loading.
	 */
	public void onLoading(zenrovia.app.Main main) {
	}
	
	public void onLoaded(zenrovia.app.Main main) {
	}
}
