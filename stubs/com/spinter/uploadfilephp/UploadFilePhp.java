// Stand-in for the com.spinter.uploadfilephp library class UploadFilePhp, written from this app's callers.
package com.spinter.uploadfilephp;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import anywheresoftware.b4a.BA;

/**
 * Uploads a file to a PHP page as multipart/form-data (field "uploadedfile"), in a background thread.
 * Progress goes to the given ProgressBar (0..100) and TextView ("NN %"); at the end the page's reply
 * is raised as {@code <eventName>_sendfile(reply)}. Along the way {@code <eventName>_statusupload(text)}
 * and {@code <eventName>_statusvisible(visible, text)} report the state.
 */
public class UploadFilePhp {
	/** Also write the upload's states to the log. */
	public boolean B4A_log;
	private BA ba;
	private String eventName = "";

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.US);
	}

	/** Starts uploading filePath to url; returns at once (call it on the main thread). */
	public void doFileUpload(BA ba, final ProgressBar progressBar, final TextView progressText, final String filePath,
			final String url) {
		final BA target = this.ba != null ? this.ba : ba;
		if (progressBar != null) {
			progressBar.setMax(100);
			progressBar.setProgress(0);
		}
		if (progressText != null)
			progressText.setText("0 %");
		final File file = new File(filePath);
		raiseStatus(target, true, "Uploading " + file.getName());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String reply;
				try {
					reply = upload(target, file, url, progressBar, progressText);
					raiseStatus(target, false, "Upload finished");
				} catch (Exception e) {
					reply = "Error: " + e;
					raiseStatus(target, false, reply);
				}
				target.raiseEventFromDifferentThread(UploadFilePhp.this, null, 0, eventName + "_sendfile", false,
						new Object[] { reply });
			}
		}, "UploadFilePhp").start();
	}

	/** The POST itself; returns the page's reply. Runs in the background thread. */
	private String upload(BA target, File file, String url, ProgressBar progressBar, TextView progressText) throws IOException {
		if (!file.isFile())
			throw new IOException("File not found: " + file);
		String boundary = "----B4AUpload" + Long.toHexString(System.nanoTime());
		String name = file.getName().replace("\"", "_");
		byte[] head = ("--" + boundary + "\r\n"
				+ "Content-Disposition: form-data; name=\"uploadedfile\"; filename=\"" + name + "\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8);
		byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
		long fileLength = file.length();

		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setConnectTimeout(30000);
			con.setReadTimeout(60000);
			con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			con.setFixedLengthStreamingMode(head.length + fileLength + tail.length);
			status(target, "Sending " + fileLength + " bytes to " + url);
			int lastPercent = -1;
			try (OutputStream out = con.getOutputStream(); InputStream in = new FileInputStream(file)) {
				out.write(head);
				byte[] buf = new byte[8192];
				long sent = 0;
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					sent += n;
					int percent = fileLength == 0 ? 100 : (int) (sent * 100 / fileLength);
					if (percent != lastPercent && percent < 100) {
						lastPercent = percent;
						showProgress(progressBar, progressText, percent);
					}
				}
				out.write(tail);
				out.flush();
			}
			showProgress(progressBar, progressText, 100);
			int code = con.getResponseCode();
			status(target, "Server response: " + code + " " + con.getResponseMessage());
			InputStream body = code >= 400 ? con.getErrorStream() : con.getInputStream();
			String reply = body == null ? "" : readAll(body);
			if (code >= 400)
				throw new IOException("HTTP " + code + " " + con.getResponseMessage() + ": " + reply);
			return reply;
		} finally {
			con.disconnect();
		}
	}

	private static void showProgress(final ProgressBar progressBar, final TextView progressText, final int percent) {
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				if (progressBar != null)
					progressBar.setProgress(percent);
				if (progressText != null)
					progressText.setText(percent + " %");
			}
		});
	}

	private static String readAll(InputStream in) throws IOException {
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private void raiseStatus(BA target, boolean visible, String text) {
		status(target, text);
		target.raiseEventFromDifferentThread(this, null, 0, eventName + "_statusvisible", false,
				new Object[] { visible, text });
	}

	private void status(BA target, String text) {
		if (B4A_log)
			Log.i("B4A", "UploadFilePhp: " + text);
		target.raiseEventFromDifferentThread(this, null, 0, eventName + "_statusupload", false, new Object[] { text });
	}
}
