/*
 * Displays a list of File objects as RecyclerView rows. Plain files show their size and a visible
 * checkbox. Folders hide the checkbox and get an entry count computed off the main thread by
 * FolderSizeTask, using the same filter and hidden-file flag the adapter was built with. The
 * checked state of each row lives in checkedStates, indexed by position, so recycled views get the
 * right tick back on every bind. onCreateViewHolder wires the row and checkbox click handlers once
 * per holder, while onBindViewHolder replaces the check-change handler on each bind.
 */
package com.tellabex.customui.filepicker;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.ExtensionFileFilter;

import com.tellabex.emdoctor.R;

import util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter {
   public final Context context;
   public FileSelectListener listener;
   public List<File> files;
   public final FileFilter filter;
   public final boolean showHidden;

   /**
    * One flag per position, parallel to files and sized from the list length when the adapter is
    * constructed.
    */
   public boolean[] checkedStates;

   public FileListAdapter(List<File> files, Context context, ExtensionFileFilter filter, boolean showHidden) {
      super();
      this.files = files;
      this.context = context;
      this.filter = filter;
      this.showHidden = showHidden;
      this.checkedStates = new boolean[files.size()];
   }

   @Override
   public int getItemCount() {
      return this.files.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
      FileViewHolder holder = (FileViewHolder) h;
      File f = this.files.get(i);
      if (f.isFile()) {
         holder.icon.setBackgroundResource(R.mipmap.lfile_file_style_yellow);
         holder.nameView.setText(f.getName());
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append(this.context.getString(R.string.lfile_FileSize)).append(" ");
         long size = f.length();
         Object fileSizeStr;
         // Empty or zero-length files show "0" with no unit, which also keeps log10 away from
         // zero, where it would give negative infinity.
         if (size <= 0L) {
            fileSizeStr = "0";
         } else {
            String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // Picks the unit from the base-1024 magnitude, e.g. 1536 bytes gives
            // log10(1536)/log10(1024) ≈ 1.06, so group 1 and 1536/1024 = 1.5, formatted by "#" as
            // "2 KB"; 1000 bytes gives ≈ 0.997, so group 0 and "1000 B".
            int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024));
            fileSizeStr = (new DecimalFormat("#")).format((double) size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
         }

         stringBuilder.append(fileSizeStr);
         String content = stringBuilder.toString();
         holder.detailView.setText(content);
         holder.checkBox.setVisibility(View.VISIBLE);
      } else {
         holder.icon.setBackgroundResource(R.mipmap.lfile_folder_style_yellow);
         holder.nameView.setText(f.getName());
         TextView detailView = holder.detailView;
         detailView.setText("");
         // A recycled row may still own a count task for the folder it showed before; cancelling
         // it and clearing the tag stops that old result landing on this row.
         Object tag = detailView.getTag();
         if (tag != null) {
            ((FolderSizeTask) tag).cancel(true);
            detailView.setTag(null);
         }

         FileListAdapter.FolderSizeTask task = new FileListAdapter.FolderSizeTask(detailView, this.filter, this.showHidden);
         task.execute(new String[]{f.getAbsolutePath()});
         // Kept on the view so the next bind of this holder can find and cancel the task.
         detailView.setTag(task);
         holder.checkBox.setVisibility(View.GONE);
      }

      // The old listener is removed first, because setChecked would otherwise fire it and write
      // the new value into the checkedStates slot of the position this holder showed before.
      holder.checkBox.setOnCheckedChangeListener(null);
      boolean isChecked = this.checkedStates[i];
      CompoundButton checkBox = holder.checkBox;
      checkBox.setChecked(isChecked);
      // A fresh listener is built per bind so it carries the current position i.
      checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, i));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Inflated with no parent, so the row's root layout parameters are not taken from the
      // RecyclerView.
      View itemView = View.inflate(this.context, R.layout.item_lfile_list, null);
      FileViewHolder holder = new FileViewHolder(itemView);
      RowClickListener rowClickListener = new RowClickListener(this, holder);
      holder.itemLayout.setOnClickListener(rowClickListener);
      ItemViewClickListener itemClickListener = new ItemViewClickListener(this, holder);
      holder.checkBox.setOnClickListener(itemClickListener);
      return holder;
   }

   public static final class FileViewHolder extends RecyclerView.ViewHolder {
      public final ImageView icon;
      public final RelativeLayout itemLayout;
      public final TextView nameView;
      public final TextView detailView;
      public final CheckBox checkBox;

      public FileViewHolder(View view) {
         super(view);
         this.icon = (ImageView) view.findViewById(R.id.iv_type);
         this.itemLayout = (RelativeLayout) view.findViewById(R.id.layout_item_root);
         this.nameView = (TextView) view.findViewById(R.id.tv_name);
         this.detailView = (TextView) view.findViewById(R.id.tv_detail);
         this.checkBox = (CheckBox) view.findViewById(R.id.cb_choose);
      }
   }

   public static final class FolderSizeTask extends AsyncTask<String, Integer, Integer> {
      /**
       * Held weakly so a pending task does not keep a scrolled-away or destroyed row alive; the
       * view may be gone by the time the count arrives.
       */
      public final WeakReference<TextView> viewRef;
      public final FileFilter filter;
      public final boolean showHidden;

      public FolderSizeTask(TextView progressView, FileFilter filter, boolean showHidden) {
         super();

         this.viewRef = new WeakReference<>(progressView);
         this.filter = filter;
         this.showHidden = showHidden;
      }

      @Override
      public Integer doInBackground(String... params) {
         // The result is simply the number of entries FileUtils.listFiles returns for the folder
         // path, under the adapter's filter and hidden-file setting.
         return FileUtils.listFiles(params[0], this.filter, this.showHidden).size();
      }

      @Override
      public void onPostExecute(Integer size) {
         super.onPostExecute(size);
         WeakReference<TextView> ref = this.viewRef;

         // The count is written only if the view still exists, with the localized item label
         // appended, e.g. "12 " followed by that label.
         if (ref.get() != null) {
            ((TextView) ref.get()).setText(size + " " + ((TextView) ref.get()).getContext().getString(R.string.lfile_LItem));
         }
      }
   }

   public interface FileSelectListener {
      void onItemClick(int position);
   }
}
