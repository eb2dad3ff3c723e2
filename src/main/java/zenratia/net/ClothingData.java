/*
 * A plain class in the network package with no fields or methods.
 */
package zenratia.net;

public class ClothingData {
}
