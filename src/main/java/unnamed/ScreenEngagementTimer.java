/*
 * Holds two timestamps plus two untyped fields whose meaning depends on the caller.
 * recordEngagement treats tracker as an EngagementTracker and eventSink as an EngagementTask,
 * measuring screen time from sessionStartMs or lastTimeMs and rescheduling the task after each
 * recorded event. The seek methods treat tracker as a SeekTable and eventSink as StreamInfo:
 * seekTo stores a table entry in lastTimeMs, nextOffset hands it out once, and createSeekMap
 * requires sessionStartMs to be set. fromParcel builds an instance from serialized values and a
 * reader.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Optional;

public final class ScreenEngagementTimer implements GranuleSeeker {
	public long sessionStartMs;
	public long lastTimeMs;
	public Object eventSink;
	public Object tracker;

	public ScreenEngagementTimer(long sessionStartMs) {
		Checks.checkState((Attachment)eventSink == null);
		this.sessionStartMs = sessionStartMs;
		lastTimeMs = sessionStartMs + 65536;
	}

	public static ScreenEngagementTimer fromParcel(SessionReader reader, byte[] bytes, boolean cond) throws ReadException, FormatException {
		reader.reset();
		((ReaderState)reader.state).input.source = ByteSources.of(bytes);
		// The first three list entries are taken as the session id, start time and last time; a
		// shorter list or a non-Long entry throws.
		List<Long> params = (List)reader.readList(Optional.empty());
		long sessionId = ((Long)params.get(0));
		long startMs = ((Long)params.get(1));
		long lastTime = ((Long)params.get(2));
		reader.advance(sessionId, Optional.empty());
		byte[] bytes2 = RandomSource.nextBytes();
		String derivedKey = TextEncoding.DEFAULT.encode(bytes2.length, bytes2);
		int length = derivedKey.length();
		String suffix;
		if(true != cond) {
			suffix = "";
		} else {
			suffix = "";
		}
		length += 12;
		String cookieString = TextFormatter.join(new StringBuilder(suffix.length() + length), "", derivedKey, suffix);
		ScreenEngagementTimer timer = new ScreenEngagementTimer();
		timer.tracker = reader;
		timer.sessionStartMs = startMs;
		timer.lastTimeMs = lastTime;
		timer.eventSink = cookieString;
		return timer;
	}

	// A pending seek position is handed out once, encoded as -(position + 2).
	@Override
	public long nextOffset(MediaInput input) {
		long val = lastTimeMs;
		// Clearing to -1 means later calls return -1 until seekTo stores a new position;
		// lastTimeMs 500 yields -502 once.
		if(val >= 0L) {
			lastTimeMs = -1L;
			return -(val + 2L);
		}
		return -1L;
	}

	public boolean recordEngagement(long currentSessionId, boolean isBackground, boolean isForeground) {
		EngagementTracker tracker = (EngagementTracker)this.tracker;
		// Must run on the worker thread after the tracker has been initialized.
		tracker.checkOnWorkerThread();
		tracker.checkInitialized();
		AppContext context = (AppContext)tracker.app;
		boolean isForegroundContext = context.isEnabled();
		AnalyticsLogger logger = context.logger;
		// When the app context is enabled, the current wall-clock time is saved as the last
		// engagement.
		if(isForegroundContext) {
			AnalyticsPrefs config = context.prefs;
			AppContext.checkStarted(config);
			LongPref metrics = config.lastEngagement;
			context.clock.getClass();
			metrics.set(System.currentTimeMillis());
		}
		long engagementTime = currentSessionId - sessionStartMs;
		// Short exposures are dropped unless the caller forces the event.
		if(!isBackground && engagementTime < 1000L) {
			AppContext.checkLogger(logger);
			logger.verbose.log(engagementTime, "Screen exposed for less than 1000 ms. Event not sent. time");
			return false;
		} else {
			// Without isForeground the time is measured from lastTimeMs instead, which then moves
			// to now: lastTimeMs 4000 and currentSessionId 5000 report 1000 ms.
			if(!isForeground) {
				engagementTime = currentSessionId - lastTimeMs;
				lastTimeMs = currentSessionId;
			}
			AppContext.checkLogger(logger);
			logger.verbose.log(engagementTime, "Recording user engagement, ms");
			Bundle params = new Bundle();
			params.putLong("", engagementTime);
			boolean isFirstSession = context.settings.isRestricted() ^ true;
			ScreenService firebaseService = context.screens;
			AppContext.checkActive(firebaseService);
			BundleHelper.putScreenParams(firebaseService.getScreen(isFirstSession), params, true);
			// The event is logged only when isForeground is false; otherwise the bundle is built
			// but not sent.
			if(!isForeground) {
				EventLogger analytics = context.events;
				AppContext.checkActive(analytics);
				analytics.logEvent("auto", params, "");
			}
			// Every recorded engagement restarts the session at currentSessionId and reschedules
			// the task at the configured interval, cancelling any pending run first.
			sessionStartMs = currentSessionId;
			DelayedTask eventMap = (EngagementTask)eventSink;
			eventMap.cancel();
			eventMap.schedule(((Long)AnalyticsFlags.ENGAGEMENT_INTERVAL.get(null)).longValue());
			return true;
		}
	}

	@Override
	public void seekTo(long val) {
		long[] arr = (long[])((SeekTable)tracker).granules;
		// Stores the table entry chosen by a floor binary search as the pending position for
		// nextOffset.
		lastTimeMs = arr[ArrayUtil.binarySearchFloor(arr, val, true)];
	}

	@Override
	public SeekableTimeline createSeekMap() {
		Checks.checkState(sessionStartMs != -1L);
		return new TableSeekMap((StreamInfo)eventSink, sessionStartMs, 0);
	}

	public ScreenEngagementTimer(String key, byte[] data, long startMs, long lastMs) {
		eventSink = key;
		tracker = data;
		sessionStartMs = startMs;
		lastTimeMs = lastMs;
	}

	public ScreenEngagementTimer() {
	}
}
