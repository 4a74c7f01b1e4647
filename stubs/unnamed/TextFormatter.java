// Stand-in for the Kotlin string helpers that R8 merged into one class (kotlin-stdlib, shrunk names).
package unnamed;

import java.util.Locale;

public final class TextFormatter {
    public static int ordinal(int method) {
        return method;
    }

    public static String join(StringBuilder sb, String separator, String a, String b) {
        return sb.append(a).append(separator).append(b).toString();
    }

    // prefix + the formatted arguments + suffix, e.g. "Media: " + "0.1235" + " €/kWh"
    public static String formatWithSuffix(Locale locale, String format, Object[] args, StringBuilder prefix, String suffix) {
        return prefix.append(String.format(locale, format, args)).append(suffix).toString();
    }
}
