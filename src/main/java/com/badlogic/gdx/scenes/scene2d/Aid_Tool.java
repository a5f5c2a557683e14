package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import i.zenrovia.util.ColorUtils;

/**
 * Colour and alignment helpers for the widgets. Colour ints are RRGGBBAA.
 */
public class Aid_Tool {

	public static Color ColorParse(String color) {
		return ColorUtils.parseColor(color);
	}

	public static int ColorParseInt(String color) {
		return ColorUtils.parseColorToInt(color);
	}

	public static int ColorParseInt(Color color) {
		// Packs the four channels as bytes, red highest.
		return Color.rgba8888(color);
	}

	/**
	 * Align bits from a name: Start, Middle and End (as xlcd takes them) are left, center and
	 * right; other names and numbers as ColorUtils.parseAlignment reads them.
	 */
	public static int getAlign(String align) {
		if (align.equalsIgnoreCase("start")) {
			return Align.left;
		} else if (align.equalsIgnoreCase("middle")) {
			return Align.center;
		} else if (align.equalsIgnoreCase("end")) {
			return Align.right;
		}
		return ColorUtils.parseAlignment(align);
	}

	/**
	 * Lines the actors up on the box that holds them all: each actor's align point (left, right,
	 * top, bottom or centre, as in Actor.setPosition) is moved to the same point of that box.
	 */
	public static void px(int align, Array actors) {
		// Extremes so that the first actor sets all four edges; with no actors nothing is moved.
		float left = Float.MAX_VALUE, bottom = Float.MAX_VALUE;
		float right = -Float.MAX_VALUE, top = -Float.MAX_VALUE;
		for (int i = 0; i < actors.size; i++) {
			Actor actor = (Actor) actors.get(i);
			left = Math.min(left, actor.getX());
			bottom = Math.min(bottom, actor.getY());
			right = Math.max(right, actor.getX() + actor.getWidth());
			top = Math.max(top, actor.getY() + actor.getHeight());
		}
		// Left wins over right and bottom over top when both bits are set; with neither, the
		// centre is used. E.g. actors spanning x 10 to 50 give centre x 30.
		float x = (align & Align.left) != 0 ? left : (align & Align.right) != 0 ? right : (left + right) / 2;
		float y = (align & Align.bottom) != 0 ? bottom : (align & Align.top) != 0 ? top : (bottom + top) / 2;
		for (int i = 0; i < actors.size; i++) {
			((Actor) actors.get(i)).setPosition(x, y, align);
		}
	}
}
