/*
 * Stateless singleton used as a marker value; INSTANCE is the shared instance.
 */
package removebg.editor.state;

import java.lang.Object;

public final class EmptyState extends Object {
    public static final EmptyState INSTANCE = new EmptyState();
}
