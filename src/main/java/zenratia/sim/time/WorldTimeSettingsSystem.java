/*
 * A game system with no members beyond those it inherits from AbstractGameSystem.
 */
package zenratia.sim.time;

import com.simsilica.sim.AbstractGameSystem;

public class WorldTimeSettingsSystem extends AbstractGameSystem {
}
