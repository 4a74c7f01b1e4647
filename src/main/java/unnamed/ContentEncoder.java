/*
 * Stateless encoder, shared through INSTANCE, that writes a Compliance object's content string
 * under the field named content.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements sv0 {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final q50 CONTENT_FIELD = q50.a("content");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Compliance max = (Compliance) obj;
        tv0 encoder = (tv0) obj2;
        // The value must be a ComplianceHolder; any other Compliance type fails here with
        // ClassCastException.
        String str = ((ComplianceHolder) max).content;
        encoder.a(CONTENT_FIELD, str);
    }
}
