/*
 * Describes one GraphQL mutation that asks the server to hide a status by its ID and gets back a
 * nullable Boolean. The required statusId is checked for null in the constructor and in
 * Builder.build, then kept in Variables, whose value map and marshaller expose it under the same
 * name the query document uses. When the response arrives, Data.Mapper reads the hideStatus field
 * into an immutable Data object, and wrapData returns that object unchanged.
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
import com.galvotec.respect.apolloClient.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HideStatusMutation implements Mutation<HideStatusMutation.Data, HideStatusMutation.Data, HideStatusMutation.Variables> {
  /**
   * Returned by operationId together with QUERY_DOCUMENT; it is a fixed opaque constant.
   */
  public static final String OPERATION_ID = "702e2e99c1a3c537f1cdce8aa39e1bf3c5d97b887bcf85db235d00e2df64438d";

  /**
   * $statusId must match the key in Variables.valueMap, the name written by the input marshaller
   * and the variableName in Data.$responseFields, or the server receives no ID.
   */
  public static final String QUERY_DOCUMENT = "mutation HideStatusMutation($statusId: ID!) {\n"
      + "  hideStatus(id: $statusId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HideStatusMutation";
    }
  };

  private final HideStatusMutation.Variables variables;

  /**
   * Because null is refused here, every instance, including those from the builder, holds a
   * non-null statusId.
   */
  public HideStatusMutation(String statusId) {
    Utils.checkNotNull(statusId, "statusId == null");
    variables = new HideStatusMutation.Variables(statusId);
  }

  @Override
  public HideStatusMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HideStatusMutation.Data> responseFieldMapper() {
    // Each call creates a new stateless mapper.
    return new HideStatusMutation.Data.Mapper();
  }

  public static HideStatusMutation.Builder builder() {
    return new HideStatusMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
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
  public HideStatusMutation.Data wrapData(HideStatusMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Slot 0 is shared by the marshaller and the Mapper; the id argument refers to the variable
     * statusId, not to a literal, and the true flag makes the field optional, so null results are
     * allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("hideStatus", "hideStatus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "statusId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean hideStatus;

    /**
     * These lazy caches are transient so they are left out of serialization, and volatile so other
     * threads see them; because hideStatus is final, two threads that compute at once store the
     * same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean hideStatus) {
      this.hideStatus = hideStatus;
    }

    public Boolean hideStatus() {
      return this.hideStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], hideStatus);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "hideStatus=" + hideStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HideStatusMutation.Data) {
        HideStatusMutation.Data that = (HideStatusMutation.Data) o;
        // Null is handled on both sides, so two Data objects with a null hideStatus compare equal.
        return ((this.hideStatus == null) ? (that.hideStatus == null) : this.hideStatus.equals(that.hideStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With hideStatus null, the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the Boolean's
        // hash is XORed into 1000003.
        h *= 1000003;
        h ^= (hideStatus == null) ? 0 : hideStatus.hashCode();
        $hashCode = h;
        // Setting the flag after the hash means any thread that reads the flag as true also sees
        // the finished $hashCode.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HideStatusMutation.Data> {
      @Override
      public HideStatusMutation.Data map(ResponseReader reader) {
        // The result can be null because the field is optional, and it is stored without change.
        final Boolean hideStatus = reader.readBoolean($responseFields[0]);
        return new HideStatusMutation.Data(hideStatus);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String statusId;

    /**
     * This map is filled once with the single variable; valueMap() wraps it as unmodifiable, so
     * callers cannot change what is sent.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String statusId) {
      this.statusId = statusId;
      this.valueMap.put("statusId", statusId);
    }

    public String statusId() {
      return statusId;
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
          // The ID is written as the custom scalar ID, in line with the ID! declaration in the
          // query, not as a raw string.
          writer.writeCustom("statusId", CustomType.ID, statusId);
        }
      };
    }
  }

  /**
   * build fails the null check unless statusId was set first, since the field starts as null.
   */
  public static final class Builder {
    private String statusId;

    Builder() {
    }

    public HideStatusMutation.Builder statusId(String statusId) {
      this.statusId = statusId;
      return this;
    }

    public HideStatusMutation build() {
      Utils.checkNotNull(statusId, "statusId == null");
      return new HideStatusMutation(statusId);
    }
  }
}
