package listener;

/**
 * Marks the object that hosts a list's listeners (the screen that owns the list).
 */
public interface ListenerHost {
}
