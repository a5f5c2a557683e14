/*
 * Extends g3d so models can be added by asset path. j looks the Model up through the zy context;
 * when one is found it wraps it in an mx, appends that to the inherited mxlb list and returns it,
 * otherwise it returns null and adds nothing.
 */
package i.zenrovia.app.c;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.g3d;
import com.badlogic.gdx.graphics.g3d.mx;

import zenrovia.app.zy;

public class ig3d extends g3d {
	
	private zy context;
	
	public ig3d(zy context) {
		this.context = context;
	}
	
	public ig3d(zy context,float near,float far) {
		super(near, far);
		this.context = context;
	}
	
	public mx j(Object userData,String path) {
		final Model model=(Model) context.hq(path,Model.class);
		if(model==null){
			return null;
		} else {
			mx newmx=new mx(userData, model);
			mxlb.add(newmx);
			return newmx;
		}
	}
	
	public mx j(String path) {
		return j(null, path);
    }
}
