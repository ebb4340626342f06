// Stand-in for the flm.explorer.demo library class clsexplorer, written from this app's callers.
package flm.explorer.demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * A modal file chooser: _explorermulti2 shows a dialog listing a folder's files that match the extension
 * filter (and its sub folders, to move through), and returns once the user picked a file or cancelled,
 * with the outcome in _selection.
 */
public class clsexplorer {
	/** The outcome of the last _explorermulti2. */
	public static class selection_T {
		/** The folder of the chosen file, ending with "/". */
		public String ChosenPath = "";
		/** The chosen file's name, "" when none. */
		public String ChosenFile = "";
		/** True when the user closed the dialog without choosing. */
		public boolean Canceled;
	}

	public selection_T _selection = new selection_T();
	/** The list shows a fast-scroll thumb. */
	public boolean _fastscrollenabled;

	private Context context;
	private File startDir;
	private String[] extensions = new String[0];
	private boolean browseFolders;
	private boolean showHidden;
	private String okText = "OK";

	/**
	 * startDir: the folder shown first; filter: extensions such as ".jpg,.png" ("" or "*" for all files);
	 * browseFolders: sub folders and ".." are listed to move through; showHidden: names starting with "."
	 * are listed; okText: the text of the button that confirms the ticked file.
	 */
	public void _initialize(BA ba, ActivityWrapper activity, String startDir, String filter, boolean browseFolders,
			boolean showHidden, String okText) {
		Context c = ba.getActivity();
		if (c == null && activity != null && activity.IsInitialized())
			c = activity.getObject().getContext();
		if (c == null)
			c = ba.context;
		this.context = c;
		this.startDir = new File(startDir == null || startDir.length() == 0 ? "/" : startDir);
		ArrayList<String> ext = new ArrayList<String>();
		for (String e : (filter == null ? "" : filter).split("[,;]")) {
			e = e.trim().toLowerCase(Locale.US);
			if (e.startsWith("*"))
				e = e.substring(1);
			if (e.length() > 0 && !e.equals("."))
				ext.add(e);
		}
		this.extensions = ext.toArray(new String[0]);
		this.browseFolders = browseFolders;
		this.showHidden = showHidden;
		this.okText = okText == null || okText.length() == 0 ? "OK" : okText;
		this._selection = new selection_T();
		this._selection.ChosenPath = withSlash(this.startDir);
	}

	/**
	 * Shows the chooser and returns when it closes. pickOnTap: a tap on a file chooses it at once;
	 * otherwise the tap ticks it and the OK button confirms.
	 */
	public void _explorermulti2(final boolean pickOnTap) {
		if (context == null)
			throw new RuntimeException("clsexplorer: call _initialize first.");
		if (Looper.myLooper() != Looper.getMainLooper())
			throw new RuntimeException("clsexplorer: the chooser must be shown from the main thread.");
		final selection_T sel = new selection_T();
		sel.Canceled = true;
		final File[] dir = { existingFolder(startDir) };
		final ArrayList<File> shown = new ArrayList<File>();
		final File[] ticked = { null };

		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		final TextView header = new TextView(context);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		header.setPadding(pad, pad, pad, pad);
		final ListView list = new ListView(context);
		list.setFastScrollEnabled(_fastscrollenabled);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
		list.setAdapter(adapter);
		box.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		box.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		final Runnable fill = new Runnable() {
			@Override
			public void run() {
				shown.clear();
				ticked[0] = null;
				list.clearChoices();
				adapter.clear();
				header.setText(withSlash(dir[0]));
				File parent = dir[0].getParentFile();
				if (browseFolders && parent != null && parent.isDirectory()) {
					shown.add(parent);
					adapter.add("..");
				}
				File[] files = dir[0].listFiles();
				if (files == null)
					files = new File[0];
				Arrays.sort(files, new Comparator<File>() {
					@Override
					public int compare(File a, File b) {
						return a.getName().compareToIgnoreCase(b.getName());
					}
				});
				if (browseFolders)
					for (File f : files)
						if (f.isDirectory() && visible(f)) {
							shown.add(f);
							adapter.add(f.getName() + "/");
						}
				for (File f : files)
					if (f.isFile() && visible(f) && matches(f.getName())) {
						shown.add(f);
						adapter.add(f.getName());
					}
				adapter.notifyDataSetChanged();
			}
		};
		fill.run();

		final AlertDialog dialog = new AlertDialog.Builder(context).setView(box)
				.setPositiveButton(okText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						sel.Canceled = false;
						if (ticked[0] != null)
							sel.ChosenFile = ticked[0].getName();
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File f = shown.get(position);
				if (f.isDirectory()) {
					dir[0] = f;
					fill.run();
					return;
				}
				ticked[0] = f;
				list.setItemChecked(position, true);
				if (pickOnTap) {
					sel.Canceled = false;
					sel.ChosenFile = f.getName();
					dialog.dismiss();
				}
			}
		});
		_selection = sel;
		Msgbox.showModal(dialog);
		// a chosen file lies in the folder shown last (a change of folder unticks)
		sel.ChosenPath = withSlash(dir[0]);
	}

	private boolean visible(File f) {
		return showHidden || !f.getName().startsWith(".");
	}

	private boolean matches(String name) {
		if (extensions.length == 0)
			return true;
		String n = name.toLowerCase(Locale.US);
		for (String e : extensions)
			if (n.endsWith(e))
				return true;
		return false;
	}

	/**
	 * The folder itself when it exists; a missing folder under a legacy external storage path (/sdcard,
	 * /mnt/sdcard, /storage/emulated/0) is looked up under this device's external storage folder, and
	 * when it is not there either the chooser starts at that external storage folder.
	 */
	private static File existingFolder(File f) {
		if (f.isDirectory())
			return f;
		File ext = Environment.getExternalStorageDirectory();
		String p = f.getAbsolutePath();
		for (String prefix : new String[] { "/mnt/sdcard", "/sdcard", "/storage/emulated/0", "/storage/sdcard0" }) {
			if (p.equals(prefix) || p.startsWith(prefix + "/")) {
				File mapped = new File(ext, p.substring(prefix.length()));
				if (mapped.isDirectory())
					return mapped;
				// the same folder in other letter case (e.g. DCIM/Camera)
				File d = ext;
				for (String part : p.substring(prefix.length()).split("/")) {
					if (part.length() == 0 || d == null)
						continue;
					File exact = new File(d, part);
					File found = exact.isDirectory() ? exact : null;
					if (found == null) {
						File[] children = d.listFiles();
						if (children != null)
							for (File c : children)
								if (c.isDirectory() && c.getName().equalsIgnoreCase(part))
									found = c;
					}
					d = found;
				}
				return d != null ? d : ext;
			}
		}
		return ext;
	}

	private static String withSlash(File d) {
		String p = d.getAbsolutePath();
		return p.endsWith("/") ? p : p + "/";
	}
}
