/*
 * Stand-in for the Facebook Android SDK's Facebook class and for Facebook's
 * sign-in and Graph API, which can't be reached here. Sign-in is plain: it
 * succeeds at once for one demo user. The Graph keeps that user's wall in
 * this process: "me", "me/feed" and a POST to "me/feed".
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Facebook {

	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;
	private static final Set<String> sTokens = new HashSet<String>();
	private static final List<String> sWall = new ArrayList<String>();

	private String mAppId;
	private String mAccessToken = null;
	private long mAccessExpires = 0;

	public Facebook(String appId) {
		mAppId = appId;
	}

	public boolean isSessionValid() {
		return mAccessToken != null
				&& (mAccessExpires == 0 || System.currentTimeMillis() < mAccessExpires);
	}

	public void authorize(Activity activity, String[] permissions,
			DialogListener listener) {
		mAccessToken = mAppId + "|" + UUID.randomUUID();
		mAccessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		synchronized (sTokens) {
			sTokens.add(mAccessToken);
		}
		listener.onComplete(new Bundle());
	}

	public String logout(Context context) {
		synchronized (sTokens) {
			sTokens.remove(mAccessToken);
		}
		mAccessToken = null;
		mAccessExpires = 0;
		return "true";
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) {
		try {
			synchronized (sTokens) {
				if (!isSessionValid() || !sTokens.contains(mAccessToken)) {
					return error("An active access token must be used to query information about the current user.");
				}
				if ("me".equals(graphPath)) {
					return new JSONObject().put("id", "100001").put("name", "Demo User").toString();
				}
				if (!"me/feed".equals(graphPath)) {
					return error("Unknown path components: /" + graphPath);
				}
				if (!"POST".equals(httpMethod)) {
					JSONArray data = new JSONArray();
					for (int i = 0; i < sWall.size(); i++) {
						data.put(new JSONObject().put("id", "100001_" + (i + 1)).put("message", sWall.get(i)));
					}
					return new JSONObject().put("data", data).toString();
				}
				String message = parameters.getString("message");
				if (sWall.contains(message)) {
					return error("(#506) Duplicate status message");
				}
				sWall.add(message);
				return new JSONObject().put("id", "100001_" + sWall.size()).toString();
			}
		} catch (JSONException e) {
			return error(e.toString());
		}
	}

	private static String error(String message) {
		try {
			return new JSONObject().put("error",
					new JSONObject().put("type", "OAuthException").put("message", message)).toString();
		} catch (JSONException e) {
			return "false";
		}
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String token) {
		mAccessToken = token;
	}

	public long getAccessExpires() {
		return mAccessExpires;
	}

	public void setAccessExpires(long time) {
		mAccessExpires = time;
	}

	public static interface DialogListener {
		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}
}
