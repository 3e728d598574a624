/*
 * Describes one GraphQL mutation that sends a rating with an optional comment and category, and
 * reads back a single nullable boolean. Callers build it through Builder or the constructor. The
 * rating and the two Input wrappers are packed into Variables, which exposes them as an ordered
 * map and also writes them through a marshaller; both leave out any Input that is not defined.
 * Data.Mapper turns the response field sendFeedback into a Data instance, and Data's marshaller
 * writes it back through the same field entry.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.Input;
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

public final class SendFeedBackMutation implements Mutation<SendFeedBackMutation.Data, SendFeedBackMutation.Data, SendFeedBackMutation.Variables> {
  public static final String OPERATION_ID = "cc2255c0c2153d0b6958d87f9efa8ca1b11db65718edb8f7df1f100fee00d315";

  /**
   * The $rating variable is declared Int! while $comment and $category are nullable, which is why
   * rating is a plain int here and the other two are Input wrappers that may be left out.
   */
  public static final String QUERY_DOCUMENT = "mutation SendFeedBackMutation($comment: String, $rating: Int!, $category: String) {\n"
      + "  sendFeedback(rating: $rating, comment: $comment, category: $category)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SendFeedBackMutation";
    }
  };

  private final SendFeedBackMutation.Variables variables;

  /**
   * Both wrappers must be non-null objects even when no value is meant to be sent; pass
   * Input.absent() to omit a field. rating has no such check because an int cannot be null.
   */
  public SendFeedBackMutation(Input<String> comment, int rating,
      Input<String> category) {
    Utils.checkNotNull(comment, "comment == null");
    Utils.checkNotNull(category, "category == null");
    variables = new SendFeedBackMutation.Variables(comment, rating, category);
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
  public SendFeedBackMutation.Variables variables() {
    return variables;
  }

  @Override
  public SendFeedBackMutation.Data wrapData(SendFeedBackMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<SendFeedBackMutation.Data> responseFieldMapper() {
    return new SendFeedBackMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts absent, so calling build() without comment(...) leaves the key out of the variables
     * entirely.
     */
    private Input<String> comment = Input.absent();

    /**
     * Defaults to 0 when rating(...) is never called, and that 0 is still sent because the
     * variable is required.
     */
    private int rating;

    private Input<String> category = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value defined even when it is null, so comment(null) sends an
     * explicit null, unlike leaving the field unset.
     */
    public Builder comment(String comment) {
      this.comment = Input.fromNullable(comment);
      return this;
    }

    public Builder rating(int rating) {
      this.rating = rating;
      return this;
    }

    public Builder category(String category) {
      this.category = Input.fromNullable(category);
      return this;
    }

    /**
     * Lets the caller choose between absent and defined directly; a null wrapper is rejected here
     * rather than at build().
     */
    public Builder commentInput(Input<String> comment) {
      this.comment = Utils.checkNotNull(comment, "comment == null");
      return this;
    }

    public Builder categoryInput(Input<String> category) {
      this.category = Utils.checkNotNull(category, "category == null");
      return this;
    }

    public SendFeedBackMutation build() {
      return new SendFeedBackMutation(comment, rating, category);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> comment;

    private final int rating;

    private final Input<String> category;

    /**
     * Insertion order is comment, rating, category, matching the marshaller. For example,
     * rating(4) plus comment("ok") gives {comment=ok, rating=4} with no category key.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> comment, int rating, Input<String> category) {
      this.comment = comment;
      this.rating = rating;
      this.category = category;
      // Only defined inputs get a key, so the map and the marshaller agree on which fields are
      // present.
      if (comment.defined) {
        this.valueMap.put("comment", comment.value);
      }
      this.valueMap.put("rating", rating);
      if (category.defined) {
        this.valueMap.put("category", category.value);
      }
    }

    public Input<String> comment() {
      return this.comment;
    }

    public int rating() {
      return this.rating;
    }

    public Input<String> category() {
      return this.category;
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
          if (Variables.this.comment.defined) {
            writer.writeString("comment", Variables.this.comment.value);
          }
          writer.writeInt("rating", Variables.this.rating);
          if (Variables.this.category.defined) {
            writer.writeString("category", Variables.this.category.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single response field is a nullable Boolean; its three arguments are recorded as
     * references to the operation variables of the same names.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("sendFeedback", "sendFeedback", new UnmodifiableMapBuilder<String, Object>(3)
        .put("rating", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rating")
        .build())
        .put("comment", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "comment")
        .build())
        .put("category", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "category")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean sendFeedback;

    /**
     * These fields cache toString and hashCode results. They are volatile so that a value computed
     * by one thread is seen by others, and a race only recomputes the same result. A separate
     * memoized flag is kept because 0 is a possible hash value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean sendFeedback) {
      this.sendFeedback = sendFeedback;
    }

    public Boolean sendFeedback() {
      return this.sendFeedback;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], sendFeedback);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sendFeedback=" + sendFeedback
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SendFeedBackMutation.Data) {
        SendFeedBackMutation.Data that = (SendFeedBackMutation.Data) o;
        return ((this.sendFeedback == null) ? (that.sendFeedback == null) : this.sendFeedback.equals(that.sendFeedback));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null result this yields 1000003 ^ 0 = 1000003; there is a single field, so no
        // multiply step follows.
        int h = 1000003;
        h ^= (sendFeedback == null) ? 0 : sendFeedback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SendFeedBackMutation.Data> {
      @Override
      public SendFeedBackMutation.Data map(ResponseReader reader) {
        // Reads with the same array entry the marshaller writes with, so the two stay in step as
        // long as index 0 is this field.
        final Boolean sendFeedback = reader.readBoolean($responseFields[0]);
        return new SendFeedBackMutation.Data(sendFeedback);
      }
    }
  }
}
