/*
 * Extends gj as the main script-facing toolbox bound to one GameInfo. Most methods forward to
 * superclass helpers. Animation, image, audio, timer and frame queries are built here on the game
 * context and libGDX's Gdx globals. The animation factory is created lazily and then kept, so
 * every caller shares one AnimationFactory per Tool; image processors, music handles and timers
 * are new on each call.
 */
package zenrovia.app;

import android.graphics.Bitmap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import i.zenrovia.image.BitmapLoader;
import i.zenrovia.util.ColorUtils;
import i.zenrovia.util.FilePaths;

import java.io.File;

public class Tool extends gj
{
	GameInfo gameInfo = null;
	
	public Tool(GameInfo info)
	{
		super(info);
		gameInfo = info;
	}

	/**
	 * Requires gameInfo.activity to be non-null.
	 */
	public void 关闭(){
		this.gameInfo.activity.finish();
	}

	public void 关闭(Object p1) {
		super.gb(p1);
	}

	private AnimationFactory animationFactory = null;
	public AnimationFactory 动画(){
		if(animationFactory == null){
			animationFactory = new AnimationFactory(this);
		}
		return animationFactory;
	}

	/**
	 * In this short form, p5 goes to the sixth slot, and the fifth, seventh and eighth slots get
	 * null.
	 */
	public void 发通知(Object p1, Object p2, Object p3, Object p4, Object p5) {
		super.ftz(p1, p2, p3, p4, null, p5, null, null);
	}
	public void 发通知(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
		super.ftz(p1, p2, p3, p4, p5, p6, p7, p8);
	}

	/**
	 * Loads the bitmap, then records the source's absolute path as a save target only if that file
	 * exists. Both steps share one catch. So a successful load followed by a path failure still
	 * yields a processor with a null save file, while a failed load yields null.
	 */
	public ImageProcessor 图像处理(Object source){
		ImageProcessor imageProcessor = null;
		String saveFile = null;
		Bitmap bitmap = null;
		try{
			bitmap = BitmapLoader.loadBitmap(gameInfo.context, source);
			File file = new File(FilePaths.resolvePath(gameInfo.context, source.toString()));
			if(file.exists()){
				saveFile = file.getAbsolutePath();
			}
		}
		catch(Exception e)
		{e.printStackTrace();}
		if(bitmap != null)
			imageProcessor = new ImageProcessor(this, bitmap, saveFile);
		return imageProcessor;
	}

	/**
	 * Returns the seconds elapsed since the previous frame, as reported by libGDX.
	 */
	public float 增量时间(){
		return Gdx.graphics.getDeltaTime();
	}

	public MediaPlayerHandle 媒体播放(String path){
		return 媒体播放(path, null);
	}

	public MediaPlayerHandle 媒体播放(String path, Music.OnCompletionListener completionListener){
		// Nothing is caught here, so an error opening the file reaches the caller.
		Music music = Gdx.audio.newMusic(gameInfo.zy.wj(path));
		return new MediaPlayerHandle(this, music, completionListener);
	}

	public TimerHandle 定时器(){
		return new TimerHandle(this);
	}
	
	public void 提示(Object p1) {
		super.ts(p1);
	}
	public void 提示(Object p1, Object p2) {
		super.ts(p1, p2);
	}
	
	public void 显示桌面() {
		super.xszm();
	}
	
	public void 暂停(Object p1) {
		super.zt(p1);
	}
	
	public void 游戏线程(Runnable p1) {
		super.yxxc(p1);
	}
	
	public void 界面线程(Runnable p1) {
		super.jmxc(p1);
	}
	
	public int 秒帧数() {
        return Gdx.graphics.getFramesPerSecond();
    }
	    
	public Thread 线程(Thread p1) {
		return super.xc(p1);
	}
	
	public double 计算角度(double p1, double p2, double p3, double p4) {
		return ColorUtils.calculateAngle(p1, p2, p3, p4);
	}

	public double 计算角度360(double p1, double p2, double p3, double p4) {
		return super.jsjd360(p1, p2, p3, p4);
	}

	public void 跳转(Object p1) {
		super.tz(p1);
	}

	public void 跳转(Object p1, boolean p2) {
		super.tz(p1, p2);
	}
    
    public void 输出(Object p1) {
		super.sc(p1);
	}


}
