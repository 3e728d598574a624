/*
 * Builds a GraphQL mutation that deletes one comment by ID and reads back one nullable Boolean. A
 * caller creates it directly or through Builder, and both paths reject a null comment ID. The ID
 * lives in Variables, which offers it as a map and as a marshaller that writes it as the ID custom
 * scalar. Data.Mapper reads the deleteComment field through the shared $responseFields descriptor,
 * and Data.marshaller writes it back through the same descriptor. The name commentId must agree
 * across QUERY_DOCUMENT, the argument map, the valueMap key and the marshaller.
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

public final class DeleteCommentMutation implements Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, DeleteCommentMutation.Variables> {
  public static final String OPERATION_ID = "b73318706b9b2eb157e4c8bf64d775e98513a837268e8a892e8b4ec862334b0d";

  /**
   * ID! makes the variable non-null, which matches the null checks in the constructor and in
   * Builder.build().
   */
  public static final String QUERY_DOCUMENT = "mutation DeleteCommentMutation($commentId: ID!) {\n"
      + "  deleteComment(id: $commentId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteCommentMutation";
    }
  };

  private final DeleteCommentMutation.Variables variables;

  /**
   * Fails fast on a null ID, so variables() never holds a null commentId.
   */
  public DeleteCommentMutation(String commentId) {
    Utils.checkNotNull(commentId, "commentId == null");
    variables = new DeleteCommentMutation.Variables(commentId);
  }

  @Override
  public DeleteCommentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteCommentMutation.Data> responseFieldMapper() {
    return new DeleteCommentMutation.Data.Mapper();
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
   * Data is both the raw and the wrapped type in the Mutation type parameters, so no conversion is
   * needed.
   */
  @Override
  public DeleteCommentMutation.Data wrapData(DeleteCommentMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    public static final class Mapper implements ResponseFieldMapper<DeleteCommentMutation.Data> {
      @Override
      public DeleteCommentMutation.Data map(ResponseReader reader) {
        // The descriptor marks the field nullable (the true flag), so deleteComment may be null,
        // and callers must check it before unboxing.
        final Boolean deleteComment = reader.readBoolean($responseFields[0]);
        return new DeleteCommentMutation.Data(deleteComment);
      }
    }

    /**
     * One descriptor shared by Mapper and marshaller: response name and field name are both
     * deleteComment, and the argument map binds id to the commentId variable rather than to a
     * literal.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forBoolean("deleteComment", "deleteComment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "commentId")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean deleteComment;

    /**
     * Caches the toString text; the field is final, so two threads racing here only build the same
     * string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored; both are volatile, so a thread that reads true also sees
     * the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean deleteComment) {
      this.deleteComment = deleteComment;
    }

    public Boolean deleteComment() {
      return this.deleteComment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], deleteComment);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteComment=" + deleteComment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteCommentMutation.Data) {
        DeleteCommentMutation.Data that = (DeleteCommentMutation.Data) o;
        return ((this.deleteComment == null) ? (that.deleteComment == null) : this.deleteComment.equals(that.deleteComment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: null gives 1000003 ^ 0 = 1000003; Boolean.TRUE (hash 1231) gives 1000003 ^ 1231
        // = 1001100.
        h ^= (deleteComment == null) ? 0 : deleteComment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String commentId;

    /**
     * Insertion-ordered map keyed by the same name as $commentId in QUERY_DOCUMENT; transient, so
     * it is left out of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String commentId) {
      this.commentId = commentId;
      this.valueMap.put("commentId", commentId);
    }

    public String commentId() {
      return commentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove variables, but the view still reflects the
      // backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the ID custom scalar rather than a plain string, to match the ID! type in the
          // query.
          writer.writeCustom("commentId", CustomType.ID, Variables.this.commentId);
        }
      };
    }
  }

  public static final class Builder {
    private String commentId;

    Builder() {
    }

    /**
     * May be called more than once, and the last value wins; null is accepted here but rejected by
     * build().
     */
    public Builder commentId(String commentId) {
      this.commentId = commentId;
      return this;
    }

    public DeleteCommentMutation build() {
      Utils.checkNotNull(commentId, "commentId == null");
      return new DeleteCommentMutation(commentId);
    }
  }
}
