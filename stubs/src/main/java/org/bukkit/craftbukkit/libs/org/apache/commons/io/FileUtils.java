// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.craftbukkit.libs.org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** The server's relocated commons-io: hands on to the real one. */
public class FileUtils {
    public static void copyInputStreamToFile(InputStream source, File destination) throws IOException {
        org.apache.commons.io.FileUtils.copyInputStreamToFile(source, destination);
    }
}
