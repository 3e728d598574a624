/*
 * Carries the single required social_login_model argument for the auth login fragment between a
 * Bundle and typed code. fromBundle reads and checks the Bundle, toBundle writes the value back as
 * Parcelable or Serializable, and the Builder assembles instances from a value or from existing
 * args. Equality and hashing depend only on that one argument.
 */
package com.galvotec.respect.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.galvotec.respect.utils.NetworkState;

import java.io.Serializable;
import java.util.HashMap;

public class AuthLoginFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AuthLoginFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map, so later edits to the source map do not leak
   * in.
   */
  private AuthLoginFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AuthLoginFragmentArgs fromBundle(Bundle bundle) {
    AuthLoginFragmentArgs __result = new AuthLoginFragmentArgs();
    // Set before reading, so a custom Parcelable or Serializable class can be resolved when the
    // Bundle is unpacked.
    bundle.setClassLoader(AuthLoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("social_login_model")) {
      // Fails before reading if NetworkState supports neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(NetworkState.class) && !Serializable.class.isAssignableFrom(NetworkState.class)) {
        throw new UnsupportedOperationException(NetworkState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is accepted and stored as null.
      NetworkState socialLoginModel = (NetworkState) bundle.get("social_login_model");
      __result.arguments.put("social_login_model", socialLoginModel);
    } else {
      // The argument has no default, so a Bundle without the key is rejected outright.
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
      // Mirrors fromBundle: the class decides between Parcelable and Serializable, and null goes
      // through putParcelable so the key survives a round trip.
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
    AuthLoginFragmentArgs that = (AuthLoginFragmentArgs) object;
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
    // Only the model is hashed, so a null model gives 31*1 + 0 = 31.
    result = 31 * result + (getSocialLoginModel() != null ? getSocialLoginModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthLoginFragmentArgs{"
        + "socialLoginModel=" + getSocialLoginModel()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AuthLoginFragmentArgs original) {
      // Starts from a copy of the original's entries; changes made through this builder leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(NetworkState socialLoginModel) {
      this.arguments.put("social_login_model", socialLoginModel);
    }

    /**
     * build() copies the map again, so the builder can keep being changed without affecting args
     * already built.
     */
    public AuthLoginFragmentArgs build() {
      AuthLoginFragmentArgs result = new AuthLoginFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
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
