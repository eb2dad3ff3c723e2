// Simsilica stand-in: plain.
package com.simsilica.ethereal;

public class ObjectProtocol {
}
