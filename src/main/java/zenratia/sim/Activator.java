/*
 * A plain class with no fields or methods.
 */
package zenratia.sim;

public class Activator {
}
