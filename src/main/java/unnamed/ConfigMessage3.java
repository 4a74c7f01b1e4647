/*
 * Holds three small configuration values, type, interval and period, as a message registered with
 * MessageBase, and marks each one as set by its own bit in bitField0_. Type and interval are
 * stored zero-based and read back one-based: setType(3) stores 2 and getType returns 3, while a
 * stored value outside the known range reads as 1. dynamicMethod answers numbered requests for the
 * default instance, a new instance, a builder, schema data or the parser.
 */
package unnamed;

public final class ConfigMessage3 extends MessageBase {
    /**
     * Shared default, registered once in the static block when the class loads.
     */
    private static final ConfigMessage3 defaultInstance = new ConfigMessage3();
    /**
     * Created on first request in dynamicMethod; volatile so a parser written under the lock is
     * seen by threads that read it without locking.
     */
    private static volatile MessageParser parser;
    private int period_;
    private int bitField0_;
    private int type_;
    private int interval_;

    static {
        MessageBase.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.createBuilder();
    }

    public final int getInterval() {
        // Stored values 0 to 5 map to 1 to 6; any other stored value also reads as 1, as does an
        // unset field, whose zero maps to 1.
        switch (this.interval_) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
        }
        return 1;
    }
    public final int getType() {
        int auxt;
        switch (this.type_) {
            case 0:
                auxt = 1;
                break;
            case 1:
                auxt = 2;
                break;
            case 2:
                auxt = 3;
                break;
            case 3:
                auxt = 4;
                break;
            case 4:
                auxt = 5;
                break;
            default:
                auxt = 0;
                break;
        }
        // Stored values 0 to 4 give 1 to 5, and the 0 left by the default branch is turned into 1,
        // so getType never returns 0.
        if (auxt == 0) {
            return 1;
        }
        return auxt;
    }

    // Despacha la operación del mensaje según el código recibido
    @Override
    public final Object dynamicMethod(int i) {
        // Code 1 returns the byte 1, 3 schema data, 4 a new instance, 5 a builder, 6 the default
        // instance and 7 the parser; code 2 and every other code throw a NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            MessageParser t11 = parser;
                            // Double-checked creation: the unlocked read covers the common case,
                            // and the second read under the class lock keeps two threads from each
                            // creating a parser.
                            if (t11 == null) {
                                MessageParser t2;
                                synchronized (ConfigMessage3.class) {
                                    t2 = parser;
                                    if (t2 == null) {
                                        t2 = new DefaultParser(defaultInstance);
                                        parser = t2;
                                    }
                                }
                                return t2;
                            }
                            return t11;
                        }
                        return defaultInstance;
                    }
                    return new Builder(defaultInstance);
                }
                return new ConfigMessage3();
            }
            Object[] objects = {"", "", FieldNames.F1, "", FieldNames.F2, "", FieldNames.F3};
            return new SchemaInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }


    public final int getPeriod() {
        int decode = Units.decode(this.period_);
        // A decoded 0 is reported as 1, so getPeriod never returns 0.
        return decode == 0 ? 1 : decode;
    }

    public final void setPeriod(int i) {
        // Bit 2 marks period as set, bit 4 interval and bit 1 type.
        this.bitField0_ = 2 | this.bitField0_;
        this.period_ = Units.encode(i);
    }
    public final void setInterval(int i) {
        this.bitField0_ |= 4;
        this.interval_ = i - 1;
    }
    public final void setType(int i) {
        this.bitField0_ |= 1;
        this.type_ = i - 1;
    }
    public static ConfigMessage3 getDefaultInstance() {
        return defaultInstance;
    }

}
