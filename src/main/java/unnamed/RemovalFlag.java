/*
 * Carries one boolean that marks a registration as gone before the list itself is changed.
 */
package unnamed;

/**
 * A registration's flag: set on the calling thread, read on the owner's.
 */
public final class RemovalFlag {

    public volatile boolean removed;
}
