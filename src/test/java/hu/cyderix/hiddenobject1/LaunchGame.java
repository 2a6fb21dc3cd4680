/*
 * Starts whatever activity the manifest marks as the launcher under Robolectric, through Player,
 * and prints a snapshot of it. The snapshot covers the started class, the size of the render
 * surface, every Sprite's size, and each menu item's ID, position and size.
 */
package hu.cyderix.hiddenobject1;

import android.content.Intent;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the game here: the manifest's launcher intent is resolved and its screen created
 * under Robolectric, the game's Android host, with the stand-ins in stubs/. It prints what is on
 * the screen. Run with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {

	@Test
	public void launch() throws Exception {
		final Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("hu.cyderix.hiddenobject1");
		// Player.start is given the resolved intent, not a class, so the printed screen always
		// follows the manifest.
		final BaseGameActivity screen = Player.start(launcher);
		Player.idle(1);
		System.out.println("Started " + launcher.getComponent().getClassName() + " on a "
				+ Player.surface(screen.getWindow().getDecorView()).getWidth() + " x "
				+ Player.surface(screen.getWindow().getDecorView()).getHeight() + " surface");
		// Player.find collects every Sprite in the screen's scene, such as the level picture.
		for (final Sprite sprite : Player.find(Player.scene(screen), Sprite.class)) {
			System.out.println("  picture " + sprite.getWidth() + " x " + sprite.getHeight());
		}
		for (final IMenuItem item : Player.menu(screen).getMenuItems()) {
			System.out.println("  menu item " + item.getID() + " at " + item.getX() + ", " + item.getY()
					+ " (" + item.getWidth() + " x " + item.getHeight() + ")");
		}
	}
}
