/*
 * Android activity that switches to landscape without navigation keys, requests dangerous
 * permissions, and then starts a libGDX application through Main. The static Game method builds
 * Main and registers a create callback, which loads the asset paths below and shows a main2
 * screen. Only after that does it initialize the activity with that application.
 */
package i.game;

import android.content.res.Configuration;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ixvero.vl.main2;

import app.socket.iActivity;
import zenrovia.app.Main;
import i.zenrovia.app.on.OnMainCreate;

public class G extends iActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		__goScreenLandscape();//屏幕横屏
		__goNavigationKeys(false);//无虚拟按键
		super.onCreate(savedInstanceState);
		__goDangerPermissions();//申请危险权限
		Game(this);
	}

	// 检测横竖屏切换方向
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Asset paths that are all passed together to loadList in the create callback; a new asset
	 * needs both a constant here and an entry in that array.
	 */
	public static final String res_co="res/co.png";
    public static final String res_cc="res/cc.png";
    public static final String 敌方_1="敌方/1.png";
    public static final String 敌方_2="敌方/2.png";
    public static final String 敌方_3="敌方/3.png";
    public static final String 敌方_4="敌方/4.png";
    public static final String res_c2="res/c2.png";
    public static final String res_zan="res/zan.png";
    public static final String zhou_1="zhou/1.png";
    public static final String zhou_2="zhou/2.png";
    public static final String zhou_3="zhou/3.png";
    public static final String zhou_4="zhou/4.png";
    public static final String res_c1="res/c1.png";
    public static final String res_xie="res/xie.png";
    public static final String res_攻击="res/攻击.png";
    public static final String res_n1="res/n1.png";

    /**
     * The callback is registered before initialize, so it is in place when the application starts.
     * Inside it, loadList runs before main2 is built, and onLoaded is called after show.
     */
    public static void Game(AndroidApplication activity,boolean life,String 背景音乐) {
		Main app = new Main(activity,life,背景音乐);
		app.setOnMainCreate(new OnMainCreate(){
			@Override
			public void create(Main main) {
				main.loadList(new String[]{res_co,res_cc,敌方_1,敌方_2,敌方_3,敌方_4,res_c2,res_zan,zhou_1,zhou_2,zhou_3,zhou_4,res_c1,res_xie,res_攻击,res_n1});
				main.mian = new main2(main);
				main.mian.show();
				main.mian.onLoaded(main);
			}
		});
		activity.initialize(app, new AndroidApplicationConfiguration());
	}
	/**
	 * Passes life as false and a null 背景音乐.
	 */
	public static void Game(AndroidApplication activity) {
		Game(activity,false,null);
	}
}
