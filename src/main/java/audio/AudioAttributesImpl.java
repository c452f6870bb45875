/*
 * Wraps a platform AudioAttributes and delegates equality, hashing and text to it, so two wrappers
 * are equal exactly when their wrapped attributes are equal; legacyStreamType plays no part in
 * that.
 */
package audio;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

@TargetApi(21)
public class AudioAttributesImpl implements AudioAttributesProvider {
  public int legacyStreamType = -1;
  public AudioAttributes audioAttributes;

  public boolean equals(Object o) {
    if (!(o instanceof AudioAttributesImpl)) {
      return false;
    }

    return audioAttributes.equals(
        ((AudioAttributesImpl) o).audioAttributes);
  }

  public int hashCode() {
    return audioAttributes.hashCode();
  }

  public String toString() {
    return "AudioAttributesCompat: audioattributes=" + audioAttributes;
  }
}
