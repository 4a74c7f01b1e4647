/*
 * Holds shared splitters on ':' and '*' plus a mutable list, count and cursor; each new state
 * starts with an empty list and both counters at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class SplitState {

    public static final TextSplitter COLON_SPLITTER = TextSplitter.on(new CharPredicate(':'));
    public static final TextSplitter STAR_SPLITTER = TextSplitter.on(new CharPredicate('*'));
    public final ArrayList items;
    public int count;
    public int cursor;

    public SplitState() {
        this.items = new ArrayList();
        this.cursor = 0;
    }
}
