/*
 * Describes a GraphQL mutation that follows a user by id and returns the server's Boolean answer.
 * The caller passes the id to the constructor or Builder. Variables stores it both as a
 * name-to-value map and as a marshaller that writes it as the ID custom type, and QUERY_DOCUMENT
 * binds it as $userId to the followUser field's id argument. On response, Data.Mapper reads the
 * single followUser Boolean, which may be null, and Data's marshaller writes it back at the same
 * field position.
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

public final class FollowUserMutation implements Mutation<FollowUserMutation.Data, FollowUserMutation.Data, FollowUserMutation.Variables> {
  public static final String OPERATION_ID = "2f3f87804a4b4766cd2f766240cb0617f2a6bf7ceb5cfc1594dae54b56d47676";

  /**
   * The variable is named userId in the document while the field's argument is id; the
   * $responseFields argument map below makes the same binding.
   */
  public static final String QUERY_DOCUMENT = "mutation FollowUserMutation($userId: ID!) {\n"
      + "  followUser(id: $userId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FollowUserMutation";
    }
  };

  private final FollowUserMutation.Variables variables;

  /**
   * userId must be non-null; this operation has no optional input.
   */
  public FollowUserMutation(String userId) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new FollowUserMutation.Variables(userId);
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
  public FollowUserMutation.Data wrapData(FollowUserMutation.Data data) {
    return data;
  }

  @Override
  public FollowUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FollowUserMutation.Data> responseFieldMapper() {
    return new FollowUserMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() checks userId, so a missing userId(...) call fails there instead of when the request
   * is sent.
   */
  public static final class Builder {
    private String userId;

    Builder() {
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public FollowUserMutation build() {
      Utils.checkNotNull(userId, "userId == null");
      return new FollowUserMutation(userId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String userId;

    /**
     * Holds the single userId entry, which valueMap() exposes read-only.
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
          // Written as the ID custom type to match $userId: ID! in QUERY_DOCUMENT.
          writer.writeCustom("userId", CustomType.ID, userId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Boolean field whose id argument is bound to the userId variable; the true flag marks it
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("followUser", "followUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Boxed Boolean, so a null value from the server stays null and is not read as false.
     */
    final Boolean followUser;

    public Data(Boolean followUser) {
      this.followUser = followUser;
    }

    public Boolean followUser() {
      return this.followUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], followUser);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the single field at index 0 and wraps it without any null check.
        final Boolean followUser = reader.readBoolean($responseFields[0]);
        return new Data(followUser);
      }
    }
  }
}
