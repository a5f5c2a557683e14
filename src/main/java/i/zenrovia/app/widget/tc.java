/*
 * Wraps a scene2d Dialog so screens can build modal message and confirm boxes from the app's skin,
 * fill in the title, message labels and buttons, and then show or hide the box on a Stage. The
 * constructors that take zy copy the skin's WindowStyle and restyle the title label to share the
 * window background, centred, scaled by 1.3 and dark grey. The cj builders either reset this
 * dialog's title, content and buttons or create a new tc, then add a message label and an buttons,
 * each bound to its own text. When a bound button is clicked, Dialog calls result, which passes
 * that bound object to the listener set through sjjg.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import i.zenrovia.util.ColorUtils;
import zenrovia.app.zy;

/**
 * Modal dialog wrapper whose buttons report their bound object through an optional tc.OnResult
 * listener.
 */
public class tc extends Dialog {

    /**
     * Stays null when the Skin constructor is used, so every method here that passes app on to an,
     * wb or the texture helpers passes null.
     */
    private zy app = null;

    /**
     * Uses the skin's window style as it is, with the literal title "title" and none of the title
     * label restyling that the zy constructors apply.
     */
    public tc(Skin skin) {
        super("title", skin);
    }

    public tc(zy app) {
        // The copied WindowStyle belongs to this dialog alone, so the bj setters below can change
        // its background without altering the style stored in the skin.
        super("title", new WindowStyle(app.pf.get(WindowStyle.class)));
        this.app = app;
        getTitleLabel().getStyle().background = getStyle().background;
        getTitleLabel().setStyle(getTitleLabel().getStyle());
        getTitleLabel().setAlignment(Align.center);
        getTitleLabel().setFontScale(1.3f);
        getTitleLabel().getStyle().fontColor = ColorUtils.parseColor("#333333"); // change title font color
        // The style is set again so that the font colour changed above takes effect on the label.
        getTitleLabel().setStyle(super.getTitleLabel().getStyle());
    }

    public tc(zy app, String title) {
        super(title, new WindowStyle(app.pf.get(WindowStyle.class)));
        this.app = app;
        getTitleLabel().getStyle().background = getStyle().background;
        getTitleLabel().setStyle(getTitleLabel().getStyle());
        getTitleLabel().setAlignment(Align.center);
        getTitleLabel().setFontScale(1.3f);
        getTitleLabel().getStyle().fontColor = ColorUtils.parseColor("#333333"); // change title font color
        getTitleLabel().setStyle(super.getTitleLabel().getStyle());
    }

    public tc(zy app, String title, int r, int g, int b) {
        super(title, new WindowStyle(app.pf.get(WindowStyle.class)));
        // Each of r, g and b must stay within 0-255 or it spills into the next byte; for example,
        // r=255, g=128, b=0 packs to 0xFF8000FF.
        WindowStyle style = super.getStyle();
        // The background is the opaque colour r, g, b (0-255) from app.ystxbf and is set before
        // the title label copies it, so the title strip shows the same colour.
        style.background = new TextureRegionDrawable(app.ystxbf(r << 24 | g << 16 | b << 8 | 0xff));
        super.setStyle(style);
        this.app = app;
        getTitleLabel().getStyle().background = getStyle().background;
        getTitleLabel().setStyle(getTitleLabel().getStyle());
        getTitleLabel().setAlignment(Align.center);
        getTitleLabel().setFontScale(1.3f);
        getTitleLabel().getStyle().fontColor = ColorUtils.parseColor("#333333"); // change title font color
        getTitleLabel().setStyle(super.getTitleLabel().getStyle());
    }
    
    /**
     * Added through Dialog.button with no bound object.
     */
    public Button an(Button button) {
        this.button(button);
        return button;
    }

    /**
     * Clicking this button passes object to result and from there to the OnResult listener.
     */
    public Button an(Button button, Object object) {
        this.button(button, object);
        return button;
    }

    /**
     * Binds null as the object, so the listener gets null for this button.
     */
    public an an(String text) {
        return this.an(text, null);
    }

    public an an(String text, Object object) {
        an button = new an(app, text);
        this.button(button, object);
        return button;
    }

    /**
     * Adds the button to the button table directly so the cell height can be set, then calls
     * setObject so that a click still reaches result.
     */
    public an an(String text, Object object, float minHeight) {
        an button = new an(app, text);
        this.anb().add(button).height(minHeight);
        this.setObject(button, object);
        return button;
    }

    /**
     * minWidth and minHeight fix both the cell's width and its height through size, not just its
     * minimum.
     */
    public an an(String text, Object object, float minWidth, float minHeight) {
        an button = new an(app, text);
        this.anb().add(button).size(minWidth, minHeight);
        this.setObject(button, object);
        return button;
    }

    public an an(String text, Object object, float minWidth, float minHeight, float fontScale) {
        an button = new an(app, text);
        button.ztdx(fontScale);
        this.anb().add(button).size(minWidth, minHeight);
        this.setObject(button, object);
        return button;
    }

    public an an(String text, Object object, float minWidth, float minHeight, float fontScale, String fontColor) {
        an button = new an(app, text);
        button.ztdx(fontScale);
        button.ztys(fontColor);
        this.anb().add(button).size(minWidth, minHeight);
        this.setObject(button, object);
        return button;
    }

    /**
     * This table holds every button that an and cj add.
     */
    public Table anb() {
        return this.getButtonTable();
    }

    public Drawable bj() {
        return getStyle().background;
    }

    public void bj(Texture background) {
        getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }

    public void bj(TextureRegion background) {
        getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }

    public void bj(Drawable background) {
        getStyle().background = background;
        setStyle(getStyle());
    }

    /**
     * A name starting with "#" is treated as a colour and built by app.ysbj; any other name is
     * loaded as a texture through app.tx.
     */
    public void bj(String colorOrTextureName) {
        if (colorOrTextureName.startsWith("#")) {
            getStyle().background = app.ysbj(colorOrTextureName);
        } else {
            getStyle().background = new TextureRegionDrawable(app.tx(colorOrTextureName));
        }
        setStyle(getStyle());
    }

    public Label bt(){
        return this.getTitleLabel();
    }

    public void bt(String title) {
        this.getTitleLabel().setText(title);
    }

    /**
     * Cell 0 of the title table is the cell that holds the title label, so the height applies to
     * the title row.
     */
    public void bt(String text, float minHeight, float fontScale) {
        this.getTitleLabel().setText(text);
        this.getTitleLabel().setFontScale(fontScale);
        this.getTitleTable().getCells().get(0).height(minHeight);
    }

    /**
     * Unlike the overload above, this one sets the title row's width and height and changes the
     * title font colour.
     */
    public void bt(String text, float minWidth, float minHeight, float fontScale, String fontColor) {
        this.getTitleLabel().setText(text);
        this.getTitleLabel().setFontScale(fontScale);
        this.getTitleLabel().getStyle().fontColor = ColorUtils.parseColor(fontColor); // change title font color
        this.getTitleLabel().setStyle(super.getTitleLabel().getStyle());
        this.getTitleTable().getCells().get(0).size(minWidth, minHeight);
    }

    public void bt(String text, float minHeight, float fontScale, String fontColor) {
        this.getTitleLabel().setText(text);
        this.getTitleLabel().setFontScale(fontScale);
        this.getTitleLabel().getStyle().fontColor = ColorUtils.parseColor(fontColor); // change title font color
        this.getTitleLabel().setStyle(super.getTitleLabel().getStyle());
        this.getTitleTable().getCells().get(0).height(minHeight);
    }

    public Table btb() {
        return this.getTitleTable();
    }

    /**
     * The colour is stored in WindowStyle.titleFontColor and applied by setStyle, not written
     * straight into the label's style as the constructors do.
     */
    public void btys(String colorName) {
        getStyle().titleFontColor = ColorUtils.parseColor(colorName);
        setStyle(getStyle());
    }

    /**
     * Passes createNew as false, so this dialog is cleared and reused.
     */
    public tc cj(String title, String message, String affirmativeButtonText, String negativeButtonText) {

        return this.cj(title, message, affirmativeButtonText, negativeButtonText, false);

    }


    public tc cj(String title, String message, String affirmativeButtonText, String negativeButtonText, float mWidth, float mHeight) {

        return this.cj(title, message, affirmativeButtonText, negativeButtonText, mWidth, mHeight, false);
    }

    /**
     * With createNew false, this dialog's content and button tables are cleared, which removes any
     * earlier labels and buttons. With createNew true a new tc is returned, and it has no OnResult
     * listener until sjjg is called on it.
     */
    public tc cj(String title, String message, String affirmativeButtonText, String negativeButtonText, float mWidth, float mHeight, boolean createNew) {
        tc dialog = this;
        if (createNew) {
            dialog = new tc(this.app, title);
        } else {
            getTitleLabel().setText(title);
            getContentTable().clear();
            getButtonTable().clear();
        }

        // Sets a fixed title row height of 100, where the other builders set only a minimum
        // height.
        dialog.btb().getCells().get(0).height(100f);
        dialog.setModal(true);
        // Starts a new content row so that the message goes below anything already in the table.
        dialog.nrb().row();
        wb label = new wb(app, message);
        label.setAlignment(Align.center);
        dialog.getContentTable().add(label).size(mWidth, mHeight);
        Cell buttonCell;
        an yesButton = new an(app, affirmativeButtonText);
        buttonCell = dialog.getButtonTable().add(yesButton);
        // Each of the two buttons gets half the message width; for example, mWidth=600 gives each
        // a minimum width of 300, so together they span the 600 wide label.
        buttonCell.minWidth(mWidth / 2f);
        buttonCell.minHeight(80f);
        // Binds the button's own text, so the listener gets that text and can compare it with the
        // text it passed in to tell which button was clicked.
        dialog.setObject(yesButton, affirmativeButtonText);
        an noButton = new an(app, negativeButtonText);
        buttonCell = dialog.getButtonTable().add(noButton);
        buttonCell.minWidth(mWidth / 2f);
        buttonCell.minHeight(80f);
        dialog.setObject(noButton, negativeButtonText);
        return dialog;
    }
    
    /**
     * Has the same flow as the sized overload, but the message row is centred with height 100 and
     * each button gets a minimum size of 100 by 80.
     */
    public tc cj(String title, String message, String affirmativeButtonText, String negativeButtonText, boolean createNew) {

        tc dialog = this;
        if (createNew) {
            dialog = new tc(this.app, title);
        } else {
            getTitleLabel().setText(title);
            getContentTable().clear();
            getButtonTable().clear();
        }

        dialog.btb().getCells().get(0).minHeight(100f);
        dialog.setModal(true);
        dialog.nrb().row();
        // Adds a centred message label to the content table with height 100.
        dialog.wb(message, 100f);
        Cell buttonCell;
        an yesButton = new an(app, affirmativeButtonText);
        buttonCell = dialog.getButtonTable().add(yesButton);
        buttonCell.minWidth(100f);
        buttonCell.minHeight(80f);
        dialog.setObject(yesButton, affirmativeButtonText);
        an noButton = new an(app, negativeButtonText);
        buttonCell = dialog.getButtonTable().add(noButton);
        buttonCell.minWidth(100f);
        buttonCell.minHeight(80f);
        dialog.setObject(noButton, negativeButtonText);
        return dialog;
    }

    /**
     * Builds a single button box; clicking it passes buttonText to the listener.
     */
    public tc cj(String title, String message, String buttonText, boolean createNew) {

        tc dialog = this;
        if (createNew) {
            dialog = new tc(this.app, title);
        } else {
            getTitleLabel().setText(title);
            getContentTable().clear();
            getButtonTable().clear();
        }

        dialog.btb().getCells().get(0).minHeight(100f);
        dialog.setModal(true);
        dialog.nrb().row();
        dialog.wb(message, 100f);
        Cell buttonCell;
        an okButton = new an(app, buttonText);
        buttonCell = dialog.getButtonTable().add(okButton);
        buttonCell.minWidth(100f);
        buttonCell.minHeight(80f);
        dialog.setObject(okButton, buttonText);
        return dialog;
    }

    /**
     * Adds no button at all, so closing the box is left to the caller, for example through yc.
     */
    public tc cj(String title, String message, boolean createNew) {

        tc dialog = this;
        if (createNew) {
            dialog = new tc(this.app, title);
        } else {
            getTitleLabel().setText(title);
            getContentTable().clear();
            getButtonTable().clear();
        }

        dialog.btb().getCells().get(0).minHeight(100f);
        dialog.setModal(true);
        dialog.nrb().row();
        dialog.wb(message, 100f);
        return dialog;
    }

    public tc cj(String title, String message) {

        return this.cj(title, message, false);
    }

    public tc cj(String title, String message, String buttonText) {

        return this.cj(title, message, buttonText, false);
    }

    public WindowStyle fg() {
        return getStyle();
    }

    public void fg(WindowStyle windowStyle) {
        setStyle(windowStyle);
    }

    public Table nrb() {
        return this.getContentTable();
    }

    private OnResult resultListener = null;

    /**
     * Dialog calls this with the object bound to the button that was clicked; if no listener is
     * set, the click is ignored here.
     */
    @Override
    protected void result(final Object object) {
        if (resultListener != null) resultListener.result(object);
    }

    /**
     * Replaces any listener set before; passing null stops results from being forwarded.
     */
    public void sjjg(OnResult resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Dialog.text adds the label to the content table as it is, with no size or alignment set.
     */
    public wb wb(wb label) {
        this.text(label);
        return label;
    }

    /**
     * Keeps the label's default alignment, while the overloads below centre their labels and set
     * their cell size.
     */
    public wb wb(String text) {
        wb label = new wb(app, text);
        this.text(label);
        return label;
    }

    /**
     * Only the cell height is fixed, so the label's width comes from its own text.
     */
    public wb wb(String text, float minHeight) {
        wb label = new wb(app, text);
        label.setAlignment(Align.center);
        this.getContentTable().add(label).height(minHeight);
        return label;
    }

    public wb wb(String text, float minWidth, float minHeight) {
        wb label = new wb(app, text);
        label.setAlignment(Align.center);
        this.getContentTable().add(label).size(minWidth, minHeight);
        return label;
    }

    public wb wb(String text, float minWidth, float minHeight, float fontScale) {
        wb label = new wb(app, text);
        label.setAlignment(Align.center);
        label.setFontScale(fontScale);
        this.getContentTable().add(label).size(minWidth, minHeight);
        return label;
    }

    /**
     * The font colour is applied by the unshown wb.ztys, after the font scale is set.
     */
    public wb wb(String text, float minWidth, float minHeight, float fontScale, String fontColor) {
        wb label = new wb(app, text);
        label.setAlignment(Align.center);
        label.setFontScale(fontScale);
        label.ztys(fontColor);
        this.getContentTable().add(label).size(minWidth, minHeight);
        return label;
    }

    /**
     * Dialog.show adds the dialog to the stage and centres it there.
     */
    public void xs(Stage stage) {
        this.show(stage);
    }

    public void yc() {
        this.hide();
    }

    /**
     * Receives the object bound to the tc button that was clicked (tc.sjjg).
     */
    public interface OnResult {
        void result(Object object);
    }
}
