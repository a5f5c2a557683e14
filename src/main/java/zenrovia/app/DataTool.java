/*
 * Extends sj with data helpers for scripts. md5, instance checks, URI lookup and database handles
 * go through the superclass. Drawables come from the game context's resources. Launch extras are
 * read from the hosting activity's intent and cached after the first non-null read.
 */
package zenrovia.app;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class DataTool extends sj
{
	private GameInfo gameInfo = null;
	
	public DataTool(GameInfo info)
	{
		super(info);
		gameInfo = info;
	}
	
	@Override
	public String md5(Object p) {
		return super.md5(p);
	}

	public boolean 实例(Object a,Object b) {
		return super.sl(a,b);
	}
	
	public DatabaseHandle 数据库(Object p1) {
		return new DatabaseHandle(this, p1.toString());
	}
    public Drawable 绘制(int id) {
        return gameInfo.context.getResources().getDrawable(id);
    }
    public Drawable 绘制(String name) {
        // name is resolved through gameInfo.getIdentifier with the "drawable" type before the
        // lookup.
        return gameInfo.context.getResources().getDrawable(gameInfo.getIdentifier(name, "drawable"));
    }
    public String 获取uri(Object p) {
        return super.hquri(p);
    }

    /**
     * A null result is not cached, so later calls read the intent again.
     */
    private Bundle extras = null;
    public Bundle 获取跳转() {
        if(extras == null){
            if(gameInfo.activity == null)
                return null;

            extras = gameInfo.activity.getIntent().getExtras();
            if(extras == null)
                return null;
        }
        return extras;
    }

    /**
     * Returns null when there is no activity or no extras. Otherwise it returns the value stored
     * under String.valueOf(name), so a null name looks up the key "null".
     */
    public String 获取跳转(Object name) {
        if(extras == null){
            if(gameInfo.activity == null)
                return null;

            extras = gameInfo.activity.getIntent().getExtras();
            if(extras == null)
                return null;
        }
        return extras.getString(String.valueOf(name));
    }
    
    public Converter 转换(){
        return new Converter(this);
    }
    
    public Converter 转换(Object initObject){
        return new Converter(this, initObject);
    }

}
