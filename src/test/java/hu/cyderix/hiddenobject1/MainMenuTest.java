/*
 * Robolectric tests of the main menu screen, which is started from the package's launch intent
 * before each test. They check the first sprite and the three-item centred menu, that Back and a
 * tap away from the items change nothing, and what each item starts or finishes. Player drives the
 * activity and reads its scene back, while shadowOf exposes the intents the screen started.
 */
package hu.cyderix.hiddenobject1;

import static hu.cyderix.hiddenobject1.Player.assertStarted;
import static hu.cyderix.hiddenobject1.Player.find;
import static hu.cyderix.hiddenobject1.Player.menu;
import static hu.cyderix.hiddenobject1.Player.pressBack;
import static hu.cyderix.hiddenobject1.Player.scene;
import static hu.cyderix.hiddenobject1.Player.tap;
import static hu.cyderix.hiddenobject1.Player.tapMenuItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Set anew by launch() before every test, so each test begins from a freshly created screen.
	 */
	private BaseGameActivity mainMenu;

	/** The game starts as the launcher starts it. */
	@Before
	public void launch() throws Exception {
		// The launcher intent is resolved from the manifest, so the first test also shows which
		// screen the launcher opens; Player.start runs the full lifecycle and then idles 0.1 s of
		// main-looper time.
		this.mainMenu = Player.start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("hu.cyderix.hiddenobject1"));
	}

	@Test
	public void startShowsTheRockAndACentredMenuAndSwallowsBack() {
		assertTrue(this.mainMenu instanceof MainMenu);
		final Camera camera = this.mainMenu.getEngine().getCamera();
		// find walks the scene tree in attach order, so index 0 is the first Sprite attached
		// anywhere below the scene.
		final Sprite rock = find(scene(this.mainMenu), Sprite.class).get(0);
		assertEquals(256, rock.getTextureRegion().getWidth());
		// The sprite must span exactly the camera's height (delta 0), even though its texture is
		// 256 wide.
		assertEquals(camera.getHeight(), rock.getHeight(), 0);

		final List<IMenuItem> items = menu(this.mainMenu).getMenuItems();
		assertEquals(3, items.size());
		float y = 0;
		for (int i = 0; i < 3; i++) {
			final IMenuItem item = items.get(i);
			// The items' order is part of the contract: new game, then more games, then quit.
			assertEquals(new int[] { MainMenu.MENU_NEWGAME, MainMenu.MENU_MORE_GAMES, MainMenu.MENU_QUIT }[i], item.getID());
			// Each item's centre must lie within half a unit of the camera's middle; e.g. with a
			// camera 480 wide, a 200-wide item sits at x 140.
			assertEquals(camera.getWidth() / 2, item.getX() + item.getWidth() / 2, 0.5f);
			// y holds the bottom of the previous item, so each item must start at or below it: a
			// top-to-bottom stack with no overlap, whose last item ends above the camera's bottom
			// edge.
			assertTrue(item.getHeight() > 0 && item.getY() >= y);
			y = item.getY() + item.getHeight();
		}
		assertTrue(y < camera.getHeight());

		// Back on the main menu and a tap near the top-left corner, away from the centred items,
		// must neither finish the activity nor start another one.
		pressBack(this.mainMenu);
		tap(this.mainMenu, 5, 5);
		assertFalse(this.mainMenu.isFinishing());
		assertNull(shadowOf(this.mainMenu).getNextStartedActivity());
	}

	@Test
	public void newGameOpensTheLevelSelect() {
		tapMenuItem(this.mainMenu, MainMenu.MENU_NEWGAME);
		// New game replaces the menu: it finishes, and LevelsMenu is the queued intent;
		// assertStarted only peeks at it.
		assertTrue(this.mainMenu.isFinishing());
		assertStarted(this.mainMenu, LevelsMenu.class);
	}

	@Test
	public void moreGamesOpensTheDeveloperPageAndStays() {
		tapMenuItem(this.mainMenu, MainMenu.MENU_MORE_GAMES);
		// Taking the intent consumes it; the link must open with FLAG_ACTIVITY_NO_HISTORY set, and
		// the menu itself must not finish.
		final Intent web = shadowOf(this.mainMenu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://market.android.com/developer?pub=Example+Developer"), web.getData());
		assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
		assertFalse(this.mainMenu.isFinishing());
	}

	@Test
	public void quitCloses() {
		tapMenuItem(this.mainMenu, MainMenu.MENU_QUIT);
		assertTrue(this.mainMenu.isFinishing());
		// Quit must finish the menu without starting any other screen.
		assertNull(shadowOf(this.mainMenu).getNextStartedActivity());
	}
}
