/*
 * A game system with no members beyond those it inherits from AbstractGameSystem.
 */
package zenratia.sim;

import com.simsilica.sim.AbstractGameSystem;

public class HoldingSystem extends AbstractGameSystem {
}
