// Simsilica stand-in: plain.
package com.simsilica.sim;

import com.simsilica.sim.AbstractGameSystem;

/**
 * This runs no tasks, unlike SiO2's.
 */
public class RecurringTaskSystem extends AbstractGameSystem {
}
