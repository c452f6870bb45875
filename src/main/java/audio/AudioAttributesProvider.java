package audio;

import androidx.versionedparcelable.VersionedParcelable;

/**
 * Declares no members of its own beyond VersionedParcelable.
 */
public interface AudioAttributesProvider extends VersionedParcelable {
}
