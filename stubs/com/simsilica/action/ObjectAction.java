// Simsilica stand-in: plain.
package com.simsilica.action;

public class ObjectAction {
}
