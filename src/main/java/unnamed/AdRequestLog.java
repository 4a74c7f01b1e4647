/*
 * Records one request's timing events and string parameters, guarding both behind a single lock.
 * startEvent makes a root event stamped with elapsed realtime, and addEvent records labelled
 * events, each linked to the event it follows. buildTimings turns those links into "label.delta"
 * pairs, optionally grouping labels by absolute start time when the TIMING_BREAKDOWN flag is on,
 * and then clears the event list. addParam merges values into params through a per-key merger
 * taken from the current configuration.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public final class AdRequestLog {
    /**
     * Pending events, drained by each buildTimings call.
     */
    public final LinkedList<TimingEvent> events = new LinkedList<>();
    /**
     * Insertion-ordered, so action and ad_format stay first.
     */
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    public final Object lock = new Object();

    public AdRequestLog(String name) {
        params.put("action", "make_wv");
        params.put("ad_format", name);
    }

    public final static TimingEvent startEvent() {
        long v = SystemClock.elapsedRealtime();
        return new TimingEvent(v, null, null);
    }

    /**
     * Only names[0] is used, so calling with no names throws ArrayIndexOutOfBoundsException.
     */
    public final void addEvent(TimingEvent param, long time, String... names) {
        synchronized (lock) {
            String actual =  names[0];
            events.add(new TimingEvent(time, actual, param));
        }
    }

    public final TimingReport buildTimings() {
        StringBuilder output;
        boolean build = (Boolean) FlagStore.INSTANCE.values.get(AdFlags.TIMING_BREAKDOWN);
        StringBuilder label;
        if (build) {
            label = new StringBuilder();
        } else {
            label = null;
        }

        StringBuilder ext = new StringBuilder();
        HashMap<Long, StringBuilder> map = new HashMap<>();
        synchronized (lock) {
            for (TimingEvent s : events) {
                long l = s.time;
                String o = s.label;
                TimingEvent next = s.previous;
                // Root events, which have no previous event, and events with non-positive time add
                // nothing; an event at 1500 following one at 1200 appends "load.300,".
                if (next != null && l > 0L) {
                    long n = l - next.time;
                    ext.append(o);
                    ext.append('.').append(n).append(',');
                    if (build) {
                        // Groups labels by the start time of the event they follow.
                        if (!map.containsKey(next.time)) {
                            map.put(next.time, new StringBuilder(o));
                        } else {
                            map.get(next.time).append('+').append(o);
                        }
                    }
                }
            }

            // Clearing here makes each event count in only one report.
            events.clear();
            if (!TextUtils.isEmpty(label)) {
                ext.append(label);
            } else if (ext.length() > 0) {
                // Removes the trailing comma left by the last pair.
                ext.setLength(ext.length() - 1);
            }

            output = new StringBuilder();
            if (build) {
                // The grouping map is a HashMap, so the groups come out in no fixed order.
                for (Map.Entry<Long, StringBuilder> elem : map.entrySet()) {
                    output.append(elem.getValue()).append('.');
                    long u = elem.getKey();
                    long v = System.currentTimeMillis();
                    // Converts the elapsed-realtime start into wall-clock time.
                    output.append(u - SystemClock.elapsedRealtime() + v)
                            .append(',');
                }

                if (output.length() > 0) {
                    output.setLength(output.length() - 1);
                }
                label = output;
            } else {
                label = null;
            }

            return new TimingReport(ext.toString(), label == null ? null
                    : label.toString());
        }
    }

    /**
     * Null or empty values are ignored, and so is every value while the config provider yields
     * null. Keys without a registered merger use ValueMerger.DEFAULT, and the merger receives the
     * existing value, which is null on first insert.
     */
    public final void addParam(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            MergeConfig locator = ServiceLocator.INSTANCE.configProvider.get();
            if (locator != null) {
                synchronized (lock) {
                    ValueMerger segment = (ValueMerger) ((HashMap) locator.mergers).get(key);
                    if (segment == null) {
                        segment = ValueMerger.DEFAULT;
                    }

                    params.put(key,
                            segment.merge(params.get(key), value));
                }
            }
        }
    }
}
