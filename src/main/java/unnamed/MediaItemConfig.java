/*
 * Immutable offset, format and metadata copied from a MediaItemConfigBuilder. DEFAULT comes from
 * an untouched builder.
 */
package unnamed;

public final class MediaItemConfig{     public final long offsetUs;     public final ChildCallback format;     public final Object metadata;     public static final MediaItemConfig DEFAULT=new MediaItemConfigBuilder().build();     public MediaItemConfig(final MediaItemConfigBuilder builder){
        super();         this.offsetUs=builder.offsetUs;
        // A builder format that is not a ChildCallback throws ClassCastException.
        this.format=(ChildCallback)builder.format;
        this.metadata=builder.metadata;
    }
}
