/*
 * Plays the levels through Player the way a user would, tapping screen points derived from each
 * picture's pixel coordinates, and then checks what the scene holds. A find must remove the hidden
 * area and add a frame and a struck-through name. Completion must show the congratulation, freeze
 * the clock, raise the save and offer the next level or the level select. Other tests cover
 * repeated taps, a wider screen, Level6's larger image, the Back key and the banner layout.
 */
package hu.cyderix.hiddenobject1;

import static hu.cyderix.hiddenobject1.Player.assertStarted;
import static hu.cyderix.hiddenobject1.Player.find;
import static hu.cyderix.hiddenobject1.Player.follow;
import static hu.cyderix.hiddenobject1.Player.idle;
import static hu.cyderix.hiddenobject1.Player.menu;
import static hu.cyderix.hiddenobject1.Player.pressBack;
import static hu.cyderix.hiddenobject1.Player.readSave;
import static hu.cyderix.hiddenobject1.Player.scene;
import static hu.cyderix.hiddenobject1.Player.start;
import static hu.cyderix.hiddenobject1.Player.surface;
import static hu.cyderix.hiddenobject1.Player.tap;
import static hu.cyderix.hiddenobject1.Player.tapMenuItem;
import static hu.cyderix.hiddenobject1.Player.text;
import static hu.cyderix.hiddenobject1.Player.writeSave;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	/** Every level's Next Level item has this ID. */
	private static final int NEXT_LEVEL = Level1.MENU_NEXTLEVEL;

	/** Where Level1's objects lie on its 256-pixel picture, in the order of its list of names. */
	private static final float[][] LEVEL1_OBJECTS = { { 207, 47 }, { 30, 127 }, { 171, 191 }, { 87, 98 }, { 216, 88 },
			{ 239, 123 }, { 208, 117 }, { 205, 146 }, { 247, 52 } };

	/** Where Level7's objects lie on its 256-pixel picture. */
	private static final float[][] LEVEL7_OBJECTS = { { 40, 40 }, { 218, 65 }, { 120, 62 }, { 52, 132 }, { 165, 130 },
			{ 102, 205 }, { 230, 185 }, { 177, 212 }, { 75, 92 } };

	/** On the default 320-pixel screen the picture is shown 1.25 times its size (arány). */
	private static final float SCALE = 1.25f;

	/**
	 * Layer 0 of the level's scene, the only layer these checks search.
	 */
	private static Entity layer(final BaseGameActivity pLevel) {
		return scene(pLevel).getChild(0);
	}

	/**
	 * Returns a new list, so callers may tap, and thereby detach areas, while walking it. Found
	 * areas are detached from the layer and so drop out.
	 */
	private static List<Rectangle> hiddenAreas(final BaseGameActivity pLevel) {
		final List<Rectangle> areas = new ArrayList<Rectangle>();
		for (final Rectangle area : find(layer(pLevel), Rectangle.class)) {
			if (!area.isVisible()) {
				areas.add(area);
			}
		}
		return areas;
	}

	/**
	 * A point outside every hidden area fails here, so a wrong coordinate table shows up as such
	 * and not as a silently missed tap.
	 */
	private static Rectangle hiddenAreaAt(final BaseGameActivity pLevel, final float pX, final float pY) {
		for (final Rectangle area : hiddenAreas(pLevel)) {
			if (area.contains(pX, pY)) {
				return area;
			}
		}
		throw new AssertionError("no hidden object at " + pX + ", " + pY);
	}

	/**
	 * A Line's X and Y are its start point. bekeretez's four edges start at three distinct corners
	 * (top-left, bottom-left, top-right), which is what the callers check.
	 */
	private static boolean hasLineFrom(final BaseGameActivity pLevel, final float pX, final float pY) {
		for (final Line line : find(layer(pLevel), Line.class)) {
			if (line.getX() == pX && line.getY() == pY) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Taps the centre of each area, then idles past the timer's 0.5 s period so the completion
	 * check runs at least once.
	 */
	private static void findAll(final BaseGameActivity pLevel) {
		for (final Rectangle area : hiddenAreas(pLevel)) {
			tap(pLevel, area.getX() + area.getWidth() / 2, area.getY() + area.getHeight() / 2);
		}
		idle(0.6f);
	}

	/**
	 * Before the timer's first tick the text is plain "Time:", so this assertion fails if no tick
	 * has happened.
	 */
	private static int shownSeconds(final BaseGameActivity pLevel) {
		final String time = text(pLevel, "Time:").getText();
		assertTrue(time, time.startsWith("Time: \n"));
		return Integer.parseInt(time.substring("Time: \n".length()));
	}

	@Test
	public void level1IsPlayedToTheEndByTapsOnItsPicture() throws Exception {
		final BaseGameActivity level = start(Level1.class);
		// After 2.5 s the timer has ticked, so the shown value is the engine total truncated:
		// never above it and less than one second below.
		idle(2.5f);
		final float seconds = level.getEngine().getSecondsElapsedTotal();
		assertTrue(shownSeconds(level) <= seconds && shownSeconds(level) > seconds - 1);

		final Camera camera = level.getEngine().getCamera();
		final List<Text> names = new ArrayList<Text>();
		for (final Text text : find(layer(level), Text.class)) {
			// The word list starts just below the square picture, so only texts lower than the
			// camera width are names; the timer and the congratulation sit higher.
			if (text.getY() > camera.getWidth()) {
				names.add(text);
			}
		}
		assertEquals(9, names.size());
		for (int i = 0; i < LEVEL1_OBJECTS.length; i++) {
			assertNull(text(level, "Congratulations!"));
			final Rectangle area = hiddenAreaAt(level, LEVEL1_OBJECTS[i][0] * SCALE, LEVEL1_OBJECTS[i][1] * SCALE);
			// Idling after every tap lets the timer run, so a congratulation that came before the
			// ninth find would be caught.
			tap(level, LEVEL1_OBJECTS[i][0] * SCALE, LEVEL1_OBJECTS[i][1] * SCALE);
			idle(0.6f);
			assertFalse(hiddenAreas(level).contains(area));
			assertTrue(hasLineFrom(level, area.getInitialX(), area.getInitialY()));
			assertTrue(hasLineFrom(level, area.getInitialX() + area.getWidth(), area.getInitialY()));
			assertTrue(hasLineFrom(level, area.getInitialX(), area.getInitialY() + area.getHeight()));
			final Text name = names.get(i);
			boolean struck = false;
			for (final Line line : find(layer(level), Line.class)) {
				// A strike line starts at the name's x and lies within the name's height.
				struck |= line.getX() == name.getX() && line.getY() > name.getY() && line.getY() < name.getY() + name.getHeight();
			}
			assertTrue(name.getText() + " is not struck", struck);
		}

		assertNotNull(text(level, "Congratulations!"));
		assertEquals(1, readSave());
		final int finalSeconds = shownSeconds(level);
		// Two more seconds must not change the shown time, because the timer stops updating it
		// once everything is found.
		idle(2);
		assertEquals(finalSeconds, shownSeconds(level));

		tapMenuItem(level, NEXT_LEVEL);
		assertTrue(level.isFinishing());
		assertStarted(level, Level2.class);
	}

	@Test
	public void everyLevelRaisesTheSaveAndLeadsToTheNext() throws Exception {
		BaseGameActivity level = start(Level2.class);
		for (int number = 2; number <= 6; number++) {
			assertEquals("Level" + number, level.getClass().getSimpleName());
			// Level4 has eight objects; the others have nine.
			assertEquals(number == 4 ? 8 : 9, hiddenAreas(level).size());
			findAll(level);
			assertNotNull(text(level, "Congratulations!"));
			assertEquals(number, readSave());
			tapMenuItem(level, NEXT_LEVEL);
			assertTrue(level.isFinishing());
			// peekNextStartedActivity leaves the intent in place for follow. The loop stops
			// following at 6, leaving Level7 to its own test.
			assertEquals("hu.cyderix.hiddenobject1.Level" + (number + 1),
					shadowOf(level).peekNextStartedActivity().getComponent().getClassName());
			if (number < 6) {
				level = follow(level);
			}
		}
	}

	@Test
	public void level7OpensFromTheLevelSelectAndLeadsBackToIt() throws Exception {
		// A saved 6 unlocks item 7 in the level select.
		writeSave(6);
		final BaseGameActivity levelsMenu = start(LevelsMenu.class);
		tapMenuItem(levelsMenu, LevelsMenu.MENU_7);
		final BaseGameActivity level = follow(levelsMenu);
		assertTrue(level instanceof Level7);
		for (final float[] object : LEVEL7_OBJECTS) {
			tap(level, object[0] * SCALE, object[1] * SCALE);
		}
		idle(0.6f);
		assertTrue(hiddenAreas(level).isEmpty());
		assertNotNull(text(level, "Congratulations!"));
		assertEquals(7, readSave());
		tapMenuItem(level, Level7.MENU_LEVELS);
		assertTrue(level.isFinishing());
		assertStarted(level, LevelsMenu.class);
	}

	@Test
	public void aHigherSavedLevelIsKept() throws Exception {
		// Level1 would store 1, which is lower than the saved 5, so the 5 must survive.
		writeSave(5);
		final BaseGameActivity level = start(Level1.class);
		findAll(level);
		assertNotNull(menu(level));
		assertEquals(5, readSave());
	}

	@Test
	public void tappingOneObjectAgainDoesNotFinishTheLevel() throws Exception {
		final BaseGameActivity level = start(Level1.class);
		// The first tap finds the object. The eight taps after it land where its area was
		// detached, so nothing may change: no congratulation, no menu, no save file, eight areas
		// left and the same number of lines.
		tap(level, LEVEL1_OBJECTS[0][0] * SCALE, LEVEL1_OBJECTS[0][1] * SCALE);
		final int lines = find(layer(level), Line.class).size();
		for (int i = 1; i < 9; i++) {
			tap(level, LEVEL1_OBJECTS[0][0] * SCALE, LEVEL1_OBJECTS[0][1] * SCALE);
		}
		idle(1.5f);
		assertNull(text(level, "Congratulations!"));
		assertNull(menu(level));
		assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "save.dat").exists());
		assertEquals(8, hiddenAreas(level).size());
		assertEquals(lines, find(layer(level), Line.class).size());

		// Level4's first object (the bulb), found and then tapped again, draws nothing more.
		final BaseGameActivity level4 = start(Level4.class);
		final Rectangle bulb = hiddenAreas(level4).get(0);
		// A point 1 pixel inside the area's top-left corner.
		tap(level4, bulb.getX() + 1, bulb.getY() + 1);
		final int level4Lines = find(layer(level4), Line.class).size();
		tap(level4, bulb.getX() + 1, bulb.getY() + 1);
		assertEquals(level4Lines, find(layer(level4), Line.class).size());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void theObjectsLieOnThePictureOnAWiderScreen() throws Exception {
		final BaseGameActivity level = start(Level1.class);
		// The qualifier gives a 480-wide screen, and 480 / 256 = 1.875.
		final float scale = level.getEngine().getCamera().getWidth() / 256;
		assertEquals(1.875f, scale, 0);
		for (final float[] object : LEVEL1_OBJECTS) {
			tap(level, object[0] * scale, object[1] * scale);
		}
		idle(0.6f);
		assertNotNull(text(level, "Congratulations!"));

		// Level5's ring spans 210 to 238 across and 140 to 158 down on its 256-pixel picture.
		final BaseGameActivity level5 = start(Level5.class);
		tap(level5, 224 * scale, 149 * scale);
		assertEquals(8, hiddenAreas(level5).size());

		// Level6's guitar, on its 1280-pixel image.
		final BaseGameActivity level6 = start(Level6.class);
		// 1280 / 256 = 5, so the image pixels are divided by 5 before scaling.
		tap(level6, 1175 * scale / 5, 575 * scale / 5);
		assertEquals(8, hiddenAreas(level6).size());
	}

	@Test
	public void level6ObjectsLieInQuarterPixelsOfItsImage() throws Exception {
		final BaseGameActivity level = start(Level6.class);
		// The guitar spans 1105 to 1245 across and 465 to 685 down on the 1280-pixel image.
		final Rectangle guitar = hiddenAreaAt(level, 1175 / 4f, 575 / 4f);
		tap(level, 1175 / 4f, 575 / 4f);
		assertFalse(hiddenAreas(level).contains(guitar));
		assertEquals(8, hiddenAreas(level).size());
	}

	@Test
	public void backReturnsToTheLevelSelect() throws Exception {
		final BaseGameActivity level = start(Level3.class);
		pressBack(level);
		assertTrue(level.isFinishing());
		assertStarted(level, LevelsMenu.class);
	}

	@Test
	public void theBannerSitsAboveThePicture() throws Exception {
		final BaseGameActivity level = start(Level5.class);
		final View surface = surface(level.getWindow().getDecorView());
		final ViewGroup parent = (ViewGroup) surface.getParent();
		View banner = null;
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) instanceof AdView) {
				banner = parent.getChildAt(i);
			}
		}
		assertNotNull(banner);
		final float density = level.getResources().getDisplayMetrics().density;
		assertEquals(0, banner.getTop());
		// The banner height is checked in density-scaled pixels, while the camera below is checked
		// against 50 raw pixels less than the display height.
		assertEquals(Math.round(50 * density), banner.getHeight());
		assertTrue(surface.getTop() >= banner.getBottom());
		assertEquals(parent.getHeight(), surface.getBottom());
		final Camera camera = level.getEngine().getCamera();
		assertEquals(level.getWindowManager().getDefaultDisplay().getHeight() - 50, camera.getHeight(), 0);
		// RatioResolutionPolicy keeps the camera's ratio, so the surface matches it to within
		// 0.01.
		assertEquals(camera.getWidth() / camera.getHeight(), surface.getWidth() / (float) surface.getHeight(), 0.01f);
	}
}
