/*
 * Carries the one argument the registration screen needs, a NetworkState named
 * "social_login_model", between a Bundle and a typed object. fromBundle reads it from the incoming
 * Bundle and fails if the key is absent. toBundle writes it back with the same
 * Parcelable-or-Serializable choice used by the directions classes. Builder lets callers create or
 * copy an instance and change the value before building, and equals and hashCode look only at this
 * value.
 */
package com.galvotec.respect.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.galvotec.respect.utils.NetworkState;

import java.io.Serializable;
import java.util.HashMap;

public class AuthRegisterFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AuthRegisterFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setter calls on the builder do not change an instance
   * already built.
   */
  private AuthRegisterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AuthRegisterFragmentArgs fromBundle(Bundle bundle) {
    AuthRegisterFragmentArgs __result = new AuthRegisterFragmentArgs();
    // Sets this class's loader on the bundle before reading, so unparceling a value of an app
    // class can find that class.
    bundle.setClassLoader(AuthRegisterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("social_login_model")) {
      NetworkState socialLoginModel;
      // The type check throws UnsupportedOperationException before any read when NetworkState is
      // neither Parcelable nor Serializable; a key present with a null value passes and is stored
      // as null.
      if (Parcelable.class.isAssignableFrom(NetworkState.class) || Serializable.class.isAssignableFrom(NetworkState.class)) {
        socialLoginModel = (NetworkState) bundle.get("social_login_model");
      } else {
        throw new UnsupportedOperationException(NetworkState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("social_login_model", socialLoginModel);
    } else {
      // The argument has no default, so a Bundle without the key is rejected rather than giving an
      // args object with nothing set.
      throw new IllegalArgumentException("Required argument \"social_login_model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public NetworkState getSocialLoginModel() {
    return (NetworkState) arguments.get("social_login_model");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("social_login_model")) {
      NetworkState socialLoginModel = (NetworkState) arguments.get("social_login_model");
      // Same rule as fromBundle in reverse: a Parcelable type or a null value goes to
      // putParcelable, otherwise putSerializable if the type is Serializable, otherwise an
      // exception.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AuthRegisterFragmentArgs that = (AuthRegisterFragmentArgs) object;
    if (arguments.containsKey("social_login_model") != that.arguments.containsKey("social_login_model")) {
      return false;
    }
    if (getSocialLoginModel() != null ? !getSocialLoginModel().equals(that.getSocialLoginModel()) : that.getSocialLoginModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null model gives 31 * 1 + 0 = 31; a model with hash h gives 31 + h.
    result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthRegisterFragmentArgs{"
        + "socialLoginModel=" + getSocialLoginModel()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map, so editing this builder leaves the original args untouched.
     */
    public Builder(AuthRegisterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
    }

    public AuthRegisterFragmentArgs build() {
      AuthRegisterFragmentArgs result = new AuthRegisterFragmentArgs(arguments);
      return result;
    }

    public Builder setSocialLoginModel(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public NetworkState getSocialLoginModel() {
      return (NetworkState) arguments.get("social_login_model");
    }
  }
}
