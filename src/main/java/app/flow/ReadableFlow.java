package app.flow;

/**
 * Joins Flow and ReadableView and declares no members of its own.
 */
public interface ReadableFlow extends Flow, ReadableView {
}
