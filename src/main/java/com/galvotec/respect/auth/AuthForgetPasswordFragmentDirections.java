/*
 * Builds the navigation actions offered from the forget-password fragment, each carrying a
 * social_login_model argument. The move to login is defined here, while the register and login
 * shortcuts delegate to NavGraphDirections. An action keeps its argument in a map, turns it into a
 * Bundle on getArguments(), and reports its destination through getActionId(). equals and hashCode
 * cover both the argument and the action id.
 */
package com.galvotec.respect.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.galvotec.respect.NavGraphDirections;
import com.galvotec.respect.R;
import com.galvotec.respect.utils.NetworkState;

import java.io.Serializable;
import java.util.HashMap;

public class AuthForgetPasswordFragmentDirections {
  private AuthForgetPasswordFragmentDirections() {
  }

  public static ActionAuthForgetPasswordFragmentToAuthLoginFragment2 actionAuthForgetPasswordFragmentToAuthLoginFragment2(
      NetworkState socialLoginModel) {
    return new ActionAuthForgetPasswordFragmentToAuthLoginFragment2(socialLoginModel);
  }

  /**
   * Returns the same object NavGraphDirections.baseToRegister builds, exposed here so callers can
   * reach it through this class.
   */
  public static NavGraphDirections.BaseToRegister baseToRegister(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToRegister(socialLoginModel);
  }

  public static NavGraphDirections.BaseToLogin baseToLogin(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToLogin(socialLoginModel);
  }

  public static class ActionAuthForgetPasswordFragmentToAuthLoginFragment2 implements NavDirections {
    /**
     * Raw map keyed by argument name; containsKey tells whether the argument was ever put, even
     * when its value is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAuthForgetPasswordFragmentToAuthLoginFragment2(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
    }

    @SuppressWarnings("unchecked")
    public ActionAuthForgetPasswordFragmentToAuthLoginFragment2 setSocialLoginModel(
        NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The Parcelable test is made on the declared class, not on the value; a null value always
      // takes the putParcelable branch, since casting null succeeds for either type.
      Bundle __result = new Bundle();
      if (arguments.containsKey("social_login_model")) {
        NetworkState socialLoginModel = (NetworkState) arguments.get("social_login_model");
        if (Parcelable.class.isAssignableFrom(NetworkState.class) || socialLoginModel == null) {
          __result.putParcelable("social_login_model", Parcelable.class.cast(socialLoginModel));
        } else if (Serializable.class.isAssignableFrom(NetworkState.class)) {
          __result.putSerializable("social_login_model", Serializable.class.cast(socialLoginModel));
        } else {
          // Reached only when NetworkState is neither Parcelable nor Serializable and the value is
          // non-null, so the failure appears when the arguments are read rather than when the
          // action is created.
          throw new UnsupportedOperationException(NetworkState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public NetworkState getSocialLoginModel() {
      return (NetworkState) arguments.get("social_login_model");
    }

    @Override
    public int getActionId() {
      return R.id.action_authForgetPasswordFragment_to_authLoginFragment2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthForgetPasswordFragmentToAuthLoginFragment2 that = (ActionAuthForgetPasswordFragmentToAuthLoginFragment2) object;
      if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
        return false;
      }
      // Null-aware comparison: two null models are equal, while a null and a non-null model are
      // not.
      if (getSocialLoginModel() != null ? !getSocialLoginModel().equals(that.getSocialLoginModel()) : that.getSocialLoginModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null model: result = 31*1 + 0 = 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAuthForgetPasswordFragmentToAuthLoginFragment2(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }
  }
}
