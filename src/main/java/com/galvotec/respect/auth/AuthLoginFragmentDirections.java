/*
 * Builds navigation directions for moves away from the login screen. Two moves carry no arguments
 * and are wrapped in ActionOnlyNavDirections with a fixed action id. The move to registration
 * returns a nested directions type that holds one NetworkState under the key "social_login_model"
 * and packs it into a Bundle when navigation reads its arguments. The two global moves, to
 * register and to login, just forward to NavGraphDirections, so this class and the register
 * screen's directions hand back the same kind of object for them.
 */
package com.galvotec.respect.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvotec.respect.NavGraphDirections;
import com.galvotec.respect.R;
import com.galvotec.respect.utils.NetworkState;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions that leave the login screen. Each factory returns a new directions object
 * tied to one action id from R.id.
 */
public class AuthLoginFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories.
   */
  private AuthLoginFragmentDirections() {
  }

  public static NavDirections actionAuthLoginFragmentToAuthForgetPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_authLoginFragment_to_authForgetPasswordFragment);
  }

  /**
   * The argument is stored as given, null included; getArguments later decides how it is written
   * into the Bundle.
   */
  public static ActionAuthLoginFragmentToAuthRegisterFragment actionAuthLoginFragmentToAuthRegisterFragment(
      NetworkState socialLoginModel) {
    return new ActionAuthLoginFragmentToAuthRegisterFragment(socialLoginModel);
  }

  public static NavDirections actionAuthLoginFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_authLoginFragment_to_mainActivity);
  }

  /**
   * Delegates to the graph-wide action so callers on this screen can reach it through the same
   * class as the local moves.
   */
  public static NavGraphDirections.BaseToRegister baseToRegister(
      NetworkState socialLoginModel) {
    return NavGraphDirections.baseToRegister(socialLoginModel);
  }

  public static NavGraphDirections.BaseToLogin baseToLogin(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToLogin(socialLoginModel);
  }

  public static class ActionAuthLoginFragmentToAuthRegisterFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts the key, so containsKey is true
     * for every instance built here.
     */
    private final HashMap arguments = new HashMap();

    private ActionAuthLoginFragmentToAuthRegisterFragment(NetworkState socialLoginModel) {
      arguments.put("social_login_model", socialLoginModel);
    }

    public ActionAuthLoginFragmentToAuthRegisterFragment setSocialLoginModel(
        NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("social_login_model")) {
        NetworkState socialLoginModel = (NetworkState) arguments.get("social_login_model");
        // The check runs on the declared class, so for a given build the branch is fixed; a null
        // value always takes the Parcelable path and is stored as a null entry rather than
        // skipped.
        if (Parcelable.class.isAssignableFrom(NetworkState.class) || socialLoginModel == null) {
          __result.putParcelable("social_login_model", Parcelable.class.cast(socialLoginModel));
        } else if (Serializable.class.isAssignableFrom(NetworkState.class)) {
          __result.putSerializable("social_login_model", Serializable.class.cast(socialLoginModel));
        } else {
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthLoginFragmentToAuthRegisterFragment that = (ActionAuthLoginFragmentToAuthRegisterFragment) object;
      if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
        return false;
      }
      // Null-aware value comparison: two nulls match, a null against a non-null does not,
      // otherwise NetworkState.equals decides.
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
      // Example: with a null model and action id A, result is 31 * (31 + 0) + A = 961 + A; with
      // model hash h it is 961 + 31h + A, so it uses the same two parts that equals compares.
      result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAuthLoginFragmentToAuthRegisterFragment(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_authLoginFragment_to_authRegisterFragment;
    }
  }
}
