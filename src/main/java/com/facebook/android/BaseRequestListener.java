package com.facebook.android;

import com.facebook.android.AsyncFacebookRunner.RequestListener;

/**
 * Base request listener: each subclass says what to do with the response.
 */
public abstract class BaseRequestListener implements RequestListener {
}
