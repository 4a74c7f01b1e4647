/*
 * Prepares the files that the price-service replacement serves, and waits on background work.
 * serve copies stubs/data into a folder, writes the sample PVPC and self-consumption days for each
 * requested offset through day, and then starts PriceServer on that folder. Tests call it before
 * launching any screen. date gives the day file names, and await pumps the main looper so that
 * results posted by background tasks arrive.
 */
package com.garsadex.pvpcapp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import pricefeed.PriceServer;

/** Serves the sample days of stubs/sample and the files of stubs/data through the price service replacement. */
public final class SampleData {
    // the day addresses as PriceDownloadTask writes them (mode 0 PVPC, mode 1 self-consumption)
    public static final String PVPC = "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9wcmljZXM";
    public static final String AUTO = "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9hdXRv";

    private SampleData() {
    }

    /** yyyy-MM-dd of today plus the offset. */
    public static String date(int offset) {
        // Uses the calendar's own rollover, so offset -1 on the first of a month gives the last
        // day of the month before.
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.getTime());
    }

    /**
     * Fills the folder and serves it: stubs/data as it is, and for each day offset the sample
     * day, its prices scaled by 1 + offset / 10 so that the days differ.
     */
    public static Path serve(Path folder, int... offsets) throws Exception {
        final Path stubs = Path.of("stubs");
        try (Stream<Path> files = Files.walk(stubs.resolve("data"))) {
            // Casting the stream's iterator method to Iterable lets the for-each loop walk it
            // while the try block still closes the stream.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                final Path target = folder.resolve(stubs.resolve("data").relativize(file).toString());
                Files.createDirectories(target.getParent());
                // Replacing existing files lets serve be called more than once on the same folder.
                Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (java.nio.file.NoSuchFileException ignored) {
            // no static data yet
        }
        for (int offset : offsets) {
            // Offsets are divided by 10.0 to avoid integer division: -1 gives factor 0.9, 0 gives
            // 1.0 and 1 gives 1.1.
            day(folder, PVPC, offset, Files.readString(stubs.resolve("sample/pvpc.json")), 1 + offset / 10.0);
            day(folder, AUTO, offset, Files.readString(stubs.resolve("sample/auto.json")), 1 + offset / 10.0);
        }
        PriceServer.start(folder);
        return folder;
    }

    /** Writes one day of the service's format under the address, each value times the factor. */
    public static void day(Path folder, String address, int offset, String json, double factor) throws Exception {
        final JSONObject day = new JSONObject(json);
        final JSONArray values = day.getJSONObject("indicator").getJSONArray("values");
        for (int i = 0; i < values.length(); i++)
            values.getJSONObject(i).put("value", Math.round(values.getJSONObject(i).getDouble("value") * factor * 10) / 10.0);
        final Path dir = folder.resolve(PriceServer.folder(address));
        Files.createDirectories(dir);
        // Named yyyy-MM-dd.json; writeString truncates an existing file, which is how a test
        // replaces a day already served.
        Files.writeString(dir.resolve(date(offset) + ".json"), day.toString());
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 500 times at 10 ms, about 5 s. It returns the final check rather than
        // throwing, so callers assert on the result.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }
}
