/*
 * Describes one GraphQL mutation that likes a feed item through the likeStatus field, and maps the
 * Boolean reply. Callers pass a feed id to the constructor or to Builder, and both reject null.
 * Variables keeps the id as a name-to-value map and writes it as an ID custom scalar. The Apollo
 * runtime takes the query text, identifier and name from the instance and sends the variables.
 * Data.Mapper reads the single result field into Data, and Data's marshaller writes it back with
 * the same field descriptor.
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

public final class LikeStatusMutation implements Mutation<LikeStatusMutation.Data, LikeStatusMutation.Data, LikeStatusMutation.Variables> {
  /**
   * Fixed identifier that operationId() returns for this operation, held apart from the query
   * text.
   */
  public static final String OPERATION_ID = "c2b1e1d8b1ef42da004141aaba7414dfe04a954ed73637d7dc4f277348a182ff";

  /**
   * The server argument is named id while the client variable is feedId; that variable name has to
   * match both the Variables key and the variableName in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = "mutation LikeStatusMutation($feedId: ID!) {\n"
      + "  likeStatus(id: $feedId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LikeStatusMutation";
    }
  };

  private final LikeStatusMutation.Variables variables;

  /**
   * A null feedId is rejected before Variables is built, so the variable sent is never null.
   */
  public LikeStatusMutation(String feedId) {
    Utils.checkNotNull(feedId, "feedId == null");
    variables = new LikeStatusMutation.Variables(feedId);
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
  public LikeStatusMutation.Data wrapData(LikeStatusMutation.Data data) {
    return data;
  }

  @Override
  public LikeStatusMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LikeStatusMutation.Data> responseFieldMapper() {
    return new LikeStatusMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects feedId for build(), which checks for null before the constructor repeats the same
   * check.
   */
  public static final class Builder {
    private String feedId;

    Builder() {
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    public LikeStatusMutation build() {
      Utils.checkNotNull(feedId, "feedId == null");
      return new LikeStatusMutation(feedId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String feedId;

    /**
     * Holds feedId under the query's variable name in insertion order; transient keeps it out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String feedId) {
      this.feedId = feedId;
      this.valueMap.put("feedId", feedId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so the variable set is fixed once the operation exists.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the ID custom scalar to match the ID! type declared for $feedId.
          writer.writeCustom("feedId", CustomType.ID, feedId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional Boolean whose id argument is bound to the feedId variable, matching the text in
     * QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("likeStatus", "likeStatus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "feedId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Boxed so that an absent value in the response stays null.
     */
    final Boolean likeStatus;

    public Data(Boolean likeStatus) {
      this.likeStatus = likeStatus;
    }

    public Boolean likeStatus() {
      return this.likeStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes with the same descriptor the Mapper reads, keeping the likeStatus key on a
          // round trip.
          writer.writeBoolean($responseFields[0], likeStatus);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Can be null, because the descriptor at index 0 is marked optional.
        final Boolean likeStatus = reader.readBoolean($responseFields[0]);
        return new Data(likeStatus);
      }
    }
  }
}
