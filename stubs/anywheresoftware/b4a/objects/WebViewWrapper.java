// Stand-in for the B4A runtime's WebViewWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

/**
 * A WebView that loads pages itself (not in a browser), with JavaScript on. Event:
 * {@code <ev>_pagefinished(url)} when a page has loaded.
 */
public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView createView(Context context) {
		return new WebView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		WebView w = getObject();
		w.getSettings().setJavaScriptEnabled(true);
		final boolean pageFinished = has(ba, eventName + "_pagefinished");
		w.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (pageFinished)
					ba.raiseEvent(view, eventName + "_pagefinished", url);
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	/** Zooms in (true) or out (false) one step; false when the page cannot zoom further. */
	public boolean Zoom(boolean in) {
		return in ? getObject().zoomIn() : getObject().zoomOut();
	}
}
