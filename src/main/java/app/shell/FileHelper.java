/*
 * Static, stateless helpers for local files and display text: copying a file, deleting a directory
 * tree, saving a Bitmap to the shared gallery, choosing a file name that does not exist yet,
 * summing a directory's size, and formatting byte counts and elapsed seconds. Only the recursive
 * methods call another method here, so the helpers can be used in any order. getDirSize produces
 * the byte total that formatFileSize turns into text. formatElapsedFull and formatElapsed split
 * seconds the same way and differ only in whether hours are always printed.
 */
package app.shell;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.log.YTDLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

public final class FileHelper {
   /**
    * Streams the source into the target through a 1 KB buffer, and FileOutputStream creates or
    * truncates the target. Any IOException reaches the caller after the finally block has closed
    * whichever streams were opened. If the source cannot be opened, the target is never touched.
    */
   public static void copyFile(String sourcePath, String targetPath) throws IOException {
      FileInputStream input = null;
      FileOutputStream output = null;

      try {
         input = new FileInputStream(sourcePath);
         output = new FileOutputStream(targetPath);
         byte[] buffer = new byte[1024];

         while(true) {
            int read = input.read(buffer);
            if (read <= 0) {
               break;
            }

            output.write(buffer, 0, read);
         }
      } finally {
         if (input != null) {
            input.close();
         }

         if (output != null) {
            output.close();
         }
      }
   }

   /**
    * Children are deleted first because File.delete removes a directory only when it is empty. The
    * first child that fails stops the walk and returns false: entries already deleted stay gone
    * and the rest stay in place. A plain file skips the loop and is deleted directly.
    */
   public static boolean deleteRecursively(File file) {
      if (file != null && file.isDirectory()) {
         String[] children = file.list();

         for(int i = 0; i < children.length; ++i) {
            if (!deleteRecursively(new File(file, children[i]))) {
               return false;
            }
         }
      }

      return file.delete();
   }

   public static boolean saveBitmap(YtdBaseActivity activity, String prefix, Bitmap bitmap) {
      // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE
      // and SECOND. MONTH is zero-based, hence the +1, and no field is zero-padded, so five past
      // nine reads 9:5.
      Calendar calendar = Calendar.getInstance();
      // prefix_year-month-day hour:minute:second.jpg
      String fileName = prefix + "_" + calendar.get(1) + "-" + (calendar.get(2) + 1) + "-" + calendar.get(5) + " "
            + calendar.get(11) + ":" + calendar.get(12) + ":" + calendar.get(13) + ".jpg";
      // From API 29 the image goes through MediaStore into the Pictures collection rather than to
      // a file path. Older releases write straight into the public DCIM directory.
      if (Build.VERSION.SDK_INT >= 29) {
         String relativePath = Environment.DIRECTORY_PICTURES;
         ContentValues values = new ContentValues();
         values.put("_display_name", fileName);
         values.put("mime_type", "image/png");
         values.put("relative_path", relativePath);
         // insert returns the content URI of the new row, or null; on null nothing is written and
         // the method still returns true.
         Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         if (uri != null) {
            OutputStream stream = null;

            try {
               stream = activity.getContentResolver().openOutputStream(uri);
               // This branch encodes PNG, which ignores the quality argument, while the older
               // branch below encodes JPEG.
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
               stream.flush();
            } catch (IOException e) {
               YTDLog.log(e);
               return false;
            } finally {
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (IOException e) {
                     YTDLog.log(e);
                  }
               }

            }

            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
         }
      } else {
         String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
         File dir = new File(dirPath);
         if (!dir.exists()) {
            // mkdir creates only the last path segment. If the directory still does not exist,
            // opening the stream below throws FileNotFoundException, an IOException, and the
            // method returns false.
            dir.mkdir();
         }

         File file = new File(dir, fileName);
         OutputStream stream = null;

         try {
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            Uri uri = Uri.fromFile(file);
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
         } catch (IOException e) {
            YTDLog.log(e);
            return false;
         } finally {
            if (stream != null) {
               try {
                  stream.close();
               } catch (IOException e) {
                  YTDLog.log(e);
               }
            }

         }
      }

      return true;
   }

   /**
    * Tries name as given first. After that it tries the base returned by
    * YTDStringUtils.getFileNameNoExtension followed by 1, 2 and so on plus .pdf, until no file of
    * that name exists in dir. With base B, if name and B1.pdf exist, the result is B2.pdf. The
    * file itself is not created.
    */
   public static File uniqueFile(File dir, String name) {
      String candidate = name;
      int index = 1;

      while((new File(dir, candidate)).exists()) {
         candidate = YTDStringUtils.getFileNameNoExtension(name) + index + ".pdf";
         ++index;
      }

      return new File(dir, candidate);
   }

   /**
    * Adds up the lengths of all files under dir, recursing into subdirectories: files of 100 and
    * 200 bytes plus a subdirectory holding 50 give 350. Any exception is logged and the sum
    * reached so far is returned. When dir is not a readable directory, listFiles returns null, the
    * exception that follows is caught, and the result is 0.
    */
   public static long getDirSize(File dir) throws Exception {
      long size = 0L;

      try {
         File[] files = dir.listFiles();

         for(int i = 0; i < files.length; ++i) {
            if (files[i].isDirectory()) {
               size += getDirSize(files[i]);
            } else {
               size += files[i].length();
            }
         }
      } catch (Exception e) {
         YTDLog.log(e);
      }

      return size;
   }

   /**
    * Integer division truncates, so 500 bytes give 0KB. 1,572,864 bytes are 1536 KB, which is 1 MB
    * with 512 KB left over and prints as 1.512M; the part after the dot is the leftover kilobyte
    * count.
    */
   public static String formatFileSize(long bytes) {
      long kilobytes = bytes / 1024L;
      int megabytes = (int)(kilobytes / 1024L);
      StringBuilder builder;
      if (megabytes == 0) {
         builder = new StringBuilder();
         builder.append(kilobytes);
         builder.append("KB");
         return builder.toString();
      } else {
         builder = new StringBuilder();
         builder.append(megabytes);
         builder.append(".");
         builder.append((int)(kilobytes % 1024L));
         builder.append("M");
         return builder.toString();
      }
   }

   /**
    * Always renders HH:MM:SS and truncates each part. For example, 3725.9 seconds is 1 hour with
    * 125.9 left, so 2 minutes and 5 seconds, giving 01:02:05. Negative input leaves every part
    * below 1, giving 00:00:00.
    */
   public static String formatElapsedFull(float seconds) {
      int hours = (int)(seconds / 3600.0F);
      float remainder = seconds % 3600.0F;
      int minutes = (int)(remainder / 60.0F);
      int secs = (int)(remainder % 60.0F);
      String hourText;
      StringBuilder builder;
      // Every part follows the same rule: below 1 becomes 00, 1 to 9 gets a leading zero, and
      // larger values print as they are.
      if (hours < 1) {
         hourText = "00";
      } else {
         if (hours < 10) {
            builder = new StringBuilder();
            builder.append("0");
            builder.append(hours);
            hourText = builder.toString();
         } else {
            builder = new StringBuilder();
            builder.append(hours);
            builder.append("");
            hourText = builder.toString();
         }
      }

      String minuteText;
      if (minutes < 1) {
         minuteText = "00";
      } else {
         if (minutes < 10) {
            builder = new StringBuilder();
            builder.append("0");
            builder.append(minutes);
            minuteText = builder.toString();
         } else {
            builder = new StringBuilder();
            builder.append(minutes);
            builder.append("");
            minuteText = builder.toString();
         }
      }

      String secondText;
      if (secs < 1) {
         secondText = "00";
      } else {
         if (secs < 10) {
            secondText = "0" + secs;
         } else {
            builder = new StringBuilder();
            builder.append("");
            builder.append(secs);
            secondText = builder.toString();
         }
      }

      StringBuilder result = new StringBuilder();
      result.append(hourText);
      result.append(":");
      result.append(minuteText);
      result.append(":");
      result.append(secondText);
      return result.toString();
   }

   /**
    * Splits the seconds as formatElapsedFull does but leaves out the hour part below one hour:
    * 125.9 seconds gives 02:05, while 3725.9 gives 01:02:05.
    */
   public static String formatElapsed(float seconds) {
      int hours = (int)(seconds / 3600.0F);
      float remainder = seconds % 3600.0F;
      int minutes = (int)(remainder / 60.0F);
      int secs = (int)(remainder % 60.0F);
      String minuteText;
      StringBuilder builder;
      if (minutes < 1) {
         minuteText = "00";
      } else if (minutes < 10) {
         builder = new StringBuilder();
         builder.append("0");
         builder.append(minutes);
         minuteText = builder.toString();
      } else {
         builder = new StringBuilder();
         builder.append(minutes);
         builder.append("");
         minuteText = builder.toString();
      }

      String secondText;
      if (secs < 1) {
         secondText = "00";
      } else if (secs < 10) {
         builder = new StringBuilder();
         builder.append("0");
         builder.append(secs);
         secondText = builder.toString();
      } else {
         builder = new StringBuilder();
         builder.append(secs);
         builder.append("");
         secondText = builder.toString();
      }

      // Hours are only shown when at least one full hour has passed
      if (hours < 1) {
         StringBuilder result = new StringBuilder();
         result.append(minuteText);
         result.append(":");
         result.append(secondText);
         return result.toString();
      } else {
         String hourText;
         if (hours < 10) {
            hourText = "0" + hours;
         } else {
            builder = new StringBuilder();
            builder.append("");
            builder.append(hours);
            hourText = builder.toString();
         }

         builder = new StringBuilder();
         builder.append(hourText);
         builder.append(":");
         builder.append(minuteText);
         builder.append(":");
         builder.append(secondText);
         return builder.toString();
      }
   }
}
