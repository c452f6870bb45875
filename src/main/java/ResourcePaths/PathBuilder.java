package ResourcePaths;

/**
 * Builds paths and keys from pieces of text.
 */
public final class PathBuilder {

    public static StringBuilder start(String first) {
        return new StringBuilder(first);
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
