/*
 * Builds navigation actions that carry one NetworkState argument, under the key
 * social_login_model, to the register or login destination. The static factories create a
 * BaseToRegister or a BaseToLogin, and each keeps its value in its own map. The navigation
 * component reads getActionId for the target and getArguments to turn that map into a Bundle. The
 * two classes differ only in class and in the resource id they return.
 */
package com.galvotec.respect;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.galvotec.respect.utils.NetworkState;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  /**
   * Passes the value through unchanged, null included; the constructor always stores the key, so
   * getArguments always writes it.
   */
  public static BaseToRegister baseToRegister(NetworkState socialLoginModel) {
    return new BaseToRegister(socialLoginModel);
  }

  public static BaseToLogin baseToLogin(NetworkState socialLoginModel) {
    return new BaseToLogin(socialLoginModel);
  }

  public static class BaseToRegister implements NavDirections {
    /**
     * Raw map keyed by argument name. The key is present from construction on, and
     * setSocialLoginModel replaces its value rather than adding a second entry.
     */
    private final HashMap arguments = new HashMap();

    private BaseToRegister(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
    }

    /**
     * Returns this so calls can be chained; a later call replaces the earlier value.
     */
    public BaseToRegister setSocialLoginModel(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("social_login_model")) {
        NetworkState socialLoginModel = (NetworkState) arguments.get("social_login_model");
        // The type test runs on the declared class, not on the value, so a null model takes this
        // branch and is stored as a null entry instead of reaching the exception.
        if (Parcelable.class.isAssignableFrom(NetworkState.class) || socialLoginModel == null) {
          __outBundle.putParcelable("social_login_model", (Parcelable) Parcelable.class.cast(socialLoginModel));
        } else if (Serializable.class.isAssignableFrom(NetworkState.class)) {
          __outBundle.putSerializable("social_login_model", (Serializable) Serializable.class.cast(socialLoginModel));
        } else {
          // Reached only when NetworkState is neither Parcelable nor Serializable and the value is
          // non-null; getArguments then throws at runtime.
          throw new UnsupportedOperationException(NetworkState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    public NetworkState getSocialLoginModel() {
      return (NetworkState) arguments.get("social_login_model");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes means a BaseToRegister never equals a BaseToLogin, even when both
      // hold the same model.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      BaseToRegister that = (BaseToRegister) object;
      if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
        return false;
      }
      // Two actions that both hold null are equal here; otherwise NetworkState.equals decides.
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
      // Example with a null model: result becomes 31*1+0 = 31, then 31*31 + actionId = 961 +
      // actionId, so every null-model action of this class has the same hash.
      result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "BaseToRegister(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; equals, hashCode and toString all read it.
      return R.id.base_to_register;
    }
  }

  /**
   * Same structure and argument handling as BaseToRegister; only the class and the id from
   * getActionId differ.
   */
  public static class BaseToLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    private BaseToLogin(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
    }

    public BaseToLogin setSocialLoginModel(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("social_login_model")) {
        NetworkState socialLoginModel = (NetworkState) arguments.get("social_login_model");
        if (Parcelable.class.isAssignableFrom(NetworkState.class) || socialLoginModel == null) {
          __outBundle.putParcelable("social_login_model", (Parcelable) Parcelable.class.cast(socialLoginModel));
        } else if (Serializable.class.isAssignableFrom(NetworkState.class)) {
          __outBundle.putSerializable("social_login_model", (Serializable) Serializable.class.cast(socialLoginModel));
        } else {
          throw new UnsupportedOperationException(NetworkState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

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
      BaseToLogin that = (BaseToLogin) object;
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
      result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "BaseToLogin(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the login action, which equals and hashCode compare.
      return R.id.base_to_login;
    }
  }
}
