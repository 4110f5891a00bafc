/*
 * Deletes, copies and reads files, and converts between files and Base64 strings. deleteFile and
 * deleteDir both end in deleteDirWithFile, which recurses through directories. saveFileByBase64
 * decodes its text and hands the bytes to saveFileByBytes. I/O errors are logged through YTDLog
 * rather than thrown, so callers see failure only through a boolean or null result where a method
 * returns one.
 */
package com.tellabex.tools;

import android.util.Base64;

import com.tellabex.tools.log.YTDLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * 删除目录
     *
     * @param filePath 文件地址
     */
    public static boolean deleteDir(String filePath) {
        return deleteDirWithFile(new File(filePath));
    }

    /**
     * 删除目录下的文件；若不是可列出的目录则删除其本身
     *
     * @param file 要删除的目录或文件
     * @return 删除成功返回 true，失败返回 false。
     */
    public static boolean deleteDirWithFile(File file) {
        // A null or nonexistent path returns false without touching the disk.
        if (file == null || !file.exists()) {
            return false;
        }
        // A listable directory has only its contents removed and is itself kept. For example, a
        // directory holding a.txt and sub/b.txt ends up holding an empty sub. Because &= does not
        // short-circuit, every child is still tried after a failure, and the result is false if
        // any child failed.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                boolean ret = true;
                for (File item : files) {
                    if (item.isFile()) {
                        ret &= item.delete();
                    } else if (item.isDirectory()) {
                        ret &= deleteDirWithFile(item);
                    }
                }
                return ret;
            }
        }
        // Reached for a plain file, or for a directory whose listing returned null.
        return file.delete();
    }


    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    public static boolean deleteFile(String filePath) {
        // For a directory path this empties the tree instead of removing the directory.
        return deleteDir(filePath);
    }

    /**
     * 复制文件
     *
     * @param sPath 原文件
     * @param dPath 复制后的文件
     */
    public static void copyFile(String sPath, String dPath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel fcS = null;
        FileChannel fcD = null;
        try {
            // The destination file is created if absent. If its parent folder is missing, the
            // resulting IOException is logged and nothing is copied.
            File dir = new File(dPath);
            if (!dir.exists()) {
                dir.createNewFile();
            }
            fis = new FileInputStream(sPath);
            fos = new FileOutputStream(dPath);
            fcS = fis.getChannel();
            fcD = fos.getChannel();
            // transferTo moves bytes directly from the source channel to the destination channel,
            // from offset 0 for the source's full size.
            fcS.transferTo(0, fcS.size(), fcD);
        } catch (IOException e) {
            YTDLog.log(e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fcS != null) {
                    fcS.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (fcD != null) {
                    fcD.close();
                }
            } catch (IOException e) {
                YTDLog.log(e);
            }
        }
    }

    /**
     * Reads the file into a buffer sized by available() and returns it Base64-encoded with
     * NO_WRAP, which gives one line with no line breaks. Returns null when the path does not
     * exist.
     */
    public static String getBase64StringFromFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            byte[] buffer = null;
            try {
                InputStream in = new FileInputStream(path);
                int size = in.available();
                buffer = new byte[size];
                in.read(buffer);
                in.close();
            } catch (IOException e) {
                YTDLog.log(e);
            }
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } else {
            return null;
        }
    }

    // Base64 字符串保存为文件
    public static boolean saveFileByBase64(String data, String path) {
        // Null data returns false and writes nothing.
        if (data == null) {
            return false;
        }

        // Decoding uses NO_WRAP, matching the encoding in getBase64StringFromFile.
        saveFileByBytes(Base64.decode(data, Base64.NO_WRAP), path);

        return true;
    }

    /**
     * 按byte存文件
     *
     * @param bytes    数据
     * @param filePath 文件路径
     * @return 保存是否成功
     */
    public static boolean saveFileByBytes(byte[] bytes, String filePath) {
        BufferedOutputStream bos = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // The parent path runs up to and including the last '/'. For example, "/a/b/c.png"
                // gives "/a/b/", which mkdirs creates along with any missing ancestors.
                String dirPath = filePath.substring(0, filePath.lastIndexOf("/") + 1);
                new File(dirPath).mkdirs();
            }
            // A file that already exists is overwritten from the start, not appended to.
            FileOutputStream fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            YTDLog.log(e);
            return false;
        } finally {
            // Closing the buffered stream flushes it and also closes the FileOutputStream beneath
            // it.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

}
