/*
 * Runs one hidden-object level as an AndEngine activity: an ad banner sits above the render
 * surface, a square picture fills the top of the camera, and the names of the eight hidden items
 * are listed under it. Touching an item's invisible rectangle strikes its name through in red and
 * frames the area. A half-second timer shows elapsed seconds until every name is found. It then
 * shows a congratulation, records level 4 as reached in a private file, and offers a Next Level
 * menu that starts Level5, while Back returns to LevelsMenu. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in that order, so the camera size set first feeds every later
 * position.
 */
package hu.cyderix.hiddenobject1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Acts as its own menu click listener, so the Next Level menu built in createMenuScene reports
 * back to onMenuItemClicked.
 */
public class Level4 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	// ///////////////////////////////////////////////////////////////
	// Variables
	// ///////////////////////////////////////////////////////////////
	/* Play Area */
	private static int CAMERA_WIDTH = 480;
	/**
	 * These are only defaults: onLoadEngine overwrites both with the display size before any scene
	 * code reads them. Being static, the values are shared by every instance of this class.
	 */
	private static int CAMERA_HEIGHT = 720;

	private Camera mCamera;

	/**
	 * Index of the scene's only layer, since the scene is built with one layer, so getLastChild
	 * and getChild(LAYER_BACKGROUND) refer to the same layer here.
	 */
	private static final int LAYER_BACKGROUND = 0;

	/* Rectangles */
	private Rectangle rect1, rect2, rect3, rect4, rect5, rect6, rect7, rect8, rect9;

	/* Textures */
	private Texture mTextureBackground, mFontTexture, mFontTextureRed, mFontTexture2;

	private TextureRegion mTextureRegionBackground;

	/* Fonts */
	private Font mFont, mFont2, mFontRed;

	/* The Scene */
	Scene scene;

	/**
	 * Holds names in the order the rectangles are created. A name's index fixes both its place in
	 * the list under the picture and where its strike-through is drawn.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds names touched so far, each kept once. The level ends when this list is as long as
	 * hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	/**
	 * Private app file holding one int, the highest level reached, which saveLastLevel reads and
	 * rewrites.
	 */
	private static final String fileName = "save.dat";

	/* Ad Mob */
	private AdView adView;

	// ///////////////////////////////////////////////////////////////
	// Activity's methods
	// ///////////////////////////////////////////////////////////////
	@Override
	protected void onSetContentView() {
		// Replaces the engine's default content view with a layout that puts the ad banner at the
		// top and the render surface at the bottom.
		final RelativeLayout relativeLayout = new RelativeLayout(this);

		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		AdRequest request = new AdRequest();
		request.setTesting(true);
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface draws through mEngine, which onLoadEngine has already created by the time
		// the content view is set.
		mRenderSurfaceView.setRenderer(mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// Starts from the surface's layout parameters, then overrides height and width so the
		// banner wraps its own height across the full width.
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface, so the banner is drawn over it where the two overlap.
		relativeLayout.addView(this.adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		this.adView.loadAd(new AdRequest());

	}

	// ///////////////////////////////////////////////////////////////
	// Engine (according to the size of the display)
	// ///////////////////////////////////////////////////////////////
	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay();

		final int cameraWidth = display.getWidth();
		// Keeps 50 pixels of the display height out of the camera, so a 320x480 display gives a
		// 320x430 camera.
		final int cameraHeight = display.getHeight() - 50;

		// The static fields are written before the camera is built, because createRects,
		// createTexts and the scene positions all read them later.
		CAMERA_WIDTH = cameraWidth;
		CAMERA_HEIGHT = cameraHeight;

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// RatioResolutionPolicy keeps the surface at the camera's width-to-height ratio, and the
		// first option, true, asks for full screen.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(cameraWidth, cameraHeight), mCamera));
	}

	// ///////////////////////////////////////////////////////////////
	// Loads the fonts and textures.
	// ///////////////////////////////////////////////////////////////
	public void onLoadResources() {
		// Loads the fonts
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Black 16-point bold font for the item list. Its line height sets the row spacing in both
		// createTexts and találat.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Red 18-point font, used for the timer and the congratulation text.
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);

		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path is set before createFromAsset, so the font file is looked up under the
		// font folder of the assets.
		FontFactory.setAssetBasePath("font/");
		// White custom font, used only by the Next Level menu item.
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);

		// Loads the background
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The picture sits at the origin of a 256x256 texture, which is why createRects scales
		// picture positions by CAMERA_WIDTH / 256.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl4.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);

	}

	/**
	 * Left empty because the scene is complete when onLoadScene returns.
	 */
	public void onLoadComplete() {
	}

	// ///////////////////////////////////////////////////////////////
	// The scene
	// ///////////////////////////////////////////////////////////////
	public Scene onLoadScene() {
		// Logs frames per second while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// This single layer holds the picture, rectangles, texts and red lines alike.
		scene = new Scene(1);

		scene.setBackground(new ColorBackground(1, 1, 1));

		// Drawn CAMERA_WIDTH by CAMERA_WIDTH, so the square picture fills the top of the camera
		// and the name list starts just below it at y = CAMERA_WIDTH + 1.
		Sprite background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground);
		scene.getChild(LAYER_BACKGROUND).attachChild(background);

		// Rectangles come first because they fill hiddenObjectNames, which createTexts then walks.
		createRects(); // create the rectangle areas
		createTexts(); // create the item names below the picture

		// Once a touch starts on a rectangle, its later move and up events keep going to that
		// rectangle.
		scene.setTouchAreaBindingEnabled(true);

		// The text for the elapsed time
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - this.mFontRed.getStringWidth("Time:  ") - 2, this.mFontRed.getLineHeight() / 2 + 2,
				this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:  "));
		// Placed at the top right, with its x leaving room for the width of "Time:  " plus a
		// 2-pixel margin.
		scene.getLastChild().attachChild(elapsedText);
		// Fires every 0.5 seconds; the repeat flag true re-arms it after each tick.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
			// Set on the first tick after all items are found, so the finishing steps run only
			// once even though the timer keeps firing.
			Text text = null;

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// While fewer names are found than hidden, the text shows the engine's total
				// running seconds cut to an int on a second line. Once the counts are equal, the
				// level is over.
				String congratulations = "Congratulations!";
				// Updates the elapsed time
				if (hiddenObjectNames.size() > foundObjectNames.size())
					elapsedText.setText("Time: \n" + (int) Level4.this.mEngine.getSecondsElapsedTotal());
				else {
					// When the level is over
					if (text == null) {
						// Centred across the width and placed at half the picture height, which is
						// CAMERA_WIDTH / 2 because the picture is square.
						text = new Text(CAMERA_WIDTH / 2 - mFontRed.getStringWidth(congratulations) / 2, CAMERA_WIDTH / 2 - mFontRed.getLineHeight() / 2, mFontRed, congratulations,
								HorizontalAlign.CENTER);
						scene.getLastChild().attachChild(text);

						// Progress is saved before the menu appears, so it is kept even if the
						// player leaves without choosing Next Level.
						saveLastLevel();

						mMenuScene = createMenuScene();
						// With modal draw off, the level stays drawn behind the menu. Modal update
						// and touch send updates and touches to the menu instead of the level
						// scene.
						scene.setChildScene(mMenuScene, false, true, true);
					}
				}
			}
		}));

		return scene;
	}

	// ///////////////////////////////////////////////////////////////
	// Creates the rectangles for the hidden objects
	// ///////////////////////////////////////////////////////////////
	private void createRects() {
		// The rectangle coordinates are fixed picture positions multiplied by arány, the scale of
		// the 256-pixel picture drawn CAMERA_WIDTH wide. For example, on a 320-pixel screen rect1
		// covers x 152.5 to 215, y 228.75 to 303.75.
		final float arány = CAMERA_WIDTH / 256f;
		// Every rectangle follows the same pattern: on touch it detaches itself, passes its name
		// to találat and is framed by bekeretez. The string passed to találat is the same one
		// added to hiddenObjectNames right after, so indexOf finds its row.
		rect1 = new Rectangle(122 * arány, 183 * arány, 50 * arány, 60 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bulb");
				bekeretez(this);
				return true;
			}
		};
		rect1.setVisible(false); // shows or hides the rectangles.
		// Names are added in creation order, so bulb takes index 0, the first row of the first
		// column.
		hiddenObjectNames.add("bulb");
		scene.getLastChild().attachChild(rect1);
		// Registering the area makes the scene route touches inside it to onAreaTouched.
		scene.registerTouchArea(rect1);

		rect2 = new Rectangle(64 * arány, 147 * arány, 34 * arány, 47 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("key");
				bekeretez(this);
				return true;
			}
		};
		rect2.setVisible(false); // shows or hides the rectangles.
		// Key takes index 1, the second row of the first column.
		hiddenObjectNames.add("key");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);

		rect3 = new Rectangle(110 * arány, 76 * arány, 43 * arány, 23 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("apples");
				bekeretez(this);
				return true;
			}
		};
		rect3.setVisible(false); // shows or hides the rectangles.
		hiddenObjectNames.add("apples");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);

		rect4 = new Rectangle(168 * arány, 34 * arány, 35 * arány, 39 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("cup");
				bekeretez(this);
				return true;
			}
		};
		rect4.setVisible(false); // shows or hides the rectangles.
		hiddenObjectNames.add("cup");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);

		rect5 = new Rectangle(51 * arány, 64 * arány, 57 * arány, 57 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("eye-glasses");
				bekeretez(this);
				return true;
			}
		};
		rect5.setVisible(false); // shows or hides the rectangles.
		// Eye-glasses takes index 4, so its name sits in the second column, second row.
		hiddenObjectNames.add("eye-glasses");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);

		rect6 = new Rectangle(114 * arány, 102 * arány, 59 * arány, 53 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("croissant");
				bekeretez(this);
				return true;
			}
		};
		rect6.setVisible(false); // shows or hides the rectangles.
		hiddenObjectNames.add("croissant");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);

		rect7 = new Rectangle(140 * arány, 44 * arány, 26 * arány, 40 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("glass");
				bekeretez(this);
				return true;
			}
		};
		rect7.setVisible(false); // shows or hides the rectangles.
		hiddenObjectNames.add("glass");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);

		rect8 = new Rectangle(110 * arány, 19 * arány, 35 * arány, 35 * arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("jug");
				bekeretez(this);
				return true;
			}
		};
		rect8.setVisible(false); // shows or hides the rectangles.
		// Jug is the eighth name, index 7, so the third column holds only two names.
		hiddenObjectNames.add("jug");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Writes out the item names below the picture, three per column
	// ///////////////////////////////////////////////////////////////////////////
	private void createTexts() {
		// x starts with a 2-pixel margin and y one pixel below the square picture.
		int x = 2;
		int y = CAMERA_WIDTH + 1;
		int rowcount = 1;
		Text text;

		for (String s : hiddenObjectNames) {
			text = new Text(x, y, this.mFont, s, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			// After the third row, the next name starts a new column one third of CAMERA_WIDTH to
			// the right, so eight names fill columns of 3, 3 and 2.
			if (rowcount == 3) {
				rowcount = 1;
				x = x + (CAMERA_WIDTH / 3);
				y = CAMERA_WIDTH + 1;
			} else {
				// Rows are one font line plus one pixel apart, the same spacing találat uses to
				// place its strike-through.
				y = y + mFont.getLineHeight() + 1;
				rowcount++;
			}
		}
	}

	// ///////////////////////////////////////////////////////////////
	// If the Back button is pressed the levels menu is started
	// ///////////////////////////////////////////////////////////////
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean valasz = false;

		// Only the press of Back is handled here; every other key goes to the base activity.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// This level is finished before the levels menu starts, so Back does not return to it.
			this.finish();
			Intent intent = new Intent();
			intent.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
			startActivity(intent);
			// Returning true tells Android the key was consumed.
			valasz = true;
		} else
			valasz = super.onKeyDown(pKeyCode, pEvent);

		return valasz;
	}

	// ///////////////////////////////////////////////////////////////
	// When the corresponding part is found, its name is struck through
	// with a red line in the list below the picture
	// ///////////////////////////////////////////////////////////////
	public void találat(String név) {
		// A second call with the same name adds nothing, so the count the timer compares grows
		// once per item.
		if (foundObjectNames.indexOf(név) == -1)
			foundObjectNames.add(név);

		int ind = hiddenObjectNames.indexOf(név);

		// szorzó is the column and szint the row, ind modulo 3; for ind 4 both are 1.
		int szorzó = ind / 3;
		int szint = ind - (ind / 3) * 3;

		// With CAMERA_WIDTH 320 and column 1, x runs from 320 / 3 + 2 = 108 to 106 + 106 = 212 in
		// integer division. The y is 322 plus half a line plus one line-and-pixel per row, which
		// puts the line through the middle of the name that createTexts placed there.
		Line line = new Line(CAMERA_WIDTH / 3 * szorzó + 2, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * szint, CAMERA_WIDTH / 3 * szorzó
				+ CAMERA_WIDTH / 3, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * szint, 3);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}

	// ///////////////////////////////////////////////////////////////
	// Draws a red frame around the item found
	// ///////////////////////////////////////////////////////////////
	protected void bekeretez(Rectangle r) {
		// The found area takes no more touches, so it is framed once.
		scene.unregisterTouchArea(r);
		// Top edge. getInitialX and getInitialY give the corner where the rectangle was created,
		// which is where it stays because nothing moves it afterwards.
		Line line = new Line(r.getInitialX(), r.getInitialY(), r.getInitialX() + r.getWidth(), r.getInitialY(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);

		// The bottom, left and right edges follow the same way, each a 2-pixel red line on the
		// single layer.
		line = new Line(r.getInitialX(), r.getInitialY() + r.getHeight(), r.getInitialX() + r.getWidth(), r.getInitialY() + r.getHeight(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);

		line = new Line(r.getInitialX(), r.getInitialY(), r.getInitialX(), r.getInitialY() + r.getHeight(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);

		line = new Line(r.getInitialX() + r.getWidth(), r.getInitialY(), r.getInitialX() + r.getWidth(), r.getInitialY() + r.getHeight(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Saves the last level
	// ///////////////////////////////////////////////////////////////////////////
	public void saveLastLevel() {
		// Stays 0 when save.dat is missing or cannot be read, so a first save writes 4.
		int lastLevel = 0;

		// The file holds one int written with DataOutputStream, so readInt reads back exactly what
		// an earlier save wrote.
		try (FileInputStream fis = this.openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lastLevel = is.readInt();
		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		}

		// Opening with MODE_PRIVATE replaces the file's contents, so the read above has to come
		// first.
		try (FileOutputStream fos = this.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);
			// The stored level only ever rises: a saved 6 stays 6, while a saved 2 or 0 becomes 4.
			if (lastLevel < 4)
				lastLevel = 4;
			os.writeInt(lastLevel);
			os.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// When the current level is over the player can choose the next level
	// ///////////////////////////////////////////////////////////////////////////
	protected MenuScene mMenuScene;
	/**
	 * This is the item's ID, matched in onMenuItemClicked.
	 */
	protected static final int MENU_NEXTLEVEL = 0;

	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// The decorator colours the text red while selected and black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f, 0, 0, 0, 0, 0);
		// Alpha blending lets the font's transparent edges blend over the level behind the menu.
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);

		// Lays out the added item and sets up its animations, so it must run after the items are
		// added.
		menuScene.buildAnimations();

		// The background is off so the level and the congratulation stay visible around the menu.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_NEXTLEVEL:
			// This level is finished before Level5 starts, so Back from Level5 does not come back
			// to it.
			this.finish();
			Intent intent = new Intent();
			intent.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.Level5");
			startActivity(intent);
			return true;
		default:
			return false;
		}
	}
};
