/*
 * Provides a shared options menu for a host activity: the constructor stores that activity and
 * builds the dialog views, and onCreateOptionsMenu adds nine items whose listeners start intents
 * or show dialogs through it. Icon ids, URLs, message texts, the attachment path and the
 * background id are public fields the caller sets before the menu is built; their defaults are 0
 * and empty strings. Dialog items rebuild their view on every click and keep the shown Dialog in
 * the dialog field. Some handlers catch errors and either log them or pass them to ShowMessage.
 */
package com.cyvenix.customMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.Window;

import java.io.File;

public class CustomMenu extends Activity {

	public int imgBuyFullVersion = 0;
	public int imgSimilarApp = 0;
	public int imgMob4com = 0;
	public int imgFollowTwitter = 0; 
	public int imgSMS = 0;
	public int imgEmail = 0;
	public int imgTwitter=0;
	public int imgMob4logo=0;
	public int imgContactUs=0;
	public int facebook=0;
	public TwitterApi twittApi = null;
	public TwittView twittView = null;
	public MobFacebook mobFacebook=null;
	public FollowView followView = null;
	public AboutView aboutView = null;
	public String fullVirsionPackageName = "";
	public Dialog dialog = null;
	public Intent i = null;
	public AssetManager fileManager = null;
	public Activity activity = null;
	public int originalView = 0;
	public String similarAppURL = "";
	public int backgroundDrawableId = 0;
	public String smsBody = "";
	public String emailBody = "";
	public String emailSubject = "";
	public String emailAttachementPath = "";
    String fb_msg = "";
	
	/**
	 * All sub-views are built against the given activity, so that activity has to outlive this
	 * object.
	 */
	public CustomMenu(Activity activity_)
	{
		activity = activity_;
		aboutView = new AboutView(this.activity);
		twittApi = new TwitterApi();
		twittView = new TwittView(activity);
		followView = new FollowView(activity);
		mobFacebook=new MobFacebook(activity);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // Icon fields are read once, here, so changing them after the menu is built has no effect;
	    // the About Us item reuses imgMob4com.
	    final MenuItem mnuFaceBook = menu.add("Facebook").setIcon(facebook);
		final MenuItem mnuBuyFullVersion = menu.add("Buy Full Version").setIcon(imgBuyFullVersion);
		final MenuItem mnuSimilarApps = menu.add("Similar Apps").setIcon(imgSimilarApp);
		final MenuItem mnuMob4 = menu.add("Sampleapps.example").setIcon(imgMob4com);
		final MenuItem mnuFollowTwitter = menu.add("Follow on Twitter").setIcon(imgFollowTwitter);
		final MenuItem mnuSendSMS = menu.add("Send SMS").setIcon(imgSMS);
		final MenuItem mnuEMail = menu.add("email").setIcon(imgEmail);
		final MenuItem mnuTwittit = menu.add("Twitt it").setIcon(imgTwitter);
		final MenuItem mnuABoutUs = menu.add("About Us").setIcon(imgMob4com);
		
		mnuFaceBook.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
			// Builds a fresh object on every click, replacing the constructor's, and returns false
			// so the platform still goes on with its default menu handling.
			mobFacebook=new MobFacebook(activity);	
			mobFacebook.facebookAuthentication();
				return false;
			}
		});
		mnuEMail.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
				try
				{
					boolean fileExistance = false; 
					Uri uri = null;
					
					// A file is attached only when the path is non-empty and the file exists;
					// otherwise a plain-text mail is sent.
					if((emailAttachementPath != null) &&
							(!emailAttachementPath.equals(null)) &&
							(!emailAttachementPath.equals(""))
							)
					{
						try
						{
							File file = new File(emailAttachementPath);
							fileExistance = file.exists();
							uri = Uri.fromFile(file);
							
						}catch(Exception e)
						{
							Log.e("Error in attachment path",e.toString());
						}
					}
			
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					if(fileExistance)
					{
						// For example, an existing file at "/sdcard/a.png" gives type
						// message/rfc822 with EXTRA_STREAM set to that file's Uri.
						emailIntent.setType("message/rfc822");		
					}
					else
					{
						emailIntent.setType("text/plain");
					}
					
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
					if(fileExistance)
					{
						emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
					}
					
					activity.startActivity(Intent.createChooser(emailIntent, "Send mail"));
				}
				catch(Exception e)
				{
					Log.e("Email :",e.toString());
				}
				return true;
			}
		});
		
		
		
		
		mnuBuyFullVersion.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
				try
				{
					// With an empty package name this item does nothing.
					if((fullVirsionPackageName != null) && (!fullVirsionPackageName.equals("")))
					{
						Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
						marketLaunch.setData(Uri.parse("market://search?q=pname:" + fullVirsionPackageName));
						activity.startActivity(marketLaunch);
					}
				}
				catch(Exception e)
				{
					ShowMessage("Error:",e.toString());
				}
			return true;
			}
		});
		
		mnuABoutUs.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
				try
				{
					// A new AboutView is built each time so it picks up the current imgMob4logo
					// and imgContactUs values.
					aboutView = new AboutView(activity);
					aboutView.iv.setImageResource(imgMob4logo);
					aboutView.ivContactUs.setImageResource(imgContactUs);
					dialog = null;
					dialog = new Dialog(activity,android.R.style.Theme_Dialog);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(aboutView);
					dialog.show();
				}
				catch(Exception e)
				{
					ShowMessage("Error in AboutUs",e.toString());
				}
				return true;
			}
		});
		
		
		mnuFollowTwitter.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
				try
				{
					// A fresh view with cleared username and password fields; the background is
					// applied only when an id is set, since 0 is no resource.
					followView = new FollowView(activity);
					
					followView.username.setText("");
					followView.password.setText("");
					
					if(backgroundDrawableId != 0)
					{
						followView.setbackground(backgroundDrawableId);
					}
					
					dialog = null;
					dialog = new Dialog(activity,android.R.style.Theme_Dialog);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(followView);
					dialog.show();
				}
				catch(Exception e)
				{
					ShowMessage("Error in FollowTwitter",e.toString());
				}
				return true;
			}
		});
		
		mnuMob4.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
				Intent myIntent = new Intent(Intent.ACTION_VIEW,
			            Uri.parse("http://sampleapps.example"));

				activity.startActivity(myIntent);
				return true;
			}
		});
		
		
		mnuSendSMS.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{

				// A VIEW intent with the mms-sms type opens the messaging app with smsBody filled
				// in as the text.
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", smsBody); 
				sendIntent.setType("vnd.android-dir/mms-sms");
				activity.startActivity(sendIntent); 
				return true;
			}
		});
		
		mnuSimilarApps.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
				// Opens whatever similarAppURL holds; this handler has no try, so a failure in
				// startActivity reaches the caller.
				Intent myIntent = new Intent(Intent.ACTION_VIEW,
			            Uri.parse(similarAppURL));

				activity.startActivity(myIntent);
				return true;
			}
		});
		
		
		mnuTwittit.setOnMenuItemClickListener(new OnMenuItemClickListener() 
		{
			@Override
			public boolean onMenuItemClick(MenuItem item) 
			{
				try
				{
					twittView = new TwittView(activity);
					twittView.username.setText("");
					twittView.password.setText("");
					
					if(backgroundDrawableId != 0)
					{
						twittView.setbackground(backgroundDrawableId);
					}
					
					dialog = null;
					dialog = new Dialog(activity,android.R.style.Theme_Dialog);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(twittView);
					dialog.show();
				}
				catch(Exception e)
				{
					ShowMessage("Error in Twitter",e.toString());
				}
				return true;
			}
		});
		return true;
	}
	
	public void faceBookLogout()
	{
		// Logs out through the latest MobFacebook, which may be the one built by the last Facebook
		// click.
		mobFacebook.logoutFacebook(activity);
	}
	public void backToOriginalView()
	{
		// originalView must hold a layout id set by the caller; its default is 0.
		activity.setContentView(originalView);
	}
	
	
	public void ShowMessage(String title,String message)
	{
		AlertDialog.Builder b= new AlertDialog.Builder(activity);    
		AlertDialog a= b.create();
		a.setTitle(title);
		a.setMessage(message);   
		// The listener is empty because an AlertDialog button already closes the dialog when
		// pressed.
		a.setButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
		         }
		});
		a.show();
	}
	
}
