/*
 * Describes one GraphQL mutation that asks the server to like a single comment, and maps the
 * Boolean it returns. A caller creates an instance through the constructor or through Builder, and
 * both reject a null comment id. The id is then held in Variables, which exposes it two ways: as a
 * name-to-value map, and as a marshaller that writes it as the ID custom scalar. The Apollo
 * runtime takes the query text, operation id and name from the instance, sends the variables, and
 * uses Data.Mapper to read likeComment back into Data. Data can be written out again through its
 * own marshaller.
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

public final class LikeCommentMutation implements Mutation<LikeCommentMutation.Data, LikeCommentMutation.Data, LikeCommentMutation.Variables> {
  /**
   * Fixed identifier that operationId() returns for this operation, held apart from the query
   * text.
   */
  public static final String OPERATION_ID = "d242bab6ddaf0c70c5f8cc9ae34e187b254f5cd1bb0b9c5cd86f082ef01b73d1";

  /**
   * The variable name commentId in this text must match the key put into Variables.valueMap and
   * the variableName recorded in Data.$responseFields, or the argument would not be bound.
   */
  public static final String QUERY_DOCUMENT = "mutation LikeCommentMutation($commentId: ID!) {\n"
      + "  likeComment(id: $commentId)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LikeCommentMutation";
    }
  };

  private final LikeCommentMutation.Variables variables;

  /**
   * A null commentId is rejected here before Variables is built, so the stored variable is never
   * null.
   */
  public LikeCommentMutation(String commentId) {
    Utils.checkNotNull(commentId, "commentId == null");
    variables = new LikeCommentMutation.Variables(commentId);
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
  public LikeCommentMutation.Data wrapData(LikeCommentMutation.Data data) {
    return data;
  }

  @Override
  public LikeCommentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LikeCommentMutation.Data> responseFieldMapper() {
    return new LikeCommentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for commentId; build() checks for null itself before calling the
   * constructor, which checks again.
   */
  public static final class Builder {
    private String commentId;

    Builder() {
    }

    public Builder commentId(String commentId) {
      this.commentId = commentId;
      return this;
    }

    public LikeCommentMutation build() {
      Utils.checkNotNull(commentId, "commentId == null");
      return new LikeCommentMutation(commentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String commentId;

    /**
     * Mirrors commentId under the same name as the query variable; LinkedHashMap keeps insertion
     * order, and transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String commentId) {
      this.commentId = commentId;
      this.valueMap.put("commentId", commentId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the schema's ID custom scalar rather than a plain string, under the name of
          // the $commentId variable.
          writer.writeCustom("commentId", CustomType.ID, commentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single optional Boolean field; the argument map records that the server-side id argument
     * takes its value from the commentId variable, mirroring QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("likeComment", "likeComment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "commentId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Boxed, so it stays null when the response carries no value for this optional field.
     */
    final Boolean likeComment;

    public Data(Boolean likeComment) {
      this.likeComment = likeComment;
    }

    public Boolean likeComment() {
      return this.likeComment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses the same descriptor the Mapper reads with, so a read followed by a write keeps
          // the likeComment key.
          writer.writeBoolean($responseFields[0], likeComment);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // May be null, because the descriptor at index 0 is marked optional.
        final Boolean likeComment = reader.readBoolean($responseFields[0]);
        return new Data(likeComment);
      }
    }
  }
}
