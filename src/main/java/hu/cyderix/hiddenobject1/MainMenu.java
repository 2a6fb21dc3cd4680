/*
 * Shows the title menu with New Game, More Games and Quit items over a full-screen background
 * image. The engine builds the camera, then loads the fonts and texture, then builds the scene, in
 * that order. createMenuScene lets the menu's own animator lay the items out. onMenuItemClicked
 * opens LevelsMenu (closing this activity first), opens a store page in another activity while
 * this one stays, or closes this activity. The hardware Back key is consumed so that it does
 * nothing here.
 */
package hu.cyderix.hiddenobject1;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLES10;
import android.view.Display;
import android.view.KeyEvent;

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
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainMenu extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================

	protected static final int MENU_MORE_GAMES = 1;
	/**
	 * The switch in onMenuItemClicked matches on these IDs, so each one must be unique.
	 */
	protected static final int MENU_NEWGAME = 0;
	protected static final int MENU_QUIT = 2;

	// ===========================================================
	// Fields
	// ===========================================================
	private int CAMERA_WIDTH = 480;
	/**
	 * Placeholder size only: onLoadEngine replaces both values with the real display size.
	 */
	private int CAMERA_HEIGHT = 720;

	private Camera mCamera;

	private Texture mFontTexture;
	private Font mFont, mFontRed;

	private Texture mFontTextureRed;

	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;

	protected MenuScene mMenuScene;

	Scene scene;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Using the display's own ratio means the picture is neither letterboxed nor distorted.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
				CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		// Every font needs its texture loaded into the texture manager and itself loaded into the
		// font manager before it can render.
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Plok.ttf", 30, true,
				Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		this.mFontRed = FontFactory.createFromAsset(this.mFontTextureRed, this, "Plok.ttf", 20, true,
				Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);

		// textura
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this,
				"gfx/rock.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);

	}

	@Override
	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mMenuScene = this.createMenuScene();

		this.scene = new Scene(1);
		scene.setBackground(new ColorBackground(1f, 1f, 1f));
		// The background image is stretched to the full camera size.
		final Sprite background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mTextureRegionBackground);
		scene.attachChild(background);
		// The menu is modal over the background scene for drawing, updates and touch.
		scene.setChildScene(this.mMenuScene, false, true, true);

		return scene;
	}

	@Override
	public void onLoadComplete() {
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// Red while selected, black otherwise; the blend function lets the font's alpha edges
		// blend over the background.
		final IMenuItem newgameMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEWGAME,
				this.mFont, "New Game"), 1f, 0f, 0f, 0, 0, 0);
		newgameMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(newgameMenuItem);

		final IMenuItem moreGamesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_MORE_GAMES,
				this.mFont, "More Games"), 1f, 0f, 0f, 0, 0, 0);
		moreGamesMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(moreGamesMenuItem);

		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_QUIT, this.mFont,
				"Quit"), 1f, 0f, 0f, 0, 0, 0);
		quitMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);

		// Runs after all three items are added, so the menu animator positions them itself, in the
		// order they were added; no setPosition calls are needed.
		menuScene.buildAnimations();

		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// swallow the back key on the main menu
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Returning true consumes the press, so Back neither closes the app nor reaches the
			// base activity.
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
			final float pMenuItemLocalX, final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {

		case MENU_NEWGAME:// Level Select Scene
			// Finishing first means LevelsMenu's Back paths must start MainMenu again explicitly,
			// which they do.
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
			startActivity(i);
			return true;

		case MENU_MORE_GAMES:// Developer page on the market
			Intent web = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://market.android.com/developer?pub=Example+Developer"));
			// The viewed page is not kept in the back stack. This activity is not finished, so
			// leaving the page returns to this menu.
			web.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(web);
			return true;

		case MENU_QUIT:// Close the Activity
			// Closes only this activity; nothing else is stopped or saved here.
			finish();
			return true;
		default:
			return false;
		}
	}

}
