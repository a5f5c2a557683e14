package i.zenrovia.app.widget;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Box2dEngine;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import i.zenrovia.app.model.ig3d;
import zenrovia.app.gj;
import zenrovia.app.iapp;
import zenrovia.app.sj;
import zenrovia.app.st;
import zenrovia.app.u5b57u7b26;
import zenrovia.app.u5de5u5177;
import zenrovia.app.u6570u636e;
import zenrovia.app.u6587u4ef6;
import zenrovia.app.u7cfbu7edf;
import zenrovia.app.u7f51u7edc;
import zenrovia.app.u8d44u6e90;
import zenrovia.app.wj;
import zenrovia.app.wl;
import zenrovia.app.xt;
import zenrovia.app.zf;
import zenrovia.app.zy;

public class Main implements Screen {

	public i.zenrovia.app.Main _Main;
	public AndroidApplication activity;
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

	public u5de5u5177 工具;
	public u6570u636e 数据;
	public u6587u4ef6 文件;
	public u7f51u7edc 网络;
	public u7cfbu7edf 系统;
	public u5b57u7b26 字符;
	public u8d44u6e90 资源;

	/**
	 * vW and vH set the virtual viewport size; StretchViewport scales it to any screen without
	 * keeping aspect ratio.
	 */
	public Main(i.zenrovia.app.Main mainActivity,float vW, float vH) {
		super();
		this.activity=mainActivity._Main;
		_Main=mainActivity;
		_Batch=new SpriteBatch();
		_Camera=new OrthographicCamera();
		_Viewport=new StretchViewport(vW,vH,_Camera);
		//初始化内置组件
		iapp=new iapp();
		// Each built-in component is created from the shared game info and also stored on iapp, so
		// both references must point to the same instance.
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

		// zy is not created here but taken from the game info, so zy and 资源 are the same object.
		zy=_Main._GameInfo.zy;
		iapp.zy=zy;
		工具 = new u5de5u5177(_Main._GameInfo);
		iapp.工具=工具;
		数据 = new u6570u636e(_Main._GameInfo);
		iapp.数据=数据;
		文件 = new u6587u4ef6(_Main._GameInfo);
		iapp.文件=文件;
		网络 = new u7f51u7edc(_Main._GameInfo);
		iapp.网络=网络;
		系统 = new u7cfbu7edf(_Main._GameInfo);
		iapp.系统=系统;
		字符 = new u5b57u7b26(_Main._GameInfo);
		iapp.字符=字符;
		// 资源 reuses the same object as zy instead of building a new one.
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
	 * Empty hook kept apart from render(float).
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

	public void onLoading(i.zenrovia.app.Main main) {
	}
	
	public void onLoaded(i.zenrovia.app.Main main) {
	}
}
