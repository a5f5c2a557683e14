/*
 * Forwards asset loading and lookup calls to inherited zy methods and returns their libGDX
 * objects: textures, regions, drawables, fonts, sounds and file handles. 皮肤 captures the inherited
 * pf skin once, when the object is constructed. 释放(String) frees a single asset through zy, while
 * 释放() disposes the scratch pixmap and texture pair and pf.
 */
package zenrovia.app;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class 资源 extends zy{
	/**
	 * Field initialisers run after super(gameInfo), so 皮肤 holds whatever pf refers to at that
	 * point. If pf is later reassigned, 皮肤 keeps the old reference.
	 */
	public Skin 皮肤=pf;
	
	public 资源(GameInfo gameInfo) {
		super(gameInfo);
	}
	public void 加(String p1,Class<?> p2){
		super.j(p1,p2);
	}
	public void 加(String p1,Class<?> p2,boolean p3){
		super.j(p1,p2,p3);
	}
	public void 加文件夹(String p1){
		super.jwjj(p1);
	}
	public void 加文件夹(String p1,boolean p2){
		super.jwjj(p1,p2);
	}
	
	public void 加(String p1){
		super.j(p1);
	}
	public void 加(String p1,boolean p2){
		super.j(p1,p2);
	}
	public void 加(String[] p1){
		super.j(p1);
	}
	public void 加(String[] p1,boolean p2){
		super.j(p1,p2);
	}
	
	public Texture 图像(String p1){
		return super.tx(p1);
	}
	public TextureRegionDrawable 图像背景(String p1){
		return super.txbj(p1);
	}
	public TextureRegionDrawable 图像背景(Texture p1){
		return super.txbj(p1);
	}
	public TextureRegionDrawable 图像背景(Texture p1,int p2,int p3,int p4,int p5){
		return super.txbj(p1,p2,p3,p4,p5);
	}
	public TextureRegionDrawable 图像背景(String p1,int p2,int p3,int p4,int p5){
		return super.txbj(p1,p2,p3,p4,p5);
	}
	public TextureRegion 图像部分(String p1){
		return super.txbf(p1);
	}
	public TextureRegionDrawable 图像部分背景(TextureRegion p1){
		return super.txbfbj(p1);
	}
	public BitmapFont 字体(){
		return super.zt();
	}
	public BitmapFont 字体(String p1){
		return super.zt(p1);
	}

	public TextureRegion 字节数组图像部分(byte[] p1){
		return super.zjsztxbf(p1);
	}
	public FileHandle 文件(String p1){
		return super.wj(p1);
	}
	public FileHandleResolver 文件解释器(){
		return super.wjjsq();
	}
	public String 文件路径(String p1){
		return super.wjlj(p1);
	}	
	public boolean 更新(){
		return super.gx();
	}
	public boolean 更新(int p1){
		return super.gx(p1);
	}
	public Object 获取(String p1){
		return super.hq(p1);
	}
	public Object 获取(String p1,Class<?> p2){
		return super.hq(p1,p2);
	}
	public float 获取进度(){
		return super.hqjd();
	}
	public void 释放(String p1){
		super.sf(p1);
	}

	/**
	 * Disposes the pixmap and its texture if present and the shared skin; assets loaded through 加
	 * are freed separately by 释放(String).
	 */
	public void 释放(){
		// scratchTexture is disposed only inside this check, so it is treated as present whenever
		// scratchPixmap is.
		if(scratchPixmap!=null){
			scratchPixmap.dispose();
			scratchTexture.dispose();
		}
		// pf is disposed unconditionally, and 皮肤 refers to that same disposed skin unless pf was
		// reassigned.
		pf.dispose();
	}
    
    /**
     * Calls zy's two-argument version unchanged. 图像部分(String) goes through the one-argument txbf
     * instead, not through this override.
     */
    @Override
    public TextureRegion[] txbf(String dirPath, boolean assumeOrderedNames) {
        return super.txbf(dirPath,assumeOrderedNames);
    }
	public Sound 音乐(String p1) {
		return super.yy(p1);
	}
	public TextureRegionDrawable 颜色图像背景(String p1) {
		return super.ystxbj(p1);
	}

	public TextureRegionDrawable 颜色图像背景(String p1, int p2, int p3) {
		return super.ystxbj(p1,p2,p3);
	}
	public Texture 颜色圆形图像(int p1,String p2) {
		return super.ysyxtx(p1,p2);
	}
	public Texture 颜色圆形图像(int p1,int p2) {
		return super.ysyxtx(p1,p2);
	}
	public TextureRegion 颜色图像部分(int p1,int p2,int p3) {
		return super.ystxbf(p1,p2,p3);
	}

	public TextureRegionDrawable 颜色背景(String p1) {
		return super.ysbj(p1);
	}
	public TextureRegion 颜色图像部分(String p1) {
		return super.ystxbf(p1);
	}

	public TextureRegionDrawable 颜色背景(int p1) {
		return super.ysbj(p1);
	}

	public TextureRegion 颜色图像部分(int p1) {
		return super.ystxbf(p1);
	}

}
