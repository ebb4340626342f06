// Stand-in for the uk.co.martinpearman.b4a.webviewsettings library class WebViewSettings, written from this app's callers.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

/** Setters for a WebView's WebSettings; the String ones take the platform constants' names. */
public class WebViewSettings {
	public void setAllowFileAccess(WebView webView, boolean allow) {
		webView.getSettings().setAllowFileAccess(allow);
	}

	/** mode: LOAD_DEFAULT, LOAD_NORMAL, LOAD_CACHE_ELSE_NETWORK, LOAD_NO_CACHE or LOAD_CACHE_ONLY. */
	@SuppressWarnings("deprecation")
	public void setCacheMode(WebView webView, String mode) {
		int m;
		switch (mode.trim().toUpperCase(Locale.US)) {
		case "LOAD_DEFAULT":
			m = WebSettings.LOAD_DEFAULT;
			break;
		case "LOAD_NORMAL":
			m = WebSettings.LOAD_NORMAL;
			break;
		case "LOAD_CACHE_ELSE_NETWORK":
			m = WebSettings.LOAD_CACHE_ELSE_NETWORK;
			break;
		case "LOAD_NO_CACHE":
			m = WebSettings.LOAD_NO_CACHE;
			break;
		case "LOAD_CACHE_ONLY":
			m = WebSettings.LOAD_CACHE_ONLY;
			break;
		default:
			throw new IllegalArgumentException("Unknown cache mode: " + mode);
		}
		webView.getSettings().setCacheMode(m);
	}

	/** zoom: FAR, MEDIUM or CLOSE. */
	@SuppressWarnings("deprecation")
	public void setDefaultZoom(WebView webView, String zoom) {
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.valueOf(zoom.trim().toUpperCase(Locale.US)));
	}

	public void setLoadWithOverviewMode(WebView webView, boolean overview) {
		webView.getSettings().setLoadWithOverviewMode(overview);
	}

	public void setUseWideViewPort(WebView webView, boolean use) {
		webView.getSettings().setUseWideViewPort(use);
	}
}
