/*
 * Builds the navigation actions offered from the auth home fragment: a move to login and a move to
 * register, both carrying a social_login_model argument, plus two shortcuts that delegate to
 * NavGraphDirections. The two local action classes share one shape. A constructor and a setter
 * store the argument in a map, getArguments() copies it into a Bundle as Parcelable or
 * Serializable, and getActionId() returns the destination's resource id. equals, hashCode and
 * toString cover the argument and the action id.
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

public class AuthHomeFragmentDirections {
  private AuthHomeFragmentDirections() {
  }

  public static ActionAuthHomeFragmentToAuthLoginFragment actionAuthHomeFragmentToAuthLoginFragment(
      NetworkState socialLoginModel) {
    return new ActionAuthHomeFragmentToAuthLoginFragment(socialLoginModel);
  }

  /**
   * Unlike baseToRegister below, this uses the home_to_register action id rather than the action
   * NavGraphDirections provides.
   */
  public static HomeToRegister homeToRegister(NetworkState socialLoginModel) {
    return new HomeToRegister(socialLoginModel);
  }

  public static NavGraphDirections.BaseToRegister baseToRegister(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToRegister(socialLoginModel);
  }

  public static NavGraphDirections.BaseToLogin baseToLogin(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToLogin(socialLoginModel);
  }

  public static class HomeToRegister implements NavDirections {
    /**
     * The constructor always puts the key, so after construction the key is present, possibly
     * mapped to null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToRegister(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
    }

    @SuppressWarnings("unchecked")
    public HomeToRegister setSocialLoginModel(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is made on every call, so changes to the returned Bundle do not touch this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("social_login_model")) {
        NetworkState socialLoginModel = (NetworkState) arguments.get("social_login_model");
        // Branch order matters: Parcelable is preferred even if NetworkState is also Serializable,
        // and null is written with putParcelable so the key still appears in the Bundle.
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
    public int getActionId() {
      // Identifies which navigation action to follow; equals and hashCode both fold it in.
      return R.id.home_to_register;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      HomeToRegister that = (HomeToRegister) object;
      // Key presence is compared first, so an action whose key was never put differs from one
      // holding null.
      if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
        return false;
      }
      // Models are then compared null-safely through NetworkState.equals.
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
      // For a model hash of 5: 31*1 + 5 = 36, then 36*31 + actionId = 1116 + actionId; overflow
      // simply wraps.
      result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HomeToRegister(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }
  }

  public static class ActionAuthHomeFragmentToAuthLoginFragment implements NavDirections {
    /**
     * Kept apart from HomeToRegister's map; each action instance owns its own argument storage.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAuthHomeFragmentToAuthLoginFragment(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
    }

    @SuppressWarnings("unchecked")
    public ActionAuthHomeFragmentToAuthLoginFragment setSocialLoginModel(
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
        // The check is on the class, not the runtime value, so every non-null model takes the same
        // branch.
        if (Parcelable.class.isAssignableFrom(NetworkState.class) || socialLoginModel == null) {
          __result.putParcelable("social_login_model", Parcelable.class.cast(socialLoginModel));
        } else if (Serializable.class.isAssignableFrom(NetworkState.class)) {
          __result.putSerializable("social_login_model", Serializable.class.cast(socialLoginModel));
        } else {
          // Fails at navigation time, and only for a non-null model whose class supports neither
          // form.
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
      // Differs from HomeToRegister only in this id and in its toString label.
      return R.id.action_authHomeFragment_to_authLoginFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthHomeFragmentToAuthLoginFragment that = (ActionAuthHomeFragmentToAuthLoginFragment) object;
      if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
        return false;
      }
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
      // A null model contributes 0, giving 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAuthHomeFragmentToAuthLoginFragment(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }
  }
}
