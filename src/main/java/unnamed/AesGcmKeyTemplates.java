/*
 * Holds the static serialization bindings for keys stored under the XAesGcmKey type URL. The
 * readers parse serialized keys and parameters for that URL, and the writers serialize KeyParams
 * and KeyMaterial through their TO_SERIAL conversions.
 */
package unnamed;

public abstract class AesGcmKeyTemplates {
  // Type URL under which these keys and parameters are stored.
  private static final ByteSequence xAesGcmMsgTypeUrl =
      AsciiBytes.fromString("type.googleapis.com/google.crypto.tink.XAesGcmKey");

  public static final KeyReader aesGcmMsgParams =
      new KeyReader(xAesGcmMsgTypeUrl, KeyOperations.FROM_SERIAL);
  public static final ParamsReader aesGcmParams =
      new ParamsReader(xAesGcmMsgTypeUrl, ParamsConversions.FROM_SERIAL);

  public static final ParamsWriter xAesGcmParams =
      new ParamsWriter(KeyParams.class, ParamsConversions.TO_SERIAL);

  public static final KeyWriter legacyParams =
      new KeyWriter(KeyMaterial.class, KeyConversions.TO_SERIAL);
}
