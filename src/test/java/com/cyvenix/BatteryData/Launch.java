package com.cyvenix.BatteryData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.cyvenix.customMenu.MenuExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, as Android does from the manifest's
 * launcher entry: mvn -q test -Dtest=Launch [-Dpick=N]. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getName());

		ListView lv = (ListView) activity.findViewById(R.id.ListView01);
		for (int i = 0; i < lv.getChildCount(); i++) {
			selecttheme.ThemeInfo row = (selecttheme.ThemeInfo) lv.getItemAtPosition(i);
			System.out.println("row " + i + ": " + ((TextView) lv.getChildAt(i).findViewById(R.id.TextView01)).getText()
					+ " [" + app.getResources().getResourceEntryName(row.getImgResource()) + "]");
		}

		String pick = System.getProperty("pick");
		if (pick != null) {
			int n = Integer.parseInt(pick);
			lv.performItemClick(lv.getChildAt(n), n, lv.getItemIdAtPosition(n));
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			System.out.println("stored: " + app.getSharedPreferences(selecttheme.PREFS_NAME, Context.MODE_PRIVATE).getInt("key", -1)
					+ ", finishing: " + activity.isFinishing());
		}

		MenuExample example = Robolectric.buildActivity(MenuExample.class).setup().get();
		Menu menu = new MenuBuilder(example);
		example.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		System.out.println("MenuExample's options menu:");
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("  " + menu.getItem(i).getTitle());
		}
	}
}
