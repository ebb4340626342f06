// Stand-in for the B4A HttpUtils2 library's httpjob class, written from its callers in this project.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request. _poststring (POST) or _download (GET) sends it in the background; when the reply is in, the target module's
 * JobDone(job) runs on the main thread (or a Wait For of that event in the module resumes).
 */
public class httpjob {
	public boolean _success;
	public Object _jobname;
	private BA ba;
	private Object target;
	private byte[] reply;
	private String errorMessage;

	/** Names the job and sets the module (its Class or a class instance) whose JobDone gets it. */
	public void _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		this._success = false;
		this.reply = null;
		this.errorMessage = null;
	}

	/** POSTs the text (UTF-8, as a form-urlencoded body) to the URL in the background. */
	public void _poststring(String link, String text) {
		start(link, text.getBytes(StandardCharsets.UTF_8));
	}

	/** GETs the URL in the background. */
	public void _download(String link) {
		start(link, null);
	}

	private void start(final String link, final byte[] body) {
		if (ba == null)
			throw new RuntimeException("The job should first be initialized.");
		_success = false;
		reply = null;
		errorMessage = null;
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				send(link, body);
			}
		}, "httpjob " + _jobname);
		t.setDaemon(true);
		t.start();
	}

	/** Sends the request (a POST with body, else a GET), keeps the reply and raises JobDone. */
	private void send(String link, byte[] body) {
		boolean ok = false;
		byte[] data = null;
		String error = null;
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
			try {
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				if (body != null) {
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					c.setFixedLengthStreamingMode(body.length);
					OutputStream out = c.getOutputStream();
					try {
						out.write(body);
					} finally {
						out.close();
					}
				}
				int code = c.getResponseCode();
				if (code >= 200 && code < 300) {
					data = readAll(c.getInputStream());
					ok = true;
				} else {
					InputStream es = c.getErrorStream();
					error = es != null ? new String(readAll(es), StandardCharsets.UTF_8) : c.getResponseMessage();
					if (error == null || error.length() == 0)
						error = "HTTP " + code;
				}
			} finally {
				c.disconnect();
			}
		} catch (IOException e) {
			error = e.toString();
		}
		_success = ok;
		reply = data;
		errorMessage = error;
		if (!ok)
			BA.LogInfo("httpjob " + _jobname + " failed: " + error);
		Common.CallSubDelayed2(ba, target, "jobdone", this);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (in) {
			return in.readAllBytes();
		}
	}

	/** The reply as UTF-8 text; only a job that succeeded has one. */
	public String _getstring() {
		return new String(requireReply(), StandardCharsets.UTF_8);
	}

	/** The reply as a stream; only a job that succeeded has one. */
	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper w = new File.InputStreamWrapper();
		w.setObject(new ByteArrayInputStream(requireReply()));
		return w;
	}

	private byte[] requireReply() {
		if (reply == null)
			throw new RuntimeException("Job " + _jobname + " has no reply"
					+ (errorMessage != null ? ": " + errorMessage : "."));
		return reply;
	}

	/** Frees the reply. */
	public void _release() {
		reply = null;
	}
}
