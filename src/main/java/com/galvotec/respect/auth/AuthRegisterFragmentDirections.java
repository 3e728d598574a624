/*
 * Builds navigation directions for moves away from the registration screen. Both local moves lead
 * to the login screen under different action ids, and each returns its own nested type carrying
 * one NetworkState under "social_login_model". Apart from the id and class name, the two types
 * store, pack, compare and print the value the same way. The two global moves forward to
 * NavGraphDirections, as in the login screen's directions. When navigation runs, getArguments
 * turns the stored value into a Bundle entry, choosing putParcelable or putSerializable from the
 * declared type of NetworkState.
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

public class AuthRegisterFragmentDirections {
  private AuthRegisterFragmentDirections() {
  }

  /**
   * Name and id differ from actionAuthRegisterToLogin, so the two are not interchangeable even
   * with the same model: equals checks the class before the value.
   */
  public static ActionAuthRegisterFragmentToAuthLoginFragment4 actionAuthRegisterFragmentToAuthLoginFragment4(
      NetworkState socialLoginModel) {
    return new ActionAuthRegisterFragmentToAuthLoginFragment4(socialLoginModel);
  }

  public static ActionAuthRegisterToLogin actionAuthRegisterToLogin(NetworkState socialLoginModel) {
    return new ActionAuthRegisterToLogin(socialLoginModel);
  }

  public static NavGraphDirections.BaseToRegister baseToRegister(
      NetworkState socialLoginModel) {
    return NavGraphDirections.baseToRegister(socialLoginModel);
  }

  public static NavGraphDirections.BaseToLogin baseToLogin(NetworkState socialLoginModel) {
    return NavGraphDirections.baseToLogin(socialLoginModel);
  }

  public static class ActionAuthRegisterToLogin implements NavDirections {
    /**
     * Holds the single argument by name; the constructor always sets the key, and the setter only
     * replaces its value.
     */
    private final HashMap arguments = new HashMap();

    private ActionAuthRegisterToLogin(NetworkState socialLoginModel) {
      arguments.put("social_login_model", socialLoginModel);
    }

    /**
     * Returns this so calls can be chained before the object is handed to navigation; the value
     * may be null.
     */
    public ActionAuthRegisterToLogin setSocialLoginModel(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("social_login_model")) {
        NetworkState socialLoginModel = (NetworkState) arguments.get("social_login_model");
        // A null value always goes through putParcelable, giving a key that maps to null; a
        // non-null value is written as Parcelable when the type allows it, else as Serializable.
        if (Parcelable.class.isAssignableFrom(NetworkState.class) || socialLoginModel == null) {
          __result.putParcelable("social_login_model", Parcelable.class.cast(socialLoginModel));
        } else if (Serializable.class.isAssignableFrom(NetworkState.class)) {
          __result.putSerializable("social_login_model", Serializable.class.cast(socialLoginModel));
        } else {
          // Reached only when the value is non-null and NetworkState is neither Parcelable nor
          // Serializable, so the failure surfaces when navigation asks for the arguments, not when
          // the object is built.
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
      ActionAuthRegisterToLogin that = (ActionAuthRegisterToLogin) object;
      // Key presence is compared first; here both sides always hold the key, so the value and
      // action id decide.
      if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
        return false;
      }
      if (getSocialLoginModel() != null ? !getSocialLoginModel().equals(that.getSocialLoginModel()) : that.getSocialLoginModel() != null) {
        return false;
      }
      // getActionId returns a constant for this class, so after the class check this comparison
      // always agrees; hashCode mixes in the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a null model and action id A give 31 * (31 + 0) + A = 961 + A.
      result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output has the form ActionAuthRegisterToLogin(actionId=A){socialLoginModel=M}, with M from
      // NetworkState.toString or "null".
      return "ActionAuthRegisterToLogin(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_auth_register_to_login;
    }
  }

  public static class ActionAuthRegisterFragmentToAuthLoginFragment4 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so callers get an instance only through
     * actionAuthRegisterFragmentToAuthLoginFragment4 on the outer class.
     */
    private ActionAuthRegisterFragmentToAuthLoginFragment4(NetworkState socialLoginModel) {
      arguments.put("social_login_model", socialLoginModel);
    }

    public ActionAuthRegisterFragmentToAuthLoginFragment4 setSocialLoginModel(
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
        // Same packing rule as ActionAuthRegisterToLogin: a null value or a Parcelable type goes
        // to putParcelable, otherwise putSerializable, otherwise an exception.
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
      ActionAuthRegisterFragmentToAuthLoginFragment4 that = (ActionAuthRegisterFragmentToAuthLoginFragment4) object;
      if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
        return false;
      }
      // Value comparison is null-aware: both null match, otherwise NetworkState.equals decides.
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
      return "ActionAuthRegisterFragmentToAuthLoginFragment4(actionId=" + getActionId() + "){"
          + "socialLoginModel=" + getSocialLoginModel()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is the only thing that separates this type's behaviour from
      // ActionAuthRegisterToLogin.
      return R.id.action_authRegisterFragment_to_authLoginFragment4;
    }
  }
}
