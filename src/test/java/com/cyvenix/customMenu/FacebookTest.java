package com.cyvenix.customMenu;

import static com.cyvenix.customMenu.CustomMenuTest.answers;
import static com.cyvenix.customMenu.CustomMenuTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.android.Facebook;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	@Rule
	public TestName name = new TestName();
	private MenuExample host;

	@Before
	public void startHost() throws Exception {
		// each test is a new app process: no listeners left from another one
		for (String listeners : new String[] { "mAuthListeners", "mLogoutListeners" }) {
			Field field = SessionEvents.class.getDeclaredField(listeners);
			field.setAccessible(true);
			((List<?>) field.get(null)).clear();
		}
		host = Robolectric.buildActivity(MenuExample.class).setup().get();
		MobFacebook.faceBookMessage = "Battery Data, " + name.getMethodName();
		ShadowDialog.reset();
	}

	/** The session that SessionStore has saved, restored into a new Facebook. */
	private Facebook saved() {
		Facebook session = new Facebook(MobFacebook.fbAPIKey);
		SessionStore.restore(session, host);
		return session;
	}

	@Test
	public void shareSignsInAndPostsOnTheWall() throws Exception {
		tap(host, "Facebook");

		assertEquals("[Sending Completed: Coupon shared successfully.]", answers(1).toString());
		assertTrue(MobFacebook.facebookFlag);
		assertTrue(saved().isSessionValid());
		assertTrue(saved().request("me/feed").contains(MobFacebook.faceBookMessage));
	}

	@Test
	public void shareAgainUsesTheSavedSessionAndIsRefusedAsADuplicate() throws Exception {
		tap(host, "Facebook");
		answers(1);
		String token = saved().getAccessToken();
		ShadowDialog.reset();

		tap(host, "Facebook");

		assertEquals("[Post error: The request is understood, but it has been refused because of duplication.]",
				answers(1).toString());
		assertEquals(token, saved().getAccessToken());
	}

	@Test
	public void logoutClearsTheSavedSessionSoTheNextShareSignsInAnew() throws Exception {
		tap(host, "Facebook");
		answers(1);
		String token = saved().getAccessToken();

		host.customMenu.faceBookLogout();
		for (int i = 0; i < 1000 && MobFacebook.facebookFlag; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertFalse(MobFacebook.facebookFlag);
		assertFalse(saved().isSessionValid());
		ShadowDialog.reset();
		MobFacebook.faceBookMessage = "Battery Data, after logging in again";
		tap(host, "Facebook");
		assertTrue(saved().isSessionValid());
		assertNotEquals(token, saved().getAccessToken());
		// the listeners of the first share still run, with its logged-out session
		assertTrue(answers(2).contains("Sending Completed: Coupon shared successfully."));
	}
}
