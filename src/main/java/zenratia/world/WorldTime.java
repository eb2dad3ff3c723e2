/*
 * A plain class with no fields or methods.
 */
package zenratia.world;

public class WorldTime {
}
