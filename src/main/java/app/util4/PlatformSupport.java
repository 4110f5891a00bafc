/*
 * Picks a platform implementation once, when the class loads, from the reported SDK version. It
 * also holds a shared empty-list singleton that stays the same object through Java serialization,
 * because the list writes a marker in its place and the marker reads back as that list.
 */
package app.util4;

import java.io.Serializable;

import app.platform.ModernPlatformImpl;
import app.sdk.SdkInfo;

public abstract class PlatformSupport {

    public static final PlatformImpl IMPL;

    /**
     * Created before the static block runs; the int argument is ignored.
     */
    public static final SerializedEmptyList EMPTY_LIST = new SerializedEmptyList(0);

    static {
        // An unknown SDK version is treated like a new one
        Integer sdkVersion = SdkInfo.Holder.version;
        // Version 34 and above get the modern implementation; for example 33 takes the legacy one.
        IMPL = (sdkVersion == null || sdkVersion.intValue() >= 34) ?
                new ModernPlatformImpl() :
                new LegacyPlatformImpl();
    }
    public static final class SerializedEmptyList extends PlatformSupport implements Serializable {
        public SerializedEmptyList(int i) {}

        public static final class SerializedEmptyListMarker implements Serializable {
            public static final SerializedEmptyListMarker INSTANCE = new SerializedEmptyListMarker();

            private static final long serialVersionUID = 0L;

            /**
             * Reading the marker back yields EMPTY_LIST, so a round trip gives the same instance
             * and identity checks still hold.
             */
            private final Object readResolve() {
                return EMPTY_LIST;
            }
        }

        /**
         * Serializing the list writes the marker singleton in its place.
         */
        private final Object writeReplace() {
            return SerializedEmptyListMarker.INSTANCE;
        }
    }
}
