// Stand-in for the B4A runtime's Timer class, written from the project's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** A timer that raises {@code <ev>_tick} on the main thread every interval (ms) while enabled. */
public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!enabled)
				return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, eventName + "_tick");
		}
	};

	/** Starts disabled. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		this.enabled = enabled;
		BA.handler.removeCallbacks(tick);
		if (enabled) {
			if (ba == null)
				throw new RuntimeException("Timer should first be initialized.");
			BA.handler.postDelayed(tick, interval);
		}
	}
}
