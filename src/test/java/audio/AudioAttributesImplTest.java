/*
 * Pins down equals, hashCode and toString of AudioAttributesImpl. Two instances are equal when
 * their wrapped AudioAttributes are, whatever their legacyStreamType, and the text embeds the
 * wrapped attributes.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.media.AudioAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioAttributesImplTest {
    /**
     * Sets the fields directly, so each case differs only in usage and stream type.
     */
    static AudioAttributesImpl impl(int usage, int legacyStreamType) {
        AudioAttributesImpl impl = new AudioAttributesImpl();
        impl.audioAttributes = new AudioAttributes.Builder().setUsage(usage).build();
        impl.legacyStreamType = legacyStreamType;
        return impl;
    }

    @Test
    public void equalityFollowsTheAttributesAndTextNamesThem() {
        AudioAttributesImpl media = impl(AudioAttributes.USAGE_MEDIA, 3);
        assertEquals(media, impl(AudioAttributes.USAGE_MEDIA, 5));
        assertEquals(media.hashCode(), impl(AudioAttributes.USAGE_MEDIA, 5).hashCode());
        assertNotEquals(media, impl(AudioAttributes.USAGE_ALARM, 3));
        // Comparing with the bare AudioAttributes fails, because equality needs an
        // AudioAttributesImpl on both sides.
        assertNotEquals(media, media.audioAttributes);
        assertEquals("AudioAttributesCompat: audioattributes=" + media.audioAttributes,
                media.toString());
    }
}
