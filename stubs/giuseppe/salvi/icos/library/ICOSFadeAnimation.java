// Stand-in for the giuseppe.salvi.icos.library library class ICOSFadeAnimation, written from this app's callers.
package giuseppe.salvi.icos.library;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.Locale;

import anywheresoftware.b4a.BA;

/**
 * Fade animations on a view: FadeInOut or InfinityFade prepares one, AutoRepeat makes it repeat
 * forever, StartAnim runs it on a view. When a finite one ends, {@code <eventName>_animationend} is raised.
 */
public class ICOSFadeAnimation {
	private BA ba;
	private String eventName = "";
	private Animation anim;

	/** Fades out and back in once, each half lasting duration ms. */
	public void FadeInOut(BA ba, String eventName, int duration) {
		prepare(ba, eventName, duration, 1);
	}

	/** Fades out and in without end, each half lasting duration ms. */
	public void InfinityFade(BA ba, String eventName, long duration) {
		prepare(ba, eventName, duration, Animation.INFINITE);
	}

	/** Makes the prepared animation repeat forever. */
	public void AutoRepeat() {
		requireAnim().setRepeatCount(Animation.INFINITE);
	}

	/** Runs the prepared animation on view. */
	public void StartAnim(final TextView view) {
		Animation a = requireAnim();
		a.reset();
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ba.raiseEvent(view, eventName + "_animationend");
			}
		});
		view.startAnimation(a);
	}

	private void prepare(BA ba, String eventName, long duration, int repeatCount) {
		this.ba = ba;
		this.eventName = eventName == null ? "" : eventName.toLowerCase(Locale.US);
		AlphaAnimation a = new AlphaAnimation(1f, 0f);
		a.setDuration(duration);
		a.setRepeatMode(Animation.REVERSE);
		a.setRepeatCount(repeatCount);
		anim = a;
	}

	private Animation requireAnim() {
		if (anim == null)
			throw new RuntimeException("ICOSFadeAnimation: call FadeInOut or InfinityFade first.");
		return anim;
	}
}
