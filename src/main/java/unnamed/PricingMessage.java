/*
 * Message class holding a Details submessage, token and signature values of type a35 that start as
 * a35.v, and an enum-style kind, with zza recording which fields were set. A static default
 * instance backs newBuilder and the dispatch method v, which hands out schema info, new instances,
 * builders or a lazily created parser. Setters store the value and set its presence bit, and
 * getters fall back to defaults when a field is unset.
 */
package unnamed;

public final class PricingMessage extends n35 {
    private static final PricingMessage DEFAULT_INSTANCE;
    private static volatile s45 PARSER;
    private int zza;
    private Details zzb;
    private int zze;
    private a35 zzc = a35.v;
    private a35 zzd;

    static {
        PricingMessage queryState = new PricingMessage();
        DEFAULT_INSTANCE = queryState;
        n35.t(PricingMessage.class, queryState);
    }

    public static DetailsBuilder newBuilder() {
        // Builders start from the shared default instance.
        return (DetailsBuilder) DEFAULT_INSTANCE.q();
    }

    public PricingMessage() {
        a35 byteString = a35.v;
        this.zzd = byteString;
    }

    @Override
    public final Object v(int methodToInvoke, n35 arg) {
        // TextFormatter.ordinal turns the request into a case: 0 reports initialized as byte 1, 2
        // the field schema, 3 a new empty message, 4 a builder, 5 the shared default, 6 the
        // parser.
        switch (TextFormatter.ordinal(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", "", "", Listeners.VERIFIER};
                return new RawMessage(DEFAULT_INSTANCE, "",
                        objects);
            }
            case 3: {
                return new PricingMessage();
            }
            case 4: {
                return new DetailsBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read skips the lock after the first
                // creation, and rereading under the class lock means racing threads store only one
                // LazyParser.
                s45 parser = PARSER;
                if (parser == null) {
                    synchronized (PricingMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(PricingMessage.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final a35 getToken() {
        return this.zzc;
    }

    public final Details getDetails() {
        Details details = this.zzb;
        // Never returns null: an unset Details reads as the default instance.
        return details == null ? Details.getDefaultInstance() : details;
    }

    public final void setDetails(Details details) {
        this.zzb = details;
        // Presence bits in zza are 1 for details, 2 for token, 4 for signature and 8 for kind.
        this.zza |= 1;
    }


    public final void setToken(a35 byteString) {
        // getClass rejects null with NullPointerException before any field or bit changes.
        byteString.getClass();
        this.zza |= 2;
        this.zzc = byteString;
    }

    public final a35 getSignature() {
        return this.zzd;
    }

    public final void setSignature(a35 byteString) {
        byteString.getClass();
        this.zza |= 4;
        this.zzd = byteString;
    }

    public final int getKind() {
        int i = this.zze;
        int kind = Enums.fromValue(i);
        // A result of 0 from Enums.fromValue is reported as kind 1.
        return kind == 0 ? 1 : kind;
    }

    public final void setKind(int i) {
        // Stores the kind minus one, so setKind(3) keeps 2 in zze; getKind maps it back through
        // Enums.fromValue.
        this.zze = i - 1;
        this.zza |= 8;
    }
}
