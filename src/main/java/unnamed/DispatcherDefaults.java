/*
 * Shared default ReferenceHolder, a single instance held in a static field.
 */
package unnamed;

public abstract class DispatcherDefaults {

    public static final ReferenceHolder dispatcher = new ReferenceHolder();
}
