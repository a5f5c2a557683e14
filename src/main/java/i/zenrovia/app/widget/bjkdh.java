/*
 * A scene2d text area whose style is a private copy of a skin's TextFieldStyle, taken either from
 * the Skin passed in or from assets.pf. Two constructors and the cj methods set the text, font
 * color, font scale, background and size in one step. String backgrounds are turned into drawables
 * through assets.ystxbj. The other methods either change one style slot or forward to TextArea
 * queries, and each style change ends with setStyle so that the widget applies it.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.scenes.scene2d.Aid_Tool;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.style.FontStyleFactory;
import zenrovia.app.zy;

public class bjkdh extends TextArea
{
    
    /**
     * Stays null when the text area is built from a Skin, but bj, bjgb, bjxz, zt and the cj
     * methods all read it, so they need one of the zy constructors.
     */
    private zy assets = null;
    
    public bjkdh(Skin skin)
    {
        
        // The copy constructor gives this widget its own style object, so edits to it affect only
        // this widget; the font and the drawables inside that copy are still the shared ones.
        super("bjkdh", new TextField.TextFieldStyle(skin.get(TextField.TextFieldStyle.class)));
        
    }
    
    public bjkdh(zy assets)
    {

      this(assets, "bjkdh");

    }

    public bjkdh(zy assets, String text)
    {

      super(text, new TextField.TextFieldStyle(
          assets.pf.get(TextField.TextFieldStyle.class)));

      this.assets = assets;

    }

    public bjkdh(zy assets, String text, String fontColor, float fontSize, Drawable background, float width, float height)
    {

      super(text, new TextField.TextFieldStyle(
          assets.pf.get(TextField.TextFieldStyle.class)));

      this.assets = assets;

      TextField.TextFieldStyle textFieldStyle = getStyle();

      // The skin's font is shared, so the scale is set on this text area's own font read from the
      // same file.
      textFieldStyle.fontColor = Aid_Tool.ColorParse(fontColor);
      textFieldStyle.font = FontStyleFactory.copyFont(textFieldStyle.font);
      textFieldStyle.font.getData().setScale(fontSize);
      textFieldStyle.background = background;

      // Re-applying the edited style makes the text area read the new font and background before
      // it is sized.
      setStyle(textFieldStyle);
      setSize(width, height);

    }

    public bjkdh(zy assets, String text, String fontColor, float fontSize, String background, float width, float height)
    {

      // The background name goes through assets.ystxbj, and the resulting drawable is handed to
      // the Drawable constructor above.
      this(assets, text, fontColor, fontSize, assets.ystxbj(background), width, height);

    }
    
    // Names starting with "#" are colors, anything else is a texture name.
    public void bj(String name)
    {
        if(name.startsWith("#"))
          getStyle().background = assets.ysbj(name);
        else
          getStyle().background = new TextureRegionDrawable(assets.tx(name));
         
        // Re-applying the same style object is what makes the widget pick up the changed
        // background.
        setStyle(getStyle());
        
    }
    
    public void bjgb(String name)
    {
        // Uses the same "#" rule as bj, applied here to the cursor drawable.
        if(name.startsWith("#"))
	  getStyle().cursor = assets.ysbj(name);
	else
	{
	    getStyle().cursor = new TextureRegionDrawable(assets.tx(name));
	}

        setStyle( getStyle() );
        
    }
    
    public void bjxz(String name)
    {
        // Uses the same "#" rule, applied to the drawable painted behind selected text.
        if(name.startsWith("#"))
	  getStyle().selection = assets.ysbj(name);
	else
	{
	    getStyle().selection = new TextureRegionDrawable(assets.tx(name));
	}

        setStyle( getStyle() );
        
    }
    
    // When _new is true a new text area is built, otherwise this one is reconfigured.
    public bjkdh cj(String text, String fontColor, float fontSize, Drawable background, float width, float height,
                                    boolean _new)
    {
      if (_new)
      {
        return new bjkdh(assets, text, fontColor, fontSize, background, width, height);
      }
      else
      {

        // The reuse branch repeats the constructor's styling on this widget and returns it, so
        // calls can be chained.
        setText(text);
        TextField.TextFieldStyle textFieldStyle = getStyle();

        textFieldStyle.fontColor = Aid_Tool.ColorParse(fontColor);
        // As in the constructor, the scale goes on this text area's own font, not the skin's.
        textFieldStyle.font = FontStyleFactory.copyFont(textFieldStyle.font);
        textFieldStyle.font.getData().setScale(fontSize);
        textFieldStyle.background = background;
        setStyle(textFieldStyle);

        setSize(width, height);
          
        return this;

      }     
    }

    /**
     * Always reconfigures this text area and never builds a new one.
     */
    public bjkdh cj(String text, String fontColor, float fontSize, String backgroundDrawable, float width, float height)
    {

          return cj(text, fontColor, fontSize, backgroundDrawable, width, height, false);

    }

    public bjkdh cj(String text, String fontColor, float fontSize, String backgroundDrawable, float width, float height,
                                    boolean _new)
    {

      return cj(text, fontColor, fontSize,
                       assets.ystxbj(backgroundDrawable), width, height, _new);
          
    }
    
    /**
     * Returns the index of the topmost visible line; the short methods below likewise forward
     * straight to TextArea.
     */
    public int dyh() 
     {
        return this.getFirstLineShowing();
    }
    
    public TextField.TextFieldStyle fg()
    {
        
        return getStyle();
        
    }
    
    public void fg(TextField.TextFieldStyle ts)
    {
        
        setStyle(ts);
        
    }
    
    public int gbh()
    {
        
        return getCursorLine();
        
    }
    
    public float gbx()
    {
        
        return getCursorX();
        
    }
    
    public float gby()
    {
        
        return getCursorY();
        
    }
    
    public int h()
    {
        
        return getLinesShowing();
        
    }
    
    public boolean hhjs()
    {
        
        return newLineAtEnd();
        
    }
    
    public int hs()
    {
        
        return getLines();
        
    }
    
    public void th(int line)
    {
        
        moveCursorLine(line);
        
    }
    
    public void xshs(float rows)
    {
        
        setPrefRows(rows);
        
    }
    
    public void xzwz(int start, int end)
    {
        
        setSelection(start, end);
        
    }
    
    public void zt(String name)
    {
        
        // Swaps in the font that assets.zt returns for the name, then re-applies the style so the
        // text area uses it.
        getStyle().font = assets.zt(name);
        setStyle(getStyle());
        
    }

}
