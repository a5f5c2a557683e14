/*
 * An actor that loads a Tiled map with TmxMapLoader, using the file resolver from assets.wjjsq()
 * and the path from assets.wjlj, and stores the map in dt. When a stage can be reached, it then
 * hands that stage to the inherited loadMap. The cj methods load a map either into this actor or
 * into a new one.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.yyMap;

import zenrovia.app.zy;

public class dt extends yyMap
{
        
    private zy assets = null;


    public dt(zy assets)
    {

      this.assets = assets;

    }

    public dt cj(String filename, Stage stage)
    {

      return cj(filename, stage, false);

    }
    
    public dt cj(String filename, Stage stage, boolean _new)
    {        
        
        dt me;
        
        if (_new)
        {
            
            me = new dt(assets);
            me.dt(filename, stage);

        }
        else
        {

            me = this;
            me.dt(filename, stage);

        }
        
        return me;
        
    }
    
    /**
     * Uses this actor's own stage; before the actor is on a stage, only the map is loaded.
     */
    public void dt(String path)
    {
        
        dt(path, super.getStage());
        
    }
    
    /**
     * The stage is read from parent, so parent must not be null; a parent that is not yet on a
     * stage skips loadMap.
     */
    public void dt(String path, Actor parent)
    {
        
        dt = new TmxMapLoader(assets.wjjsq()).load(assets.wjlj(path));
        
        Stage stage = parent.getStage();
        
        if (stage != null)
        {
	  super.loadMap(stage);
        }
        
    }
    
    public void dt(String path, Stage stage)
    {
        
        dt = new TmxMapLoader(assets.wjjsq()).load(assets.wjlj(path));
        
        if (stage != null)
        {
        
            super.loadMap(stage);
            
        }
        
    }
    
}
