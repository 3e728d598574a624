/*
 * Describes a GraphQL mutation that files a report against an item identified by id, with a
 * required type and an optional comment and category, and decodes the server's single Boolean
 * answer. Callers build it through the constructor or through Builder, and both paths end in the
 * constructor, which rejects null for any of its four arguments and packs the values into
 * Variables. Variables exposes them two ways, as valueMap and through an input marshaller, and
 * both leave out an Input whose defined flag is false. Data.Mapper reads the optional report flag
 * back from the response.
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
import com.galvotec.respect.apolloClient.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportMutation implements Mutation<ReportMutation.Data, ReportMutation.Data, ReportMutation.Variables> {
  public static final String OPERATION_ID = "95e1a32ce771f5f1a6baf484e85199d49167e89975b8d2ff450a543729369ad2";

  /**
   * id is ID! and type is String!, so both are required; comment and category are nullable, and
   * the Input wrappers let a caller omit them entirely instead of sending null.
   */
  public static final String QUERY_DOCUMENT = "mutation ReportMutation($id: ID!, $type: String!, $comment: String, $category: String) {\n"
      + "  report(id: $id, type: $type, comment: $comment, category: $category)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ReportMutation";
    }
  };

  private final ReportMutation.Variables variables;

  /**
   * comment and category must be Input objects, never null: Input.absent() omits the variable,
   * while Input.fromNullable(null) sends it with a null value.
   */
  public ReportMutation(String id, String type, Input<String> comment, Input<String> category) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(comment, "comment == null");
    Utils.checkNotNull(category, "category == null");
    variables = new ReportMutation.Variables(id, type, comment, category);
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
  public ReportMutation.Data wrapData(ReportMutation.Data data) {
    return data;
  }

  @Override
  public ReportMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ReportMutation.Data> responseFieldMapper() {
    return new ReportMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for building the mutation without constructing Input objects by hand.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    private String type;

    /**
     * Both optional inputs start absent, so a Builder whose comment or category setter is never
     * called leaves that variable out of the request.
     */
    private Input<String> comment = Input.absent();

    private Input<String> category = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    /**
     * fromNullable marks the input as defined even for a null argument, so comment(null) sends an
     * explicit null rather than omitting the variable.
     */
    public Builder comment(String comment) {
      this.comment = Input.fromNullable(comment);
      return this;
    }

    public Builder category(String category) {
      this.category = Input.fromNullable(category);
      return this;
    }

    public ReportMutation build() {
      // id and type have no default, so build() fails if either setter was never called or was
      // given null.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(type, "type == null");
      return new ReportMutation(id, type, comment, category);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String type;

    private final Input<String> comment;

    private final Input<String> category;

    /**
     * transient keeps the map out of Java serialization; its insertion order follows the puts
     * below, e.g. a Builder given only id and type yields the keys id, type.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, String type, Input<String> comment, Input<String> category) {
      this.id = id;
      this.type = type;
      this.comment = comment;
      this.category = category;
      this.valueMap.put("id", id);
      this.valueMap.put("type", type);
      // Only defined inputs enter the map, so an absent comment is missing from valueMap rather
      // than mapped to null.
      if (comment.defined) {
        this.valueMap.put("comment", comment.value);
      }
      if (category.defined) {
        this.valueMap.put("category", category.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers can't add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written through writeCustom with CustomType.ID, matching its ID! declaration;
          // the remaining variables are plain strings, and the optional two follow the same
          // defined rule as valueMap.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("type", type);
          if (comment.defined) {
            writer.writeString("comment", comment.value);
          }
          if (category.defined) {
            writer.writeString("category", category.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map describes each argument of report as a reference to the operation variable
     * of the same name, mirroring the call in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("report", "report", new UnmodifiableMapBuilder<String, Object>(4)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .put("type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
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

    /**
     * Boxed Boolean because the field is marked optional; null means the response carried no
     * value.
     */
    final Boolean report;

    public Data(Boolean report) {
      this.report = report;
    }

    public Boolean report() {
      return this.report;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], report);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Single read at index 0, the only entry in the field table.
        final Boolean report = reader.readBoolean($responseFields[0]);
        return new Data(report);
      }
    }
  }
}
