/*
 * An activity that browses the file system from a start directory, lists entries through
 * FileListAdapter in an EmptyRecyclerView, and collects chosen absolute paths in selectedPaths.
 * onCreate reads FilePickerOptions, lists the start directory and wires the click handlers.
 * FileItemClickHandler calls enterDirectory to go down a level, and onBackPressed goes up. Each
 * directory change rebuilds fileList with FileUtils.getFileList and the same extension filter,
 * hands it to the adapter and allocates a fresh checkedStates of equal length. Keeping
 * adapter.files and checkedStates the same length is what lets positions index both.
 */
package com.tellabex.customui.filepicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.filepicker.BackClickListener;
import app.filepicker.ConfirmClickListener;
import app.filepicker.ExtensionFileFilter;
import app.filepicker.FilePickerOptions;
import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUIStatusBarHelper;
import util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class LFilePickerActivity extends AppCompatActivity {

    /**
     * Set from the intent in onCreate before anything else. When limitEnabled is false,
     * allowMultiple is forced to false.
     */
    public FilePickerOptions params;
    //当前选中的所有值
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    //当前的遍历路径
    public String currentPath;
    //当前文件列表
    public ArrayList fileList;
    public EmptyRecyclerView recyclerView;
    public FileListAdapter adapter;
    public TextView pathText;
    public View emptyView;
    public TextView okButton;
    public ImageView backButton;
    public TextView titleText;
    /**
     * Built once from params.suffixes and reused for every listing.
     */
    public ExtensionFileFilter fileFilter;

    /**
     * Expects position to refer to a directory in the current fileList. The path and label are
     * updated first, then the listing and check array are replaced and the list scrolls to the
     * top. Unlike onBackPressed, selectedPaths is kept.
     */
    public static void enterDirectory(LFilePickerActivity activity, int position) {
        activity.currentPath = ((File) activity.fileList.get(position)).getAbsolutePath();
        activity.pathText.setText(activity.currentPath);
        activity.fileList = FileUtils.getFileList(activity.currentPath, activity.fileFilter, activity.params.limitEnabled);

        activity.adapter.files = activity.fileList;
        activity.adapter.checkedStates = new boolean[activity.fileList.size()];
        activity.adapter.notifyDataSetChanged();
        activity.recyclerView.scrollToPosition(0);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Uses the language manager's wrapped context when it asks for an update, so resources
        // resolve in the chosen language.
        if (YTDLanguageManager.getInstance().isNeedUpdateLanguage()) {
            super.attachBaseContext(YTDLanguageManager.getInstance().getContextWrapper(base));
        }else{
            super.attachBaseContext(base);
        }
    }


    @Override
    public final void onBackPressed() {
        // The root is startPath when one was given, else the external storage root. Example: with
        // startPath /sdcard/Download, back from /sdcard/Download/a goes up to /sdcard/Download,
        // and the next back closes the activity.
        boolean isRootDirectory = !TextUtils.isEmpty(params.startPath) ?
                params.startPath.equals(currentPath) :
                Environment.getExternalStorageDirectory().getAbsolutePath().equals(currentPath);

        // Also closes when currentPath is null, as after an unmounted-storage exit from onCreate,
        // or at the file-system root, where there is no parent.
        if ((isRootDirectory) || currentPath == null || new File(currentPath).getParent() == null) {
            super.onBackPressed();
        } else {
            int index = 0;
            String cfile = new File(currentPath).getParent();
            if (cfile != null) {
                currentPath = cfile;
            } else {
                return;
            }
            fileList = FileUtils.getFileList(currentPath, fileFilter, params.limitEnabled);

            adapter.files = fileList;
            // The new array starts all false in Java, so the following loop only repeats that
            // state.
            adapter.checkedStates = new boolean[fileList.size()];
            while (index < adapter.checkedStates.length) {
                adapter.checkedStates[index] = false;
                index++;
            }

            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
            pathText.setText(currentPath);
            // Going up discards every selection, including paths chosen in other directories.
            selectedPaths.clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. The intent must carry extras with a FilePickerOptions under
        // "param", otherwise this line throws.
        params = (FilePickerOptions) getIntent().getExtras().getSerializable("param");
        super.onCreate(savedInstanceState);


        YTDUIStatusBarHelper.setStatusBarLightMode(this);

        setContentView(R.layout.activity_lfile_picker);
        View toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        pathText = findViewById(R.id.tv_path);

        emptyView = findViewById(R.id.empty_view);
        okButton = findViewById(R.id.base_title_ok);
        backButton = findViewById(R.id.base_title_backImage);
        titleText = findViewById(R.id.base_title_title);

        //设置状态栏占位
        toolbar.setPadding(0, YTDUIStatusBarHelper.getStatusBarHeight(this), 0, 0);



        if (!params.limitEnabled) params.allowMultiple = false;

        String checkedStatus = Environment.getExternalStorageState();
        // Without mounted storage, a toast is shown and setup stops. The adapter, listeners and
        // currentPath are then left unset, which is why onBackPressed checks for a null path.
        if (!checkedStatus.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, R.string.lfile_NotFoundPath, Toast.LENGTH_SHORT).show();
            return;
        }

        currentPath = params.startPath;

        // An empty or null startPath falls back to the external storage root.
        if (TextUtils.isEmpty(currentPath)) {
            currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        pathText.setText(currentPath);
        fileFilter = new ExtensionFileFilter(params.suffixes);
        fileList = FileUtils.getFileList(currentPath, fileFilter, params.limitEnabled);

        // The title shows whether files or folders are being chosen, following limitEnabled.
        titleText.setText(params.limitEnabled?R.string.design_support_file: R.string.design_support_folder);

        adapter = new FileListAdapter(fileList, this, fileFilter, params.limitEnabled);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);

        // The click handler is attached after the adapter is installed; every row tap in the
        // adapter goes through this listener.
        adapter.listener = new FileItemClickHandler(LFilePickerActivity.this);
        okButton.setOnClickListener(new ConfirmClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
