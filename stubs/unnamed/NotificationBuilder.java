// Stand-in for androidx.core.app.NotificationCompat.Builder (shrunk names), built on android.app.Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationBuilder {
    // NotificationCompat cuts longer texts to this many characters.
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private boolean autoCancel;

    // The caller writes icon, sound, audioStreamType and audioAttributes here directly.
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH)
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return text;
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public void setAutoCancel() {
        autoCancel = true;
    }

    public Notification build() {
        final Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentIntent(contentIntent)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setCategory(category)
                .setAutoCancel(autoCancel);
        if (largeIcon != null)
            builder.setLargeIcon(largeIcon);
        final Notification built = builder.build();
        // Sound fields set on the template are carried over as NotificationCompat does.
        built.sound = notification.sound;
        built.audioStreamType = notification.audioStreamType;
        built.audioAttributes = notification.audioAttributes;
        return built;
    }
}
