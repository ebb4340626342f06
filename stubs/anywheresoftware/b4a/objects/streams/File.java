// Stand-in for the B4A runtime's File class (streams), written from its callers in this project.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files in folders. The assets folder is the marker "AssetsDir": files there are read through the
 * app's AssetManager and cannot be written. The marker "ContentDir" stands for a content provider: the
 * file name is then a content URI, read through the ContentResolver.
 */
public class File {
	private static final String ASSETS_DIR = "AssetsDir";
	private static final String CONTENT_DIR = "ContentDir";

	/** The folder of the files packed with the app (read only). */
	public String getDirAssets() {
		return ASSETS_DIR;
	}

	/** The root of the external storage. */
	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** The app's private folder (Context.getFilesDir()), which other apps cannot read. */
	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public boolean Exists(String dir, String fileName) throws IOException {
		if (ASSETS_DIR.equals(dir)) {
			try {
				openInputStream(dir, fileName).close();
				return true;
			} catch (FileNotFoundException e) {
				return false;
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	/** Deletes the file; returns whether it was deleted. */
	public boolean Delete(String dir, String fileName) {
		checkWritable(dir);
		return new java.io.File(dir, fileName).delete();
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(openInputStream(dir, fileName));
		return w;
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		checkWritable(dir);
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return w;
	}

	/** The whole file as UTF-8 text. */
	public String ReadString(String dir, String fileName) throws IOException {
		InputStream in = openInputStream(dir, fileName);
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/** Writes text to the file as UTF-8, replacing it. */
	public void WriteString(String dir, String fileName, String text) throws IOException {
		checkWritable(dir);
		OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	public void Copy(Object dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		checkWritable(dirTarget);
		InputStream in = openInputStream(BA.ObjectToString(dirSource), fileSource);
		try {
			OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
			try {
				in.transferTo(out);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Opens a file for reading; in the assets folder through the AssetManager (asset names are tried as
	 * given, then in lower case, as the assets are packed with lower-case names); in "ContentDir" the
	 * name is a content URI.
	 */
	public static InputStream openInputStream(String dir, String fileName) throws IOException {
		if (CONTENT_DIR.equals(dir)) {
			InputStream in = BA.applicationContext.getContentResolver().openInputStream(android.net.Uri.parse(fileName));
			if (in == null)
				throw new FileNotFoundException(fileName);
			return in;
		}
		if (ASSETS_DIR.equals(dir)) {
			try {
				return BA.applicationContext.getAssets().open(fileName);
			} catch (FileNotFoundException e) {
				String lower = fileName.toLowerCase(BA.cul);
				if (lower.equals(fileName))
					throw e;
				return BA.applicationContext.getAssets().open(lower);
			}
		}
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	private static void checkWritable(String dir) {
		if (ASSETS_DIR.equals(dir))
			throw new RuntimeException("The assets folder is read only.");
	}

	/** An input stream. */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	/** An output stream. */
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Reads UTF-8 text from a stream, line by line. */
	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line without its line end, or null at the end of the stream. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
