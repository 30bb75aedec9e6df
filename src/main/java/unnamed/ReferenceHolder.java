package unnamed;

/**
 * What a task runs under.
 */
public class ReferenceHolder {
}
