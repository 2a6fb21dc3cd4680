/*
 * Runs the final level of a hidden-object game on AndEngine, with an ad banner placed above the
 * game surface. onLoadEngine sizes the camera from the display, onLoadResources loads three fonts
 * and the picture, and onLoadScene builds the scene, which createRects fills with touch areas and
 * createTexts with the word list. A touch on an area calls találat to record the name and strike
 * it through, then bekeretez to frame the spot. A half-second timer compares the found and hidden
 * counts and, on completion, shows the congratulation, calls saveLastLevel and opens the end menu,
 * whose item, like the Back key, leads to LevelsMenu.
 */
package hu.cyderix.hiddenobject1;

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
 * The last hidden-object level: nine invisible rectangles lie over the picture, each find is framed
 * and struck off the word list, and finding all nine saves progress and offers the way back to the
 * level select, since no level follows.
 */
public class Level7 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	/**
	 * Index of the only layer made by new Scene(1). With one layer, getChild(LAYER_BACKGROUND) and
	 * getLastChild() reach the same layer, and the code uses the two interchangeably.
	 */
	private static final int LAYER_BACKGROUND = 0;
	/**
	 * Static, and overwritten in onLoadEngine with the display width, so these starting values
	 * hold only until the engine loads. Every layout in this class, from the picture size to the
	 * word columns, is derived from it.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	private Camera mCamera;
	private Rectangle rect1;
	private Rectangle rect2;
	private Rectangle rect3;
	private Rectangle rect4;
	private Rectangle rect5;
	private Rectangle rect6;
	private Rectangle rect7;
	private Rectangle rect8;
	private Rectangle rect9;

	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	private Font mFont;
	private Texture mFontTexture;
	private Font mFont2;
	private Texture mFontTexture2;
	private Font mFontRed;
	private Texture mFontTextureRed;

	/**
	 * Names in the order createRects adds them. A name's index fixes its place in the word list:
	 * column index/3, row index%3.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Distinct names found so far. The timer ends the level once this list is as long as
	 * hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);

	/**
	 * Private app file holding one int, read and written by saveLastLevel.
	 */
	private static final String fileName = "save.dat";
	private AdView adView;

	Scene scene;

	@Override
	protected void onSetContentView() {
		// The render surface is aligned to the bottom and the ad banner to the top of one
		// RelativeLayout.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		// Params for the RelativeLayout inside the activity's content frame, filling it both ways.
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		// Both sets of params start as copies of the engine's surface params. The banner's width
		// and height are then reset, so it spans the full width at its own height.
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		adView.loadAd(new AdRequest());
	}

	@Override
	public Engine onLoadEngine() {
		Display d = getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		// The camera is 50 pixels shorter than the display; the banner takes the top.
		int height = d.getHeight()-50;
		// Example: a 320 x 480 display gives a 320 x 430 camera, so the square picture fills rows
		// 0 to 319 and the word list starts at row 321.
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests fullscreen. RatioResolutionPolicy keeps the camera's
		// width-to-height ratio when the surface is scaled.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height), mCamera));
	}

	@Override
	public void onLoadResources() {
		// Each font gets its own 256 x 256 texture, loaded into the texture manager and the font
		// manager before use. The black 16-point bold font serves the word list, the red 18-point
		// font the timer and the congratulation, and the 24-point asset font the menu item.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);

		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The static asset base path makes the Plok.ttf below load from the assets' font/ folder.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);

		// The picture is a 256 x 256 texture read whole from gfx/lvl7.png at 0, 0. All object
		// coordinates in createRects refer to its pixels.
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl7.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
	}

	@Override
	public Scene onLoadScene() {
		// FPSLogger writes frame rates to the log while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene(1);
		// The white background shows under the word list, below the picture.
		this.scene.setBackground(new ColorBackground(1, 1, 1));
		// The background is a square CAMERA_WIDTH on each side; the word list starts at y =
		// CAMERA_WIDTH+1 directly below it.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));

		// createTexts reads hiddenObjectNames, so it must run after createRects has filled it.
		createRects();
		createTexts();

		// With binding on, a touch that starts on an area keeps going to that area for the rest of
		// the gesture.
		this.scene.setTouchAreaBindingEnabled(true);

		// Placed in the top-right corner of the picture, 2 pixels from the right edge, and
		// measured on "Time:  ". The timer later writes the seconds on a second line.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - mFontRed.getStringWidth("Time:  ") -2,
				mFontRed.getLineHeight()/2 + 2, this.mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
		this.scene.getLastChild().attachChild(elapsedText);

		// Repeats every 0.5 s for the life of the scene. The cast to int truncates, so the shown
		// seconds are at most one second behind the engine total; for example, 2.7 s shows as 2.
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
			String congratulations = "Congratulations!";
			Text text = null;
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The level counts as finished once the deduplicated found list is as long as the
				// hidden list.
				if(hiddenObjectNames.size() > foundObjectNames.size())
				{
					elapsedText.setText("Time: \n" + (int) mEngine.getSecondsElapsedTotal());
				}
				else
				{
					// The timer keeps firing every 0.5 s after completion, so the null check makes
					// the congratulation, the save and the menu happen only once.
					if(text==null)
					{
						// The picture is a CAMERA_WIDTH square, so CAMERA_WIDTH/2 is the centre on
						// both axes. With a width of 320, the text is centred on 160, 160.
						text = new Text(CAMERA_WIDTH/2 - mFontRed.getStringWidth(congratulations)/2, CAMERA_WIDTH/2 - mFontRed.getLineHeight()/2, mFontRed, congratulations, HorizontalAlign.CENTER);
						scene.getLastChild().attachChild(text);
						// Saved before the menu opens, so the progress is already stored if the
						// player leaves by Back.
						saveLastLevel();

						mMenuScene = createMenuScene();
						// The flags make the menu modal for update and touch but not for drawing,
						// so the framed picture stays visible behind it.
						scene.setChildScene(mMenuScene, false, true, true);
					}
				}
			}
		}));

		return this.scene;
	}

	/**
	 * Each area is scaled from picture pixels by CAMERA_WIDTH/256. With a width of 320 the factor
	 * is 1.25, so the clock covers 25, 25 to 75, 75 on screen. Each anonymous Rectangle overrides
	 * onAreaTouched with the same three steps, differing only in the name.
	 */
	private void createRects()
	{
		// Object coordinates are pixels of the 256-pixel picture, shown CAMERA_WIDTH wide.
		float arány = CAMERA_WIDTH / 256f;
		//clock
		this.rect1 = new Rectangle(20*arány, 20*arány, 40*arány, 40*arány) {
			// No event action is checked, so any touch event that lands inside the area counts as
			// a find. Returning true marks the touch as handled.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The rectangle is detached here and its touch area unregistered in bekeretez;
				// találat counts the name only once.
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("clock");
				bekeretez(this);
				return true;
			}
		};
		// Hidden so only the background art shows the object, while the rectangle still takes
		// touches.
		this.rect1.setVisible(false);
		// The order of these add calls fixes each name's column and row in createTexts and in
		// találat.
		hiddenObjectNames.add("clock");
		// Attached so the area has a position in the scene, and registered so the scene routes
		// touches to its onAreaTouched. bekeretez later undoes the registration.
		this.scene.getLastChild().attachChild(this.rect1);
		this.scene.registerTouchArea(this.rect1);

		//umbrella
		this.rect2 = new Rectangle(200*arány, 30*arány, 36*arány, 70*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("umbrella");
				bekeretez(this);
				return true;
			}
		};
		this.rect2.setVisible(false);
		hiddenObjectNames.add("umbrella");
		this.scene.getLastChild().attachChild(this.rect2);
		this.scene.registerTouchArea(this.rect2);

		//candle
		this.rect3 = new Rectangle(110*arány, 40*arány, 20*arány, 45*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("candle");
				bekeretez(this);
				return true;
			}
		};
		this.rect3.setVisible(false);
		hiddenObjectNames.add("candle");
		this.scene.getLastChild().attachChild(this.rect3);
		this.scene.registerTouchArea(this.rect3);

		//scissors
		this.rect4 = new Rectangle(30*arány, 120*arány, 45*arány, 25*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("scissors");
				bekeretez(this);
				return true;
			}
		};
		this.rect4.setVisible(false);
		hiddenObjectNames.add("scissors");
		this.scene.getLastChild().attachChild(this.rect4);
		this.scene.registerTouchArea(this.rect4);

		//teapot
		this.rect5 = new Rectangle(140*arány, 110*arány, 50*arány, 40*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("teapot");
				bekeretez(this);
				return true;
			}
		};
		this.rect5.setVisible(false);
		hiddenObjectNames.add("teapot");
		this.scene.getLastChild().attachChild(this.rect5);
		this.scene.registerTouchArea(this.rect5);

		//camera
		this.rect6 = new Rectangle(80*arány, 190*arány, 45*arány, 30*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("camera");
				bekeretez(this);
				return true;
			}
		};
		this.rect6.setVisible(false);
		hiddenObjectNames.add("camera");
		this.scene.getLastChild().attachChild(this.rect6);
		this.scene.registerTouchArea(this.rect6);

		//ladder
		this.rect7 = new Rectangle(215*arány, 140*arány, 30*arány, 90*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("ladder");
				bekeretez(this);
				return true;
			}
		};
		this.rect7.setVisible(false);
		hiddenObjectNames.add("ladder");
		this.scene.getLastChild().attachChild(this.rect7);
		this.scene.registerTouchArea(this.rect7);

		//shell
		this.rect8 = new Rectangle(160*arány, 200*arány, 35*arány, 25*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("shell");
				bekeretez(this);
				return true;
			}
		};
		this.rect8.setVisible(false);
		hiddenObjectNames.add("shell");
		this.scene.getLastChild().attachChild(this.rect8);
		this.scene.registerTouchArea(this.rect8);

		//feather
		this.rect9 = new Rectangle(60*arány, 75*arány, 30*arány, 35*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("feather");
				bekeretez(this);
				return true;
			}
		};
		// Feather is added last, although it lies between the candle and the scissors on the
		// picture. Its name therefore takes index 8: column 2, row 2.
		this.rect9.setVisible(false);
		hiddenObjectNames.add("feather");
		this.scene.getLastChild().attachChild(this.rect9);
		this.scene.registerTouchArea(this.rect9);
	}

	/**
	 * Lays the names out top to bottom and then left to right, starting one pixel below the
	 * picture.
	 */
	private void createTexts()
	{
		// Three names to a column, each column CAMERA_WIDTH/3 wide.
		int y = CAMERA_WIDTH+1;
		int x = 2;
		int rowcount = 1;
		for(String s : hiddenObjectNames)
		{
			final Text text = new Text(x, y, mFont, s, HorizontalAlign.RIGHT);
			this.scene.getLastChild().attachChild(text);

			// After a column's third name, x moves one column right and y returns to the top. With
			// a width of 320, the columns start at 2, 108 and 214, and nine names fill all three.
			if(rowcount==3)
			{
				rowcount=1;
				x+=CAMERA_WIDTH/3;
				y=CAMERA_WIDTH+1;
			}
			else
			{
				// Rows are one font line plus 1 pixel apart, the same step találat uses to place
				// its strike lines.
				y+=mFont.getLineHeight()+1;
				rowcount++;
			}
		}
	}

	/**
	 * Nothing runs here; the timer registered in onLoadScene drives the level.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Back closes this level and opens the level menu.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			// Same route as the end menu's item: finish, then start LevelsMenu by explicit class
			// name. Returning true keeps the key from the base class.
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
			startActivity(i);
			return true;
		}
		else
			return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Called from every area's touch handler with that area's name, before bekeretez.
	 */
	public void találat(String név)
	{
		// A name is counted once, so repeated hits cannot finish the level early.
		if(foundObjectNames.indexOf(név)==-1)
			foundObjectNames.add(név);

		// The list index gives the name's column and row, as laid out by createTexts.
		int index = hiddenObjectNames.indexOf(név);
		// Example: index 4 (teapot) gives column 1, row 1; index 8 (feather) gives column 2, row
		// 2.
		int textColumn = index/3;
		// The index minus its column's first index, which is index % 3.
		int textRow = index-(index/3)*3;

		// The strike line is 3 pixels thick. It runs from the column's left edge plus 2, where
		// createTexts puts the name, to the next column's edge, at one pixel below the name's top
		// plus half a line. With a width of 480, index 4 spans x 162 to 320.
		final Line line = new Line(CAMERA_WIDTH/3*textColumn+2, CAMERA_WIDTH+2 + mFont.getLineHeight()/2 + (mFont.getLineHeight()+1)*textRow, CAMERA_WIDTH/3*textColumn+CAMERA_WIDTH/3, CAMERA_WIDTH+2 + mFont.getLineHeight()/2 + (mFont.getLineHeight()+1)*textRow, 3);
		line.setColor(1,0,0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}

	protected void bekeretez(Rectangle rect)
	{
		// The found area takes no more touches, so it is framed once.
		this.scene.unregisterTouchArea(rect);
		// Draws a 2-pixel red frame from four lines along the rectangle's edges, using its initial
		// position.
		final Line line1 = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY(), 2);
		// line1 is the top edge, line2 the bottom, line3 the left and line4 the right. With a
		// width of 320, the clock's top edge runs from 25, 25 to 75, 25.
		line1.setColor(1,0,0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line1);

		final Line line2 = new Line(rect.getInitialX(), rect.getInitialY()+rect.getHeight(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line2.setColor(1,0,0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line2);

		final Line line3 = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX(), rect.getInitialY()+rect.getHeight(), 2);
		line3.setColor(1,0,0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line3);

		final Line line4 = new Line(rect.getInitialX()+rect.getWidth(), rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line4.setColor(1,0,0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line4);
	}

	/**
	 * The stored level is only ever raised to 7, never lowered; a missing or unreadable file
	 * counts as 0, so a first completion writes 7.
	 */
	public void saveLastLevel() {
		int lastSaved=0;
		// The old value is read and its stream closed before the file is opened for output,
		// because output in MODE_PRIVATE starts the file empty. A file shorter than four bytes
		// makes readInt throw EOFException, an IOException, which leaves lastSaved at 0.
		try (FileInputStream fis = openFileInput(Level7.fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lastSaved = is.readInt();
		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		}
		try (FileOutputStream fos = openFileOutput(Level7.fileName, MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);

			// Example: a stored 5 becomes 7, while a stored 9 stays 9.
			if(lastSaved<7)
			{
				lastSaved = 7;
			}

			os.writeInt(lastSaved);
			// Closing the DataOutputStream flushes the int into fos before try-with-resources
			// closes fos.
			os.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * There is no level after this one, so the end menu's one item leads back to the level select.
	 */
	protected static final int MENU_LEVELS = 0;
	/**
	 * Set once the level is finished; the timer's null check keeps it from being built twice.
	 */
	protected MenuScene mMenuScene;
	protected MenuScene createMenuScene() {
		// Built on the level's camera, so the menu is laid out in the same coordinates as the
		// scene.
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// The item is tinted red while selected and black otherwise.
		final IMenuItem levelsMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_LEVELS, this.mFont2, "Levels"),1,0,0,0,0,0);
		levelsMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(levelsMenuItem);

		// Lays out the items already added, so it must come after every addMenuItem.
		menuScene.buildAnimations();

		// Without its own background, the menu shows the finished level behind it.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,float pMenuItemLocalX, float pMenuItemLocalY) {
		// Any ID other than MENU_LEVELS returns false, leaving the click unhandled.
		switch(pMenuItem.getID()) {
		// Closes this level and returns to the level select.
		case MENU_LEVELS:
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
			startActivity(i);
			return true;
		default:
			return false;
		}
	}
}
