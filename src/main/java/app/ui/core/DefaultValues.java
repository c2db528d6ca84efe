/*
 * Exposes Compose's InfiniteAnimationPolicy key through a static field.
 */
package app.ui.core;

public abstract class DefaultValues {

    public static final androidx.compose.ui.platform.InfiniteAnimationPolicy.Key defaultInstance = androidx.compose.ui.platform.InfiniteAnimationPolicy.Key;
}
