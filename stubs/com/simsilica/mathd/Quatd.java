// Simsilica stand-in: plain.
package com.simsilica.mathd;

public class Quatd {
}
