/*
 * Checks the level select against the saved progress. With no save only Level1 opens, a saved
 * level opens the next one but not the one after, and a file too short for an int counts as no
 * save. A locked item must neither finish the menu nor start anything, and Back, as an item or as
 * the key, returns to MainMenu.
 */
package hu.cyderix.hiddenobject1;

import static hu.cyderix.hiddenobject1.Player.assertStarted;
import static hu.cyderix.hiddenobject1.Player.menu;
import static hu.cyderix.hiddenobject1.Player.pressBack;
import static hu.cyderix.hiddenobject1.Player.start;
import static hu.cyderix.hiddenobject1.Player.tapMenuItem;
import static hu.cyderix.hiddenobject1.Player.text;
import static hu.cyderix.hiddenobject1.Player.writeSave;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsMenuTest {

	/**
	 * getNextStartedActivity removes the intent it returns, so null means the tap started nothing
	 * at all.
	 */
	private static void assertLocked(final BaseGameActivity pLevelsMenu, final int pLevel) {
		tapMenuItem(pLevelsMenu, pLevel);
		assertFalse(pLevelsMenu.isFinishing());
		assertNull(shadowOf(pLevelsMenu).getNextStartedActivity());
	}

	@Test
	public void withoutSaveOnlyLevelOneOpens() throws Exception {
		final BaseGameActivity levelsMenu = start(LevelsMenu.class);
		assertNotNull(text(levelsMenu, "Levels"));
		// Eight items, each of which must lie fully within the camera's height.
		assertEquals(8, menu(levelsMenu).getMenuItems().size());
		for (final IMenuItem item : menu(levelsMenu).getMenuItems()) {
			assertTrue(item.getY() > 0 && item.getY() + item.getHeight() <= levelsMenu.getEngine().getCamera().getHeight());
		}
		assertLocked(levelsMenu, LevelsMenu.MENU_2);
		assertLocked(levelsMenu, LevelsMenu.MENU_7);
		tapMenuItem(levelsMenu, LevelsMenu.MENU_1);
		assertTrue(levelsMenu.isFinishing());
		assertStarted(levelsMenu, Level1.class);
	}

	@Test
	public void savedLevelOpensTheNextOneOnly() throws Exception {
		// A saved 3 makes item 4 the highest one that opens.
		writeSave(3);
		final BaseGameActivity levelsMenu = start(LevelsMenu.class);
		assertLocked(levelsMenu, LevelsMenu.MENU_5);
		tapMenuItem(levelsMenu, LevelsMenu.MENU_4);
		assertTrue(levelsMenu.isFinishing());
		assertStarted(levelsMenu, Level4.class);
	}

	@Test
	public void shortSaveCountsAsNone() throws Exception {
		// Two bytes, too short to hold a four-byte int.
		writeSave(new byte[] { 0, 3 });
		assertLocked(start(LevelsMenu.class), LevelsMenu.MENU_2);
	}

	@Test
	public void backItemAndBackKeyReturnToTheTitle() throws Exception {
		final BaseGameActivity byItem = start(LevelsMenu.class);
		// Both routes must lead to the same screen, so the item and the key are checked on
		// separate instances.
		tapMenuItem(byItem, LevelsMenu.MENU_BACK);
		assertTrue(byItem.isFinishing());
		assertStarted(byItem, MainMenu.class);

		final BaseGameActivity byKey = start(LevelsMenu.class);
		pressBack(byKey);
		assertTrue(byKey.isFinishing());
		assertStarted(byKey, MainMenu.class);
	}
}
