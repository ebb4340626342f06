// Stand-in for the B4A runtime's Msgbox class, written from its callers in this project.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Modal dialogs: shows a dialog and handles the main thread's messages until the dialog closes, so
 * that the caller gets the answer as the return value. An activity closes its open modal dialogs
 * when it pauses (dismiss).
 */
public class Msgbox {
	/** True while the open modal dialogs are being closed because the activity pauses. */
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();
	private static Method next, recycle;

	/** Closes every open modal dialog (each then returns as if cancelled, unless a button was pressed). */
	public static void dismiss(boolean closeDialogs) {
		isDismissing = true;
		if (closeDialogs) {
			for (Dialog d : new ArrayList<Dialog>(open))
				d.dismiss();
		}
	}

	/**
	 * Adds the icon (may be null) and the buttons with text to the dialog, shows it modal and returns the
	 * DialogResponse of the pressed button (CANCEL when it is closed otherwise).
	 */
	public static int ask(AlertDialog.Builder b, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = { anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		if (icon != null)
			b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		showModal(b.create());
		return result[0];
	}

	/** Shows the dialog and returns once it is dismissed, meanwhile dispatching the main thread's messages. */
	public static void showModal(Dialog dialog) {
		final boolean[] closed = { false };
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		open.add(dialog);
		try {
			dialog.show();
			MessageQueue queue = Looper.myQueue();
			while (!closed[0]) {
				Message msg = (Message) nextMethod().invoke(queue);
				if (msg == null) // the looper is quitting
					break;
				try {
					msg.getTarget().dispatchMessage(msg);
				} finally {
					recycleMethod().invoke(msg);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			open.remove(dialog);
		}
	}

	private static Method nextMethod() throws NoSuchMethodException {
		if (next == null) {
			next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
		}
		return next;
	}

	private static Method recycleMethod() throws NoSuchMethodException {
		if (recycle == null) {
			recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			recycle.setAccessible(true);
		}
		return recycle;
	}
}
