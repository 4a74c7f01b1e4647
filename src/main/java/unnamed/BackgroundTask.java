/*
 * Runs a task's work on one shared worker thread and delivers its string result on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one piece of work off the UI thread: onPreExecute on the caller's (UI) thread,
 * doInBackground on a worker, then onPostExecute with its result back on the UI thread.
 * Tasks run one after another, as AsyncTask's serial executor does.
 */
public abstract class BackgroundTask {
    /**
     * One thread for all tasks, so a task starts only after the one before it has finished.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "BackgroundTask");
        // A daemon thread does not keep the JVM alive by itself when other threads end.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The kind is accepted and not stored.
     */
    public BackgroundTask(int kind) {
    }

    public void onPreExecute() {
    }

    public abstract String doInBackground();

    public void onPostExecute(String result) {
    }

    public final void execute() {
        // The handler is bound to the main looper whatever thread calls execute, so onPostExecute
        // always runs on the main thread.
        final Handler ui = new Handler(Looper.getMainLooper());
        // Runs synchronously on the calling thread, before the work is queued.
        onPreExecute();
        WORKER.execute(() -> {
            final String result = doInBackground();
            ui.post(() -> onPostExecute(result));
        });
    }
}
