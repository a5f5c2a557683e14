/*
 * Wraps a libGDX AssetManager so game code can queue, load, fetch and unload textures, atlases,
 * fonts, models and sounds by relative path, and builds the default scene2d Skin that widgets draw
 * with. In test mode (gameInfo.Test) each relative path is prefixed with the unpacked package's
 * assets directory and resolved as an absolute file; otherwise paths go through the internal
 * resolver and Android asset listing. Loading has two steps: the j and jwjj methods queue paths
 * and by default block with finishLoading, while gx polls step by step; the getters then look up
 * the same prefixed path, and most of them print the error and return null on failure. Solid
 * colors become 1x1 regions in one shared scratch pixmap and texture, which init fills while
 * styling the skin and sf() disposes along with the skin and manager.
 */
package zenrovia.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextTooltip;
import com.badlogic.gdx.scenes.scene2d.ui.Tree;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.app.widget.yg;
import i.zenrovia.style.FontStyleFactory;
import i.zenrovia.util.ColorUtils;
import i.zenrovia.util.FilePaths;
import i.zenrovia.util.ValueUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class zy{


    public static int id=0;
    /**
     * Keyed by the full path as passed to load; in test mode that is the assetRoot-prefixed path,
     * so lookups must prefix the same way.
     */
    public AssetManager amr=null;

    private GameInfo gameInfo=null;

    /**
     * Skin holding the default widget styles built by init(), plus the fallback font when no font
     * asset loaded; sf() disposes it.
     */
    public Skin pf;

    /**
     * Set in the constructor before init() runs, since init() builds the test-mode font path from
     * it.
     */
    private String assetRoot;

    /**
     * Shared 1000x30 pixmap in which ystxbf(int) gives each distinct color one pixel;
     * scratchTexture is its uploaded copy.
     */
    Pixmap scratchPixmap=null;
    Texture scratchTexture=null;
    /**
     * Path the font was queued under, which zt() uses for lookup; it stays set even when nothing
     * was loaded under it.
     */
    private String fontPath;

    public ThemeColors mrys;

    public zy(GameInfo gameInfo){
        this.gameInfo=gameInfo;
        // The resolver must match the mode: absolute file paths in test mode, internal assets
        // otherwise.
        this.amr=new AssetManager(wjjsq());

        assetRoot=this.gameInfo.TestPackageDir+"/apk/"+"assets/";

        init();
    }

    private void loadAsset(String path){
        loadAsset(path,classForPath(path));
    }

    /**
     * Only queues the load; the asset can be fetched after finishLoading() or once gx() returns
     * true.
     */
    private void loadAsset(String path,Class assetClass){

        if(gameInfo.Test){
           path=assetRoot+path;
        }
        amr.load(path,assetClass);
    }

    /**
     * Matches the extension case-insensitively, e.g. "Map.PNG" gives Texture; unmatched extensions
     * give Object.class, which jwjj treats as a file to skip.
     */
    private static Class classForPath(String path){
        Class assetType=Object.class;
        String p=path.toLowerCase();
        if (p.endsWith(".png") || p.endsWith(".jpg")){
            assetType= Texture.class;
        }
        else if(p.endsWith(".atlas")){
            assetType=TextureAtlas.class;
        }
        else if(p.endsWith(".fnt")){
            assetType= BitmapFont.class;
        }
        else if(p.endsWith(".obj")||p.endsWith(".g3db")||p.endsWith(".g3dj")){
            assetType= Model.class;
        }
        else if(p.endsWith(".ogg")||p.endsWith(".wav")||p.endsWith(".mp3")){
            assetType= Sound.class;
        }

        return assetType;
    }

    /**
     * Loads one step of the queue; returns true once everything queued has finished.
     */
    public boolean gx(){
        return amr.update();
    }

    /**
     * Keeps loading for up to ms milliseconds, with the same return value.
     */
    public boolean gx(int ms){
        return amr.update(ms);
    }

    public Object hq(String path){
        return hq(path,classForPath(path));
    }

   /**
    * When the asset is not loaded under that type, the stack trace is printed and null returned,
    * so callers must check for null.
    */
   public Object hq(String path, Class assetClass){
       if(gameInfo.Test){
           path=assetRoot+path;
       }
       Object ret=null;
       try {
           ret = amr.get(path, assetClass);
       }catch (Exception e){
           e.printStackTrace();
       }
       return ret;
   }

    /**
     * Fraction of queued assets finished, from 0 to 1.
     */
    public float hqjd(){
        return amr.getProgress();
    }

    public void init(){
        pf=new Skin();

        fontPath= "res/fonts/font.fnt";
        if(gameInfo.Test){
            fontPath=assetRoot+fontPath;
            // Falls back to the font chosen in the package's manifest when the package ships no
            // font of its own.
            if(!new File(fontPath).exists()) {
                String manifestPath = gameInfo.TestPackageDir + "/AndroidManifest.xml";
                String manifest = FilePaths.readText(manifestPath, "utf-8");
                if (manifest != null) {
                    String fontSetting = ValueUtils.tagContent(manifest, "iGameFont");
                    final String[] possible = new String[]{"1","2","3","4"};
                    // binarySearch works because possible is sorted; any other setting becomes
                    // "3", e.g. "7" leads to TemporaryFont/3/font.fnt.
                    if (Arrays.binarySearch(possible, fontSetting) < 0) {
                        fontSetting = "3";
                    }

                    fontPath = gameInfo.context.getFilesDir().getAbsolutePath() + "/Temp/TemporaryFont/" + fontSetting + "/font.fnt";
                    // If this temporary font file does not exist nothing is loaded here, and the
                    // engine's own font stands in below.
                    if(new File(fontPath).exists()==true) {
                         amr.load(fontPath, BitmapFont.class);
                    }
                }
            }
            else{
                amr.load(fontPath, BitmapFont.class);
            }
        }
        else {
            amr.load(fontPath, BitmapFont.class);
        }

        // Blocks until the font and anything else queued has loaded, because every style below
        // captures the font.
        amr.finishLoading();
        // With no font found in test mode, the skin holds the engine's own font, which zt() returns.
        if(!amr.isLoaded(fontPath)){
            pf.add("default-font", new BitmapFont(Gdx.files.internal("res/fonts/font.fnt")));
        }

        // Every style below reads its colors from mrys, so it must exist before the first drawable
        // is made.
        mrys=new ThemeColors(this);
        BitmapFont font=zt();
        // These draw from the scratch pixmap, so pixels are claimed in order of first use and
        // equal theme colors share one pixel.
        TextureRegionDrawable backgroundDrawable = ysbj(mrys.backgroundColor);
        TextureRegionDrawable focusDrawable = ysbj(mrys.focusbackgroundColor);
        TextureRegionDrawable knobDrawable= ysbj(mrys.knobColor);
        // reserves a pixel for the checked color in the shared color pixmap
        ysbj(mrys.checkedColor);
        // Own sized textures rather than scratch pixels, so progress bars and sliders get fixed
        // region sizes: a 100x20 track and a 20x30 knob.
        TextureRegionDrawable progressBackground=new TextureRegionDrawable(ystxbf(mrys.backgroundColor,100,20));
        TextureRegionDrawable progressKnob=new TextureRegionDrawable(ystxbf(mrys.knobColor,20,30));

        // Skin keys resources by name and class, so many "default" entries of different style
        // types coexist and each widget type finds its own.
        pf.add("default", new Label.LabelStyle(font, ColorUtils.colorFromInt(mrys.fontColor)));
        pf.add("default", FontStyleFactory.createTextButtonStyle(font, mrys.fontColor, backgroundDrawable,focusDrawable));

        TextureRegionDrawable cursorDrawable = ysbj(mrys.cursorColor);
        TextureRegionDrawable selectionDrawable = ysbj(mrys.selectionColor);
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.selection = selectionDrawable;
        textFieldStyle.background = backgroundDrawable;
        textFieldStyle.cursor = cursorDrawable;
        textFieldStyle.font = font;
        textFieldStyle.fontColor = ColorUtils.colorFromInt(mrys.fontColor);
        pf.add("default", textFieldStyle);

        TextureRegionDrawable checkboxOff =new TextureRegionDrawable(ystxbf(mrys.checkboxOffColor,100,30));
        TextureRegionDrawable checkboxOn = new TextureRegionDrawable(ystxbf(mrys.checkboxOnColor,100,30));
        CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.checkboxOff = checkboxOff;
        checkBoxStyle.checkboxOn = checkboxOn;
        checkBoxStyle.font = font;
        checkBoxStyle.fontColor = ColorUtils.colorFromInt(mrys.fontColor);
        pf.add("default", checkBoxStyle);

        // Both orientation names get their own instance of the same look.
        pf.add("default-vertical", FontStyleFactory.createSplitPaneStyle(backgroundDrawable));
        pf.add("default-horizontal", FontStyleFactory.createSplitPaneStyle(backgroundDrawable));
        pf.add("default", FontStyleFactory.createScrollPaneStyle(backgroundDrawable, focusDrawable, knobDrawable, focusDrawable, knobDrawable));
        pf.add("default-vertical", FontStyleFactory.createProgressBarStyle(progressBackground,progressKnob));
        pf.add("default-horizontal", FontStyleFactory.createProgressBarStyle(progressBackground, progressKnob));
        pf.add("default", FontStyleFactory.createListStyle(font, mrys.fontColor, mrys.fontColor, focusDrawable));

        // Tree expand and collapse icons are 20-pixel circles in the checkbox off and on colors.
        TextureRegionDrawable treeplus = new TextureRegionDrawable(ysyxtx(20, mrys.checkboxOffColor));
        TextureRegionDrawable treeminus = new TextureRegionDrawable(ysyxtx(20, mrys.checkboxOnColor));
        Tree.TreeStyle treeStyle = new Tree.TreeStyle();
        treeStyle.plus = treeplus;
        treeStyle.minus = treeminus;
        treeStyle.selection = focusDrawable;
        pf.add("default", treeStyle);

        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = font;
        // Color.set with an int reads the value as RGBA8888.
        windowStyle.titleFontColor.set(mrys.fontColor);
        windowStyle.background = backgroundDrawable;
        pf.add("default", windowStyle);

        pf.add("default-vertical", FontStyleFactory.createSliderStyle(progressBackground,progressKnob));
        pf.add("default-horizontal", FontStyleFactory.createSliderStyle(progressBackground, progressKnob));

        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.up = backgroundDrawable;
        imageButtonStyle.down = focusDrawable;
        imageButtonStyle.imageUp = backgroundDrawable;
        imageButtonStyle.imageDown = focusDrawable;
        pf.add("default", imageButtonStyle);

        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = font;
        imageTextButtonStyle.fontColor = ColorUtils.colorFromInt(mrys.fontColor);
        imageTextButtonStyle.up = backgroundDrawable;
        imageTextButtonStyle.down = focusDrawable;
        pf.add("default", imageTextButtonStyle);

        Label.LabelStyle tooltipLabelStyle = new Label.LabelStyle(font, ColorUtils.colorFromInt(mrys.fontColor));
        TextTooltip.TextTooltipStyle tooltipStyle = new TextTooltip.TextTooltipStyle();
        tooltipStyle.label = tooltipLabelStyle;
        tooltipStyle.background = backgroundDrawable;
        pf.add("default", tooltipStyle);

        // The select box gets separate scroll and list style instances, built the same way as the
        // defaults registered above.
        ScrollPane.ScrollPaneStyle selectScrollStyle = FontStyleFactory.createScrollPaneStyle(backgroundDrawable, focusDrawable, knobDrawable, focusDrawable, knobDrawable);
        List.ListStyle selectListStyle = FontStyleFactory.createListStyle(font, mrys.fontColor, mrys.fontColor, focusDrawable);
        SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle();
        selectBoxStyle.font = font;
        selectBoxStyle.fontColor.set(mrys.fontColor);
        selectBoxStyle.background = backgroundDrawable;
        selectBoxStyle.scrollStyle = selectScrollStyle;
        selectBoxStyle.listStyle = selectListStyle;
        pf.add("default", selectBoxStyle);

        pf.add("default",yg.init(50));

    }

    /**
     * Queues one path with its type taken from the extension, then waits for the whole queue.
     */
    public void j(String path){
        j(path, true);
    }

    public void j(String path,Class assetClass){
        j(path,assetClass,true);
    }

    /**
     * finishLoading blocks until every queued asset is loaded, not only this one; pass false to
     * keep loading through gx().
     */
    public void j(String path,Class assetClass,boolean finishLoading){
        loadAsset(path,assetClass);
        if(finishLoading){
            amr.finishLoading();
        }
    }

    public void j(String path,boolean finishLoading){
        loadAsset(path);
        if(finishLoading){
            amr.finishLoading();
        }
    }
    public void j(String[] items) {
       j(items, true);
    }
    /**
     * Queues every path first and waits once at the end, so three textures cost one blocking wait.
     */
    public void j(String[]  items, boolean finishLoading) {
        for (String item : items) {
            loadAsset(item);

        }
        if(finishLoading){
            amr.finishLoading();
        }


    }

    public void jwjj(String dirPath){
        jwjj(dirPath,true);
    }

    public void jwjj(String dirPath,boolean finishLoading) {
        if(gameInfo.Test) {
            // f.getPath() already includes assetRoot, so amr.load is called directly instead of
            // loadAsset, which would prefix it a second time.
            File dir = new File(assetRoot + dirPath);
            File[] files = dir.listFiles();
            // listFiles gives null when the directory is missing, and then nothing is queued.
            if (files != null) {
                for (File f : files) {
                    String path = f.getPath();
                    // Subdirectories and files without a known extension map to Object.class and
                    // are skipped.
                    if(classForPath(path)!=Object.class) {
                        amr.load(path, classForPath(path));
                    }
                }
            }
        }
        else{
            try {
                // On Android list returns names relative to dirPath, hence the joined path;
                // subdirectories and unknown extensions have no loader and are skipped.
                String[] assets = gameInfo.context.getAssets().list(dirPath);
                for (String file : assets) {
                    String path = dirPath + "/" + file;
                    if(classForPath(path)!=Object.class) {
                        amr.load(path, classForPath(path));
                    }

                }
            }
            catch (Exception e){
               e.printStackTrace();
            }
        }
        if (finishLoading) {
            amr.finishLoading();
        }


    }

    /**
     * Ends use of this instance: the scratch texture, the skin with any fallback font, and every
     * managed asset are disposed.
     */
    public void sf(){
        // scratchTexture is created together with scratchPixmap, so one null check covers both.
        if(scratchPixmap!=null){
            scratchPixmap.dispose();
            scratchTexture.dispose();
        }
        pf.dispose();
        amr.dispose();
    }

    public void sf(String path){
        if(gameInfo.Test){
           path=assetRoot+path;
        }
        // Only paths the manager knows are unloaded; unload drops one reference, and the asset is
        // disposed once no loads still hold it.
        if(amr.contains(path)){
          try {
              amr.unload(path);
          }
          catch (Exception e){
              e.printStackTrace();
          }
        }
    }

    public void sfqb() {
        // Unloads all managed assets and empties the queue; the skin and the scratch texture are
        // not managed by amr and stay.
        amr.clear();
    }

    public Texture tx(String path){

        if(gameInfo.Test){
          path=assetRoot+path;

        }
        Texture texture=null;
        try {
          // A missing asset, or one of another type, ends in a printed stack trace and null, since
          // the cast to Texture happens inside the try.
          texture = amr.<Texture>get(path);

        }
        catch (Exception e){
            e.printStackTrace();
        }
        return texture;
    }

    public TextureRegion txbf(String path){
        if(gameInfo.Test){
            path=assetRoot+path;
        }

        TextureRegion tregion=null;
        try {
            Texture texture=amr.get(path);
            if(texture==null){
                tregion=null;
            }
            else {
                 // The region covers the whole texture.
                 tregion=new TextureRegion(texture);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return tregion;
    }

    // with assumeOrderedNames the directory's textures come first in the order of their "0.", "1.", ... prefixes
    public TextureRegion[] txbf(String dirPath,boolean assumeOrderedNames){
        TextureRegion[] tregions=null;

        // Without ordering, dirPath is taken as a single texture path and yields one region, or
        // null rather than an empty array.
        if(assumeOrderedNames==false){
            TextureRegion  tregion=txbf(dirPath);
            if(tregion!=null){
                tregions=new TextureRegion[]{tregion};
            }
        }
        else {
            ArrayList<TextureRegion> lTregions = new ArrayList<TextureRegion>();
            String[] textures =null;
            if(gameInfo.Test){
                dirPath=assetRoot+dirPath;
                File fl=new File(dirPath);
                textures=fl.list();
            }
            else {
                try {
                    textures = gameInfo.context.getAssets().list(dirPath);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
            // Example: the listing "2.png","b.png","0.png","1.png" gives 0, 1, 2 then b; with only
            // "0.png","2.png","x.png" the loop stops at 1, and 2 and x follow in listing order.
            if(textures!=null){
                ArrayList<String> list = new ArrayList<String>(Arrays.asList(textures));
                int nTex=textures.length;

                int ind= ValueUtils.indexOfPrefixArray(textures,"0.");
                if(ind!=-1) {
                    list.remove(textures[ind]);
                    // Each listed file must already be loaded as a Texture, e.g. by jwjj; these
                    // gets are outside any try, so a missing one throws to the caller.
                    Texture tt = amr.get(dirPath + "/" + textures[ind], Texture.class);
                    TextureRegion tr = new TextureRegion(tt);
                    lTregions.add(tr);
                }

                // nTex bounds the numbered prefixes at one per file, and the first gap ends the
                // numbered run.
                for(int i=1; i<nTex;i++){
                    ind=ValueUtils.indexOfPrefix(list,i+".");
                    if(ind==-1){
                        break;
                    }
                    String p=list.get(ind);
                    Texture tt=amr.get(dirPath+"/"+p,Texture.class);
                    TextureRegion tr=new TextureRegion(tt);
                    lTregions.add(tr);
                    list.remove(p);
                 }
                if(list.size()>0){
                    for(String p:list){
                        Texture tt=amr.get(dirPath+"/"+p,Texture.class);
                        TextureRegion tr=new TextureRegion(tt);
                        lTregions.add(tr);
                    }
                }
            }
            // A directory that cannot be listed yields an empty array here.
            tregions=lTregions.toArray(new TextureRegion[0]);
        }
        return tregions;
    }

    public TextureRegionDrawable txbfbj(TextureRegion tr){
        return new TextureRegionDrawable(tr);
    }

    public TextureRegionDrawable txbj(Texture texture){
        return new TextureRegionDrawable(texture);
    }

    /**
     * x, y, width and height pick a sub-rectangle in texture pixels.
     */
    public TextureRegionDrawable txbj(Texture texture,int x,int y,int width,int height){
        return new TextureRegionDrawable(new TextureRegion(texture,x,y,width,height));
    }

    /**
     * Goes through tx(), so the texture must already be loaded.
     */
    public TextureRegionDrawable txbj(String path){
        return new TextureRegionDrawable(tx(path));
    }


    public TextureRegionDrawable txbj(String path,int x,int y,int width,int height){
        return new TextureRegionDrawable(new TextureRegion(tx(path),x,y,width,height));
    }


    /**
     * Gives a handle to the raw file outside the asset manager, resolved the same way the
     * manager's resolver would.
     */
    public FileHandle wj(String path){
        FileHandle fh=null;
        if(gameInfo.Test){
          path=assetRoot+path;
            fh=Gdx.files.absolute(path);
        }
        else {
            fh=Gdx.files.internal(path);
        }
        return fh;
    }

    public FileHandleResolver wjjsq(){
        if(gameInfo.Test){
           return  new AbsoluteFileHandleResolver();
        }
        return new InternalFileHandleResolver();
    }

    /**
     * Path as the asset manager stores it, for callers that use amr directly.
     */
    public String wjlj(String path){
        if(gameInfo.Test){
            return assetRoot+path;
        }
        return path;
    }

    public TextureRegionDrawable ysbj(int color){
        return new TextureRegionDrawable(ystxbf(color));
    }

    public TextureRegionDrawable ysbj(String color){

        return new TextureRegionDrawable(ystxbf(color));
    }

    // each color gets one pixel in a shared pixmap; an already used color reuses its pixel
    public TextureRegion ystxbf(int color){

        // The pixmap and its one texture are created lazily and kept until sf() disposes them,
        // so pixel slots stay claimed across calls.
        if(scratchPixmap==null) {
            scratchPixmap = new Pixmap(1000, 30, Pixmap.Format.RGBA8888);
            scratchTexture = new Texture(scratchPixmap);
        }

        // Scans row by row for a pixel already holding the color, else claims the first pixel
        // reading 0; e.g. once A and B hold (0,0) and (1,0), asking for A returns (0,0) unpainted
        // and a new color C takes (2,0). A color of 0 matches the first free pixel and paints
        // nothing.
        for(int y=0;y<30;y++){
            for(int x=0;x<1000;x++){
                int c=scratchPixmap.getPixel(x,y);
                if(color==c){
                    // Every region shares the one texture, uploaded again when a pixel is claimed.
                    return new TextureRegion(scratchTexture,x,y,1,1);
                }
                else if(c==0){
                    scratchPixmap.setColor(color);
                    scratchPixmap.fillRectangle(x,y,1,1);
                    scratchTexture.load(scratchTexture.getTextureData());
                    return new TextureRegion(scratchTexture,x,y,1,1);
                }
            }
        }

        // All 30000 pixels hold other colors, so no region is returned.
        return null;
    }

    public TextureRegion ystxbf(int color,int width,int height){
        // Builds a texture of its own rather than a scratch pixel; with color 0 the pixmap is left
        // unfilled. This texture is not tracked by amr, the skin or sf().
        Pixmap pixmap = new Pixmap(width,height, Pixmap.Format.RGBA4444);
        if(color!=0){
            pixmap.setColor(color);
            pixmap.fill();
        }
        Texture texture=new Texture(pixmap);
        // The pixmap can be freed once the texture holds its pixels.
        pixmap.dispose();
        return new TextureRegion(texture);
    }


    public TextureRegion ystxbf(String color){

        return ystxbf(ColorUtils.parseColorToInt(color));
    }


    public TextureRegionDrawable ystxbj(String source){
        // A leading "#" marks a color string, which gets one scratch pixel; anything else is the
        // path of a loaded texture.
        if(source.startsWith("#")){
            return ysbj(source);
        }
        return new TextureRegionDrawable(tx(source));
    }


    public TextureRegionDrawable ystxbj(String source,int width,int height) {
        // Size applies only to a color, which gets a width x height texture; a texture path keeps
        // its own size.
        if (source.startsWith("#")) {
            return new TextureRegionDrawable(ystxbf(ColorUtils.parseColorToInt(source),width,height));
        }
        return new TextureRegionDrawable(tx(source));
    }

    public Texture ysyxtx(int size,int color){
        // Radius is half the size rounded down and the center is (radius, radius); e.g. size 20
        // gives radius 10 centered at (10,10).
        int radius=(int)(size*.5);
        Pixmap circle=new Pixmap(size,size, Pixmap.Format.RGBA8888);
        circle.setColor(color);
        circle.fillCircle(radius,radius,radius);
        Texture texture=new Texture(circle);
        circle.dispose();
        return texture;

    }

    public Texture ysyxtx(int size,String color){
        return ysyxtx(size,ColorUtils.parseColorToInt(color));
    }

    /**
     * Needs the sound already loaded, e.g. by j(); otherwise the stack trace is printed and null
     * returned.
     */
    public Sound yy(String path){
        if(gameInfo.Test){
            path=assetRoot+path;
        }

        Sound snd=null;
        try {
            snd=amr.get(path);

        }
        catch (Exception e){
            e.printStackTrace();
        }
        return snd;
    }

    public TextureRegion zjsztxbf(byte[] bytes){
        // The bytes must be an encoded image the Pixmap decoder accepts.
        Pixmap pm=new Pixmap(bytes,0,bytes.length);
        // The texture keeps the decoded pixels, so the pixmap is freed; the texture is not tracked
        // here and belongs to the caller.
        Texture tex=new Texture(pm);
        pm.dispose();
        return new TextureRegion(tex);
    }

    public BitmapFont zt(){
        // The fallback font added by init() comes first; otherwise the font loaded under fontPath,
        // or null when neither exists.
        if(pf.has("default-font",BitmapFont.class)){
            return pf.get("default-font",BitmapFont.class);
        }
        BitmapFont font=null;
        try {
            font = amr.get(fontPath,BitmapFont.class);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return font;

    }

    public BitmapFont zt(String path){
        // Prefixed like the other getters, so the path must match the one the font was queued
        // under.
        if(gameInfo.Test){
            path=assetRoot+path;
        }

        BitmapFont font=null;
        try {
            font = amr.get(path);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return font;

    }
}
