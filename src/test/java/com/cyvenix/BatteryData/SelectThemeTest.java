package com.cyvenix.BatteryData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectThemeTest {

	@Test
	public void showsFourThemesAndStoresTheTappedOne() {
		selecttheme activity = Robolectric.buildActivity(selecttheme.class).setup().get();
		ListView lv = (ListView) activity.findViewById(R.id.ListView01);
		String[] names = { "Battery", "Option 2", "Glass", "Rainbow" };
		int[] images = { R.drawable.btr_50, R.drawable.option2_50, R.drawable.glass_50, R.drawable.rb_50 };
		assertEquals(4, lv.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(names[i], ((TextView) lv.getChildAt(i).findViewById(R.id.TextView01)).getText().toString());
			ImageView image = (ImageView) lv.getChildAt(i).findViewById(R.id.ImageView02);
			assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}

		// platforms since Android 7 refuse world-writable preferences to apps that target them
		activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		lv.performItemClick(lv.getChildAt(3), 3, lv.getItemIdAtPosition(3));

		assertEquals(3, activity.getSharedPreferences(selecttheme.PREFS_NAME, Context.MODE_PRIVATE).getInt("key", -1));
		assertEquals("Selected theme is :Rainbow", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
