// Simsilica stand-in: plain.
package com.simsilica.bpos.mphys;

import com.simsilica.sim.AbstractGameSystem;

public class BodyPositionPublisher extends AbstractGameSystem {
}
