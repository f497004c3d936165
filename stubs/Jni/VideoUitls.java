// Stand-in for EpMedia (Jni.VideoUitls): the length of a media file, read with Debian's ffprobe.
package Jni;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class VideoUitls {
    /** Length of the file in microseconds; 0 when ffprobe cannot read it. */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error",
                    "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", path)
                    .redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                int c;
                while ((c = reader.read()) != -1) {
                    out.append((char) c);
                }
            }
            if (process.waitFor() != 0) {
                return 0;
            }
            return (long) (Double.parseDouble(out.toString().trim()) * 1_000_000);
        } catch (Exception e) {
            return 0;
        }
    }
}
