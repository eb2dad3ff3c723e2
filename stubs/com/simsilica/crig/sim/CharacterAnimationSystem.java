// Simsilica stand-in: plain.
package com.simsilica.crig.sim;

import com.simsilica.sim.AbstractGameSystem;

public class CharacterAnimationSystem extends AbstractGameSystem {
}
