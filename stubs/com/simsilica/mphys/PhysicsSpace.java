// Simsilica stand-in: plain.
package com.simsilica.mphys;

public class PhysicsSpace {
}
