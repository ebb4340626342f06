// Stand-in for the b4a.Animation.Multiple library class animationmultiple, written from this app's callers.
package b4a.Animation.Multiple;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Rotation animations on views: each one is added for a view, then all of a view's pending ones are
 * started together (startat); stopall ends every animation added since the last stopall.
 */
public class animationmultiple {
	private BA ba;
	private String eventName = "";
	private final ArrayList<Entry> entries = new ArrayList<Entry>();

	/** One rotation of target around the centre of centerView. */
	private static final class Entry {
		View target;
		View centerView;
		float fromDegrees, toDegrees;
		long duration;
		int repeatCount, repeatMode;
		Animation started;
	}

	/** callback: the module that owns the object (the events go to ba); eventName: prefix of its events. */
	public void _initialize(BA ba, Object callback, String eventName) {
		_stopall();
		this.ba = ba;
		this.eventName = eventName == null ? "" : eventName.toLowerCase(Locale.US);
	}

	/**
	 * Adds a rotation of view from fromDegrees to toDegrees around the centre of centerView (the view
	 * itself when it is the same view). repeatCount and repeatMode are those of android's Animation
	 * (repeatMode 1 restarts, 2 reverses).
	 */
	public void _addrotatecenter(ConcreteViewWrapper view, float fromDegrees, float toDegrees, long duration,
			int repeatCount, int repeatMode, ConcreteViewWrapper centerView) {
		Entry e = new Entry();
		e.target = view.getObject();
		e.centerView = centerView == null ? e.target : centerView.getObject();
		e.fromDegrees = fromDegrees;
		e.toDegrees = toDegrees;
		e.duration = duration;
		e.repeatCount = repeatCount;
		e.repeatMode = repeatMode == Animation.REVERSE ? Animation.REVERSE : Animation.RESTART;
		entries.add(e);
	}

	/** Starts together every animation added for view that has not started yet. */
	public void _startat(ConcreteViewWrapper view) {
		final View target = view.getObject();
		ArrayList<Entry> pending = new ArrayList<Entry>();
		for (Entry e : entries)
			if (e.target == target && e.started == null)
				pending.add(e);
		if (pending.isEmpty())
			return;
		Animation anim;
		if (pending.size() == 1) {
			anim = build(pending.get(0));
		} else {
			AnimationSet set = new AnimationSet(false);
			for (Entry e : pending)
				set.addAnimation(build(e));
			anim = set;
		}
		for (Entry e : pending)
			e.started = anim;
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation a) {
			}

			@Override
			public void onAnimationRepeat(Animation a) {
			}

			@Override
			public void onAnimationEnd(Animation a) {
				ba.raiseEvent(target, eventName + "_animationend");
			}
		});
		target.startAnimation(anim);
	}

	/** Stops every animation added since the last call and forgets them. */
	public void _stopall() {
		for (Entry e : entries) {
			if (e.started != null) {
				e.started.setAnimationListener(null);
				e.started.cancel();
			}
			e.target.clearAnimation();
		}
		entries.clear();
	}

	private static Animation build(Entry e) {
		RotateAnimation r;
		if (e.centerView == e.target) {
			r = new RotateAnimation(e.fromDegrees, e.toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		} else {
			// pivot: the centre of centerView, in the target's own coordinates
			int[] t = new int[2];
			int[] c = new int[2];
			e.target.getLocationInWindow(t);
			e.centerView.getLocationInWindow(c);
			float px = c[0] + e.centerView.getWidth() / 2f - t[0];
			float py = c[1] + e.centerView.getHeight() / 2f - t[1];
			r = new RotateAnimation(e.fromDegrees, e.toDegrees, Animation.ABSOLUTE, px, Animation.ABSOLUTE, py);
		}
		r.setDuration(e.duration);
		r.setRepeatCount(e.repeatCount);
		r.setRepeatMode(e.repeatMode);
		return r;
	}
}
