// Simsilica stand-in: plain.
package com.simsilica.es;

public class EntityId {
}
