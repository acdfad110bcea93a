package com.cyvenix.customMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionEvents.AuthListener;
import com.facebook.android.SessionEvents.LogoutListener;
import com.facebook.android.SessionStore;

import org.json.JSONObject;

/**
 * Shares faceBookMessage on the logged-in user's wall, logging in first when no valid session
 * exists. fbAPIKey and faceBookMessage must be set before facebookAuthentication.
 */
public class MobFacebook {
	private Activity context = null;
	private Facebook mFacebook = null;
	private AsyncFacebookRunner mAsyncRunner = null;
	private SessionListener mSessionListener = null;
	private SampleAuthListener mAuthListener = null;
	private SampleLogoutListener mLogoutListener = null;
	private String[] mPermission = null;

	private ProgressDialog progressDialog;
	private Dialog dialog;

	public static String fbAPIKey = "";
	public static String faceBookMessage = "";
	public static boolean facebookFlag = false;
	// the share whose listeners SessionEvents holds
	private static MobFacebook registered = null;

	public MobFacebook(Activity context) {
		this.context = context;
		mSessionListener = new SessionListener();
		mAuthListener = new SampleAuthListener();
		mLogoutListener = new SampleLogoutListener();

		mPermission = new String[] { "offline_access", "read_stream",
				"publish_stream", "user_relationship_details", "user_photos",
				"email", "user_birthday", "user_interests", "status_update",
				"user_photos", "user_about_me" };
	}

	public void facebookAuthentication() {
		// Create Facebook Object
		mFacebook = new Facebook(fbAPIKey);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);

		// an earlier share's listeners would answer this share's login too
		if (registered != null) {
			SessionEvents.removeAuthListener(registered.mAuthListener);
			SessionEvents.removeLogoutListener(registered.mLogoutListener);
			SessionEvents.removeAuthListener(registered.mSessionListener);
			SessionEvents.removeLogoutListener(registered.mSessionListener);
		}
		// From here on only this instance's listeners receive SessionEvents; the removals must
		// come before the adds below or two instances would both react to one login.
		registered = this;
		if (!mFacebook.isSessionValid()) {
			// check session available or not if yes then restore same
			SessionStore.restore(mFacebook, context);
			// Added only when the session was not valid before restore; SampleAuthListener posts
			// the message once a login succeeds.
			SessionEvents.addAuthListener(mAuthListener);
			SessionEvents.addLogoutListener(mLogoutListener);
		}
		// Always registered, so every login saves the session and every logout clears it.
		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);
		// Checked again after restore: a restored session posts at once, otherwise the login
		// dialog opens and posting waits for SampleAuthListener.
		if (mFacebook.isSessionValid()) {
			Log.e("Authenticate User ", "Can post");
			postWall();

		} else {
			Log.e("User need to be authenticate ", "Please login first");
			mFacebook.authorize(context, mPermission,
					new LoginDialogListener());
		}
	}

	/**
	 * Shows a progress dialog, posts on a worker thread and reports the outcome back on the UI
	 * thread, so it must itself be called on the UI thread.
	 */
	public void postWall() {
		try {
			progressDialog = ProgressDialog.show(context, "", "Sharing...",
					true);

			new Thread(new Runnable() {
				public void run() {
					final String result = postOnWall();
					context.runOnUiThread(new Runnable() {

						public void run() {
							progressDialog.dismiss();  
							// postOnWall returns only null, "error", "exception", "success", "506"
							// or "341", so every outcome gets one message; null covers a reply
							// holding neither "error" nor "id".
							if (result == null || "error".equals(result)
									|| "exception".equals(result)) {
								ShowMessage("Sorry",
										"Posting on facebok failed .");
							} else if ("success".equals(result)) {
								ShowMessage("Sending Completed",
										"Coupon shared successfully.");
							} else if ("506".equals(result)) {
								ShowMessage("Post error",
										"The request is understood, but it has been refused because of duplication.");
							} else if ("341".equals(result)) {
								ShowMessage("Post error",
										"Post request limit reached for this session.");
							}
						}
					});
				}
			}).start();
		} catch (Exception e) {
			Log.e("Exception Occur During Posting ", e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Makes network calls, so it must run off the UI thread. Returns a status string for postWall,
	 * not the server reply.
	 */
	public String postOnWall() {
		Log.d("Tests", "Testing graph API wall post");
		String result = null;
		try {
			mFacebook.request("me");
			Bundle parameters = new Bundle();

			parameters.putString("description", "Peekaboo Test");

			parameters.putString("message", faceBookMessage);
			parameters.putString("auto_publish", "true");
			String response = mFacebook.request("me" + "/feed", parameters,
					"POST");
			JSONObject jsonObject = new JSONObject(response);
			Log.d("Tests", "got response: " + response);
			if (response == null || response.equals("")
					|| response.equals("false")) {
				Log.v("Error", "Blank response");
				ShowMessageT("Sending Error", "Coupon shared error.");
			} else if (jsonObject.has("error")) {
				JSONObject error = jsonObject.getJSONObject("error");
				// A message containing both codes maps to "506" because that code is checked
				// first.
				if (error.getString("message").contains("506")) {
					result = "506";
				} else if (error.getString("message").contains("341")) {
					result = "341";
				} else {
					result = "error";
				}
			} else if (jsonObject.has("id")) {
				String id = jsonObject.getString("id");
				if (id != null) {
					result = "success";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "exception";
		}
		return result;
	}

	/**
	 * Variant of ShowMessage for worker threads: it posts the alert to the UI thread.
	 */
	private void ShowMessageT(final String title, final String message) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				Builder b = new Builder(context);
				AlertDialog a = b.create();
				a.setTitle(title);
				a.setMessage(message);
				a.setButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
				a.show();
			}
		});
	}

	/**
	 * Builds the alert directly, so callers must already be on the UI thread.
	 */
	private void ShowMessage(final String title, final String message) {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		Builder b = new Builder(context);
		AlertDialog a = b.create();
		a.setTitle(title);
		a.setMessage(message);
		a.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		a.show();
	}

	private class SessionListener implements AuthListener, LogoutListener {
		public void onAuthSucceed() {
			SessionStore.save(mFacebook, context);
		}

		public void onAuthFail(String error) {
		}

		public void onLogoutBegin() {
		}

		public void onLogoutFinish() {
			SessionStore.clear(context);
		}
	}

	// Login Listener
	private final class LoginDialogListener implements DialogListener {
		/**
		 * Every dialog outcome is forwarded to SessionEvents, which notifies all registered
		 * listeners; a cancel is reported as a login error.
		 */
		public void onComplete(Bundle values) {
			SessionEvents.onLoginSuccess();
		}

		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}

	public class SampleAuthListener implements AuthListener {
		public void onAuthSucceed() {
			SessionStore.save(mFacebook, context);
			try {
				// Set before posting; SampleLogoutListener clears it on logout.
				facebookFlag = true;
				postWall();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public void onAuthFail(String error) {

		}
	}

	public class SampleLogoutListener implements LogoutListener {
		public void onLogoutBegin() {

		}

		public void onLogoutFinish() {
			facebookFlag = false;
			Log.e("Logout from Facebook ", "Facebook Logout ");
		}

	}

	public void logoutFacebook(Context con) {

		// Listeners hear the start of logout before the request; onLogoutFinish follows only from
		// LogoutRequestListener once the request completes.
		SessionEvents.onLogoutBegin();
		mAsyncRunner.logout(con, new LogoutRequestListener());
	}

	private class LogoutRequestListener extends BaseRequestListener {
		public void onComplete(String response) {
			// callback should be run in the original thread,
			// not the background thread
			context.runOnUiThread(new Runnable() {
				public void run() {
					SessionEvents.onLogoutFinish();
				}
			});
		}
	}

}
