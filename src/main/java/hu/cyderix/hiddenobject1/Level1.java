/*
 * Runs the first level of a hidden-object game: a square picture fills the top of the screen, and
 * a list of nine object names sits below it. onLoadEngine sizes the camera and the picture scale,
 * onLoadResources loads the fonts and picture, and onLoadScene builds invisible touch rectangles,
 * the name list and a half-second timer. Touching a rectangle strikes its name through and frames
 * the spot. Once the found list is as long as the hidden list, the timer shows a message, saves
 * progress and overlays a menu leading to Level2. The back key returns to LevelsMenu.
 */
package hu.cyderix.hiddenobject1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES11;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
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

public class Level1 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener
{
	/**
	 * Filled in createRects with one name per rectangle, in rectangle order. createTexts and
	 * találat both rely on that order to place each name in a three-row grid.
	 */
	private Vector <String> hiddenObjectNames = new Vector <String>(15);
	/**
	 * Holds each touched name at most once, because találat checks indexOf before adding. The
	 * timer compares its size against hiddenObjectNames to detect the end of the level.
	 */
	private Vector <String> foundObjectNames  = new Vector <String>(15); 
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	private Texture mFontTexture;
	private Texture mFontTexture2;
	private Texture mFontTextureRed;
	private Font mFontRed;
	private Font mFont;
	private Font mFont2;
	/**
	 * Static defaults that onLoadEngine overwrites with the display size before the camera,
	 * sprites and texts are positioned.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Scale applied to every hotspot rectangle: the 256-pixel picture is drawn CAMERA_WIDTH wide.
	 * For example, on a 320-pixel screen rect1 starts at 185 * 1.25 = 231.25, 25 * 1.25 = 31.25.
	 */
	private float arány;
	private static final String fileName = "save.dat";

	
	// ===========================================================
 	// Constants
 	// ===========================================================

 	private static final int LAYER_BACKGROUND = 0;

 	// ===========================================================
 	// Fields
 	// ===========================================================

 	protected MenuScene mMenuScene;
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
 	Scene scene;
 	private AdView adView;

 	/**
 	 * Stacks the render surface at the bottom and an ad banner at the top of one RelativeLayout,
 	 * then starts loading an ad into the banner.
 	 */
 	@Override
 	protected void onSetContentView() {
 		final RelativeLayout relativeLayout = new RelativeLayout(this);
 		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
 		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
 		this.mRenderSurfaceView = new RenderSurfaceView(this);
 		this.mRenderSurfaceView.setRenderer(mEngine);
 		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
 		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
 		// The banner params start as a copy of the surface params and are then reset to full width
 		// and wrapped height, so the banner takes only its own height.
 		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
 		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
 		adParams.height = LayoutParams.WRAP_CONTENT;
 		adParams.width = LayoutParams.FILL_PARENT;
 		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
 		relativeLayout.addView(adView, adParams);
 		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
 		AdRequest request = new AdRequest();
 	    adView.loadAd(request);
 	}


 	/**
 	 * Takes the camera size from the display, keeping 50 pixels off the height. It also sets the
 	 * picture scale; for example, a 480-pixel-wide screen gives 480 / 256 = 1.875.
 	 */
 	@Override
 	public Engine onLoadEngine() {
 	    Display display = getWindowManager().getDefaultDisplay();
 	    int width = display.getWidth();  // deprecated
 	    int height = display.getHeight()- 50;  // deprecated

 	    CAMERA_WIDTH = width;
 	    CAMERA_HEIGHT = height;
 	    this.arány = CAMERA_WIDTH / 256f;

 		this.mCamera = new Camera(0, 0,CAMERA_WIDTH, CAMERA_HEIGHT);

 		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width,height), this.mCamera));
 	}

 	/**
 	 * Each of the three fonts gets its own 256x256 texture, and each texture and font must be
 	 * loaded before onLoadScene builds texts with them. The background picture is loaded from
 	 * gfx/lvl1.png.
 	 */
 	@Override
 	public void onLoadResources() {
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
 	    this.mFont2 = FontFactory.createFromAsset(mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
 	    this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
 	    this.mEngine.getFontManager().loadFont(this.mFont2);
 	    
 	    this.mTextureBackground = new Texture(256,256, TextureOptions.BILINEAR);
 	    this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl1.png", 0, 0);
 	    this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
 	}
 	/**
 	 * Builds the scene on a single layer, so getLastChild and getChild(LAYER_BACKGROUND) refer to
 	 * the same layer throughout this class.
 	 */
 	@Override
 	public Scene onLoadScene() {
 		this.mEngine.registerUpdateHandler(new FPSLogger());
 		scene = new Scene(1);
 		scene.setBackground(new ColorBackground(1, 1, 1));
 		// The 256-pixel picture is stretched into a CAMERA_WIDTH square, so the list below it
 		// starts at y = CAMERA_WIDTH + 1.
 		scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0,CAMERA_WIDTH,CAMERA_WIDTH,this.mTextureRegionBackground));

 		
 		// createRects must run before createTexts, because createTexts lays out whatever names
 		// createRects has added.
 		createRects();
 		createTexts();
 		scene.setTouchAreaBindingEnabled(true);
 		// Right-aligns the timer near the top edge, 2 pixels in from the right, using the width of
 		// "Time:  " with its two trailing spaces.
 		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - this.mFontRed.getStringWidth("Time:  ")-2, mFontRed.getLineHeight()/2+2, this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:  "));
 		scene.getLastChild().attachChild(elapsedText);
 		// Fires every 0.5 seconds. While unfound names remain, it shows the engine's total elapsed
 		// seconds, truncated to an int.
 		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
 		  Text text = null;
 		  @Override
 		  public void onTimePassed(final TimerHandler pTimerHandler) {
 		      String congratulations = "Congratulations!";
 		    		  if (hiddenObjectNames.size() > foundObjectNames.size()){
 		              elapsedText.setText("Time: \n" + (int)mEngine.getSecondsElapsedTotal() );}
 		    		  else {
 		    			  // The null check makes the message, the save and the menu happen only
 		    			  // once, even if the timer fires again after every name is found.
 		    			  if (text==null){ 
 		    				  // Centres the message horizontally and places it halfway down the
 		    				  // square picture, since CAMERA_WIDTH is used for the vertical
 		    				  // position too.
 		    				  text = new Text(CAMERA_WIDTH/2 - mFontRed.getStringWidth(congratulations)/2, CAMERA_WIDTH/2 - mFontRed.getLineHeight()/2, 
 		    						  mFontRed, congratulations, HorizontalAlign.CENTER);
 		    			      scene.getLastChild().attachChild(text);
 		    			      saveLastLevel();
 		    			    
 		    			      mMenuScene = createMenuScene();
 		    				  // Shows the menu over the level without its own background, so the
 		    				  // level stays visible. The last two flags stop updates and touches
 		    				  // from reaching the level beneath it.
 		    				  scene.setChildScene(mMenuScene, false, true, true);
 		    				  
 		    				  }
 		    		  }
 		    		  
 		  }
 		}));

 		return this.scene;
 	}
 	@Override
 	public void onLoadComplete() {


 	}

 	@Override
 	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

 		// Handles only the press of the back key: it closes this level, opens LevelsMenu by
 		// explicit class name, and returns true so the default back handling does not also run.
 		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
 		Level1.this.finish();
 		Intent i = new Intent();
 		i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
						 		startActivity(i);

 		return true;

 		}
 		return super.onKeyDown(pKeyCode, pEvent);
 	}
 	
 	
     /**
      * Each of the nine blocks sizes a rectangle in picture pixels times arány, hides it, records
      * its name and registers it for touches. On a touch, it detaches the rectangle, strikes the
      * name through, then frames the spot.
      */
     private void createRects(){
 		rect1 = new Rectangle(185*arány, 25*arány, 45*arány, 44*arány) {
 			@Override
 			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 			// The layer that is detached from here is the same single layer the rectangle was
 			// attached to through getLastChild.
 			scene.getChild(LAYER_BACKGROUND).detachChild(this);
 			találat("globe");
 			bekeretez(this);
 			return true;
 			}
 			};
 			rect1.setVisible(false);
 			hiddenObjectNames.add("globe");
 			scene.getLastChild().attachChild(rect1);
 			scene.registerTouchArea(rect1);
 			
 			
 			// This rectangle starts at x = 0 on the left edge, so its x is not scaled.
 			rect2 = new Rectangle(0, 78*arány, 60*arány, 99*arány) {
 			@Override
 			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 			scene.getChild(LAYER_BACKGROUND).detachChild(this);
 			találat("plant");
 			bekeretez(this);
 			return true;
 			}
 			};
 			rect2.setVisible(false);
 			hiddenObjectNames.add("plant");
 			scene.getLastChild().attachChild(rect2);
 			scene.registerTouchArea(rect2);

 			
 			rect3 = new Rectangle(151*arány, 173*arány, 41*arány, 36*arány) {
 			@Override
 			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 			scene.getChild(LAYER_BACKGROUND).detachChild(this);
 			találat("box");
 			bekeretez(this);
 			return true;
 			}
 			};
 			rect3.setVisible(false);
 			hiddenObjectNames.add("box");
 			scene.getLastChild().attachChild(rect3);
 			scene.registerTouchArea(rect3);
 			
 			rect4 = new Rectangle(65*arány, 83*arány, 44*arány, 30*arány) {
 				@Override
 				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 				scene.getChild(LAYER_BACKGROUND).detachChild(this);
 				találat("monitor");
 				bekeretez(this);
 				return true;
 				}
 				};
 				rect4.setVisible(false);
 				hiddenObjectNames.add("monitor");
 				scene.getLastChild().attachChild(rect4);
 				scene.registerTouchArea(rect4);
 				
 				
 			rect5 = new Rectangle(202*arány, 71*arány, 28*arány, 34*arány) {
 				@Override
 				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 				scene.getChild(LAYER_BACKGROUND).detachChild(this);
 				találat("bottle");
 				bekeretez(this);
 				return true;
 				}
 				};
 				rect5.setVisible(false);
 				hiddenObjectNames.add("bottle");
 				scene.getLastChild().attachChild(rect5);
 				scene.registerTouchArea(rect5);
 				
 				
 			rect6 = new Rectangle(229*arány, 115*arány, 20*arány, 16*arány) {
 				@Override
 				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 				scene.getChild(LAYER_BACKGROUND).detachChild(this);
 				találat("key");
 				bekeretez(this);
 				return true;
 				}
 				};
 				rect6.setVisible(false);
 				hiddenObjectNames.add("key");
 				scene.getLastChild().attachChild(rect6);
 				scene.registerTouchArea(rect6);
 	
 				
 			rect7 = new Rectangle(192*arány, 103*arány, 32*arány, 28*arány) {
 			@Override
 			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 			scene.getChild(LAYER_BACKGROUND).detachChild(this);
 			találat("calling cards");
 			bekeretez(this);
 			return true;
 			}
 			};
 			rect7.setVisible(false);
 			hiddenObjectNames.add("calling cards");
 			scene.getLastChild().attachChild(rect7);
 			scene.registerTouchArea(rect7);
 			
 			
 			rect8 = new Rectangle(190*arány, 132*arány, 31*arány, 28*arány) {
 				@Override
 				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 				scene.getChild(LAYER_BACKGROUND).detachChild(this);
 				találat("statue");
 				bekeretez(this);
 				return true;
 				}
 				};
 				rect8.setVisible(false);
 				hiddenObjectNames.add("statue");
 				scene.getLastChild().attachChild(rect8);
 				scene.registerTouchArea(rect8);
 			
 				
 			rect9 = new Rectangle(238*arány, 33*arány, 18*arány, 38*arány) {
 				@Override
 				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
 				scene.getChild(LAYER_BACKGROUND).detachChild(this);
 				találat("hourglass");
 				bekeretez(this);
 				return true;
 				}
 				};
 				rect9.setVisible(false);
 				hiddenObjectNames.add("hourglass");
 				scene.getLastChild().attachChild(rect9);
 				scene.registerTouchArea(rect9);
 }
     
    /**
     * Draws four red 2-pixel lines around the rectangle, using its initial position rather than
     * its current one, and unregisters it so that later touches do not draw them again.
     */
    protected void bekeretez(Rectangle rect){
    	// Unregistering comes first, so the rectangle, which is already detached, can no longer
    	// fire onAreaTouched.
    	scene.unregisterTouchArea(rect);
    	Line line;
    	line = new Line(rect.getInitialX(), rect.getInitialY(),
    			rect.getInitialX()+rect.getWidth(), rect.getInitialY(),2f);
    	line.setColor(1,0,0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
        line = new Line(rect.getInitialX(), rect.getInitialY()+rect.getHeight(),
        			rect.getInitialX()+rect.getWidth(), rect.getInitialY() + rect.getHeight(),2f);
    	line.setColor(1,0,0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
 		line = new Line(rect.getInitialX(), rect.getInitialY(),
 				rect.getInitialX(), rect.getInitialY()+rect.getHeight(),2f);
    	line.setColor(1,0,0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
 		line = new Line(rect.getInitialX()+rect.getWidth(), rect.getInitialY(),
    			rect.getInitialX()+rect.getWidth(), rect.getInitialY() + rect.getHeight(),2f);
    	line.setColor(1,0,0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
   }
    

     
     /**
      * Lays the names out top to bottom in columns of three, starting at x = 2 and y =
      * CAMERA_WIDTH + 1. After every third name it moves one third of CAMERA_WIDTH to the right;
      * for example, at width 480 the nine names fill columns at x = 2, 162 and 322.
      */
     private void createTexts( ){
 		int x = 2;
 		int y = CAMERA_WIDTH + 1;
 		int rowcount = 1;
 		for (String name : hiddenObjectNames) {
 		    Text text = new Text(x, y, mFont, name, HorizontalAlign.RIGHT);
 		scene.getLastChild().attachChild(text);
 		if (rowcount == 3) {
 		rowcount=1;
 		x += CAMERA_WIDTH / 3;
 		y = CAMERA_WIDTH + 1;
 		} else {

 		// Each row is one font line plus one pixel lower than the last. találat uses the same
 		// spacing to find the row it strikes through.
 		y += mFont.getLineHeight()+1;
 		rowcount++;
 		}
 		}
     }	
     
     
     /**
      * Adds the name to the found list unless it is already there, then draws a 3-pixel red line
      * through that name's entry in the list.
      */
     public void találat(String név){
     
     if (foundObjectNames.indexOf(név) == -1){
     foundObjectNames.add(név);
     }
     int x,y;
     int index = hiddenObjectNames.indexOf(név); 
     // Turns the list index back into the column and row used by createTexts. For example, "key"
     // at index 5 gives column 5 / 3 = 1 and row 5 - 3 = 2.
     x = index / 3;
     y = index - x*3;
     Line line;
 	// The line spans one full column width, and its y is half a line below the row's top, so it
 	// passes through the middle of the text.
 	line = new Line(
 			CAMERA_WIDTH/3*x+2, CAMERA_WIDTH + 2 + mFont.getLineHeight()/2+(mFont.getLineHeight()+1)*y, CAMERA_WIDTH/3*x+CAMERA_WIDTH/3, CAMERA_WIDTH + 2 + mFont.getLineHeight()/2+(mFont.getLineHeight()+1)*y, 3f);
     
 	line.setColor(1, 0, 0);
 	scene.getChild(LAYER_BACKGROUND).attachChild(line);
 	
     }
     
     /**
      * Stores at least 1 in save.dat and never lowers a larger stored value. If the file is
      * missing, or reading it fails before readInt returns (for example an empty file ending
      * early), data stays 0 and 1 is written. A file already holding 3 is rewritten with 3.
      */
     public void saveLastLevel(){
         int data = 0;
         try (FileInputStream fis = openFileInput( fileName )) {
             DataInputStream is = new DataInputStream(fis);
             data = is.readInt();
         } catch( FileNotFoundException e ) {
         	data = 0;
         } catch( ObjectStreamException e ) {   
         	data = 0;
         } catch( IOException e ) {
     
         }

         try (FileOutputStream fos = openFileOutput( fileName, Context.MODE_PRIVATE )) {
             DataOutputStream os = new DataOutputStream(fos);
             // Raises any value below 1 to 1. A value read from the file that is already 1 or more
             // is written back unchanged.
             if (data < 1){ data = 1; }
             os.writeInt(data);
             os.close();
         } catch( FileNotFoundException e ) {
         
         } catch( IOException e ) {
         
         }
     }

 	
 	// ===========================================================
 	// Methods
 	// ===========================================================

 	protected MenuScene createMenuScene() {
 		// Builds a menu with one "Next Level" item and reports its clicks to onMenuItemClicked in
 		// this activity.
 		final MenuScene menuScene = new MenuScene(this.mCamera);

 		// The decorator colours the item red while it is selected and black otherwise. The blend
 		// function that follows makes the item's alpha apply over the level drawn behind it.
 		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f, 0.0f, 0.0f, 0.0f,0.0f, 0.0f);
 		nextLevelMenuItem.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
 		menuScene.addMenuItem(nextLevelMenuItem);


 		// buildAnimations must run after all items are added, because it lays out the items
 		// already in the menu.
 		menuScene.buildAnimations();

 		menuScene.setBackgroundEnabled(false);

 		menuScene.setOnMenuItemClickListener(this);
 		return menuScene;
 	}

 	@Override
 	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
 		// The only item has ID MENU_NEXTLEVEL. Choosing it closes this level and opens Level2 by
 		// explicit class name, while any other ID returns false, leaving the click unhandled.
 		switch(pMenuItem.getID()) {
 			case MENU_NEXTLEVEL:
 				Level1.this.finish();
 				Intent i = new Intent();
 				i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.Level2");
 				startActivity(i);
 				return true;
 		default:
 			return false;
 		}
 	}
 	
 	/**
 	 * The ID given to the "Next Level" item in createMenuScene and matched in onMenuItemClicked.
 	 */
 	protected static final int MENU_NEXTLEVEL = 0;
 	
}
