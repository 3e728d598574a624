/*
 * Defines one GraphQL mutation for the Apollo client that sends a required device token string and
 * reads back a single Boolean updateDeviceToken result. Construction goes through the public
 * constructor or the Builder, and both refuse a null token. The client takes the token from
 * variables() and its marshaller, then decodes the reply with Data.Mapper. Mapper and Data's
 * marshaller both use the same static field descriptor, so the reply is read and written under one
 * name and argument binding.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateDeviceTokenMutation implements Mutation<UpdateDeviceTokenMutation.Data, UpdateDeviceTokenMutation.Data, UpdateDeviceTokenMutation.Variables> {
  public static final String OPERATION_ID = "5ec09286256042c8f951460a9bb604ff328912dda08c48f9ee13627681dc3820";

  /**
   * The variable is declared String! (non-null), so a null token is rejected locally rather than
   * sent and refused by the server.
   */
  public static final String QUERY_DOCUMENT = "mutation UpdateDeviceToken($deviceToken: String!) {\n"
      + "  updateDeviceToken(token: $deviceToken)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateDeviceToken";
    }
  };

  private final UpdateDeviceTokenMutation.Variables variables;

  public UpdateDeviceTokenMutation(String deviceToken) {
    // Fails fast on null, so every instance carries a token in its Variables.
    Utils.checkNotNull(deviceToken, "deviceToken == null");
    variables = new UpdateDeviceTokenMutation.Variables(deviceToken);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateDeviceTokenMutation.Variables variables() {
    return variables;
  }

  @Override
  public UpdateDeviceTokenMutation.Data wrapData(UpdateDeviceTokenMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<UpdateDeviceTokenMutation.Data> responseFieldMapper() {
    return new UpdateDeviceTokenMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String deviceToken;

    Builder() {
    }

    public Builder deviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
      return this;
    }

    public UpdateDeviceTokenMutation build() {
      // The token field is null until deviceToken(...) is called, so forgetting it makes build()
      // fail here.
      Utils.checkNotNull(deviceToken, "deviceToken == null");
      return new UpdateDeviceTokenMutation(deviceToken);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry describing the reply: the argument map ties the server argument token to the
     * deviceToken variable, and the true flag makes the field optional, so the Boolean may come
     * back null. Both marshaller() and Mapper index this array at 0, so adding fields means
     * keeping those indexes aligned.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateDeviceToken", "updateDeviceToken", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceToken")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean updateDeviceToken;

    /**
     * Caches for toString() and hashCode(); volatile so a value written by one thread is seen by
     * others, and a race only recomputes the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean updateDeviceToken) {
      this.updateDeviceToken = updateDeviceToken;
    }

    public Boolean updateDeviceToken() {
      return updateDeviceToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], updateDeviceToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Filled on first use, for example "Data{updateDeviceToken=false}".
        $toString = "Data{"
          + "updateDeviceToken=" + updateDeviceToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateDeviceTokenMutation.Data) {
        UpdateDeviceTokenMutation.Data that = (UpdateDeviceTokenMutation.Data) o;
        // Null-safe comparison: two Data objects with null results are equal, and a null never
        // equals a non-null value.
        return ((this.updateDeviceToken == null) ? (that.updateDeviceToken == null) : this.updateDeviceToken.equals(that.updateDeviceToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked: Boolean.FALSE hashes to 1237, so the result is 1000003 ^ 1237; a null result
        // leaves h at 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateDeviceToken == null) ? 0 : updateDeviceToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateDeviceTokenMutation.Data> {
      @Override
      public UpdateDeviceTokenMutation.Data map(ResponseReader reader) {
        // A missing or null field in the reply becomes a null Boolean, allowed because the
        // descriptor is optional.
        final Boolean updateDeviceToken = reader.readBoolean($responseFields[0]);
        return new UpdateDeviceTokenMutation.Data(updateDeviceToken);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map holding the one entry deviceToken; valueMap() exposes it only as an
     * unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String deviceToken;

    Variables(String deviceToken) {
      this.deviceToken = deviceToken;
      this.valueMap.put("deviceToken", deviceToken);
    }

    public String deviceToken() {
      return deviceToken;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as a plain string, unlike an ID-typed variable, matching the String! type in
          // QUERY_DOCUMENT.
          writer.writeString("deviceToken", deviceToken);
        }
      };
    }
  }
}
