/*
 * Builds scene2d widgets for scripts. Each factory except the wt pair constructs a widget from
 * i.zenrovia.app.widget with gameInfo.zy, then applies its optional size, style, content or
 * alignment arguments before returning it. Several overloads that take image names as Strings
 * resolve them through gameInfo.zy and delegate to the Drawable overload, so both paths share one
 * styling sequence. Style changes follow the libGDX pattern of mutating the object from getStyle()
 * and handing it back to setStyle so the widget takes up the new fields.
 */
package zenrovia.app;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import i.zenrovia.util.ColorUtils;
import i.zenrovia.app.widget.an;
import i.zenrovia.app.widget.bg;
import i.zenrovia.app.widget.bjk;
import i.zenrovia.app.widget.bjkdh;
import i.zenrovia.app.widget.dh;
import i.zenrovia.app.widget.dt;
import i.zenrovia.app.widget.dx;
import i.zenrovia.app.widget.fgct;
import i.zenrovia.app.widget.gd;
import i.zenrovia.app.widget.jdt;
import i.zenrovia.app.widget.jl;
import i.zenrovia.app.widget.lb;
import i.zenrovia.app.widget.rq;
import i.zenrovia.app.widget.sx;
import i.zenrovia.app.widget.tc;
import i.zenrovia.app.widget.tdt;
import i.zenrovia.app.widget.tp;
import i.zenrovia.app.widget.tx;
import i.zenrovia.app.widget.txan;
import i.zenrovia.app.widget.txbf;
import i.zenrovia.app.widget.txwban;
import i.zenrovia.app.widget.txwl;
import i.zenrovia.app.widget.wb;
import i.zenrovia.app.widget.wbts;
import i.zenrovia.app.widget.wbzt;
import i.zenrovia.app.widget.wt;
import i.zenrovia.app.widget.xlcd;
import i.zenrovia.app.widget.yg;
import i.zenrovia.app.widget.ysz;
import i.zenrovia.app.widget.yszcz;
import i.zenrovia.app.widget.yszsp;
import i.zenrovia.app.widget.zrq;
import i.zenrovia.app.widget.Main;

public class st
{
	/**
	 * Set once by the constructor; every factory except the wt pair reads its zy member, so a null
	 * GameInfo fails at the first of those widgets built.
	 */
	private GameInfo gameInfo = null;
	
	public st (GameInfo gi)
	{
		gameInfo = gi;
	}
	
	public an an ()
	{
		an button = new an (gameInfo.zy);
		return button;
	}
	
	public an an (String text)
	{
		an button = new an (gameInfo.zy, text);
		return button;
	}
	
	public an an (String text, String font, float scale,
			Drawable up, Drawable down)
	{
		an button = new an (gameInfo.zy, text, font, scale, up, down);
		return button;
	}
	
	/**
	 * The String and Drawable overloads differ only in which constructor they reach; no name
	 * lookup happens in this class for buttons.
	 */
	public an an (String text, String font, float scale,
			String upName, String downName)
	{
		an button = new an (gameInfo.zy, text, font, scale, upName, downName);
		return button;
	}
	
	public bg bg ()
	{
		bg table = new bg (gameInfo.zy);
		return table;
	}
	
	public bg bg (float width, float height)
	{
		bg table = new bg (gameInfo.zy);
		table.setSize (width, height);
		return table;
	}
	
	/**
	 * Size is applied before align, so alignment works within the requested width and height.
	 */
	public bg bg (float width, float height, int align)
	{
		bg table = new bg (gameInfo.zy);
		table.setSize (width, height);
		table.align (align);
		return table;
	}
	
	/**
	 * The alignment text becomes an Align bit mask through ColorUtils.parseAlignment, and the int
	 * overload does the rest.
	 */
	public bg bg (float width, float height, String align)
	{
		return bg (width, height, ColorUtils.parseAlignment (align));
	}
	
	public bjk bjk ()
	{
		bjk textField = new bjk (gameInfo.zy);
		return textField;
	}
	
	public bjk bjk (String text)
	{
		bjk textField = new bjk (gameInfo.zy, text);
		return textField;
	}
	
	public bjk bjk (String text, String font, float scale,
			Drawable back, float width, float height)
	{
		bjk textField = new bjk (gameInfo.zy,
				text, font, scale, back, width, height);
		return textField;
	}
	
	/**
	 * As with buttons, backName is passed to the constructor as is rather than turned into a
	 * Drawable here.
	 */
	public bjk bjk (String text, String font, float scale,
			String backName, float width, float height)
	{
		bjk textField = new bjk (gameInfo.zy,
				text, font, scale, backName, width, height);
		return textField;
	}
	
	public bjkdh bjkdh ()
	{
		bjkdh textArea = new bjkdh (gameInfo.zy);
		return textArea;
	}
	
	public bjkdh bjkdh (String text)
	{
		bjkdh textArea = new bjkdh (gameInfo.zy, text);
		return textArea;
	}
	
	public bjkdh bjkdh (String text, String font, float scale,
			Drawable back, float width, float height)
	{
		bjkdh textArea = new bjkdh (gameInfo.zy,
				text, font, scale, back, width, height);
		return textArea;
	}
	
	public bjkdh bjkdh (String text, String font, float scale,
			String backName, float width, float height)
	{
		bjkdh textArea = new bjkdh (gameInfo.zy,
				text, font, scale, backName, width, height);
		return textArea;
	}
	
	public dh dh ()
	{
		dh image = new dh (gameInfo.zy);
		return image;
	}
	
	/**
	 * The widget is constructed first and only then given the name through its dh method.
	 */
	public dh dh (String name)
	{
		dh image = new dh (gameInfo.zy);
		image.dh (name);
		return image;
	}
	
	public dt dt ()
	{
		dt map = new dt (gameInfo.zy);
		return map;
	}
	
	/**
	 * Loading from file into stage is a separate call after construction, so the no-argument
	 * overload returns a map that has not had this call.
	 */
	public dt dt (String file, Stage stage)
	{
		dt map = new dt (gameInfo.zy);
		map.dt (file, stage);
		return map;
	}
	
	public dx dx ()
	{
		dx check = new dx (gameInfo.zy);
		return check;
	}
	
	public dx dx (String text)
	{
		dx check = new dx (gameInfo.zy, text);
		return check;
	}
	
	/**
	 * on and off are written into the current style, and setStyle re-applies it so the checkbox
	 * uses them. setSize then sizes the whole widget, text included, to boxWidth by boxHeight.
	 */
	public dx dx (String text, Drawable on, Drawable off,
			int boxWidth, int boxHeight)
	{
		dx check = new dx (gameInfo.zy, text);
		
		check.getStyle ().checkboxOn = on;
		check.getStyle ().checkboxOff = off;
		check.setStyle (check.getStyle ());
		
		check.setSize (boxWidth, boxHeight);
		
		return check;
	}
	
	public dx dx (String text, String on, String off,
			int boxWidth, int boxHeight)
	{
		// Both names go through ystxbj with the same boxWidth and boxHeight, so the two states are
		// built alike before the Drawable overload takes over.
		Drawable checkboxOn = gameInfo.zy.ystxbj (on, boxWidth, boxHeight);
		Drawable checkboxOff = gameInfo.zy.ystxbj (off, boxWidth, boxHeight);
		
		return dx (text, checkboxOn, checkboxOff, boxWidth, boxHeight);
	}
	
	public fgct fgct ()
	{
		fgct pane = new fgct (gameInfo.zy);
		return pane;
	}
	
	/**
	 * dyg, deg and sfcz receive first, second and vertical in that order, and the size is set
	 * last.
	 */
	public fgct fgct (Actor first, Actor second, boolean vertical,
			float width, float height)
	{
		fgct pane = new fgct (gameInfo.zy);
		pane.dyg (first);
		pane.deg (second);
		pane.sfcz (vertical);
		pane.setSize (width, height);
		return pane;
	}
	
	public gd gd ()
	{
		gd pane = new gd (gameInfo.zy);
		return pane;
	}
	
	public gd gd (Actor actor)
	{
		gd pane = new gd (gameInfo.zy, actor);
		return pane;
	}
	
	public gd gd (Actor actor,
			float width, float height)
	{
		gd pane = new gd (gameInfo.zy, actor);
		pane.setSize (width, height);
		return pane;
	}
	
	/**
	 * The background goes into the style from getStyle, and setStyle re-applies it before sizing.
	 */
	public gd gd (Actor actor, Drawable background,
			float width, float height)
	{
		gd pane = new gd (gameInfo.zy, actor);
		pane.getStyle ().background = background;
		pane.setStyle (pane.getStyle ());
		pane.setSize (width, height);
		return pane;
	}
	
	public gd gd (Actor actor, String background,
			float width, float height)
	{
		// Unlike the checkbox and bar overloads, ystxbj here receives only the name, not the width
		// and height.
		return gd (actor, gameInfo.zy.ystxbj (background), width, height);
	}
	
	public jdt jdt ()
	{
		jdt bar = new jdt (gameInfo.zy);
		return bar;
	}
	
	public jdt jdt (float min, float max, float step,
			boolean vertical)
	{
		jdt bar = new jdt (gameInfo.zy,
				min, max, step, vertical);
		
		return bar;
	}
	
	public jdt jdt (float min, float max, float step,
			boolean vertical, Drawable background,
			int width, int height)
	{
		jdt bar = new jdt (gameInfo.zy,
				min, max, step, vertical);
		bar.getStyle ().background = background;
		bar.setStyle (bar.getStyle ());
		bar.setSize (width, height);
		
		return bar;
	}
	
	public jdt jdt (float min, float max, float step,
			boolean vertical, String background,
			int width, int height)
	{
		// The background is resolved at the bar's own size, for example 300 by 20, the same
		// numbers then given to setSize.
		return jdt (min, max, step, vertical,
				gameInfo.zy.ystxbj (background, width, height), width, height);
	}
	
	public jl jl ()
	{
		jl actor = new jl (gameInfo.zy);
		return actor;
	}
	
	public jl jl (TextureRegion tr)
	{
		jl actor = new jl (gameInfo.zy, tr);
		return actor;
	}
	
	/**
	 * gameInfo.zy.tx turns the name into the TextureRegion that the region overload's constructor
	 * also takes.
	 */
	public jl jl (String tr)
	{
		jl actor = new jl (gameInfo.zy, gameInfo.zy.tx (tr));
		return actor;
	}
	
	public lb lb ()
	{
		lb list = new lb (gameInfo.zy);
		return list;
	}
	
	public lb lb (String[] data)
	{
		lb list = new lb (gameInfo.zy);
		list.xmlb (data);
		return list;
	}
	
	/**
	 * Items are set through xmlb before the alignment text reaches dqfs.
	 */
	public lb lb (String[] data, String align)
	{
		lb list = new lb (gameInfo.zy);
		list.xmlb (data);
		list.dqfs (align);
		return list;
	}
	
	public rq rq ()
	{
		rq container = new rq (gameInfo.zy);
		return container;
	}
	
	public rq rq (Actor actor)
	{
		rq container = new rq (gameInfo.zy);
		container.rqys (actor);
		return container;
	}
	
	public sx sx ()
	{
		sx tree = new sx (gameInfo.zy);
		return tree;
	}
	
	public sx sx (int width, int height)
	{
		sx tree = new sx (gameInfo.zy);
		tree.setSize (width, height);
		return tree;
	}
	
	/**
	 * plus and minus go to jhbj and fhbj after sizing.
	 */
	public sx sx (int width, int height, String plus, String minus)
	{
		sx tree = new sx (gameInfo.zy);
		tree.setSize (width, height);
		tree.jhbj (plus);
		tree.fhbj (minus);
		return tree;
	}
	
	public tc tc ()
	{
		tc dialog = new tc (gameInfo.zy);
		return dialog;
	}
	
	public tc tc (String title, String text)
	{
		tc dialog = new tc (gameInfo.zy, title);
		
		// Requires the btb table to hold at least one cell after construction; get(0) on an empty
		// cell array throws. That first cell gets a minimum height of 100.
		Cell<?> cell = dialog.btb ().getCells ().get (0);
		cell.minHeight (100);
		
		// A modal dialog stops touches from reaching actors behind it while it is shown.
		dialog.setModal (true);
		
		// row() starts a new row in the nrb table, so the message added by wb sits below what is
		// already there.
		dialog.nrb ().row ();
		dialog.wb (text, 100);
		
		return dialog;
	}
	
	public tc tc (String title, String text, String button)
	{
		tc dialog = new tc (gameInfo.zy, title);
		
		Cell<?> cel = dialog.btb ().getCells ().get (0);
		cel.minHeight (100);
		
		dialog.setModal (true);
		
		dialog.nrb ().row ();
		dialog.wb (text, 100);
		
		// setObject makes this button's own label the result object the dialog reports when the
		// button is clicked, so callers can tell buttons apart by their text.
		an yes = new an (gameInfo.zy, button);
		Cell<?> cell = dialog.getButtonTable ().add (yes);
		cell.minWidth (100);
		cell.minHeight (80);
		dialog.setObject (yes, button);
		
		return dialog;
	}
	
	public tc tc (String title, String text, String button1, String button2)
	{
		tc dialog = new tc (gameInfo.zy, title);
		
		Cell<?> cel = dialog.btb ().getCells ().get (0);
		cel.minHeight (100);
		
		dialog.setModal (true);
		
		dialog.nrb ().row ();
		dialog.wb (text, 100);
		
		an yes = new an (gameInfo.zy, button1);
		// Both buttons share the button table's row, first button1 then button2, each at least 100
		// by 80.
		Cell<?> cell = dialog.getButtonTable ().add (yes);
		cell.minWidth (100);
		cell.minHeight (80);
		dialog.setObject (yes, button1);
		
		an no = new an (gameInfo.zy, button2);
		Cell<?> cell1 = dialog.getButtonTable ().add (no);
		cell1.minWidth (100);
		cell1.minHeight (80);
		dialog.setObject (no, button2);
		
		return dialog;
	}
	
	public tc tc (String title, String text, String button1, String button2,
		float width, float height)
	{
		tc dialog = new tc (gameInfo.zy, title);
		
		Cell<?> cel = dialog.btb ().getCells ().get (0);
		cel.minHeight (100);
		
		dialog.setModal (true);
		
		dialog.nrb ().row ();
		// The message here is a centred wb added straight to getContentTable at exactly width by
		// height, rather than through dialog.wb(text, 100).
		wb message = new wb (gameInfo.zy, text);
		message.setAlignment (Align.center);
		dialog.getContentTable ().add (message).size (width, height);
		
		an yes = new an (gameInfo.zy, button1);
		Cell<?> cell = dialog.getButtonTable ().add (yes);
		// Each button's minimum width is half the message width; for example, width 600 gives two
		// buttons at least 300 wide each, matching the span of the message.
		cell.minWidth (width / 2);
		cell.minHeight (80);
		dialog.setObject (yes, button1);
		
		an no = new an (gameInfo.zy, button2);
		Cell<?> cell1 = dialog.getButtonTable ().add (no);
		cell1.minWidth (width / 2);
		cell1.minHeight (80);
		dialog.setObject (no, button2);
		
		return dialog;
	}
	
	public tdt tdt ()
	{
		tdt slider = new tdt (gameInfo.zy);
		return slider;
	}
	
	public tdt tdt (float min, float max, float step, boolean vertical)
	{
		tdt slider = new tdt (gameInfo.zy,
				min, max, step, vertical);
		return slider;
	}
	
	public tdt tdt (float min, float max, float step, boolean vertical,
			Drawable background, int width, int height)
	{
		tdt slider = new tdt (gameInfo.zy,
				min, max, step, vertical);
		
		slider.getStyle ().background = background;
		slider.setStyle (slider.getStyle ());
		slider.setSize (width, height);
		
		return slider;
	}
	
	public tdt tdt (float min, float max, float step, boolean vertical,
			String background, int width, int height)
	{
		// Same background resolution as the bar factory: the image comes from ystxbj at width by
		// height, and the Drawable overload then sets that size.
		return tdt (min, max, step, vertical,
				gameInfo.zy.ystxbj (background, width, height), width, height);
	}
	
	public tp tp ()
	{
		tp image = new tp (gameInfo.zy);
		return image;
	}
	
	public tp tp (Texture texture)
	{
		tp image = new tp (gameInfo.zy, texture);
		return image;
	}
	
	public tp tp (TextureRegion tr)
	{
		tp image = new tp (gameInfo.zy, tr);
		return image;
	}
	
	public tp tp (Drawable data)
	{
		tp image = new tp (gameInfo.zy, data);
		return image;
	}
	
	public tp tp (String name)
	{
		tp image = new tp (gameInfo.zy, name);
		return image;
	}
	
	/**
	 * Like the tp overloads, these return the new widget directly; the String overload passes the
	 * name to the constructor rather than resolving it here.
	 */
	public tx tx ()
	{
		return new tx (gameInfo.zy);
	}
	
	public tx tx (Texture texture)
	{
		return new tx (gameInfo.zy, texture);
	}
	
	public tx tx (TextureRegion region)
	{
		return new tx (gameInfo.zy, region);
	}
	
	public tx tx (String name)
	{
		return new tx (gameInfo.zy, name);
	}
	
	public txan txan ()
	{
		txan button = new txan (gameInfo.zy);
		return button;
	}
	
	public txan txan (String image)
	{
		txan button = new txan (gameInfo.zy);
		// One drawable serves as both imageUp and imageDown, so the image does not change while
		// the button is pressed.
		TextureRegionDrawable drawable = new TextureRegionDrawable (gameInfo.zy.tx (image));
		button.getStyle ().imageUp = drawable;
		button.getStyle ().imageDown = drawable;
		button.setStyle (button.getStyle ());
		return button;
	}
	
	public txbf txbf (String name)
	{
		return new txbf (gameInfo.zy, name);
	}
	
	public txwban txwban ()
	{
		txwban button = new txwban (gameInfo.zy);
		return button;
	}
	
	public txwban txwban (String image, String text)
	{
		txwban button = new txwban (gameInfo.zy, text);
		ImageTextButton.ImageTextButtonStyle style = button.getStyle ();
		// The chained assignment gives imageUp and imageDown the same drawable instance, like the
		// image button factory above.
		style.imageUp = style.imageDown = new TextureRegionDrawable (gameInfo.zy.tx (image));
		button.setStyle (style);
		return button;
	}
	
	public txwl txwl (String name)
	{
		return new txwl (gameInfo.zy, name);
	}
	
	public wb wb ()
	{
		wb label = new wb (gameInfo.zy);
		return label;
	}
	
	public wb wb (String text)
	{
		wb label = new wb (gameInfo.zy, text);
		return label;
	}
	
	public wb wb (String text, String color)
	{
		wb label = new wb (gameInfo.zy, text);
		// The colour text goes to ztys after construction; the larger overloads add font scale and
		// then size, in that order.
		label.ztys (color);
		return label;
	}
	
	public wb wb (String text, String color, float scale)
	{
		wb label = new wb (gameInfo.zy, text);
		label.ztys (color);
		label.setFontScale (scale);
		return label;
	}
	
	public wb wb (String text, String color, float scale, float width, float height)
	{
		wb label = new wb (gameInfo.zy, text);
		label.ztys (color);
		label.setFontScale (scale);
		label.setSize (width, height);
		return label;
	}
	
	public wbts wbts ()
	{
		return new wbts (gameInfo.zy);
	}
	
	public wbzt wbzt ()
	{
		return new wbzt (gameInfo.zy);
	}
	
	public wbzt wbzt (String text)
	{
		// Without a font argument the text uses gameInfo.zy.zt(); the width overload places width
		// after that font.
		return new wbzt (gameInfo.zy, text, gameInfo.zy.zt ());
	}
	
	public wbzt wbzt (String text, float width)
	{
		return new wbzt (gameInfo.zy, text, gameInfo.zy.zt (), width);
	}
	
	public wbzt wbzt (String text, float width, String font)
	{
		// The caller's font takes the place of zt(), and width stays the last constructor
		// argument.
		return new wbzt (gameInfo.zy, text, font, width);
	}
	
	/**
	 * Built from the given Main instead of gameInfo.zy; autoAdd in the next overload is forwarded
	 * unchanged.
	 */
	public wt wt (Main main)
	{
		return new wt (main);
	}
	
	public wt wt (Main main, boolean autoAdd)
	{
		return new wt (main, autoAdd);
	}
	
	public xlcd xlcd ()
	{
		xlcd select = new xlcd (gameInfo.zy);
		return select;
	}
	
	public xlcd xlcd (String[] data)
	{
		xlcd select = new xlcd (gameInfo.zy);
		select.xmlb (data);
		return select;
	}
	
	public xlcd xlcd (String[] data, String align)
	{
		xlcd select = new xlcd (gameInfo.zy);
		select.xmlb (data);
		// Items are set before alignment, as in the list factory.
		select.dqfs (align);
		return select;
	}
	
	public yg yg ()
	{
		yg sb = new yg (gameInfo.zy);
		return sb;
	}
	
	public yg yg (float width, float height)
	{
		yg sb = new yg (gameInfo.zy);
		sb.setSize (width, height);
		return sb;
	}
	
	/**
	 * knobColor and backgroundColor each pick a path by a leading '#'. A '#' value goes to xnbj or
	 * bj together with knobWidth or backgroundWidth. Any other text is treated as a texture name,
	 * loaded through gameInfo.zy.tx, wrapped in a TextureRegionDrawable, set on the style and
	 * re-applied with setStyle.
	 */
	public yg yg (float width, float height,
	        int knobWidth, String knobColor, int backgroundWidth, String backgroundColor)
	{
		yg sb = new yg (gameInfo.zy);
		sb.setSize (width, height);
		// startsWith on a null colour throws NullPointerException, so both strings must be
		// non-null.
		if (knobColor.startsWith ("#"))
		{
			sb.xnbj (knobWidth, knobColor);
		}
		else
		{
			sb.getStyle ().knob = new TextureRegionDrawable (gameInfo.zy.tx (knobColor));
			sb.setStyle (sb.getStyle ());
		}
		if (backgroundColor.startsWith ("#"))
		{
			sb.bj (backgroundWidth, backgroundColor);
		}
		else
		{
			sb.getStyle ().background = new TextureRegionDrawable (gameInfo.zy.tx (backgroundColor));
			sb.setStyle (sb.getStyle ());
		}
		return sb;
	}
	
	/**
	 * The widths are taken from the scrollbar's own width: a '#' knob gets half of it and a '#'
	 * background all of it, both truncated to int. For example, width 25.6 gives xnbj(12, …) and
	 * bj(25, …), while texture names ignore width.
	 */
	public yg yg (float width, float height, String knobImage, String backgroundImage)
	{
		yg sb = new yg (gameInfo.zy);
		sb.setSize (width, height);
		if (knobImage.startsWith ("#"))
		{
			sb.xnbj ((int) (width * 0.5), knobImage);
		}
		else
		{
			sb.getStyle ().knob = new TextureRegionDrawable (gameInfo.zy.tx (knobImage));
			sb.setStyle (sb.getStyle ());
		}
		if (backgroundImage.startsWith ("#"))
		{
			sb.bj ((int) width, backgroundImage);
		}
		else
		{
			sb.getStyle ().background = new TextureRegionDrawable (gameInfo.zy.tx (backgroundImage));
			sb.setStyle (sb.getStyle ());
		}
		return sb;
	}
	
	public ysz ysz ()
	{
		ysz panel = new ysz (gameInfo.zy);
		return panel;
	}
	
	public ysz ysz (float width, float height)
	{
		ysz panel = new ysz (gameInfo.zy);
		panel.setSize (width, height);
		return panel;
	}
	
	public yszcz yszcz ()
	{
		yszcz check = new yszcz (gameInfo.zy);
		return check;
	}
	
	public yszcz yszcz (float width, float height)
	{
		yszcz check = new yszcz (gameInfo.zy);
		check.setSize (width, height);
		return check;
	}
	
	public yszsp yszsp ()
	{
		yszsp dest = new yszsp (gameInfo.zy);
		return dest;
	}
	
	/**
	 * These three factories share one form: construct with gameInfo.zy, and the two-argument
	 * overload adds setSize.
	 */
	public yszsp yszsp (float width, float height)
	{
		yszsp dest = new yszsp (gameInfo.zy);
		dest.setSize (width, height);
		return dest;
	}
	
	public zrq zrq ()
	{
		zrq list = new zrq (gameInfo.zy);
		return list;
	}
	
	public zrq zrq (Actor element)
	{
		zrq list = new zrq (gameInfo.zy, element);
		return list;
	}
	
	public zrq zrq (Actor[] elements)
	{
		// The array is passed to the constructor as is; the single-Actor overload uses a separate
		// constructor, not a one-element array.
		zrq list = new zrq (gameInfo.zy, elements);
		return list;
	}
}
