/*
 * Once the tabs service connects, this stores the session on the launcher, asks the service to
 * prepare, and launches the launcher's pending tab request, if any. After launching, it unbinds
 * and clears the session fields so that a later request binds again. The launcher is held weakly,
 * and both callbacks do nothing once it has been collected.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

public final class TabServiceConnection extends ServiceConnectionBase {
    public final WeakReference<TabLauncher> activityRef;

    public TabServiceConnection(TabLauncher activity) {
        super();
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onServiceConnected(ServiceSession session) {
        final TabLauncher activity = activityRef.get();
        if (activity != null) {
            activity.session = session;
            try {
                ((TabsService) session.service).prepare();
            } catch (RemoteException e) {
                // ignored: the pending tab is launched anyway
            }
            RequestSpec spec = activity.pendingRequest;
            if (spec != null) {
                // The launcher that supplies the session comes from the request's holder, which
                // need not be the launcher held by this connection.
                TabLauncher args2 = (TabLauncher) spec.holder;
                ServiceSession serv2 = args2.session;
                // With no service session, the tab session is cleared; otherwise it is created
                // only once and reused.
                if (serv2 == null) {
                    args2.customTabsSession = null;
                } else if (args2.customTabsSession == null) {
                    args2.customTabsSession = serv2.createSession(null);
                }

                CustomTabsBuilder builder = new CustomTabsBuilder(args2.customTabsSession);
                CustomTabsUtils.applyExtras(builder, (Bundle) spec.extras);
                final TabIntent tabIntent = builder.build();
                Intent intent = (Intent) tabIntent.intent;
                Context ctx = (Context) spec.context;

                intent.setPackage(PackageHelper.getPackageName(ctx));
                intent.setData((Uri) spec.uri);
                ctx.startActivity(intent, (Bundle) tabIntent.options);

                // The context must be an Activity, or this cast throws ClassCastException.
                Context activityContext = (Activity) ctx;
                // Unbinding only happens when a connection is recorded, and it resets all three
                // fields together.
                if (args2.connection != null) {
                    activityContext.unbindService(args2.connection);
                    args2.session = null;
                    args2.customTabsSession = null;
                    args2.connection = null;
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        TabLauncher activity = activityRef.get();
        if (activity != null) {
            // Both session fields are cleared so that nothing keeps using the dead service.
            activity.session = null;
            activity.customTabsSession = null;
        }
    }
}
