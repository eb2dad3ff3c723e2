// Simsilica stand-in: plain.
package com.simsilica.account;

public class AccountManager {
}
