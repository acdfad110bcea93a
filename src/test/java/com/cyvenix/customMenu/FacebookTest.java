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
import com.facebook.android.SessionStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	@Rule
	public TestName name = new TestName();
	private MenuExample host;

	@Before
	public void startHost() {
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
		assertEquals("[Sending Completed: Coupon shared successfully.]", answers(1).toString());
		// one "Sharing..." and its answer: the first share's listeners don't answer this login
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
