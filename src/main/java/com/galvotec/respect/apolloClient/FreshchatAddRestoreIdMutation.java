/*
 * Describes one GraphQL mutation for the Apollo client. It sends a single non-null string
 * variable, restoreId, to the server field addFreshChatRestoreId and reads back one nullable
 * Boolean. The constructor checks the argument and stores it in Variables, whose marshaller writes
 * it into the request. Data.Mapper then reads the response through the shared $responseFields
 * table, and Data.marshaller writes the same value back out through that table. The operation id,
 * query text and name are fixed constants that the accessor methods return unchanged.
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

public final class FreshchatAddRestoreIdMutation implements Mutation<FreshchatAddRestoreIdMutation.Data, FreshchatAddRestoreIdMutation.Data, FreshchatAddRestoreIdMutation.Variables> {
  public static final String OPERATION_ID = "2e1cc0e61973e82aa4d22b14cbbb434ed5dcc628cd7579474eb6781560dc9d4d";

  /**
   * The $restoreId variable is declared String!, which is why the constructor rejects null; the
   * result is a scalar, so no selection set follows the field.
   */
  public static final String QUERY_DOCUMENT = "mutation FreshchatAddRestoreIdMutation($restoreId: String!) {\n"
      + "  addFreshChatRestoreId(restoreId: $restoreId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FreshchatAddRestoreIdMutation";
    }
  };

  private final FreshchatAddRestoreIdMutation.Variables variables;

  /**
   * Fails with the message "restoreId == null" on a null argument, so every Variables built here
   * carries a non-null restoreId.
   */
  public FreshchatAddRestoreIdMutation(String restoreId) {
    Utils.checkNotNull(restoreId, "restoreId == null");
    variables = new FreshchatAddRestoreIdMutation.Variables(restoreId);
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
  public FreshchatAddRestoreIdMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FreshchatAddRestoreIdMutation.Data> responseFieldMapper() {
    return new FreshchatAddRestoreIdMutation.Data.Mapper();
  }

  @Override
  public FreshchatAddRestoreIdMutation.Data wrapData(FreshchatAddRestoreIdMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    private final String restoreId;

    /**
     * Insertion-ordered and transient, so it is skipped by Java serialization; callers only see it
     * through the read-only view from valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String restoreId) {
      this.restoreId = restoreId;
      this.valueMap.put("restoreId", restoreId);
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
          // Writes the value under the same key as the value map and the query's $restoreId, so
          // all three names must stay in step.
          writer.writeString("restoreId", restoreId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only response field. Its argument map binds the server argument restoreId to the
     * variable of the same name, and the true flag marks the Boolean as optional, so it may be
     * null. The marshaller and the mapper both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("addFreshChatRestoreId", "addFreshChatRestoreId", new UnmodifiableMapBuilder<String, Object>(1)
          .put("restoreId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "restoreId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean addFreshChatRestoreId;

    public Data(Boolean addFreshChatRestoreId) {
      this.addFreshChatRestoreId = addFreshChatRestoreId;
    }

    public Boolean addFreshChatRestoreId() {
      return this.addFreshChatRestoreId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], addFreshChatRestoreId);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The Boolean is passed on as read; because the field is optional, the Data value may hold
        // null.
        final Boolean addFreshChatRestoreId = reader.readBoolean($responseFields[0]);
        return new Data(addFreshChatRestoreId);
      }
    }
  }
}
