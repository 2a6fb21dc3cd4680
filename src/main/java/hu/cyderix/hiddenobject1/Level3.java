/*
 * Runs one hidden-object level as an AndEngine activity: a square picture fills the top of a
 * portrait screen, nine invisible touch areas over it stand for objects, and their names are
 * listed in columns beneath. The engine calls onLoadEngine, onLoadResources and onLoadScene in
 * turn, and the scene step needs the camera size from the first and the fonts and picture from the
 * second. Touching an area records its name through találat, strikes the name through in the list
 * and frames the area through bekeretez. A half-second timer shows the clock until the found count
 * reaches the hidden count, then saves progress and shows a Next Level menu that starts Level4.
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
 * Implements the menu listener so that the Next Level item built in createMenuScene reports its
 * clicks to onMenuItemClicked.
 */
public class Level3 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	
	/**
	 * ID given to the single menu item and matched in onMenuItemClicked's switch.
	 */
	protected static final int MENU_NEXTLEVEL = 0;
	protected MenuScene mMenuScene;
	private Font mFont2;
	private Texture mFontTexture2;
	
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	/**
	 * These are defaults only: onLoadEngine overwrites both with the display size before the scene
	 * is built, and createRects, createTexts, találat and the timer all lay out from CAMERA_WIDTH.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	
	private Camera mCamera;
	private static final int LAYER_BACKGROUND = 0;
	private Texture mFontTexture;
	private Font mFont;
	
	private Font mFontRed;
	private Texture mFontTextureRed;
	
	/* Hidden items */
	private Rectangle rect1;
	private Rectangle rect2;
	private Rectangle rect3;
	private Rectangle rect4;
	private Rectangle rect5;
	private Rectangle rect6;
	private Rectangle rect7;
	private Rectangle rect8;
	private Rectangle rect9;
	
	/**
	 * Filled in createRects in touch-area order; that order fixes each name's column and row in
	 * createTexts and is recomputed from indexOf in találat, so the two layouts must keep
	 * agreeing.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each name at most once, so its size equals the number of distinct objects found and
	 * the timer can compare it with hiddenObjectNames' size.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	/* Niveaus */
    private final static String fileName = "save.dat";
    
	/**
	 * Shared by onLoadScene, the touch callbacks, találat and bekeretez, all of which attach lines
	 * or text to its only layer.
	 */
	Scene scene;
	/* Ads*/
	private AdView adView;
		
	@Override
	protected void onSetContentView() {
		// The render surface is aligned to the bottom and the ad banner to the top of this layout,
		// so the banner sits above the game view.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
		
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);
		
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		// The ad is requested only after the layout is set as the content view.
		this.adView.loadAd(new AdRequest());
	}

	@Override
	public Engine onLoadEngine() {
		// The camera gets the full display width but 50 pixels less than its height, e.g. a 480 by
		// 800 display gives a 480 by 750 camera.
		Display display = getWindowManager().getDefaultDisplay();
	    int width = display.getWidth();  // deprecated
	    int height = display.getHeight()-50;  // deprecated
	    
	    CAMERA_WIDTH = width; // x
	    CAMERA_HEIGHT = height;	// y
	    
	    mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height), mCamera));
	}

	@Override
	public void onLoadResources() {
		// Three fonts are loaded: black size 16 for the object list, red size 18 for the clock and
		// the congratulation text, and the white size 24 asset font for the menu item.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		
		// The picture lives in a 256 by 256 texture, which is why createRects scales every hit
		// area by CAMERA_WIDTH / 256.
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl3.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// The scene has a single layer, so getChild(LAYER_BACKGROUND) and getLastChild() refer to
		// the same layer.
		scene = new Scene(1);
		scene.setBackground(new ColorBackground(1, 1, 1));
		
		/* Background scene layer */
		scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));
		
		// The picture sprite is drawn CAMERA_WIDTH wide and tall, so every y from CAMERA_WIDTH
		// down is free for the list; createRects must run before createTexts, because createTexts
		// walks the names createRects adds.
		createRects();
		createTexts();
		
		scene.setTouchAreaBindingEnabled(true);
		
		// Placed against the right edge by the width of "Time:  " plus a 2-pixel margin, half a
		// red line height from the top.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH-mFontRed.getStringWidth("Time:  ") - 2, mFontRed.getLineHeight()/2 + 2, mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
		scene.getLastChild().attachChild(elapsedText);
	
		// Repeats every half second for the life of the scene; the anonymous callback's own text
		// field remembers whether the end of the level has been handled.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
		{

			Text text = null;
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{	
				String congratulations = "Congratulations!";
				// With nine names hidden, the clock keeps updating until the ninth distinct name
				// is found; the seconds are truncated to an int, e.g. 42.8 shows as 42.
				if(hiddenObjectNames.size() > foundObjectNames.size())
					elapsedText.setText("Time: \n" + (int)Level3.this.mEngine.getSecondsElapsedTotal());
				else 
				{
					// The null check makes the end-of-level steps run on the first tick after
					// completion only, so the text, the save and the menu are not repeated every
					// half second.
					if(text == null)
					{
						// Centres the message on the square picture, at half of CAMERA_WIDTH both
						// across and down.
						text = new Text(CAMERA_WIDTH/2 - mFontRed.getStringWidth(congratulations)/2, CAMERA_WIDTH/2 - mFontRed.getLineHeight()/2, mFontRed, congratulations, HorizontalAlign.CENTER);
						scene.getLastChild().attachChild(text);
						
						// Progress is saved before the menu appears, so it is stored even if the
						// player leaves with the back key.
						saveLastLevel();
						
						Level3.this.mMenuScene = createMenuScene();
						// The menu is shown over the game scene as a child scene rather than
						// replacing it.
						scene.setChildScene(Level3.this.mMenuScene, false, true, true);
					}
				}
			}
		}));
		
		return scene;
	}

	/**
	 * Builds the nine hit areas; each is hidden from drawing, attached to the scene's only layer,
	 * registered as a touch area and its name appended to hiddenObjectNames, and each touch
	 * callback feeds its name to találat and itself to bekeretez.
	 */
	private void createRects() {
		
		// Every hit-area position and size is scaled as the 256-pixel picture is to CAMERA_WIDTH.
		// On a 320-pixel screen that is 5/4, e.g. rect2's x of 76 becomes 95 and its width of 55
		// becomes 68.75.
		float arány = CAMERA_WIDTH / 256f;
		
		rect1 = new Rectangle(0, 36*arány, 37*arány, 100*arány) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The area is detached from the layer and bekeretez unregisters it as a touch area;
				// találat keeps the found list free of duplicates.
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("guitar");
				bekeretez(this);
				return true;
			}
		};
		rect1.setVisible(false);
		this.hiddenObjectNames.add("guitar");
		scene.getLastChild().attachChild(rect1);
		scene.registerTouchArea(rect1);
		
		rect2 = new Rectangle(76*arány,230*arány,55*arány,26*arány){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("bulb");				
				bekeretez(this);
				return true;
			}
		};
		rect2.setVisible(false);
		this.hiddenObjectNames.add("bulb");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);
		
		rect3 = new Rectangle(122*arány,138*arány,32*arány,28*arány){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("apples");				
				bekeretez(this);
				return true;
			}
		};
		rect3.setVisible(false);
		this.hiddenObjectNames.add("apples");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);
		
		rect4 = new Rectangle(164*arány,151*arány,30*arány,30*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("cup");				
				bekeretez(this);
				return true;
			}
		};
		rect4.setVisible(false);
		this.hiddenObjectNames.add("cup");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);
		
		rect5 = new Rectangle(200*arány,75*arány,23*arány,43*arány){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("bottle");				
				bekeretez(this);
				return true;
			}
		};
		rect5.setVisible(false);
		this.hiddenObjectNames.add("bottle");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);
		
		rect6 = new Rectangle(150*arány,80*arány,26*arány,25*arány){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("brush");				
				bekeretez(this);
				return true;
			}
		};
		rect6.setVisible(false);
		this.hiddenObjectNames.add("brush");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);
		
		rect7 = new Rectangle(109*arány,78*arány,36*arány,30*arány){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("pillow");				
				bekeretez(this);
				return true;
			}
		};
		rect7.setVisible(false);
		this.hiddenObjectNames.add("pillow");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);
		
		rect8 = new Rectangle(115*arány,50*arány,28*arány,24*arány){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("hourglass");				
				bekeretez(this);
				return true;
			}
		};
		rect8.setVisible(false);
		this.hiddenObjectNames.add("hourglass");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);
		
		rect9 = new Rectangle(26*arány,135*arány,51*arány,22*arány){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this); 
				találat("open book");				
				bekeretez(this);
				return true;
			}
		};
		rect9.setVisible(false);
		this.hiddenObjectNames.add("open book");
		scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
	}

	
	/**
	 * Lays the names out in columns of three under the picture, one text per name in
	 * hiddenObjectNames order.
	 */
	private void createTexts() {
		int y = CAMERA_WIDTH + 1; // míg az x változatlan, itt változik az oszlopok miatt
		int x = 2;
		int rowcount = 1;
		for (String s : hiddenObjectNames) {
			Text text = new Text(x, y, this.mFont, s, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			
			// After every third name the next column starts a third of the width to the right,
			// back at the top; on a 320-pixel screen the columns start at x 2, 108 and 214 and the
			// first row at y 321.
			if(rowcount == 3)
			{
				rowcount = 1;
				x += CAMERA_WIDTH/3; // első oszlop szélessége
				y = CAMERA_WIDTH + 1;
			}
			else
			{
				y += this.mFont.getLineHeight() + 1;
				rowcount++;
			}
		}
	
	}

	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		// Back finishes this level and opens LevelsMenu; any other key keeps the base activity's
		// handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
			startActivity(i);
			return true;
		}
		else
		{
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	/**
	 * Marks one found object: records the name, then draws a red strike-through over its entry in
	 * the list laid out by createTexts.
	 */
	public void találat(String név)
	{
		/* kiszinezés a kurzorokban */
		if(foundObjectNames.indexOf(név) == -1)
			foundObjectNames.add(név);
		// The name's index gives its column and row with three rows per column, e.g. "cup" at
		// index 3 gives column 1, row 0, and "open book" at index 8 gives column 2, row 2.
		int poz = hiddenObjectNames.indexOf(név);
		int x = poz / 3; // jelenleg az oszlopok száma 3
		int y = poz - x*3;
		
		// A 3-pixel line spanning one column width, half a line height into the row; rows here are
		// stepped by lineHeight + 1, as in createTexts.
		Line line = new Line(x*(CAMERA_WIDTH/3)+2, CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + (mFont.getLineHeight() + 1 )*y, x*(CAMERA_WIDTH/3)+(CAMERA_WIDTH/3), CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + (mFont.getLineHeight() + 1 )*y, 3);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}

	/**
	 * Draws a red 2-pixel frame (top, bottom, left, right edges) using the area's initial position
	 * and its size, and unregisters the area so that later touches do not draw it again.
	 */
	protected void bekeretez(Rectangle rect) {
		scene.unregisterTouchArea(rect);
		Line bekeret;
		// For rect4 on a 320-pixel screen the top edge runs from x 205 to 242.5 at y 188.75, since
		// its 164, 151 and 30 are each scaled by 1.25.
		bekeret = new Line(rect.getInitialX(),rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY(), 2);
		bekeret.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(bekeret);
		
		bekeret = new Line(rect.getInitialX(),rect.getInitialY()+rect.getHeight(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		bekeret.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(bekeret);

		bekeret = new Line(rect.getInitialX(),rect.getInitialY(), rect.getInitialX(), rect.getInitialY()+rect.getHeight(), 2);
		bekeret.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(bekeret);

		bekeret = new Line(rect.getInitialX()+rect.getWidth(),rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		bekeret.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(bekeret);

	}
	
	/**
	 * Keeps the save file holding the highest level reached, never lowering it when this level is
	 * finished after a later one.
	 */
	public void saveLastLevel()
	{
		/* Varázslás ami biztosítja, hogy ha nagyobb szintet töltünk be, akkor sem az aktuális elõtt fejezõdjön be a játék*/
	    int last_level = 0;
	    // If the file is missing or unreadable, last_level stays 0 and the write below stores 3.
	    try (FileInputStream fis = openFileInput(fileName)) {
	    	DataInputStream is = new DataInputStream(fis);
	    	last_level = is.readInt();
	    } catch (FileNotFoundException e) {
	    } catch (ObjectStreamException e) {
	    } catch (IOException e) {
	    }
	    	
	    try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
	    	DataOutputStream os = new DataOutputStream(fos);
	    	// The stored value becomes the larger of the old one and 3, e.g. a stored 5 stays 5
	    	// while a stored 2 becomes 3.
	    	if (last_level < 3)
	    		last_level = 3;
	    	os.writeInt(last_level);
	    	os.close();
	    } catch (FileNotFoundException e) {
	    } catch (IOException e) {
	    }
	}
	
	/**
	 * Builds the end-of-level menu with one Next Level item and this activity as its click
	 * listener.
	 */
	protected MenuScene createMenuScene()
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);
		
		// The decorator colours the item red while selected and black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1, 0, 0, 0, 0, 0);
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);
		
		menuScene.buildAnimations();
		
		// Disabling the menu's background leaves the finished picture and its red frames visible
		// underneath.
		menuScene.setBackgroundEnabled(false);
		
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {

		// Only MENU_NEXTLEVEL is handled: it finishes this level and starts Level4, while any
		// other ID reports the click as not handled.
		switch(pMenuItem.getID())
		{
			case MENU_NEXTLEVEL:
                finish();
                Intent i = new Intent();
                i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.Level4");
                startActivity(i);
				return true;
			default:
				return false;
		}
	}
	
}
