// Stand-in for the B4A runtime's MediaPlayerWrapper class, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Plays a sound file with android.media.MediaPlayer. Event: {@code <ev>_complete} when playing ends.
 * A sound that cannot be loaded or played (e.g. no audio on the host) is logged and skipped: the sounds
 * here are click effects, and the app goes on without them.
 */
public class MediaPlayerWrapper {
	private static final String TAG = "B4A";
	private MediaPlayer player;
	private boolean prepared;

	public void Initialize2(final BA ba, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		player = new MediaPlayer();
		player.setOnCompletionListener(mp -> ba.raiseEvent(MediaPlayerWrapper.this, ev + "_complete"));
	}

	/** Loads the file (dir may be File.DirAssets). */
	public void Load(String dir, String fileName) {
		if (player == null)
			throw new RuntimeException("MediaPlayer should first be initialized.");
		prepared = false;
		try {
			player.reset();
			if (Common.File.getDirAssets().equals(dir)) {
				AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
				try {
					player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				} finally {
					fd.close();
				}
			} else
				player.setDataSource(new java.io.File(dir, fileName).getPath());
			player.prepare();
			prepared = true;
		} catch (Exception e) {
			Log.w(TAG, "MediaPlayer cannot load " + fileName + ": " + e);
		}
	}

	public void Play() {
		if (!prepared) {
			Log.w(TAG, "MediaPlayer: nothing loaded to play.");
			return;
		}
		try {
			player.start();
		} catch (IllegalStateException e) {
			Log.w(TAG, "MediaPlayer cannot play: " + e);
		}
	}
}
