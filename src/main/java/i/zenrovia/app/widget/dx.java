/*
 * A scene2d check box whose style is a private copy of a skin's CheckBoxStyle, taken from the Skin
 * passed in or from assets.pf. Getter and setter pairs cover the unchecked and checked box
 * drawables, the label's layout and text, the font's scale and color, and the checked and disabled
 * states. Drawables can be given as textures, regions, drawables or names, where a name starting
 * with "#" is a color that assets turns into a drawable. Style setters end with setStyle so the
 * button applies the change, while label setters act on the cached label directly.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.util.ColorUtils;
import i.zenrovia.style.FontStyleFactory;
import zenrovia.app.zy;

public class dx extends CheckBox
{
	
    /**
     * Cached from getLabel in each constructor, and used by all the label methods below.
     */
    private Label label;
    private zy assets;

    public dx(Skin skin, String text)
    {

      // Copying the style keeps drawable changes on this check box alone; the drawables and the
      // font inside the copy are still shared with the skin.
      super(text, new CheckBoxStyle(skin.get(CheckBoxStyle.class)));

      label = getLabel();

    }

    public dx(zy assets)
    {

      this(assets, "dx");

    }

    public dx(zy assets, String text)
    {

      super(text, new CheckBoxStyle(
          assets.pf.get(CheckBoxStyle.class)));

      this.assets = assets;

      label = getLabel();
        
    }
    
    /**
     * checkboxOff is the image drawn while the box is unchecked.
     */
    public Drawable bjgb()
    {
        
      return getStyle().checkboxOff;  

    }
    
    public void bjgb(Texture tex)
    {
      
        getStyle().checkboxOff = new TextureRegionDrawable(tex);
        
        setStyle(getStyle());
        
    }
    
    public void bjgb(TextureRegion reg)
    {
      
        getStyle().checkboxOff = new TextureRegionDrawable(reg);
        
        setStyle(getStyle());
        
    }
    
    public void bjgb(Drawable drawable)
    {
        
        getStyle().checkboxOff = drawable;
        
        setStyle(getStyle());
        
    }
    
    // Names starting with "#" are colors, anything else is a texture name.
    public void bjgb(String name)
    {
     
        if(name.startsWith("#"))
          getStyle().checkboxOff = assets.ysbj(name);
        else
          getStyle().checkboxOff = new TextureRegionDrawable(assets.tx(name));
         
        setStyle(getStyle());
        
    }
    
    /**
     * A color is made at w x h through assets.ystxbj, while a texture name ignores w and h.
     */
    public void bjgb(String name, int w, int h)
    {
     
        if(name.startsWith("#"))
          getStyle().checkboxOff = assets.ystxbj(name, w, h);
        else
          getStyle().checkboxOff = new TextureRegionDrawable(assets.tx(name));

        setStyle(getStyle());
        
    }
    
    /**
     * checkboxOn is the image drawn while the box is checked.
     */
    public Drawable bjkq()
    {
        
      return getStyle().checkboxOn;  
      
    }
    
    public void bjkq(Texture tex)
    {
         
        getStyle().checkboxOn = new TextureRegionDrawable(tex);
        
        setStyle(getStyle());
        
    }
    
    public void bjkq(TextureRegion reg)
    {
 
        getStyle().checkboxOn = new TextureRegionDrawable(reg);
        
        setStyle(getStyle());
        
    }
    
    public void bjkq(Drawable drawable)
    {

        
        getStyle().checkboxOn = drawable;
        
        setStyle(getStyle());
        
    }
    
    public void bjkq(String name)
    {
     
        if(name.startsWith("#"))
          getStyle().checkboxOn = assets.ysbj(name);
        else
          getStyle().checkboxOn = new TextureRegionDrawable(assets.tx(name));
         
        setStyle(getStyle());
        
    }
    
    public void bjkq(String name, int w, int h)
    {
     
        if(name.startsWith("#"))
          getStyle().checkboxOn = assets.ystxbj(name, w, h);
        else
          getStyle().checkboxOn = new TextureRegionDrawable(assets.tx(name));

        setStyle(getStyle());
        
    }
    
    // When _new is true a new check box is built, otherwise this one is reconfigured.
    public dx cj(String text, Drawable on, Drawable off, int width, int height, boolean _new)
    {
      
        if (_new)
        {
            
            // The new check box gets its own style copy, so setting its drawables leaves this one
            // unchanged.
            dx cb = new dx(assets, text);
            cb.getStyle().checkboxOn = on;
            cb.getStyle().checkboxOff = off;
            cb.setStyle(cb.getStyle());

            cb.setSize(width, height);
            
            return cb;
            
        }
        
        getStyle().checkboxOn = on;
        getStyle().checkboxOff = off;
        setStyle(getStyle());
        setSize(width, height);
        
        return this;
        
    }
    
    public dx cj(String text, String checked, String unchecked, int width, int height)
    {
      
        // Both names go through assets.ystxbj at the given size, and this check box is
        // reconfigured rather than replaced.
        return cj(text, assets.ystxbj(checked, width, height),
                         assets.ystxbj(unchecked, width, height), width, height, false);
        
    }

    public dx cj(String text, String checked, String unchecked, int width, int height,
                                     boolean _new)
    {

      return cj(text, assets.ystxbj(checked, width, height),
                       assets.ystxbj(unchecked, width, height), width, height, _new);

    }
    
    public int dqfs()
    {
        
        // Returns the label's alignment as libGDX Align bit flags.
        return label.getLabelAlign();
        
    }
    
    public void dqfs(int align)
    {
        
        label.setAlignment(align);
        
    }
    
    public void dqfs(String align)
    {
        
        // ColorUtils.parseAlignment turns the string into alignment flags.
        label.setAlignment( ColorUtils.parseAlignment(align) );
        
    }
    
    public CheckBoxStyle fg()
    {
        
        return getStyle();
        
    }
    
    public void fg(CheckBoxStyle style)
    {
        
        setStyle(style);
        
    }
    
    public void jzf(String text)
    {
        
        // Text is appended to the label's text builder directly, then the label is invalidated as
        // setText does, so the new text is laid out.
        label.getText().append(text);
        label.invalidateHierarchy();
        
    }
    
    public void sfjy(boolean disabled)
    {
        
        super.setDisabled(disabled);
        
    }
    
    public boolean sfjy()
    {
        
        return super.isDisabled();
        
    }
    
    public void xssl(boolean ellipsis)
    {
        
        // The first method turns the default ellipsis on or off, and the second sets the text used
        // for it; either one only shows when the label's text is cut short.
        label.setEllipsis(ellipsis);
        
    }
    
    public void xsslwb(String ellipsis)
    {
        
        label.setEllipsis(ellipsis);
        
    }
    
    public void xz(boolean checked)
    {
        
        super.setChecked(checked);
        
    }
    
    public boolean xz()
    {
        
        return super.isChecked();
        
    }
    
    public void zdhh(boolean wrap)
    {
        
        label.setWrap(wrap);
        
    }
    
    public boolean zdhh()
    {
        
        return label.getWrap();
        
    }
    
    public String zf()
    {
        
        return label.getText().toString();
        
    }
    
    public void zf(String text)
    {
        
        label.setText(text);
        
    }
       
    public void zt(String name)
    {
        
        // Swaps in the font that assets.zt returns for the name, then re-applies the style so the
        // check box uses it.
        getStyle().font = assets.zt(name);
        
        setStyle(getStyle());
        
    }
    
    public float ztdx()
    {
        
        return label.getFontScaleX();
        
    }
    
    public void ztdx(float scale)
     {
        
        // Zero or negative scales are raised to 0.01; for example, -2 becomes 0.01.
        if (scale <= 0)
        {
        
            scale = 0.01f;

        }
        
        // The scale goes on this check box's own copy of the font, so the skin's font keeps its
        // size, as well as on this label's own font scale.
        getStyle().font = FontStyleFactory.copyFont(getStyle().font);
        getStyle().font.getData().setScale(scale);
        
        label.setFontScale(scale);
        
        setStyle(getStyle());
        
     }
    
     public void ztys(String color)
     {
      
        // The parsed color goes into both the label's style and the check box style, and each
        // style is re-applied, so the two style objects agree on the color.
        Color c = ColorUtils.parseColor(color);
        label.getStyle().fontColor = c;
        getStyle().fontColor = c;
         
        setStyle(getStyle());
        label.setStyle(label.getStyle());
        
     }
    
}
