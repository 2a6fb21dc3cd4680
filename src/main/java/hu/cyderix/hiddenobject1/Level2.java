/*
 * Runs one level of a hidden-object game on AndEngine, with an ad banner above the game view. The
 * engine callbacks size the camera to the display, load three fonts and the background picture,
 * then build a scene with invisible touch rectangles over nine objects and a three-column list of
 * their names beneath the picture. A touch on a rectangle records the name, strikes it through in
 * the list and outlines the spot. A half-second timer shows the elapsed time until every name is
 * found, then saves progress and opens a one-item menu that starts the next level.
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

public class Level2 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{


    /**
     * Private app file holding a single int, the highest level reached; read and rewritten by
     * saveLastLevel.
     */
    private static final String fileName =  "save.dat";
	
	/**
	 * Index of the scene's only layer; rectangles, lines, texts and the background all end up in
	 * it.
	 */
	private static final int LAYER_BACKGROUND = 0;
	
	/**
	 * Menu item ID checked in onMenuItemClicked.
	 */
	protected static final int MENU_NEXTLEVEL = 0;

	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;

	/**
	 * Bold black 16-point font for the object list; its line height also sets the row spacing in
	 * createTexts and the strike-line positions in találat.
	 */
	private Font mFont;
	/**
	 * Bold red 18-point font for the timer and the congratulations text.
	 */
	private Font mFontRed;
	/**
	 * White 24-point font loaded from assets for the "Next Level" menu item.
	 */
	private Font mFont2;

	private Texture mFontTexture;
	private Texture mFontTextureRed;
	private Texture mFontTexture2;
	
    protected MenuScene mMenuScene;

	/**
	 * Invisible touch areas over the hidden objects, one per name in hiddenObjectNames.
	 */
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
	 * Filled by createRects in rectangle order; a name's index here fixes its column and row in
	 * the list and where its strike line is drawn.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each found name once; the level counts as complete when it is as large as
	 * hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);


	private Camera mCamera;
	/**
	 * Starting values only: onLoadEngine overwrites both with the display size before any other
	 * method reads them.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;

    Scene scene;
	
	private AdView adView;

	
    @Override
    protected void onSetContentView() {
    	
    	// Stacks the render surface, aligned to the bottom, and the ad banner, aligned to the top,
    	// in one RelativeLayout.
    	final RelativeLayout relativeLayout = new RelativeLayout(this);
        final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.FILL_PARENT);
        

        adView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");

            /* Create the SurfaceView. */
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // mRenderSurfaceView is inherited from the base activity; setting the engine as its
        // renderer is what makes the scene draw.
        this.mRenderSurfaceView.setRenderer(this.mEngine);
        
        
        final RelativeLayout.LayoutParams surfaceViewLayoutParams =
            new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        final RelativeLayout.LayoutParams adViewLayoutParams =
                new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The banner keeps the surface view's parameters but takes the full width and only the
        // height it needs.
        adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
        
        relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        relativeLayout.addView(adView, adViewLayoutParams);

        this.setContentView(relativeLayout, relativeLayoutLayoutParams);
        
        // The ad request is sent only once the banner is in the layout.
        adView.loadAd(new AdRequest());
   

    }
    
	@Override
	public Engine onLoadEngine() {
		
	    Display display = getWindowManager().getDefaultDisplay(); 
	    
		
		// Camera width is the full display width and camera height is the display height less 50
		// pixels, so a 480x800 display gives a 480x750 camera.
		final int width = display.getWidth();
		final int height = display.getHeight()-50;

		// Stored in the static fields because every layout calculation in this class works from
		// them.
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		
        this.mCamera = new Camera(0,0,CAMERA_WIDTH, CAMERA_HEIGHT);
        // Portrait orientation; the ratio policy keeps the width-to-height ratio of the camera
        // when the view is scaled.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
        		new RatioResolutionPolicy(width, height),
        		this.mCamera));
	}
	
	@Override
	public void onLoadResources() {  	
	
		 // Each font gets its own 256x256 texture, and both texture and font must be loaded into
		 // the engine's managers before text using them can be drawn.
		 this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		 this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		 this.mEngine.getFontManager().loadFont(this.mFont);
		 
		 this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		 this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		 this.mEngine.getFontManager().loadFont(this.mFontRed);
		 
		 this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 // The base path must be set before createFromAsset, which looks up "Plok.ttf" under
		 // "font/".
		 FontFactory.setAssetBasePath("font/");
		 
		 this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24,true, Color.WHITE);
		 this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		 this.mEngine.getFontManager().loadFont(this.mFont2);
		 
		 //Background betöltése
		 this.mTextureBackground = new Texture(256,256,TextureOptions.BILINEAR);
	     // The picture is placed at the texture's origin; its 256-pixel width is the base that
	     // createRects scales from.
	     this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground,this,"gfx/lvl2.png",0,0);
  	     this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
    }

	@Override
	public Scene onLoadScene() {
		// Logs frames per second for as long as the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// A single layer, so getChild(LAYER_BACKGROUND) and getLastChild() refer to the same
		// layer. Adding layers would break the detach calls in createRects.
		this.scene = new Scene(1);
	    // White clear color, seen below the picture wherever no text is drawn.
	    this.scene.setBackground(new ColorBackground(1, 1, 1));
	   	  	       
 	   //background Sprite elkészítése
  	   final Sprite backgroundSprite = new Sprite(0, 0, CAMERA_WIDTH,CAMERA_WIDTH, this.mTextureRegionBackground);
 	   // The sprite is square, CAMERA_WIDTH on each side, so the picture keeps its aspect and the
 	   // list below starts at y = CAMERA_WIDTH + 1.
 	   this.scene.getChild(LAYER_BACKGROUND).attachChild(backgroundSprite);
	        
	        
	   // createRects must come first: it fills hiddenObjectNames, which createTexts walks to lay
	   // out the list.
	   createRects();
	   createTexts();
	   
	   // Binding keeps a move or lift event with the area that took the touch-down.
	   this.scene.setTouchAreaBindingEnabled(true);
	   
	   
	   // The timer text is placed at the right edge, its width measured as "Time:  " in the red
	   // font, with 2 pixels of margin.
	   final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH-this.mFontRed.getStringWidth("Time:  ")-2,this.mFontRed.getLineHeight()/2+2,this.mFontRed,"Time:",this.mFontRed.getStringWidth("Time:  "));
	   this.scene.getLastChild().attachChild(elapsedText);
	   
	   
	   // Runs every 0.5 seconds while the scene updates.
	   scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback(){
		 // Stays null until the level is complete, so the completion steps below run only on the
		 // first tick after the last find.
		 Text text=null;
		 @Override
		 public void onTimePassed(TimerHandler pTimerHandler) {
			 String congratulations="Congratulations!";
			 
		     if ( hiddenObjectNames.size() > foundObjectNames.size() ) {
		    	 // Shows whole seconds since the engine started, truncated: 12.7 seconds shows as
		    	 // 12.
		    	 elapsedText.setText("Time: \n"+ ((int)mEngine.getSecondsElapsedTotal()));
		     }
		     else {
		    	 if (text==null) {
				    // Centers the message horizontally and places it halfway down the square
				    // picture, not halfway down the screen.
				    text = new Text(CAMERA_WIDTH/2-mFontRed.getStringWidth(congratulations)/2,CAMERA_WIDTH/2-mFontRed.getLineHeight()/2,mFontRed,congratulations,HorizontalAlign.CENTER);
			        scene.getLastChild().attachChild(text);
			        // Progress is saved before the menu appears, so leaving from the menu keeps
			        // it.
			        saveLastLevel();
			        mMenuScene=createMenuScene();
			        // The menu is shown as a child scene over the finished level.
			        scene.setChildScene(mMenuScene, false, true, true);
		    	 }
		      }
		  }
 	   }));
 
       return this.scene;
        
    }

	private void createRects() {
		// Scale from picture pixels to screen pixels; with a 480-pixel camera it is 1.875.
		float arány = CAMERA_WIDTH / 256f;

		// Coordinates are in background-image pixels, scaled as the 256-pixel picture is to
		// CAMERA_WIDTH. For example, on a 320-pixel screen x = 218 * 1.25 = 272.5.
		this.rect1 = new Rectangle(218f*arány,189f*arány,22f*arány,19f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	// Each handler removes its rectangle from the layer, records the name, then
		    	// outlines the spot; bekeretez also unregisters the area so it cannot fire again.
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("star");
		    	bekeretez(this);
		        return true;
		    }
		};
		// Rectangles stay invisible and serve only as hit areas over the picture.
		this.rect1.setVisible(false);
		// The name is added in the same order as the rectangles, which fixes its place in the
		// list; the string must match the one passed to találat.
		hiddenObjectNames.add("star");
		scene.getLastChild().attachChild(rect1);
		// Without registration the scene would not route touches to this rectangle.
		scene.registerTouchArea(rect1);
		
		
		this.rect2 = new Rectangle(210f*arány,128f*arány,28f*arány,28f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("apple");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect2.setVisible(false);
		hiddenObjectNames.add("apple");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);

		this.rect3 = new Rectangle(121f*arány,121f*arány,24f*arány,24f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("web camera");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect3.setVisible(false);
		hiddenObjectNames.add("web camera");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);
		
		
		this.rect4 = new Rectangle(157f*arány,232f*arány,57f*arány,24f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("waste bin");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect4.setVisible(false);
		hiddenObjectNames.add("waste bin");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);
		
		this.rect5 = new Rectangle(161f*arány,186f*arány,47f*arány,20f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("pen drive");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect5.setVisible(false);
		hiddenObjectNames.add("pen drive");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);
		
		
		this.rect6 = new Rectangle(56f*arány,183f*arány,65f*arány,25f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("book");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect6.setVisible(false);
		hiddenObjectNames.add("book");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);
		
		this.rect7 = new Rectangle(146f*arány,152f*arány,26f*arány,30f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("coffee cup");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect7.setVisible(false);
		hiddenObjectNames.add("coffee cup");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);
		
		this.rect8 = new Rectangle(102f*arány,168f*arány,19f*arány,17f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("mouse");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect8.setVisible(false);
		hiddenObjectNames.add("mouse");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);
		
		this.rect9 = new Rectangle(167f*arány,87f*arány,40f*arány,69f*arány){
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("lamp");
		    	bekeretez(this);
		        return true;
		    }
		};
		this.rect9.setVisible(false);
		hiddenObjectNames.add("lamp");
		scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
		
	
	}
	private void createTexts() {
		// Fills three rows per column, top to bottom, then moves right by a third of the screen
		// width. With 9 names and a 480-pixel width the columns start at x = 2, 162 and 322, each
		// holding three names.
		int y=CAMERA_WIDTH+1;
		int x=2;
		int rowcount=1;
		
     	for (String s : hiddenObjectNames) {
           final Text text = new Text(x,y, mFont, s,HorizontalAlign.RIGHT);
           scene.getLastChild().attachChild(text);
  
   	       if (rowcount==3) {
        	rowcount=1;
   		    x+=CAMERA_WIDTH/3;
   			// Returns to the first row for the next column.
   			y=CAMERA_WIDTH+1;
   		   }
   	      else {
   	    	// Row spacing here is the line height + 1, as for the strike lines in találat.
   	    	y+=mFont.getLineHeight()+1;
   	    	rowcount++;
   	      }
   		
 	    }
	}
	
	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean result=false;

		// Only the key-down of Back is handled; it closes this level and opens the levels menu.
		// Every other key goes to the base activity.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
			startActivity(i);
			result=true;
	}
		else {
			result= super.onKeyDown(pKeyCode, pEvent);
		}
		
		return result;
	}

	public void találat(String név) {
		// Adds a name only once, so a second call with the same name does not bring the found
		// count closer to completion.
		if (foundObjectNames.indexOf(név)==-1) 
		{
		  foundObjectNames.add(név);  
		}
		
		int index = hiddenObjectNames.indexOf(név);
		// Integer division: indexes 0 to 2 fall in column 0, 3 to 5 in column 1 and 6 to 8 in
		// column 2.
		int textColumn = index/3;
		// Splits the list position into the column and row that createTexts used. For example,
		// index 4 gives column 1, row 1, so the strike line starts at CAMERA_WIDTH/3 + 2 and sits
		// one line height plus 1 below the first row.
		int textRow = index-((index/3)*3); 
		
		// The 3-pixel line runs across the whole column, from 2 pixels past its left edge to its
		// right edge, at mid-height of the name's row. The integer division in CAMERA_WIDTH/3
		// comes before the multiplication.
		Line line = new Line(CAMERA_WIDTH/3*textColumn+2,CAMERA_WIDTH +2 + mFont.getLineHeight()/2+(mFont.getLineHeight()+1)*textRow , CAMERA_WIDTH/3 * textColumn + CAMERA_WIDTH/3, CAMERA_WIDTH+2+mFont.getLineHeight()/2 + (mFont.getLineHeight()+1)*textRow, 3);
		line.setColor(1, 0, 0);
		// Drawn over the list text, since it is attached to the same layer after the texts.
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}
	
	
	/**
	 * Draws a red 2-pixel outline around the area from its initial position and size. Moving the
	 * rectangle afterwards would not move the outline. The area is unregistered, so later touches
	 * do not draw it again.
	 */
	protected void bekeretez(Rectangle rectangle) {
		scene.unregisterTouchArea(rectangle);
		// The four lines are the top, bottom, left and right edges, each built from the initial
		// corner plus the width or height.
		Line line = new Line(rectangle.getInitialX(),rectangle.getInitialY(),rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);

		Line line2 = new Line(rectangle.getInitialX(),rectangle.getInitialY()+rectangle.getHeight(),rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY()+rectangle.getHeight(), 2);
		line2.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line2);

		Line line3 = new Line(rectangle.getInitialX(),rectangle.getInitialY(),rectangle.getInitialX(), rectangle.getInitialY()+rectangle.getHeight(), 2);
		line3.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line3);

		
		Line line4 = new Line(rectangle.getInitialX()+rectangle.getWidth(),rectangle.getInitialY(),rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY()+rectangle.getHeight(), 2);
		line4.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line4);
		
	}

	
	public void saveLastLevel ()
	{
		DataInputStream is ;
		// Stays 0 when the file is missing or cannot be read, so a first win writes 2.
		int lastLevel=0;
		
		try (FileInputStream fis = this.openFileInput(fileName)) {
		    is = new DataInputStream(fis);
		    
		    
		    // Reads the first int only, as the single int that the write below produces.
		    lastLevel = is.readInt();
		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e)
		{
		} catch (IOException e) {
			
		}
		
		// MODE_PRIVATE replaces the file's contents rather than adding to them.
		try (FileOutputStream fos = this.openFileOutput(fileName, MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);

			// Keeps the larger of the stored level and 2: a stored 4 stays 4, while a stored 1 or
			// a missing file becomes 2. Any write failure is caught and nothing is reported.
			os.writeInt((lastLevel<2)?2:lastLevel);
			os.close();
		
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			
		}
		
	}
	
    protected MenuScene createMenuScene(){
    	
    	final MenuScene menuScene = new MenuScene(this.mCamera);
        
        // The item is colored 1,0,0 when selected and 0,0,0 when not.
        final IMenuItem nextLevelMenuItem= new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, mFont2, "Next Level"),1.0f,0,0,0,0,0);
        // Standard alpha blending so the font's transparent pixels let the scene behind show
        // through.
        nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(nextLevelMenuItem);
    

        // Lays out the added items; it must come after every addMenuItem call.
        menuScene.buildAnimations();

        // Without a background, the finished level stays visible behind the menu.
        menuScene.setBackgroundEnabled(false);

        // Clicks come back to onMenuItemClicked in this activity.
        menuScene.setOnMenuItemClickListener(this);

        return menuScene;
}

    @Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {

		boolean result=false;
    	
    	switch (pMenuItem.getID()) 
    	{
    	// Closes this level and opens the next one by its class name in the same package.
    	case MENU_NEXTLEVEL:
    		finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.Level3");
			startActivity(i);
			result=true;
    		break;
    	default:
    		// Returning false leaves any other item's click unhandled.
    		result=false;
    		break;
        }
    	
		return result;
	}


   

}
