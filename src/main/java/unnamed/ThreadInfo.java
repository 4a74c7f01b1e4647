/*
 * Immutable value describing a thread by name, importance and frame list, with field-by-field
 * equality, a matching hash and a readable toString.
 */
package unnamed;

import java.util.List;

public final class ThreadInfo extends ThreadBase {
    public final int importance;
    public final List frames;
    public final String name;

    public ThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThreadBase) {
            // Assumes any ThreadBase passed in is a ThreadInfo; the cast throws ClassCastException
            // otherwise.
            ThreadInfo thread = (ThreadInfo) ((ThreadBase) obj);
            String other = thread.name;
            // Equal only when name, importance and frames all match; frames are compared with
            // List.equals, element by element in order.
            if (!this.name.equals(other) || this.importance != thread.importance || !this.frames.equals(thread.frames)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Xors name, importance and frames in turn into the running value, multiplying by 1000003
        // between them, so equal instances always hash alike.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
