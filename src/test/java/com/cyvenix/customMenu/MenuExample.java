package com.cyvenix.customMenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.cyvenix.BatteryData.R;

/**
 * The shortest host of the menu library: it fills CustomMenu's fields and
 * hands its options menu on to it.
 */
public class MenuExample extends Activity {

	public CustomMenu customMenu = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		customMenu = new CustomMenu(this);
		customMenu.fullVirsionPackageName = "com.cyvenix.BatteryDataFull";
		customMenu.similarAppURL = "http://sampleapps.example/similar";
		customMenu.smsBody = "Try Battery Data on your phone.";
		customMenu.emailSubject = "Battery Data";
		customMenu.emailBody = "Try Battery Data on your phone.";
		customMenu.imgMob4logo = R.drawable.mob4image;
		customMenu.imgContactUs = R.drawable.contactusimage;
		customMenu.originalView = R.layout.themelist;

		TwitterApi.twitterConsumerKey = "example-consumer-key";
		TwitterApi.twitterSecretKey = "example-consumer-secret";
		TwitterApi.tweetMessage = "Checking my battery with Battery Data";
		MobFacebook.fbAPIKey = "example-app-id";
		MobFacebook.faceBookMessage = "Checking my battery with Battery Data";
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return customMenu.onCreateOptionsMenu(menu);
	}
}
