/*
 * Stand-in for the Facebook Android SDK's AsyncFacebookRunner: runs the
 * stand-in Facebook's logout on a background thread.
 */
package com.facebook.android;

import android.content.Context;

public class AsyncFacebookRunner {

	private Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}

	public void logout(final Context context, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				listener.onComplete(fb.logout(context));
			}
		}.start();
	}

	public static interface RequestListener {
		public void onComplete(String response);
	}
}
