/*
 * Builds animation objects for scripts from loosely typed arguments. Each numeric argument is
 * converted with ValueUtils before it is handed to an Android view animation or property animator.
 * The result comes back wrapped in an AnimationWrapper, PropertyAnimation or AnimationBackground
 * tied to the same Tool. View animations (translate, rotate, scale, alpha, sets) and property
 * animators (ObjectAnimator, AnimatorSet) are separate families, and each set builder accepts only
 * its own family. Conversion failures and rejected inputs mostly come back as null, so callers
 * should null-check results.
 */
package zenrovia.app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import i.zenrovia.util.ValueUtils;

import java.lang.reflect.Array;

public class AnimationFactory {
    final Tool tool;
    public AnimationFactory(Tool tool){
        this.tool = tool;
    }

    /**
     * Offsets are absolute pixels from the view's laid-out position, so (0, 100, 0, 0) slides the
     * view 100 px to the right. If any conversion throws, the stack trace is printed and null is
     * returned.
     */
    public AnimationWrapper 位置移动(Object fromXDelta, Object toXDelta, Object fromYDelta, Object toYDelta){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new TranslateAnimation(ValueUtils.toFloat(fromXDelta), ValueUtils.toFloat(toXDelta), ValueUtils.toFloat(fromYDelta), ValueUtils.toFloat(toYDelta)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }

    /**
     * Each type is one of Animation's ABSOLUTE, RELATIVE_TO_SELF or RELATIVE_TO_PARENT constants
     * and decides how its delta is read. For example, RELATIVE_TO_SELF with toXDelta 1.0 moves the
     * view by its own full width.
     */
    public AnimationWrapper 位置移动(Object fromXType, Object fromXDelta, Object toXType, Object toXDelta, Object fromYType, Object fromYDelta, Object toYType, Object toYDelta){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new TranslateAnimation(ValueUtils.toInt(fromXType), ValueUtils.toFloat(fromXDelta), ValueUtils.toInt(toXType), ValueUtils.toFloat(toXDelta), ValueUtils.toInt(fromYType), ValueUtils.toFloat(fromYDelta), ValueUtils.toInt(toYType), ValueUtils.toFloat(toYDelta)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }

    /**
     * Only a Boolean true makes the animation play once. Any other value, including the string
     * "true", makes it loop, and a null argument throws.
     */
    public AnimationBackground 动画背景(Object arg){
        return new AnimationBackground(tool, arg.equals(true));
    }
    
    /**
     * The rotation pivots on the view's top-left corner (0, 0), and positive degrees turn it
     * clockwise.
     */
    public AnimationWrapper 旋转(Object fromDegrees, Object toDegrees){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new RotateAnimation(ValueUtils.toFloat(fromDegrees), ValueUtils.toFloat(toDegrees)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }
    /**
     * The pivot is given in absolute pixels from the view's left and top edges.
     */
    public AnimationWrapper 旋转(Object fromDegrees, Object toDegrees, Object pivotX, Object pivotY){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new RotateAnimation(ValueUtils.toFloat(fromDegrees), ValueUtils.toFloat(toDegrees), ValueUtils.toFloat(pivotX), ValueUtils.toFloat(pivotY)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }

    /**
     * Pivot types use the same constants as translation, so RELATIVE_TO_SELF with 0.5 and 0.5
     * turns the view around its own centre.
     */
    public AnimationWrapper 旋转(Object fromDegrees, Object toDegrees, Object pivotXType, Object pivotX, Object pivotYType, Object pivotY){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new RotateAnimation(ValueUtils.toFloat(fromDegrees), ValueUtils.toFloat(toDegrees), ValueUtils.toInt(pivotXType), ValueUtils.toFloat(pivotX), ValueUtils.toInt(pivotYType), ValueUtils.toFloat(pivotY)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }

    /**
     * A factor of 1.0 is the original size, and scaling pivots on the top-left corner. For
     * example, (1, 2, 1, 2) doubles the view toward the right and bottom.
     */
    public AnimationWrapper 渐变伸缩(Object fromX, Object toX, Object fromY, Object toY){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new ScaleAnimation(ValueUtils.toFloat(fromX), ValueUtils.toFloat(toX), ValueUtils.toFloat(fromY), ValueUtils.toFloat(toY)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }

    public AnimationWrapper 渐变伸缩(Object fromX, Object toX, Object fromY, Object toY, Object pivotXType, Object pivotX, Object pivotYType, Object pivotY){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new ScaleAnimation(ValueUtils.toFloat(fromX), ValueUtils.toFloat(toX), ValueUtils.toFloat(fromY), ValueUtils.toFloat(toY), ValueUtils.toInt(pivotXType), ValueUtils.toFloat(pivotX), ValueUtils.toInt(pivotYType), ValueUtils.toFloat(pivotY)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }

    /**
     * Alpha runs from 0.0, fully transparent, to 1.0, fully opaque, so (1, 0) fades the view out.
     */
    public AnimationWrapper 渐变透明(Object fromAlpha, Object toAlpha){
        AnimationWrapper animationWrapper = null;
        try{
            animationWrapper = new AnimationWrapper(tool, new AlphaAnimation(ValueUtils.toFloat(fromAlpha), ValueUtils.toFloat(toAlpha)));
        }
        catch(Exception e)
        {e.printStackTrace();}
        return animationWrapper;
    }

    /**
     * Animates the named float property of the view resolved by gameInfo.st, stepping through the
     * values in order. values is read reflectively, so primitive and boxed arrays both work. A
     * null or non-array argument returns null, and so does the first element that fails float
     * conversion.
     */
    public PropertyAnimation 队列(Object view, Object propertyName, Object values){
        if(!(values != null && values.getClass().isArray())) return null;
        View v = tool.gameInfo.st(view);
        int len = Array.getLength(values);
        float[] floatValues = new float[len];
        for(int i=0;i<len;i++){
            try{
                floatValues[i] = ValueUtils.toFloat(Array.get(values, i));
            }
            catch(Exception e)
            {e.printStackTrace();return null;}
        }
        return new PropertyAnimation(tool, ObjectAnimator.ofFloat(v, propertyName.toString(), floatValues));
    }
    /**
     * Elements may be raw Animators or PropertyAnimation objects, whose inner 动画 is unwrapped. The
     * first element of any other type, including null, aborts the build with null. All collected
     * animators start together when the returned set starts.
     */
    public PropertyAnimation 队列同时(Object animations){
        if(!(animations != null && animations.getClass().isArray())) return null;

        AnimatorSet animatorSet = new AnimatorSet();

        int len = Array.getLength(animations);
        Animator[] animators = new Animator[len];
        for(int i=0;i<len;i++){
            Object animation = Array.get(animations, i);
            if(animation instanceof Animator)
                animators[i] = (Animator) animation;
            else
            if(animation instanceof PropertyAnimation)
                animators[i] = ((PropertyAnimation)animation).动画;
            else return null;
        }
        animatorSet.playTogether(animators);
        return new PropertyAnimation(tool, animatorSet);
    }
    /**
     * Uses the same element rules as 队列同时, but each animator starts only after the previous one
     * ends, in array order.
     */
    public PropertyAnimation 队列顺序(Object animations){
        if(!(animations != null && animations.getClass().isArray())) return null;

        AnimatorSet animatorSet = new AnimatorSet();

        int len = Array.getLength(animations);
        Animator[] animators = new Animator[len];
        for(int i=0;i<len;i++){
            Object animation = Array.get(animations, i);
            if(animation instanceof Animator)
                animators[i] = (Animator) animation;
            else
            if(animation instanceof PropertyAnimation)
                animators[i] = ((PropertyAnimation)animation).动画;
            else return null;
        }
        animatorSet.playSequentially(animators);
        return new PropertyAnimation(tool, animatorSet);
    }


    /**
     * An AnimationSet passed directly or inside an AnimationWrapper is reused, not copied, so the
     * old and new wrappers share one set. Any other value creates a new set whose
     * shareInterpolator is true only for a Boolean true.
     */
    public AnimationWrapper 集合(Object shareInterpolator){
        AnimationSet animationSet = null;
        if(shareInterpolator instanceof AnimationSet)
            animationSet = (AnimationSet) shareInterpolator;
        else
        if(shareInterpolator instanceof AnimationWrapper && ((AnimationWrapper) shareInterpolator).动画 instanceof AnimationSet)
            animationSet = (AnimationSet) ((AnimationWrapper) shareInterpolator).动画;
        else
            animationSet = new AnimationSet(shareInterpolator.equals(true));
        return new AnimationWrapper(tool, animationSet);
    }

    /**
     * Picks or creates the set exactly as the one-argument form does, then appends each element
     * that is an Animation or an AnimationWrapper. Unlike the 队列 builders, it silently skips nulls
     * and elements of other types instead of failing. Appending to a reused set changes every
     * wrapper that already holds it.
     */
    public AnimationWrapper 集合(Object shareInterpolator, Object animations){
        if(!(animations != null && animations.getClass().isArray())) return null;

        AnimationSet animationSet = null;
        if(shareInterpolator instanceof AnimationSet)
            animationSet = (AnimationSet) shareInterpolator;
        else
        if(shareInterpolator instanceof AnimationWrapper && ((AnimationWrapper) shareInterpolator).动画 instanceof AnimationSet)
            animationSet = (AnimationSet) ((AnimationWrapper) shareInterpolator).动画;
        else
            animationSet = new AnimationSet(shareInterpolator.equals(true));

        int len = Array.getLength(animations);
        for(int i=0;i<len;i++){
            Object animation = Array.get(animations, i);
            if(animation instanceof Animation)
                animationSet.addAnimation((Animation) animation);
            else
            if(animation instanceof AnimationWrapper)
                animationSet.addAnimation(((AnimationWrapper)animation).动画);
        }
        return new AnimationWrapper(tool, animationSet);

    }
}
