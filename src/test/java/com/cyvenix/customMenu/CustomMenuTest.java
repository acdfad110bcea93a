package com.cyvenix.customMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.android.internal.view.menu.MenuBuilder;
import com.cyvenix.BatteryData.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomMenuTest {

	private MenuExample host;

	@Before
	public void startHost() {
		host = Robolectric.buildActivity(MenuExample.class).setup().get();
	}

	/** The host's options menu, built as Android builds it. */
	static MenuBuilder optionsMenu(MenuExample host) {
		MenuBuilder menu = new MenuBuilder(host);
		host.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	/** Taps the host's options menu item with this title, as Android does. */
	static void tap(MenuExample host, String title) {
		MenuBuilder menu = optionsMenu(host);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().equals(title)) {
				menu.performItemAction(menu.getItem(i), 0);
			}
		}
	}

	/** Runs the main looper until the toast or this many alerts ("title: message") show after a reset. */
	static List<String> answers(int count) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<String> shown = new ArrayList<String>();
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
					shown.add(shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
				}
			}
			if (ShadowToast.shownToastCount() > 0) {
				shown.add(ShadowToast.getTextOfLatestToast());
			}
			if (shown.size() >= count) {
				return shown;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("fewer than " + count + " answers");
	}

	private Intent started() {
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void menuHoldsTheNineItemsInOrder() {
		MenuBuilder menu = optionsMenu(host);
		String[] titles = { "Facebook", "Buy Full Version", "Similar Apps", "Sampleapps.example",
				"Follow on Twitter", "Send SMS", "email", "Twitt it", "About Us" };
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle());
		}
	}

	@Test
	public void buyFullVersionOpensTheMarketUnlessThePackageIsBlank() {
		tap(host, "Buy Full Version");
		Intent market = started();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://search?q=pname:com.cyvenix.BatteryDataFull"), market.getData());

		host.customMenu.fullVirsionPackageName = "";
		tap(host, "Buy Full Version");
		assertNull(started());
	}

	@Test
	public void similarAppsAndTheCompanySiteOpenTheirPages() {
		tap(host, "Similar Apps");
		Intent similar = started();
		assertEquals(Intent.ACTION_VIEW, similar.getAction());
		assertEquals(Uri.parse("http://sampleapps.example/similar"), similar.getData());

		tap(host, "Sampleapps.example");
		assertEquals(Uri.parse("http://sampleapps.example"), started().getData());
	}

	@Test
	public void sendSmsOpensTheMessagingAppWithTheBody() {
		tap(host, "Send SMS");
		Intent sms = started();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("Try Battery Data on your phone.", sms.getStringExtra("sms_body"));
	}

	@Test
	public void emailAttachesTheFileOnlyWhenItExists() throws Exception {
		host.customMenu.emailAttachementPath = "/no/such/report.txt";
		tap(host, "email");
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertEquals("Battery Data", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Try Battery Data on your phone.", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));

		File report = File.createTempFile("report", ".txt");
		host.customMenu.emailAttachementPath = report.getPath();
		tap(host, "email");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals(Uri.fromFile(report), mail.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aboutUsShowsTheCompanyAndItsContactImageWritesToIt() {
		tap(host, "About Us");
		AboutView about = host.customMenu.aboutView;
		assertTrue(host.customMenu.dialog.isShowing());
		assertSame(about, ((ViewGroup) host.customMenu.dialog.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(R.drawable.mob4image, shadowOf(about.iv.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.contactusimage, shadowOf(about.ivContactUs.getDrawable()).getCreatedFromResId());

		about.ivContactUs.performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@sampleapps.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void backToOriginalViewShowsTheHostsLayout() {
		host.customMenu.backToOriginalView();
		assertTrue(host.findViewById(R.id.ListView01) != null);
	}
}
