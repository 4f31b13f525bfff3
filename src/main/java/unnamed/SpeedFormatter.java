package unnamed;

import java.util.Locale;

/**
 * Formats a transfer rate in bytes per second for display, such as "1.5 MB/s".
 */
public class SpeedFormatter {

    public static String format(long bytesPerSecond) {
        if (bytesPerSecond < 1024) return bytesPerSecond + " B/s";
        if (bytesPerSecond < 1024 * 1024) return String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1024.0);
        return String.format(Locale.US, "%.1f MB/s", bytesPerSecond / (1024.0 * 1024.0));
    }
}
