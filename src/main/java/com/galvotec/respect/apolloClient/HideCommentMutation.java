/*
 * Describes one GraphQL mutation that asks the server to hide a comment by its ID and reads back a
 * nullable Boolean result. Callers create it through the constructor or through Builder, and both
 * reject a null ID. The ID is stored once in Variables, whose value map and marshaller expose it
 * under the name commentId, the same name the query document uses. Apollo's client sends the
 * document with those variables, then uses Data.Mapper to turn the hideComment field into an
 * immutable Data object, which wrapData returns unchanged.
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

public final class HideCommentMutation implements Mutation<HideCommentMutation.Data, HideCommentMutation.Data, HideCommentMutation.Variables> {
  /**
   * Returned by operationId next to QUERY_DOCUMENT; it is a fixed opaque constant, not computed at
   * runtime.
   */
  public static final String OPERATION_ID = "f232c437ec0ba180276e006a8a8b4d9536db769352c924f471a46b7555252248";

  /**
   * The name $commentId must match the key used in Variables.valueMap, in the input marshaller and
   * in the argument map of Data.$responseFields, or the required ID is not sent.
   */
  public static final String QUERY_DOCUMENT = "mutation HideCommentMutation($commentId: ID!) {\n"
      + "  hideComment(id: $commentId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HideCommentMutation";
    }
  };

  private final HideCommentMutation.Variables variables;

  /**
   * Rejecting null here means every instance, including those from Builder.build, carries a
   * non-null commentId.
   */
  public HideCommentMutation(String commentId) {
    Utils.checkNotNull(commentId, "commentId == null");
    variables = new HideCommentMutation.Variables(commentId);
  }

  @Override
  public HideCommentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HideCommentMutation.Data> responseFieldMapper() {
    // Each call returns a fresh mapper; it holds no state, so any instance works the same.
    return new HideCommentMutation.Data.Mapper();
  }

  public static HideCommentMutation.Builder builder() {
    return new HideCommentMutation.Builder();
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
  public HideCommentMutation.Data wrapData(HideCommentMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is read by both the marshaller and the Mapper. The id argument points to the
     * variable commentId rather than holding a literal, and the true flag marks the field
     * optional, so a null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("hideComment", "hideComment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "commentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean hideComment;

    /**
     * These caches for toString and hashCode are transient so they are not serialized, and
     * volatile so a value computed on one thread is seen by others; hideComment is final, so a
     * race only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean hideComment) {
      this.hideComment = hideComment;
    }

    public Boolean hideComment() {
      return this.hideComment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], hideComment);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "hideComment=" + hideComment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HideCommentMutation.Data) {
        HideCommentMutation.Data that = (HideCommentMutation.Data) o;
        // The comparison handles null, so two Data objects whose hideComment is null are equal.
        return ((this.hideComment == null) ? (that.hideComment == null) : this.hideComment.equals(that.hideComment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With hideComment null, h = 1 * 1000003 ^ 0 = 1000003; otherwise the Boolean's own hash
        // is XORed into 1000003.
        h *= 1000003;
        h ^= (hideComment == null) ? 0 : hideComment.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so a thread that reads the volatile flag as true
        // also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HideCommentMutation.Data> {
      @Override
      public HideCommentMutation.Data map(ResponseReader reader) {
        // The value may be null because the field is optional, and Data stores it as is.
        final Boolean hideComment = reader.readBoolean($responseFields[0]);
        return new HideCommentMutation.Data(hideComment);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String commentId;

    /**
     * This insertion-ordered map is filled once in the constructor; valueMap() returns a read-only
     * view, so callers cannot change the variables that are sent.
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID is written as the custom scalar ID rather than as a plain string, which matches
          // the ID! type in the query.
          writer.writeCustom("commentId", CustomType.ID, commentId);
        }
      };
    }
  }

  /**
   * If build is called before commentId is set, the null check throws, because the field starts as
   * null.
   */
  public static final class Builder {
    private String commentId;

    Builder() {
    }

    public HideCommentMutation.Builder commentId(String commentId) {
      this.commentId = commentId;
      return this;
    }

    public HideCommentMutation build() {
      Utils.checkNotNull(commentId, "commentId == null");
      return new HideCommentMutation(commentId);
    }
  }
}
