package audio;

/**
 * Declares no members of its own beyond ParcelableItem.
 */
public interface AudioAttributesProvider extends parcel.ParcelableItem {
}
