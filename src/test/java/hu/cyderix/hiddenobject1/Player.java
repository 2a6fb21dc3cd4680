/*
 * Static helpers that let tests drive game screens under Robolectric and read their state back.
 * Everything runs on the main looper: start builds an activity through its whole lifecycle, and
 * starts and taps then advance the looper's clock, so the engine's Handler-based updates and any
 * posted work run before the test checks anything. Tap positions are given in camera units and
 * mapped onto the measured RenderSurfaceView, so a test can aim at a menu item's centre as the
 * scene lays it out. The save helpers read and write save.dat as either raw bytes or a single
 * big-endian int.
 */
package hu.cyderix.hiddenobject1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a player does to the game under Robolectric: start a screen, tap it, wait, press Back, and
 * what the tests read back: the scene's texts, the menu, the started screen and save.dat.
 */
final class Player {

	private Player() {
	}

	static BaseGameActivity start(final Intent pIntent) throws ClassNotFoundException {
		// The intent must name a component; its class is loaded by name, so intents captured from
		// a started screen work the same as ones built here.
		final Class<?> screen = Class.forName(pIntent.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible, so the surface view sits in
		// a visible window before any tap; a class that is not a BaseGameActivity fails the cast.
		final BaseGameActivity activity = (BaseGameActivity) Robolectric.buildActivity(screen.asSubclass(Activity.class), pIntent).setup().get();
		// A tenth of a second lets the engine, which reposts its update every 16 ms, run a few
		// updates before the caller looks.
		idle(0.1f);
		return activity;
	}

	static BaseGameActivity start(final Class<? extends BaseGameActivity> pScreen) throws ClassNotFoundException {
		return start(new Intent(RuntimeEnvironment.getApplication(), pScreen));
	}

	/** Starts the screen that pFrom started last, as the system would. */
	static BaseGameActivity follow(final Activity pFrom) throws ClassNotFoundException {
		// Taking the intent consumes it, so a second follow without a new start fails this
		// assertion.
		final Intent next = shadowOf(pFrom).getNextStartedActivity();
		assertNotNull("no screen was started", next);
		return start(next);
	}

	static void idle(final float pSeconds) {
		// Advances the paused main looper's clock and runs everything due by then; e.g. 0.05 s
		// becomes 50 ms, about three engine updates. The cast truncates, so 0.0015 s idles only 1
		// ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** Touches the surface view at a point given in camera units, and lets go. */
	static void tap(final BaseGameActivity pActivity, final float pX, final float pY) {
		// If the window holds no RenderSurfaceView, surface returns null and the lines below throw
		// NullPointerException.
		final View surface = surface(pActivity.getWindow().getDecorView());
		final Camera camera = pActivity.getEngine().getCamera();
		// This is the inverse of Engine.onTouch: with camera minX 0 and width 480 and a surface
		// 960 pixels wide, pX 240 becomes x 480, which the engine maps back to 240.
		final float x = (pX - camera.getMinX()) * surface.getWidth() / camera.getWidth();
		final float y = (pY - camera.getMinY()) * surface.getHeight() / camera.getHeight();
		// Down and up share one time and position, so the scene sees a tap with no movement.
		final long time = SystemClock.uptimeMillis();
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			final MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
			surface.dispatchTouchEvent(event);
			event.recycle();
		}
		// Gives the effects of a click, such as a started or finishing activity, and a few engine
		// updates time to happen before the caller asserts.
		idle(0.05f);
	}

	static void tapMenuItem(final BaseGameActivity pActivity, final int pID) {
		final IMenuItem item = menuItem(pActivity, pID);
		// Aims at the item's centre in camera units; the items must already be laid out, e.g. by
		// MenuScene.buildAnimations, or every item is still at 0, 0.
		tap(pActivity, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
	}

	static void pressBack(final Activity pActivity) {
		// Dispatched straight to the activity with no idling, so any work it posts has not run
		// when this returns.
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Depth-first, children in index order; gives the first RenderSurfaceView found, or null.
	 */
	static RenderSurfaceView surface(final View pView) {
		if (pView instanceof RenderSurfaceView) {
			return (RenderSurfaceView) pView;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				final RenderSurfaceView found = surface(((ViewGroup) pView).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static Scene scene(final BaseGameActivity pActivity) {
		return pActivity.getEngine().getScene();
	}

	static MenuScene menu(final BaseGameActivity pActivity) {
		// The cast fails if the child scene is not a MenuScene; if no child scene is set this
		// returns null, and menuItem then throws NullPointerException.
		return (MenuScene) scene(pActivity).getChildScene();
	}

	static IMenuItem menuItem(final BaseGameActivity pActivity, final int pID) {
		for (final IMenuItem item : menu(pActivity).getMenuItems()) {
			if (item.getID() == pID) {
				return item;
			}
		}
		// An unknown ID fails the test with a message here instead of a NullPointerException
		// later.
		throw new AssertionError("no menu item " + pID);
	}

	/** Every entity of the given kind in the tree below pEntity, in drawing order. */
	static <T> List<T> find(final Entity pEntity, final Class<T> pKind) {
		// Pre-order: each child comes before its own descendants and then its next sibling. Only
		// entities attached as children are found, so items held only in a MenuScene's item list
		// are not.
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			final Entity child = pEntity.getChild(i);
			if (pKind.isInstance(child)) {
				found.add(pKind.cast(child));
			}
			found.addAll(find(child, pKind));
		}
		return found;
	}

	/**
	 * Gives the first Text in tree order whose string begins with pStart, or null when none does.
	 */
	static Text text(final BaseGameActivity pActivity, final String pStart) {
		for (final Text text : find(scene(pActivity), Text.class)) {
			if (text.getText().startsWith(pStart)) {
				return text;
			}
		}
		return null;
	}

	static void writeSave(final byte[] pBytes) throws IOException {
		// Mode 0 is Context.MODE_PRIVATE, so an existing save.dat is replaced, not appended to.
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("save.dat", 0)) {
			out.write(pBytes);
		}
	}

	static void writeSave(final int pLastLevel) throws IOException {
		try (DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput("save.dat", 0))) {
			// writeInt stores four big-endian bytes, which readSave reads back; e.g. 3 is written
			// as 00 00 00 03.
			out.writeInt(pLastLevel);
		}
	}

	static int readSave() throws IOException {
		try (DataInputStream in = new DataInputStream(RuntimeEnvironment.getApplication().openFileInput("save.dat"))) {
			// Throws EOFException if save.dat holds fewer than four bytes, and
			// FileNotFoundException if it was never written.
			return in.readInt();
		}
	}

	static void assertStarted(final Activity pFrom, final Class<?> pScreen) {
		// Only peeks at the intent, so follow can still start that same screen afterwards.
		final Intent next = shadowOf(pFrom).peekNextStartedActivity();
		assertNotNull("no screen was started", next);
		// Only the class names are compared; the intent's extras, flags and data are not checked.
		assertEquals(pScreen.getName(), next.getComponent().getClassName());
	}
}
