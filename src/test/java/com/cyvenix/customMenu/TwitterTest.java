package com.cyvenix.customMenu;

import static com.cyvenix.customMenu.CustomMenuTest.answers;
import static com.cyvenix.customMenu.CustomMenuTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.twitter.TwitterServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

	private static TwitterServer twitter;
	private MenuExample host;

	@Before
	public void startTwitterAndHost() throws Exception {
		if (twitter == null) {
			char[] password = "changeit".toCharArray();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(new FileInputStream(System.getProperty("twitter.keystore")), password);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, password);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(keys);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

			Map<String, String> accounts = new LinkedHashMap<String, String>();
			accounts.put("demo_account", "demo-password");
			accounts.put("alice", "alice-password");
			accounts.put("bob", "bob-password");
			accounts.put("carol", "carol-password");
			twitter = new TwitterServer(ssl, "example-consumer-key", accounts);
			System.setProperty("twitter4j.restBaseURL", twitter.getRestBaseURL());
			System.setProperty("twitter4j.oauth.accessTokenURL", twitter.getAccessTokenURL());
		}
		host = Robolectric.buildActivity(MenuExample.class).setup().get();
	}

	/** Fills in the view, presses its button and waits for the answer. */
	private static String submit(LinearLayout view, String user, String password, String button) throws Exception {
		ShadowToast.reset();
		ShadowDialog.reset();
		EditText[] fields = (view instanceof TwittView)
				? new EditText[] { ((TwittView) view).username, ((TwittView) view).password }
				: new EditText[] { ((FollowView) view).username, ((FollowView) view).password };
		fields[0].setText(user);
		fields[1].setText(password);
		press(view, button);
		return answers(1).get(0);
	}

	private static void press(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				press(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	@Test
	public void tweetSignsInAndPostsTheMessage() throws Exception {
		tap(host, "Twitt it");
		assertTrue(host.customMenu.dialog.isShowing());

		assertEquals("Tweet Sent", submit(host.customMenu.twittView, "alice", "alice-password", "Tweet"));
		assertEquals("[" + TwitterApi.tweetMessage + "]", twitter.getStatuses("alice").toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void tweetNeedsCredentialsAndTheApplicationsKeys() throws Exception {
		tap(host, "Twitt it");
		TwittView view = host.customMenu.twittView;
		assertEquals("Invalid: Please enter Username and password.", submit(view, "bob", "", "Tweet"));
		assertEquals("Error: Authentication Fail", submit(view, "bob", "wrong-password", "Tweet"));
		TwitterApi.twitterSecretKey = " ";
		assertEquals("Error: Invalid twitter secret key or consumer key", submit(view, "bob", "bob-password", "Tweet"));
		assertTrue(twitter.getStatuses("bob").isEmpty());
	}

	@Test
	public void tweetRefusesLongBlankAndRepeatedMessages() throws Exception {
		tap(host, "Twitt it");
		TwittView view = host.customMenu.twittView;
		TwitterApi.tweetMessage = String.format("%141s", "long");
		assertEquals("Error: Twitt message should be less than 140 characters", submit(view, "carol", "carol-password", "Tweet"));
		TwitterApi.tweetMessage = "";
		assertEquals("Error: Tweet message should not be blank", submit(view, "carol", "carol-password", "Tweet"));
		assertTrue(twitter.getStatuses("carol").isEmpty());

		TwitterApi.tweetMessage = "Once only";
		assertEquals("Tweet Sent", submit(view, "carol", "carol-password", "Tweet"));
		assertEquals("Error: The request is refused because of message duplication",
				submit(view, "carol", "carol-password", "Tweet"));
		assertEquals("[Once only]", twitter.getStatuses("carol").toString());
	}

	@Test
	public void followFollowsDemoAccountOnce() throws Exception {
		tap(host, "Follow on Twitter");
		FollowView view = host.customMenu.followView;
		assertTrue(host.customMenu.dialog.isShowing());

		assertEquals("Invalid: Please enter Username and password.", submit(view, "", "alice-password", "Follow us"));
		assertEquals("Start Following", submit(view, "alice", "alice-password", "Follow us"));
		assertTrue(twitter.isFollowing("alice", "demo_account"));
		assertEquals("Error: Following request already sent", submit(view, "alice", "alice-password", "Follow us"));
	}
}
