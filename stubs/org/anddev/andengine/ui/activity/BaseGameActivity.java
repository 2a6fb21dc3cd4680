// Stand-in for AndEngine's BaseGameActivity (GLES1 API), written from the game's callers: it drives
// the engine through the Activity lifecycle. Nothing is rendered.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	private boolean mGameLoaded;

	public Engine getEngine() {
		return this.mEngine;
	}

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		if (this.mEngine.getEngineOptions().isFullscreen()) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// PORTRAIT is the only orientation the options know.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.onSetContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameLoaded) {
			this.onLoadResources();
			this.mEngine.setScene(this.onLoadScene());
			this.onLoadComplete();
			this.mGameLoaded = true;
		}
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the engine is stopped here; AndEngine's BaseGameActivity also releases its wake
		// lock and pauses the GL surface view, and this stub takes no wake lock at all.
		this.mEngine.stop();
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		this.setContentView(this.mRenderSurfaceView, this.createSurfaceViewLayoutParams());
	}

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
