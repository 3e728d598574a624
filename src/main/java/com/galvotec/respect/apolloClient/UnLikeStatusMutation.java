/*
 * Defines one GraphQL mutation for the Apollo client, pairing a required feed ID with the query
 * text and with the types that turn its single Boolean reply into a Data object and back. A caller
 * builds it through the constructor or Builder. The client reads variables() to send the feedId
 * argument and uses responseFieldMapper() to read the unlikeStatus reply. Data's static field
 * table is shared by reading and writing, so both go through the same field descriptor.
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

public final class UnLikeStatusMutation implements Mutation<UnLikeStatusMutation.Data, UnLikeStatusMutation.Data, UnLikeStatusMutation.Variables> {
  public static final String OPERATION_ID = "cd6a96d25c8bb6bdefd7d8d06ea5efa823df8882c9a970c109840f4c4d982583";

  /**
   * The $feedId variable is declared non-null (ID!), which is why both the constructor and the
   * Builder reject a null feedId before any request exists.
   */
  public static final String QUERY_DOCUMENT = "mutation UnLikeStatusMutation($feedId: ID!) {\n"
      + "  unlikeStatus(id: $feedId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UnLikeStatusMutation";
    }
  };

  private final UnLikeStatusMutation.Variables variables;

  public UnLikeStatusMutation(String feedId) {
    // Rejects null at once with the given message, so Variables never holds a missing ID.
    Utils.checkNotNull(feedId, "feedId == null");
    variables = new UnLikeStatusMutation.Variables(feedId);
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
  public UnLikeStatusMutation.Variables variables() {
    return variables;
  }

  @Override
  public UnLikeStatusMutation.Data wrapData(UnLikeStatusMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<UnLikeStatusMutation.Data> responseFieldMapper() {
    return new UnLikeStatusMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String feedId;

    Builder() {
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    public UnLikeStatusMutation build() {
      // The Builder field starts out null, so calling build() without feedId(...) fails here
      // instead of yielding a mutation with no ID.
      Utils.checkNotNull(feedId, "feedId == null");
      return new UnLikeStatusMutation(feedId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Sole descriptor for the reply: its argument map binds the server argument id to the feedId
     * variable, and the true flag marks the field optional, so a null reply is accepted. Index 0
     * is used by both marshaller() and Mapper, so the two must stay in step with this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("unlikeStatus", "unlikeStatus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "feedId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean unlikeStatus;

    /**
     * Lazily filled caches; volatile so other threads see a finished value, and two threads racing
     * compute the same result because the one field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean unlikeStatus) {
      this.unlikeStatus = unlikeStatus;
    }

    public Boolean unlikeStatus() {
      return unlikeStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], unlikeStatus);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once on first call, for example "Data{unlikeStatus=true}".
        $toString = "Data{"
          + "unlikeStatus=" + unlikeStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnLikeStatusMutation.Data) {
        UnLikeStatusMutation.Data that = (UnLikeStatusMutation.Data) o;
        return ((this.unlikeStatus == null) ? (that.unlikeStatus == null) : this.unlikeStatus.equals(that.unlikeStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked: a null reply gives 1 * 1000003 ^ 0 = 1000003; Boolean.TRUE hashes to 1231,
        // giving 1000003 ^ 1231 = 1001100.
        int h = 1;
        h *= 1000003;
        h ^= (unlikeStatus == null) ? 0 : unlikeStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UnLikeStatusMutation.Data> {
      @Override
      public UnLikeStatusMutation.Data map(ResponseReader reader) {
        final Boolean unlikeStatus = reader.readBoolean($responseFields[0]);
        return new UnLikeStatusMutation.Data(unlikeStatus);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; valueMap() hands out a read-only view so callers cannot
     * alter the variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String feedId;

    Variables(String feedId) {
      this.feedId = feedId;
      this.valueMap.put("feedId", feedId);
    }

    public String feedId() {
      return feedId;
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
          // Written as the schema's custom ID type, not as a plain string, matching the ID!
          // declaration in QUERY_DOCUMENT.
          writer.writeCustom("feedId", CustomType.ID, feedId);
        }
      };
    }
  }
}
