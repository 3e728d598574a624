/*
 * Sends a GraphQL mutation that runs unhideComment on one comment id and reads back a nullable
 * Boolean. The id enters through the constructor or through Builder, and both check it for null
 * before storing it in Variables. When the client runs the operation, Variables.marshaller()
 * writes commentId as an ID scalar. On the way back, Data.Mapper reads the single field listed in
 * Data.$responseFields and wraps it in Data, which wrapData() returns unchanged.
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

public final class UnHideCommentMutation implements Mutation<UnHideCommentMutation.Data, UnHideCommentMutation.Data, UnHideCommentMutation.Variables> {
  /**
   * Constant identifier string returned by operationId(). It does not depend on the commentId
   * passed in.
   */
  public static final String OPERATION_ID = "c93d95677ec2569c9957a5908ce6e19740b719916e5adef26da25f8c392de744";

  /**
   * $commentId is declared as a non-null ID, which is what the null checks in the constructor and
   * in Builder.build() enforce on the Java side.
   */
  public static final String QUERY_DOCUMENT = "mutation UnHideCommentMutation($commentId: ID!) {\n"
      + "  unhideComment(id: $commentId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UnHideCommentMutation";
    }
  };

  private final UnHideCommentMutation.Variables variables;

  /**
   * Rejects null before creating Variables, so variables() never holds a null commentId.
   */
  public UnHideCommentMutation(String commentId) {
    Utils.checkNotNull(commentId, "commentId == null");
    variables = new UnHideCommentMutation.Variables(commentId);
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
  public UnHideCommentMutation.Data wrapData(UnHideCommentMutation.Data data) {
    return data;
  }

  @Override
  public UnHideCommentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UnHideCommentMutation.Data> responseFieldMapper() {
    return new UnHideCommentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * commentId is null until commentId(...) is called, and build() throws on null. Calling the
   * setter twice keeps only the last value.
   */
  public static final class Builder {
    private String commentId;

    Builder() {
    }

    public Builder commentId(String commentId) {
      this.commentId = commentId;
      return this;
    }

    public UnHideCommentMutation build() {
      Utils.checkNotNull(commentId, "commentId == null");
      return new UnHideCommentMutation(commentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String commentId;

    /**
     * Holds the single entry commentId → value in insertion order. valueMap() hands out an
     * unmodifiable view of it, and transient excludes it from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String commentId) {
      this.commentId = commentId;
      this.valueMap.put("commentId", commentId);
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
          // Uses the ID custom type so that the value is encoded the way the document's ID!
          // declaration expects.
          writer.writeCustom("commentId", CustomType.ID, commentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One Boolean field, unhideComment, whose id argument comes from the commentId variable. The
     * true flag allows it to be null, and both the marshaller and the Mapper reach it at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("unhideComment", "unhideComment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "commentId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * A Boolean object rather than a primitive, so that a null result from the server survives
     * parsing. Callers of unhideComment() must handle null.
     */
    final Boolean unhideComment;

    public Data(Boolean unhideComment) {
      this.unhideComment = unhideComment;
    }

    public Boolean unhideComment() {
      return this.unhideComment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], unhideComment);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The value is read through the same descriptor the marshaller writes with. A missing or
        // null result gives a Data holding null.
        final Boolean unhideComment = reader.readBoolean($responseFields[0]);
        return new Data(unhideComment);
      }
    }
  }
}
