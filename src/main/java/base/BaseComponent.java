package base;

/**
 * Marks a component of the app; DialogTarget extends it.
 */
public interface BaseComponent {
}
