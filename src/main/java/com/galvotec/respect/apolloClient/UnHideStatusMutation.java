/*
 * Sends a GraphQL mutation that calls unhideStatus with one status id and reads back a nullable
 * Boolean. The id comes from either the constructor or Builder, and both reject null before the id
 * is stored in Variables. The client reads the document text from queryDocument() and the
 * arguments from variables(), whose marshaller encodes statusId as an ID scalar. The response is
 * parsed by Data.Mapper through the one descriptor in Data.$responseFields and is returned by
 * wrapData() without change.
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

public final class UnHideStatusMutation implements Mutation<UnHideStatusMutation.Data, UnHideStatusMutation.Data, UnHideStatusMutation.Variables> {
  /**
   * Unchanging identifier string handed back by operationId().
   */
  public static final String OPERATION_ID = "cbe802573b702a77b0e415305f85b49e6cd856beca732b120f51c3a5079b5340";

  /**
   * The single variable is a non-null ID, so a request cannot be built without a statusId. The
   * constructor and Builder.build() check this before sending.
   */
  public static final String QUERY_DOCUMENT = "mutation UnHideStatusMutation($statusId: ID!) {\n"
      + "  unhideStatus(id: $statusId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UnHideStatusMutation";
    }
  };

  private final UnHideStatusMutation.Variables variables;

  /**
   * Null is rejected first, so the Variables object created next always holds a non-null statusId.
   */
  public UnHideStatusMutation(String statusId) {
    Utils.checkNotNull(statusId, "statusId == null");
    variables = new UnHideStatusMutation.Variables(statusId);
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
  public UnHideStatusMutation.Data wrapData(UnHideStatusMutation.Data data) {
    return data;
  }

  @Override
  public UnHideStatusMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UnHideStatusMutation.Data> responseFieldMapper() {
    return new UnHideStatusMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * statusId stays null until statusId(...) is called, and build() throws in that case. Each
   * build() call produces a separate mutation from the current value.
   */
  public static final class Builder {
    private String statusId;

    Builder() {
    }

    public Builder statusId(String statusId) {
      this.statusId = statusId;
      return this;
    }

    public UnHideStatusMutation build() {
      Utils.checkNotNull(statusId, "statusId == null");
      return new UnHideStatusMutation(statusId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String statusId;

    /**
     * Stores statusId → value in insertion order. Callers only see the unmodifiable view from
     * valueMap(), and transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String statusId) {
      this.statusId = statusId;
      this.valueMap.put("statusId", statusId);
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
          // Encoded through CustomType.ID, which corresponds to the ID! type of $statusId in
          // QUERY_DOCUMENT.
          writer.writeCustom("statusId", CustomType.ID, statusId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single nullable Boolean field, unhideStatus, whose id argument is taken from the statusId
     * variable. Index 0 is the position used by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("unhideStatus", "unhideStatus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "statusId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Boxed so that a null reply can be represented, which means unhideStatus() may return null as
     * well as true or false.
     */
    final Boolean unhideStatus;

    public Data(Boolean unhideStatus) {
      this.unhideStatus = unhideStatus;
    }

    public Boolean unhideStatus() {
      return this.unhideStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], unhideStatus);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the descriptor at index 0. When the server gives null, the resulting Data holds
        // null rather than false.
        final Boolean unhideStatus = reader.readBoolean($responseFields[0]);
        return new Data(unhideStatus);
      }
    }
  }
}
