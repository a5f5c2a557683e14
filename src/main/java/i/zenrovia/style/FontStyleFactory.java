/*
 * Each factory passes its arguments straight to the matching libGDX scene2d style constructor,
 * converting int colours with ColorUtils.colorFromInt first. copyFont is separate: it re-reads a
 * font's file so a caller can rescale the copy.
 */
package i.zenrovia.style;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.SplitPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import i.zenrovia.util.ColorUtils;

/**
 * Builds the widget styles of the default skin. Colours are RRGGBBAA ints.
 */
public final class FontStyleFactory {

    /**
     * A font with data of its own, read from the given font's file, and the same pages, so a scale
     * set on it leaves the given font as it was.
     */
    public static BitmapFont copyFont(BitmapFont font) {
        // Only the font file is parsed again; the regions passed in mean no page texture is loaded
        // a second time.
        return new BitmapFont(new BitmapFont.BitmapFontData(font.getData().fontFile, font.getData().flipped), font.getRegions(), font.usesIntegerPositions());
    }

    public static TextButton.TextButtonStyle createTextButtonStyle(BitmapFont font, int fontColor, Drawable up, Drawable down) {
        // The third argument is the checked drawable, left null, so the button has no separate
        // checked look.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(up, down, null, font);
        // The constructor takes no colour, so fontColor is set afterwards.
        style.fontColor = ColorUtils.colorFromInt(fontColor);
        return style;
    }

    public static SplitPane.SplitPaneStyle createSplitPaneStyle(Drawable handle) {
        return new SplitPane.SplitPaneStyle(handle);
    }

    public static ScrollPane.ScrollPaneStyle createScrollPaneStyle(Drawable background, Drawable hScroll, Drawable hScrollKnob,
            Drawable vScroll, Drawable vScrollKnob) {
        // The order matches the libGDX constructor: the background, then the horizontal track and
        // knob, then the vertical track and knob.
        return new ScrollPane.ScrollPaneStyle(background, hScroll, hScrollKnob, vScroll, vScrollKnob);
    }

    public static ProgressBar.ProgressBarStyle createProgressBarStyle(Drawable background, Drawable knob) {
        return new ProgressBar.ProgressBarStyle(background, knob);
    }

    public static Slider.SliderStyle createSliderStyle(Drawable background, Drawable knob) {
        return new Slider.SliderStyle(background, knob);
    }

    public static List.ListStyle createListStyle(BitmapFont font, int selectedColor, int unselectedColor, Drawable selection) {
        // The constructor takes the selected item's text colour before the unselected one, so the
        // two ints must not be swapped.
        return new List.ListStyle(font, ColorUtils.colorFromInt(selectedColor), ColorUtils.colorFromInt(unselectedColor), selection);
    }
}
