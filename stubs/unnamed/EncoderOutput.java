// Stand-in for a Firebase Crashlytics type used by ProcessInfoEncoder; declarations only.
package unnamed;
import java.io.IOException;
public interface EncoderOutput {
    EncoderOutput add(FieldKey key, Object value) throws IOException;
    EncoderOutput addInt(FieldKey key, int value) throws IOException;
    EncoderOutput addBoolean(FieldKey key, boolean value) throws IOException;
}
