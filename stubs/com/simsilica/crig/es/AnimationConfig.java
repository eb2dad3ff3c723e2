// Simsilica stand-in: plain.
package com.simsilica.crig.es;

public class AnimationConfig {
}
