/*
 * Exposes the register and login navigation actions by delegating to NavGraphDirections, so
 * callers get the same action types with the given NetworkState stored in them.
 */
package com.galvotec.respect;

import com.galvotec.respect.utils.NetworkState;

public class MainActivityDirections {
  private MainActivityDirections() {
  }

  public static NavGraphDirections.BaseToRegister baseToRegister(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToRegister(socialLoginModel);
  }

  public static NavGraphDirections.BaseToLogin baseToLogin(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToLogin(socialLoginModel);
  }
}
