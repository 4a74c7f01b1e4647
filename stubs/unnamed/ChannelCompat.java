// Stand-in for the NotificationCompat/NotificationChannelCompat API-26 helpers (shrunk outlines) that create the "PVPCApp" channel.
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelCompat {
    public static final String CHANNEL_ID = "PVPCApp";

    private ChannelCompat() {
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    public static NotificationChannel newChannel() {
        return new NotificationChannel(CHANNEL_ID, "Avisos de precios", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setupChannel(NotificationChannel channel) {
        channel.setDescription("Alarmas de precio por hora y aviso de los precios de ma\u00f1ana");
    }

    public static void setupChannelAlerts(NotificationChannel channel) {
        channel.enableLights(true);
        channel.enableVibration(true);
    }
}
