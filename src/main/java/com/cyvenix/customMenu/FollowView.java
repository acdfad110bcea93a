package com.cyvenix.customMenu;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Login form that authenticates with Twitter using the entered username and password, then sends
 * one follow request through TwitterApi on a worker thread.
 */
public class FollowView extends LinearLayout
{
	private Context context = null;
	private Handler mHandler = null;
	private String txtUser = "";
	private String txtPass = "";
	public int background = 0;

	public EditText username = null;
	public EditText password = null;

	private ProgressDialog progressDialog = null;

	public FollowView(final Context context)
	{
		super(context);
		this.context = context;
		// Created on the constructing thread, which is the UI thread, so everything posted to
		// mHandler runs there; showMessage relies on this when the worker thread calls it.
		mHandler = new Handler();

		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.TOP);
		// background is still 0 at this point, so this clears any background; use setbackground to
		// apply a resource after construction.
		this.setBackgroundResource(background);
		LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		this.setLayoutParams(paramsl);

		LinearLayout lnrMain = new LinearLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		params2.setMargins(10, 10, 10, 10);
		lnrMain.setLayoutParams(params2);
		lnrMain.setOrientation(LinearLayout.VERTICAL);

		LinearLayout l1 = new LinearLayout(context);
		LinearLayout l2 = new LinearLayout(context);
		LinearLayout l3 = new LinearLayout(context);

		LinearLayout.LayoutParams paramsl1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams paramsl2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams paramsl3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		paramsl1.topMargin = 30;
		paramsl2.topMargin = 10;
		paramsl3.topMargin = 20;

		l1.setLayoutParams(paramsl1);
		l2.setLayoutParams(paramsl2);
		l3.setLayoutParams(paramsl3);

		l1.setGravity(Gravity.CENTER_HORIZONTAL);
		l2.setGravity(Gravity.CENTER_HORIZONTAL);
		l3.setGravity(Gravity.CENTER_HORIZONTAL);

		l1.setOrientation(LinearLayout.HORIZONTAL);
		l2.setOrientation(LinearLayout.HORIZONTAL);
		l3.setOrientation(LinearLayout.HORIZONTAL);

		TextView t1 = new TextView(context);
		TextView t2 = new TextView(context);

		t1.setTextColor(Color.WHITE);
		t2.setTextColor(Color.WHITE);
		t1.setTextSize(15);
		t2.setTextSize(15);
		t1.setTypeface(Typeface.DEFAULT_BOLD);
		t2.setTypeface(Typeface.DEFAULT_BOLD);
		// These sizes replace the 15 set above, since the last call wins.
		t1.setTextSize(16);
		t2.setTextSize(16);
		t1.setWidth(95);
		t2.setWidth(95);
		t1.setSingleLine();
		t2.setSingleLine();

		t1.setText("Username");
		t2.setText("Password");

		username = new EditText(context);
		password = new EditText(context);
		username.setSingleLine(true);
		password.setSingleLine(true);

		username.setText("");
		password.setText("");

		username.setWidth(200);
		password.setWidth(200);

		password.setTransformationMethod(PasswordTransformationMethod.getInstance());

		Button b1 = new Button(context);
		b1.setTextSize(20);
		b1.setText("Follow us");
		b1.setWidth(150);

		b1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if ((username != null) && (password != null))
				{
					// Copied into fields because the worker thread reads them after onClick
					// returns.
					txtUser = username.getText().toString();
					txtPass = password.getText().toString();
					// Both entries must be non-empty; input of only spaces still passes.
					if ((!txtUser.equals("")) && (!txtPass.equals("")))
					{
						progressDialog = ProgressDialog.show(context, "", "Wait while Following Request...", true);
						new Thread(new Runnable()
						{

							@Override
							public void run()
							{
								// Gives the worker thread a Looper, which Toast.makeText needs
								// when it is called off the UI thread.
								Looper.prepare();
								TwitterApi twitterApi = new TwitterApi();
								Log.i("Start Authentication", "start");
								String result = twitterApi.getTwitterAuthentication(txtUser, txtPass);
								Log.i("End Authentication", result);

								// TwitterApi returns "Success", so the lowercase compare matches
								// it; any other text is an error message shown as is.
								// Authentication must succeed first because sendFollowRequest uses
								// the client it creates.
								if (!result.toLowerCase().equals("success"))
								{
									showMessage("Error", result);
								} else
								{
									Log.i("Start Following", "Start");
									String res = twitterApi.sendFollowRequest();
									Log.i("End Following", "Start");
									if (!res.toLowerCase().equals("success"))
									{
										// showMessage also closes the progress dialog, so failure
										// paths need no separate dismiss.
										showMessage("Error", res);
									} else
									{
										// Only the success path dismisses here, and it is posted
										// because the dialog belongs to the UI thread.
										mHandler.post(new Runnable()
										{

											@Override
											public void run()
											{
												if (progressDialog != null)
												{
													progressDialog.dismiss();

												}
											}
										});

										Toast.makeText(context, "Start Following", Toast.LENGTH_SHORT).show();

									}
								}

							}
						}).start();
					} else
					{
						showMessage("Invalid", "Please enter Username and password.");
					}
				}
			}
		});

		l1.addView(t1);
		l1.addView(username);
		l2.addView(t2);
		l2.addView(password);
		l3.addView(b1);

		lnrMain.addView(l1);
		lnrMain.addView(l2);
		lnrMain.addView(l3);

		this.addView(lnrMain);
	}

	public void setbackground(int background_id)
	{
		setBackgroundResource(background_id);
	}

	/**
	 * Can be called from any thread: the work is posted to the UI thread, where it closes a
	 * showing progress dialog and opens an alert whose OK button only closes it.
	 */
	public void showMessage(final String title, final String message)
	{
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (progressDialog != null)
				{
					if (progressDialog.isShowing())
					{
						progressDialog.dismiss();
					}
				}
				Builder b = new Builder(context);
				AlertDialog a = b.create();
				a.setTitle(title);
				a.setMessage(message);
				a.setButton("OK", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface arg0, int arg1)
					{

					}
				});
				a.show();
			}
		});

	}
}
