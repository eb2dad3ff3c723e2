// Simsilica stand-in: plain.
package com.simsilica.sim.common;

import com.simsilica.sim.AbstractGameSystem;

/**
 * This removes nothing, unlike SiO2's.
 */
public class DecaySystem extends AbstractGameSystem {
}
