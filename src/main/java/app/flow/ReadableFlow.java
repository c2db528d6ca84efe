package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Joins Flow and SharedFlow and declares no members of its own.
 */
public interface ReadableFlow extends Flow, SharedFlow {
}
