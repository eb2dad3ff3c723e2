/*
 * A game system with no members of its own, so all its behavior comes from AbstractGameSystem.
 */
package zenratia.cmd;

import com.simsilica.sim.AbstractGameSystem;

public class CommandSystem extends AbstractGameSystem {
}
