/*
 * Wraps a FileOutputStream as a ByteSinkBase while keeping the File it writes to, which getFile
 * returns through FileHolder.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileBackedStream extends ByteSinkBase implements FileHolder {

    public final FileOutputStream stream;
    public final File file;

    public FileBackedStream(FileOutputStream stream, File file) {
        super(stream);
        this.stream = stream;
        this.file = file;
    }

    @Override
    public final File getFile() {
        return file;
    }

}
