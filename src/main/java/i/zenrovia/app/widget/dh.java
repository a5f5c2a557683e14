/*
 * An actor that plays frame animations from a list of added animations, one current animation and
 * an optional queue of animations that each play once. Animations can be built from frame arrays,
 * grid textures, coordinate lists or a '|'-separated spec, and each one takes the play mode set at
 * the time it is built. Each act advances stateTime and picks a frame; a queue takes precedence
 * over the current animation, and while paused the frame comes from frameIndex instead. setFrame
 * sizes the actor to the frame, and draw paints it tinted by the actor color and flipped as
 * requested.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.yy;

import i.zenrovia.util.ValueUtils;
import zenrovia.app.zy;

import java.util.ArrayList;

public class dh extends yy
{

    /**
     * The region that draw paints; it is set by act and by dh(int), and when it is null nothing is
     * drawn.
     */
    private TextureRegion currentFrame;
    private Animation currentAnimation = null;
    /**
     * All added animations; the indices used by dh(int), cdh(int), dhlb and dhsc refer to this
     * list.
     */
    private ArrayList animations = new ArrayList();
    /**
     * While false, act stops advancing stateTime and shows the frame at frameIndex instead.
     */
    private boolean playing = true;
    /**
     * The frame shown while paused; for the current animation, an out-of-range value leaves no
     * frame and sizes the actor to 0 x 0.
     */
    private int frameIndex = 0;
    /**
     * Seconds into whatever is showing; it is reset to 0 when an animation is made current, when a
     * new queue starts and when a queued animation ends.
     */
    private float stateTime = 0;
    /**
     * The index in animations of the current animation, set by dh(int).
     */
    public int xh = 0;
    /**
     * Copied into each Animation when it is built; changing it later leaves animations already
     * built as they are.
     */
    private Animation.PlayMode playMode = Animation.PlayMode.LOOP;
    // Animations played once each, in order, before returning to the current animation.
    private ArrayList queue = null;
    private boolean flipX = false;
    private boolean flipY = false;

      private zy assets;

      public dh(Skin skin)
      {
      }

    public dh(zy assets)
    {
      
      this.assets = assets;
      
    }
	   
    public dh(zy assets, float frameDuration, TextureRegion[] frames)
    {

      this(assets);
      // The frames become the first animation added, so they are current straight away.
      dh(frames, frameDuration);

    }
    
    public dh(zy assets, Animation animation)
    {

      this.assets = assets;
      
      dh(animation);
        
    }

    /**
     * Sizes the actor to the region's pixel size, so a change of frame can resize the actor; a
     * null region sizes it to 0 x 0.
     */
    private void setFrame(TextureRegion region)
    {

      currentFrame = region;

      if (currentFrame != null)
      {

          setSize(currentFrame.getRegionWidth(), currentFrame.getRegionHeight());

      }
      else
      {

         setSize(0, 0);

      }
    }

    @Override
    public void act(float dt)
    {
        	super.act(dt);
                   
                
        // The queue head plays first, and its frame index is computed straight from stateTime, so
        // the play mode is not used and the animation runs once.
        if (queue != null)
        {
            
          Animation anim = (Animation)queue.get(0);
          TextureRegion[] frames = (TextureRegion[])anim.getKeyFrames();

          if (playing)
          {

              stateTime += dt;
              // For example, a 4-frame animation at 0.1 s per frame reaches index 2 at stateTime
              // 0.25.
              int index = (int)(stateTime / anim.getFrameDuration());
              // A long act can pass the last frame; it then ends the animation like the last frame.
              setFrame(frames[Math.min(index, frames.length - 1)]);

              // Reaching the last index ends this animation: with four 0.1 s frames, index 3 is
              // reached at 0.3 s and the last frame is set in that act. The time then restarts at
              // 0 for the next queued animation, or for the current one.
              if ( (frames.length - 1) <= index)
              {

                  stateTime = 0;
                  
                  // Setting the queue to null rather than leaving it empty is what the other queue
                  // methods test for.
                  if (queue.size() <= 1)
                  {
                      
                    queue = null;
                      
                  }
                  else
                  {
                      
                    queue.remove(0);
                      
                  }
                  
              }

          }
          else
          {

            // While paused, the queue shows frameIndex by assigning currentFrame directly, without
            // going through setFrame, so the actor keeps its size.
            if (frameIndex >= 0 && frameIndex < frames.length)
            {

                currentFrame = frames[frameIndex];

            }
            
          }
            
        }
        else if (currentAnimation != null)
        {
            
          TextureRegion region;

          if (playing)
          {

              stateTime += dt;

              // getKeyFrame applies the animation's play mode; under LOOP, for example, a
              // stateTime past the end wraps back to the start.
              region = (TextureRegion)currentAnimation.getKeyFrame(stateTime);

          }
          else
          {

              TextureRegion[] frames = (TextureRegion[])currentAnimation.getKeyFrames();

              if (frameIndex >= 0 && frameIndex < frames.length)
              {
                  
                  region = frames[frameIndex];

              }
              else
              {
                  
                  region = null;

              }
                
          }

           setFrame(region);
          
        }

    }
    
    /**
     * Gives the frame index of the queue head, wrapped by its frame count, or -1 with no queue;
     * for example, stateTime 0.45 with 0.1 s frames and 4 frames gives 4 % 4 = 0.
     */
    public int bfcdhz()
    {
        
        int val = -1;
        
        if ( !(queue == null || queue.size() <= 0) )
        {
        
          Animation anim = (Animation)queue.get(0);
          TextureRegion[] frames = (TextureRegion[])anim.getKeyFrames();

          val = ((int)(stateTime / anim.getFrameDuration()))%frames.length;
            
        }
        
        return val;
        
    }
    
    /**
     * Gives the frame count of the queue head, or -1 when nothing is queued.
     */
    public int bfcdhzdx()
    {
        
        int val = -1;
        
        if ( !(queue == null || queue.size() <= 0) )
        {
        
          Animation anim = (Animation)queue.get(0);
          TextureRegion[] frames = (TextureRegion[])anim.getKeyFrames();

          val = frames.length;
            
        }
        
        return val;
        
    }
    
    /**
     * Gives the unwrapped frame number of the queue head, so the same 0.45 s example gives 4; it
     * is -1 with no queue.
     */
    public int bfcdhzlj()
    {
        
        int val = -1;
        
        if ( !(queue == null || queue.size() <= 0) )
        {
        
          Animation anim = (Animation)queue.get(0);

          val = (int)(stateTime / anim.getFrameDuration());
            
        }
        
        return val;
        
    }
    
    /**
     * Gives the per-frame duration of the queue head in seconds, or -1 with no queue.
     */
    public float bfcdhzsc()
    {
        
        float val = -1f;
        
        if ( !(queue == null || queue.size() <= 0) )
        {
        
          Animation anim = (Animation)queue.get(0);

          val = anim.getFrameDuration();
            
        }
        
        return val;
        
    }
    
    /**
     * Pauses or resumes both the queue and the current animation, and stateTime keeps its value
     * while paused.
     */
    public void bfdh(boolean playing)
    {
        
        this.playing = playing;
        
    }
    
    public boolean bfdh()
    {
        
        return playing;
        
    }
    
    /**
     * Gives the wrapped index for the current animation, but only while no queue exists, otherwise
     * -1; it ignores the play mode, so under modes such as LOOP_PINGPONG it can differ from the
     * frame getKeyFrame shows.
     */
    public int bfdhz()
    {
        
        int val = -1;
        
        if (queue == null && currentAnimation != null)
        {
            
            TextureRegion[] frames = (TextureRegion[])currentAnimation.getKeyFrames(); 
            val = ((int)(stateTime / currentAnimation.getFrameDuration()))%frames.length;
            
        }

        return val;
        
    }
    
    public int bfdhzdx()
    {
        
        int val = -1;
        
        if (queue == null && currentAnimation != null)
        {
            
            TextureRegion[] frames = (TextureRegion[])currentAnimation.getKeyFrames(); 
            val = frames.length;
            
        }

        return val;
        
    }
    
    /**
     * Gives the unwrapped frame number of the current animation, or -1 while a queue exists.
     */
    public int bfdhzlj()
    {
            
        int val = -1;
        
        if (queue == null && currentAnimation != null)
        {
            
            val = (int)(stateTime / currentAnimation.getFrameDuration());
            
        }

        return val;
        
    }
    
    public float bfdhzsc()
    {
        
        float num = -1;

        if (queue == null && currentAnimation != null)
        {

            num = currentAnimation.getFrameDuration();

        }

        return num;
        
    }
    
    public float bfsc()
     {
        return stateTime;
     }
    
    /**
     * Queues animations[i] and ignores an index out of range. Only starting a new queue resets
     * stateTime, so adding to a running queue leaves the playing animation where it is.
     */
    public void cdh(int i)
    {
        
        if (i >= 0 && animations.size() > i)
        {
                
            if (queue == null)
            {

                queue = new ArrayList();
                stateTime = 0;

            }

            queue.add( animations.get(i) );

        }
        
    }
    
    /**
     * Queues the given animation, which need not be in the animation list; null is ignored.
     */
    public void cdh(Animation a)
    {
        if (a != null)
        {
                
            if (queue == null)
            {

                queue = new ArrayList();
                stateTime = 0;

            }

            queue.add(a);

        }
        
    }
    
    /**
     * Reads the queue directly, so it needs an existing queue and a valid index.
     */
    public Animation cdhlb(int i)
    {
        
        return (Animation)queue.get(i);
        
    }
    
    /**
     * Returns the live queue list, or null when nothing is queued.
     */
    public ArrayList cdhlb()
    {
        
        return queue;
        
    }
    
    /**
     * Drops the whole queue; act then returns to the current animation at the present stateTime,
     * which is not reset here.
     */
    public void cdhsc()
    {
        
        if (queue != null)
        {
            
            queue.clear();
            queue = null;
            
        }
        
    }
    
    /**
     * Removes one queued entry and sets the queue to null once it is empty. stateTime is left as
     * it is, so removing the head lets the next entry start at the time already elapsed.
     */
    public void cdhsc(int i)
    {
        
        if (i >= 0)
        {
            
            if (queue != null && queue.size() > i)
            {
            
                queue.remove(i);

                if (queue.size() == 0)
                {

                    queue = null;

                }
                
            }
            
        }
        
    }
    
    public dh cj(String spec)
    {

      return cj(spec, false);

    }
    
    /**
     * With _new, a fresh dh that shares the assets gets the spec; otherwise the spec's animation
     * is added to this actor.
     */
    public dh cj(String spec, boolean _new)
    {
        
        dh me;
        
        if (_new)
        {
            
            me = new dh(assets);
            me.dh(spec);
            
        }
        else
        {
            
            me = this;
            me.dh(spec);
            
        }
            
            return me;
        
    }
    
    /**
     * Makes animations[i] current, restarts it and shows its first frame at once, so the actor has
     * its size before the next act; an index out of range is ignored.
     */
    public void dh(int i)
    {
        
        if (i >= 0 && animations.size() > i)
        {
            
            currentAnimation = (Animation)animations.get(i);
            xh = i;
            stateTime = 0;
            
            if (currentAnimation != null)
            {
                
                TextureRegion[] frames = (TextureRegion[])currentAnimation.getKeyFrames();
                
                if (frames.length > 0)
                {

                    setFrame(frames[0]);
                    
                }
                
            }
            
        }
        
    }
    
    // Splits the whole texture into a columns x rows grid, read row by row.
    public void dh(Texture grid, float frameDuration, int columns, int rows)
    {
    
        TextureRegion allFrames = new TextureRegion(grid);

        int x = allFrames.getRegionX();
        int y = allFrames.getRegionY();
        int width = allFrames.getRegionWidth();
        int height = allFrames.getRegionHeight();

        // Integer division drops leftover pixels: a 250 x 128 texture with 4 columns and 2 rows
        // gives 62 x 64 frames.
        int frameWidth = width / columns;
        int frameHeight = height / rows; 

        // Frames are stored left to right, row after row, so each frame's index is row * columns +
        // column.
        TextureRegion[] frames = new TextureRegion[columns * rows];

        int index = 0;

        for (int i = 0; i < rows; i++) 
        {

           int dx = x;

           for (int j = 0; j < columns; j++) 
           {

              frames[index++] = new TextureRegion(grid, dx, y, frameWidth, frameHeight);

              dx += frameWidth;

           }

           // Region y counts down from the top of the texture, so the first row read is the top
           // one.
           y += frameHeight;

        }

        Animation anim = new Animation(frameDuration, frames);
        anim.setPlayMode(playMode);
        
       dh(anim);
                
    }
    
    // Uses only the given row of a columns x rows grid.
    public void dh(Texture grid, float frameDuration, int columns, int rows, int row)
    {
    
        TextureRegion allFrames = new TextureRegion(grid);

        int width = allFrames.getRegionWidth();
        int height = allFrames.getRegionHeight();

        int frameWidth = width / columns;
        int frameHeight = height / rows; 

        int x = allFrames.getRegionX();

        TextureRegion[] frames = new TextureRegion[columns];

        // Row 0 is the top row; with 64-pixel rows, row 1 starts at y = 64.
        int y = row * frameHeight;

        for (int i = 0; i < columns; i++) 
        {

           frames[i] = new TextureRegion(grid, x, y, frameWidth, frameHeight);
           x += frameWidth;

        }

        Animation anim = new Animation(frameDuration, frames);
        anim.setPlayMode(playMode);
        
       dh(anim);
                
    }
    
    // coords holds x, y, width, height for each frame.
    public void dh(Texture grid, float frameDuration, int[] coords)
    {

        ArrayList tr = new ArrayList();

	// Four values make one frame: {0,0,32,32, 32,0,32,32} gives two 32 x 32 frames side by side. A
	// length that is not a multiple of four throws ArrayIndexOutOfBoundsException.
	for(int p=0; p < coords.length; p+=4)
        {

            int x = coords[p];
            int y = coords[p+1];
            int width = coords[p+2];
            int height = coords[p+3];

            tr.add( new TextureRegion(grid, x, y, width, height) );
            
        }
        
        
        Animation anim = new Animation(frameDuration,
                                       (TextureRegion[])tr.toArray(new TextureRegion[0]));
        anim.setPlayMode(playMode);
        
       dh(anim);
        
    }
    
    /**
     * Works like the int[] version, for the boxed values that the string spec produces.
     */
    public void dh(Texture grid, float frameDuration, Integer[] coords)
    {

        ArrayList tr = new ArrayList();

	for(int p=0; p < coords.length; p+=4)
        {

            int x = coords[p].intValue();
            int y = coords[p+1].intValue();
            int width = coords[p+2].intValue();
            int height = coords[p+3].intValue();

            tr.add( new TextureRegion(grid, x, y, width, height) );
            
        }
        
        
        Animation anim = new Animation(frameDuration,
                                       (TextureRegion[])tr.toArray(new TextureRegion[0]));
        anim.setPlayMode(playMode);
        
       dh(anim);
        
    }
    
    /**
     * Every built animation ends up here and is appended; while there is no current animation,
     * index 0 of the list is made current through dh(0).
     */
    public void dh(Animation anim)
    {
            
        animations.add(anim);
        
        if (currentAnimation == null)
        {
            
            dh(0);

        }
        
    }
    
    // Spec is '|'-separated: type, texture name, frame duration, then the type's values.
    public void dh(String spec)
    {
        
        // Type 3 takes its frames from assets.txbf. Type 1 takes a grid: 1|name|0.1|4|2 means 4
        // columns and 2 rows, and 1|name|0.1|4|2|1 uses only row 1. Type 2 takes coordinates, as
        // in 2|name|0.1|0 0 32 32|32 0 32 32.
        String[] parts = ValueUtils.splitByChar(spec, '|');
        
        int partsLen = parts.length;
            
        // Other type values, or a type 1 with other than 5 or 6 parts, add nothing; a malformed
        // number throws NumberFormatException.
        if ( parts[0].equals("3"))
        
            dh(assets.txbf(parts[1], true), Float.parseFloat(parts[2]));
        
            else if (parts[0].equals("1"))
        {
         
                if (partsLen == 5)
            
                    dh(assets.tx(parts[1]), Float.parseFloat(parts[2]),
                                Integer.parseInt(parts[3]),
                                Integer.parseInt(parts[4]));
        
                else if (partsLen == 6)
            
                    dh(assets.tx(parts[1]), Float.parseFloat(parts[2]),
                                Integer.parseInt(parts[3]),
                                Integer.parseInt(parts[4]),
                                Integer.parseInt(parts[5]));
            
        
          }
        
        else if (parts[0].equals("2"))
        {
            ArrayList list = new ArrayList();
            
            // All parts from index 3 on are read into one list, so coordinates may be grouped
            // across parts in any way.
            for(int p=3; p < parts.length; p++)
            {
                
                String[] ints = ValueUtils.splitByChar(parts[p], ' ');
                
                for(String val:ints)
                {
                    
                    list.add(Integer.parseInt(val));

                }
                
            }
        
            dh(assets.tx(parts[1]), Float.parseFloat(parts[2]), (Integer[])list.toArray(new Integer[0]));
            
        }
        
    }
    
    public void dh(TextureRegion[] frames, float frameTime)
    {
        
        // Wraps the frames in an Animation with the current play mode and adds it through
        // dh(Animation).
        Animation anim = new Animation(frameTime, frames);
        anim.setPlayMode(playMode);
        
       dh(anim);
        
    }
    
    public void dhbfms(String name)
    {
     // Names are matched ignoring case, and any other name keeps the previous mode.
     if ( "normal".equalsIgnoreCase(name) )
        
            playMode = Animation.PlayMode.NORMAL;

    else if ( "reversed".equalsIgnoreCase(name) )

              playMode = Animation.PlayMode.REVERSED;

    else if ( "loop".equalsIgnoreCase(name) )

               playMode = Animation.PlayMode.LOOP;

    else if ( "loop_reversed".equalsIgnoreCase(name) )

              playMode = Animation.PlayMode.LOOP_REVERSED;

    else if ( "loop_pingpong".equalsIgnoreCase(name) )

               playMode = Animation.PlayMode.LOOP_PINGPONG;

    else if ( "loop_random".equalsIgnoreCase(name) )

              playMode = Animation.PlayMode.LOOP_RANDOM;
        
     }
    
   public Animation dhlb(int i)
    {
        
       return (Animation)animations.get(i);
        
    }
    
    public ArrayList dhlb()
     {
        return animations;
     }
    
    /**
     * Empties the list but keeps currentAnimation, so playback goes on; afterwards dh(int) has
     * nothing to choose from.
     */
    public void dhsc()
    {
        
        if (animations != null)
        {
            
            animations.clear();
            
        }
        
    }
    
    /**
     * Removing shifts later indices down, and neither currentAnimation nor xh is updated.
     */
    public void dhsc(int i)
    {
        
        if (i >= 0)
        {
            
            if (animations != null && animations.size() > i)
            {

                animations.remove(i);
                
            }
            
        }
        
    }
    
    public Animation dqdh()
    {
        
        return currentAnimation;
        
    }

   /**
    * Reused on each draw to restore the batch color afterwards.
    */
   private Color savedColor = new Color();
   private Color frameColor;
   
   @Override
   public void draw(Batch batch, float alpha)
   {
      super.draw(batch, alpha);

      if (currentFrame != null && isVisible()) 
      {
         // The tint is the actor color with its alpha multiplied by the parent alpha, and the
         // saved batch color is put back afterwards so later draws are unaffected.
         savedColor.set(batch.getColor());
         frameColor = getColor();
         batch.setColor(frameColor.r, frameColor.g, frameColor.b, frameColor.a * alpha);
        
         // Flip the region only where its state differs from the requested one.
         boolean flipRegionX = flipX != currentFrame.isFlipX();
         boolean flipRegionY = flipY != currentFrame.isFlipY();

         // flip toggles the region object itself, so the region stays in the requested state and
         // later draws flip nothing until flipX or flipY changes.
         if (flipRegionX || flipRegionY)
         currentFrame.flip(flipRegionX, flipRegionY);
        
         // Draws at the actor's size, which setFrame set to the frame's pixel size, and applies
         // origin, scale and rotation.
         batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

         batch.setColor(savedColor);
      }
   }
   
   /**
    * The flips are only read by draw, so they take effect at the next draw.
    */
   public void fz(boolean x, boolean y)
   {
       
      flipX = x;
      flipY = y;
       
   }
   
   public void fzx(boolean b)
   {
       
      flipX = b;

       
   }
   
    public boolean fzx()
     {
        return flipX;
     }
   
    public void fzy(boolean b)
   {
       
      flipY = b;

       
   }
   
   public boolean fzy()
     {
        return flipY;
     }
   
   /**
    * The frame index shown while playback is paused; see act.
    */
   public int jtz()
     {
        return frameIndex;
     }

    public void jtz(int frameIndex)
     {
        this.frameIndex = frameIndex;
     }
    
      
}
