/*
 * Sends a GraphQL mutation that runs unfollowUser with one id argument and reads back a nullable
 * Boolean. A caller gets an instance either from the constructor or from Builder. Both paths
 * reject a null userId, and the value is stored once in Variables. The client then takes
 * queryDocument(), variables().marshaller() and responseFieldMapper() from the instance. The
 * marshaller writes userId as an ID scalar, and Data.Mapper turns the single field described in
 * Data.$responseFields back into a Data object.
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

public final class UnFollowUserMutation implements Mutation<UnFollowUserMutation.Data, UnFollowUserMutation.Data, UnFollowUserMutation.Variables> {
  /**
   * Fixed identifier string, returned unchanged by operationId() for every instance.
   */
  public static final String OPERATION_ID = "47765345d22e2d3810d1a9b6b49aca0600eecfa4bd7cdc61929a77f730967ae2";

  /**
   * The $userId variable is declared ID!, that is non-null, which is why both the constructor and
   * Builder.build() refuse null before any Variables object is created.
   */
  public static final String QUERY_DOCUMENT = "mutation UnFollowUserMutation($userId: ID!) {\n"
      + "  unfollowUser(id: $userId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UnFollowUserMutation";
    }
  };

  private final UnFollowUserMutation.Variables variables;

  /**
   * Utils.checkNotNull fails here on null, so every constructed mutation carries a non-null id
   * inside its Variables.
   */
  public UnFollowUserMutation(String userId) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new UnFollowUserMutation.Variables(userId);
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
  public UnFollowUserMutation.Data wrapData(UnFollowUserMutation.Data data) {
    return data;
  }

  @Override
  public UnFollowUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UnFollowUserMutation.Data> responseFieldMapper() {
    return new UnFollowUserMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper in which userId starts as null, so build() fails until userId(...) has been
   * given a non-null value. Each build() call creates a new mutation, so one builder can produce
   * several.
   */
  public static final class Builder {
    private String userId;

    Builder() {
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public UnFollowUserMutation build() {
      Utils.checkNotNull(userId, "userId == null");
      return new UnFollowUserMutation(userId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String userId;

    /**
     * Insertion-ordered map from variable name to value, reachable only through the read-only view
     * returned by valueMap(). The transient modifier keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String userId) {
      this.userId = userId;
      this.valueMap.put("userId", userId);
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
          // Written as the ID custom scalar rather than as a plain string, so it matches the ID!
          // type declared for $userId in QUERY_DOCUMENT.
          writer.writeCustom("userId", CustomType.ID, userId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the only response field, unfollowUser. Its id argument is bound to the userId
     * variable, and the true flag marks the field as nullable. The marshaller and the Mapper both
     * address it at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("unfollowUser", "unfollowUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Boxed so that a null answer from the server can be held, which means callers of
     * unfollowUser() must handle null as well as true and false.
     */
    final Boolean unfollowUser;

    public Data(Boolean unfollowUser) {
      this.unfollowUser = unfollowUser;
    }

    public Boolean unfollowUser() {
      return this.unfollowUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], unfollowUser);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the field at index 0 of $responseFields. A null value from the server yields a
        // Data whose unfollowUser() returns null.
        final Boolean unfollowUser = reader.readBoolean($responseFields[0]);
        return new Data(unfollowUser);
      }
    }
  }
}
