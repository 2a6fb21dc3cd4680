/*
 * Shows a level-select screen: seven numbered level items in a grid plus a Back item, drawn over a
 * full-screen background image. The engine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in turn. onLoadResources reads the saved progress value into lastLevel, and
 * createMenuScene uses it to colour each item as open or locked. onMenuItemClicked uses the same
 * value to decide whether a tap starts that level's activity. Both Back paths, the item and the
 * hardware key, finish this activity and start MainMenu.
 */
package hu.cyderix.hiddenobject1;

import android.content.Intent;
import android.graphics.Color;
import android.opengl.GLES10;
import android.view.Display;
import android.view.KeyEvent;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectStreamException;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelsMenu extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================

	protected static final int MENU_1 = 1;
	protected static final int MENU_2 = 2;
	protected static final int MENU_3 = 3;
	protected static final int MENU_4 = 4;
	protected static final int MENU_5 = 5;
	protected static final int MENU_6 = 6;
	protected static final int MENU_7 = 7;
	/**
	 * Set well above the level IDs 1 to 7 so that the switch in onMenuItemClicked can never
	 * mistake Back for a level.
	 */
	protected static final int MENU_BACK = 13;

	// ===========================================================
	// Fields
	// ===========================================================
	private static final String fileName = "save.dat";

	/**
	 * Placeholder size only: onLoadEngine overwrites both values with the real display size before
	 * the camera, layout or sprite use them.
	 */
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 720;

	private Camera mCamera;

	private Texture mFontTexture;
	private Font mFont, mFontRed;

	private Texture mFontTextureRed;

	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;

	protected MenuScene mMenuScene;

	Scene scene;

	/**
	 * Highest level index the player has unlocked, counted from 0 and read from the save file.
	 * Level N is open when lastLevel is at least N-1, so 0 opens only level 1.
	 */
	private int lastLevel;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// The camera is sized to the physical display, so one world unit equals one screen pixel
		// and all layout below is in pixels.
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps this width-to-height ratio. Because the ratio comes from the
		// display itself, no letterboxing occurs.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera));
	}

	@Override
	public void onLoadResources() {
		this.mFontTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontTextureRed = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		// Each font renders into its own 256x256 texture. The texture must be registered with the
		// texture manager and the font with the font manager before either can draw.
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this,
				"Plok.ttf", 34, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		this.mFontRed = FontFactory.createFromAsset(this.mFontTextureRed, this,
				"Plok.ttf", 36, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);

		// textura
		this.mTextureBackground = new Texture(256, 256,
				TextureOptions.BILINEAR);
		// The image is placed at the top-left corner of its 256x256 texture, so the asset must fit
		// within 256x256 pixels.
		this.mTextureRegionBackground = TextureRegionFactory
				.createFromAsset(this.mTextureBackground, this, "gfx/rock.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);

		// Must run here rather than in onLoadScene, because createMenuScene reads lastLevel to
		// choose each item's colours.
		lastLevel = loadSave();

	}

	@Override
	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mMenuScene = this.createMenuScene();

		this.scene = new Scene(1);
		scene.setBackground(new ColorBackground(1f, 1f, 1f));
		// Stretches the background image to cover the whole camera, whatever the display size.
		final Sprite background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mTextureRegionBackground);
		scene.attachChild(background);
		// The menu is shown as a modal child scene. The three flags make it take over drawing,
		// updates and touch from the scene below it.
		scene.setChildScene(this.mMenuScene, false, true, true);

		final int screenWidthHalf = CAMERA_WIDTH / 2;
		// cim kiiratas
		final Text text = new Text(screenWidthHalf
				- (this.mFontRed.getStringWidth("Levels") / 2), 10,
				this.mFontRed, "Levels");
		// The title is attached to the last child added to the scene, which here is the background
		// sprite. It therefore draws above the background and moves with it. For example, if
		// "Levels" is 120 px wide on a 480 px screen, x = 240 - 60 = 180.
		scene.getLastChild().attachChild(text);
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {

		// A locked item is still in the menu and still receives taps. Each case checks lastLevel
		// itself, and returns true, consuming the tap, even when it starts nothing.
		switch (pMenuItem.getID()) {

		case MENU_1:
			// lastLevel is never negative when it comes from the default in loadSave, so level 1
			// opens unless the save file holds a negative number.
			if (lastLevel >= 0) {
				// This activity is finished before the level starts, so the level does not return
				// here on Back; only an explicit start brings this menu back.
				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.hiddenobject1",
						"hu.cyderix.hiddenobject1.Level1");
				startActivity(i);
			}
			return true;

		case MENU_2:
			if (lastLevel >= 1) {
				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.hiddenobject1",
						"hu.cyderix.hiddenobject1.Level2");
				startActivity(i);
			}
			return true;

		case MENU_3:
			if (lastLevel >= 2) {
				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.hiddenobject1",
						"hu.cyderix.hiddenobject1.Level3");
				startActivity(i);
			}
			return true;

		case MENU_4:
			if (lastLevel >= 3) {
				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.hiddenobject1",
						"hu.cyderix.hiddenobject1.Level4");
				startActivity(i);
			}
			return true;

		case MENU_5:
			if (lastLevel >= 4) {
				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.hiddenobject1",
						"hu.cyderix.hiddenobject1.Level5");
				startActivity(i);
			}
			return true;

		case MENU_6:
			if (lastLevel >= 5) {
				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.hiddenobject1",
						"hu.cyderix.hiddenobject1.Level6");
				startActivity(i);
			}
			return true;

		case MENU_7:
			if (lastLevel >= 6) {
				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.hiddenobject1",
						"hu.cyderix.hiddenobject1.Level7");
				startActivity(i);
			}
			return true;

		case MENU_BACK:// Back to the main menu
			finish();
			// Mirrors onKeyDown's Back handling, so the item and the hardware key behave the same.
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1",
					"hu.cyderix.hiddenobject1.MainMenu");
			startActivity(i);
			return true;

		default:
			return false;
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		IMenuItem level1MenuItem;
		// Level 1 always gets the open colours: red while selected, black otherwise.
		level1MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_1,
				this.mFont, "1"), 1f, 0f, 0f, 0, 0, 0);

		level1MenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		IMenuItem level2MenuItem;
		if (lastLevel >= 1) {
			level2MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_2,
					this.mFont, "2"), 1f, 0f, 0f, 0, 0, 0);
		} else {
			// Locked items use mid-grey for both the selected and unselected state, so they never
			// highlight.
			level2MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_2,
					this.mFont, "2"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);

		}
		level2MenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		IMenuItem level3MenuItem;
		if (lastLevel >= 2) {
			level3MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_3,
					this.mFont, "3"), 1f, 0f, 0f, 0f, 0f, 0f);
		} else {
			level3MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_3,
					this.mFont, "3"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);

		}
		level3MenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		IMenuItem level4MenuItem;
		if (lastLevel >= 3) {
			level4MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_4,
					this.mFont, "4"), 1f, 0f, 0f, 0f, 0f, 0f);
		} else {
			level4MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_4,
					this.mFont, "4"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);

		}
		level4MenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		IMenuItem level5MenuItem;
		if (lastLevel >= 4) {
			level5MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_5,
					this.mFont, "5"), 1f, 0f, 0f, 0f, 0f, 0f);
		} else {
			level5MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_5,
					this.mFont, "5"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level5MenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		IMenuItem level6MenuItem;
		if (lastLevel >= 5) {
			level6MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_6,
					this.mFont, "6"), 1f, 0f, 0f, 0f, 0f, 0f);
		} else {
			level6MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_6,
					this.mFont, "6"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level6MenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		IMenuItem level7MenuItem;
		if (lastLevel >= 6) {
			level7MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_7,this.mFont, "7"), 1f, 0f, 0f, 0f, 0f, 0f);
		} else {
			level7MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_7,this.mFont, "7"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f,0.5f);
		}
		level7MenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		final IMenuItem backMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_BACK, this.mFont, "Back"), 1f, 0f, 0f, 0,
				0, 0);
		backMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		// Runs while the menu still has no items; each item is then placed by hand with
		// setPosition below.
		menuScene.buildAnimations();

		// three rows by three columns below the title
		int rowHeight = (CAMERA_HEIGHT - mFontRed.getLineHeight() * 2) / 3;
		// The title band is skipped, then y is centred in the first row. For example, with a 720
		// px height and an assumed red-font line height of 40, rowHeight = (720 - 80) / 3 = 213
		// and firstRowYCenter = 10 + 106 + 40 = 156.
		int firstRowYCenter = 10 + rowHeight / 2 + mFontRed.getLineHeight();
		int numberWidth = mFont.getStringWidth("00");
		// Five 5 px gaps are taken from the width before splitting it into three columns. On a 480
		// px display: columnWidth = 455 / 3 = 151 and firstColumnXCenter = 75 + 5 = 80, giving x
		// centres of 80, 231 and 382.
		int columnWidth = (CAMERA_WIDTH - 5 * 5) / 3;
		int firstColumnXCenter = columnWidth / 2 + 5;

		level1MenuItem.setPosition(firstColumnXCenter, firstRowYCenter);
		menuScene.addMenuItem(level1MenuItem);
		level2MenuItem.setPosition(firstColumnXCenter + columnWidth, firstRowYCenter);
		menuScene.addMenuItem(level2MenuItem);
		level3MenuItem.setPosition(firstColumnXCenter + columnWidth * 2, firstRowYCenter);
		menuScene.addMenuItem(level3MenuItem);
		// Rows below the first are pushed down by one extra pixel per row: +1 here and +2 for the
		// third row.
		level4MenuItem.setPosition(firstColumnXCenter, firstRowYCenter + rowHeight+1);
		menuScene.addMenuItem(level4MenuItem);
		level5MenuItem.setPosition(firstColumnXCenter + columnWidth, firstRowYCenter + rowHeight+1);
		menuScene.addMenuItem(level5MenuItem);
		level6MenuItem.setPosition(firstColumnXCenter + columnWidth * 2, firstRowYCenter + rowHeight+1);
		menuScene.addMenuItem(level6MenuItem);
		level7MenuItem.setPosition(firstColumnXCenter, firstRowYCenter + rowHeight*2+2);
		menuScene.addMenuItem(level7MenuItem);

		// Puts Back at the bottom-left corner, 5 px in from the left edge and one white-font line
		// plus 5 px up from the bottom.
		backMenuItem.setPosition(5, CAMERA_HEIGHT - mFont.getLineHeight() - 5);
		menuScene.addMenuItem(backMenuItem);

		menuScene.setBackgroundEnabled(false);

		// Without this listener, taps on the items would reach no handler and nothing would open.
		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Only the press event is handled, so one press of Back leaves for MainMenu once. All
		// other keys go to the base activity.
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1",
					"hu.cyderix.hiddenobject1.MainMenu");
			startActivity(i);
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	public int loadSave() {
		// Stays 0, which opens only level 1, when the file is missing, shorter than four bytes or
		// unreadable. Every exception is swallowed.
		int lastLevel = 0;
		// open save file
		try (FileInputStream fis = openFileInput(fileName)) {

			DataInputStream is = new DataInputStream(fis);
			// Reads just the first four bytes, as a big-endian int. Any further bytes in the file
			// are ignored, and the try block closes the stream.
			lastLevel = is.readInt();

		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		}
		return lastLevel;

	}

}
