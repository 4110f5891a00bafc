package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

/** Low-level access to files. */
public interface FileSystem {

  /**
   * Interface fields are static and final, so one shared DefaultFileSystem is created when the
   * interface is initialized.
   */
  FileSystem DEFAULT = new DefaultFileSystem();

  /** Opens a source for reading the contents of {@code file}. */
  Source openInput(File file) throws FileNotFoundException;

  /** Opens a sink for writing to {@code file}. */
  Sink openOutput(File file) throws FileNotFoundException;

  void delete(File file) throws IOException;

  long length(File file);

  Sink openRandomAccess(File file) throws FileNotFoundException;

  boolean exists(File file);

  void rename(File from, File to) throws IOException;

  void mkdirs(File dir) throws IOException;
}
