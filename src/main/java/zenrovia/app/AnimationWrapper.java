/*
 * Holds one Android view animation in the public 动画 field and exposes setters for scripts. Boolean
 * options become true only for a Boolean true, and a null argument throws. Numeric options go
 * through ValueUtils.
 */
package zenrovia.app;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import i.zenrovia.util.ValueUtils;

public class AnimationWrapper {
    final Tool tool;

    public AnimationWrapper(Tool tool, Animation animation) {
        this.tool = tool;
        this.动画 = animation;
    }

    /**
     * The factory's 集合 builders may reuse or append this object, so changes made through this
     * wrapper reach every set that contains it.
     */
    public Animation 动画;
   
    public void 停留开始状态(Object arg){
        动画.setFillBefore(arg.equals(true));
    }
       
    public void 停留结束状态(Object arg){
        动画.setFillAfter(arg.equals(true));
    }
    
    public void 动画事件(Animation.AnimationListener listener){
        动画.setAnimationListener(listener);
    }
    
    public void 取消(){
        动画.cancel();
    }
    
    /**
     * When enabled, the animation applies the value set through 停留开始状态.
     */
    public void 启用填充(Object arg){
        动画.setFillEnabled(arg.equals(true));
    }
    
    /**
     * This is the delay in milliseconds between start and the first animated frame.
     */
    public void 延迟执行(Object arg){
        动画.setStartOffset(ValueUtils.toLong(arg));
    }

    public void 开始(){
        动画.start();
    }

    public void 持续时长(Object arg){
        动画.setDuration(ValueUtils.toLong(arg));
    }
    
    /**
     * Works only when the wrapped animation is an AnimationSet. Otherwise the call does nothing,
     * and so does an argument of any other type.
     */
    public void 添加(Object animation){
        if(this.动画 instanceof AnimationSet)
            if(animation instanceof Animation)
                ((AnimationSet)this.动画).addAnimation((Animation)animation);
            else
            if(animation instanceof AnimationWrapper)
                ((AnimationSet)this.动画).addAnimation(((AnimationWrapper)animation).动画);
    }

    /**
     * Sets the number of extra runs after the first; Animation.INFINITE (-1) repeats forever.
     */
    public void 重复执行(Object arg){
        动画.setRepeatCount(ValueUtils.toInt(arg));
    }
    public void 重置(){
        动画.reset();
    }
}
