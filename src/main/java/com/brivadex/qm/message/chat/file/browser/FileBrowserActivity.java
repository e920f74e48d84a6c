/*
 * Lists one directory at a time, starting at external storage if it is readable and otherwise at
 * the app's private files folder. show rebuilds entries and the displayed names side by side, with
 * a null entry standing for the ".." row. The click listener uses that null to tell going up from
 * opening a folder or choosing a file. Choosing a file ends the activity with RESULT_OK and the
 * file's absolute path.
 */
package com.brivadex.qm.message.chat.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the device's storage: a folder opens, ".." goes up, a file is chosen and its path goes back to the caller
 * under EXTRA_DATA_PATH.
 */
public class FileBrowserActivity extends BaseActivity {
    public static final String EXTRA_DATA_PATH = "EXTRA_DATA_PATH";
    private static final String UP = "..";

    TextView tvPath;
    ListView listView;
    File root;
    File current;
    /**
     * Runs in step with the adapter's names: row i is entries.get(i), and null marks the up row.
     */
    final List<File> entries = new ArrayList<>();

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_file_browser;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.input_panel_file));
        tvPath = findViewById(R.id.tv_file_browser_path);
        listView = findViewById(R.id.list_file_browser);
        File external = Environment.getExternalStorageDirectory();
        // root is also the ceiling, since show offers no up row there.
        root = external != null && external.canRead() ? external : getFilesDir();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file == null) {
                // The up row exists only when current has a parent, so getParentFile is not null
                // here.
                show(current.getParentFile());
            } else if (file.isDirectory()) {
                show(file);
            } else {
                Intent data = new Intent();
                data.putExtra(EXTRA_DATA_PATH, file.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        show(root);
    }

    private void show(File dir) {
        current = dir;
        tvPath.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        // No up row at root, so browsing cannot leave the starting folder, and none at the
        // filesystem top, where getParentFile is null.
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(null);
            names.add(UP);
        }
        // listFiles returns null for an unreadable folder or an I/O error; the folder then shows
        // at most its up row.
        File[] files = dir.listFiles();
        if (files != null) {
            // Folders sort before files, and each group sorts by name ignoring case: docs, Music,
            // a.txt, B.txt.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (f.isHidden()) {
                    continue;
                }
                entries.add(f);
                // A trailing slash marks folders in the list.
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
