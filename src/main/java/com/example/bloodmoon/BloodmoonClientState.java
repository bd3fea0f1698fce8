/*
 * Holds the client-side flag for whether a bloodmoon is on, which the fog handlers read.
 */
package com.example.bloodmoon;

public class BloodmoonClientState {
  private static boolean isActive = false;

  public static boolean isBloodmoonActive() {
    return isActive;
  }

  public static void setActive(boolean active) {
    isActive = active;
  }
}
