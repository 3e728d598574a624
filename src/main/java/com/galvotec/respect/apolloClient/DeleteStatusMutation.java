/*
 * Builds a GraphQL mutation that deletes one status by ID and returns the server's nullable
 * Boolean answer. Construction goes through the public constructor or Builder, and both refuse a
 * null status ID before a Variables object is made. Variables carries the ID as a read-only map
 * and as a marshaller that writes it as the ID custom scalar. On response, Data.Mapper reads
 * deleteStatus through $responseFields, and Data.marshaller writes it back through that same
 * descriptor. The name statusId has to match across QUERY_DOCUMENT, the descriptor's argument map,
 * the valueMap key and the marshaller.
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

public final class DeleteStatusMutation implements Mutation<DeleteStatusMutation.Data, DeleteStatusMutation.Data, DeleteStatusMutation.Variables> {
  public static final String OPERATION_ID = "14a4eed50a546d2594fdc280466a5cc9a20fa75b1e8dfdcb76c38c661b0d241b";

  /**
   * The non-null ID! type on $statusId mirrors the null checks made before any Variables is built.
   */
  public static final String QUERY_DOCUMENT = "mutation DeleteStatusMutation($statusId: ID!) {\n"
      + "  deleteStatus(id: $statusId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteStatusMutation";
    }
  };

  private final DeleteStatusMutation.Variables variables;

  /**
   * A null status ID stops construction here, so a built mutation always carries an ID.
   */
  public DeleteStatusMutation(String statusId) {
    Utils.checkNotNull(statusId, "statusId == null");
    variables = new DeleteStatusMutation.Variables(statusId);
  }

  @Override
  public DeleteStatusMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteStatusMutation.Data> responseFieldMapper() {
    return new DeleteStatusMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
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

  /**
   * Returns its argument unchanged because the Mutation type parameters use Data for both the raw
   * and the wrapped result.
   */
  @Override
  public DeleteStatusMutation.Data wrapData(DeleteStatusMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    public static final class Mapper implements ResponseFieldMapper<DeleteStatusMutation.Data> {
      @Override
      public DeleteStatusMutation.Data map(ResponseReader reader) {
        // deleteStatus is declared optional, so the Data built here can hold null; treat null as
        // distinct from false.
        final Boolean deleteStatus = reader.readBoolean($responseFields[0]);
        return new DeleteStatusMutation.Data(deleteStatus);
      }
    }

    /**
     * Shared by Mapper and marshaller so reading and writing use the same field; the id argument
     * refers to the statusId variable, not to a fixed value.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forBoolean("deleteStatus", "deleteStatus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "statusId")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean deleteStatus;

    /**
     * Caches the toString text; because deleteStatus is final, a concurrent recompute yields
     * identical text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode; volatile ordering means any thread that sees true reads the stored
     * hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean deleteStatus) {
      this.deleteStatus = deleteStatus;
    }

    public Boolean deleteStatus() {
      return this.deleteStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], deleteStatus);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteStatus=" + deleteStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteStatusMutation.Data) {
        DeleteStatusMutation.Data that = (DeleteStatusMutation.Data) o;
        return ((this.deleteStatus == null) ? (that.deleteStatus == null) : this.deleteStatus.equals(that.deleteStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: Boolean.FALSE (hash 1237) gives 1000003 ^ 1237 = 1001094; null leaves 1000003.
        h ^= (deleteStatus == null) ? 0 : deleteStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String statusId;

    /**
     * Holds the variables in insertion order under the key statusId, matching $statusId in
     * QUERY_DOCUMENT; transient keeps it out of serialized state.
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
      // Wrapped so callers cannot change the variable set through this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the ID with the ID custom type, so it serializes as the query's ID! scalar.
          writer.writeCustom("statusId", CustomType.ID, Variables.this.statusId);
        }
      };
    }
  }

  public static final class Builder {
    private String statusId;

    Builder() {
    }

    /**
     * Overwrites any earlier value; a null passes here and is caught only when build() runs.
     */
    public Builder statusId(String statusId) {
      this.statusId = statusId;
      return this;
    }

    public DeleteStatusMutation build() {
      Utils.checkNotNull(statusId, "statusId == null");
      return new DeleteStatusMutation(statusId);
    }
  }
}
