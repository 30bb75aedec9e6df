/*
 * Single-method handle for undoing a registration; RemovalCommand implements it in the tests.
 */
package unnamed;

public interface Removable {

    void remove();
}
