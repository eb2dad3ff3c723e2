// Simsilica stand-in: plain.
package com.simsilica.mblock.db;

public class CellArrayStorage {
}
