package video.listeners.util;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaFormatter {

    /**
     * Sizes of 1 GB and over are given in GB, of 1 MB and over in MB, and smaller ones in KB, with
     * two decimals. For example, 1572864 gives "1.50 MB".
     */
    public static String format(long size) {
        if (size >= 1L << 30) {
            return String.format(Locale.US, "%.2f GB", size / (double) (1L << 30));
        }
        if (size >= 1L << 20) {
            return String.format(Locale.US, "%.2f MB", size / (double) (1L << 20));
        }
        return String.format(Locale.US, "%.2f KB", size / 1024.0);
    }

    public static String format(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    public ListPopupWindow createPopupWindow(Context context, View anchor) {
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(anchor);
        return popupWindow;
    }
}
