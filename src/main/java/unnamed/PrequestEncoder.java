/*
 * Stateless singleton encoder. a casts the request to PrivacyContext and writes its OriginInfo
 * under the "prequest" descriptor.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements sv0 {
  public static final PrequestEncoder INSTANCE = new PrequestEncoder();

  public static final q50 PREQUEST_DESCRIPTOR = q50.a("prequest");

  @Override
  public final void a(Object obj, Object obj1) throws IOException {
    c50 request = (c50) obj;
    tv0 dataEncoder = (tv0) obj1;

    // Throws ClassCastException if the request is not a PrivacyContext.
    PrivacyContext context = ((PrivacyContext) request);
    OriginInfo origin = context.a;

    dataEncoder.a(PREQUEST_DESCRIPTOR, (OriginInfo) origin);
  }
}
