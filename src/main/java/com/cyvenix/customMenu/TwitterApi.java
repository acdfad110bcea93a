package com.cyvenix.customMenu;

import android.util.Log;

import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.http.AccessToken;

/**
 * Wraps twitter4j for one user. getTwitterAuthentication must succeed on the same instance before
 * sendTwittMessage or sendFollowRequest, which use the client it creates.
 */
public class TwitterApi
{

	public static String twitterConsumerKey = null;
	public static String twitterSecretKey = null;

	private Twitter twitter = null;
	private int userId = 0;
	private String accessToken = null;
	private String accessSecretToken = null;

	public static String tweetMessage;

	public String getTwitterAuthentication(String userName, String password)
	{
		String result = null;
		Log.i("Key from Authentication", String.valueOf(twitterConsumerKey));
		// Both keys must be non-blank, otherwise no client is created.
		if ((twitterConsumerKey != null)
				&& (!twitterConsumerKey.equals(null))
				&& (!twitterConsumerKey.trim().equals(""))
				&& (twitterSecretKey != null)
				&& (!twitterSecretKey.equals(null))
				&& (!twitterSecretKey.trim().equals("")))
		{

			// System properties are process-wide, so these values apply to every twitter4j client
			// created afterwards.
			System.setProperty("twitter4j.oauth.consumerKey", twitterConsumerKey);
			System.setProperty("twitter4j.oauth.consumerSecret",
					twitterSecretKey);

			twitter = new TwitterFactory().getInstance(userName, password);

			try
			{
				// Get AccessToken and SecretToken and userId during
				// authentication
				AccessToken access = twitter.getOAuthAccessToken();

				if (access != null)
				{
					accessToken = access.getToken();
					accessSecretToken = access.getTokenSecret();
					userId = access.getUserId();

					Log.i("UserId-Authentication", String.valueOf(userId));
				}

				// The tokens stay null when no access token comes back, which counts as a failure.
				if ((accessToken != null) && (accessSecretToken != null))
				{
					Log.i("Authentication", "Authentication Success");
					result = "Success";
				} else
				{
					Log.i("Authentication", "Authentication Fail");
					result = "Authentication Fail";
				}
			} catch (Exception e)
			{
				e.printStackTrace();
				Log.e("Error in getAuthentication", e.toString());
				result = "Authentication Fail";
			}
		} else
		{
			result = "Invalid twitter secret key or consumer key";
		}
		// Never null: either "Success" or a message meant for the user.
		return result;
	}

	public String sendTwittMessage()
	{
		String result = null;

		if ((tweetMessage != null) && (!tweetMessage.equals(null))
				&& (!tweetMessage.equals("")))
		{

			Log.i("message", tweetMessage);

			Log.i("Key from TwittMessage", String.valueOf(twitterConsumerKey));

			System.setProperty("twitter4j.oauth.consumerKey", twitterConsumerKey);
			System.setProperty("twitter4j.oauth.consumerSecret",
					twitterSecretKey);

			try
			{
				Log.i("Message Length", "" + tweetMessage.length());
				// Exactly 140 characters is accepted; 141 is rejected without sending a request.
				if (tweetMessage.length() > 140)
				{
					// tweets longer than 140 characters are not posted
					result = "Twitt message should be less than 140 characters";
				} else
				{
					// update status
					Status status = twitter.updateStatus(tweetMessage);
					Log.i("Status", String.valueOf(status.getId()));
					if (status.getId() == 0)
					{
						result = "Error occured while posting tweets to twitter";
					} else
					{
						result = "Success";
					}
				}

			} catch (Exception e)
			{
				e.printStackTrace();
				Log.e("Twitter Exception ", e.toString());

				// Any exception text without "401" yields the duplication message.
				if (e.toString().contains("401"))
				{
					result = "Tweet request fail";
				} else
				{
					result = "The request is refused because of message duplication";
				}
			}

		} else
		{
			result = "Tweet message should not be blank";
		}

		return result;
	}

	
	public String sendFollowRequest()
	{
		String result = null;

		Log.i("Key from Following", String.valueOf(twitterConsumerKey));

		System.setProperty("twitter4j.oauth.consumerKey", twitterConsumerKey);
		System.setProperty("twitter4j.oauth.consumerSecret", twitterSecretKey);

		try
		{

			// The account to follow is fixed here, not taken from the caller.
			String mob4Id = "demo_account";
			// create following
			User user = twitter.createFriendship(mob4Id);
			Log.i("User", "" + user.getId());
			result = "Success";
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Twitter Exception ", e.toString());

			// Mapped by the status code in the exception text; unmatched failures give a generic
			// message.
			if (e.toString().contains("404"))
			{

				result = "User does not exist";

			} else if (e.toString().contains("403"))
			{

				result = "Following request already sent";
			} else
			{

				result = "Following request fail";

			}

		}
		return result;
	}
}
