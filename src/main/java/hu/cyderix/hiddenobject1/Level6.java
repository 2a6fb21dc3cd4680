/*
 * Runs level six of a hidden-object game as an AndEngine activity: a square picture with nine
 * invisible tap areas, and the names of those objects listed beneath it. Tapping an area passes
 * its name to találat, which strikes out the list entry, and to bekeretez, which frames the area
 * in red and stops it taking further taps. A half-second timer shows the elapsed seconds until
 * every name is found. It then shows a congratulation once, records level six as reached in a
 * private file, and opens a menu that leads to Level7. createRects must fill hiddenObjectNames
 * before createTexts lays out the list and before találat maps a name to its list slot.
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
import java.util.Iterator;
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

public class Level6 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{

	private AdView adView;

	/**
	 * Private app file holding one int, the highest level reached, read and written by
	 * saveLastLevel.
	 */
	private static final String fileName = "save.dat";
	/**
	 * Starting values only; onLoadEngine replaces both with the display size before any layout
	 * uses them.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	private Camera mCamera;
	private Font mFont;
	private Font mFont2;
	private Font mFontRed;
	private Texture mFontTexture;
	private Texture mFontTexture2;
	private Texture mFontTextureRed;
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	
	Scene scene;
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
	 * Filled in createRects; the insertion order fixes each name's column and row in the list
	 * drawn by createTexts and struck out by találat.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Each name appears at most once, so the level is complete when this vector is as large as
	 * hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	private static final int LAYER_BACKGROUND = 0;
	protected static final int MENU_NEXTLEVEL = 0;
	protected MenuScene mMenuScene;

	/** The scale of the 256-pixel picture, drawn CAMERA_WIDTH wide. */
	private float arány;
	
	@Override
	protected void onSetContentView() {
		// The game surface is pinned to the bottom and the banner to the top of one
		// RelativeLayout, so the ad sits above the picture.
		RelativeLayout screenLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

	    this.mRenderSurfaceView = new RenderSurfaceView(this);
	    // The renderer must be the engine created in onLoadEngine, which runs before this view is
	    // built.
	    mRenderSurfaceView.setRenderer(mEngine);

	    RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	    surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

	    RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	    adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
	    adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;

	    screenLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	    screenLayout.addView(adView, adViewLayoutParams);

	    this.setContentView(screenLayout,frameLayoutLayoutParams);
		adView.loadAd(new AdRequest());
	}

	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay(); 
		
		int width = display.getWidth();  // deprecated 
		// The camera gets 50 pixels less than the display height.
		int height = display.getHeight() - 50;
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		// Scale from the 256-pixel picture to screen pixels, e.g. a 480-wide display gives 480/256
		// = 1.875.
		arány = CAMERA_WIDTH / 256f;
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// The ratio policy uses the same width and height as the camera, so the view keeps the
		// camera's aspect ratio.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height), this.mCamera));
	}
	
	@Override
	public void onLoadResources() {
		// Each font gets its own 256x256 texture, and every texture is loaded into the engine's
		// texture manager before use.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);

		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Sets the shared asset path that createFromAsset on the next line resolves "Plok.ttf"
		// against.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		mEngine.getFontManager().loadFont(this.mFont2);
		
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The picture occupies the 256x256 texture from its top-left corner, which is why arány
		// divides by 256.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl6.png",0, 0);
		mEngine.getTextureManager().loadTexture(this.mTextureBackground);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		// A single layer: getChild(LAYER_BACKGROUND) and getLastChild() both return this layer, so
		// the picture, tap areas, list, frames and strike lines all share it.
		this.scene = new Scene(1);
		scene.setBackground(new ColorBackground(1.0f, 1.0f, 1.0f));
		
		// Drawn CAMERA_WIDTH by CAMERA_WIDTH, so the picture is square and ends at y =
		// CAMERA_WIDTH, where the name list begins.
		final Sprite background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(background);

		// Must run before createTexts, which reads the names these areas add.
		createRects();
		createTexts();
				
		scene.setTouchAreaBindingEnabled(true);

		// Right-aligned near the top edge, leaving room for the width of "Time:  " plus a 2-pixel
		// margin.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - this.mFontRed.getStringWidth("Time:  ") - 2, this.mFontRed.getLineHeight()/2 + 2, this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:  "));
		this.scene.getLastChild().attachChild(elapsedText);	
		
		// Fires every 0.5 s and repeats, so the clock display changes at most twice a second.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {             
			// Stays null until the level is finished; it acts as a run-once flag for the
			// completion branch.
			Text text = null;
		    public void onTimePassed(final TimerHandler pTimerHandler) {    
				String congratulations = "Congratulations!";
				// Still playing while fewer names are found than hidden; the engine's total
				// seconds are shown truncated to an int.
				if(Level6.this.hiddenObjectNames.size() > Level6.this.foundObjectNames.size()) {
					elapsedText.setText("Time: \n" + ((int) Level6.this.mEngine.getSecondsElapsedTotal()));
				} else {
					// Without this guard the congratulation, save and menu would repeat on every
					// later tick.
					if(text == null) {
						text =new Text(CAMERA_WIDTH/2 - Level6.this.mFontRed.getStringWidth(congratulations)/2, CAMERA_WIDTH/2 - Level6.this.mFontRed.getLineHeight()/2, Level6.this.mFontRed, congratulations, HorizontalAlign.CENTER);
						Level6.this.scene.getLastChild().attachChild(text);
						Level6.this.saveLastLevel();
						
						Level6.this.mMenuScene = Level6.this.createMenuScene();
						
						// Shows the Next Level menu over the finished scene; its click is handled
						// by onMenuItemClicked.
						Level6.this.scene.setChildScene(Level6.this.mMenuScene, false, true, true);
		            }
				}
		    }            
		}));

		return this.scene;
	}
	
	// Hit areas are given in pixels of the 1280-pixel source image, five to a pixel of the picture
	private void createRects() {
		Rectangle rect;
		
		// Source coordinates are divided by 5 and scaled by arány; e.g. on a 480-wide screen the
		// spider's x is 555/5 × 1.875 ≈ 208.1 and its width is 175/5 × 1.875 ≈ 65.6.
		rect =  this.rect1 = new Rectangle(555/5f*arány, 725/5f*arány, 175/5f*arány, 115/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// With a one-layer scene, getLastChild() and the background layer are the same
				// layer, so this removes the area from the drawn layer. bekeretez unregisters it
				// as a touch area, so later taps do not reach this handler.
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("spider");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		// Hidden so the picture shows through; the area stays touchable because it is registered
		// as a touch area below.
		rect.setVisible(false);
		// The names added here, in this order, become list slots 0 to 8 for createTexts and
		// találat.
		this.hiddenObjectNames.add("spider");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);

		// The remaining eight areas repeat the spider's pattern; only the source rectangle and the
		// name differ.
		rect = this.rect2 = new Rectangle(1190/5f*arány, 855/5f*arány, 90/5f*arány, 65/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("soda can");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("soda can");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);

		rect = this.rect3 = new Rectangle(1105/5f*arány, 465/5f*arány, 140/5f*arány, 220/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("guitar");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("guitar");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);

		rect = this.rect4 = new Rectangle(1030/5f*arány, 710/5f*arány, 90/5f*arány, 90/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("ball");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("ball");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);

		rect = this.rect5 = new Rectangle(955/5f*arány, 835/5f*arány, 150/5f*arány, 80/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("book");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("book");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);

		rect = this.rect6 = new Rectangle(260/5f*arány, 685/5f*arány, 60/5f*arány, 60/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("apple");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("apple");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);
		
		rect = this.rect7 = new Rectangle(205/5f*arány, 480/5f*arány, 415/5f*arány, 160/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("barrow");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("barrow");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);
		
		rect = this.rect8 = new Rectangle(320/5f*arány, 705/5f*arány, 60/5f*arány, 160/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("bottle");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("bottle");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);
		
		rect = this.rect9 = new Rectangle(1150/5f*arány, 690/5f*arány, 130/5f*arány, 190/5f*arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Level6.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level6.this.találat("waste-bin");
				Level6.this.bekeretez(this);
				return true;
			};
		};
		rect.setVisible(false);
		this.hiddenObjectNames.add("waste-bin");
		this.scene.getLastChild().attachChild(rect);
		this.scene.registerTouchArea(rect);

	}

	/**
	 * Draws four 2-pixel red lines along the area's edges, from its initial position and size,
	 * onto the shared layer. Unregistering first means the area takes no further taps, so each
	 * area is framed once.
	 */
	protected void bekeretez(final Rectangle rect) {
		// The found area takes no more touches, so it is framed once.
		this.scene.unregisterTouchArea(rect);
		Line line = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX() + rect.getWidth(), rect.getInitialY(), 2);
		line.setColor(1.0f, 0.0f, 0.0f);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);

		line = new Line(rect.getInitialX(), rect.getInitialY() + rect.getHeight(), rect.getInitialX() + rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1.0f, 0.0f, 0.0f);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);

		line = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1.0f, 0.0f, 0.0f);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);

		line = new Line(rect.getInitialX()+rect.getWidth(), rect.getInitialY(), rect.getInitialX() + rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1.0f, 0.0f, 0.0f);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
	}
	
	private void createTexts() {
		Text text;
		
		// The list starts one pixel below the square picture.
		int y = CAMERA_WIDTH + 1;
		int x = 2;
		int rowcount = 1;
        Iterator<String> it = this.hiddenObjectNames.iterator();
        while(it.hasNext())
        {
            String name = it.next();
        	text = new Text(x, y, this.mFont, name, HorizontalAlign.RIGHT);
        	this.scene.getLastChild().attachChild(text);
        	// After every third name the next column begins a third of the width to the right,
        	// back at the top row; e.g. the fourth name, "ball", is placed at x = 2 +
        	// CAMERA_WIDTH/3.
        	if(rowcount == 3) {
        		rowcount = 1;
        		x += CAMERA_WIDTH/3;
        		y = CAMERA_WIDTH + 1;
        	} else {
        		y += this.mFont.getLineHeight()+1;
        		rowcount++;
        	}
        }  
	}
	
	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		final boolean returnVal;
		// On Back the level ends and the level list opens in its place; any other key goes to the
		// default handler.
		if((pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			this.finish();
			final Intent intent = new Intent();
            intent.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.LevelsMenu");
            this.startActivity(intent);
			returnVal = true;
		} else {
			returnVal = super.onKeyDown(pKeyCode, pEvent);
		}
		
		return returnVal;
	}

	/**
	 * Records a found name at most once, then draws a 3-pixel red line through that name's list
	 * entry, using the same three-per-column layout as createTexts.
	 */
	public void találat(String név) {
		if(this.foundObjectNames.indexOf(név) == -1) {
			this.foundObjectNames.add(név);
		}
		
		// This must be a name from hiddenObjectNames; every caller passes one of the names added
		// in createRects.
		int index = hiddenObjectNames.indexOf(név);
		
		// For example, "barrow" at index 6 gives column 2 and row 0, the top entry of the third
		// column.
		int column = index / 3;
		int row = index - (index / 3 * 3);
		
		// The line's y is the middle of that text row: the list top plus half a line height plus
		// one line height and a pixel per row. It spans from the column's left edge to its right
		// edge.
		Line line = new Line(column * (CAMERA_WIDTH/3) + 2, CAMERA_WIDTH + 2 + this.mFont.getLineHeight()/2 + (this.mFont.getLineHeight() + 1) * row, column * (CAMERA_WIDTH/3) + CAMERA_WIDTH/3, CAMERA_WIDTH + 2 + this.mFont.getLineHeight()/2 + (this.mFont.getLineHeight() + 1) * row, 3);
		line.setColor(1.0f, 0.0f, 0.0f);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}
	
	public void saveLastLevel() {
		// Stays 0 when the file is missing or unreadable, because every exception below is caught
		// and ignored.
		int lastLevel = 0;
		try (FileInputStream fis = openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lastLevel = is.readInt();
		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e)  {
			
		} catch (IOException e) {
			
		}

		try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);
			// The stored level only rises: a saved value above 6 is written back unchanged, and
			// anything lower becomes 6.
			if(lastLevel < 6) {
				lastLevel = 6;
			}
			os.writeInt(lastLevel);
			os.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}				
	}
	
	protected MenuScene createMenuScene()
    {
       
        IMenuItem nextLevelMenuItem;
        
        final MenuScene menuScene = new MenuScene(this.mCamera);
       
        // The decorator colours the item red while it is selected and black otherwise.
        nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
       
        nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
        menuScene.addMenuItem(nextLevelMenuItem);
        menuScene.buildAnimations();
        // With the background off, the congratulation and the finished picture stay visible behind
        // the menu.
        menuScene.setBackgroundEnabled(false);
       
        menuScene.setOnMenuItemClickListener(this);
       
        return menuScene;
    }
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
	    switch(pMenuItem.getID()) {
	        case MENU_NEXTLEVEL:
	        	// Finishing this activity before Level7 starts keeps it out of the back stack.
	        	this.finish();
				final Intent intent = new Intent();
	            intent.setClassName("hu.cyderix.hiddenobject1", "hu.cyderix.hiddenobject1.Level7");
	            this.startActivity(intent);
			        return true;
	        default: return false;
	    }
	}

}
