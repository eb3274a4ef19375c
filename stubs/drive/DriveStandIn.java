// Stand-in for Google Drive, which can't be had here: it stores, lists and returns each account's
// backup files in a local folder, context.getFilesDir()/drive/<account>.
package drive;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DriveStandIn {

    private final File folder;

    public DriveStandIn(Context context, String account) {
        folder = new File(new File(context.getFilesDir(), "drive"), account);
    }

    /**
     * Stores a copy of source under name, replacing a file of that name.
     */
    public void upload(File source, String name) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        copy(source, new File(folder, name));
    }

    /**
     * The stored files; their names are the ids that download takes.
     */
    public List<File> list() {
        List<File> files = new ArrayList<>();
        File[] stored = folder.listFiles();
        if (stored != null) {
            for (File file : stored) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Writes the stored file called name to target.
     */
    public void download(String name, File target) throws IOException {
        copy(new File(folder, name), target);
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
