/*
 * Frame-by-frame drawable animation whose frames are bitmaps loaded against the Tool's game
 * context. Passing true for oneShot plays the frames once; false loops them. The start and stop
 * methods forward to AnimationDrawable.
 */
package zenrovia.app;

import android.graphics.drawable.AnimationDrawable;

import i.zenrovia.image.BitmapLoader;
import i.zenrovia.util.ValueUtils;

public class AnimationBackground extends AnimationDrawable {
    final Tool tool;

    public AnimationBackground(Tool tool, boolean oneShot) {
        super();
        this.tool = tool;
        setOneShot(oneShot);
    }

    public void 停止(){
        stop();
    }
    public void 开始(){
        start();
    }
    public boolean 正在运行(){
        return isRunning();
    }

    /**
     * Each frame source is loaded with BitmapLoader, and its duration is in milliseconds.
     */
    public void 添加(Object bitmap, Object duration){
        addFrame(BitmapLoader.loadDrawable(bitmap, tool.gameInfo.context), ValueUtils.toInt(duration));
    }

}
