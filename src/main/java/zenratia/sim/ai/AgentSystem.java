/*
 * A game system with no members beyond those it inherits from AbstractGameSystem.
 */
package zenratia.sim.ai;

import com.simsilica.sim.AbstractGameSystem;

public class AgentSystem extends AbstractGameSystem {
}
